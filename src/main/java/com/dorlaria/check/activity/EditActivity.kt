/*
 * Sizes a spacer to the status bar's height, since PlanBaseActivity lays content beneath it, then
 * shows the image and finishes on back.
 */
package com.dorlaria.check.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.dorlaria.check.R
import com.dorlaria.check.util.DisplayUtil

/**
 * Shows the drawable whose id comes under the "url" extra.
 */
class EditActivity : PlanBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit)

        val topView = findViewById<View>(R.id.status_bar_view)
        // Assigning the params back makes the view lay out again at the new height.
        topView.layoutParams = topView.layoutParams.apply {
            height = DisplayUtil.getStatusBarHeight(this@EditActivity)
        }

        findViewById<ImageView>(R.id.image).setImageResource(intent.getIntExtra("url", 0))
        findViewById<View>(R.id.back).setOnClickListener { finish() }
    }
}
