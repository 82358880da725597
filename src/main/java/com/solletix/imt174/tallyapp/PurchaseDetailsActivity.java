/*
 * Shows one party's purchase bills: it reads the party name and total from the launching intent
 * and fetches that party's bills over HTTP with Volley, using the company, dates, server address
 * and customer id saved in MyPreferences. The Base64 JSON response is parsed into the shared list
 * that the SalesDetailAdapter draws, and the toolbar search filters that adapter. Tapping a bill
 * opens PurchaseBillDetailsActivity for its voucher id. The share icon passes the raw response to
 * FileGeneratorBillVouch to build a PDF, so it works only after a response has arrived.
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
import com.solletix.imt174.tallyapp.databinding.ActivityPurchaseDetailsBinding;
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

/**
 * Acts as both the adapter's row-tap listener and the click listener for the share icon.
 */
public class PurchaseDetailsActivity extends AppCompatActivity implements SalesDetailAdapter.SaleDetailAdapterListener, View.OnClickListener {
    private Context mContext;
    /**
     * purchaseBillData stays null until the first successful response; onClick checks it before
     * building the PDF.
     */
    private String companyName, txtTotAmtBillPur, purchaseBillData;

    private List<SalesDetailItem> mSaleDetailItemList;
    private SalesDetailAdapter mSaleDetailAdapter;
    private ProgressDialog mProgressDialog;
    private StringRequest mStringRequest;
    private ActivityPurchaseDetailsBinding binding;
    private MyPreferences mPreferences;

    /**
     * The init calls must keep this order. initObjects creates the preferences, dialog, list and
     * adapter that getIntentData's request needs. getIntentData sets companyName, which
     * initToolbar reads. The request returns on a later callback, so the RecyclerView is attached
     * before the list is filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and keeps the window content out of the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_details);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        initObjects();
        getIntentData();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final MenuItem menuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Both callbacks run the adapter's filter on every edit. Only submit hides the keyboard,
        // and it returns true to mark the query as handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                mSaleDetailAdapter.getFilter().filter(query);
                hideSoftKeyboard(PurchaseDetailsActivity.this, searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                mSaleDetailAdapter.getFilter().filter(s);
                return false;
            }
        });
        return true;
    }

    /**
     * Passing 0 as flags hides the keyboard without any extra conditions; the view only supplies
     * the window token.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getApplicationWindowToken(), 0);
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

    private void initObjects() {
        mContext = PurchaseDetailsActivity.this;
        mProgressDialog = new ProgressDialog(mContext);
        mSaleDetailItemList = new ArrayList<>();
        mSaleDetailAdapter = new SalesDetailAdapter(this, mSaleDetailItemList, this);
        mPreferences = new MyPreferences(mContext);
        // The share icon is shown only when the saved share preference is on, so onClick can fire
        // only in that case.
        if (mPreferences.getShare()) {
            binding.includePurchaseBill.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.includePurchaseBill.imgShare.setVisibility(View.GONE);
        }
    }

    private void getIntentData() {
        companyName = getIntent().getStringExtra("party_name");
        txtTotAmtBillPur = getIntent().getStringExtra("amount_bill");

        // When no from-date is saved, both date parameters go out as empty strings instead of
        // reading the to-date.
        if (mPreferences.getFromDate() == null) {
            getPurchaseDetailData("", "");
        } else {
            getPurchaseDetailData(mPreferences.getFromDate(), mPreferences.getToDate());
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.includePurchaseBill.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(companyName.trim());
        binding.includePurchaseBill.txtTotalAmtBill.setText(txtTotAmtBillPur);
    }

    private void initCallbacks() {
        binding.includePurchaseBill.imgShare.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.includePurchaseBill.recyclerViewBill.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.includePurchaseBill.recyclerViewBill.setLayoutManager(mLayoutManager);
        binding.includePurchaseBill.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        binding.includePurchaseBill.recyclerViewBill.setNestedScrollingEnabled(false);
    }

    /**
     * The company and party names are URL-encoded because they can hold spaces or symbols; the
     * dates and customer id are appended as they are. For example, a party named "A & B" becomes
     * "A+%26+B". The URL is plain http built from the saved IP address and port.
     */
    private void getPurchaseDetailData(String fromDate, String toDate) {
        showProgressDialog();
        String partyWisePurBill = mPreferences.getSlctCompany();
        String partyName = "";
        try {
            partyWisePurBill = URLEncoder.encode(partyWisePurBill, "UTF-8");
            partyName = URLEncoder.encode(companyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String endPoint = "/TallyAndroid/Master/PurchaseData/PurchasePatywiseBillDataBase?comapany=" + partyWisePurBill + "&prtyName=" + partyName + "&fromDt=" + fromDate + "&toDt=" + toDate + "&dbId=" + mPreferences.getCustId();
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + endPoint;
        StringRequest strRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw response is kept even when parsing fails, because
                        // generatePurchaseBillDetail catches every exception itself. A later share
                        // then still gets this text.
                        generatePurchaseBillDetail(response);
                        purchaseBillData = response;
                        hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        // NoConnectionError gets its own message; timeouts and server errors share
                        // the generic one.
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_LONG).show();
                        }
                        Log.d("Error", error.toString());
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Sets a 10-second timeout per try and keeps Volley's default retry count and backoff
        // multiplier.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is kept so onDestroy can cancel it; a cancelled Volley request delivers
        // neither callback.
        mStringRequest = strRequest;
        AppController.getInstance().addToRequestQueue(strRequest, "Pur_bill");
    }

