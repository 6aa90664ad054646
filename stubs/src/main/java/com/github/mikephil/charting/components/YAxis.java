/* Stand-in for the chart library that no registry here serves: only what the app calls, drawn plainly. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    public YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    public float minimum = 0f;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    /** The lowest value the axis shows. */
    public void setAxisMinimum(float minimum) {
        this.minimum = minimum;
    }
}
