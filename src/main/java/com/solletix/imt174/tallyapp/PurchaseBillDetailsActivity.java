/*
 * Shows one purchase voucher's details: header fields come from the launching intent, and the
 * stock and accounting lines are fetched as Base64-encoded JSON from the server address held in
 * preferences. onCreate reads the voucher id and starts the invoice request. Its response fills
 * the stock list, then starts the accounting request and decides whether that list keeps its first
 * row. Both raw responses are kept in fields so the share button can hand them, with a third
 * response, to DownloadInvoiceActivity.pdfFilePartyVouch. The three requests are held in fields so
 * onDestroy can cancel any still in flight.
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
import com.solletix.imt174.tallyapp.databinding.ActivityPurchaseBillDetailsBinding;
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

public class PurchaseBillDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityPurchaseBillDetailsBinding binding;
    private ProgressDialog mProgressDialog;
    /**
     * Held only so onDestroy can cancel them; each is replaced whenever its request is sent again.
     */
    private StringRequest mInvoiceRequest, mAccRequest, mPdfRequest;
    private List<SalesBillInvoiceItem> mSalesItemList;
    private List<AccInvoiceItem> mAccItemList;
    private SalesBillInvoiceAdapter mSalesAdapter;
    private AccInvoiceAdapter mAccAdapter;
    private Context mContext;
    /**
     * billDetailVchid is both a query parameter and the key under which each response nests its
     * rows. salesInvoice and taxDet hold the raw Base64 bodies of the invoice and accounting
     * responses. They stay null until those arrive, so a share tapped earlier passes null for
     * them.
     */
    private String billDetailVchid, salesInvoice, taxDet;
    private MyPreferences mPreferences;
    private String txtPartyNameSale;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_bill_details);
        // The order matters: initObjects creates the preferences and adapters that initToolbar and
        // initRecyclerView use, and textViewData must set billDetailVchid before
        // getSalesIncoiceData encodes it.
        initObjects();
        initToolbar();
        textViewData();
        initRecyclerView();
        initCallbacks();
        getSalesIncoiceData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation for this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        this.finish();
        // Plays the reverse transition animation, so back and the toolbar's up button leave the
        // same way.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives here as android.R.id.home because initToolbar enables it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Only the share icon is registered with this listener, so every other id falls through
        // unhandled.
        switch (v.getId()) {
            case R.id.imgShare:
                getInvoiceAddress();
                break;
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

        // The share preference decides whether the share icon appears at all, so getInvoiceAddress
        // is reachable only when it is set.
        if (mPreferences.getShare()) {
            binding.includePurchaseBillDetails.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.includePurchaseBillDetails.imgShare.setVisibility(View.GONE);
        }
    }


    private void initToolbar() {
        setSupportActionBar(binding.includePurchaseBillDetails.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is built from the preference value, so a value of "Purchase" gives
            // "Purchase Invoice Details".
            getSupportActionBar().setTitle(mPreferences.getPurDet() + " Invoice Details");
        }
    }


    private void textViewData() {
        // These extras are shown as given; only vchid is used later, to build the requests and to
        // look up rows in the responses.
        billDetailVchid = getIntent().getStringExtra("vchid");
        txtPartyNameSale = getIntent().getStringExtra("party_name");
        binding.includePurchaseBillDetails.txtParty.setText(txtPartyNameSale);
        String bill_num = getIntent().getStringExtra("bill_num");
        binding.includePurchaseBillDetails.txtRef.setText(bill_num);
        String amount_bill_inv = getIntent().getStringExtra("amount_bill_inv");
        binding.includePurchaseBillDetails.grossAmt.setText(amount_bill_inv);
        String bill_date = getIntent().getStringExtra("bill_date");
        binding.includePurchaseBillDetails.txtDate.setText(bill_date);
    }


    private void initCallbacks() {
        binding.includePurchaseBillDetails.imgShare.setOnClickListener(this);
    }


    private void initRecyclerView() {
        binding.includePurchaseBillDetails.recyclerViewInv.setHasFixedSize(true);
        binding.includePurchaseBillDetails.recyclerViewInv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includePurchaseBillDetails.recyclerViewInv.setAdapter(mSalesAdapter);
        // With nested scrolling off, this list does not take part in a parent's nested scroll; the
        // accounting list below is set up the same way.
        binding.includePurchaseBillDetails.recyclerViewInv.setNestedScrollingEnabled(false);

        binding.includePurchaseBillDetails.recyclerViewAcc.setHasFixedSize(true);
        binding.includePurchaseBillDetails.recyclerViewAcc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includePurchaseBillDetails.recyclerViewAcc.setAdapter(mAccAdapter);
        binding.includePurchaseBillDetails.recyclerViewAcc.setNestedScrollingEnabled(false);
    }


    private void getSalesIncoiceData() {

        showProgressDialog();
        String UrlStr = "";
        String cmpyEnc = "";
        String vchIdEnc = "";

        String company = mPreferences.getSlctCompany();
        try {
            // Java guarantees UTF-8 support, so this catch does not fire in practice; encoding
            // keeps spaces and symbols in company names or ids from breaking the query.
            cmpyEnc = URLEncoder.encode(company, "UTF-8");
            vchIdEnc = URLEncoder.encode(billDetailVchid, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String Path = "/TallyAndroid/Master/PurchaseData/PurchasePatywiseBillInvoiceDataBase" +
                "?comapany=" + cmpyEnc +"&vchId=" + vchIdEnc+ "&dbId=" + mPreferences.getCustId();
        UrlStr = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + Path;
        StringRequest strReq = new StringRequest(Request.Method.GET,
                UrlStr,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is hidden before invoiceData, because invoiceData calls
                        // getPurchaseAccData, which shows the dialog again for the second request.
                        hideProgressDialog();
                        invoiceData(response);
                        // Stored after parsing, so salesInvoice is set even when invoiceData fails
                        // to parse the body.
                        salesInvoice = response;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // A NoConnectionError gets its own message; timeouts and server errors share the
                // other one.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Contact Brightleaf Systems", Toast.LENGTH_SHORT).show();
                }
                Log.d("Error", error.toString());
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
        // Each attempt times out after 10 seconds, and one retry is allowed.
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        mInvoiceRequest = strReq;
        AppController.getInstance().addToRequestQueue(strReq, "Pur_inv");
    }


    private void invoiceData(String response) {
        try {
            // The body is Base64 text; new String uses the platform default charset, which is
            // UTF-8 on Android.
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String json = new String(data);

            // Clearing first means a repeated response replaces the rows rather than appending to
            // them.
            mSalesItemList.clear();
            JSONObject jsonObj = new JSONObject(json);
            String Bill_Details = jsonObj.getString("Bill_Details");

            // An empty Bill_Details object prints as "{}". In that case the voucher has no stock
            // lines, so the stock section is hidden and every accounting row is requested (ALL
            // true). Otherwise accData skips the first accounting row.
            if (Bill_Details.equalsIgnoreCase("{}")) {
                getPurchaseAccData(true);
                binding.includePurchaseBillDetails.layoutStock.setVisibility(View.GONE);
            } else {
                binding.includePurchaseBillDetails.layoutStock.setVisibility(View.VISIBLE);
                getPurchaseAccData(false);

                JSONObject jsonObj1 = new JSONObject(Bill_Details);
                // Rows sit under the voucher id. If the key is absent, getString throws and the
                // catch below reports the failure, but the accounting request has already been
                // sent.
                String billDet = jsonObj1.getString(billDetailVchid);
                JSONArray array = new JSONArray(billDet);

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String stockItem = jsonObject.getString("StockItem");
                    // Thousands separators are stripped before parsing, so "1,234.50" becomes
                    // 1234.5. A missing or non-numeric Amount throws, which ends the loop; rows
                    // added before that stay in the list.
                    double amount = Double.parseDouble(jsonObject.getString("Amount").replace(",", ""));
                    String qty;
                    // Qty and Rate are optional and default to the text "0", so a row with neither
                    // still shows.
                    if (jsonObject.has("Qty")) {
                        qty = jsonObject.getString("Qty");
                    } else {
                        qty = "0";
                    }

                    String rate;
                    if (jsonObject.has("Rate")) {
                        rate = jsonObject.getString("Rate");
                    } else {
                        rate = "0";
                    }

                    String desc = jsonObject.getString("Description");
                    // An empty description is shown as "Nil". A missing Description key throws
                    // instead.
                    if (desc.equalsIgnoreCase("")) {
                        desc = "Nil";
                    }

                    // The item's id is its position in the response array, starting at 0.
                    mSalesItemList.add(new SalesBillInvoiceItem(i, stockItem, qty, rate, desc, amount));
                }
                mSalesAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            // Notifying here redraws whatever the list holds when parsing stopped: empty after the
            // clear, or the rows parsed so far.
            e.printStackTrace();
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load invoice details", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * ALL is true when the invoice had no stock lines; when false, accData drops the first
     * accounting row.
     */
    private void getPurchaseAccData(final boolean ALL) {
        showProgressDialog();
        String UrlStr = "";
        String cmpyEnc = "";
        String vchIdEnc = "";

        String company = mPreferences.getSlctCompany();
        try {
            cmpyEnc = URLEncoder.encode(company, "UTF-8");
            vchIdEnc = URLEncoder.encode(billDetailVchid, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String Path = "/TallyAndroid/Master/PurchaseData/AccountingDeatails" +
                "?comapany=" + cmpyEnc +"&vchId=" + vchIdEnc + "&dbId=" + mPreferences.getCustId();
        UrlStr = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + Path;
        StringRequest strReq = new StringRequest(Request.Method.GET,
                UrlStr,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The body is parsed before being stored and before the dialog is hidden,
                        // so the list fills while the dialog is still up.
                        accData(response, ALL);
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
                    Toast.makeText(mContext, "Contact Brightleaf Systems", Toast.LENGTH_SHORT).show();
                }
                Log.d("Error", error.toString());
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
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        mAccRequest = strReq;
        AppController.getInstance().addToRequestQueue(strReq, "Pur_acc");
    }


    /**
     * The response mirrors the invoice one: a Base64 JSON object whose Acc_Details holds an object
     * keyed by voucher id. Each array row gives the AccData label and the AccAmount value, and
     * commas are stripped before parsing, so "12,000.00" becomes 12000.0.
     */
    private void accData(String response, final boolean ALL) {
        final String name = "AccData";
        final String amount = "AccAmount";

        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String json = new String(data);

            mAccItemList.clear();
            JSONObject jsonObj = new JSONObject(json);
            String Acc_Details = jsonObj.getString("Acc_Details");

            JSONObject jsonObj1 = new JSONObject(Acc_Details);
            String accDet = jsonObj1.getString(billDetailVchid);

            JSONArray array = new JSONArray(accDet);
            for (int i = 0; i < array.length(); i++) {
                // With three rows and ALL false, only rows 1 and 2 are added; with ALL true, all
                // three are added.
                if (ALL || i != 0) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String accData = jsonObject.getString(name);
                    double accAmount = Double.parseDouble(jsonObject.getString(amount).replace(",", ""));
                    mAccItemList.add(new AccInvoiceItem(accData, accAmount));
                }
            }
            mAccAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            mAccAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load invoice details", Toast.LENGTH_LONG).show();
        }
    }


    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // Showing only when hidden lets the two chained requests call this in turn without
        // stacking dialogs; only the message is updated on a repeat call.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            // Outside touches do not close the dialog, but the back key still can, because the
            // dialog is not set uncancelable.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }


    private void hideProgressDialog() {
        // Guarded so the several callers that may run after the dialog is already gone can call it
        // freely.
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }


    @Override
    protected void onDestroy() {
        // Volley does not deliver responses for cancelled requests, so no callback runs against
        // this finished activity or its dialog.
        if (mInvoiceRequest != null) {
            mInvoiceRequest.cancel();
        }
        if (mAccRequest != null) {
            mAccRequest.cancel();
        }
        if (mPdfRequest != null) {
            mPdfRequest.cancel();
        }
        // Dismissing before super.onDestroy keeps the dialog from outliving its window.
        hideProgressDialog();
        super.onDestroy();
    }


    private void shareClick(String taxDet) {
        // Characters not allowed in file names are replaced, so a party named "A/B:C" gives the
        // prefix followed by "A_B_C.pdf".
        String pdfName = Api.FILE_DOWNLD_PDF + txtPartyNameSale.replaceAll("[\\\\/:*?\"<>|]", "_") + ".pdf";
        // The field this.taxDet carries the accounting response, while the parameter taxDet
        // carries the response from getInvoiceAddress. Both are passed, along with the invoice
        // response and the purchase label from preferences.
        DownloadInvoiceActivity.pdfFilePartyVouch(mContext, pdfName, salesInvoice, this.taxDet, txtPartyNameSale, billDetailVchid ,
                mPreferences.getPurDet(), taxDet);
    }


    private void getInvoiceAddress() {
        String UrlStr = "";
        String cmpyEnc = "";
        String vchIdEnc = "";
        String invoiceStr = "";

        // Reads the same vchid extra that textViewData stored in billDetailVchid.
        String vchId = getIntent().getStringExtra("vchid");
        String company = mPreferences.getSlctCompany();
        try {
            cmpyEnc = URLEncoder.encode(company, "UTF-8");
            vchIdEnc = URLEncoder.encode(vchId, "UTF-8");
            // The invNo parameter is the fixed word "Purchase" rather than a bill number.
            invoiceStr = URLEncoder.encode("Purchase", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String Path = "/TallyAndroid/Master/SalesData/invoicePDF" +
                "?comapany=" + cmpyEnc + "&vchId=" + vchIdEnc + "&invNo=" + invoiceStr + "&dbId=" + mPreferences.getCustId();
        // This endpoint sits under SalesData, unlike the two PurchaseData requests above, but uses
        // the same host, port and dbId.
        UrlStr = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + Path;
        StringRequest strReq = new StringRequest(Request.Method.GET,
                UrlStr,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw response body goes to shareClick unparsed; decoding it is left
                        // to DownloadInvoiceActivity.
                        shareClick(response);
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                }
                Toast.makeText(mContext, "Contact Brightleaf Systems", Toast.LENGTH_SHORT).show();
                Log.d("Error", error.toString());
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
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        mPdfRequest = strReq;
        AppController.getInstance().addToRequestQueue(strReq, "Sales_inv");
    }
}
