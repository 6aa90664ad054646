/*
 * Shows a page built from three intent extras: a title, a content string and an image resource.
 * The companion's start or launch packs these extras, and onCreate reads them back. The content
 * string is shown in the adTitle view, and Glide loads the image resource. The activity also keeps
 * a pending file-chooser callback that onActivityResult completes for request code 1001. Both the
 * back button and the system back press only finish the activity.
 */
package com.dorlaria.check

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.base.glide.GlideApp

class BrowserContentActivity : AppCompatActivity() {
    private var titleView: TextView? = null
    private var imageView: ImageView? = null
    private var titleTextView: TextView? = null
    /**
     * Public so outside code can set it; after one result is delivered, it is cleared.
     */
    var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    private val FILE_CHOOSER_REQUEST_CODE: Int = 1001

    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (uploadMessageAboveL == null) return
        var results: Array<Uri>? = null
        // A cancelled result, or a result with no data string, reaches the callback as null.
        if (resultCode == RESULT_OK) {
            val dataString: String? = intent?.getDataString()
            if (dataString != null) {
                results = arrayOf<Uri>(Uri.parse(dataString))
            }
        }
        uploadMessageAboveL?.onReceiveValue(results)
        // Cleared so that a later result cannot deliver to the same callback twice.
        uploadMessageAboveL = null
    }

    private fun closeActivity() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadMessageAboveL == null) return
            handleFileChooserResult(requestCode, resultCode, data)
        }
    }

    public override fun onBackPressed() {
        closeActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.browser_content_activity)
        // Missing extras give null strings and an image resource of 0.
        val adUrl: String? = intent.getStringExtra(AD_URL)
        val title: String? = intent.getStringExtra(TITLE)
        val img = intent.getIntExtra(IMAGE_RES, 0)

        titleView = findViewById<TextView?>(R.id.adTitle)
        imageView = findViewById<ImageView?>(R.id.iv_image)
        titleTextView = findViewById<TextView?>(com.kwad.sdk.R.id.title)

        titleTextView?.text = title

        findViewById<View>(R.id.btnBack).setOnClickListener { view: View? -> onBackButtonClick(view) }
        // The `!!` throws if the layout has no iv_image view.
        GlideApp.with(this).load(img).into(imageView!!)

        // The value sent under AD_URL is shown as text here; it is not loaded as a page.
        titleView?.text = adUrl
    }

    private fun onBackButtonClick(view: View?) {
        closeActivity()
    }


    companion object Launcher {
        const val TITLE = "TITLE"
        const val AD_URL = "AD_URL"
        const val IMAGE_RES = "IMAGE_RES"
        @JvmStatic
        fun start(activity: Activity?, title: String, content: String, img: Int) {
            // Does the same as launch; both are JVM-static so Java callers can use either.
            launch(activity, title, content, img)
        }

        @JvmStatic
        fun launch(activity: Activity?, title: String, content: String, img: Int) {
            // A null activity makes the call a silent no-op.
            if (activity == null) {
                return
            }
            val intent = Intent(activity, BrowserContentActivity::class.java)
            intent.putExtra(AD_URL, content)
            intent.putExtra(TITLE, title)
            intent.putExtra(IMAGE_RES, img)
            activity.startActivity(intent)
        }
    }
}
