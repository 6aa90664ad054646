/* Stand-in for the chart library that no registry here serves: only what the app calls, drawn plainly. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** This stand-in's own palettes. */
public final class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {Color.rgb(239, 154, 154), Color.rgb(255, 224, 130), Color.rgb(165, 214, 167)};
    public static final int[] JOYFUL_COLORS = {Color.rgb(244, 143, 177), Color.rgb(255, 183, 77), Color.rgb(129, 212, 250)};
    public static final int[] COLORFUL_COLORS = {Color.rgb(229, 57, 53), Color.rgb(67, 160, 71), Color.rgb(30, 136, 229)};
    public static final int[] LIBERTY_COLORS = {Color.rgb(128, 203, 196), Color.rgb(179, 157, 219)};
    public static final int[] PASTEL_COLORS = {Color.rgb(207, 216, 220), Color.rgb(255, 204, 188)};

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
