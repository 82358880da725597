/*
 * Shows the details of one sales voucher. The header fields come from the launching Intent. A GET
 * to the configured host returns Base64-wrapped JSON whose stock lines fill one list, and parsing
 * that response starts a second GET for the accounting lines. Whether stock lines existed decides
 * whether the first accounting entry is dropped. Both raw responses are kept so the share button,
 * which fetches PDF data with a third request, can pass all three to
 * DownloadInvoiceActivity.pdfFilePartyVouch. onDestroy cancels the stored requests, and one shared
 * progress dialog covers the loads.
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
import com.solletix.imt174.tallyapp.databinding.ActivitySalesBillDetailsBinding;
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
 * Implements OnClickListener so clicks on the share icon reach onClick in this same class.
 */
public class SalesBillDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * billDetailVchid is both a query parameter and the key under which the server nests the line
     * arrays. taxDet and salesInvoice hold the raw Base64 accounting and stock responses, stay
     * null until each request succeeds, and go unchanged to the PDF builder on share.
     */
    private String billDetailVchid, taxDet, salesInvoice;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * reassigned; notifyDataSetChanged then redraws it.
     */
    private List<SalesBillInvoiceItem> mSalesItemList;
    private SalesBillInvoiceAdapter mSalesAdapter;
    private ActivitySalesBillDetailsBinding binding;
    /**
     * Shared by reference with mAccAdapter, in the same way as mSalesItemList.
     */
    private List<AccInvoiceItem> mAccItemList;
    private String txtPartyNameSale;
    private AccInvoiceAdapter mAccAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Each field keeps the latest request of its kind so onDestroy can cancel it if it is still
     * pending.
     */
    private StringRequest mInvoiceRequest, mAccRequest, mPdfRequest;
    private MyPreferences mPreferences;
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots of this screen and blanks it in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_bill_details);
        // Installs a VM policy built with no checks enabled, replacing whatever VM policy the
        // process had.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Order matters: initObjects must run first because the toolbar title and the network
        // request in textViewData read mPreferences and fill the adapters. Responses arrive later
        // on the main thread, after initRecyclerView has attached the adapters.
        initObjects();
        initToolbar();
        textViewData();
        initRecyclerView();
        initCallbacks();
    }

    /**
     * attaches the base context
     *
     * @param newBase New Base Context
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Routes view inflation for this activity through the ViewPump interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * what happens when the back button is pressed
     */
    @Override
    public void onBackPressed() {
        finish();
        // Applies the custom back transition to the finishing activity.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    /**
     * on selecting the back arrow
     *
     * @param item to be selected
     * @return whether the selection was handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * initializing all the objects here
     */
    private void initObjects() {
        mContext = this;
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new SalesBillInvoiceAdapter(this, mSalesItemList);
        mAccItemList = new ArrayList<>();
        mAccAdapter = new AccInvoiceAdapter(this, mAccItemList);
        mProgressDialog = new ProgressDialog(mContext);
        mPreferences = new MyPreferences(mContext);
        // When the preference is off, the icon is gone, so onClick never runs and no PDF request
        // is made.
        if (mPreferences.getShare()) {
            binding.includeSalesBillDetails.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.includeSalesBillDetails.imgShare.setVisibility(View.GONE);
        }
    }

    /**
     * initializing the toolbar here
     */
    private void initToolbar() {
        setSupportActionBar(binding.includeSalesBillDetails.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The prefix comes from preferences, e.g. a stored "Sales" gives "Sales Invoice
            // Details".
            getSupportActionBar().setTitle(mPreferences.getSaleDet() + " Invoice Details");
        }
    }

    /**
     * initializing the text views here like party name, invoice number, gross amount and date,
     * then loading the invoice data
     */
    private void textViewData() {
        // The caller must supply the "vchid" extra, because every URL and both JSON lookups depend
        // on it.
        billDetailVchid = getIntent().getStringExtra("vchid");
        txtPartyNameSale = getIntent().getStringExtra("party_name");
        binding.includeSalesBillDetails.txtParty.setText(txtPartyNameSale);
        String refNum = getIntent().getStringExtra("bill_num");
        binding.includeSalesBillDetails.txtRef.setText(refNum);
        String grossAmt = getIntent().getStringExtra("amount_bill_inv");
        binding.includeSalesBillDetails.grossAmt.setText(grossAmt);
        String billDate = getIntent().getStringExtra("bill_date");
        binding.includeSalesBillDetails.txtDate.setText(billDate);
        // Starts the load chain: stock request first, then the accounting request from its parser.
        getSalesIncoiceData();
    }

    /**
     * initiating the callbacks in here
     */
    private void initCallbacks() {
        binding.includeSalesBillDetails.imgShare.setOnClickListener(this);
    }

    /**
     * initializing the recycler view LayoutManager here
     */
    private void initRecyclerView() {
        // setNestedScrollingEnabled(false) on both lists keeps them from taking part in nested
        // scrolling, so they move with their scrolling parent.
        binding.includeSalesBillDetails.recyclerViewInv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.includeSalesBillDetails.recyclerViewInv.setLayoutManager(linearLayoutManager);
        binding.includeSalesBillDetails.recyclerViewInv.setAdapter(mSalesAdapter);
        binding.includeSalesBillDetails.recyclerViewInv.setNestedScrollingEnabled(false);

        binding.includeSalesBillDetails.recyclerViewAcc.setHasFixedSize(true);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.includeSalesBillDetails.recyclerViewAcc.setLayoutManager(linearLayout);
        binding.includeSalesBillDetails.recyclerViewAcc.setAdapter(mAccAdapter);
        binding.includeSalesBillDetails.recyclerViewAcc.setNestedScrollingEnabled(false);
    }

    /**
     * getting the invoice data here
     */
    private void getSalesIncoiceData() {
        showProgressDialog();
        // These defaults are only used if encoding throws, and Java always supports UTF-8.
        String encodedStr = "";
        String encodeVchid = "";
        String sUrl = "";
        try {
            encodedStr = URLEncoder.encode(mPreferences.getSlctCompany(), "UTF-8");
            encodeVchid = URLEncoder.encode(billDetailVchid, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Encoded values are safe as query parameters, e.g. a company "A & B" becomes "A+%26+B".
        sUrl = "/TallyAndroid/Master/SalesData/SalesPatywiseBillInvoiceDataBase?comapany=" + encodedStr
                + "&vchId=" + encodeVchid + "&dbId=" + mPreferences.getCustId();

        // Plain HTTP to the host and port held in preferences.
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + sUrl;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is hidden before parsing, and getSalesAccData shows it again when the
                // accounting request starts.
                hideProgressDialog();
                invoiceData(response);
                // Stored after parsing is attempted, so the raw response is kept even when parsing
                // failed.
                salesInvoice = response;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                }
                // This short toast appears for every error, after the connection toast when there
                // is one.
                Toast.makeText(mContext, "Contact Examplesoft", Toast.LENGTH_SHORT).show();
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // Sends a JSON Content-Type header, although the GET carries no body.
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        // 10-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mInvoiceRequest = stringRequest;
        // The tag lets the shared queue cancel this request by name.
        AppController.getInstance().addToRequestQueue(stringRequest, "Sales_inv");
    }

    /**
     * parsing the json string here and then storing it into the array lists, which will be then used to populate the recycler views
     *
     * @param response Base64-encoded json string
     */
    private void invoiceData(String response) {
        // Clearing first keeps a repeated load from duplicating rows.
        mSalesItemList.clear();
        try {
            // The server body is Base64 around the JSON.
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            // Decodes with the platform default charset, which is UTF-8 on Android.
            String text = new String(data);
            JSONObject jsonObject = new JSONObject(text);
            String text2 = jsonObject.getString("Bill_Details");
            // An empty "{}" means the voucher has no stock lines. The stock section is hidden, and
            // the accounting request is sent with acc=true so that no entry is skipped.
            if (text2.equalsIgnoreCase("{}")) {
                getSalesAccData(true);
                binding.includeSalesBillDetails.layoutStock.setVisibility(View.GONE);
            } else {
                binding.includeSalesBillDetails.layoutStock.setVisibility(View.VISIBLE);
                // The accounting request is queued before the stock rows are parsed. Its response
                // is handled later on the same main thread, so it cannot interleave with this
                // loop.
                getSalesAccData(false);
                JSONObject jsonObject1 = new JSONObject(text2);
                // Lines sit under the voucher id, e.g. {"Bill_Details":{"123":[...]}}. getString
                // returns the array as text, which is then parsed again as a JSONArray.
                String text3 = jsonObject1.getString(billDetailVchid);
                JSONArray jsonArray = new JSONArray(text3);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    String stock = jsonObject2.getString("StockItem");
                    // Thousands separators are stripped before parsing, e.g. "1,250.50" becomes
                    // 1250.5. A missing or non-numeric Amount throws and falls into the catch.
                    double amt = Double.parseDouble(jsonObject2.getString("Amount").replace(",", ""));
                    // Qty and Rate are optional and default to "0". StockItem and Description are
                    // required, so getString throws if either is missing.
                    String y = jsonObject2.has("Qty") ? jsonObject2.getString("Qty") : "0";
                    String price = jsonObject2.has("Rate") ? jsonObject2.getString("Rate") : "0";
                    String des = jsonObject2.getString("Description");
                    // An empty description is shown as "Nil".
                    if (des.equalsIgnoreCase("")) {
                        des = "Nil";
                    }
                    // The loop index is passed to the item as its position.
                    mSalesItemList.add(new SalesBillInvoiceItem(i, stock, y, price, des, amt));
                }
                mSalesAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load invoice details", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * getting the acc data here
     * using the boolean value because if there are stock items, then the first item is excluded
     */
    private void getSalesAccData(final boolean acc) {
        // Shows the dialog again because the invoice callback hid it before parsing.
        showProgressDialog();
        String encodedStr = "";
        String encodeVchid = "";
        String sUrl = "";
        try {
            encodedStr = URLEncoder.encode(mPreferences.getSlctCompany(), "UTF-8");
            encodeVchid = URLEncoder.encode(billDetailVchid, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sUrl = "/TallyAndroid/Master/SalesData/AccountingDeatails?comapany=" + encodedStr + "&vchId=" + encodeVchid
                + "&dbId=" + mPreferences.getCustId();

        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + sUrl;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response is parsed and stored before the dialog is hidden. The acc flag is
                // captured from the call that queued this request.
                accData(response, acc);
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
                    Toast.makeText(mContext, "Contact Examplesoft", Toast.LENGTH_SHORT).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mAccRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Sales_acc");


    }

    /**
     * parsing the json string here
     *
     * @param response Base64-encoded json string
     * @param acc      true if there are no stock items; when false the first item is excluded
     */
    private void accData(String response, final boolean acc) {
        // Cleared so that a repeated response replaces the rows instead of adding to them.
        mAccItemList.clear();
        try {
            // Same Base64-around-JSON format as the invoice response, with the array under
            // "Acc_Details" and then under the voucher id.
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String text = new String(data);
            JSONObject jsonObject = new JSONObject(text);
            String text2 = jsonObject.getString("Acc_Details");
            JSONObject jsonObject1 = new JSONObject(text2);
            String text3 = jsonObject1.getString(billDetailVchid);
            JSONArray jsonArray = new JSONArray(text3);
            for (int i = 0; i < jsonArray.length(); i++) {
                // skip the first acc item when stock items are present
                if (!acc && i == 0)
                    continue;
                // AccData and AccAmount are required. Commas are stripped from the amount, e.g.
                // "18,000" becomes 18000.0.
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                String accName = jsonObject2.getString("AccData");
                double accAmt = Double.parseDouble(jsonObject2.getString("AccAmount").replace(",", ""));
                mAccItemList.add(new AccInvoiceItem(accName, accAmt));
            }
            mAccAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            mAccAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load invoice details", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * display the progress dialog here
     */
    private void showProgressDialog() {
        // The message is set on every call, but show runs only when the dialog is hidden, so
        // repeated calls never stack dialogs.
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            // Blocks dismissal by tapping outside. The Back key can still cancel the dialog.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * hide the progress dialog here
     */
    private void hideProgressDialog() {
        // Guarded so that hiding an already hidden dialog does nothing.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A cancelled Volley request never delivers its callbacks, so no toast or list update runs
        // against the destroyed activity.
        if (mInvoiceRequest != null) {
            mInvoiceRequest.cancel();
        }
        if (mAccRequest != null) {
            mAccRequest.cancel();
        }
        if (mPdfRequest != null) {
            mPdfRequest.cancel();
        }
        // Dismissed before super.onDestroy so the dialog window is not left attached to a finished
        // activity.
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * the callback for when the share button is clicked here
     *
     * @param v the given view
     */
    @Override
    public void onClick(View v) {
        // Only the share icon is registered with this listener. Clicks on other views fall through
        // and do nothing.
        switch (v.getId()) {
            case R.id.imgShare:
                getInvoiceAddress();
                break;
        }
    }

    /**
     * sharing the sales invoice here
     *
     * @param pdfData the given invoice details
     */
    private void shareClick(String pdfData) {
        // The file name is built from the party name, with path separators and reserved
        // characters replaced.
        String FileUrl = Api.FILE_DOWNLD_PDF + txtPartyNameSale.replaceAll("[\\\\/:*?\"<>|]", "_") + ".pdf";
        // The party name is cleaned for use as a file name, e.g. "A/B Traders" gives "A_B
        // Traders.pdf" after Api.FILE_DOWNLD_PDF. salesInvoice and taxDet are still null if their
        // loads have not succeeded.
        DownloadInvoiceActivity.pdfFilePartyVouch(mContext, FileUrl, salesInvoice, taxDet, txtPartyNameSale, billDetailVchid, mPreferences.getSaleDet(), pdfData);
    }

    /**
     * reading the data corresponding to the share sales invoice here
     */
    private void getInvoiceAddress() {
        // Reads the same "vchid" extra that textViewData stored in billDetailVchid.
        String venID = getIntent().getStringExtra("vchid");
        String url = "";
        String encodeCmp = "";
        String encodeVen = "";
        String invoiceNoType = "";
        try {
            encodeCmp = URLEncoder.encode(mPreferences.getSlctCompany(), "UTF-8");
            encodeVen = URLEncoder.encode(venID, "UTF-8");
            // The invNo parameter is always the fixed value "Sales".
            invoiceNoType = URLEncoder.encode("Sales", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = "/TallyAndroid/Master/SalesData/invoicePDF?comapany=" + encodeCmp + "&vchId=" + encodeVen + "&invNo=" + invoiceNoType
                + "&dbId=" + mPreferences.getCustId();
        // Same host, port, company and dbId as the other two requests, with the invoicePDF path.
        String mUrl = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + url;
        StringRequest jsonArrayRequest = new StringRequest(Request.Method.GET, mUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The PDF data goes straight to shareClick, and the dialog is hidden afterwards.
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
                Toast.makeText(mContext, "Contact Examplesoft Labs", Toast.LENGTH_SHORT).show();
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Stored so onDestroy can cancel a share request that is still pending.
        mPdfRequest = jsonArrayRequest;
        // Queued with the same "Sales_inv" tag as the stock-details request.
        AppController.getInstance().addToRequestQueue(jsonArrayRequest, "Sales_inv");
    }
}
