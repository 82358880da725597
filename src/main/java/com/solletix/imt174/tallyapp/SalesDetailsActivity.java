/*
 * Shows the sales bills of one party: it takes the party name and total from the launching intent,
 * fetches that party's bills from the configured server with Volley, and turns the Base64-wrapped
 * JSON reply into SalesDetailItem rows. The search box narrows those rows through the adapter's
 * filter. The raw reply is kept so the share icon can build a PDF from it, and tapping a row opens
 * SalesBillDetailsActivity with that bill's fields. onCreate must run initObjects before
 * getIntentData, because the request it starts uses the preferences, list and adapter created
 * there; onDestroy cancels the request and dismisses the dialog.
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.SalesDetailAdapter;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.FileGeneratorBillVouch;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivitySalesDetailsBinding;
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

public class SalesDetailsActivity extends AppCompatActivity implements SalesDetailAdapter.SaleDetailAdapterListener, View.OnClickListener {

    /**
     * Wraps mSaleDetailItemList; that list is cleared and refilled in place, so the adapter always
     * sees the current rows.
     */
    private SalesDetailAdapter mSaleDetailAdapter;
    private Context mContext;
    private List<SalesDetailItem> mSaleDetailItemList;
    private ActivitySalesDetailsBinding binding;
    private String companyName;
    /**
     * Raw Base64 reply from the last response; it stays null until a response arrives, and onClick
     * refuses to share while it is null.
     */
    private String salesBillData;
    private ProgressDialog mProgressDialog;
    /**
     * Held only so onDestroy can cancel the request still in flight.
     */
    private StringRequest mStringRequest;
    /**
     * Already formatted total from the intent, shown as is and passed unchanged to the PDF.
     */
    private String txtTotAmtBillSale;
    private MyPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots of this screen and blanks it in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_sales_details);
        // Installs a VM policy with no checks enabled, replacing any policy set earlier in the
        // process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The order matters: getIntentData needs mPreferences, and initToolbar needs the
        // companyName and total that getIntentData reads.
        initObjects();
        getIntentData();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newbase) {
        // Wraps the base context so view inflation passes through ViewPump's interceptors for this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newbase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // On submit it filters, hides the keyboard and returns true, marking the submit as
                // handled.
                mSaleDetailAdapter.getFilter().filter(query);
                hideSoftKeyboard(SalesDetailsActivity.this, searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Filters again on every keystroke, so the list narrows live while the user types.
                mSaleDetailAdapter.getFilter().filter(query);
                return false;
            }
        });
        return true;
    }


    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in,R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }
    }

    /*Method to initialize the basic objects here*/
    private void initObjects() {
        mContext = SalesDetailsActivity.this;
        mProgressDialog = new ProgressDialog(mContext);
        mSaleDetailItemList = new ArrayList<>();
        mSaleDetailAdapter = new SalesDetailAdapter(SalesDetailsActivity.this, mSaleDetailItemList, SalesDetailsActivity.this);
        mPreferences = new MyPreferences(mContext);
        // The share icon appears only when the stored share preference is on.
        if (mPreferences.getShare()) {
            binding.includeSalesBill.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.includeSalesBill.imgShare.setVisibility(View.GONE);
        }
    }

    /*Method to get Intent Data*/
    private void getIntentData() {
        companyName = getIntent().getStringExtra("party_name");
        // getSalesDetailData reads the party name back from preferences, not from this field, so
        // this write must come before the request.
        mPreferences.setLedCmp(companyName);
        txtTotAmtBillSale = getIntent().getStringExtra("amount_bill");
        // With no saved start date, both date parameters are sent as empty strings.
        if (mPreferences.getFromDate() == null) {
            getSalesDetailData("", "");
        } else {
            getSalesDetailData(mPreferences.getFromDate(), mPreferences.getToDate());//Server Call
        }
    }

    /*Method to setup the toolbar here*/
    private void initToolbar() {
        setSupportActionBar(binding.includeSalesBill.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(companyName.trim());
        }
        binding.includeSalesBill.txtTotalAmtBill.setText(txtTotAmtBillSale);
    }

    /*Implement Your Callback Here*/
    private void initCallbacks() {
        binding.includeSalesBill.imgShare.setOnClickListener(this);
    }

    /*Method to setup the Recyclerview Here*/
    private void initRecyclerView() {
        binding.includeSalesBill.recyclerViewBill.setHasFixedSize(true);
        binding.includeSalesBill.recyclerViewBill.setLayoutManager(new LinearLayoutManager(SalesDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
        binding.includeSalesBill.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        binding.includeSalesBill.recyclerViewBill.setNestedScrollingEnabled(false);
    }

    /*Method to get the Sales Details from the server here*/
    private void getSalesDetailData(String fromDate, String toDate) {
        showProgressDialog();
        String enCompany = "", enPartyName = "";
        String company = (mPreferences.getSlctCompany());
        String partyName = (mPreferences.getLedCmp());
        try {
            // Company and party names are URL-encoded because they can hold spaces or '&'; for
            // example "A & B" becomes "A+%26+B". UTF-8 is always supported, so in practice the
            // catch does not run.
            enCompany = URLEncoder.encode(company, "UTF-8");//Encode URL
            enPartyName = URLEncoder.encode(partyName, "UTF-8");//Encode URL
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String mUrl = "/TallyAndroid/Master/SalesData/SalesPatywiseBillDataBase?comapany=" + enCompany + "&prtyName=" + enPartyName + "&fromDt=" + fromDate + "&toDt=" + toDate + "&dbId=" + mPreferences.getCustId();
        // The host and port come from the saved settings, and the query dates are appended without
        // encoding.
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + mUrl;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply is parsed first and then stored. A reply that fails to parse is still
                // kept, because generateSalesBillDetail handles its own errors.
                generateSalesBillDetail(response);
                salesBillData = response;
                hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // A missing network gets its own message; every other failure shows the generic
                // load error.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_LONG).show();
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
        // A 10-second socket timeout with one retry, after which the error listener runs.
        int socketTimeout = 10000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(policy);
        mStringRequest = request;
        // The request is queued under the tag "Sales_bill" in the app-wide queue.
        AppController.getInstance().addToRequestQueue(request, "Sales_bill");

    }

    /*Method to generate the Sales Detail from the server here*/
    private void generateSalesBillDetail(String content) {
        // The list is cleared first, so a failed parse never leaves the previous party's rows
        // behind.
        mSaleDetailItemList.clear();
        try {
            // The reply is Base64 text. Its decoded JSON holds "party_bill_details" as a string,
            // which in turn holds an object keyed by the untrimmed party name; that key's string
            // value is the array of bills.
            byte[] bytes = Base64.decode(content, Base64.DEFAULT);
            String strData = new String(bytes);
            JSONObject jsonObject1 = new JSONObject(strData);
            String partyBillDetails = jsonObject1.getString("party_bill_details");
            JSONObject jsonObject2 = new JSONObject(partyBillDetails);
            String getcompany = jsonObject2.getString(companyName);
            JSONArray companyArr = new JSONArray(getcompany);
            for (int i = 0; i < companyArr.length(); i++) {
                JSONObject jsonObject = companyArr.getJSONObject(i);
                String enBillReference = jsonObject.getString("BillReference");
                String billDate = jsonObject.getString("BillDate");
                String enAmount = jsonObject.getString("BillAmt");
                // Grouping commas are removed before parsing, so "1,25,000.50" becomes 125000.5.
                // If an entry fails to parse, the catch still shows the rows added before it.
                enAmount = enAmount.replace(",", "");
                double amount = Double.parseDouble(enAmount);
                String vchId = jsonObject.getString("VCHID");
                // The item id is the bill's position in the server array.
                mSaleDetailItemList.add(new SalesDetailItem(i, enBillReference, billDate, amount, vchId));
            }
            mSaleDetailAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            // Notifies even on failure, so the list shows whatever was added before the error.
            mSaleDetailAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_LONG).show();
        }

    }

    /*Method to display the Progress dialog*/
    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // Showing only when the dialog is not already visible keeps repeated calls from stacking
        // dialogs.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /*Method to cancel the Progress dialog*/
    private void hideProgressDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (mStringRequest != null) {
            // Cancelling stops Volley from delivering the response or error to this destroyed
            // activity.
            mStringRequest.cancel();
        }
        // The dialog is dismissed before destruction so its window does not outlive the activity.
        hideProgressDialog();
        super.onDestroy();
    }

    /*Method to hide the keypad when user clicks on search button*/
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the window token of the given view.
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onSaleBillSelected(SalesDetailItem item) {
        String voucherNumber = item.getVchid();
        double amount = item.getamount();
        // DecimalFormat uses only the last grouping size in the pattern, so 125000.5 is shown as
        // "125,000.50".
        DecimalFormat decimalFormat = new DecimalFormat("#,##,##0.00");
        String format = decimalFormat.format(amount);
        String amountTxt = getResources().getString(R.string.Rs) + " " + format;
        String date = item.getBillDate();
        String billReference = item.getBill();
        // Passes the party name, voucher id, formatted amount, date and bill reference to
        // SalesBillDetailsActivity.
        com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, SalesBillDetailsActivity.class, companyName, voucherNumber, amountTxt, date, billReference);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

    }

    @Override
    public void onClick(View v) {
        if (salesBillData == null) {
            Toast.makeText(mContext, "Bill details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        //Generate the bill PDF
        String replaceCompanyName = companyName.replaceAll("[\\-+./^:,]", "");
        String fileDest = Api.FILE + "/IMatrix/" + replaceCompanyName + ".pdf";
        // The PDF is built from the stored raw reply, the saved sale-detail preference and the
        // total from the intent.
        FileGeneratorBillVouch.pdfFileBillVouch(mContext, fileDest, companyName, mPreferences.getSaleDet(), salesBillData, txtTotAmtBillSale);
    }
}
