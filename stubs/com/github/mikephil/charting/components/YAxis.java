package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (2.x API). The bar chart here always scales from 0 to its
 * largest value, so the range setters are accepted and ignored.
 */
public class YAxis extends AxisBase {

    public void setAxisMinValue(float min) {
    }

    public void setAxisMaxValue(float max) {
    }
}
