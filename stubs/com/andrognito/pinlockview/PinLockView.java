package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for andrognito's PinLockView (PinLockView library): a plain keypad (1-9, then 0 and a
 * delete key) that collects digits up to the PIN length, shows their count on the attached
 * IndicatorDots and tells the PinLockListener: onComplete(pin) when the PIN is full, onPinChange
 * otherwise, onEmpty when a delete empties it.
 */
public class PinLockView extends LinearLayout {

    private static final String DELETE = "\u232B";

    private final List<TextView> mKeys = new ArrayList<>();
    private int mPinLength = 4;
    private String mPin = "";
    private PinLockListener mPinLockListener;
    private IndicatorDots mIndicatorDots;

    private final OnClickListener mKeyListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            String key = ((TextView) view).getText().toString();
            if (key.equals(DELETE)) {
                onDelete();
            } else {
                onDigit(key);
            }
        }
    };

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(context);
            for (String label : row) {
                TextView key = new TextView(context);
                key.setText(label);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(24);
                key.setTextColor(Color.WHITE);
                key.setPadding(0, padding, 0, padding);
                if (label.equals(DELETE)) {
                    key.setContentDescription("Delete");
                }
                if (!label.isEmpty()) {
                    key.setOnClickListener(mKeyListener);
                }
                line.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                mKeys.add(key);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onDigit(String digit) {
        // A digit pressed while the PIN is already full is dropped here with no callback. The
        // library's view instead calls onComplete again with the same PIN, or, when its delete
        // button is hidden, starts a new PIN with that digit.
        if (mPin.length() >= mPinLength) {
            return;
        }
        mPin = mPin + digit;
        updateDots();
        if (mPinLockListener == null) {
            return;
        }
        if (mPin.length() == mPinLength) {
            mPinLockListener.onComplete(mPin);
        } else {
            mPinLockListener.onPinChange(mPin.length(), mPin);
        }
    }

    private void onDelete() {
        // A delete on an empty PIN makes no callback here, whereas the library's view still calls
        // onEmpty.
        if (mPin.isEmpty()) {
            return;
        }
        mPin = mPin.substring(0, mPin.length() - 1);
        updateDots();
        if (mPinLockListener == null) {
            return;
        }
        if (mPin.isEmpty()) {
            mPinLockListener.onEmpty();
        } else {
            mPinLockListener.onPinChange(mPin.length(), mPin);
        }
    }

    private void updateDots() {
        if (mIndicatorDots != null) {
            mIndicatorDots.updateDot(mPin.length());
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        mPinLockListener = listener;
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        mIndicatorDots = indicatorDots;
        mIndicatorDots.setPinLength(mPinLength);
        updateDots();
    }

    public void setPinLength(int pinLength) {
        mPinLength = pinLength;
        if (mIndicatorDots != null) {
            mIndicatorDots.setPinLength(pinLength);
        }
    }

    public void setTextColor(int color) {
        for (TextView key : mKeys) {
            key.setTextColor(color);
        }
    }

    /**
     * The delete key here has no pressed colour of its own.
     */
    public void setDeleteButtonPressedColor(int color) {
    }

    public void resetPinLockView() {
        mPin = "";
        updateDots();
    }
}
