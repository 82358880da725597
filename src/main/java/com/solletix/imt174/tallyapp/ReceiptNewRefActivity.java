/*
 * Shows the bill-wise reference rows for one receipt voucher. onCreate takes the voucher id, party
 * name and amount from the launching intent and at once requests rows from a server built from
 * host, port, company and customer id in MyPreferences. The reply is Base64-encoded JSON; the rows
 * stored under this voucher's id are written into mSalesItemList, which the NewRefAdapter was
 * built with. A progress dialog covers the request, and the request is kept so onDestroy can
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
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.NewRefAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityReceiptNewRefBinding;
import com.solletix.imt174.tallyapp.model.NewRefItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiptNewRefActivity extends AppCompatActivity {

    private Context mContext;
    private ProgressDialog mProgressDialog;
    private StringRequest mStringRequest;
    private ActivityReceiptNewRefBinding binding;
    private NewRefAdapter mSalesAdapter;
    private List<NewRefItem> mSalesItemList;
    private MyPreferences mPreferences;
    /**
     * Both are set from extras in textViewData; billDetailVchid is sent as the vchId query value
     * and then used as the key into Acc_Details.
     */
    private String txtPartyNameSale, billDetailVchid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE stops this screen from appearing in screenshots.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_new_ref);
        // initObjects has to run before textViewData, because textViewData fires the request that
        // uses mPreferences, mProgressDialog and, in its reply, mSalesItemList.
        initObjects();
        initToolbar();
        textViewData();
        // Volley hands the reply to the listener on the main thread, so it is processed after
        // onCreate finishes and the adapter is already attached.
        initRecyclerView();
    }

    /*wrapping the context so ViewPump can intercept view inflation*/
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onBackPressed() {
        // The custom back animations are applied after finish() so that they replace the default
        // transition.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow in the toolbar simply delegates to the back behaviour.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initObjects() {
        mContext = ReceiptNewRefActivity.this;
        mSalesItemList = new ArrayList<>();
        // The list is only ever cleared and refilled in place, never replaced, so this adapter and
        // the field always refer to the same object.
        mSalesAdapter = new NewRefAdapter(ReceiptNewRefActivity.this, mSalesItemList);
        mProgressDialog = new ProgressDialog(mContext);
        mPreferences = new MyPreferences(mContext);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void textViewData() {
        billDetailVchid = getIntent().getStringExtra("vchid");
        txtPartyNameSale = getIntent().getStringExtra("party_name");
        binding.includeReceiptNewRefDetails.txtParty.setText(txtPartyNameSale);
        String amount = getIntent().getStringExtra("amount_bill_inv");
        binding.includeReceiptNewRefDetails.grossAmt.setText(amount);
        // Must stay after the two assignments above, since the query uses both fields.
        getSalesIncoiceData();
    }

    private void initRecyclerView() {
        binding.includeReceiptNewRefDetails.recyclerViewInv.setHasFixedSize(true);
        binding.includeReceiptNewRefDetails.recyclerViewInv.setLayoutManager(new LinearLayoutManager(ReceiptNewRefActivity.this, LinearLayoutManager.VERTICAL, false));
        binding.includeReceiptNewRefDetails.recyclerViewInv.setAdapter(mSalesAdapter);
        binding.includeReceiptNewRefDetails.recyclerViewInv.setNestedScrollingEnabled(false);
    }

    private void getSalesIncoiceData() {
        // Hidden again by whichever listener runs.
        showProgressDialog();
        String companyName = "";
        String dbIdrs = "";
        String partyName = "";
        // UTF-8 URL encoding keeps reserved characters in names from splitting the query, e.g. "&"
        // becomes "%26".
        try {
            companyName = URLEncoder.encode(mPreferences.getSlctCompany(), "UTF-8");
            dbIdrs = URLEncoder.encode(billDetailVchid, "UTF-8");
            partyName = URLEncoder.encode(txtPartyNameSale, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String salesBillInvoice = "/TallyAndroid/Master/ReceiptData/AccountingDeatails?" + "comapany=" + companyName + "&vchId=" + dbIdrs + "&partyName=" + partyName + "&dbId=" + mPreferences.getCustId();
        // Plain http to host:port taken from preferences, with the path and query appended.
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + salesBillInvoice;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The list is refreshed before the dialog is removed.
                        invoiceData(response);
                        hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        // Only a missing connection gets its own message; timeouts and server
                        // errors fall through to the generic toast.
                        if (error instanceof com.android.volley.NoConnectionError) {
                            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                        }
                        Log.d("Error", error.toString());
                    }
                }) {
            // The only header added is Content-Type; a GET carries no body.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // First attempt times out at 10000 ms; with one default retry and multiplier 1, the
        // retry's timeout grows to 20000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Stored so that onDestroy can cancel the request.
        mStringRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Receipt_ref");
    }

    private void invoiceData(String response) {
        // Emptied first so that rows from any earlier content don't survive.
        mSalesItemList.clear();
        try {
            // Base64 text is decoded to bytes, turned into a String, and parsed as JSON.
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String text = new String(data);
            JSONObject jObj = new JSONObject(text);
            // Re-parsing the result of getString works whether Acc_Details arrives as an object or
            // as a JSON string.
            JSONObject jObjAssess = new JSONObject(jObj.getString("Acc_Details"));
            // With no entry for this voucher, the list ends up empty and no error message is
            // shown.
            if(jObjAssess.has(billDetailVchid)){
                JSONArray jArrayAssess = new JSONArray(jObjAssess.getString(billDetailVchid));
                for (int i = 0; i < jArrayAssess.length(); i++) {
                    JSONObject jObj1 = jArrayAssess.getJSONObject(i);
                    String ref = jObj1.getString("ref");
                    String opeDate = jObj1.getString("opeDate");
                    String crdr = jObj1.getString("crdr");
                    // Commas are removed before parsing, e.g. "12,500.00" becomes 12500.0.
                    double amt = Double.parseDouble(jObj1.getString("amt").replace(",", ""));
                    // The loop index is stored as the item's first argument.
                    mSalesItemList.add(new NewRefItem(i, ref, opeDate, crdr, amt));
                }

            }
            mSalesAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            // Cleared again so that rows appended before the failing row are dropped, leaving the
            // list empty after any parse error.
            mSalesItemList.clear();
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // The message is refreshed on every call, but show() runs only if the dialog is hidden.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            // Outside taps leave the dialog up; the back key can still cancel it.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        // Safe to call when nothing is showing.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A cancelled Volley request does not call its listeners, so the reply can't reach this
        // destroyed activity; the dialog is hidden so its window does not outlive the activity.
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

}
