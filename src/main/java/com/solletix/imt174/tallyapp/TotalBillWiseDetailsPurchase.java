/*
 * Shows a list of bills for a date range, fetched from a server whose address, port, company and
 * customer id come from MyPreferences, and lets the user filter, open or re-range it. Start-up
 * reads the stored from/to dates and sends a GET request. The response is Base64-decoded and
 * parsed as JSON, and its rows fill the list that the adapter displays. A search box filters that
 * adapter, a tapped row opens PurchaseBillDetailsActivity, and the date popup re-runs the request
 * and writes the new range back to preferences. A progress dialog is shown before each request and
 * hidden on success, on error and in onDestroy.
 */
package com.solletix.imt174.tallyapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.google.android.material.textfield.TextInputEditText;
import com.solletix.imt174.tallyapp.adapter.SalesDetailAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityTotalBillWiseDetailsPurchaseBinding;
import com.solletix.imt174.tallyapp.model.SalesDetailItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the adapter's row-tap listener and as the click listener for the date icon and the
 * party-wise tab.
 */
public class TotalBillWiseDetailsPurchase extends AppCompatActivity implements SalesDetailAdapter.SaleDetailAdapterListener, View.OnClickListener {

    private Context mContext;
    private Dialog myDialog;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the latest request so onDestroy can cancel it; each reload overwrites it, so only the
     * most recent one is kept.
     */
    private StringRequest mStringRequest;

