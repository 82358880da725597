package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart's Highlight (2.x API): which x index of which data set was touched.
 */
public class Highlight {

    private final int mXIndex;
    private final int mDataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        mXIndex = xIndex;
        mDataSetIndex = dataSetIndex;
    }
}
