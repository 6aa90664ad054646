/* Stand-in for the chart library that no registry here serves: only what the app calls, drawn plainly. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    /** Ease in and out, quadratic. */
    public static final TimeInterpolator EaseInOutQuad = t -> t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
}
