/*
 * Builds a vertical list screen by inflating the layout and filling a RecyclerView through
 * StoneAdapter with the stones StoneRepository loads for argument 1. It also sets the title text
 * and opens BrowserContentActivity with a tapped stone's title, desc and drawable. Last, it
 * resizes a top spacer view to the status bar height that DisplayUtil reports.
 */
package com.dorlaria.check

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alimm.tanx.ui.R
import com.android.base.callback.Callback

class Page1ListFragment : androidx.fragment.app.Fragment() {

    lateinit var content: android.view.View
    lateinit var stones: List<Stone>

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        content = inflater.inflate(R.layout.fragment_stone_list, container, false)
        stones = StoneRepository.loadStones(1)
        val stoneList = content.findViewById<RecyclerView>(R.id.stone_list)
        // Items are not laid out in reverse.
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        stoneList.layoutManager = linearLayoutManager

        val adapter = StoneAdapter()
        stoneList.adapter = adapter

        adapter.submitList(stones)
        adapter.notifyDataSetChanged()

        content.findViewById<android.widget.TextView>(R.id.tv_title).text = "好运"

        // The callback runs on a tap after onCreateView has returned, so requireActivity is
        // resolved at that moment and throws if the fragment is no longer attached.
        adapter.clickCallback = Callback { stone ->
            BrowserContentActivity.start(
                requireActivity(),
                stone.title,
                stone.desc,
                stone.drawable
            )
        }

        // Size the spacer view to the height reported for this context
        val statusBarHeight = context?.let { com.dorlaria.check.util.DisplayUtil.getStatusBarHeight(it) }
        val statusBarSpacer = content.findViewById<android.view.View>(R.id.ll_fragmg_page_wter)
        val spacerParams = statusBarSpacer.layoutParams
        // The !! relies on context being non-null, which holds while onCreateView runs, and
        // assigning the params back on the next line makes the view lay out again at the new
        // height.
        spacerParams.height = statusBarHeight!!
        statusBarSpacer.layoutParams = spacerParams

        return content
    }
}
