/* Stand-in for the chart library that no registry here serves: only what the app calls, drawn plainly. */
package com.github.mikephil.charting.components;

public class ComponentBase {
    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
