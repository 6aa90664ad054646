/*
 * Creates a fresh page fragment for each of four positions from a map of factories; the count is
 * the map size.
 */
package com.dorlaria.check

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The keys 0 to 3 must line up with the tab icons and titles in MainFragment.
     */
    private val fragmentCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { Page1ListFragment() },
        1 to { PlantListFragment() },
        2 to { Page4ListFragment() },
        3 to { MineFragment() },
    )

    override fun getItemCount(): Int = fragmentCreators.size

    override fun createFragment(position: Int): Fragment {
        // A position with no factory throws IndexOutOfBoundsException.
        val fragment = fragmentCreators[position]?.invoke()
        if (fragment == null) {
            throw IndexOutOfBoundsException()
        }
        return fragment
    }
}
