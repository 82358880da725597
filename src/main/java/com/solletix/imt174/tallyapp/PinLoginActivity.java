/*
 * PIN gate shown before the app's main screens. The user enters a 4-digit PIN, and onComplete
 * compares it with the PIN stored in MyPreferences. A match opens the company list when no company
 * is stored, or the dashboard otherwise, and then closes this screen. A mismatch shows a toast and
 * clears the entry. Tapping txtLocation leaves for the location screen instead.
 */
package com.solletix.imt174.tallyapp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.andrognito.pinlockview.PinLockListener;
import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityPinLoginBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class PinLoginActivity extends AppCompatActivity implements PinLockListener, View.OnClickListener {

    private ActivityPinLoginBinding binding;
    private Context mContext;
    private MyPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_login);

        mContext = PinLoginActivity.this;
        mPreferences = new MyPreferences(mContext);
        binding.pinIncludeView.textPin.setText(R.string.enter_pin);
        binding.pinIncludeView.pinLockView.setPinLockListener(this);
        // Linking the indicator dots makes them fill as digits are typed.
        binding.pinIncludeView.pinLockView.attachIndicatorDots(binding.pinIncludeView.indicatorDots);
        // onComplete fires once four digits have been entered.
        binding.pinIncludeView.pinLockView.setPinLength(4);
        binding.pinIncludeView.pinLockView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        binding.pinIncludeView.pinLockView.setDeleteButtonPressedColor(ContextCompat.getColor(this, R.color.colorWhite));
        binding.pinIncludeView.indicatorDots.setIndicatorType(2);
        // txtLocation is the only view using this click listener, so onClick does not check the
        // view id.
        binding.txtLocation.setOnClickListener(this);
    }

    @Override
    protected void attachBaseContext(Context newbase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newbase));
    }

    @Override
    public void onComplete(String pin) {
        // equals returns false when no PIN is stored, so that case is treated as an incorrect PIN.
        if (pin.equals(mPreferences.getPinValue())) {
            // A null company means none has been chosen yet, so the company list is shown before
            // the dashboard can be reached.
            if (mPreferences.getSlctCompany() == null) {
                Activity.launch(mContext, CompanyListActivity.class);
            } else {
                Activity.launch(mContext, MainDashboardActivity.class);
            }
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            // finish() removes the PIN screen from the back stack, so pressing back from the next
            // screen does not return here.
            finish();
        } else {
            Toast.makeText(mContext, "Incorrect PIN", Toast.LENGTH_LONG).show();
            // Clears the entered digits so the user can try again straight away.
            binding.pinIncludeView.pinLockView.resetPinLockView();
        }
    }

    /**
     * Required by PinLockListener; nothing happens when the entry is emptied.
     */
    @Override
    public void onEmpty() {

    }

    /**
     * Required by PinLockListener; digit-by-digit changes are ignored.
     */
    @Override
    public void onPinChange(int pinLength, String intermediatePin) {

    }

    @Override
    public void onClick(View view) {
        // Passes the string "pin" along with LocationActivity, then closes this screen the same
        // way a successful login does.
        Activity.launchWithCmpDet(mContext, LocationActivity.class, "pin");
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        finish();
    }
}
