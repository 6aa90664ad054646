/*
 * Declares the read-only text style values an implementation must supply: integer ids and modes, a
 * font name and a label map.
 */
package com.cyrilia.hyytl.views.view.textview.style

interface TextStyleConfig {
    val backgroundId: Int
    val fontName: String
    val textSizeIndex: Int
    val labelMap: Map<Int, String>
    val iconRes: Int
    val gravityMode: Int
    val shadowColorId: Int
    val textStyleId: Int
    val letterSpacingId: Int
    val maxLines: Int
    val ellipsizeMode: Int
}
