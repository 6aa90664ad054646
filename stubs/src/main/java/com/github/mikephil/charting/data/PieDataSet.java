/* Stand-in for the chart library that no registry here serves: only what the app calls, drawn plainly. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { OUTSIDE_SLICE }

    /** Where the values stand; null: inside their slices. */
    public ValuePosition yValuePosition;
    /** Selection shift, slice space (dp); value line first part offset (%), lengths of its parts: kept, not drawn. */
    public float selectionShift, sliceSpace, linePart1Offset, linePart1Length, linePart2Length;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSelectionShift(float v) {
        selectionShift = v;
    }

    public void setSliceSpace(float v) {
        sliceSpace = v;
    }

    public void setValueLinePart1Length(float v) {
        linePart1Length = v;
    }

    public void setValueLinePart1OffsetPercentage(float v) {
        linePart1Offset = v;
    }

    public void setValueLinePart2Length(float v) {
        linePart2Length = v;
    }

    public void setYValuePosition(ValuePosition p) {
        yValuePosition = p;
    }
}