    private MyPreferences mPreferences;
    /**
     * Shared with mSaleDetailAdapter by reference, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<SalesDetailItem> mSaleDetailItemList;
    private SalesDetailAdapter mSaleDetailAdapter;
    private ActivityTotalBillWiseDetailsPurchaseBinding binding;

    /**
     * with0digits and with0digitsday hold the zero-padded month and day from the last picker
     * choice; txtTotAmtBillSale is the intent amount, passed on when switching to the party-wise
     * screen.
     */
    private String with0digits, with0digitsday, txtTotAmtBillSale, dateFrom, dateTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_total_bill_wise_details_purchase);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // initObjects must run first because it creates mPreferences and the adapter, which the
        // later init calls use. Its request is already queued, but Volley delivers the response on
        // the main thread after onCreate returns, so the adapter is attached by then.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so views inflated by this activity pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Relies on menu_main having an action_search item whose action view is an androidx
        // SearchView.
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mSaleDetailAdapter.getFilter().filter(query);
                TotalBillWiseDetailsPurchase.hideSoftKeyboard(TotalBillWiseDetailsPurchase.this, searchView);
                // Returning true marks the submit as handled, so the SearchView does not launch
                // its default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mSaleDetailAdapter.getFilter().filter(query);
                // Filtering runs on every keystroke, so clearing the text restores the full list.
                // Returning false leaves the SearchView's default behaviour in place.
                return false;
            }
        });

        return true;
    }

    /**
     * Hides the keyboard using the given view's window token; the flag 0 requests no special hide
     * behaviour.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // finish comes first so the back animation applies to this activity closing.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar up arrow enabled in initToolbar, and it behaves exactly like
        // back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This method is to initialize objects to be used
     */
    private void initObjects() {

        mContext = TotalBillWiseDetailsPurchase.this;
        myDialog = new Dialog(mContext);
        mProgressDialog = new ProgressDialog(mContext);
        mSaleDetailItemList = new ArrayList<>();
        mSaleDetailAdapter = new SalesDetailAdapter(TotalBillWiseDetailsPurchase.this, mSaleDetailItemList,
                TotalBillWiseDetailsPurchase.this);
        mPreferences = new MyPreferences(mContext);

        try {
            // These locals are separate from the dateFrom and dateTo fields. If reading
            // preferences throws, the exception is only printed, no request is sent and the range
            // label stays unset.
            String dateFrom = mPreferences.getFromDate();
            String dateTo = mPreferences.getToDate();

            getSalesDetailData(dateFrom, dateTo);

            String text = dateFrom + " to " + dateTo;
            binding.includePurchaseBill.txtDateFrmTo.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is to initialize toolbar
     */
    private void initToolbar() {
        setSupportActionBar(binding.includePurchaseBill.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is getPurDet() followed by " Bill Details".
            getSupportActionBar().setTitle(mPreferences.getPurDet() + " Bill Details");
        }

        // The "amount" extra comes from the launching screen; if it is absent this is null and the
        // TextView shows nothing.
        txtTotAmtBillSale = getIntent().getStringExtra("amount");

        binding.includePurchaseBill.txtTotalAmtBill.setText(txtTotAmtBillSale);
    }

    /**
     * This method is to initialize listeners
     */
    private void initCallbacks() {
        binding.includePurchaseBill.imgDate.setOnClickListener(this);
        binding.includePurchaseBill.tabPartyWise.setOnClickListener(this);
    }

    /**
     * This method is to initialize recyclerview
     */
    private void initRecyclerView() {
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        binding.includePurchaseBill.recyclerViewBill.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(TotalBillWiseDetailsPurchase.this,
                LinearLayoutManager.VERTICAL, false);
        binding.includePurchaseBill.recyclerViewBill.setLayoutManager(mLayoutManager);
        binding.includePurchaseBill.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        binding.includePurchaseBill.recyclerViewBill.setNestedScrollingEnabled(false);
    }

    /**
     * Method to get Sales data
     */
    private void getSalesDetailData(String dateFrom, String dateTo) {

        // Shown before the request so both listener paths can dismiss it.
        showProgressDialog();

        String companyName = mPreferences.getSlctCompany();
        String url;
        String en_url;
        String cmp_name = "";
        try {
            // The company name is URL-encoded; if encoding throws, cmp_name stays an empty string
            // and the request still goes out.
            cmp_name = URLEncoder.encode(companyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Dates are appended as given, unencoded. Picker dates arrive as dd-MM-yyyy, so day 5 with
        // month index 2 produces "05-03-" plus the year.
        url = "/TallyAndroid/Master/PurchaseData/SalesTotalBillDataBase" + "?comapany=" + cmp_name + "&fromDt=" +
                dateFrom + "&toDt=" + dateTo + "&dbId=" + mPreferences.getCustId();

        // Plain http to the stored host and port, with the path and query string appended.
        en_url = "http://" + mPreferences.getIpAddress() +
                ":" + mPreferences.getPort() + url;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, en_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Parsing runs before the dialog is hidden, so the spinner covers the list
                        // rebuild.
                        generateSalesBillDetail(response);
                        hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        // A missing connection gets its own message; every other Volley error gets
                        // a generic one. Both are also logged.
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
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        // Each attempt times out after 10000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mStringRequest = stringRequest;
        // Queued on the app-wide queue under the tag "Pur_tot".
        AppController.getInstance().addToRequestQueue(stringRequest, "Pur_tot");
    }

    /**
     * Generate Sales party bill data
     *
     * @param encodedResponse encoded response
     */
    private void generateSalesBillDetail(String encodedResponse) {
        // Cleared up front, so old rows disappear even when parsing fails.
        mSaleDetailItemList.clear();

        try {
            // The body is Base64 text wrapping JSON, and it is decoded with the platform default
            // charset.
            byte[] data = Base64.decode(encodedResponse, Base64.DEFAULT);
            String decodedResponse = new String(data);

            JSONObject jsonObject = new JSONObject(decodedResponse);
            // getString returns the value's text even when the value is a JSON array, so
            // re-parsing it works whether the server sends a nested array or a string containing
            // one.
            String jsonArrayData = jsonObject.getString("party_bill_details");

            JSONArray jsonArray = new JSONArray(jsonArrayData);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject_in = jsonArray.getJSONObject(i);

                String bill = jsonObject_in.getString("BillReference");
                String billDate = jsonObject_in.getString("BillDate");
                // Grouping commas are stripped, so "1,23,456.50" parses as 123456.5. A non-numeric
                // amount throws and jumps to the catch, keeping the rows added before it.
                String amount_str = jsonObject_in.getString("BillAmt").replace(",", "");
                double amount = Double.parseDouble(amount_str);
                String vchid = jsonObject_in.getString("VCHID");
                String txtName = jsonObject_in.getString("partyName");

                // The loop index i is stored as the item's first argument, giving each row its
                // position in the response.
                mSaleDetailItemList.add(new SalesDetailItem(i, txtName, bill, billDate,
                        amount, vchid));
            }

            mSaleDetailAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            // Notifying here shows whatever rows exist, an empty list or the partial rows added
            // before the failure.
            mSaleDetailAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Show progress dialog during showData processing of the record.
     */
    private void showProgressDialog() {
        // The message is set on every call, but show runs only when the dialog is hidden, so
        // repeated requests never stack dialogs. Outside touches cannot dismiss it.
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Hide progress dialog once the showData processing of the record is completed
     */
    private void hideProgressDialog() {
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops Volley from delivering callbacks to a destroyed activity. The dialog is
        // then dismissed so its window is not left attached.
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onSaleBillSelected(SalesDetailItem item) {
        String vchid = item.getVchid();
        String txtName = item.getTxtName();
        double amount = item.getamount();

        // Java's DecimalFormat uses only the last grouping interval, so 123456.5 formats as
        // "123,456.50", always with two decimals.
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String yourFormattedString = formatter.format(amount);

        // The amount text is the R.string.Rs prefix, a space, and the formatted number.
        String txtAmount = getResources().getString(R.string.Rs) + " " + yourFormattedString;
        String billDate = item.getBillDate();
        String bill = item.getBill();

        // Passes the party name, voucher id, formatted amount, bill date and bill reference to
        // PurchaseBillDetailsActivity.
        com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, PurchaseBillDetailsActivity.class,
                txtName, vchid, txtAmount, billDate, bill);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onClick(View v) {
        // Only the date icon and the party-wise tab are handled; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.imgDate:
                selectDate();
                break;
            case R.id.tabPartyWise:
                // Hands the original intent amount to PurchaseActivity, then finishes this screen
                // so back does not return here.
                com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext, PurchaseActivity.class,
                        txtTotAmtBillSale);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
        }
    }

    /**
     * Shows the date range popup and reloads the bill data for the chosen range.
     */
    private void selectDate() {
        // Empty defaults keep the fields blank if reading preferences throws.
        String dateFrmDB = "", dateToDB = "";
        // Today's date is the starting point for both pickers, whatever text the fields already
        // hold.
        Calendar cal = Calendar.getInstance();
        final int year = cal.get(Calendar.YEAR);
        final int month = cal.get(Calendar.MONTH);
        final int date = cal.get(Calendar.DATE);

        // myDialog is reused across calls; setContentView replaces its views, so the listeners
        // below attach to fresh widgets each time.
        myDialog.setContentView(R.layout.custom_date_popup);

        try {
            dateFrmDB = mPreferences.getFromDate();
            dateToDB = mPreferences.getToDate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextInputEditText input_from_dt = myDialog.findViewById(R.id.input_from_dt);
        input_from_dt.setText(dateFrmDB);
        input_from_dt.setOnClickListener(this);

        // Tapping the from field opens a DatePickerDialog; the chosen date is written into the
        // field.
        input_from_dt.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int yr, int mth, int dt) {
                    // DatePicker months are zero-based, so index 2 becomes 3 and is padded to
                    // "03". Values of 10 or more are used as they are.
                    final int additionalMth = mth + 1;
                    if (additionalMth < 10) {
                        with0digits = String.format(Locale.US, "%02d", additionalMth);
                    } else {
                        with0digits = String.valueOf(additionalMth);
                    }
                    if (dt < 10) {
                        with0digitsday = String.format(Locale.US, "%02d", dt);
                    } else {
                        with0digitsday = String.valueOf(dt);
                    }
                    // The result is dd-MM-yyyy. Only the field text is read on submit, not this
                    // field variable.
                    dateFrom = with0digitsday + "-" + with0digits + "-" + ("" + yr);
                    input_from_dt.setText(dateFrom);
                }
            }, year, month, date);
            datePickerDialog.show();
        });

        TextInputEditText input_to_dt = myDialog.findViewById(R.id.input_to_dt);
        input_to_dt.setText(dateToDB);

        // Mirrors the from picker, writing into dateTo and the to field.
        input_to_dt.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int yr, int mth, int dt) {
                    final int additionalMth = mth + 1;
                    if (additionalMth < 10) {
                        with0digits = String.format(Locale.US, "%02d", additionalMth);
                    } else {
                        with0digits = String.valueOf(additionalMth);
                    }
                    if (dt < 10) {
                        with0digitsday = String.format(Locale.US, "%02d", dt);
                    } else {
                        with0digitsday = String.valueOf(dt);
                    }
                    dateTo = with0digitsday + "-" + with0digits + "-" + ("" + yr);
                    input_to_dt.setText(dateTo);
                }
            }, year, month, date);
            datePickerDialog.show();
        });


        Button btnSubmit = myDialog.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(v -> {
            // Hidden on every submit, even an invalid one, because the total came from the intent
            // and is not recalculated for a new range.
            binding.includePurchaseBill.txtTotalAmtBill.setVisibility(View.GONE);

            String from_dt = input_from_dt.getText().toString().trim();
            String to_dt = input_to_dt.getText().toString().trim();

            // The only check is that both fields are non-empty; order and format are not
            // validated. On success the data is re-fetched, the label updated, the range saved to
            // preferences and the popup closed.
            if (!TextUtils.isEmpty(from_dt) && !TextUtils.isEmpty(to_dt)) {
                getSalesDetailData(from_dt, to_dt);

                String text = from_dt + " to " + to_dt;
                binding.includePurchaseBill.txtDateFrmTo.setText(text);

                mPreferences.setFromDate(from_dt);
                mPreferences.setToDate(to_dt);

                myDialog.dismiss();
            } else
                Toast.makeText(mContext, "Invalid date", Toast.LENGTH_SHORT).show();

        });

        // A transparent window background leaves only the popup layout's own drawing visible.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }
}
