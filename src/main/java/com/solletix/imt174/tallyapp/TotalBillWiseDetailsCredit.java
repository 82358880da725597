/*
 * Shows the credit bills of the selected company for a date range in a searchable list, and opens
 * the detail screen for a tapped bill. On creation it reads the saved range from MyPreferences,
 * sends a Volley GET request, Base64-decodes the reply, parses it into SalesDetailItem rows in a
 * list shared with SalesDetailAdapter, and refreshes the adapter. A progress dialog covers each
 * request and is hidden on success, on error and in onDestroy. The date dialog lets the user pick
 * a new range, which triggers the same request and is saved back to preferences.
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
import com.solletix.imt174.tallyapp.databinding.ActivityTotalBillWiseDetailsCreditBinding;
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

public class TotalBillWiseDetailsCredit extends AppCompatActivity implements SalesDetailAdapter.SaleDetailAdapterListener, View.OnClickListener {

    private String dateFrom, dateTo;
    private String with0digits, with0digitsday;
    private MyPreferences mPreferences;
    private List<SalesDetailItem> mSaleDetailItemList;
    private SalesDetailAdapter mSaleDetailAdapter;
    private Context mContext;
    private ProgressDialog mProgressDialog;
    private StringRequest mStringRequest;
    private String txtTotAmtBillSale;
    private Dialog myDialog;
    private ActivityTotalBillWiseDetailsCreditBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_total_bill_wise_details_credit);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The order matters: initObjects creates mPreferences and the adapter that initToolbar and
        // initRecyclerView rely on, and it starts the first request before the list is attached,
        // which works because the adapter already holds the shared list.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation goes through its interceptors for
        // every view of this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Filtering runs on every keystroke and again on submit, both through the adapter's
        // filter.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mSaleDetailAdapter.getFilter().filter(query);
                hideSoftKeyboard(TotalBillWiseDetailsCredit.this, searchView);
                // Returning true marks the submit as handled; onQueryTextChange returns false so
                // SearchView keeps its default behaviour for text changes.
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
     * Hides the keyboard through the view's application window token, so any view attached to the
     * window can be passed.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Finishes first, then overrides the transition so the back animation replaces the default
        // exit animation.
        finish();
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
        myDialog = new Dialog(mContext);
        mProgressDialog = new ProgressDialog(mContext);
        mSaleDetailItemList = new ArrayList<>();
        // The adapter gets the same list instance that generateSalesBillDetail clears and refills,
        // so notifyDataSetChanged alone is enough to redraw rows; this activity is passed as the
        // row-selection listener.
        mSaleDetailAdapter = new SalesDetailAdapter(this, mSaleDetailItemList, this);
        mPreferences = new MyPreferences(mContext);
        // Any exception from reading the saved dates or building the request is only logged,
        // leaving the list empty and the date label unset.
        try {
            String dateFrom = mPreferences.getFromDate();
            String dateTo = mPreferences.getToDate();
            getSalesDetailData(dateFrom, dateTo);
            String dateSelected = dateFrom + " to " + dateTo;
            binding.includeCreditBill.txtDateFrmTo.setText(dateSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.includeCreditBill.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is built from a preference value followed by " Bill Details".
            getSupportActionBar().setTitle(mPreferences.getCrtDet() + " Bill Details");
        }
        // The header total is whatever the launching screen put in the "amount" extra; it is not
        // computed from the loaded rows.
        txtTotAmtBillSale = getIntent().getStringExtra("amount");
        binding.includeCreditBill.txtTotalAmtBill.setText(txtTotAmtBillSale);
    }

    private void initCallbacks() {
        binding.includeCreditBill.imgDate.setOnClickListener(this);
        binding.includeCreditBill.tabPartyWise.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // Nested scrolling is turned off so the list scrolls together with its enclosing layout
        // rather than on its own.
        binding.includeCreditBill.recyclerViewBill.setHasFixedSize(true);
        binding.includeCreditBill.recyclerViewBill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includeCreditBill.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        binding.includeCreditBill.recyclerViewBill.setNestedScrollingEnabled(false);
    }

    private void getSalesDetailData(String dateFrom, String dateTo) {
        // The progress dialog is shown before the URL is built, so every path through this method
        // leads to one of the listener callbacks that hide it.
        showProgressDialog();
        String method_name = "/TallyAndroid/Master/CreditNoteData/SalesTotalBillDataBase?comapany=";
        String cmp_name = mPreferences.getSlctCompany(); // getting the selected company
        String encodedCompName = "";
        try {
            // Only the company name is URL-encoded; the dates and the customer id are appended as
            // they are. If encoding threw, the company parameter would be sent empty.
            encodedCompName = URLEncoder.encode(cmp_name, "UTF-8");  // make companyName url friendly
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String api1 = method_name + encodedCompName + "&fromDt=" + dateFrom + "&toDt=" + dateTo + "&dbId=" + mPreferences.getCustId();

        // The base URL is plain http on the IP address and port stored in preferences.
        final String api = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + api1;
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                api,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        // Parsing happens before the dialog is hidden, so the spinner stays up
                        // until the rows are in the adapter.
                        generateSalesBillDetail(response);
                        hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        hideProgressDialog();
                        // NoConnectionError gets its own message; every other Volley failure,
                        // including timeouts and server errors, shows the generic one.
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

        // Each attempt waits up to 10 seconds, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Keeps the latest request so onDestroy can cancel it. Starting a new range only replaces
        // this reference; an older request still in flight is not cancelled and its reply will
        // also refill the list.
        mStringRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Credit_tot");
    }

    // The server answers with Base64-encoded JSON
    private void generateSalesBillDetail(final String response) {
        // Clearing first means a failed parse leaves only the rows added before the failure, and
        // the catch block still refreshes the adapter to show that partial or empty list.
        mSaleDetailItemList.clear();
        String amount;
        double amt;
        String billRef = "", billDate = "", partyName = "", vchId = "";
        try {
            // Base64.DEFAULT accepts line breaks in the encoded text; the decoded bytes use the
            // platform charset, and the JSON must be an object whose "party_bill_details" field
            // holds the array of bills as a string.
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String str = new String(data);
            String billDetails = new JSONObject(str).getString("party_bill_details");
            JSONArray array = new JSONArray(billDetails);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                billRef = object.getString("BillReference");
                billDate = object.getString("BillDate");
                amount = object.getString("BillAmt");
                // Amounts arrive with thousands separators, e.g. "1,234.50" becomes "1234.50" and
                // parses to 1234.5; a value that still is not numeric throws and stops the loop at
                // that row.
                String replaceamt = amount.replace(",", "");
                amt = Double.parseDouble(replaceamt);
                vchId = object.getString("VCHID");
                partyName = object.getString("partyName");
                // The loop index is used as each item's id, so ids are positions in this response
                // and restart at 0 on every load.
                mSaleDetailItemList.add(new SalesDetailItem(i, partyName, billRef, billDate, amt, vchId));
            }
            mSaleDetailAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            mSaleDetailAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        // The message is reset on each call, but the dialog is only shown if it is not already
        // visible, so overlapping requests share one dialog.
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            // Touches outside the dialog do not dismiss it, so the list cannot be used while a
            // request is pending.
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
        // Cancelling stops Volley from delivering a late response or error to listeners that would
        // touch a destroyed activity and its dialog.
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onSaleBillSelected(SalesDetailItem contact) {
        String vch_id = contact.getVchid();
        String txtname = contact.getTxtName();

        double amount_final = contact.getamount();
        // The pattern gives two fixed decimals and comma grouping, e.g. 1234.5 becomes "1,234.50",
        // which is then prefixed with the Rs string resource and a space.
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String debitamt = formatter.format(amount_final);
        String str_amt = getResources().getString(R.string.Rs);
        String amtfinal = str_amt + " " + debitamt;

        String date = contact.getBillDate();
        String billNo = contact.getBill();
        // Passes party name, voucher id, formatted amount, bill date and bill number to
        // CreditBillDetailsActivity.
        com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, CreditBillDetailsActivity.class, txtname, vch_id, amtfinal, date, billNo);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDate:
                selectDate();
                break;
            case R.id.tabPartyWise:
                // Switching to the party-wise tab opens CreditNoteActivity with the original
                // total, then finishes this screen so the two tabs do not stack.
                com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext, CreditNoteActivity.class, txtTotAmtBillSale);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
        }
    }

    private void selectDate() {
        String dateFromGet = "";
        String dateToGet = "";
        // Today's date is captured once and used as the starting date for both pickers, whatever
        // the fields already contain.
        Calendar calendar = Calendar.getInstance();
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int month = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);
        // The same Dialog is reused; setting the content view again rebuilds its views, so the
        // listeners below are attached to fresh views each time.
        myDialog.setContentView(R.layout.custom_date_popup);
        // The fields start with the saved range; if reading it fails they start empty.
        try {
            dateFromGet = mPreferences.getFromDate();
            dateToGet = mPreferences.getToDate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final TextInputEditText fromDt = myDialog.findViewById(R.id.input_from_dt);
        fromDt.setText(dateFromGet);
        fromDt.setOnClickListener(this);
        fromDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so one is added. Both parts are padded
                        // to two digits, e.g. the month at index 2 and day 5 become "03" and "05",
                        // giving "05-03-" followed by the year.
                        int i = monthOfYear + 1;
                        if (i < 10) {
                            with0digits = String.format(Locale.US, "%02d", i);
                        } else {
                            with0digits = String.valueOf(i);
                        }
                        if (dayOfMonth < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", dayOfMonth);
                        } else {
                            with0digitsday = String.valueOf(dayOfMonth);
                        }
                        // The text is day-month-year with dashes, the same form the fields show
                        // and the request sends.
                        dateFrom = with0digitsday + "-" + with0digits + "-" + year;
                        fromDt.setText(dateFrom);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });

        final TextInputEditText toDt = myDialog.findViewById(R.id.input_to_dt);
        toDt.setText(dateToGet);
        toDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same zero-based month correction and two-digit padding as the from-date
                        // picker.
                        int i = monthOfYear + 1;
                        if (i < 10) {
                            with0digits = String.format(Locale.US, "%02d", i);
                        } else {
                            with0digits = String.valueOf(i);
                        }
                        if (dayOfMonth < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", dayOfMonth);
                        } else {
                            with0digitsday = String.valueOf(dayOfMonth);
                        }
                        dateTo = with0digitsday + "-" + with0digits + "-" + year;
                        toDt.setText(dateTo);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });

        Button btn_submit = myDialog.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header total is hidden because it belongs to the range passed in by the
                // launching screen and is not recomputed for a new range.
                binding.includeCreditBill.txtTotalAmtBill.setVisibility(View.GONE);
                String selectedDtFrom = fromDt.getText().toString().trim();
                String selectedDtTo = toDt.getText().toString().trim();
                // Only emptiness is checked; a from date later than the to date is still sent to
                // the server and saved.
                if (!TextUtils.isEmpty(selectedDtFrom) && !TextUtils.isEmpty(selectedDtTo)) {
                    // The request is sent first, then the label and the saved preferences are
                    // updated, so the new range persists for later screens even if the request
                    // fails.
                    getSalesDetailData(selectedDtFrom, selectedDtTo);
                    String dateSelected = selectedDtFrom + " to " + selectedDtTo;
                    binding.includeCreditBill.txtDateFrmTo.setText(dateSelected);
                    mPreferences.setFromDate(selectedDtFrom);
                    mPreferences.setToDate(selectedDtTo);
                    myDialog.dismiss();
                } else {
                    Toast.makeText(mContext, "Invalid date", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A transparent window background lets the custom popup layout's own shape show instead of
        // the default dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }
}
