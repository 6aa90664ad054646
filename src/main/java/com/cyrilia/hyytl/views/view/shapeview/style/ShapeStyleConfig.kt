/*
 * Eighteen Int indices, a margin, a padding and sixteen lettered colours; TextStyleTest expects
 * DefaultTextStyle to give these and its nine text indices the distinct values 0 to 26.
 */
package com.cyrilia.hyytl.views.view.shapeview.style

/**
 * Shape style values exposed as integer indices.
 */
interface ShapeStyleConfig {
    val marginIndex: Int
    val paddingIndex: Int
    val colorIndexB: Int
    val colorIndexD: Int
    val colorIndexE: Int
    val colorIndexF: Int
    val colorIndexG: Int
    val colorIndexK: Int
    val colorIndexL: Int
    val colorIndexN: Int
    val colorIndexO: Int
    val colorIndexP: Int
    val colorIndexQ: Int
    val colorIndexR: Int
    val colorIndexS: Int
    val colorIndexU: Int
    val colorIndexW: Int
    val colorIndexX: Int
}
