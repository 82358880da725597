package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's AxisBase (2.x API). The charts here draw no axes, grid lines or
 * axis labels, so these styling setters are accepted and ignored.
 */
public abstract class AxisBase {

    public void setEnabled(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }
}