    /**
     * The response is Base64-decoded and parsed as JSON. The "party_bill_details" value is itself
     * a JSON string, and inside it the bills sit under a key equal to the party name. Each bill
     * becomes one SalesDetailItem, with its loop index as position.
     */
    private void generatePurchaseBillDetail(String response) {
        // The list is cleared first, so a failed parse leaves an empty list on screen rather than
        // stale rows.
        mSaleDetailItemList.clear();
        try {
            byte[] decoded = Base64.decode(response, Base64.DEFAULT);
            String s = new String(decoded);
            JSONObject mJsonObject = new JSONObject(s);
            String arrStock = mJsonObject.getString("party_bill_details");
            JSONObject jsonObject = new JSONObject(arrStock);
            String stockItm = jsonObject.getString(companyName);
            JSONArray jsonArray = new JSONArray(stockItm);
            for (int b = 0; b < jsonArray.length(); b++) {
                JSONObject mJSonOb = jsonArray.getJSONObject(b);
                String billNumber = mJSonOb.getString("BillReference");
                String BillDate = mJSonOb.getString("BillDate");
                String BillAmt = mJSonOb.getString("BillAmt");
                // Thousands separators are removed before parsing, so "1,234.50" becomes 1234.5. A
                // non-numeric amount throws, lands in the catch, and keeps only the rows added
                // before it.
                double amount = Double.parseDouble(BillAmt.replace(",", ""));
                String vchId = mJSonOb.getString("VCHID");
                mSaleDetailItemList.add(new SalesDetailItem(b, billNumber, BillDate, amount, vchId));
            }
            mSaleDetailAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            mSaleDetailAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // The isShowing check stops a second show call when loads overlap.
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
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * Formats the stored amount back with grouping and two decimals, so 1234.5 becomes "1,234.50",
     * and puts the currency string resource in front. It then passes the amount with the party,
     * voucher id, date and bill reference to the detail screen.
     */
    @Override
    public void onSaleBillSelected(SalesDetailItem mSalDetItem) {
        String vchid = mSalDetItem.getVchid();

        double amount = mSalDetItem.getamount();
        DecimalFormat df = new DecimalFormat("#,##,##0.00");
        String expAmt = df.format(amount);
        String cashAmt = getResources().getString(R.string.Rs) + " " + expAmt;
        String billDt = mSalDetItem.getBillDate();
        String bill = mSalDetItem.getBill();
        com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, PurchaseBillDetailsActivity.class, companyName, vchid, cashAmt, billDt, bill);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onClick(View v) {
        if (purchaseBillData == null) {
            Toast.makeText(mContext, "Bill details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        // The class removes hyphen, plus, dot, slash, caret, colon and comma from the party name
        // to build the file name. For example, "M/s. Ram-Traders" becomes "Ms RamTraders.pdf";
        // spaces are kept.
        String filterExpression = "[\\-+./^:,]";
        String endFile = companyName.replaceAll(filterExpression, "");

        String filePath = Api.FILE + "/IMatrix/" + endFile + ".pdf";
        FileGeneratorBillVouch.pdfFileBillVouch(mContext, filePath, companyName, mPreferences.getPurDet(), purchaseBillData, txtTotAmtBillPur);
    }
}
