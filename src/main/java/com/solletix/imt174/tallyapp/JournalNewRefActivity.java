/*
 * Shows the references of one journal voucher. The voucher id, party name and amount arrive as
 * intent extras, and the name and amount are shown at once. The voucher id and party name,
 * together with the selected company and customer id from MyPreferences, build a GET request to
 * the configured server. The Base64-encoded JSON reply is decoded, the entry array for that
 * voucher id is read into mSalesItemList, and the shared NewRefAdapter is told to redraw. A
 * progress dialog covers the request, and the queued request is kept in mSalesRequest so onDestroy
 * can cancel it.
 */
package com.solletix.imt174.tallyapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.NewRefAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityJournalNewRefBinding;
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

public class JournalNewRefActivity extends AppCompatActivity {
    private ActivityJournalNewRefBinding binding;
    private String txtPartyNameSale;

    /**
     * Backing list owned by this activity and handed to mSalesAdapter; it is cleared and refilled
     * in place, so the adapter keeps seeing the same list object and only needs
     * notifyDataSetChanged.
     */
    private List<NewRefItem> mSalesItemList;
    private NewRefAdapter mSalesAdapter;
    private Context mContext;
    private MyPreferences mPreferences;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the queued details request so onDestroy can cancel it; stays null until
     * getSalesIncoiceData runs.
     */
    private StringRequest mSalesRequest;

    /**
     * Voucher id from the intent; it is sent in the request URL and is also the key looked up
     * inside Acc_Details in the reply.
     */
    private String billDetailVchid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(JournalNewRefActivity.this,
                R.layout.activity_journal_new_ref);

        // Order matters: textViewData starts the request and needs the preferences, dialog and
        // adapter made by initObjects. Wiring the RecyclerView afterwards still works, because
        // Volley delivers the reply later on the main thread and the adapter already holds the
        // list.
        initObjects();
        initToolbar();
        textViewData();
        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops Volley from delivering the reply to a destroyed activity, and
        // dismissing the dialog keeps its window from leaking.
        if (mSalesRequest != null) {
            mSalesRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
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
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        binding.layoutInclude.setVisibility(View.VISIBLE);
    }

    private void initObjects() {
        mContext = JournalNewRefActivity.this;
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new NewRefAdapter(JournalNewRefActivity.this, mSalesItemList);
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
        binding.includeJournalNewRefDetails.txtParty.setText(txtPartyNameSale);
        String txtAmntSale = getIntent().getStringExtra("amount_bill_inv");
        binding.includeJournalNewRefDetails.grossAmt.setText(txtAmntSale);

        getSalesIncoiceData();
    }

    private void initRecyclerView() {
        binding.includeJournalNewRefDetails.recyclerViewInv.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(JournalNewRefActivity.this, RecyclerView.VERTICAL, false);
        binding.includeJournalNewRefDetails.recyclerViewInv.setLayoutManager(mLayoutManager);
        binding.includeJournalNewRefDetails.recyclerViewInv.setAdapter(mSalesAdapter);
        binding.includeJournalNewRefDetails.recyclerViewInv.setNestedScrollingEnabled(false);
    }

    /**
     * Builds the details URL and queues a GET. On success, invoiceData fills the list before the
     * dialog is hidden; on failure, only a toast and a log entry appear and the list keeps
     * whatever it held.
     */
    private void getSalesIncoiceData() {
        showProgressDialog();
        String slctCompany = mPreferences.getSlctCompany();
        String selectedCompanyEncode = "";
        String voucherNoSalesEncode = "";
        String partyNameSalesEncode = "";
        // If encoding fails, the values stay empty strings and the request is still sent with
        // them.
        try {
            selectedCompanyEncode = URLEncoder.encode(slctCompany, "UTF-8");
            voucherNoSalesEncode = URLEncoder.encode(billDetailVchid, "UTF-8");
            partyNameSalesEncode = URLEncoder.encode(txtPartyNameSale, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the company, voucher id and party name are URL-encoded; dbId is appended exactly as
        // getCustId returns it.
        final String salesTot = "/TallyAndroid/Master/JournalData/AccountingDeatails?comapany=" + selectedCompanyEncode + "&vchId=" + voucherNoSalesEncode + "&partyName=" + partyNameSalesEncode + "&dbId=" + mPreferences.getCustId();
        String urlSales = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + salesTot;


        StringRequest stringRequestSales = new StringRequest(Request.Method.GET, urlSales, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                invoiceData(response);
                hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            // Adds a JSON content-type header to the GET; the reply is still read as a plain
            // string.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Uses a 10 000 ms initial timeout with Volley's default retry count and backoff
        // multiplier.
        stringRequestSales.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mSalesRequest = stringRequestSales;
        AppController.getInstance().addToRequestQueue(stringRequestSales, "Payment_ref");
    }

    /**
     * The reply is Base64 text that decodes to JSON whose Acc_Details value is itself a JSON
     * object string keyed by voucher id. Each key holds an array of objects with ref, opeDate,
     * crdr and amt. If the voucher id key is missing, the list stays empty and no error is shown.
     */
    private void invoiceData(String response) {
        mSalesItemList.clear();
        try {
            byte[] asBytes = Base64.decode(response, Base64.DEFAULT);
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String json = new String(asBytes);

            JSONObject object = new JSONObject(json);
            JSONObject jsonObjectDetail = new JSONObject(object.getString("Acc_Details"));
            if (jsonObjectDetail.has(billDetailVchid)) {

                JSONArray arrayDetails = new JSONArray(jsonObjectDetail.getString(billDetailVchid));

                for (int i = 0; i < arrayDetails.length(); i++) {
                    JSONObject jsonObject = arrayDetails.getJSONObject(i);
                    String ref = jsonObject.getString("ref");
                    String opeDate = jsonObject.getString("opeDate");
                    String crdr = jsonObject.getString("crdr");
                    String amt = jsonObject.getString("amt");
                    // Grouping commas are stripped before parsing, so "12,500.75" becomes
                    // 12500.75. An entry that fails to parse sends control to the catch below and
                    // ends the loop.
                    double txtAmt = Double.parseDouble(amt.replace(",", ""));

                    // The loop index becomes the item's first constructor argument.
                    mSalesItemList.add(new NewRefItem(i, ref, opeDate, crdr, txtAmt));
                }
            }
            mSalesAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            // Entries added before the failure are dropped, so a partially filled list is not left
            // on screen.
            mSalesItemList.clear();
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load details", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets the message on each call but shows the dialog only when it is not already visible, so
     * overlapping calls do not stack dialogs; touches outside it do not dismiss it.
     */
    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
