/*
 * Shows the opening, inward, outward and closing quantity and value for one stock item, identified
 * by the company, stock name, group and godown passed as intent extras. onCreate prepares the
 * list, adapter and preferences, fills the header and starts a Volley GET against the server
 * address stored in MyPreferences. A progress dialog stays up until a reply or an error arrives.
 * The reply is Base64 text wrapping a JSON object whose party_details array is flattened into four
 * StockDetItem rows per record for a RecyclerView. The pending request is kept so onDestroy can
 * cancel it.
 */
package com.solletix.imt174.tallyapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.StockDetAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityStockDetailsBinding;
import com.solletix.imt174.tallyapp.model.StockDetItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockDetailsActivity extends AppCompatActivity {

    private Context mContext;
    private MyPreferences mPreferences;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the last request sent, kept so onDestroy can cancel it.
     */
    private StringRequest mStockRequest;

    private StockDetAdapter mStkAdapter;
    /**
     * Shared by reference with mStkAdapter, so handleStockData edits this list in place and then
     * notifies the adapter instead of replacing it.
     */
    private List<StockDetItem> mStkItemList;
    private ActivityStockDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_details);

        // initObjects must come first because textViewData starts getStockDet, which uses
        // mPreferences and mProgressDialog. Wiring the recycler afterwards works because Volley
        // delivers the response later on the main thread.
        initObjects();
        initToolbar();
        textViewData();
        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        if (mStockRequest != null) {
            // Cancelling keeps Volley from delivering a response to handleStockData after the
            // activity is gone, and dismissing the dialog avoids leaking its window.
            mStockRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Plays the custom back transition; the toolbar up arrow routes here as well, so it gets
        // the same animation.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initObjects() {
        mContext = StockDetailsActivity.this;

        mProgressDialog = new ProgressDialog(mContext);
        mStkItemList = new ArrayList<>();
        mStkAdapter = new StockDetAdapter(mContext, mStkItemList);
        mPreferences = new MyPreferences(mContext);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void textViewData() {
        String company = getIntent().getStringExtra("company");
        String stkName = getIntent().getStringExtra("stockName");
        String grp = getIntent().getStringExtra("group");
        String gdn = getIntent().getStringExtra("gudown");

        // The header reads like "Group : Raw   Gdn : Main", with three spaces between the two
        // parts.
        String group = "Group : " + grp;
        String godown = "Gdn : " + gdn;

        binding.txtStock.setText(stkName);
        binding.txtGrp.setText(group);
        binding.txtGrp.append("   " + godown);

        // The request receives the raw extras; only the header uses the labeled strings.
        getStockDet(company, stkName, grp, gdn);
    }

    private void initRecyclerView() {
        binding.recyclerViewStk.setHasFixedSize(true);
        binding.recyclerViewStk.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewStk.setAdapter(mStkAdapter);
        binding.recyclerViewStk.setNestedScrollingEnabled(false);
        RecyclerView.ItemDecoration itemDecoration = new
                DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider));
        binding.recyclerViewStk.addItemDecoration(itemDecoration);
    }

    private void getStockDet(String comp, String stkName, String grup, String gudn) {
        showProgressDialog();

        String encodedCompany = "";
        String encodedStockItem = "";
        String encodedGroup = "";
        String encodedGodown = "";

        try {
            // Each part is form-encoded so spaces and symbols survive in the query. If encoding
            // throws, the parts not yet encoded stay empty strings.
            encodedCompany = URLEncoder.encode(comp, "UTF-8");
            encodedStockItem = URLEncoder.encode(stkName, "UTF-8");

            encodedGroup = URLEncoder.encode(grup, "UTF-8");
            encodedGodown = URLEncoder.encode(gudn, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Parameter names, including comapany and gudown, are sent exactly as written, and dbId
        // comes from the stored customer id.
        String mURL = "/TallyAndroid/Master/StockSummary/stockBreak?" + "comapany=" + encodedCompany
                + "&gudown=" + encodedGodown + "&group=" + encodedGroup + "&stockName=" + encodedStockItem
                + "&dbId=" + mPreferences.getCustId();

        String mUrl = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + mURL;

        final StringRequest mRequest = new StringRequest(Request.Method.GET, mUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleStockData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // NoConnectionError gets its own message; every other failure, timeouts included,
                // shows the generic one.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_SHORT).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Uses a 10,000 ms timeout, one retry and a multiplier of 1.0, so the retry also waits
        // 10,000 ms; the error listener can run about 20 s after sending.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                1,
                1.0f));

        mStockRequest = mRequest;
        AppController.getInstance().addToRequestQueue(mRequest, "Stock data");
    }

    private void handleStockData(String response) {
        mStkItemList.clear();
        try {
            // The body is Base64 text, and decode throws IllegalArgumentException on malformed
            // input, which is caught below. The bytes become a String using the platform default
            // charset.
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String text = new String(data);
            JSONObject mObject = new JSONObject(text);
            // party_details is read as a string, so an array value comes back as its JSON text,
            // and an empty array gives exactly [], which is reported as no data.
            String dataStk = mObject.getString("party_details");
            if (dataStk.equals("[]")) {
                Toast.makeText(mContext, "Data not available", Toast.LENGTH_SHORT).show();
            } else {
                JSONArray dataStock = new JSONArray(dataStk);
                for (int i = 0; i < dataStock.length(); i++) {
                    JSONObject mObj = dataStock.getJSONObject(i);
                    String rateOpn = mObj.getString("openQty");
                    String opnVal = mObj.getString("openValue");

                    String inQty = mObj.getString("inwardQty");
                    String inVal = mObj.getString("inwardValue");

                    String outQty = mObj.getString("outQty");
                    String outVal = mObj.getString("outValue");

                    String clsQty = mObj.getString("closingQty");
                    String clsVal = mObj.getString("closingValue");

                    // Each record becomes four rows sharing id i, so two records give eight rows
                    // with ids 0,0,0,0,1,1,1,1 in opening, inward, outward, closing order.
                    mStkItemList.add(new StockDetItem(i, "Opn Bal", rateOpn, opnVal));
                    mStkItemList.add(new StockDetItem(i, "Inward", inQty, inVal));
                    mStkItemList.add(new StockDetItem(i, "Outward", outQty, outVal));
                    mStkItemList.add(new StockDetItem(i, "Cls Bal", clsQty, clsVal));
                }
                mStkAdapter.notifyDataSetChanged();
            }
            hideProgressDialog();
        } catch (JSONException | IllegalArgumentException e) {
            hideProgressDialog();
            // A missing key throws JSONException partway through. Rows added before the failure
            // stay in the cleared list, and this refresh shows them, or an empty list if none were
            // added.
            mStkAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // The message is reset on every call, but show runs only when the dialog is not already
        // visible, so repeated calls do not stack dialogs; touches outside it do not dismiss it.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        // Checks isShowing first, so calling this while the dialog is hidden does nothing.
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }
}
