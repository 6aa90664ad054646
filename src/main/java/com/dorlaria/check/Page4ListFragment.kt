/*
 * Shows a titled screen whose RecyclerView lists images from StoneRepository.iconIds, and starts
 * EditActivity with the id of the tapped image. onCreateView inflates the layout, sets the title
 * and sizes the top spacer to the status bar height. It then calls initRecyclerView, which must
 * come after content is assigned because it finds its views through that field. PlantAdapter holds
 * plain Int drawable ids and reports taps through its listener, which initRecyclerView installs.
 */
package com.dorlaria.check

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alimm.tanx.ui.R
import com.android.base.callback.Callback
import com.dorlaria.check.activity.EditActivity

class Page4ListFragment : androidx.fragment.app.Fragment() {


    lateinit var content: android.view.View

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        content = inflater.inflate(R.layout.fragment_4, container, false)
        stones = StoneRepository.loadBannerStones(requireContext())



        content.findViewById<android.widget.TextView>(R.id.tv_title).text = "赏析"

        // Size the spacer view to the height reported for this context
        val statusBarHeight = context?.let { com.dorlaria.check.util.DisplayUtil.getStatusBarHeight(it) }
        val statusBarSpacer = content.findViewById<android.view.View>(R.id.ll_fragmg_page_wter)
        val spacerParams = statusBarSpacer.layoutParams
        spacerParams.height = statusBarHeight!!
        statusBarSpacer.layoutParams = spacerParams

        // Initialize RecyclerView for main section
        initRecyclerView()

        return content
    }

    class PlantAdapter :
        ListAdapter<Int, RecyclerView.ViewHolder>(PlantDiffCallback()) {
        /**
         * Stays null until initRecyclerView sets it, and because of the safe call a tap with no
         * listener does nothing.
         */
        var listener: Callback<Int>? = null

        inner class PlantViewHolder(item: View) : RecyclerView.ViewHolder(item) {
            private val plantImage: android.widget.ImageView = item.findViewById(R.id.imageview)

            fun bindPlant(plant: Int) {
                plantImage.setImageResource(plant)

                // A new click listener is set on every bind, so a recycled view always reports the
                // id it currently shows.
                itemView.setOnClickListener {
                    listener?.back(plant)
                }
            }
        }

        /**
         * An Int carries no separate key, so both checks compare the id itself, and an id that
         * stays in the list is never rebound as changed.
         */
        private class PlantDiffCallback : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
                return oldItem == newItem
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PlantViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_plant, parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder creates only PlantViewHolder instances.
            val plant = getItem(position)
            (holder as PlantViewHolder).bindPlant(plant)
        }
    }

    private lateinit var stones: List<Stone>

    private fun initRecyclerView() {
        // Initialize RecyclerView for main section
        val mainRecyclerView = content.findViewById<RecyclerView>(R.id.stone_list)
        // Passing false for reverse layout keeps the first id at the top.
        val mainLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mainRecyclerView.layoutManager = mainLayoutManager

        val plantAdapter = PlantAdapter()
        mainRecyclerView.adapter = plantAdapter

        // Submit the plant list to the ListAdapter
        plantAdapter.submitList(StoneRepository.iconIds)
        plantAdapter.notifyDataSetChanged()
        // The tapped drawable id is sent as an Int extra under the key "url", so the receiving
        // side reads it as an Int, not as a String.
        plantAdapter.listener = Callback {

            val intent = Intent(activity, EditActivity::class.java)
            intent.putExtra(
                "url", it
            )
            startActivity(intent)
        }
    }
}
