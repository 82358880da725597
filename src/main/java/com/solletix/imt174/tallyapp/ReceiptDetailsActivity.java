/*
 * Shows one party's bills for a receipt report and lets the user open a bill or share the list as
 * a PDF. onCreate reads the party name and total from the launching intent. It then requests that
 * party's bills from the server whose address, port, company and customer id come from
 * MyPreferences, using the saved date range when one is set. The Base64 response is decoded into
 * SalesDetailItem rows that back the adapter, and the raw response is kept for the share button.
 * The search view filters the adapter, a tapped bill opens ReceiptInvoiceActivity, and onDestroy
 * cancels a pending request.
 */
package com.solletix.imt174.tallyapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.SalesDetailAdapter;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.FileGeneratorBillVouch;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityReceiptDetailsBinding;
import com.solletix.imt174.tallyapp.model.SalesDetailItem;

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

public class ReceiptDetailsActivity extends AppCompatActivity implements SalesDetailAdapter.SaleDetailAdapterListener, View.OnClickListener {

    /**
     * Keys read from the decoded response: first the outer object, then each bill row's reference,
     * date, amount and voucher id.
     */
    private static final String TAG_PARTY_BILL_DETAIL = "party_bill_details";
    private static final String TAG_BILL_REFERENCE = "BillReference";
    private static final String TAG_BILL_DATE = "BillDate";
    private static final String TAG_BILL_AMOUNT = "BillAmt";
    private static final String TAG_VCHID = "VCHID";
    private ActivityReceiptDetailsBinding binding;
    /**
     * The adapter gets this same list instance in initObjects, so parsing fills it in place and
     * then notifies the adapter instead of replacing the list.
     */
    private List<SalesDetailItem> mSaleDetailItemList;
    private SalesDetailAdapter mSaleDetailAdapter;
    private String companyName;
    private String txtTotAmtBillSale;
    private ProgressDialog mProgressDialog;
    private StringRequest mStringRequest;
    private Context mContext;
    private MyPreferences mPreferences;
    /**
     * Raw Base64 response of the last successful load. It stays null until then, and onClick
     * refuses to share while it is null.
     */
    private String receiptBillDetails;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_details);
        // A VmPolicy built with no detections replaces any policy set earlier, so no VM policy
        // checks run for the process after this.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The order matters. initObjects creates the preferences and adapter that getIntentData
        // uses, and getIntentData sets companyName before initToolbar trims it for the title. The
        // request started in getIntentData answers later on the main thread, after the recycler
        // view already has its adapter.
        initObjects();
        getIntentData();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    //fun to set up the search box
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView)
                menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Lets the expanded search field span the whole toolbar instead of its default width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mSaleDetailAdapter.getFilter().filter(query);
                // Submitting also closes the keyboard. Returning true tells the SearchView the
                // submit was handled, so it does not run its default search action.
                hideSoftKeyboard(ReceiptDetailsActivity.this,searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mSaleDetailAdapter.getFilter().filter(query);
                // The filter has already been applied on this keystroke. Returning false leaves
                // the SearchView's default handling in place.
                return false;
            }
        });
        return true;
    }

    //fun to close Softkeyboard
    public static void hideSoftKeyboard(Activity activity, View view) {
        // The helper is static and needs a view attached to the window, here the search view, to
        // get the window token.
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition is called after finish so the back animation pair applies to
        // this activity's exit.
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

    private void initObjects() {
        mContext = this;
        mProgressDialog = new ProgressDialog(mContext);
        mSaleDetailItemList = new ArrayList<>();
        mSaleDetailAdapter = new SalesDetailAdapter(this, mSaleDetailItemList, this);
        mPreferences = new MyPreferences(mContext);
        // The share icon is shown only when the share preference is on. Otherwise it is GONE, so
        // it takes no space and cannot be clicked.
        if (mPreferences.getShare()){
            binding.includeReceiptBill.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.includeReceiptBill.imgShare.setVisibility(View.GONE);
        }
    }

    private void getIntentData() {
        companyName = getIntent().getStringExtra("party_name");
        txtTotAmtBillSale = getIntent().getStringExtra("amount_bill");
        // Only the from-date is checked. With none saved, both dates go out as empty strings;
        // otherwise the saved to-date is sent as returned.
        if (mPreferences.getFromDate() == null){
            getSalesDetailData("", "");
        } else {
            getSalesDetailData(mPreferences.getFromDate(),
                    mPreferences.getToDate());
        }

    }

    /**
     * initToolbar() : Used for initializing the toolbar, called from onCreate() of this class.
     */
    private void initToolbar() {
        setSupportActionBar(binding.includeReceiptBill.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // trim affects only the title. The untrimmed party name is still what goes into the
            // query and what is used as the response key.
            getSupportActionBar().setTitle(companyName.trim());
        }
        // The total arrives ready-formatted in the intent and is shown as is, not recomputed from
        // the loaded bills.
        binding.includeReceiptBill.txtTotalAmtBill.setText(txtTotAmtBillSale);
    }

    private void initCallbacks() {
        binding.includeReceiptBill.imgShare.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // setHasFixedSize means adapter changes do not resize the RecyclerView itself. Nested
        // scrolling is off so an enclosing scrolling parent handles the scroll.
        binding.includeReceiptBill.recyclerViewBill.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ReceiptDetailsActivity.this, RecyclerView.VERTICAL, false);
        binding.includeReceiptBill.recyclerViewBill.setLayoutManager(mLayoutManager);
        binding.includeReceiptBill.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        binding.includeReceiptBill.recyclerViewBill.setNestedScrollingEnabled(false);
    }


    private void getSalesDetailData(String startDate,
                                    String endDate) {
        showProgressDialog();
        // The company and party names are URL-encoded because they can hold spaces and symbols,
        // and they stay empty strings if encoding fails. The dates and customer id are
        // concatenated unencoded.
        String Comapany = mPreferences.getSlctCompany();
        String Com = "";
        String Nm = "";
        try {
            Com = URLEncoder.encode(Comapany, "UTF-8");
            Nm = URLEncoder.encode(companyName, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url_last = "/TallyAndroid/Master/ReceiptData/SalesPatywiseBillDataBase?comapany=" + Com + "&prtyName=" + Nm + "&fromDt=" + startDate + "&toDt=" + endDate + "&dbId=" + mPreferences.getCustId() + "";

        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + url_last;
        StringRequest stringReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Parsing runs before the raw response is stored, so receiptBillDetails is
                        // set even when parsing fails, and sharing then uses that text.
                        generateSalesBillDetail(response);
                        receiptBillDetails = response;
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed before the toast. NoConnectionError means no network was
                // reachable; any other failure, such as a timeout or server error, shows the
                // generic message.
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

        // Kept so onDestroy can cancel it. A cancelled Volley request delivers neither callback,
        // so no views are touched after the activity is gone.
        mStringRequest = stringReq;
        // Adding String request to request queue
        AppController.getInstance().addToRequestQueue(stringReq, "Receipt_bill");
    }

    private void generateSalesBillDetail(String respBillSale) {

        // Cleared first so a reload replaces rows instead of appending. On a parse failure the
        // list holds only the rows added before the error.
        mSaleDetailItemList.clear();

        try {
            // The body is Base64 text, and the decoded bytes are read with the platform default
            // charset. Each level is re-parsed because getString returns a nested object or array
            // as JSON text.
            byte[] data = Base64.decode(respBillSale, Base64.DEFAULT);
            String decoReceiptDetail = new String(data);

            JSONObject jsonParty = new JSONObject(decoReceiptDetail);
            String partyBillDetails = jsonParty.getString(TAG_PARTY_BILL_DETAIL);

            JSONObject jsonPartyObj = new JSONObject(partyBillDetails);
            // The lookup uses the exact party name from the intent. A name whose spacing or case
            // differs from the server's key throws and lands in the catch.
            String obj = jsonPartyObj.getString(companyName);

            JSONArray jsonArray = new JSONArray(obj);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String billReference = jsonObject.getString(TAG_BILL_REFERENCE);
                String billDate = jsonObject.getString(TAG_BILL_DATE);
                // Commas are stripped before parsing, so "1,25,000.50" becomes 125000.5. A
                // non-numeric amount throws and ends the loop.
                double billAmount = Double.parseDouble(jsonObject.getString(TAG_BILL_AMOUNT).replace(",",""));
                String vchid = jsonObject.getString(TAG_VCHID);

                // The row index becomes the item's id, so ids follow response order starting at 0.
                mSaleDetailItemList.add(new SalesDetailItem(i,billReference, billDate, billAmount, vchid));
            }
            mSaleDetailAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            // Notifying here too makes the RecyclerView show the cleared or partial list instead
            // of stale rows.
            mSaleDetailAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        // The message is set every time, but show and the outside-touch rule run only when the
        // dialog is not already up, so overlapping loads share one dialog.
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        // The isShowing guard lets both callbacks and onDestroy call this without a second
        // dismiss.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onSaleBillSelected(SalesDetailItem item) {

        String vchid = item.getVchid();
        double drAmt = item.getamount();
        // Uses two fixed decimals, so 12345.6 formats as 12,345.60; the currency string resource
        // and a space go in front.
        DecimalFormat formatter =  new DecimalFormat("#,##,##0.00");
        String fmtAmt = formatter.format(drAmt);
        String txtDrAmt = getResources().getString(R.string.Rs) + " " + fmtAmt;
        String billDate = item.getBillDate();
        String bill = item.getBill();
        // Opens the invoice screen for the tapped bill with the party name, voucher id, formatted
        // amount, date and bill reference. The forward animation pair follows the launch.
        com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, ReceiptInvoiceActivity.class,
                companyName, vchid, txtDrAmt, billDate, bill);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Generates the bill PDF for this party when the share icon is clicked.
     */
    @Override
    public void onClick(View v) {
        if (receiptBillDetails == null) {
            Toast.makeText(mContext, "Bill details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        // Builds the file name by removing - + . / ^ : and commas from the party name, so "A.B/C
        // Ltd" becomes "ABC Ltd".
        String newCompName = companyName.replaceAll("[\\-+./^:,]","");
        String link = Api.FILE + "/IMatrix/"+ newCompName +".pdf";
        // Hands the PDF generator the party name, the receipt-detail preference, the raw Base64
        // response and the total from the intent.
        FileGeneratorBillVouch.pdfFileBillVouch(mContext, link,
                companyName, mPreferences.getRecDet(), receiptBillDetails, txtTotAmtBillSale);
    }



}
