/*
 * Adapts a diffed list of Stone items for a RecyclerView. Position 0 shows a carousel and every
 * later position shows an image card. getItemViewType picks a type from the position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands getItem(position) to
 * whichever holder it receives. The carousel holder fills itself from StoneRepository on each bind
 * and uses its own item only as a click payload. Both holders report taps through the shared
 * clickCallback.
 */
package com.dorlaria.check

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.base.callback.BackCallback
import com.bumptech.glide.Glide
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/**
 * Stone 列表适配器：轮播位置显示 banner，其余位置显示右侧图片卡片
 */
class StoneAdapter : ListAdapter<Stone, RecyclerView.ViewHolder>(StoneDiffCallback()) {

    /**
     * Receives the Stone for a tap on a card, on the carousel row, or on a carousel page; while
     * null, taps do nothing.
     */
    var clickCallback: BackCallback<Stone>? = null

    // 定义 ViewType
    private var bannerViewType: Int = 0

    private val rightImageViewType: Int = 1

    inner class StoneViewBannerHolder(private val itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val banner = itemView.findViewById<Banner<Stone, ImageAdapter>>(R.id.banner)

        fun bind(item: Stone) {
            itemView.setOnClickListener {
                clickCallback?.back(item)
            }

            // The cast yields null when the banner's context does not implement LifecycleOwner,
            // and that null is passed on as is.
            val owner: LifecycleOwner? = banner.context as? LifecycleOwner
            banner.addBannerLifecycleObserver(owner) //添加生命周期观察者
            // A new list is built on every bind, so the reverse below changes no shared data.
            val stones = StoneRepository.loadBannerStones(banner.context)

            stones.reverse()//进行反向

            banner.setAdapter(ImageAdapter(stones))
                .setIndicator(CircleIndicator(itemView.context))
                .setBannerGalleryEffect(20, 20)
                .setOnBannerListener { data, position ->
                    clickCallback?.back(data as Stone)
                }
        }
    }

    inner class StoneViewRightImageHolder(private val itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val titleView = itemView.findViewById<TextView>(R.id.title)

        private val imageView = itemView.findViewById<ImageView>(R.id.puzzle_view)

        private val descView = itemView.findViewById<TextView>(R.id.desc)

        fun bind(item: Stone) {

            titleView.text = item.title
            descView.text = item.desc

            // A bundled drawable wins, and imgUrl is loaded only when drawable is 0 and a URL
            // exists; with drawable 0 and an empty URL, setImageResource(0) is called.
            if (item.drawable == 0 && item.imgUrl.isNotEmpty()) {
                Glide.with(imageView).load(item.imgUrl).into(imageView)
            } else {
                imageView.setImageResource(item.drawable)
            }

            itemView.setOnClickListener {
                clickCallback?.back(item)
            }
        }
    }

    inner class StoneViewHolder protected constructor() : RecyclerView.ViewHolder(null!!) {

    }

    /**
     * Position 0 maps to type 0, and any other position maps to its own index, e.g. position 3
     * gives type 3, which onCreateViewHolder sends to the fallback branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            bannerViewType -> bannerViewType
            else -> position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            bannerViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_banner, parent, false)
                StoneViewBannerHolder(view)
            }

            rightImageViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_right_image, parent, false)
                StoneViewRightImageHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_right_image, parent, false)
                StoneViewRightImageHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatch goes by position, and the is-checks skip binding when a holder of the other
        // kind arrives.
        when (position) {

            bannerViewType -> {
                if (holder is StoneViewBannerHolder) {
                    holder.bind(item)
                }
            }

            else -> {
                if (holder is StoneViewRightImageHolder) {
                    holder.bind(item)
                }
            }
        }
    }
}
