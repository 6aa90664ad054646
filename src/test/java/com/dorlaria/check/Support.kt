package com.dorlaria.check

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Glide and list diffing finish on background threads, then post to the main looper. */
fun waitFor(condition: () -> Boolean) {
    repeat(300) {
        idle(10)
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met in time")
}

/** Starts the app as Android does: the launcher intent of its package. */
fun launchApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val start = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(start, intent).setup().get().also { idle() }
}

/** Taps tab [position] and gives back the view of the page it shows. */
fun Activity.openTab(position: Int): View {
    findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(position)!!.view.performClick()
    idle(1000)
    val main = (this as FragmentActivity).supportFragmentManager.fragments.single() as MainFragment
    return main.childFragmentManager.findFragmentByTag("f$position")!!.requireView()
}

/** Builds the activity that this one started last, checking its class. */
inline fun <reified A : Activity> Activity.opened(): A {
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(A::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(A::class.java, intent).setup().get().also { idle() }
}
