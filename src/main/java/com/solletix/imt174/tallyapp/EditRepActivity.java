/*
 * Lets the user edit ten report values kept in MyPreferences. onCreate inflates the bound layout,
 * fills each input from its stored value, and wires the floating save button. The save button
 * writes every trimmed input back, opens ReportsActivity and finishes. The window is marked
 * secure, so its content stays out of screenshots and the recent-apps preview.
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
import com.solletix.imt174.tallyapp.databinding.ActivityEditRepBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class EditRepActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityEditRepBinding binding;
    private MyPreferences mPreferences;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the window from being captured in screenshots or shown in the
        // recent-apps thumbnail, and it is set before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_edit_rep);

        // initObjects must run before textValue, because textValue reads through mPreferences. The
        // other steps only need the binding.
        initObjects();
        initToolbar();
        textValue();
        initCallbacks();
    }

    /**
     * Wraps the base context with ViewPump so that its inflation interceptors apply to every view
     * this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in initToolbar, arrives as android.R.id.home and is sent
        // to the same exit as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super. The back animations are applied right after finish so
        // that the exit uses them instead of the default transition.
        finish();
        EditRepActivity.this.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    private void initObjects() {
        mContext=this;
        mPreferences= new MyPreferences(mContext);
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

    /**
     * Copies each stored value into its input. setSelection with the text length puts the cursor
     * after the text, so a value like 1200 leaves the cursor at index 4.
     */
    private void textValue() {
        binding.inputBc.setText(mPreferences.getBankCash());
        binding.inputBc.setSelection(binding.inputBc.getText().length());
        binding.inputRec.setText(mPreferences.getREC());
        binding.inputRec.setSelection(binding.inputRec.getText().length());
        binding.inputPay.setText(mPreferences.getPAY());
        binding.inputPay.setSelection(binding.inputPay.getText().length());
        binding.inputSale.setText(mPreferences.getSalesRep());
        binding.inputSale.setSelection(binding.inputSale.getText().length());
        binding.inputPur.setText(mPreferences.getPurRep());
        binding.inputPur.setSelection(binding.inputPur.getText().length());
        binding.inputSo.setText(mPreferences.getSaleOdr());
        binding.inputSo.setSelection(binding.inputSo.getText().length());
        binding.inputPo.setText(mPreferences.getPurOdr());
        binding.inputPo.setSelection(binding.inputPo.getText().length());
        binding.inputDii.setText(mPreferences.getDIINC());
        binding.inputDii.setSelection(binding.inputDii.getText().length());
        binding.inputDie.setText(mPreferences.getDIEXP());
        binding.inputDie.setSelection(binding.inputDie.getText().length());
        binding.inputProf.setText(mPreferences.getProfLoss());
        binding.inputProf.setSelection(binding.inputProf.getText().length());
    }

    /**
     * Only saveFloat is registered, so the clicked view is not checked. Each input is trimmed
     * before it is stored, so " 50 " is saved as "50".
     */
    @Override
    public void onClick(View v) {
        String BC =binding.inputBc.getText().toString().trim();
        mPreferences.setBankCash(BC);
        String REC =binding.inputRec.getText().toString().trim();
        mPreferences.setREC(REC);
        String PAY =binding.inputPay.getText().toString().trim();
        mPreferences.setPAY(PAY);
        String SALEREP=binding.inputSale.getText().toString().trim();
        mPreferences.setSalesRep(SALEREP);
        String PURREP=binding.inputPur.getText().toString().trim();
        mPreferences.setPurRep(PURREP);
        String SALEODR=binding.inputSo.getText().toString().trim();
        mPreferences.setSaleOdr(SALEODR);
        String PURODR=binding.inputPo.getText().toString().trim();
        mPreferences.setPurOdr(PURODR);
        String DIINC=binding.inputDii.getText().toString().trim();
        mPreferences.setDIINC(DIINC);
        String DIEXP=binding.inputDie.getText().toString().trim();
        mPreferences.setDIEXP(DIEXP);
        String PROF=binding.inputProf.getText().toString().trim();
        mPreferences.setProfLoss(PROF);

        // The report screen is opened before this one finishes, and the back animations are used
        // even though this is a forward save.
        Activity.launch(mContext, ReportsActivity.class);
        finish();
        EditRepActivity.this.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }
}
