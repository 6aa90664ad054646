/* Stand-in for the chart library that no registry here serves: only what the app calls, drawn plainly. */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * One slice per entry, clockwise from the rotation angle, each value written through the data's
 * formatter; as a share of the whole (0 to 100) when percent values are on. No touch handling.
 */
public class PieChart extends Chart<PieData> {
    private final float[] extraOffsets = new float[4];
    private boolean usePercentValues, drawHole = true;
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100;
    private float holeRadius = 50f, transparentCircleRadius = 55f, rotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean use) {
        usePercentValues = use;
    }

    /** Space around the pie in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /**
     * Ignored, as are the rotation, tap-highlight and listener settings below; MPAndroidChart lets
     * users spin the pie, slows the spin by this coefficient and reports taps to the listener.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawHoleEnabled(boolean draw) {
        drawHole = draw;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius, as the next. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** No centre text is ever set. */
    public void setDrawCenterText(boolean draw) {
    }

    public void setRotationAngle(float degrees) {
        rotationAngle = degrees;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    /** Animates the slices in along y; this stand-in shows them at once. */
    public void animateY(int durationMillis, TimeInterpolator easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float total = 0;
        for (PieEntry e : data.dataSet.entries) total += e.y;
        if (total <= 0) return;
        boolean outside = data.dataSet.yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float left = dp(extraOffsets[0]), top = dp(extraOffsets[1]);
        float w = getWidth() - left - dp(extraOffsets[2]), h = getHeight() - top - dp(extraOffsets[3]);
        // Outside values shrink the pie to 0.7 of the room and are written at 1.2 times the radius
        // with no lines; MPAndroidChart draws a line to each outside value.
        float cx = left + w / 2, cy = top + h / 2, r = Math.min(w, h) / 2 * (outside ? 0.7f : 1f);
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float angle = rotationAngle;
        for (int i = 0; i < data.dataSet.entries.size(); i++) {
            float sweep = data.dataSet.entries.get(i).y / total * 360f;
            paint.setColor(data.dataSet.colorAt(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, r * holeRadius / 100, paint);
        }
        paint.setColor(data.valueTextColor);
        paint.setTextSize(sp(data.valueTextSize));
        float at = outside ? r * 1.2f : r * (1 + (drawHole ? holeRadius / 100 : 0)) / 2;
        angle = rotationAngle;
        // Only values are written; MPAndroidChart also draws each entry's label by default.
        for (PieEntry e : data.dataSet.entries) {
            double mid = Math.toRadians(angle + e.y / total * 180f);
            float shown = usePercentValues ? e.y / total * 100f : e.y;
            canvas.drawText(data.valueFormatter.getFormattedValue(shown),
                cx + at * (float) Math.cos(mid), cy + at * (float) Math.sin(mid), paint);
            angle += e.y / total * 360f;
        }
    }
}
