/*
 * Shows the bills of one party, fetched from a server whose address is stored in preferences, and
 * lets the user search them, open one, or share them as a PDF. onCreate sets up shared objects,
 * reads the party name and total from the intent, and starts a GET request at once. The response
 * is kept as the raw string and also decoded into the item list the adapter shows. The adapter's
 * filter is driven by the search box and calls back onSaleBillSelected, while the share icon works
 * only after a response has been stored.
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
import com.solletix.imt174.tallyapp.databinding.ActivityCreditDetailsBinding;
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

public class CreditDetailsActivity extends AppCompatActivity implements SalesDetailAdapter.SaleDetailAdapterListener, View.OnClickListener {
    private ActivityCreditDetailsBinding binding;
    private Context mContext;

    /**
     * Filled in place by generateSalesBillDetail, which then notifies the adapter that was given
     * this same list in initObjects.
     */
    private List<SalesDetailItem> mSaleDetailItemList;

    private SalesDetailAdapter mSaleDetailAdapter;

    private String txtPartyName;
    private String txtTotAmtBillSale;
    /**
     * Raw Base64 response body; it stays null until the first successful response, and onClick
     * refuses to share while it is null.
     */
    private String creditBillData;
    private ProgressDialog mProgressDialog;
    /**
     * Latest request, kept so onDestroy can cancel it.
     */
    private StringRequest mStringRequest;
    private MyPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window's bill data out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_details);

        // A builder with nothing enabled installs a VM policy with no detections or penalties,
        // replacing any policy set earlier.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Order matters: getIntentData uses mPreferences and mProgressDialog from initObjects, and
        // initToolbar needs txtPartyName from getIntentData. The response arrives asynchronously,
        // so the adapter is attached to the RecyclerView before it can be filled.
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

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) menuItem.getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Filtering runs on every keystroke and again on submit; submit also hides the keyboard
        // and consumes the event, while the change handler returns false so the SearchView keeps
        // its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() { @Override
            public boolean onQueryTextSubmit(String query) {
                mSaleDetailAdapter.getFilter().filter(query);
                hideSoftKeyboard(CreditDetailsActivity.this, searchView);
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
     * Hides the soft keyboard attached to the given view's window.
     */
    public static void hideSoftKeyboard(Activity context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // A flags value of 0 hides the keyboard with no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so the reverse transition animation replaces the default one.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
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
        // The share icon is shown or hidden according to a stored preference.
        if (mPreferences.getShare()) {
            binding.includeCreditBill.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.includeCreditBill.imgShare.setVisibility(View.GONE);
        }
    }

    private void getIntentData() {
        txtPartyName = getIntent().getStringExtra("party_name");
        txtTotAmtBillSale = getIntent().getStringExtra("amount_bill");
        // With no stored from date, both dates are sent empty. The to date is only read when a
        // from date exists.
        if (mPreferences.getFromDate() == null) {
            getSalesDetailData("", "");
        } else {
            getSalesDetailData(mPreferences.getFromDate(), mPreferences.getToDate());
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.includeCreditBill.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The intent must carry party_name. The same string is also sent in the URL and used
            // as the JSON key when parsing.
            getSupportActionBar().setTitle(txtPartyName.trim());
        }
        binding.includeCreditBill.txtTotalAmtBill.setText(txtTotAmtBillSale);
    }

    private void initCallbacks() {
        binding.includeCreditBill.imgShare.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.includeCreditBill.recyclerViewBill.setHasFixedSize(true);
        binding.includeCreditBill.recyclerViewBill.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.includeCreditBill.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        binding.includeCreditBill.recyclerViewBill.setNestedScrollingEnabled(false);
    }

    private void getSalesDetailData(String fromDate, String toDate) {
        showProgressDialog();
        String comapny = mPreferences.getSlctCompany();
        String comp_name_down = "";
        String txtPartyNameDown = "";
        // If encoding failed, both values would stay empty strings. UTF-8 is always available, so
        // the catch is not expected to run.
        try {
            comp_name_down = URLEncoder.encode(comapny, "UTF-8");
            txtPartyNameDown = URLEncoder.encode(txtPartyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Company and party are URL-encoded, for example "A & B" becomes "A+%26+B", but the dates
        // are appended as they are.
        String url = "/TallyAndroid/Master/CreditNoteData/SalesPatywiseBillDataBase?"
                + "comapany=" + comp_name_down
                + "&prtyName=" + txtPartyNameDown
                + "&fromDt=" + fromDate
                + "&toDt=" + toDate
                + "&dbId=" + mPreferences.getCustId();
        String completeUrl = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() +
                url;

        // Volley delivers both listeners on the main thread. The raw response is stored even if
        // parsing fails, so sharing is still enabled after a parse error.
        StringRequest strReq = new StringRequest(Request.Method.GET, completeUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                generateSalesBillDetail(response);
                creditBillData = response;
                hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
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
                // A JSON Content-Type header is sent even though this GET has no body.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // Initial timeout is 10 s with one retry. With backoff multiplier 1, Volley adds 10000 × 1
        // to the timeout, so the retry waits 20 s.
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        mStringRequest = strReq;
        AppController.getInstance().addToRequestQueue(strReq, "Credit_bill");
    }

    private void generateSalesBillDetail(String data) {
        // Cleared first so that a failed parse never leaves bills from an earlier response.
        mSaleDetailItemList.clear();
        try {
            // The body is Base64 of a JSON object. Its party_bill_details field is itself a JSON
            // string of an object keyed by party name, whose value is a JSON array string of
            // bills.
            byte[] decodedBytes = Base64.decode(data, Base64.DEFAULT);
            // Decoded with the platform default charset.
            String json = new String(decodedBytes);
            JSONObject ob = new JSONObject(json);
            String party_bill_details = ob.getString("party_bill_details");
            JSONObject jsonObject = new JSONObject(party_bill_details);
            String text = jsonObject.getString(txtPartyName);
            JSONArray jsonArray = new JSONArray(text);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String billRefer = obj.getString("BillReference");
                String billDate = obj.getString("BillDate");
                // Thousands separators are stripped before parsing, so "1,23,456.50" becomes
                // 123456.5.
                double billAmt = Double.parseDouble(obj.getString("BillAmt").replace(",", ""));
                String vchid = obj.getString("VCHID");
                // The loop index i becomes the item's id.
                mSaleDetailItemList.add(new SalesDetailItem(i, billRefer, billDate, billAmt, vchid));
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
        // The message is updated every time, but show is only called when the dialog is not
        // already visible.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops Volley from delivering the listeners after the activity is gone, and
        // the dialog is dismissed before its window is destroyed.
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onSaleBillSelected(SalesDetailItem salesDetailItem) {
        String vchid = salesDetailItem.getVchid();
        double amount = salesDetailItem.getamount();
        // DecimalFormat uses only the last grouping size in the pattern, so 123456.5 formats as
        // "123,456.50".
        DecimalFormat decimalFormat=new DecimalFormat("#,##,##0.00");
        String am = decimalFormat.format(amount);
        // The amount is prefixed with the R.string.Rs resource and a space.
        String amt = getResources().getString(R.string.Rs) + " " + am;
        String billDate = salesDetailItem.getBillDate();
        String bill = salesDetailItem.getBill();
        // The detail screen gets the party name, voucher id, formatted amount, date and bill
        // reference of the tapped row.
        com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, CreditBillDetailsActivity.class,
                txtPartyName, vchid, amt, billDate, bill);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onClick(View view) {
        if (creditBillData == null) {
            Toast.makeText(mContext, "Bill details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        // The characters - + . / ^ : and , are removed from the party name to build the file name,
        // so "A.B/C" becomes "ABC".
        String sharePathWithoutSplits = txtPartyName.replaceAll("[\\-+./^:,]", "");
        String path = Api.FILE + "/IMatrix/" + sharePathWithoutSplits + ".pdf";
        // The generator receives the raw Base64 response and the intent's total, not the filtered
        // list on screen.
        FileGeneratorBillVouch.pdfFileBillVouch(mContext, path, txtPartyName, mPreferences.getCrtDet(), creditBillData, txtTotAmtBillSale);
    }
}
