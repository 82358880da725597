/*
 * Shows the bills of one party for contra entries. It reads the party name and total from the
 * launching intent, fetches that party's bills from the configured server for the saved date
 * range, and lists them in a searchable RecyclerView. The Base64 response is parsed into
 * SalesDetailItem rows in a list shared with the adapter. The raw response is kept so the share
 * button can turn it into a PDF. Tapping a bill opens ContraInvoiceActivity with that bill's
 * voucher id, formatted amount, date and reference.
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
import com.solletix.imt174.tallyapp.databinding.ActivityContraDetailsBinding;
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
 * Acts as the adapter's listener for bill taps and as the click listener for the share icon, the
 * only view it registers on.
 */
public class ContraDetailsActivity extends AppCompatActivity implements SalesDetailAdapter.SaleDetailAdapterListener, View.OnClickListener {

    private ActivityContraDetailsBinding binding;

    /**
     * Shared with mSaleDetailAdapter by reference: parsing clears and refills this same instance
     * and then notifies the adapter, so assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<SalesDetailItem> mSaleDetailItemList;
    private SalesDetailAdapter mSaleDetailAdapter;

    private ProgressDialog mProgressDialog;
    /**
     * Kept only so onDestroy can cancel the bill request if it is still pending.
     */
    private StringRequest mSalesRequest;
    private MyPreferences mPreferences;
    private Context mContext;

    /**
     * Party name from the intent, used as the toolbar title, a query parameter, the JSON key of
     * the response and the base of the PDF file name.
     */
    private String companyName;

    private String txtTotAmtBillSale;
    /**
     * Raw Base64 response body, null until the bill request succeeds; onClick refuses to share
     * while it is null.
     */
    private String paymentBillData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording and blanks the window in the
        // recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_contra_details);

