package com.andrognito.pinlockview;

/**
 * Stand-in for andrognito's PinLockListener (PinLockView library): told of each change of the
 * entered PIN.
 */
public interface PinLockListener {

    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
