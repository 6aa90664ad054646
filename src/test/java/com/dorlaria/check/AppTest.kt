/*
 * Drives the app through Robolectric, starting from its launcher intent, across the four tabs of
 * PlanAActivity: the luck list and banner, the notes page with its charts and score editor, the
 * image grid and the settings page. Support.kt launches the app, switches tabs, builds each
 * started activity from its intent and runs the main looper. The private helpers here reach list
 * rows, tap the banner's page and collect drawn text. Each test starts a fresh app, so the notes
 * test can expect zeros.
 */
package com.dorlaria.check

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilia.hyytl.common.legal.LegalLinks
import com.cyrilia.hyytl.common.legal.stat.EventTracker
import com.cyrilia.hyytl.support_tech.browser.BrowserActivity
import com.dorlaria.check.activity.EditActivity
import com.dorlaria.check.activity.EditTodayScoreActivity
import com.dorlaria.check.util.PreferenceHelper
import com.google.android.material.tabs.TabLayout
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import com.dorlaria.check.activity.BrowserContentActivity as ActivityBrowserContent

/**
 * The qualifiers fix a 360 by 640 dp screen at xhdpi, density 2, so layouts and drawn charts have
 * the same pixel size on each run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppTest {

    private fun View.list() = findViewById<RecyclerView>(R.id.stone_list)

    /**
     * Rows are only laid out near the visible range, so it scrolls there first and polls until a
     * holder exists for that adapter position.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the banner's current page. */
    private fun Banner<*, *>.tapPage() {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; currentItem is an
        // adapter position, which callers turn into a data index with getRealData.
        val pages = viewPager2.getChildAt(0) as RecyclerView
        waitFor { pages.findViewHolderForAdapterPosition(viewPager2.currentItem) != null }
        pages.findViewHolderForAdapterPosition(viewPager2.currentItem)!!.itemView.performClick()
    }

    /** The texts a view draws. */
    private fun View.drawnTexts(): List<String> {
        val texts = mutableListOf<String>()
        // A Canvas subclass records each string passed to the String overload of drawText, in call
        // order; other overloads go unrecorded. The view must be laid out, since createBitmap
        // rejects a width or height of 0.
        draw(object : Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                texts += text
            }
        })
        return texts
    }

    @Test
    fun startShowsFourTabsAndEachTabItsPage() {
        val activity = launchApp()
        assertTrue(activity is PlanAActivity)
        val tabs = activity.findViewById<TabLayout>(R.id.main_tab_layout)
        assertEquals(listOf("好运", "笔记", "运气", "我的"), (0..3).map { tabs.getTabAt(it)!!.text })
        (0..3).forEach { assertNotNull(tabs.getTabAt(it)!!.icon) }
        assertEquals("笔记", activity.openTab(1).findViewById<TextView>(R.id.tv_title).text)
        assertEquals("赏析", activity.openTab(2).findViewById<TextView>(R.id.tv_title).text)
        assertEquals("V1.0.1", activity.openTab(3).findViewById<TextView>(R.id.tv_version).text)
        assertEquals("好运", activity.openTab(0).findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun luckTabListsArticlesAndOpensThem() {
        val activity = launchApp()
        val list = activity.openTab(0).list()
        // Six rows, as many as articlesFirst holds; row 0 carries the banner and row 1 the second
        // article, so rows follow that array's positions.
        assertEquals(6, list.adapter!!.itemCount)
        // the banner row pages through articlesSecond, last first
        val banner = list.row(0).findViewById<Banner<Stone, ImageAdapter>>(R.id.banner)
        assertEquals(4, banner.realCount)
        val first = banner.adapter.getData(0) as Stone
        assertEquals("冬日好运签", first.title)
        // Every imgUrl in LuckArticleData is empty, so the picture is the local drawable given by
        // position.
        assertEquals(R.drawable.bg21, first.drawable)
        banner.tapPage()
        // opened pops the next started intent, so each tap that starts a screen is followed by
        // exactly one opened.
        val fromBanner = activity.opened<BrowserContentActivity>()
        assertEquals((banner.adapter.getRealData(banner.currentItem) as Stone).title,
            fromBanner.findViewById<TextView>(R.id.title).text)

        val card = list.row(1)
        assertEquals("转角遇到好运", card.findViewById<TextView>(R.id.title).text)
        assertNotNull(card.findViewById<ImageView>(R.id.puzzle_view).drawable)
        card.performClick()
        val content = activity.opened<BrowserContentActivity>()
        assertEquals("转角遇到好运", content.findViewById<TextView>(R.id.title).text)
        assertEquals(card.findViewById<TextView>(R.id.desc).text, content.findViewById<TextView>(R.id.adTitle).text)
        val image = content.findViewById<ImageView>(R.id.iv_image)
        // Glide decodes off the main thread, so the image is polled for rather than asserted at
        // once.
        waitFor { image.drawable != null }
        content.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(content.isFinishing)
        fromBanner.onBackPressed()
        assertTrue(fromBanner.isFinishing)
    }

    @Test
    fun contentScreenTwinShowsTheSame() {
        val activity = launchApp()
        // Two classes are named BrowserContentActivity, in different packages; the alias names the
        // one in activity, which shows the text under ad_url and uses the ids image and back in
        // place of adTitle, iv_image and btnBack.
        ActivityBrowserContent.start(activity, "标题", "正文", R.drawable.bg16)
        val content = activity.opened<ActivityBrowserContent>()
        assertEquals("标题", content.findViewById<TextView>(R.id.title).text)
        assertEquals("正文", content.findViewById<TextView>(R.id.ad_url).text)
        val image = content.findViewById<ImageView>(R.id.image)
        waitFor { image.drawable != null }
        content.findViewById<View>(R.id.back).performClick()
        assertTrue(content.isFinishing)
    }

    /**
     * pending stores a recording callback where the screen keeps its file chooser's callback. Two
     * OK results give one call with the picked uri, so the screen drops the callback after
     * answering. A cancelled result still answers, with null, which makes two calls.
     */
    private fun checkFileChooser(activity: Activity, pending: (ValueCallback<Array<Uri>>?) -> Unit) {
        val got = mutableListOf<Array<Uri>?>()
        val chooser = Intent(Intent.ACTION_GET_CONTENT)
        activity.startActivityForResult(chooser, 1001)
        pending { got += it }
        val picked = Uri.parse("content://files/1")
        // receiveResult delivers onActivityResult only for an intent started for result, with its
        // request code, so every result follows its own startActivityForResult.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(picked))
        activity.startActivityForResult(chooser, 1001)
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(1, got.size)
        assertEquals(listOf(picked), got[0]!!.toList())

        pending { got += it }
        activity.startActivityForResult(chooser, 1001)
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        assertEquals(2, got.size)
        assertNull(got[1])
    }

    @Test
    fun fileChooserResultReachesPendingCallbackOnce() {
        val activity = launchApp()
        BrowserContentActivity.start(activity, "t", "c", R.drawable.bg16)
        val content = activity.opened<BrowserContentActivity>()
        checkFileChooser(content) { content.uploadMessageAboveL = it }
        ActivityBrowserContent.start(activity, "t", "c", R.drawable.bg16)
        val twin = activity.opened<ActivityBrowserContent>()
        checkFileChooser(twin) { twin.uploadMessageAboveL = it }
    }

    @Test
    fun notesTabShowsNumbersChartsAndEditsThem() {
        // Built with a controller, not launchApp, so it can be paused and resumed later; the
        // numbers change only after that resume.
        val controller = org.robolectric.Robolectric.buildActivity(PlanAActivity::class.java).setup()
        val activity = controller.get()
        val page = activity.openTab(1)
        val numbers = listOf(R.id.tv_today_score, R.id.home_today_count, R.id.home_sum)
            .map { page.findViewById<TextView>(it) }
        assertEquals(listOf("0", "0", "0"), numbers.map { it.text.toString() })
        val bars = page.findViewById<View>(R.id.chart1).drawnTexts()
        // containsAll, since the bar chart also writes each bar's value above it.
        assertTrue(bars.containsAll(listOf("情感指数", "事业指数", "健康指数", "心灵指数", "好运指数")))
        // The whole list must match: the pie stub writes only values, each y divided by the total
        // times 100, so the four shares sum to 100 in entry order.
        assertEquals(listOf("30.0 %", "40.0 %", "10.0 %", "20.0 %"), page.findViewById<View>(R.id.chart2).drawnTexts())

        val banner = page.findViewById<Banner<*, *>>(R.id.banner)
        banner.tapPage()
        val stone = banner.adapter.getRealData(banner.currentItem) as Stone
        assertEquals(stone.title, activity.opened<BrowserContentActivity>().findViewById<TextView>(R.id.title).text)

        page.findViewById<View>(R.id.ll_linear1).performClick()
        val editor = activity.opened<EditTodayScoreActivity>()
        val inputs = listOf(R.id.today_number1_input, R.id.today_number2_input, R.id.today_number3_input)
            .map { editor.findViewById<EditText>(it) }
        assertEquals(listOf("", "", ""), inputs.map { it.text.toString() })
        // 'x' is no number and comes back as 0 after the save, so the shown numbers become 3, 0
        // and 12.
        listOf("3", "x", "12").zip(inputs).forEach { (text, input) -> input.setText(text) }
        editor.findViewById<View>(R.id.save_btn).performClick()
        assertEquals("今天目标已保存", ShadowToast.getTextOfLatestToast())
        assertTrue(editor.isFinishing)
        controller.pause().resume()
        assertEquals(listOf("3", "0", "12"), numbers.map { it.text.toString() })

        page.findViewById<View>(R.id.ll_linear1).performClick()
        val again = activity.opened<EditTodayScoreActivity>()
        assertEquals("3", again.findViewById<EditText>(R.id.today_number1_input).text.toString())
        // The second field shows empty although the page shows 0 for it, so the editor leaves 0
        // blank.
        assertEquals("", again.findViewById<EditText>(R.id.today_number2_input).text.toString())
        again.findViewById<EditText>(R.id.today_number1_input).setText("9")
        // Leaving by back keeps the saved 3, so back discards the edit to 9.
        again.findViewById<View>(R.id.back).performClick()
        assertTrue(again.isFinishing)
        assertEquals(3, PreferenceHelper(activity).getInt("pref_key_today_number1", 0))
    }

    @Test
    fun luckImagesTabOpensTheTappedImage() {
        val activity = launchApp()
        val list = activity.openTab(2).list()
        assertEquals(StoneRepository.iconIds.size, list.adapter!!.itemCount)
        val row = list.row(3)
        assertNotNull((row as ImageView).drawable)
        row.performClick()
        // peekNextStartedActivity leaves the intent queued, so opened can still take it.
        val intent = shadowOf(activity).peekNextStartedActivity()
        // The url extra carries a drawable id, which EditActivity hands to setImageResource.
        assertEquals(StoneRepository.iconIds[3], intent.getIntExtra("url", 0))
        val screen = activity.opened<EditActivity>()
        assertNotNull(screen.findViewById<ImageView>(R.id.image).drawable)
        screen.findViewById<View>(R.id.back).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun mineTabClearsCacheChecksUpdatesAndOpensLegalPages() {
        val activity = launchApp()
        val page = activity.openTab(3)
        assertEquals(activity.getString(R.string.app_version), page.findViewById<TextView>(R.id.app_version).text)
        page.findViewById<View>(R.id.ll_clear_cache).performClick()
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        page.findViewById<View>(R.id.ll_version).performClick()
        // The checking toast shows at once and is still the latest after 1900 ms; after 200 more,
        // 2100 in all, the up-to-date toast replaces it, so the reply lands between 1900 and 2100
        // ms.
        idle()
        assertEquals("正在检查更新……", ShadowToast.getTextOfLatestToast())
        idle(1900)
        assertEquals("正在检查更新……", ShadowToast.getTextOfLatestToast())
        idle(200)
        assertEquals("当前已是最新版本~", ShadowToast.getTextOfLatestToast())

        for ((row, url, event) in listOf(
            Triple(R.id.ll_user_agreement, LegalLinks.userAgreementUrl(), "用户协议"),
            Triple(R.id.ll_privacy_policy, LegalLinks.privacyPolicyUrl(), "隐私政策"),
        )) {
            ShadowLog.clear()
            page.findViewById<View>(row).performClick()
            assertEquals(listOf("我的: $event"), ShadowLog.getLogsForTag(EventTracker.TAG).map { it.msg })
            val browser = activity.opened<BrowserActivity>()
            assertEquals(url, shadowOf(browser.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            activity.assets.open(url.substringAfterLast('/')).close()
            browser.findViewById<View>(R.id.back).performClick()
            assertTrue(browser.isFinishing)
        }

        Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e } // a crash on the main thread fails the test
        page.findViewById<View>(R.id.ll_version).performClick()
        idle()
        (activity as FragmentActivity).supportFragmentManager.run { beginTransaction().remove(fragments.single()).commitNow() }
        idle(2100)
        assertEquals("正在检查更新……", ShadowToast.getTextOfLatestToast())
    }
}
