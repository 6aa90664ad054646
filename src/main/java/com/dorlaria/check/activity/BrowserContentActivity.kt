/*
 * Shows a title, an image resource and a line of text passed in by start(), under a spacer sized
 * to the status bar, and closes on the back button. start() writes the three values into intent
 * extras under the companion keys, and onCreate reads them back. The activity also relays a
 * file-picker result to a pending WebView ValueCallback: onActivityResult filters on request code
 * 1001, and handleFileResult delivers the chosen Uri or null, then clears the callback.
 */
package com.dorlaria.check.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dorlaria.check.R
import com.dorlaria.check.util.DisplayUtil

class BrowserContentActivity : PlanBaseActivity() {

    private var adTextView: TextView? = null
    private var titleView: TextView? = null
    private var imageView: ImageView? = null

    private val FILE_CHOOSER_REQUEST_CODE = 1001
    var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    private fun handleFileResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (uploadMessageAboveL == null) return
        var result: Array<Uri>? = null
        // Only a successful pick with a data string yields a one-element array; a cancel or an
        // empty result sends null, so the waiting callback is still answered.
        if (resultCode == RESULT_OK) {
            val dataString = data?.dataString
            if (dataString != null) {
                result = arrayOf(Uri.parse(dataString))
            }
        }
        uploadMessageAboveL?.onReceiveValue(result)
        // Clearing it keeps a later result from reaching a callback that was already answered.
        uploadMessageAboveL = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || uploadMessageAboveL == null) return
        handleFileResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser_content)

        val title = intent.getStringExtra(TITLE)
        val adUrl = intent.getStringExtra(AD_URL)
        // Defaults to 0 when the extra is absent.
        val imageRes = intent.getIntExtra(IMAGE_RES, 0)

        adTextView = findViewById(R.id.ad_url)
        imageView = findViewById(R.id.image)
        // The title id comes from the com.kwad.sdk R class, not this app's R.
        titleView = findViewById(com.kwad.sdk.R.id.title)

        // 设置标题
        titleView?.text = title

        // 关闭按钮事件
        findViewById<View>(R.id.back).setOnClickListener {
            handleBackClick(it)
        }

        // 显示图片
        Glide.with(this).load(imageRes).into(imageView!!)

        // 显示广告文字
        adTextView?.text = adUrl

        val statusBarHeight = DisplayUtil.getStatusBarHeight(this)
        val topView = findViewById<View>(R.id.status_bar_view)
        // Sets the spacer to the status bar height, e.g. a 72 px bar makes the spacer 72 px tall.
        topView.layoutParams = topView.layoutParams.apply {
            height = statusBarHeight
        }
    }

    private fun handleBackClick(it: View) {
        closeActivity()
    }

    private fun closeActivity() {
        finish()
    }

    companion object {

        const val AD_URL = "AD_URL"
        const val TITLE = "TITLE"
        const val IMAGE_RES = "IMAGE_RES"

        @JvmStatic
        fun start(
            activity: Activity?,
            title: String,
            content: String,
            imageRes: Int
        ) {
            // A null activity makes start a no-op.
            if (null == activity) return
            val intent = Intent(activity, BrowserContentActivity::class.java)
            // The content argument is stored under AD_URL and shown as plain text in adTextView.
            intent.putExtra(AD_URL, content)
            intent.putExtra(TITLE, title)
            intent.putExtra(IMAGE_RES, imageRes)
            activity.startActivity(intent)
        }
    }

}