        // A builder with no detections enabled, so this replaces any VM policy in force with one
        // that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Order matters: initObjects creates the preferences and progress dialog that
        // getIntentData needs to start the request, and getIntentData sets companyName before
        // initToolbar reads it. Volley delivers the response on the main thread after onCreate
        // returns, so the adapter is attached in time.
        initObjects();
        getIntentData();
        initToolbar();
        initCallbacks();
        initRecyclerView();

    }

    @Override
    protected void onDestroy() {
        // Volley does not deliver responses for cancelled requests, so the callbacks cannot touch
        // this destroyed activity's views.
        if (mSalesRequest != null) {
            mSalesRequest.cancel();
        }
        // Dismissing here keeps the dialog from outliving its window when the activity closes
        // mid-request.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Ties the search widget to this activity's searchable configuration; filtering itself
        // goes through the adapter's Filter below.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mSaleDetailAdapter.getFilter().filter(query);
                // Hides the keyboard only on submit, so live filtering while typing keeps the
                // keyboard up.
                hideSoftKeyboard(ContraDetailsActivity.this, searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mSaleDetailAdapter.getFilter().filter(query);
                // Returning false leaves the default SearchView handling, such as suggestions, in
                // place.
                return false;
            }
        });
        return true;
    }

    /**
     * Static and takes any view, because hiding only needs that view's window token.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so the custom back animation replaces the default exit transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initObjects() {
        mContext = ContraDetailsActivity.this;
        mProgressDialog = new ProgressDialog(mContext);
        mSaleDetailItemList = new ArrayList<>();
        mSaleDetailAdapter = new SalesDetailAdapter(ContraDetailsActivity.this, mSaleDetailItemList, this);
        mPreferences = new MyPreferences(mContext);

        // A stored preference decides whether sharing is offered at all; when hidden, onClick
        // cannot be reached.
        if (mPreferences.getShare()) {
            binding.includeContraBill.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.includeContraBill.imgShare.setVisibility(View.GONE);
        }

    }

    private void getIntentData() {
        companyName = getIntent().getStringExtra("party_name");
        txtTotAmtBillSale = getIntent().getStringExtra("amount_bill");

        // calling API
        if (mPreferences.getFromDate() == null) {
            getSalesDetailData("", "");
        } else {
            getSalesDetailData(mPreferences.getFromDate(), mPreferences.getToDate());
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.includeContraBill.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // companyName must be non-null here, since trim is called on the intent extra
            // directly.
            getSupportActionBar().setTitle(companyName.trim());
        }
        binding.includeContraBill.txtTotalAmtBill.setText(txtTotAmtBillSale);
    }

    private void initCallbacks() {
        binding.includeContraBill.imgShare.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // The list's size does not change with its content, which lets RecyclerView skip relayout
        // when rows are replaced.
        binding.includeContraBill.recyclerViewBill.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ContraDetailsActivity.this, RecyclerView.VERTICAL, false);
        binding.includeContraBill.recyclerViewBill.setLayoutManager(mLayoutManager);
        binding.includeContraBill.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        // Turns off nested scrolling for this list.
        binding.includeContraBill.recyclerViewBill.setNestedScrollingEnabled(false);
    }

    // get Sales detail data .....................................................................................................................................
    private void getSalesDetailData(String fromDate, String toDate) {
        // Shown before the request; both the success and the error callbacks hide it.
        showProgressDialog();
        String encodedCompany = "";
        String encodedName = "";
        String decodeCompany = mPreferences.getSlctCompany();
        String decodeName = companyName;

        try {
            // Both names may contain spaces or ampersands, so they are encoded before going into
            // the query string. If encoding fails they stay empty strings.
            encodedCompany = URLEncoder.encode(decodeCompany, "UTF-8");
            encodedName = URLEncoder.encode(decodeName, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        String url = "/TallyAndroid/Master/ContraData/SalesPatywiseBillDataBase?comapany=" + encodedCompany + "&prtyName=" + encodedName + "&fromDt=" + fromDate + "&toDt=" + toDate + "&dbId=" + mPreferences.getCustId();
        // Host and port come from preferences, so the request goes to whatever server the user
        // configured, over plain HTTP.
        url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + url;

        StringRequest req = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Parsed first and then stored, so paymentBillData is set even when
                        // parsing fails and the share button will still use this body.
                        generateSalesBillDetail(response);
                        paymentBillData = response;
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // Separates a missing network from every other failure, such as a timeout or a
                // server error, which all get the same generic message.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // Each attempt waits 10 seconds; retry count and timeout growth use Volley's defaults.
        req.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        mSalesRequest = req;
        // The request goes onto the app-wide Volley queue under the tag "Contra_bill".
        AppController.getInstance().addToRequestQueue(req, "Contra_bill");
    }

    private void generateSalesBillDetail(String response) {
        // The list is cleared before parsing. If any step below throws, the list keeps only the
        // rows read before the error, and the user is told the bills could not be loaded.
        mSaleDetailItemList.clear();
        try {
            // The body is Base64 text wrapping JSON; new String uses the platform default charset,
            // which is UTF-8 on Android.
            byte[] decodedString = Base64.decode(response, Base64.DEFAULT);
            String decodeBase64 = new String(decodedString);

            JSONObject obj = new JSONObject(decodeBase64);

            // party_bill_details is read with getString and parsed again, so it works whether the
            // server sends it as a JSON string or as a nested object.
            String party_bill_details = obj.getString("party_bill_details");
            JSONObject obj2 = new JSONObject(party_bill_details);

            // The inner object is keyed by the exact party name sent in the request; if that key
            // is missing, getString throws and the catch below runs.
            String party_name = obj2.getString(companyName);
            JSONArray jsonArray1 = new JSONArray(party_name);

            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject party_bill_data = jsonArray1.getJSONObject(i);

                String bill = party_bill_data.getString("BillReference");
                String bill_date = party_bill_data.getString("BillDate");
                // Thousands separators are stripped before parsing, e.g. "1,23,456.50" becomes
                // 123456.5; a non-numeric value throws into the catch.
                double amount = Double.parseDouble(party_bill_data.getString("BillAmt").replace(",",""));
                String vchid = party_bill_data.getString("VCHID");

                // The row's position in the response array becomes its id.
                mSaleDetailItemList.add(new SalesDetailItem(i, bill, bill_date, amount, vchid));
            }

            mSaleDetailAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            // Still notifies, so the list shows whatever rows were read before the failure instead
            // of a stale view.
            mSaleDetailAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // The check stops a second show call while the dialog is already up; the message is reset
        // either way.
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
    public void onSaleBillSelected(SalesDetailItem saleDetailItem) {
        String vchid = saleDetailItem.getVchid();

        double amount = saleDetailItem.getamount();
        // DecimalFormat uses only the last grouping interval, so this pattern groups in threes:
        // 123456.5 becomes "123,456.50", and 0.5 becomes "0.50".
        DecimalFormat formatamt = new DecimalFormat("#,##,##0.00");
        String rupees = getResources().getString(R.string.Rs);
        String amt = rupees + " " + formatamt.format(amount);

        String billdate = saleDetailItem.getBillDate();
        String bill = saleDetailItem.getBill();

        // ContraInvoiceActivity reads these back as its party_name, vchid, bill_num and bill_date
        // extras.
        com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, ContraInvoiceActivity.class, companyName, vchid, amt, billdate, bill);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onClick(View v) {
        if (paymentBillData == null) {
            Toast.makeText(mContext, "Bill details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        // Strips - + . / ^ : and commas from the party name, e.g. "A.B/C: Ltd" becomes "ABC Ltd",
        // before it is used as the PDF file name.
        String fileName = companyName.replaceAll("[\\-+./^:,]","");
        String REAL_PATH = Api.FILE + "/IMatrix/" + fileName + ".pdf";
        // The PDF is built from the raw Base64 response together with the stored contact detail
        // and the total passed in by the intent.
        FileGeneratorBillVouch.pdfFileBillVouch(mContext, REAL_PATH, companyName, mPreferences.getContDet(), paymentBillData, txtTotAmtBillSale);
    }
}
