/*
 * Renders each of the four tabs in turn and saves its picture; NATIVE graphics mode makes
 * Robolectric draw real pixels, and the fixed qualifiers keep the screen size.
 */
package com.dorlaria.check

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the app (`mvn test -Dtest=Start`) and writes a picture of each tab to target/start-N.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @Test
    fun start() {
        val activity = launchApp()
        for (tab in 0..3) {
            activity.openTab(tab)
            // Three seconds of main-looper time let posted work and animations settle before
            // drawing.
            idle(3000)
            val screen = activity.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            // The path is relative to the working directory; PNG is lossless, so 100 only fills
            // the quality argument.
            File("target/start-${tab + 1}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
