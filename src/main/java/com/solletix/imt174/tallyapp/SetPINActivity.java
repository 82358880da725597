/*
 * Sets or removes the app's four-digit PIN through a PinLockView, with the mode taken from the
 * "amount" intent extra. In "enable" mode the entered PIN is saved. In "disable" mode it is
 * compared with the stored PIN: a match clears the PIN, and a mismatch resets the view for another
 * try. Both success paths open MainDashboardActivity and finish this screen. initObjects must run
 * before initToolbar, because the toolbar title depends on type.
 */
package com.solletix.imt174.tallyapp;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.andrognito.pinlockview.PinLockListener;
import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivitySetPinBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SetPINActivity extends AppCompatActivity implements PinLockListener {

    private ActivitySetPinBinding binding;
    /**
     * The mode string, "enable" or "disable", compared without regard to case.
     */
    private String type;
    private Context mContext;
    private MyPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_set_pin);

        initObjects();
        initToolbar();
        initCallbacks();
        pinLockView();
    }

    @Override
    protected void attachBaseContext(Context newbase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newbase));
    }

    @Override
    public void onComplete(String pin) {
        // Runs once the fourth digit is entered. A mode other than the two shown does nothing.
        if (type.equalsIgnoreCase("enable")) {
            mPreferences.setPinValue(pin);
            Toast.makeText(mContext, "PIN generated successfully", Toast.LENGTH_LONG).show();
            Activity.launch(mContext, MainDashboardActivity.class);
            finish();
        } else if (type.equalsIgnoreCase("disable")) {
            String pinCode = mPreferences.getPinValue();
            // On a mismatch the stored PIN is kept, and only the entry dots are cleared.
            if (pin.equals(pinCode)) {
                mPreferences.clearPinValue();
                Activity.launch(mContext, MainDashboardActivity.class);
                Toast.makeText(mContext, "PIN Disabled", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(mContext, "Incorrect PIN", Toast.LENGTH_LONG).show();
                binding.pinIncludeView.pinLockView.resetPinLockView();
            }
        }
    }

    /**
     * Left empty; the listener interface requires it.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    /*Method to initialize the basic objects here*/
    private void initObjects(){
        mContext = SetPINActivity.this;
        binding.pinIncludeView.textPin.setText(R.string.enter_pin);
        mPreferences = new MyPreferences(mContext);
        // The mode is read from the extra named "amount".
        type = getIntent().getStringExtra("amount");
    }

    /*Method to setup the toolbar here*/
    private  void initToolbar(){
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (type.equalsIgnoreCase("enable")) {
            getSupportActionBar().setTitle("Enable PIN");
        } else if (type.equalsIgnoreCase("disable")) {
            getSupportActionBar().setTitle("Disable PIN");
        }
    }

    /*Implement your callback here*/
    private void initCallbacks(){
        binding.pinIncludeView.pinLockView.setPinLockListener(this);
    }

    /*Method to setup the PIN View here*/
    private void pinLockView(){
        binding.pinIncludeView.pinLockView.attachIndicatorDots(binding.pinIncludeView.indicatorDots);
        // With a length of 4, onComplete fires as soon as the fourth digit is entered.
        binding.pinIncludeView.pinLockView.setPinLength(4);
        binding.pinIncludeView.pinLockView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        binding.pinIncludeView.pinLockView.setDeleteButtonPressedColor(ContextCompat.getColor(this, R.color.colorWhite));
        binding.pinIncludeView.indicatorDots.setIndicatorType(2);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                // After the up arrow is handled, the call still reaches the superclass.
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
