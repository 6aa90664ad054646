/* Stand-in for the chart library that no registry here serves: only what the app calls, drawn plainly. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<?>> extends View {
    /**
     * Never drawn in this stub; MPAndroidChart draws the legend and the description by default.
     */
    protected final Legend legend = new Legend();
    protected final Description description = new Description();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected T data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /** Highlights the given values, none when null; this stand-in draws no highlight. */
    public void highlightValues(Highlight[] highlights) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
