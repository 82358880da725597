/*
 * Shows the breakdown of one balance-sheet group as a list, and lets the user open any row typed
 * as a group in BsLedgerActivity. onCreate reads the group name from the launching intent, sets up
 * the toolbar and list, then sends one HTTP GET built from the host, port, company and customer id
 * stored in MyPreferences. The Volley response is Base64-decoded and parsed as JSON. Rows whose
 * amount is not "0.00" are added to mGroupItemList, which the adapter was given at construction,
 * and the adapter is then notified. The progress dialog opens before the request and closes on
 * success, on a parse failure or on a network error, and onDestroy cancels the request if it is
 * still pending.
 */
package com.solletix.imt174.tallyapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.BalanceSheetAdapter;
import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityBsGroupBinding;
import com.solletix.imt174.tallyapp.model.BankCashItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BsGroupActivity extends AppCompatActivity implements BalanceSheetAdapter.BalanceSheetListener {

    private ActivityBsGroupBinding binding;
    private Context mContext;
    /**
     * Passed to mGroupAdapter once in initObjects and never reassigned; it is only cleared and
     * refilled in place.
     */
    private List<BankCashItem> mGroupItemList;
    private BalanceSheetAdapter mGroupAdapter;
    private MyPreferences myPreferences;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the last queued request so onDestroy can cancel it.
     */
    private StringRequest mStringRequest;
    /**
     * Group name taken from the "amount" intent extra. It is used both as the toolbar title and as
     * the group query value, and it stays null when the extra is missing.
     */
    private String selectedItem;

    /**
     * initObjects has to run first, because the toolbar title, the list adapter and the request
     * all read fields it sets. FLAG_SECURE keeps this window out of screenshots and off non-secure
     * displays. The StrictMode call installs a VM policy built with no detections or penalties,
     * which replaces any VM policy set earlier in the process.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bs_group);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        initObjects();
        initToolbar();
        initRecyclerView();
        balanceSheetData();
    }

    /**
     * Wraps the base context with ViewPump so its interceptors apply to the views this activity
     * inflates; this must happen here, before onCreate inflates the layout.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * overridePendingTransition is called after finish so the reverse animation applies to this
     * exit.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and goes through onBackPressed, so both
     * ways out use the same animation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void initObjects() {
        mContext = this;
        mGroupItemList = new ArrayList<>();
        mGroupAdapter = new BalanceSheetAdapter(this, mGroupItemList, this);
        myPreferences = new MyPreferences(mContext);
        mProgressDialog = new ProgressDialog(mContext);
        if (getIntent().getStringExtra("amount") != null) {
            selectedItem = getIntent().getStringExtra("amount");
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(selectedItem);
        }
    }

    private void initRecyclerView() {
        // setHasFixedSize tells RecyclerView that its own size does not depend on the adapter's
        // contents. Turning nested scrolling off leaves scrolling to an enclosing scrolling
        // parent.
        binding.recyclerViewGroup.setHasFixedSize(true);
        binding.recyclerViewGroup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewGroup.setAdapter(mGroupAdapter);
        binding.recyclerViewGroup.setNestedScrollingEnabled(false);
    }

    /**
     * Builds and queues the GET for this group. The reply arrives later on handleCashData or on
     * the error listener, and both of those close the dialog opened here.
     */
    private void balanceSheetData() {
        showProgressDialog();
        String enc = myPreferences.getSlctCompany();
        String strEncodedCompName = "";
        String strEncodedNarName = "";
        // Both values are form-encoded, so "Current Assets" is sent as "Current+Assets". Both must
        // be non-null, because only UnsupportedEncodingException is caught here.
        try {
            strEncodedCompName = URLEncoder.encode(enc, "UTF-8");
            strEncodedNarName = URLEncoder.encode(selectedItem, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The company key is spelled "comapany" in this URL. The customer id is appended without
        // encoding.
        String url = "/TallyAndroid/Master/balSheet/bSheetGroup?comapany=" + strEncodedCompName + "&group=" +
                strEncodedNarName + "&dbId=" + myPreferences.getCustId();

        String changedUrl = "http://" + myPreferences.getIpAddress() + ':' + myPreferences.getPort() + url;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, changedUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleCashData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // A NoConnectionError shows the offline toast. Every other Volley failure,
                // including a timeout after the retries run out, shows the generic message.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            // Sends a JSON Content-Type header with this GET on each attempt.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // The first attempt times out after 10000 ms. The retry count and the backoff multiplier
        // are Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mStringRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Balance_Sheet_Group");
    }

    /**
     * The decoded body must be a JSON object with a "left" field. getString returns that field's
     * JSON text even when the value is an array, and the text is then parsed again as a JSONArray.
     */
    private void handleCashData(String result) {
        // Clearing first means a repeated response replaces the old rows instead of adding to
        // them.
        mGroupItemList.clear();
        try {
            byte[] data = Base64.decode(result, Base64.DEFAULT);
            String json = new String(data);
            JSONObject jsonObject = new JSONObject(json);
            String left = jsonObject.getString("left");

            // Only the exact text "[]" counts as empty. An array whose rows all have amount "0.00"
            // leaves the list empty without showing errorLayout.
            if (left.equalsIgnoreCase("[]")) {
                binding.errorLayout.setVisibility(View.VISIBLE);
            } else {
                binding.errorLayout.setVisibility(View.GONE);
                JSONArray dataArray = new JSONArray(left);
                // Each element needs all six fields. A missing field throws JSONException, which
                // lands in the catch below.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObj = dataArray.getJSONObject(i);
                    String groupName = dataObj.getString("groupName");
                    String amount = dataObj.getString("amount");
                    String brupAmount = dataObj.getString("brupAmount");
                    String grpTotal = dataObj.getString("grpTotal");
                    String ledType = dataObj.getString("ledType");
                    String ledName = dataObj.getString("ledName");
                    // The comparison is on text, so "0.00" is dropped while "0.0" or "-0.00" would
                    // be kept.
                    if (!amount.equalsIgnoreCase("0.00")) {
                        mGroupItemList.add(new BankCashItem(groupName, amount, brupAmount, grpTotal, ledType, ledName));
                    }
                }
                mGroupAdapter.notifyDataSetChanged();
            }
            hideProgressDialog();
        } catch (Exception e) {
            hideProgressDialog();
            mGroupItemList.clear();
            mGroupAdapter.notifyDataSetChanged();
            binding.errorLayout.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    /**
     * The message is set on every call, but show runs only when the dialog is not already visible.
     * Touches outside the dialog do not dismiss it.
     */
    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    /**
     * Cancelling stops Volley from delivering the response to callbacks that touch this activity's
     * views. The dialog is dismissed so its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }



    /**
     * Only rows whose ledType equals "group" (ignoring case) open BsLedgerActivity with that row's
     * ledName. Taps on any other row do nothing.
     */
    @Override
    public void onBSClickListener(BankCashItem bankCashItem) {
        if (bankCashItem.getLedType().equalsIgnoreCase("group")) {
            String amount = bankCashItem.getLedName();
            Activity.launchWithCmpDet(mContext, BsLedgerActivity.class, amount);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
    }
}
