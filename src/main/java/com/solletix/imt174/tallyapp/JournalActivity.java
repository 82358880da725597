/*
 * Shows party names with journal amounts for a date range, fetched over HTTP from a host and port
 * stored in preferences, with search filtering, a bar chart, a date-range popup and PDF sharing.
 * The first range comes from saved preferences. getSalesData sends a Volley GET, and on success
 * initSalesData Base64-decodes the body, parses it and refills the list behind the adapter, along
 * with the matching bar entries and labels the chart uses. One Dialog instance is reused for both
 * the chart and the date popup, and its content is replaced each time. A pending flag keeps the
 * progress dialog in step with the request, and the raw response is kept for the share action.
 */
package com.solletix.imt174.tallyapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.ImageView;
import android.widget.TextView;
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.textfield.TextInputEditText;
import com.solletix.imt174.tallyapp.adapter.SalesAdapter;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.FileGeneratorPartyVouch;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityJournalBinding;
import com.solletix.imt174.tallyapp.model.SalesItem;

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

public class JournalActivity extends AppCompatActivity implements SalesAdapter.SalesAdapterListener,  View.OnClickListener, OnChartValueSelectedListener {

    /**
     * Reassigned each time graphData inflates the chart layout, and read back in onValueSelected
     * to map a tapped entry to its x label.
     */
    private BarChart barchart;
    /**
     * Runs parallel to labels and mSalesItemList: position i in each comes from the i-th element
     * of the server array.
     */
    ArrayList<BarEntry> barEntry;
    private ArrayList<String> labels;

    private ProgressDialog mProgressDialog;
    private ActivityJournalBinding binding;

    private SalesAdapter mSalesAdapter;
    /**
     * The same list object is passed to the adapter, so initSalesData clears and refills it in
     * place and then notifies the adapter instead of replacing it.
     */
    private List<SalesItem> mSalesItemList;

    private Context mContext;
    private MyPreferences mPreferences;
    /**
     * Shared by the chart and date popups; each of graphData and selectDate calls setContentView
     * on it, replacing whatever layout it held before.
     */
    private Dialog myDialog;

