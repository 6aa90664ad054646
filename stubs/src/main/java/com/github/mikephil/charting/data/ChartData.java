/* Stand-in for the chart library that no registry here serves: only what the app calls, drawn plainly. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class ChartData<T extends DataSet<?>> {
    public final T dataSet;
    public ValueFormatter valueFormatter = new ValueFormatter();
    /** In sp. */
    public float valueTextSize = 10f;
    public int valueTextColor = Color.BLACK;

    public ChartData(T dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueFormatter(ValueFormatter f) {
        valueFormatter = f;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }
}
