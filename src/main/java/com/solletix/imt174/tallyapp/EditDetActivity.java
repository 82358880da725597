/*
 * Copies six strings from MyPreferences into matching input fields when the screen opens. When the
 * save button is pressed, it writes the trimmed field values back and returns to
 * DashboardActivity. Saving and back navigation both start DashboardActivity and finish this
 * screen, but only the save button stores the edits.
 */
package com.solletix.imt174.tallyapp;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityEditDetBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class EditDetActivity extends AppCompatActivity implements View.OnClickListener {
    private Context mContext;
    private MyPreferences mPreferences;
    private ActivityEditDetBinding binding;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base)); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the screen out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_det);
        // initObjects must run before textValue, because textValue reads mPreferences.
        initObjects();
        initToolbar();
        textValue();
        initCallbacks();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Back starts DashboardActivity explicitly instead of just popping this screen, and any
        // unsaved edits are dropped.
        Activity.launch(mContext,DashboardActivity.class);
        finish();
        overridePendingTransition(R.anim.activity_back_in,R.anim.activity_back_out);
    }
    private void initObjects() {
        mContext = EditDetActivity.this;
        mPreferences=new MyPreferences(mContext);
    }
    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
    private void initCallbacks() {
        binding.saveFloat.setOnClickListener(this);
    }
    private void textValue()
    {
        binding.inputSales.setText(mPreferences.getSaleDet());
        // Each cursor is placed after the loaded text so typing continues at the end.
        binding.inputSales.setSelection(binding.inputSales.getText().length());
        binding.inputPur.setText(mPreferences.getPurDet());
        binding.inputPur.setSelection(binding.inputPur.getText().length());
        binding.inputPay.setText(mPreferences.getPayDet());
        binding.inputPay.setSelection(binding.inputPay.getText().length());
        binding.inputRec.setText(mPreferences.getRecDet());
        binding.inputRec.setSelection(binding.inputRec.getText().length());
        binding.inputCrt.setText(mPreferences.getCrtDet());
        binding.inputCrt.setSelection(binding.inputCrt.getText().length());
        binding.inputDbt.setText(mPreferences.getDbtDet());
        binding.inputDbt.setSelection(binding.inputDbt.getText().length());
    }

    @Override
    public void onClick(View v) {
        // Values are trimmed before saving, so a field that holds only spaces is stored as an
        // empty string.
        String strSale=binding.inputSales.getText().toString().trim();
        mPreferences.setSaleDet(strSale);
        String strPur=binding.inputPur.getText().toString().trim();
        mPreferences.setPurDet(strPur);
        String strPay=binding.inputPay.getText().toString().trim();
        mPreferences.setPayDet(strPay);
        String strRec=binding.inputRec.getText().toString().trim();
        mPreferences.setRecDet(strRec);
        String strCrt=binding.inputCrt.getText().toString().trim();
        mPreferences.setCrtDet(strCrt);
        String strDbt=binding.inputDbt.getText().toString().trim();
        mPreferences.setDbtDet(strDbt);
        // The dashboard is started after all six values are written, so it reads the updated
        // preferences.
        Activity.launch(mContext,DashboardActivity.class);
        finish();
        overridePendingTransition(R.anim.activity_back_in,R.anim.activity_back_out);
    }
}
