/*
 * Shows one credit note: header fields come from intent extras, and two chained GETs load its
 * stock lines and its accounting lines into two RecyclerViews. getSalesIncoiceData fetches
 * Bill_Details, and invoiceData checks whether any stock lines exist. Only after that does
 * invoiceData issue the accounting request through getSalesAccData, passing the result, which
 * decides whether the first accounting entry is shown. Both replies are Base64-wrapped JSON keyed
 * by the voucher id, and their raw text is cached in salesInvoice and taxDet. Tapping the share
 * icon asks the invoicePDF endpoint for a download id, then hands that id and the cached replies
 * to DownloadInvoiceActivity.pdfFilePartyVouch.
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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.AccInvoiceAdapter;
import com.solletix.imt174.tallyapp.adapter.SalesBillInvoiceAdapter;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.DownloadInvoiceActivity;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityCreditBillDetailsBinding;
import com.solletix.imt174.tallyapp.model.AccInvoiceItem;
import com.solletix.imt174.tallyapp.model.SalesBillInvoiceItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click listener; onClick routes by view id, and only the share icon is
 * registered.
 */
public class CreditBillDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    private ProgressDialog mProgressDialog;
    /**
     * One field per request kind, so onDestroy can cancel whichever of the three is still pending.
     */
    private StringRequest mInvoiceRequest, mAccRequest, mPdfRequest;
    private ActivityCreditBillDetailsBinding binding;
    private SalesBillInvoiceAdapter mSalesAdapter;
    private List<SalesBillInvoiceItem> mSalesItemList;
    private AccInvoiceAdapter mAccAdapter;
    private List<AccInvoiceItem> mAccItemList;
    private MyPreferences mPreferences;
    /**
     * salesInvoice and taxDet hold the raw Base64 reply bodies, stay null until their replies
     * arrive, and are passed unchanged to the PDF helper.
     */
    private String txtPartyNameSale, billDetailVchid, salesInvoice, taxDet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_bill_details);
        // A builder with nothing enabled produces a VM policy that detects nothing, and setting it
        // replaces the process-wide VM policy for all later code.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // initObjects runs first because initToolbar reads mPreferences for the title.
        // textViewData must fill billDetailVchid before getSalesIncoiceData builds its URL.
        initObjects();
        initToolbar();
        textViewData();
        initRecyclerView();
        initCallbacks();
        getSalesIncoiceData();
    }

    /*wrapping the context so ViewPump can intercept view inflation*/
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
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
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgShare) {
            getInvoiceAddress();
        }
    }

    private void initObjects() {
        mContext = CreditBillDetailsActivity.this;
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new SalesBillInvoiceAdapter(CreditBillDetailsActivity.this, mSalesItemList);
        mAccItemList = new ArrayList<>();
        mAccAdapter = new AccInvoiceAdapter(CreditBillDetailsActivity.this, mAccItemList);
        mProgressDialog = new ProgressDialog(mContext);
        mPreferences = new MyPreferences(mContext);

        // The share icon is hidden unless the stored share preference is true, and then onClick
        // never reaches getInvoiceAddress.
        binding.includeCreditBillDetails.imgShare.setVisibility(mPreferences.getShare() ? View.VISIBLE : View.GONE);
    }

    private void initToolbar() {
        setSupportActionBar(binding.includeCreditBillDetails.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mPreferences.getCrtDet() + " Invoice Details");
        }
    }

    private void shareClick(String downloadId) {
        // Each of \ / : * ? " < > | in the party name becomes an underscore, e.g. "A/B: Ltd" gives
        // "A_B_ Ltd.pdf" appended to Api.FILE_DOWNLD_PDF.
        String url = Api.FILE_DOWNLD_PDF + txtPartyNameSale.replaceAll("[\\\\/:*?\"<>|]", "_") + ".pdf";
        DownloadInvoiceActivity.pdfFilePartyVouch(CreditBillDetailsActivity.this, url, salesInvoice, taxDet, txtPartyNameSale, billDetailVchid, mPreferences.getCrtDet(), downloadId);
    }

    private void textViewData() {
        // vchid is both the query parameter and the key under which both replies store their
        // arrays.
        billDetailVchid = getIntent().getStringExtra("vchid");
        txtPartyNameSale = getIntent().getStringExtra("party_name");
        binding.includeCreditBillDetails.txtParty.setText(txtPartyNameSale);
        String billNum = getIntent().getStringExtra("bill_num");
        binding.includeCreditBillDetails.txtRef.setText(billNum);
        String amount = getIntent().getStringExtra("amount_bill_inv");
        binding.includeCreditBillDetails.grossAmt.setText(amount);
        String date = getIntent().getStringExtra("bill_date");
        binding.includeCreditBillDetails.txtDate.setText(date);
    }

    private void initCallbacks() {
        binding.includeCreditBillDetails.imgShare.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.includeCreditBillDetails.recyclerViewInv.setHasFixedSize(true);
        binding.includeCreditBillDetails.recyclerViewInv.setLayoutManager(new LinearLayoutManager(CreditBillDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
        binding.includeCreditBillDetails.recyclerViewInv.setAdapter(mSalesAdapter);
        binding.includeCreditBillDetails.recyclerViewInv.setNestedScrollingEnabled(false);

        // The second list is set up like the first; the two adapters keep separate item lists.
        binding.includeCreditBillDetails.recyclerViewAcc.setHasFixedSize(true);
        binding.includeCreditBillDetails.recyclerViewAcc.setLayoutManager(new LinearLayoutManager(CreditBillDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
        binding.includeCreditBillDetails.recyclerViewAcc.setAdapter(mAccAdapter);
        binding.includeCreditBillDetails.recyclerViewAcc.setNestedScrollingEnabled(false);
    }

    private void getSalesIncoiceData() {
        showProgressDialog();
        String companyName = "";
        String dbIdrs = "";
        try {
            // URLEncoder.encode rejects null, so the vchid extra must be present; the
            // UnsupportedEncodingException catch never fires for UTF-8.
            dbIdrs = URLEncoder.encode(billDetailVchid, "UTF-8");
            companyName = URLEncoder.encode(mPreferences.getSlctCompany(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // fromDt and toDt are sent empty, so the query is narrowed only by company, voucher id and
        // dbId.
        String salesBillInvoice = "/TallyAndroid/Master/CreditNoteData/SalesPatywiseBillInvoiceDataBase?" + "comapany=" + companyName + "&vchId=" + dbIdrs + "&fromDt=&toDt=&dbId=" + mPreferences.getCustId();
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + salesBillInvoice;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is hidden before invoiceData, because invoiceData calls
                        // getSalesAccData, which shows it again. Hiding afterwards would dismiss
                        // the dialog meant for the accounting request.
                        hideProgressDialog();
                        invoiceData(response);
                        // The raw body is kept even when parsing fails, so sharing later receives
                        // whatever the server sent.
                        salesInvoice = response;
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        if (error instanceof com.android.volley.NoConnectionError) {
                            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, "Unable to load invoice details", Toast.LENGTH_LONG).show();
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mInvoiceRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Credit_inv");
    }

    private void invoiceData(String response) {
        // Clearing first makes a reply replace the rows instead of appending to them.
        mSalesItemList.clear();
        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String text = new String(data);
            JSONObject jObj = new JSONObject(text);
            String billDetails = jObj.getString("Bill_Details");
            // getString returns the nested object as text, so "{}" means the note has no stock
            // lines. The stock section is then hidden, and getSalesAccData(true) keeps every
            // accounting entry.
            if (billDetails.equalsIgnoreCase("{}")) {
                getSalesAccData(true);
                binding.includeCreditBillDetails.layoutStock.setVisibility(View.GONE);
            } else {
                binding.includeCreditBillDetails.layoutStock.setVisibility(View.VISIBLE);
                // With stock lines present, getSalesAccData(false) drops the first accounting
                // entry.
                getSalesAccData(false);
                JSONObject jObjAssess = new JSONObject(jObj.getString("Bill_Details"));
                // A missing voucher-id key throws here and ends in the catch, after the accounting
                // request has already been queued.
                JSONArray jArrayAssess = new JSONArray(jObjAssess.getString(billDetailVchid));
                for (int i = 0; i < jArrayAssess.length(); i++) {
                    JSONObject jObj1 = jArrayAssess.getJSONObject(i);
                    String stockItem = jObj1.getString("StockItem");
                    // Commas are stripped before parsing, e.g. "12,500.00" becomes 12500.0.
                    double amount = Double.parseDouble(jObj1.getString("Amount").replace(",", ""));
                    // Qty and Rate are optional and shown as "0" when absent; StockItem, Amount
                    // and Description are required, and a missing one throws.
                    String qty = (jObj1.has("Qty") ? jObj1.getString("Qty") : "0");
                    String rate = (jObj1.has("Rate") ? jObj1.getString("Rate") : "0");
                    String description = jObj1.getString("Description");
                    // An empty description is shown as "Nil".
                    if (description.equalsIgnoreCase("")) {
                        description = "Nil";
                    }
                    mSalesItemList.add(new SalesBillInvoiceItem(i, stockItem, qty, rate, description, amount));
                }
                mSalesAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // The list is not cleared here, so rows parsed before the failing entry stay visible.
            e.printStackTrace();
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load invoice details", Toast.LENGTH_LONG).show();
        }
    }

    /*ACCOUNT API*/

    private void getSalesAccData(final boolean isSales) {
        // isSales is true only when the invoice reply had no stock lines; it is captured by the
        // listener and forwarded to accData.
        showProgressDialog();
        String companyName = "";
        String dbIdrs = "";
        try {
            dbIdrs = URLEncoder.encode(billDetailVchid, "UTF-8");
            companyName = URLEncoder.encode(mPreferences.getSlctCompany(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Same host, port and encoded parameters as the invoice request, but pointed at the
        // CreditNoteData AccountingDeatails endpoint.
        String salesBillInvoice = "/TallyAndroid/Master/CreditNoteData/AccountingDeatails?comapany=" + companyName + "&vchId=" + dbIdrs + "&dbId=" + mPreferences.getCustId();
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + salesBillInvoice;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The rows are parsed before the raw body is cached in taxDet, and the
                        // dialog is dismissed last.
                        accData(response, isSales);
                        taxDet = response;
                        hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        if (error instanceof com.android.volley.NoConnectionError) {
                            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, "Unable to load accounting details", Toast.LENGTH_LONG).show();
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mAccRequest = stringRequest;
        // The tag differs from the invoice request's, and the request is kept in mAccRequest for
        // cancellation in onDestroy.
        AppController.getInstance().addToRequestQueue(stringRequest, "Credit_acc");
    }

    private void accData(String response, boolean isSales) {
        // Clearing first keeps a repeated call from duplicating the accounting rows.
        mAccItemList.clear();
        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String text = new String(data);
            JSONObject jObj = new JSONObject(text);
            // Acc_Details is read as text and parsed again, which works whether the server nests
            // it as an object or as a JSON string.
            JSONObject jObjAssess = new JSONObject(jObj.getString("Acc_Details"));
            JSONArray jArrayAssess = new JSONArray(jObjAssess.getString(billDetailVchid));
            // E.g. with three entries and isSales false, only indices 1 and 2 are added, giving
            // two rows; with isSales true all three are added.
            for (int i = 0; i < jArrayAssess.length(); i++) {
                // the first entry is skipped unless isSales is set
                if (isSales || i != 0) {
                    JSONObject jObj1 = jArrayAssess.getJSONObject(i);
                    String accLedger = jObj1.getString("AccData");
                    // Commas are stripped before parsing, e.g. "1,180.00" becomes 1180.0; a
                    // missing AccData or AccAmount throws.
                    double accAmt = Double.parseDouble(jObj1.getString("AccAmount").replace(",", ""));
                    mAccItemList.add(new AccInvoiceItem(accLedger, accAmt));
                }
            }
            mAccAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Rows added before the failing entry remain, and the adapter is refreshed so they
            // still show.
            e.printStackTrace();
            mAccAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load accounting details", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // Because of this check, the chained invoice and accounting requests reuse one dialog
        // instead of stacking two.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        // The isShowing check lets every callback and onDestroy call this without knowing which
        // request showed the dialog.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Each pending request is cancelled, so no callback runs against a destroyed activity.
        if (mInvoiceRequest != null) {
            mInvoiceRequest.cancel();
        }
        if (mAccRequest != null) {
            mAccRequest.cancel();
        }
        if (mPdfRequest != null) {
            mPdfRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    private void getInvoiceAddress() {
        // Re-reads the vchid extra, the same value stored in billDetailVchid.
        String rawVchId = getIntent().getStringExtra("vchid");
        String companyName = "";
        String vchId = "";
        String drCrNm = "";
        try {
            companyName = URLEncoder.encode(mPreferences.getSlctCompany(), "UTF-8");
            vchId = URLEncoder.encode(rawVchId, "UTF-8");
            // The fixed text "CreditNote" is sent in the invNo parameter.
            drCrNm = URLEncoder.encode("CreditNote", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This uses the SalesData invoicePDF endpoint with the same company, voucher id and dbId
        // values as the other requests.
        String companyDetails = "/TallyAndroid/Master/SalesData/invoicePDF?comapany=" + companyName + "&vchId=" + vchId + "&invNo=" + drCrNm + "&dbId=" + mPreferences.getCustId();
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + companyDetails;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The whole response body is passed to shareClick as the download id. No
                        // dialog is shown for this request, so hiding it here only affects a
                        // dialog left over from the other requests.
                        shareClick(response);
                        hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        // A no-connection error shows its own toast first. The short toast after
                        // it appears for every failure, so a connection error shows two toasts.
                        if (error instanceof com.android.volley.NoConnectionError) {
                            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        Toast.makeText(mContext, "Contact Northwind Systems", Toast.LENGTH_SHORT).show();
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Kept in its own field so onDestroy can cancel it if it is still pending when the
        // activity closes.
        mPdfRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Sales_inv");
    }

}
