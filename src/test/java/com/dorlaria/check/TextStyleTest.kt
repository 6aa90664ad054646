/*
 * Checks DefaultTextStyle through both of its style interfaces: the 27 indices are distinct and
 * fill 0 to 26, labels set by setLabels come back, and fontName reads back as set.
 */
package com.dorlaria.check

import com.cyrilia.hyytl.views.view.shapeview.style.ShapeStyleConfig
import com.cyrilia.hyytl.views.view.textview.style.DefaultTextStyle
import com.cyrilia.hyytl.views.view.textview.style.TextStyleConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class TextStyleTest {
    @Test
    fun indicesLabelsAndFont() {
        val style = DefaultTextStyle()
        val shape: ShapeStyleConfig = style
        val text: TextStyleConfig = style
        val indices = with(shape) {
            listOf(marginIndex, paddingIndex, colorIndexB, colorIndexD, colorIndexE, colorIndexF, colorIndexG,
                colorIndexK, colorIndexL, colorIndexN, colorIndexO, colorIndexP, colorIndexQ, colorIndexR,
                colorIndexS, colorIndexU, colorIndexW, colorIndexX)
        } + with(text) {
            listOf(backgroundId, textSizeIndex, iconRes, gravityMode, shadowColorId, textStyleId,
                letterSpacingId, maxLines, ellipsizeMode)
        }
        // Sorting drops order, so any duplicate or gap fails; two properties that are both 5, say,
        // leave some value from 0 to 26 missing.
        assertEquals((0..26).toList(), indices.sorted())

        assertEquals(emptyMap<Int, String>(), text.labelMap)
        style.setLabels(mapOf(1 to "一"))
        assertEquals(mapOf(1 to "一"), text.labelMap)
        // Null resets the labels to an empty map, not to null.
        style.setLabels(null)
        assertEquals(emptyMap<Int, String>(), text.labelMap)
        style.fontName = "serif"
        assertEquals("serif", text.fontName)
    }
}
