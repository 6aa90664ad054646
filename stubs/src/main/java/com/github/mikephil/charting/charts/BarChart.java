/* Stand-in for the chart library that no registry here serves: only what the app calls, drawn plainly. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import java.util.List;

/** One bar per entry, at x = 0, 1, ..., with the x-axis formatter's label under it and its value above. */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * True here; in MPAndroidChart the grid background is off by default.
     */
    private boolean drawGridBackground = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Bars here always fit the width. */
    public void setFitBars(boolean fitBars) {
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawGridBackground) canvas.drawColor(Color.rgb(240, 240, 240));
        // Missing or empty data leaves the view blank here, where MPAndroidChart writes its
        // no-data text.
        if (data == null || data.dataSet.entries.isEmpty()) return;
        List<BarEntry> entries = data.dataSet.entries;
        float max = axisLeft.minimum;
        for (BarEntry e : entries) max = Math.max(max, e.y);
        float pad = dp(8), text = sp(data.valueTextSize);
        float top = pad + text, bottom = getHeight() - pad - text * 1.5f;
        float slot = (getWidth() - 2 * pad) / entries.size();
        paint.setTextSize(text);
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            float cx = pad + slot * (e.x + 0.5f);
            float y = max == axisLeft.minimum ? bottom : bottom - (e.y - axisLeft.minimum) / (max - axisLeft.minimum) * (bottom - top);
            paint.setColor(data.dataSet.colorAt(i));
            // Bars fill 0.8 of a slot here; MPAndroidChart takes bar width from BarData, 0.85 by
            // default.
            canvas.drawRect(cx - slot * 0.4f, y, cx + slot * 0.4f, bottom, paint);
            paint.setColor(data.valueTextColor);
            canvas.drawText(data.valueFormatter.getFormattedValue(e.y), cx, y - text / 3, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(xAxis.valueFormatter.getFormattedValue(e.x), cx, getHeight() - pad, paint);
        }
    }
}
