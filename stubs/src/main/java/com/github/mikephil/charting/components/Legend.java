/* Stand-in for the chart library that no registry here serves: only what the app calls, drawn plainly. */
package com.github.mikephil.charting.components;

/** Kept, but drawn by no chart here. */
public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP }
    public enum LegendHorizontalAlignment { RIGHT }
    public enum LegendOrientation { VERTICAL }

    LegendVerticalAlignment verticalAlignment;
    LegendHorizontalAlignment horizontalAlignment;
    LegendOrientation orientation;
    boolean drawInside;

    public void setVerticalAlignment(LegendVerticalAlignment a) {
        verticalAlignment = a;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment a) {
        horizontalAlignment = a;
    }

    public void setOrientation(LegendOrientation o) {
        orientation = o;
    }

    /** Whether the legend lies inside the chart. */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }
}
