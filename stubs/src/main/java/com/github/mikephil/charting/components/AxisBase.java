/* Stand-in for the chart library that no registry here serves: only what the app calls, drawn plainly. */
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    public boolean drawGridLines = true;

    /** Whether grid lines are drawn. */
    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }
}
