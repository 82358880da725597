/*
 * Shows the splash layout for three seconds and then chooses the next screen. If the saved IP,
 * port, location name or customer id is missing, it wipes the "extras" preferences and opens
 * LocationActivity with "launch"; otherwise it opens LoginActivity. onDestroy removes the pending
 * callback, so leaving early cancels the routing.
 */
package com.solletix.imt174.tallyapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.MyPreferences;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SplashActivity extends AppCompatActivity {

    private Context mContext;
    private MyPreferences mPreferences;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initObjects();
    }

    @Override
    protected void attachBaseContext(Context newbase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newbase));
    }

    /*Method to initialize the basic objects here*/
    private void initObjects(){
        mContext = SplashActivity.this;
        mPreferences = new MyPreferences(mContext);
        // This Handler is created on the main thread, so the delayed routing also runs there.
        mHandler = new Handler();
        mHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // If any one of the four settings is null, the app goes to setup instead
                        // of login.
                        if (mPreferences.getIpAddress() == null || mPreferences.getPort() == null || mPreferences.getLocName() == null || mPreferences.getCustId() == null) {
                            SharedPreferences preferences = getSharedPreferences("extras", Context.MODE_PRIVATE);
                            preferences.edit().clear().apply();
                            Activity.launchWithCmpDet(mContext, LocationActivity.class, "launch");
                        } else {
                            Activity.launch(mContext, LoginActivity.class);
                        }
                        // The splash finishes after launching, so pressing back does not return to
                        // it.
                        finish();
                    }
                }, 3000);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes; onDestroy then drops the routing that is still pending.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // A null token removes every callback and message queued on this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
