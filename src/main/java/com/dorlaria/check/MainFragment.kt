/*
 * Hosts a four-page ViewPager2 driven by MainPagerAdapter, linked to a TabLayout by
 * TabLayoutMediator. The mediator calls bindTab for each page position, and bindTab takes that
 * tab's icon and title from two position lookups. The pages can only be changed through the tabs.
 */
package com.dorlaria.check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MainFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var content: View

    /**
     * Positions 0 to 3 match the page count of MainPagerAdapter, and any other position throws.
     */
    private fun getTabIcon(position: Int): Int {
        return when (position) {
            0 -> R.drawable.main_tab1_selector
            1 -> R.drawable.main_tab2_selector
            2 -> R.drawable.main_tab3_selector
            3 -> R.drawable.main_tab4_selector
            else -> throw IndexOutOfBoundsException()
        }
    }

    /**
     * Outside 0 to 3 this returns null and the tab gets no text, unlike the icon lookup, which
     * throws.
     */
    private fun getTabTitle(position: Int): String? {
        return when (position) {
            0 -> "好运"
            1 -> "笔记"
            2 -> "运气"
            3 -> "我的"
            else -> null
        }
    }

    private fun bindTab(tab: TabLayout.Tab, position: Int) {
        tab.setIcon(getTabIcon(position))
        tab.setText(getTabTitle(position))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        content = inflater.inflate(R.layout.fragment_view_pager, container, false)
        val tabLayout = content.findViewById<TabLayout>(R.id.main_tab_layout)
        val viewPager2 = content.findViewById<ViewPager2>(R.id.main_viewpager2)
        viewPager2.setAdapter(MainPagerAdapter(this))
        // Swiping is turned off, so only tab taps move between pages.
        viewPager2.setUserInputEnabled(false)
        TabLayoutMediator(
            tabLayout,
            viewPager2,
            TabLayoutMediator.TabConfigurationStrategy(this::bindTab)
        ).attach()
        return content
    }
}
