/*
 * Draws 24dp-spaced 6dp white circles, filling the first entered ones. Unlike the library's view,
 * it takes no dot size, spacing or colours from layout attributes.
 */
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for andrognito's IndicatorDots (PinLockView library): a row of dots for the entered
 * digits, filled as PinLockView reports them. Indicator type 0 (fixed) always shows one dot per
 * PIN digit; the other types show only the entered ones.
 */
public class IndicatorDots extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPinLength = 4;
    private int mFilled;
    private int mIndicatorType;

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(dp(1));
    }

    public void setIndicatorType(int type) {
        mIndicatorType = type;
        invalidate();
    }

    void setPinLength(int pinLength) {
        mPinLength = pinLength;
        requestLayout();
        invalidate();
    }

    void updateDot(int length) {
        mFilled = length;
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mPinLength * dp(24)) + getPaddingLeft() + getPaddingRight();
        int height = (int) dp(24) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mIndicatorType == 0 ? mPinLength : mFilled;
        float spacing = dp(24);
        float left = (getWidth() - count * spacing) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setStyle(i < mFilled ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(left + i * spacing + spacing / 2f, cy, dp(6), mPaint);
        }
    }
}
