/*
 * Collects a location's name, server address, port and customer id, then adds or edits that
 * location through DatabaseHandler. The intent extra named amount selects the mode. With "1" a new
 * location is created under the next id kept in MyPreferences. With "2" the form is prefilled from
 * preferences and the row whose id arrives in the id extra is edited. The input is normalised,
 * validated and stored as four key/value Database entries, and then LocationActivity is opened.
 */
package com.solletix.imt174.tallyapp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityIpconfigureBinding;
import com.solletix.imt174.tallyapp.model.Database;
import com.solletix.imt174.tallyapp.model.DatabaseHandler;

import java.util.ArrayList;
import java.util.List;

public class IPConfigureActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityIpconfigureBinding binding;
    private MyPreferences mPreferences;
    private Context mContext;
    private String type;
    DatabaseHandler databaseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ipconfigure);

        initObjects();
        initCallbacks();

        type= getIntent().getStringExtra("amount");

        if(type.equalsIgnoreCase("2"))
        {
            displayOldValue();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does more than finish. It opens LocationActivity with "log" when an IP address is
        // already stored and with "launch" otherwise, then finishes with the back animation.
        if(mPreferences.getIpAddress()!=null){
            Activity.launchWithCmpDet(mContext, LocationActivity.class,"log");
        }else {
            Activity.launchWithCmpDet(mContext, LocationActivity.class,"launch");
        }
        IPConfigureActivity.this.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        finish();
    }

    @Override
    public void onClick(View view) {

        saveIpAddress();
    }

    private void initObjects() {
        mContext = this;
        mPreferences=new MyPreferences(mContext);
        databaseHandler= new DatabaseHandler(this);
    }

    private void initCallbacks() {
        binding.btnConnect.setOnClickListener(this);
    }

    private void displayOldValue() {

        // The fields are filled only when an IP address is stored, so the form stays empty in edit
        // mode when none is saved. The cursor is moved to the end of each filled value.
        if(mPreferences.getIpAddress()!=null)
        {
            binding.inputName.setText(mPreferences.getLocName());
            binding.inputName.setSelection(binding.inputName.getText().length());
            binding.inputIpAddress.setText(mPreferences.getIpAddress());
            binding.inputIpAddress.setSelection(binding.inputIpAddress.getText().length());
            binding.inputPort.setText(mPreferences.getPort());
            binding.inputPort.setSelection(binding.inputPort.getText().length());
            binding.inputCustId.setText(mPreferences.getCustId());
            binding.inputCustId.setSelection(binding.inputCustId.getText().length());
        }
    }

    private void saveIpAddress() {

        String name = binding.inputName.getText().toString().trim();
        String ipAddress = binding.inputIpAddress.getText().toString().trim();
        String port = binding.inputPort.getText().toString().trim();
        String custId = binding.inputCustId.getText().toString().trim();

        // The keywords demo or qt, in any letter case, are replaced by a fixed host name before
        // validation, so they pass the address check.
        if(ipAddress.trim().equalsIgnoreCase("demo") ||
                ipAddress.trim().equalsIgnoreCase("qt")){
            ipAddress="erp.demo-server.example";
        }
        // Port shorthand: "0" becomes 7009 and "1" becomes 8009. Any other text, including empty
        // text, is kept as typed and checked by validateInput.
        if(port.trim().equalsIgnoreCase("0")){
            port="7009";
        }else if(port.trim().equalsIgnoreCase("1")){
            port="8009";
        }

        // When validation fails, validateInput has already focused the offending field and shown
        // its error, so nothing is stored and the screen stays open.
        if (!validateInput(ipAddress, port, name,custId)) {
            return;
        }
        List<Database> list = new ArrayList<>();
        list.add(new Database("name",name));
        list.add(new Database("address",ipAddress));
        list.add(new Database("port",port));
        list.add(new Database("custId",custId));

        // In add mode, an id of -1 in preferences is treated as unset, so the first location gets
        // id 1. Otherwise incrementId is called and the id read after it is used. addLocation
        // creates the row and updateLocation then fills it with the four entries.
        if(type.equalsIgnoreCase("1"))
        {
            if(mPreferences.getId()==-1){
                mPreferences.setId(1);
                 databaseHandler.addLocation(mPreferences.getId());
            }else {
                mPreferences.incrementId();
                databaseHandler.addLocation(mPreferences.getId());
            }
            databaseHandler.updateLocation(mPreferences.getId(),list);
        }
        else if(type.equalsIgnoreCase("2"))
        {
            // In edit mode, the id extra must be a decimal integer string, as Integer.parseInt
            // requires.
            String getId= getIntent().getStringExtra("id");
            databaseHandler.editLocation(Integer.parseInt(getId),list);
        }
        // This navigation runs for any mode, so a type other than "1" or "2" saves nothing but
        // still leaves for LocationActivity, using the forward animation.
        if(mPreferences.getIpAddress()!=null){
            Activity.launchWithCmpDet(mContext, LocationActivity.class,"log");
        }else {
            Activity.launchWithCmpDet(mContext, LocationActivity.class,"launch");
        }
        IPConfigureActivity.this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        finish();
    }

    /**
     * Checks run in the order name, port, address, customer id. Only the first empty field gets
     * focus and the shared empty-field error, and then false is returned.
     */
    private boolean validateInput(String ipAddress, String port, String name, String custId) {
        if (name.isEmpty()) {
            binding.inputName.requestFocus();
            binding.inputName.setError(getString(R.string.error_empty));
            return false;
        }
        if (port.isEmpty()) {
            binding.inputPort.requestFocus();
            binding.inputPort.setError(getString(R.string.error_empty));
            return false;
        }
        if (TextUtils.isEmpty(ipAddress)) {
            binding.inputIpAddress.requestFocus();
            binding.inputIpAddress.setError(getString(R.string.error_empty));
            return false;
        }
        if (TextUtils.isEmpty(custId)) {
            binding.inputCustId.requestFocus();
            binding.inputCustId.setError(getString(R.string.error_empty));
            return false;
        }
        return true;
    }
}
