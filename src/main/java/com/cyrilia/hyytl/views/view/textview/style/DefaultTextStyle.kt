/*
 * Supplies a fixed integer for every numeric style slot of TextStyleConfig and of the slots it
 * takes through ShapeStyleConfig. Each getter returns a constant, and the 27 constants are
 * distinct and cover 0 to 26 with no gaps. The only mutable state is the label map and the font
 * name.
 */
package com.cyrilia.hyytl.views.view.textview.style

import com.cyrilia.hyytl.views.view.shapeview.style.ShapeStyleConfig

/**
 * 默认文本样式配置实现
 */
class DefaultTextStyle : TextStyleConfig, ShapeStyleConfig {
    /**
     * Stays null until setLabels is called or labelMap is first read.
     */
    private var labels: Map<Int, String>? = null

    /**
     * Never returns null: a null backing map is replaced with an empty map first, so the `!!`
     * below reads a value that was just assigned.
     */
    override val labelMap: Map<Int, String>
        get() {
            if (labels == null) {
                labels = mapOf()
            }
            return labels!!
        }

    /**
     * Passing null is allowed, and the next labelMap read turns it back into an empty map.
     */
    fun setLabels(labels: Map<Int, String>?) {
        this.labels = labels
    }

    /**
     * The only writable config value; it starts empty.
     */
    override var fontName: String = ""

    override val textSizeIndex: Int
        get() = 22

    override val marginIndex: Int
        get() = 4

    override val paddingIndex: Int
        get() = 3

    override val textStyleId: Int
        get() = 23

    override val colorIndexB: Int
        get() = 17

    override val gravityMode: Int
        get() = 19

    override val colorIndexD: Int
        get() = 14

    override val colorIndexE: Int
        get() = 1

    override val colorIndexF: Int
        get() = 7

    override val colorIndexG: Int
        get() = 8

    override val maxLines: Int
        get() = 26

    override val shadowColorId: Int
        get() = 20

    override val letterSpacingId: Int
        get() = 24

    override val colorIndexK: Int
        get() = 2

    override val colorIndexL: Int
        get() = 0

    override val colorIndexN: Int
        get() = 16

    override val colorIndexO: Int
        get() = 15

    override val colorIndexP: Int
        get() = 5

    override val colorIndexQ: Int
        get() = 6

    override val colorIndexR: Int
        get() = 9

    override val colorIndexS: Int
        get() = 11

    override val colorIndexU: Int
        get() = 10

    override val backgroundId: Int
        get() = 21

    override val colorIndexW: Int
        get() = 13

    override val colorIndexX: Int
        get() = 12

    override val ellipsizeMode: Int
        get() = 25

    override val iconRes: Int
        get() = 18
}
