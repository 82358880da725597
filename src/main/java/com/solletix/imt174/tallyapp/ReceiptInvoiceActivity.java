/*
 * Shows one receipt voucher's lines and lets the user open a line's bill references or share the
 * voucher as a PDF. onCreate reads the voucher id, party name, reference and date from the intent
 * and requests the voucher lines from the server configured in MyPreferences. The decoded response
 * fills BankInvoiceItem rows, the gross amount from Cr lines and the narration, and it sets
 * partyName, which sharing needs. Sharing takes two steps: the share icon triggers a second
 * request for accounting details, and that response goes with the stored voucher response to the
 * PDF download helper. onDestroy cancels both requests if they are still pending.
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
import com.solletix.imt174.tallyapp.adapter.BankInvoiceAdapter;
import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.DownloadReceiptInvoiceActivity;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityReceiptInvoiceBinding;
import com.solletix.imt174.tallyapp.model.BankInvoiceItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiptInvoiceActivity extends AppCompatActivity implements BankInvoiceAdapter.BankInvoiceListener, View.OnClickListener {
    private ActivityReceiptInvoiceBinding binding;
    private List<BankInvoiceItem> mSalesItemList;
    private BankInvoiceAdapter mSalesAdapter;
    private String billDetailVchid;
    private Context mContext;
    private MyPreferences mPreferences;
    private ProgressDialog mProgressDialog;
    /**
     * mInvoiceRequest is the voucher-lines load and mRefRequest is the share lookup. Each is kept
     * so onDestroy can cancel it.
     */
    private StringRequest mInvoiceRequest, mRefRequest;
    /**
     * Null until the first parsed row sets it, then overwritten by the name of any tapped row.
     * getInvoiceRef blocks sharing while it is null and sends its current value as the party in
     * the query.
     */
    private String partyName;
    /**
     * Party name from the intent, shown in the header and used for the PDF file name. It is
     * separate from partyName, which comes from the response.
     */
    private String txtPartyNameSale;
    /**
     * Raw Base64 voucher response, set after each successful load and passed unchanged to the PDF
     * helper.
     */
    private String salesInvoice;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the voucher out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_invoice);
        // initObjects runs first because every later step uses mPreferences or the adapter.
        // textViewData starts the request, and its answer arrives after onCreate returns, so
        // attaching the adapter afterwards still shows the rows.
        initObjects();
        initToolbar();
        textViewData();
        initRecyclerView();
        initCallbacks();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // In the shown code only the share icon is registered with this listener. The id check
        // keeps any other view from triggering the lookup.
        if (id == R.id.imgShare){
            getInvoiceRef();
        }
    }

    private void initObjects() {
        mContext = this;

        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new BankInvoiceAdapter(this, mSalesItemList, this);
        mProgressDialog = new ProgressDialog(mContext);
        mPreferences = new MyPreferences(mContext);

        // The share icon is hidden and unclickable unless the share preference is on.
        if (mPreferences.getShare()){
            binding.includeReceiptInvoiceDetails.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.includeReceiptInvoiceDetails.imgShare.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.includeReceiptInvoiceDetails.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is the receipt-detail preference text followed by " Invoice Details".
            getSupportActionBar().setTitle(mPreferences.getRecDet() + " Invoice Details");
        }
    }

    private void textViewData() {
        // billDetailVchid must be set before getSalesIncoiceData runs, because that method encodes
        // it into the query and later uses it as the response key.
        billDetailVchid = getIntent().getStringExtra("vchid");
        txtPartyNameSale = getIntent().getStringExtra("party_name");
        binding.includeReceiptInvoiceDetails.txtParty.setText(txtPartyNameSale);
        String refNum = getIntent().getStringExtra("bill_num");
        binding.includeReceiptInvoiceDetails.txtRef.setText(refNum);
        String date = getIntent().getStringExtra("bill_date");
        binding.includeReceiptInvoiceDetails.txtDate.setText(date);
        getSalesIncoiceData();
    }

    private void initCallbacks() {
        binding.includeReceiptInvoiceDetails.imgShare.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.includeReceiptInvoiceDetails.recyclerViewInv.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ReceiptInvoiceActivity.this, RecyclerView.VERTICAL, false);
        binding.includeReceiptInvoiceDetails.recyclerViewInv.setLayoutManager(mLayoutManager);
        binding.includeReceiptInvoiceDetails.recyclerViewInv.setAdapter(mSalesAdapter);
        binding.includeReceiptInvoiceDetails.recyclerViewInv.setNestedScrollingEnabled(false);
    }

    private void getSalesIncoiceData() {
        showProgressDialog();
        String Comapany = mPreferences.getSlctCompany();
        String Com = "";
        String vchid = "";
        try {
            Com = URLEncoder.encode(Comapany, "UTF-8");
            // The company and voucher id are URL-encoded and stay empty strings if encoding fails.
            // The customer id goes in unencoded.
            vchid = URLEncoder.encode(billDetailVchid, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url_last = "/TallyAndroid/Master/ReceiptData/SalesPatywiseBillInvoiceDataBase?comapany=" + Com + "&vchId=" + vchid + "&dbId=" + mPreferences.getCustId() + "";
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + url_last;

        StringRequest stringReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response is parsed before salesInvoice is stored, so the raw text is
                        // kept even when parsing fails. Sharing then depends only on whether
                        // partyName got set.
                        invoiceData(response);
                        Log.d("ReceiptResponse:::",response);
                        salesInvoice = response;
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // NoConnectionError means no network was reachable; other failures, such as a
                // timeout, show the generic message.
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext,"No Internet Connection",Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error",error.toString());
            }
        }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // setting a timeout
        stringReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Kept so onDestroy can cancel it. A cancelled Volley request calls neither listener.
        mInvoiceRequest = stringReq;
        // Adding String request to request queue
        AppController.getInstance().addToRequestQueue(stringReq, "Receipt_inv");

    }

    private void invoiceData(String respBillSale) {
        // Each row overwrites this value, so only the last row's narration is shown.
        String narration = "";

        // Cleared before parsing so a reload replaces the rows. After a failure, only the rows
        // parsed before the error remain.
        mSalesItemList.clear();

        try {
            // The body is decoded from Base64, then read as JSON. Bill_Details maps voucher ids to
            // row arrays, and getString returns nested JSON as text, so each level is re-parsed. A
            // missing key for this voucher id throws and lands in the catch.
            byte[] data = Base64.decode(respBillSale, Base64.DEFAULT);
            String decoInvDetail = new String(data);

            // Running sum of credit lines only. For example, rows Cr 1,000.00, Dr 400.00 and Cr
            // 250.50 give 1250.5, shown as the gross amount.
            double Amount = 0;

            JSONObject jsonParty = new JSONObject(decoInvDetail);
            String partyBillDetails = jsonParty.getString("Bill_Details");

            JSONObject jsonPartyObj = new JSONObject(partyBillDetails);
            String obj = jsonPartyObj.getString(billDetailVchid);

            JSONArray jsonArray = new JSONArray(obj);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String txtNames = jsonObject.getString("partyName");
                String txtBill = jsonObject.getString("invNo");
                String txtTallyBill = jsonObject.getString("bankName");
                String txtCrDr = jsonObject.getString("crdr");
                // Commas are removed before parsing, so "2,500.00" becomes 2500.0. A non-numeric
                // total throws and stops the loop.
                double txtAmt = Double.parseDouble(jsonObject.getString("billTotal").replace(",",""));
                narration = jsonObject.getString("narration");
                String txtYesNo = jsonObject.getString("Bills");

                // The match trims spaces and ignores case, so " cr" also counts. Any other value,
                // including Dr, is left out of the gross.
                if (txtCrDr.trim().equalsIgnoreCase("Cr")){
                    Amount += txtAmt;
                }

                // The first row's party name becomes partyName, which is what unlocks sharing.
                if (i == 0){
                    partyName = txtNames;
                }

                // The row index is the item's id. The Bills value is stored as the yes/no field
                // that onBillSelected checks.
                mSalesItemList.add(new BankInvoiceItem(i, txtNames, txtYesNo, txtBill, txtTallyBill, txtCrDr, txtAmt));
            }

            mSalesAdapter.notifyDataSetChanged();

            // For example, 1250.5 formats as 1,250.50, with the currency string and a space in
            // front.
            DecimalFormat formatter =  new DecimalFormat("#,##,##0.00");
            String fmtAmount = formatter.format(Amount);
            String txtGrosAmt = mContext.getResources().getString(R.string.Rs) + " " + fmtAmount;
            binding.includeReceiptInvoiceDetails.grossAmt.setText(txtGrosAmt);
            // The gross amount and narration are set only after every row parses. On failure they
            // keep their previous text.
            binding.includeReceiptInvoiceDetails.narration.setText(narration);

        } catch (Exception e) {
            e.printStackTrace();
            // Notifying here makes the cleared or partial list replace stale rows on screen.
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load invoice details", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        // Overlapping loads share one dialog, because show and the outside-touch rule run only
        // when it is not already up.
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

    @Override
    protected void onDestroy() {
        // Cancelling both requests stops either callback from touching views or dialogs after the
        // activity is gone. The dialog is dismissed before super.onDestroy so its window does not
        // outlive the activity.
        if (mInvoiceRequest != null) {
            mInvoiceRequest.cancel();
        }
        if (mRefRequest != null) {
            mRefRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBillSelected(BankInvoiceItem item) {
        // Uses this screen's voucher id, not a per-row id. It also replaces partyName with the
        // tapped row's name, which a later share then sends.
        String vchid = billDetailVchid;
        partyName = item.getTxtName();
        double drAmt = item.getTxtAmount();
        DecimalFormat formatter =  new DecimalFormat("#,##,##0.00");
        String fmtAmt = formatter.format(drAmt);
        String txtDrAmt = getResources().getString(R.string.Rs) + " " + fmtAmt;
        // billDate holds the row's Bills value. Only "Yes", ignoring case, opens
        // ReceiptNewRefActivity, passing that value and the invoice number; any other value shows
        // a toast.
        String billDate = item.getTxtYesNo();
        String bills = item.getTxtBill();
        if (billDate.equalsIgnoreCase("Yes")) {
            Activity.launchWithInvDet(mContext, ReceiptNewRefActivity.class,
                    partyName, vchid, txtDrAmt, billDate, bills);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else {
            Toast.makeText(mContext,"No bill details", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareClick(String salesInvoiceResponse) {
        // Replaces \ / : * ? " < > | in the intent's party name with underscores for the file
        // name, so "A/B:C" becomes "A_B_C.pdf".
        String link = Api.FILE_DOWNLD_PDF + txtPartyNameSale.replaceAll("[\\\\/:*?\"<>|]", "_") + ".pdf";
        // Passes the stored voucher response and the accounting-details response, along with the
        // party name, voucher id, sale-detail preference and a fixed title.
        DownloadReceiptInvoiceActivity.pdfFilePartyVouch(mContext, link,
                salesInvoice, txtPartyNameSale, billDetailVchid, mPreferences.getSaleDet(), salesInvoiceResponse, "Receipt Voucher");
    }

    private void getInvoiceRef() {
        // Only a parsed row or a tapped row sets partyName, so this blocks sharing until the
        // voucher has loaded.
        if (partyName == null) {
            Toast.makeText(mContext, "Invoice details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        String Com = "";
        String vchid = "";
        String name = "";
        try {
            // All three values are URL-encoded, and an encoding failure would leave them as empty
            // strings.
            Com = URLEncoder.encode(mPreferences.getSlctCompany(), "UTF-8");
            vchid = URLEncoder.encode(billDetailVchid, "UTF-8");
            name = URLEncoder.encode(partyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url_last = "/TallyAndroid/Master/ReceiptData/AccountingDeatails?comapany=" + Com + "&vchId=" + vchid + "&partyName=" + name + "&dbId=" + mPreferences.getCustId() + "";

        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + url_last;

        StringRequest stringReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The PDF helper is started from the response before the dialog is
                        // dismissed. On error only a toast is shown and no PDF is made.
                        shareClick(response);
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext,"No Internet Connection",Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error",error.toString());
            }
        }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // setting a timeout
        stringReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Kept so onDestroy can cancel a share lookup that is still in flight.
        mRefRequest = stringReq;
        // Adding String request to request queue
        AppController.getInstance().addToRequestQueue(stringReq, "Receipt_ref");

    }

}
