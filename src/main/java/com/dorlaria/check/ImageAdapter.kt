/*
 * Adapts a list of Stone items for a youth banner; each page is a full-size, center-cropped
 * ImageFilterView with rounded corners, showing the item's drawable resource.
 */
package com.dorlaria.check

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.dorlaria.check.util.DisplayUtil
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter(mDatas: List<Stone>) : BannerAdapter<Stone, ImageAdapter.BannerViewHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(ImageFilterView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The corner radius is 20 dp converted to pixels by DisplayUtil.dp2px for the parent's
            // context.
            setRound(parent.context.run { DisplayUtil.dp2px(this, 20f) }.toFloat())
        })
    }

    override fun onBindView(holder: BannerViewHolder?, data: Stone, position: Int, size: Int) {
        // With a null holder nothing is bound.
        holder?.imageView?.setImageResource(data.drawable)
    }

    inner class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