    /**
     * Zero-padded month and day strings written by both date pickers' callbacks; they are only
     * meaningful right after a callback sets them.
     */
    private String with0digits, with0digitsday;
    private String dateFrom, dateTo;
    private TextView slctdXValue, slctdYValue;
    /**
     * The preformatted total taken from the launching intent's "amount" extra; it is shown as is,
     * forwarded to the bill-wise screen and printed in the PDF.
     */
    private String txtTotAmtPayment;
    /**
     * Raw, still Base64-encoded response body from the last successful fetch; it stays null until
     * one succeeds, which shareClick checks.
     */
    private String paymentPartyData;
    /**
     * True from the moment a fetch is sent until either Volley listener runs; onResume reads it to
     * decide whether the progress dialog may be hidden.
     */
    private boolean mRequestPending;
    /**
     * The most recent request, kept so onDestroy can cancel it.
     */
    private StringRequest mSalesRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_journal);
        // Installs a VM policy built with no detections set, replacing whatever VM policy was
        // active for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Order matters: initObjects needs binding, which is set just above, and it creates
        // mPreferences and the adapter that initToolbar and initRecyclerView use. The fetch it
        // starts is asynchronous, so the adapter is attached before any response arrives.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its view inflation interceptors apply to this
        // activity's layouts.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Both callbacks feed the adapter's filter. Submit also hides the keyboard and returns
        // true to mark the query as handled, while text changes return false and filter as the
        // user types.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mSalesAdapter.getFilter().filter(query);
                hideSoftKeyboard(JournalActivity.this, searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                mSalesAdapter.getFilter().filter(query);
                return false;
            }
        });
        return true;
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the view's application window token, so the keyboard is closed for the window that
        // view belongs to.
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a fetch is in flight the dialog is left up. Otherwise any dialog still showing,
        // such as the one shareClick opens and does not dismiss, is closed on return.
        if (!mRequestPending) {
            hideProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        if (mSalesRequest != null) {
            // Cancelling in Volley stops the response and error listeners from being delivered, so
            // initSalesData and the toasts do not run against a destroyed activity.
            mSalesRequest.cancel();
        }
        // Dismisses the dialog before the window goes away, so a showing dialog is not left
        // attached to a finished activity.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Plays the back-transition animations in place of the default ones; the up arrow in
        // onOptionsItemSelected routes here too.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDate:
                selectDate();
                break;
            case R.id.imgGraph:
                graphData();
                break;
            case R.id.imgShare:
                shareClick();
                break;
            case R.id.tabBillWise:
                // Passes the current total to the bill-wise screen and then finishes this
                // activity, so back from there does not return here.
                com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext, TotalBillWiseDetailsJournal.class, txtTotAmtPayment);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
        }
    }

    @Override
    public void onSalesSelected(SalesItem salesItem){
        String txtName = salesItem.getTxtName();
        double amount = salesItem.getTotalAmount();
        // Formats with two decimals and comma grouping; for example, 1250.5 becomes "1,250.50",
        // which is prefixed with the Rs string resource and a space.
        DecimalFormat df = new DecimalFormat("#,##,##0.00");
        String amt = df.format(amount);
        String txtAmt = getResources().getString(R.string.Rs) + " " + amt;
        com.solletix.imt174.tallyapp.app.Activity.launchWithBillDet(mContext, JournalDetailsActivity.class, txtName, txtAmt);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onValueSelected(Entry entry, int i, Highlight highlight) {
        // The entry's x index is the position it was added at in initSalesData, so it also indexes
        // the chart's x values, which are the labels list.
        int indexLabels = entry.getXIndex();
        String xLbl = barchart.getXAxis().getValues().get(indexLabels);
        // Chart values are the minus-stripped magnitudes, so the shown amount is never negative.
        double yPos = entry.getVal();
        slctdXValue.setText(xLbl);
        slctdYValue.setVisibility(View.VISIBLE);
        DecimalFormat df = new DecimalFormat("#,##,##0.00");
        String amt = df.format(yPos);
        String amount = mContext.getResources().getString(R.string.Rs) + " " + amt;
        slctdYValue.setText(amount);
    }

    @Override
    public void onNothingSelected() {
        // Resets both text views to the prompt state when the chart highlight is cleared.
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue.setText("");
    }

    private void initObjects() {
        // Every dialog, the adapter and the preferences below are built on this context, so it
        // must be assigned first.
        mContext = JournalActivity.this;
        mProgressDialog = new ProgressDialog(mContext);
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new SalesAdapter(mContext, mSalesItemList, this);
        myDialog = new Dialog(mContext);
        mPreferences = new MyPreferences(mContext);
        labels = new ArrayList<String>();
        barEntry = new ArrayList<BarEntry>();

        // Any failure while reading the stored dates is only logged, which leaves the range label
        // unset and may leave the fetch unsent.
        try {
            String fromDate = mPreferences.getFromDate();
            String toDate = mPreferences.getToDate();
            // Sent before the label is set; the response arrives later on the main thread through
            // the Volley listener.
            getSalesData(fromDate, toDate);
            String frmTo = fromDate + " to " + toDate;
            binding.includeJournal.txtDateFrmTo.setText(frmTo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The share icon appears only when the stored share preference is true.
        if(mPreferences.getShare()) {
            binding.includeJournal.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.includeJournal.imgShare.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.includeJournal.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is the journal-detail text kept in preferences; the same value becomes the
            // PDF title in shareClick.
            getSupportActionBar().setTitle(mPreferences.getJourDet());
        }

        Intent intent = getIntent();
        // If the extra is absent this is null, and the TextView shows nothing.
        txtTotAmtPayment = intent.getStringExtra("amount");
        binding.includeJournal.txtTotalAmt.setText(txtTotAmtPayment);
    }

    private void initCallbacks() {
        binding.includeJournal.imgShare.setOnClickListener(this);
        binding.includeJournal.imgDate.setOnClickListener(this);
        binding.includeJournal.tabBillWise.setOnClickListener(this);
        binding.includeJournal.imgGraph.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.includeJournal.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.includeJournal.recyclerView.setLayoutManager(linearLayoutManager);
        binding.includeJournal.recyclerView.setAdapter(mSalesAdapter);
        // Nested scrolling is turned off so the list scrolls with its enclosing layout instead of
        // on its own.
        binding.includeJournal.recyclerView.setNestedScrollingEnabled(false);
    }

    private void getSalesData(String fromDate, String toDate) {
        showProgressDialog();
        // Set before the request is queued, so onResume cannot hide the dialog that was just
        // shown.
        mRequestPending = true;
        String stringCompny = mPreferences.getSlctCompany();
        String encodedCompanyName = "";
        try {
            // On an encoding error the company parameter stays empty and the request is still
            // sent.
            encodedCompanyName = URLEncoder.encode(stringCompny, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the company name is URL-encoded; the dates and customer id are inserted exactly as
        // given.
        String newurlSrvr = "/TallyAndroid/Master/JournalData/SalesPatywiseDataBase?comapany=" + encodedCompanyName + "&fromDt=" + fromDate + "&toDt=" + toDate + "&dbId=" + mPreferences.getCustId();
        String google = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + newurlSrvr;

        StringRequest stringRequestCdAgds = new StringRequest(Request.Method.GET, google,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        initSalesData(response);
                        // Stored even when initSalesData fails to parse it, so share may still run
                        // on a body that did not display.
                        paymentPartyData = response;
                        mRequestPending = false;
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mRequestPending = false;
                hideProgressDialog();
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
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        // A 10000 ms timeout, one retry and a backoff multiplier of 1.0 keep the retry at 10 s
        // too, so a dead server takes about 20 s to reach the error listener.
        stringRequestCdAgds.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        mSalesRequest = stringRequestCdAgds;
        // The tag "Payment_party" is attached through the app's AppController request queue.
        AppController.getInstance().addToRequestQueue(stringRequestCdAgds, "Payment_party");
    }

    private void initSalesData(String response) {
        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            // Decoded bytes become text in the platform's default charset.
            String text = new String(data);

            // All three parallel lists are cleared together so indexes stay aligned with the new
            // array.
            mSalesItemList.clear();
            barEntry.clear();

            labels.clear();
            JSONObject jsonObject = new JSONObject(text);
            // "party_details" holds a JSON array serialized as a string, so it is read as a string
            // and parsed a second time.
            String jsonArray1 = jsonObject.getString("party_details");
            JSONArray array = new JSONArray(jsonArray1);
            for(int i = 0; i < array.length(); i++) {
                JSONObject jsonObject1 = array.getJSONObject(i);
                String txtName = jsonObject1.getString("PartyName");
                String mAmounts = jsonObject1.getString("Amount");
                // Every minus sign is removed, so amounts are treated as magnitudes; for example,
                // "-1250.50" becomes 1250.5 for both the chart float and the list double.
                String txtAmt = mAmounts.replace("-", "");
                float amounts = Float.parseFloat(txtAmt.replace("-", ""));
                double amounts1 = Double.parseDouble(txtAmt);
                // The loop index i is both the bar's x position and the SalesItem id, which ties a
                // chart entry back to its label and row.
                barEntry.add(new BarEntry(amounts, i));
                labels.add(txtName);
                mSalesItemList.add(new SalesItem(i, txtName, amounts1));
            }
            mSalesAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            // If parsing fails partway, the entries appended before the failure stay in the lists
            // and are still shown.
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Invalid data", Toast.LENGTH_SHORT).show();
        }
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // The message is updated every time, but show() runs only when the dialog is not already
        // visible, so repeated calls never stack dialogs.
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

    private void graphData() {
        myDialog.setContentView(R.layout.custom_bar_graph);
        WindowManager.LayoutParams layoutParams= new WindowManager.LayoutParams();
        layoutParams.copyFrom(myDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // Dismissing the dialog by this icon leaves barchart and the selected-value views as
        // fields; they are rebound on the next call.
        ImageView imgClose = myDialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        slctdXValue = myDialog.findViewById(R.id.slctdXValue);
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue = myDialog.findViewById(R.id.slctdYValue);
        slctdYValue.setText("");
        // The chart is rebuilt from whatever barEntry and labels hold now, so opening it before
        // the first response shows no bars.
        barchart = myDialog.findViewById(R.id.barchart);
        barchart.getAxisRight().setDrawGridLines(false);
        barchart.getAxisLeft().setDrawGridLines(false);
        barchart.getXAxis().setDrawGridLines(false);
        barchart.getAxisRight().setDrawAxisLine(false);
        barchart.getAxisRight().setEnabled(false);
        barchart.setDrawGridBackground(false);
        barchart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barchart.setDescription("");
        barchart.getXAxis().setLabelRotationAngle(-90);
        // The left axis starts at zero, which fits the non-negative amounts that initSalesData
        // produces.
        barchart.getAxisRight().setAxisMaxValue(0);
        barchart.getAxisLeft().setAxisMinValue(0);
        // The x labels are hidden; a bar's label appears in slctdXValue only when it is tapped.
        barchart.getXAxis().setDrawLabels(false);
        BarDataSet barDataSet = new BarDataSet(barEntry, "Journal Details");
        barDataSet.setValueTextSize(8.0f);
        BarData barData = new BarData(labels, barDataSet);
        barchart.setData(barData);
        // Routes taps to onValueSelected and onNothingSelected in this activity.
        barchart.setOnChartValueSelectedListener(this);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        // The full-screen width and height are applied after show(), once the dialog window
        // exists, so they replace its default size.
        myDialog.getWindow().setAttributes(layoutParams);
    }

    private void shareClick() {
        if (paymentPartyData == null) {
            Toast.makeText(mContext, "Party details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is shown here and not dismissed in this method; onResume closes it when no
        // fetch is pending.
        showProgressDialog();
        // A no-argument Handler posts to the current thread's looper, so the PDF call runs on the
        // main thread one second later, after the dialog has had time to appear.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Receives the raw Base64 response rather than the parsed list, along with the
                // preference title and the intent total.
                FileGeneratorPartyVouch.pdfFilePartyVouch(mContext, Api.FILE_JOURNAL_PDF, paymentPartyData, mPreferences.getJourDet(), txtTotAmtPayment);
            }
        }, 1000);
    }

    private void selectDate() {
        String mFromDate = "", mToDate = "" ;
        // Today's date is captured once when the popup opens; both pickers start on it, not on the
        // date already typed in their field.
        Calendar calender = Calendar.getInstance();
        int yy = calender.get(Calendar.YEAR);
        int mm = calender.get(Calendar.MONTH);
        int dd = calender.get(Calendar.DAY_OF_MONTH);

        myDialog.setContentView(R.layout.custom_date_popup);
        WindowManager.LayoutParams layoutParams= new WindowManager.LayoutParams();
        layoutParams.copyFrom(myDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // If reading the stored dates fails, both fields start empty.
        try {
            mFromDate = mPreferences.getFromDate();
            mToDate = mPreferences.getToDate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final TextInputEditText fromDt = myDialog.findViewById(R.id.input_from_dt);
        fromDt.setText(mFromDate);
        fromDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                        // DatePicker months are zero-based. Day 5 with month index 2 gives mnth 3,
                        // padded to "03", and day "05", so the text is "05-03-" followed by the
                        // year.
                        int mnth = month + 1;
                        if (mnth < 10) {
                            with0digits = String.format(Locale.US, "%02d", mnth);
                        } else {
                            with0digits = String.valueOf(mnth);
                        }

                        if (day < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", day);
                        } else {
                            with0digitsday = String.valueOf(day);
                        }

                        // The result is day-month-year with dashes, the same shape as the dates
                        // saved in preferences.
                        dateFrom = with0digitsday + "-" + with0digits + "-" + year;
                        fromDt.setText(dateFrom);
                    }
                }, yy, mm, dd);
                datePickerDialog.show();
            }
        });

        final TextInputEditText toDt = myDialog.findViewById(R.id.input_to_dt);
        toDt.setText(mToDate);
        toDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // Same padding as the from-date picker, writing into the same shared
                        // with0digits fields.
                        int mnth = month + 1;
                        if (mnth < 10) {
                            with0digits = String.format(Locale.US, "%02d", mnth);
                        } else {
                            with0digits = String.valueOf(mnth);
                        }

                        if (day < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", day);
                        } else {
                            with0digitsday = String.valueOf(day);
                        }

                        dateTo = with0digitsday + "-" + with0digits + "-" + year;
                        toDt.setText(dateTo);
                    }
                }, yy, mm, dd);
                datePickerDialog.show();
            }
        });

        Button btnSubmit = myDialog.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The total from the intent covers the original range, so it is hidden before any
                // check, and it stays hidden even when the dates are rejected.
                binding.includeJournal.txtTotalAmt.setVisibility(View.GONE);
                String frmDt = fromDt.getText().toString().trim();
                String tDt = toDt.getText().toString().trim();
                // Both fields are only checked for being non-empty; their format and order are not
                // validated before the fetch.
                if (!TextUtils.isEmpty(frmDt) && !TextUtils.isEmpty(tDt)) {
                    getSalesData(frmDt, tDt);
                    String getDates = frmDt + " to " + tDt;
                    binding.includeJournal.txtDateFrmTo.setText(getDates);
                    // The new range is saved so later visits and the next popup start from it.
                    mPreferences.setFromDate(frmDt);
                    mPreferences.setToDate(tDt);
                    myDialog.dismiss();
                } else {
                    Toast.makeText(mContext, "Invalid date", Toast.LENGTH_SHORT).show();
                }
            }
        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        myDialog.getWindow().setAttributes(layoutParams);
    }

}
