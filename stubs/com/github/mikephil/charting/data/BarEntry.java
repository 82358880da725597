package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's BarEntry (2.x API): the value of one bar and the index of its x label.
 */
public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
