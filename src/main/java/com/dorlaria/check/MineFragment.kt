/*
 * Builds the "mine" page. initViews runs on the view right after inflation, sets the version
 * labels and wires rows to toasts or to legal pages in BrowserActivity. It also sizes a status_bar
 * view that lives in the host activity to DisplayUtil's status bar height. The version row shows
 * two toasts two seconds apart from a coroutine.
 */
package com.dorlaria.check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cyrilia.hyytl.common.legal.LegalLinks
import com.cyrilia.hyytl.common.legal.stat.EventTracker
import com.dorlaria.check.util.DisplayUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineFragment : Fragment() {

    private fun showClearToast() {
        Toast.makeText(getContext(), "清除成功", Toast.LENGTH_SHORT).show()
    }

    private fun initViews(view: View) {
        val tvVersion = view.findViewById<TextView>(R.id.tv_version)
        if (tvVersion != null) {
            tvVersion.text = "V1.0.1"
        }

        val llClearCache = view.findViewById<View>(R.id.ll_clear_cache)
        llClearCache?.setOnClickListener { onClearCacheClick(it) }

        val llVersion = view.findViewById<View>(R.id.ll_version)
        llVersion?.setOnClickListener { onVersionClick(it) }

        // The agreement and privacy rows get click listeners only while the fragment has an
        // activity.
        if (activity != null) {
            view.findViewById<View>(R.id.ll_user_agreement)?.setOnClickListener { onUserAgreementClick(it) }

            view.findViewById<View>(R.id.ll_privacy_policy)?.setOnClickListener { onPrivacyPolicyClick(it) }
        }

        val statusBarHeight = context?.run { DisplayUtil.getStatusBarHeight(this) }
        // Looked up in the host activity's layout, not in this fragment's view.
        val statusBar = activity?.findViewById<View>(R.id.status_bar)
        val layoutParams = statusBar?.layoutParams
        // If either the activity or status_bar is missing, the whole assignment is skipped and the
        // right side is not evaluated; otherwise a null context makes the `!!` throw.
        layoutParams?.height = statusBarHeight!!
        statusBar?.layoutParams = layoutParams

        // Unlike the other lookups, a missing app_version view throws here.
        view.findViewById<TextView>(R.id.app_version).text = getString(R.string.app_version)
    }

    private fun onClearCacheClick(view: View) {
        showClearToast()
    }

    private fun onVersionClick(view: View) {
        versionClick()
    }

    private fun onUserAgreementClick(view: View) {
        // Opens the user agreement URL, then records the tap under the "我的" category.
        com.cyrilia.hyytl.support_tech.browser.BrowserActivity.start(activity, LegalLinks.userAgreementUrl())
        EventTracker.onEvent("我的", "用户协议")
    }

    private fun onPrivacyPolicyClick(view: View) {
        // Works like the agreement row, but with the privacy policy URL and its own event label.
        com.cyrilia.hyytl.support_tech.browser.BrowserActivity.start(activity, LegalLinks.privacyPolicyUrl())
        EventTracker.onEvent("我的", "隐私政策")
    }

    /**
     * Runs on the main dispatcher in the fragment's lifecycle scope. The second toast follows the first after 2000 ms.
     */
    private fun versionClick() {
        // If the fragment is destroyed within the two seconds, lifecycleScope cancels the
        // coroutine and the second toast does not appear.
        lifecycleScope.launch {
            Toast.makeText(getContext(), "正在检查更新……", Toast.LENGTH_SHORT).show()
            delay(2000)
            Toast.makeText(getContext(), "当前已是最新版本~", Toast.LENGTH_SHORT).show()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.mine_fragment, container, false).apply {
            initViews(this)
        }
    }
}
