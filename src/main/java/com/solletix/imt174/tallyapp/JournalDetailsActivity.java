/*
 * Shows the bills recorded for one party. On creation it reads the party name and total from the
 * intent and fetches that party's bills over HTTP, using the saved date range. The Base64 JSON
 * reply is decoded into SalesDetailItem rows in a searchable RecyclerView. Tapping a row opens
 * JournalInvoiceActivity for that bill's voucher. The raw reply is kept in paymentBillData so the
 * share icon can build a PDF from it, and the pending request is held in mSalesRequest so
 * onDestroy can cancel it.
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.SalesDetailAdapter;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.FileGeneratorBillVouch;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityJournalDetailsBinding;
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

public class JournalDetailsActivity extends AppCompatActivity implements SalesDetailAdapter.SaleDetailAdapterListener, View.OnClickListener {

    private Context mContext;
    private MyPreferences mPreferences;
    private ProgressDialog mProgressDialog;
    private StringRequest mSalesRequest;
    private SalesDetailAdapter mSaleDetailAdapter;
    private List<SalesDetailItem> mSaleDetailItemList;
    private String companyName, txtTotAmtBillSale, paymentBillData;
    private ActivityJournalDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and blanks this window in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_journal_details);
        // A VmPolicy builder with no detect calls produces a policy that checks nothing, so this
        // replaces any VM policy set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Order matters here. initObjects must run first because getIntentData uses mPreferences
        // and starts a request that shows mProgressDialog. initToolbar must follow getIntentData
        // because it reads companyName.
        initObjects();
        getIntentData();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the queued Volley request stops its listeners from firing after the activity
        // is gone, so they cannot touch dead views.
        if (mSalesRequest != null) {
            mSalesRequest.cancel();
        }
        // Dismisses the dialog before destruction so its window is not leaked.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors adjust every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Typing and submitting both filter the adapter. Submitting also hides the keyboard and
        // returns true to mark the event handled.
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mSaleDetailAdapter.getFilter().filter(query);
                hideSoftKeyboard(JournalDetailsActivity.this, searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                mSaleDetailAdapter.getFilter().filter(query);
                return false;
            }
        });
        return true;
    }

    /**
     * Closes the soft keyboard using the window token of the given view, with no extra flags.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Must be called right after finish so the back animations replace the default transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The adapter wraps the same list that generateSalesBillDetail clears and refills, so a
     * notifyDataSetChanged call is enough to refresh it. The share icon is shown only when the
     * share preference is on.
     */
    private void initObjects() {
        mContext = JournalDetailsActivity.this;
        mProgressDialog = new ProgressDialog(mContext);
        mSaleDetailItemList = new ArrayList<>();
        mSaleDetailAdapter = new SalesDetailAdapter(this, mSaleDetailItemList, this);
        mPreferences = new MyPreferences(mContext);
        if (mPreferences.getShare()) {
            binding.includeJournalBill.imgShare.setVisibility(View.VISIBLE);
        } else binding.includeJournalBill.imgShare.setVisibility(View.GONE);
    }

    private void getIntentData() {
        companyName = getIntent().getStringExtra("party_name");
        txtTotAmtBillSale = getIntent().getStringExtra("amount_bill");
        // Only the from-date is checked. When it is null, both dates go out as empty strings.
        // Otherwise both saved dates are sent.
        if (mPreferences.getFromDate() == null) {
            getSalesDetailData("", "");
        } else getSalesDetailData(mPreferences.getFromDate(), mPreferences.getToDate());
    }

    private void initToolbar() {
        setSupportActionBar(binding.includeJournalBill.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(companyName.trim());
        binding.includeJournalBill.txtTotalAmtBill.setText(txtTotAmtBillSale);
    }

    private void initCallbacks() {
        binding.includeJournalBill.imgShare.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.includeJournalBill.recyclerViewBill.setHasFixedSize(true);
        binding.includeJournalBill.recyclerViewBill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includeJournalBill.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        binding.includeJournalBill.recyclerViewBill.setNestedScrollingEnabled(false);
    }

    /**
     * Company and party are URL-encoded, so a party of "A & B" becomes "A+%26+B". The dates and
     * the customer id are appended as they are. The reply goes to generateSalesBillDetail and is
     * also stored for sharing.
     */
    private void getSalesDetailData(String fromDate, String toDate) {
        showProgressDialog();
        String companyUrl = mPreferences.getSlctCompany();
        String encUrl = "", encUrl2 = "";
        try {
            encUrl = URLEncoder.encode(companyUrl, "UTF-8");
            encUrl2 = URLEncoder.encode(companyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "/TallyAndroid/Master/JournalData/SalesPatywiseBillDataBase?comapany=" + encUrl + "&prtyName=" + encUrl2 +
                "&fromDt=" + fromDate + "&toDt=" + toDate + "&dbId=" + mPreferences.getCustId();
        String cn = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + url;
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, cn,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String b64result) {
                        // The reply is stored even when parsing fails, so sharing can still use
                        // it.
                        generateSalesBillDetail(b64result);
                        paymentBillData = b64result;
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // A NoConnectionError gets its own message. Any other Volley error gets the
                // generic load-failure toast.
                if (error instanceof NoConnectionError)
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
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

        // Sets a 10000 ms timeout with one retry. The backoff multiplier of 1.0 keeps the retry at
        // 10 s, so a dead server fails after about 20 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // Keeps only the latest request, which is what onDestroy cancels.
        mSalesRequest = jsonObjectRequest;
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "Journal_bill");
    }

    /**
     * The reply is decoded from Base64 and read as JSON along the path party_bill_details, then
     * the key equal to companyName, then an array. Each element becomes one row, with its list
     * index as the id. If any step throws, rows added before the bad element stay, the adapter is
     * still refreshed, and a toast is shown.
     */
    private void generateSalesBillDetail(String response) {
        // Cleared first so a reload does not duplicate rows.
        mSaleDetailItemList.clear();
        String patyName, billDate, vchid;
        double saleBillAmt;
        int id;
        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            // The String constructor decodes with the platform default charset, which is UTF-8 on
            // Android.
            String decodedData = new String(data);
            final JSONObject jsonObjectOne = new JSONObject(decodedData);
            String party_bill_details = jsonObjectOne.getString("party_bill_details");
            final JSONObject jsonObjectTwo = new JSONObject(party_bill_details);
            String bill_details = jsonObjectTwo.getString(companyName);
            JSONArray billJsonArray = new JSONArray(bill_details);
            for (int i = 0; i < billJsonArray.length(); i++) {
                JSONObject billJsonObject = billJsonArray.getJSONObject(i);
                patyName = billJsonObject.getString("BillReference");
                billDate = billJsonObject.getString("BillDate");
                // Commas are removed before parsing, so "1,25,000.50" becomes 125000.5. A
                // non-numeric value throws and ends the loop through the catch.
                saleBillAmt = Double.parseDouble(billJsonObject.getString("BillAmt").replace(",", ""));
                vchid = billJsonObject.getString("VCHID");
                id = i;
                mSaleDetailItemList.add(new SalesDetailItem(id, patyName, billDate, saleBillAmt, vchid));
            }
            mSaleDetailAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            mSaleDetailAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The message is reset on every call, but show runs only when the dialog is hidden, so
     * repeated loads do not stack dialogs.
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

    /**
     * DecimalFormat applies only the last grouping size in "#,##,##0.00". For example, 125000.5
     * formats as "125,000.50", which is then prefixed with the Rs string resource and a space.
     */
    @Override
    public void onSaleBillSelected(SalesDetailItem salesDetailItem) {
        String vchid = salesDetailItem.getVchid();
        double getamount = salesDetailItem.getamount();
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String amount = formatter.format(getamount);
        amount = getResources().getString(R.string.Rs) + " " + amount;
        String billDate = salesDetailItem.getBillDate();
        String bill = salesDetailItem.getBill();
        com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, JournalInvoiceActivity.class, companyName, vchid, amount, billDate, bill);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onClick(View v) {
        // The share action needs the stored bill reply. Until the first load succeeds, it only
        // shows a toast.
        if (paymentBillData == null) {
            Toast.makeText(mContext, "Bill details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        // Strips the characters - + . / ^ : and , from the party name. For example, "A.B/C, Ltd"
        // becomes "ABC Ltd", giving the file "ABC Ltd.pdf" under Api.FILE plus "/IMatrix/".
        String findName = companyName.replaceAll("[\\-+./^:,]", "");
        String fname = findName + ".pdf";
        String file = Api.FILE + "/IMatrix/" + fname;
        FileGeneratorBillVouch.pdfFileBillVouch(mContext, file,
                companyName, mPreferences.getJourDet(), paymentBillData, txtTotAmtBillSale);
    }

}
