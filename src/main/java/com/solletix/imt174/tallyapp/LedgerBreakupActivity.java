/*
 * Shows the vouchers booked against one ledger party, fetched from a server whose address, port,
 * company, party and customer id come from MyPreferences. onCreate builds the adapter and views,
 * then getSalesDetailData sends a Volley GET. Its reply is kept raw in ledgerData and decoded by
 * generateSalesBillDetail into SalesDetailItem rows, written into the same list the adapter was
 * built on. mLoadingData marks a request in flight so that onResume does not close the progress
 * dialog too early. The search box filters the adapter, the share icon turns ledgerData into a
 * PDF, and tapping a row opens a detail screen chosen by voucher type.
 */
package com.solletix.imt174.tallyapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.LedgerBreakAdapter;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.FileGeneratorLedgerAccount;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityLedgerBreakupBinding;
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

public class LedgerBreakupActivity extends AppCompatActivity implements LedgerBreakAdapter.SaleDetailAdapterListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built once in initObjects over mSaleDetailItemList; search filtering and row taps both go
     * through it, and taps come back to onSaleBillSelected because this activity is passed as the
     * listener.
     */
    private LedgerBreakAdapter mSaleDetailAdapter;
    /**
     * The same list object the adapter holds; it is only cleared and refilled, never replaced, so
     * notifyDataSetChanged shows the new rows.
     */
    private List<SalesDetailItem> mSaleDetailItemList;
    private MyPreferences mPreferences;
    private Context mContext;
    private ProgressDialog mProgressDialog;
    /**
     * Last request queued, kept so onDestroy can cancel it; Volley delivers no callback for a
     * cancelled request, so no view is touched after the screen is gone.
     */
    private StringRequest mSalesRequest;
    private ActivityLedgerBreakupBinding binding;

    /**
     * Raw Base64 response of the last successful load, null until one arrives; the share button
     * refuses to build a PDF while it is null.
     */
    private String ledgerData;

    /**
     * True from the start of getSalesDetailData until either listener runs.
     */
    private boolean mLoadingData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ledger_breakup);

        // An empty builder enables no checks, so this replaces any VM policy set earlier in the
        // process with one that detects nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // initObjects must run first because the toolbar reads mPreferences and the callbacks and
        // RecyclerView use the adapter it creates; the load comes last since its listeners need
        // all of them.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();

        getSalesDetailData();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // Submitting and typing both re-run the adapter's filter over the loaded rows; only submit
        // also hides the keyboard and returns true to mark the event handled, while returning
        // false on change leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mSaleDetailAdapter.getFilter().filter(query);
                hideSoftKeyboard(LedgerBreakupActivity.this, searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mSaleDetailAdapter.getFilter().filter(newText);
                return false;
            }
        });

        return true;
    }

    /**
     * Closes the soft keyboard attached to the window that holds the given view.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load started in onCreate may still be running when the screen first resumes; the
        // dialog is closed here only when nothing is loading, so it stays up until the response
        // arrives.
        if (!mLoadingData) {
            hideProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling first means neither listener can later run against this finished screen.
        if (mSalesRequest != null) {
            mSalesRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Runs for both the back key and the toolbar's home button, which onOptionsItemSelected
        // routes here, so the stored ledger is cleared on either way out.
        mPreferences.clearLedger();
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pull-to-refresh reloads the list; the refresh spinner is stopped by generateSalesBillDetail
     * or the error listener, not here.
     */
    @Override
    public void onRefresh() {
        getSalesDetailData();
        mPreferences.clearDateInfo();
    }

    private void initObjects() {
        mContext = LedgerBreakupActivity.this;
        mProgressDialog = new ProgressDialog(mContext);
        mSaleDetailItemList = new ArrayList<>();
        mSaleDetailAdapter = new LedgerBreakAdapter(this, mSaleDetailItemList, this);
        mPreferences = new MyPreferences(mContext);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            String ledPartyName = mPreferences.getLedParty();
            getSupportActionBar().setTitle(ledPartyName);
        }
    }

    private void initCallbacks() {
        binding.refresh.setOnRefreshListener(this);
        binding.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ledgerData == null) {
                    Toast.makeText(mContext, "Bill details not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog();
                // The PDF is written one second later on the thread that created the Handler, here
                // the main thread, after the dialog is already shown; the generator gets the raw
                // encoded response rather than the parsed list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String fileName = mPreferences.getLedParty();
                        // Strips - + . / ^ : and commas from the party name before it becomes the
                        // file name; for example "A.B/C, Ltd" becomes "ABC Ltd".
                        String replace = fileName.replaceAll("[\\-+./^:,]", "");
                        String PdfOutputPath = Api.FILE + "/IMatrix/" + replace + ".pdf";
                        FileGeneratorLedgerAccount.pdfFileLdgAcc(mContext, PdfOutputPath, mPreferences.getLedParty(), ledgerData);
                    }
                }, 1000);

            }
        });
    }


    private void initRecyclerView() {
        binding.recyclerViewBill.setHasFixedSize(true);
        binding.recyclerViewBill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        binding.recyclerViewBill.setNestedScrollingEnabled(false);
    }

    /**
     * Sets the loading flag and shows the dialog before building the request, so onResume leaves
     * the dialog up until a listener clears the flag.
     */
    private void getSalesDetailData() {
        mLoadingData = true;
        showProgressDialog();

        String companyEnc = "";
        String prtyNameEnc = "";
        String company = mPreferences.getSlctCompany();
        String prtyName = mPreferences.getLedParty();
        // URLEncoder turns spaces into + and escapes reserved characters, so "Cash & Bank" becomes
        // "Cash+%26+Bank". A null company throws before either value is set and both stay empty; a
        // null party leaves only the party empty.
        try {
            companyEnc = URLEncoder.encode(company, "UTF-8");
            prtyNameEnc = URLEncoder.encode(prtyName, "UTF-8");
        } catch (UnsupportedEncodingException | NullPointerException e) {
            e.printStackTrace();
        }

        // Both date parameters are sent empty, and every value is read from preferences at call
        // time, so a refresh picks up any change to them.
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + "/TallyAndroid/Master/LedgersDataData/LedgerBreakUps?comapany=" + companyEnc + "&prtyName=" + prtyNameEnc + "&fromDt=&toDt=&dbId=" + mPreferences.getCustId();


        StringRequest sr = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw reply is saved before parsing, so sharing works even when
                        // parsing then fails.
                        ledgerData = response;
                        generateSalesBillDetail(response);
                        mLoadingData = false;
                        hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The list and ledgerData keep what the last successful load left; only
                        // the flag, dialog and refresh spinner are reset.
                        mLoadingData = false;
                        hideProgressDialog();
                        binding.refresh.setRefreshing(false);
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                        }

                        Log.d("Error", error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        // Each attempt waits up to 10000 ms; the retry count and backoff multiplier are Volley's
        // defaults.
        sr.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mSalesRequest = sr;
        AppController.getInstance().

                addToRequestQueue(sr, "Sales_tot");
    }

    /**
     * Decodes the Base64 body, reads the "Sales" value as text and, unless it equals "[]" ignoring
     * case, turns each element into a SalesDetailItem whose id is its position in the array.
     */
    private void generateSalesBillDetail(String salesDetailData) {
        // Cleared first so a refresh replaces rows instead of appending; if parsing fails part
        // way, the rows added before the failure stay and are shown.
        mSaleDetailItemList.clear();
        try {
            byte[] data = Base64.decode(salesDetailData, Base64.DEFAULT);
            // The no-argument String constructor uses the platform default charset, which is UTF-8
            // on Android.
            String json = new String(data);
            JSONObject jsonObject = new JSONObject(json);
            // getString returns the value's JSON text even when it holds an array, which is why it
            // can be compared with "[]" and then parsed again as a JSONArray.
            String SalesData = jsonObject.getString("Sales");
            if (!SalesData.equalsIgnoreCase("[]")) {
                binding.errorLayout.setVisibility(View.GONE);
                JSONArray salesArray = new JSONArray(SalesData);

                for (int i = 0; i < salesArray.length(); i++) {
                    JSONObject saleObject = salesArray.getJSONObject(i);
                    String billRef = saleObject.getString("BillReference");
                    String billDate = saleObject.getString("BillDate");
                    // Grouping commas are removed before parsing, so "1,25,000.50" becomes
                    // 125000.5; a missing field or an unparsable number jumps to the catch below.
                    String billAmount = saleObject.getString("BillAmt").replace(",", "");
                    double total = Double.parseDouble(billAmount);
                    String vchType = saleObject.getString("vchType");
                    String vchid = saleObject.getString("VCHID");
                    String partyName = saleObject.getString("partyName");
                    SalesDetailItem detailItem = new SalesDetailItem(i, partyName, billRef, billDate, total, vchid, vchType);
                    mSaleDetailItemList.add(detailItem);
                }
            } else {
                binding.errorLayout.setVisibility(View.VISIBLE);
            }

            mSaleDetailAdapter.notifyDataSetChanged();
            binding.refresh.setRefreshing(false);

        } catch (Exception e) {
            binding.errorLayout.setVisibility(View.VISIBLE);
            mSaleDetailAdapter.notifyDataSetChanged();
            binding.refresh.setRefreshing(false);
            e.printStackTrace();
        }
    }


    /**
     * The message is reset on every call, but show runs only when the dialog is not already
     * visible, so overlapping loads open a single dialog.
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

    @Override
    public void onSaleBillSelected(SalesDetailItem item) {
        String salesBillId = (item.getVchid());
        String clientName = item.getTxtName();
        double inVoice = (item.getamount());
        // DecimalFormat groups by the interval nearest the decimal point, so this pattern groups
        // by three: 1234567.5 is shown as "1,234,567.50", with the default HALF_EVEN rounding
        // applied to the cents.
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String anyPrice = formatter.format(inVoice);
        String rupees = getResources().getString(R.string.Rs);
        // The currency text from R.string.Rs and the formatted amount are joined by one space.
        String price = rupees + " " + anyPrice;
        String invoiceDate = item.getBillDate();
        String exchange = item.getBill();
        // The match is exact and case-sensitive, and a type matching none of the eight cases opens
        // nothing; every case passes the same five values and only the target screen differs.
        switch (item.getTxtVchType()) {
            case "Sales":
                com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, SalesBillDetailsActivity.class, clientName, salesBillId, price, invoiceDate, exchange);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case "Purchase":
                com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, PurchaseBillDetailsActivity.class, clientName, salesBillId, price, invoiceDate, exchange);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case "CreditNote":
                com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, CreditBillDetailsActivity.class, clientName, salesBillId, price, invoiceDate, exchange);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case "DebitNote":
                com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, DebitBillDetailsActivity.class, clientName, salesBillId, price, invoiceDate, exchange);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case "Payment":
                com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, PaymentInvoiceActivity.class, clientName, salesBillId, price, invoiceDate, exchange);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case "Receipt":
                com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, ReceiptInvoiceActivity.class, clientName, salesBillId, price, invoiceDate, exchange);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case "Contra":
                com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, ContraInvoiceActivity.class, clientName, salesBillId, price, invoiceDate, exchange);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case "Journal":
                com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, JournalInvoiceActivity.class, clientName, salesBillId, price, invoiceDate, exchange);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
        }

    }

}
