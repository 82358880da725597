package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for MPAndroidChart's Chart (2.x API), the base of BarChart and PieChart here: a View that
 * keeps the data it is given and, when a touch ends (ACTION_UP), tells the listener which entry lies
 * under the finger (or that none does).
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    private OnChartValueSelectedListener mSelectionListener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    /**
     * The description text is not drawn here.
     */
    public void setDescription(String desc) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public String getXValue(int index) {
        return mData.getXVals().get(index);
    }

    /**
     * Position in the data set of the entry drawn at (x, y), or -1.
     */
    protected abstract int getEntryIndexAt(float x, float y);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mSelectionListener != null && mData != null) {
            int index = getEntryIndexAt(event.getX(), event.getY());
            if (index < 0) {
                mSelectionListener.onNothingSelected();
            } else {
                Entry entry = mData.getDataSet().getEntryForIndex(index);
                mSelectionListener.onValueSelected(entry, 0, new Highlight(entry.getXIndex(), 0));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
