/*
 * Shows a contact screen where each tappable row reads the phone number, email address or web
 * address displayed beside it and passes that text to the matching launcher in the app's Activity
 * helper class. onCreate sets up data binding, then runs the context, toolbar and callback setup
 * in that order. The toolbar's up arrow and the back key both close the screen with a reverse
 * transition.
 */
package com.solletix.imt174.tallyapp;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.databinding.ActivityContactUsBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityContactUsBinding binding;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);

        // The order matters because onClick uses mContext, which initObjects sets, and
        // initCallbacks makes this activity the listener for all six rows.
        initObjects();
        initToolbar();
        initCallbacks();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // screen inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so the closing transition uses the reverse animations instead
        // of the default ones.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initToolbar arrives as android.R.id.home and goes through the
        // same back handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initObjects() {
        mContext = this;
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initCallbacks() {
        binding.clickMailSup.setOnClickListener(this);
        binding.clickMobSub.setOnClickListener(this);
        binding.clickMailAdm.setOnClickListener(this);
        binding.clickMobAdm.setOnClickListener(this);
        binding.clickPhnAdm.setOnClickListener(this);
        binding.clickWeb.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Values are read from the displayed text views at tap time, so the contact details come
        // from the layout and not from constants.
        String phnSup = binding.mobSup.getText().toString();
        String phnAdm = binding.mobAdm.getText().toString();
        String phnLand = binding.phnAdm.getText().toString();
        String emailSup = binding.mailSup.getText().toString();
        String emailAdm = binding.mailAdm.getText().toString();
        String web = binding.web.getText().toString();

        // clickMobSub dials the text of mobSup, and clickPhnAdm dials the landline from phnAdm;
        // any other view id matches no case and does nothing.
        switch (view.getId()){
            case R.id.clickMobAdm:
                Activity.launchDialPad(mContext, phnAdm);
                break;
            case  R.id.clickMobSub:
                Activity.launchDialPad(mContext, phnSup);
                break;
            case R.id.clickMailAdm:
                Activity.launchEmail(mContext, emailAdm);
                break;
            case R.id.clickMailSup:
                Activity.launchEmail(mContext, emailSup);
                break;
            case R.id.clickPhnAdm:
                Activity.launchDialPad(mContext, phnLand);
                break;
            case R.id.clickWeb:
                Activity.launchWebsite(mContext, web);
                break;
        }
    }
}
