/* Stand-in for the chart library that no registry here serves: only what the app calls, drawn plainly. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.Collections;
import java.util.List;

public class DataSet<T extends Entry> {
    public final List<T> entries;
    public final String label;
    public List<Integer> colors = Collections.singletonList(Color.GRAY);

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** The colours of the entries, in turn. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int colorAt(int i) {
        return colors.get(i % colors.size());
    }
}
