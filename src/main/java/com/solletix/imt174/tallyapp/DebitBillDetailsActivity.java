/*
 * Shows one debit-note voucher in detail: header fields come from the launching intent, and the
 * stock item rows and accounting rows are fetched from a server whose host, port, company and
 * customer id are read from MyPreferences. onCreate prepares the views and then starts the invoice
 * request; its parsed response decides whether the stock section is shown, and it starts the
 * accounting request with a flag saying whether the voucher had stock rows. The raw invoice and
 * accounting responses are kept in salesInvoice and taxDet. When the share icon is tapped, a
 * PDF-data request runs, and all three raw responses go to
 * DownloadInvoiceActivity.pdfFilePartyVouch. Every request is stored in a field so that onDestroy
 * can cancel any that are still in flight.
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
import com.solletix.imt174.tallyapp.adapter.AccInvoiceAdapter;
import com.solletix.imt174.tallyapp.adapter.SalesBillInvoiceAdapter;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.DownloadInvoiceActivity;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityDebitBillDetailsBinding;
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
 * Implements View.OnClickListener only for the share icon, which is the one view that
 * initCallbacks registers.
 */
public class DebitBillDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityDebitBillDetailsBinding binding;
    private ProgressDialog mProgressDialog;
    /**
     * Each field holds only the latest request of its kind, so that onDestroy can cancel it.
     */
    private StringRequest mInvoiceRequest, mAccRequest, mPdfRequest;
    private SalesBillInvoiceAdapter mSalesAdapter;
    private AccInvoiceAdapter mAccAdapter;
    /**
     * The backing lists are shared with the adapters and are cleared and refilled in place, never
     * replaced, so each adapter keeps seeing the same list object.
     */
    private List<SalesBillInvoiceItem> mSalesItemList;
    private List<AccInvoiceItem> mAccItemList;
    private Context mContext;
    private MyPreferences mPreferences;
    /**
     * Voucher id taken from the vchid extra; it goes into both load URLs and is also the JSON key
     * that selects this voucher's rows in each response.
     */
    private String billDetailVchid;
    private String txtPartyNameSale;
    /**
     * Raw, still Base64-encoded response bodies kept for the share step; each stays null until its
     * request succeeds.
     */
    private String salesInvoice;
    private String taxDet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debit_bill_details);
        // A builder with no detect calls produces a VM policy that has no checks enabled, and it
        // replaces any VM policy set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Order matters: initObjects creates mPreferences and the adapters used by the later
        // steps, and textViewData must set billDetailVchid before getSalesIncoiceData builds its
        // URL.
        initObjects();
        initToolbar();
        textViewData();
        initRecyclerView();
        initCallbacks();
        getSalesIncoiceData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // The custom pair of animations replaces the default exit transition, so the back key and
        // the up arrow animate the same way.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The up arrow, enabled in initToolbar, reports android.R.id.home and is handled exactly
        // like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onClick(View v) {
        // A tap does not share right away; it first fetches the PDF data, and shareClick runs only
        // when that request succeeds.
        if (v.getId() == R.id.imgShare) {
            getInvoiceAddress();
        }
    }

    private void initObjects() {
        mContext = this;
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new SalesBillInvoiceAdapter(this, mSalesItemList);
        mAccItemList = new ArrayList<>();
        mAccAdapter = new AccInvoiceAdapter(this, mAccItemList);
        mProgressDialog = new ProgressDialog(mContext);
        mPreferences = new MyPreferences(mContext);
        // When getShare is false the icon is GONE, so no click can reach getInvoiceAddress.
        if (mPreferences.getShare()) {
            binding.includeDebitBillDetails.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.includeDebitBillDetails.imgShare.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.includeDebitBillDetails.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mPreferences.getDbtDet() + " Invoice Details");
        }
    }

    private void textViewData() {
        // All header values are strings from the starting activity and are shown as received; a
        // missing extra gives null, which TextView.setText shows as empty text.
        billDetailVchid = getIntent().getStringExtra("vchid");

        txtPartyNameSale = getIntent().getStringExtra("party_name");
        binding.includeDebitBillDetails.txtParty.setText(txtPartyNameSale);

        String billNum = getIntent().getStringExtra("bill_num");
        binding.includeDebitBillDetails.txtRef.setText(billNum);

        String amountBillInv = getIntent().getStringExtra("amount_bill_inv");
        binding.includeDebitBillDetails.grossAmt.setText(amountBillInv);

        String billDate = getIntent().getStringExtra("bill_date");
        binding.includeDebitBillDetails.txtDate.setText(billDate);
    }

    private void initCallbacks() {
        binding.includeDebitBillDetails.imgShare.setOnClickListener(this);
    }

    private void shareClick(String response) {
        // Path separators and reserved characters in the party name are replaced before it goes
        // into the file path.
        String pdfFileUrl = Api.FILE_DOWNLD_PDF + txtPartyNameSale.replaceAll("[\\\\/:*?\"<>|]", "_") + ".pdf";

        // salesInvoice or taxDet is still null here if its load has not succeeded yet.
        DownloadInvoiceActivity.pdfFilePartyVouch(mContext, pdfFileUrl, salesInvoice, taxDet, txtPartyNameSale, billDetailVchid, mPreferences.getDbtDet(), response);
    }

    private void initRecyclerView() {
        binding.includeDebitBillDetails.recyclerViewInv.setHasFixedSize(true);
        binding.includeDebitBillDetails.recyclerViewInv
                .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includeDebitBillDetails.recyclerViewInv.setAdapter(mSalesAdapter);
        // Nested scrolling is turned off on both lists so they do not scroll on their own inside
        // the surrounding layout.
        binding.includeDebitBillDetails.recyclerViewInv.setNestedScrollingEnabled(false);

        binding.includeDebitBillDetails.recyclerViewAcc.setHasFixedSize(true);
        binding.includeDebitBillDetails.recyclerViewAcc
                .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includeDebitBillDetails.recyclerViewAcc.setAdapter(mAccAdapter);
        binding.includeDebitBillDetails.recyclerViewAcc.setNestedScrollingEnabled(false);
    }

    private void getSalesIncoiceData() {
        // The dialog opened here is closed by either callback; the success path may reopen it at
        // once, because invoiceData calls getSalesAccData.
        showProgressDialog();
        String slctCompany = mPreferences.getSlctCompany();

        String encodeCompany = "";
        String encodeVchId = "";
        try {
            // Every Java platform must support UTF-8, so the catch only satisfies the checked
            // exception; if it ever ran, the empty defaults would go into the URL.
            encodeCompany = URLEncoder.encode(slctCompany, "UTF-8");
            encodeVchId = URLEncoder.encode(billDetailVchid, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Query keys are sent exactly as spelled here, comapany included, and dbId carries the
        // customer id from preferences.
        String urlSuffix = "/TallyAndroid/Master/DebitNote/SalesPatywiseBillInvoiceDataBase?comapany=" + encodeCompany +
                "&vchId=" + encodeVchId +
                "&dbId=" + mPreferences.getCustId();
        String path = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + urlSuffix;

        StringRequest request = new StringRequest(Request.Method.GET, path,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // salesInvoice is set after parsing, even when invoiceData fails, so a
                        // later share still passes whatever the server returned.
                        hideProgressDialog();
                        invoiceData(response);
                        salesInvoice = response;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load invoice details", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        // The initial timeout is 10 seconds, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        mInvoiceRequest = request;
        AppController.getInstance().addToRequestQueue(request, "Debit_inv");
    }

    private void invoiceData(String response) {
        // Clearing first stops old rows from staying on screen; if parsing fails part-way, the
        // rows added before the failure stay, and the catch still notifies the adapter.
        mSalesItemList.clear();
        try {
            // Both responses are Base64-encoded JSON.
            byte[] decodedBytes = Base64.decode(response, Base64.DEFAULT);
            // The decoded bytes are read with the platform default charset, which on Android is
            // UTF-8.
            String s = new String(decodedBytes);
            JSONObject jsonObject = new JSONObject(s);
            String sales_Details = jsonObject.getString("Bill_Details");

            // When Bill_Details is the literal text {}, the stock section is hidden and all
            // accounting rows are requested (isEmpty true). Otherwise the accounting request
            // starts before the stock rows are parsed, with isEmpty false.
            if (sales_Details.equalsIgnoreCase("{}")) {
                getSalesAccData(true);
                binding.includeDebitBillDetails.layoutStock.setVisibility(View.GONE);
            } else {
                binding.includeDebitBillDetails.layoutStock.setVisibility(View.VISIBLE);
                getSalesAccData(false);

                // Bill_Details is a JSON object keyed by voucher id, and its value is an array of
                // stock rows; if the key for this voucher is missing, getString throws and the
                // catch runs.
                JSONObject my_bills = new JSONObject(sales_Details);
                String billVchId = my_bills.getString(billDetailVchid);

                JSONArray billArray = new JSONArray(billVchId);

                for (int i = 0; i < billArray.length(); i++) {
                    JSONObject billObj = billArray.getJSONObject(i);
                    String stockItem = billObj.getString("StockItem");
                    String number = billObj.getString("Amount");
                    // Amounts arrive with thousands separators, so "1,250.50" becomes "1250.50"
                    // and parses to 1250.5. A row that still fails to parse ends the loop.
                    number = number.replace(",", "");

                    double stockAmount = Double.parseDouble(number);
                    // Qty and Rate are optional and default to the text 0, while StockItem, Amount
                    // and Description are required, and a missing one throws.
                    String stockQty = "";
                    if (billObj.has("Qty")) {
                        stockQty = billObj.getString("Qty");
                    } else {
                        stockQty = "0";
                    }

                    String rate = "";
                    if (billObj.has("Rate")) {
                        rate = billObj.getString("Rate");
                    } else {
                        rate = "0";
                    }

                    String desc = billObj.getString("Description");
                    // An empty description is shown as Nil.
                    if (desc.equalsIgnoreCase("")) {
                        desc = "Nil";
                    }
                    // The loop index i is passed as the item's first constructor argument.
                    mSalesItemList.add(new SalesBillInvoiceItem(i, stockItem, stockQty, rate, desc, stockAmount));
                }
                mSalesAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load invoice details", Toast.LENGTH_LONG).show();
        }
    }

    private void getSalesAccData(boolean isEmpty) {
        // If the dialog is already up, this only resets its message.
        showProgressDialog();
        String slctCompany = mPreferences.getSlctCompany();
        String encodeBillVchId = "";
        String encodeCompany = "";

        try {
            encodeBillVchId = URLEncoder.encode(billDetailVchid, "UTF-8");
            encodeCompany = URLEncoder.encode(slctCompany, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // fromDt and toDt are sent with empty values.
        String urlSuffix = "/TallyAndroid/Master/DebitNote/AccountingDeatails?comapany=" + encodeCompany +
                "&vchId=" + encodeBillVchId +
                "&fromDt=" +
                "&toDt=" +
                "&dbId=" + mPreferences.getCustId();
        String path = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + urlSuffix;

        StringRequest request = new StringRequest(Request.Method.GET, path,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // isEmpty is the captured argument, so the row-skip rule in accData
                        // follows the invoice response that started this request; taxDet is stored
                        // after parsing, whether or not parsing succeeded.
                        accData(response, isEmpty);
                        taxDet = response;
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load accounting details", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        mAccRequest = request;
        AppController.getInstance().addToRequestQueue(request, "Debit_acc");
    }

    private void accData(String response, boolean isEmpty) {
        // Cleared first, for the same reason as the stock list; rows added before a failure stay,
        // and the catch still notifies the adapter.
        mAccItemList.clear();
        try {
            byte[] decodedBytes = Base64.decode(response, Base64.DEFAULT);
            String s = new String(decodedBytes);
            JSONObject jsonObject = new JSONObject(s);
            String acc_details = jsonObject.getString("Acc_Details");

            // Acc_Details is keyed by voucher id in the same way as Bill_Details, and each array
            // element carries AccData and AccAmount.
            JSONObject acc_bill_details = new JSONObject(acc_details);
            String accValues = acc_bill_details.getString(billDetailVchid);
            JSONArray jsonArray = new JSONArray(accValues);
            // Example: with rows A, B and C, isEmpty true lists all three, while isEmpty false
            // lists only B and C.
            for (int i = 0; i < jsonArray.length(); i++) {
                if (isEmpty) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    String accdata = jsonObj.getString("AccData");

                    String number = jsonObj.getString("AccAmount");
                    number = number.replace(",", "");
                    // AccAmount loses its thousands separators before parsing, like Amount; a
                    // value that still fails to parse ends the loop and keeps the rows already
                    // added.
                    double accAmount = Double.parseDouble(number);
                    mAccItemList.add(new AccInvoiceItem(accdata, accAmount));
                } else {
                    // With stock items present, the first accounting row is skipped
                    if(i != 0) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        String accdata = jsonObj.getString("AccData");

                        String number = jsonObj.getString("AccAmount");
                        number = number.replace(",", "");
                        double accAmount = Double.parseDouble(number);
                        mAccItemList.add(new AccInvoiceItem(accdata, accAmount));
                    }
                }
            }
            mAccAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            mAccAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load accounting details", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            // Canceling on an outside touch is turned off, so a tap beside the dialog does not
            // dismiss it mid-load.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        // Does nothing when the dialog is not showing, so every callback can call it without
        // checking.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Volley does not deliver a response for a cancelled request, so no callback touches views
        // or shows a Toast after destruction; the dialog is dismissed before super.onDestroy.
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
        // Reads the vchid extra again instead of using billDetailVchid; both come from the same
        // intent value.
        String vchId = getIntent().getStringExtra("vchid");
        String slctCompany = mPreferences.getSlctCompany();
        String encodeCompany = "";
        String encodeVchId = "";
        String encodeInv = "";
        try {
            encodeCompany = URLEncoder.encode(slctCompany, "UTF-8");
            encodeVchId = URLEncoder.encode(vchId, "UTF-8");
            // invNo is sent as the fixed text DebitNote, not as a bill number.
            encodeInv = URLEncoder.encode("DebitNote", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String urlSuffix = "/TallyAndroid/Master/SalesData/invoicePDF?comapany=" + encodeCompany +
                "&vchId=" + encodeVchId +
                "&invNo=" + encodeInv +
                "&dbId=" + mPreferences.getCustId();
        String path = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + urlSuffix;
        // Unlike the two loads, this method does not show the progress dialog before sending.
        StringRequest request = new StringRequest(Request.Method.GET, path,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw PDF response goes to shareClick before the dialog is hidden.
                        shareClick(response);
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // With no connection both Toasts are queued, the connection message first; any
                // other error shows only the second message.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                }
                Toast.makeText(mContext, "Contact Sample Vendor", Toast.LENGTH_SHORT).show();
                Log.d("Error", error.toString());
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        mPdfRequest = request;
        AppController.getInstance().addToRequestQueue(request, "Sales_inv");
    }
}
