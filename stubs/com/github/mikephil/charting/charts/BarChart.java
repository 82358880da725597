package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's BarChart (2.x API): draws one plain bar per x label (the entry's x
 * index picks the column), scaled from 0 to the largest value, with the value above it; a touch in a
 * column selects that column's entry.
 */
public class BarChart extends Chart<BarData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(BarData data) {
        mXAxis.setValues(data.getXVals());
        super.setData(data);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * No grid background is drawn here.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    private int columnCount() {
        int count = mData.getXVals().size();
        BarDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            count = Math.max(count, set.getEntryForIndex(i).getXIndex() + 1);
        }
        return count;
    }

    private float columnWidth() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / columnCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || columnCount() == 0) {
            return;
        }
        BarDataSet set = mData.getDataSet();
        float max = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            max = Math.max(max, Math.abs(set.getEntryForIndex(i).getVal()));
        }
        float textSize = dp(set.getValueTextSize());
        float top = getPaddingTop() + textSize + dp(4);
        float bottom = getHeight() - getPaddingBottom();
        float column = columnWidth();
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Bars are drawn upward from the bottom by absolute value, so a negative value rises
            // like a positive one. The library draws negative bars below its zero line.
            float val = Math.abs(set.getEntryForIndex(i).getVal());
            float left = getPaddingLeft() + set.getEntryForIndex(i).getXIndex() * column;
            float barTop = max > 0f ? bottom - (bottom - top) * val / max : bottom;
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(left + column * 0.1f, barTop, left + column * 0.9f, bottom, mPaint);
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(0xFF000000);
                canvas.drawText(mFormat.format(set.getEntryForIndex(i).getVal()), left + column / 2, barTop - dp(2), mPaint);
            }
        }
    }

    /**
     * A touch here only reports the entry to the listener. No highlight is drawn on the selected
     * bar, unlike the library.
     */
    @Override
    protected int getEntryIndexAt(float x, float y) {
        if (columnCount() == 0) {
            return -1;
        }
        int xIndex = (int) Math.floor((x - getPaddingLeft()) / columnWidth());
        BarDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getXIndex() == xIndex) {
                return i;
            }
        }
        return -1;
    }
}
