/*
 * Shows a party-wise list of debit-note amounts for a saved date range, fetched from a
 * configurable server, with search, a bar chart, a date-range picker and PDF sharing. On creation
 * it reads the saved range and starts a Volley GET request. The reply is Base64-decoded JSON,
 * which fills three parallel lists: adapter items, chart bars and chart labels. The chart, the PDF
 * export and the bill-wise screen all reuse state gathered earlier: the lists, the raw reply and
 * the total amount from the launching intent. A new range chosen in the date dialog is saved to
 * preferences and triggers a fresh fetch that replaces the lists.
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
import com.solletix.imt174.tallyapp.databinding.ActivityDebitNoteBinding;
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

/**
 * Acts as its own adapter-row, view-click and chart-selection listener, so the bill-wise tab,
 * date, graph and share icons, list rows and chart bars all route back here.
 */
public class DebitNoteActivity extends AppCompatActivity implements SalesAdapter.SalesAdapterListener, View.OnClickListener, OnChartValueSelectedListener {

    private ActivityDebitNoteBinding binding;

    private Context mContext;
    private ProgressDialog mProgressDialog;
    /**
     * Backing list shared by reference with mSalesAdapter, so it must be cleared and refilled in
     * place rather than replaced, followed by notifyDataSetChanged.
     */
    private List<SalesItem> mSalesItemList;
    private SalesAdapter mSalesAdapter;
    private String dateFrom, dateTo;
    private String with0digits;
    /**
     * A single dialog reused by both the graph popup and the date popup; each call replaces its
     * content view before showing it.
     */
    private Dialog myDialog;
    /**
     * Raw Base64 reply from the last successful fetch, handed unchanged to the PDF generator; it
     * stays null until a fetch succeeds.
     */
    private String debitPartyData;
    private MyPreferences mPreferences;
    private String with0digitsday;
    /**
     * Total amount text taken from the launching intent and forwarded to the bill-wise screen and
     * the PDF.
     */
    private String txtTotAmtDebit;

    private BarChart barchart;
    /**
     * Bar values kept index-aligned with labels: bar i carries x-index i, and labels.get(i) is its
     * party name.
     */
    ArrayList<BarEntry> barEntry;
    private ArrayList<String> labels;
    /**
     * Assigned only when the graph popup is built, so chart selection callbacks can only arrive
     * after graphData has run.
     */
    private TextView slctdXValue, slctdYValue;

    /**
     * True while a fetch is in flight; onResume checks it so it does not dismiss the loading
     * dialog too early.
     */
    private boolean mLoadingData;
    /**
     * Latest request only; a second fetch overwrites it, so onDestroy cancels just the most recent
     * one.
     */
    private StringRequest mSalesRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE marks the window content as secure, which blocks screenshots and display on
        // non-secure screens.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debit_note);
        // Building an empty VmPolicy replaces any VM-wide StrictMode policy with one that enables
        // no checks.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Order matters: binding must exist before initObjects, which writes to bound views and
        // starts the fetch. initToolbar needs mPreferences from initObjects, and initRecyclerView
        // needs the adapter created there.
        initObjects();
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
        final SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The SearchView is the action view of the search item declared in the inflated menu_main
        // resource.
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mSalesAdapter.getFilter().filter(query);
                // On submit the keyboard is also hidden, because the filter already ran as the
                // text changed.
                hideSoftKeyboard(DebitNoteActivity.this, searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Filters on every keystroke; returning false leaves any further handling to the
                // SearchView.
                mSalesAdapter.getFilter().filter(query);
                return false;
            }
        });
        return true;
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        // Hides the keyboard by the window token of the given view, so that view must be attached
        // to a window.
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides a dialog left showing only when no request is pending, so a fetch still running
        // keeps its loading indicator.
        if (!mLoadingData) {
            this.hideProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        if (mSalesRequest != null) {
            // Cancelling keeps Volley from delivering the reply to listeners that would touch
            // views of a destroyed activity.
            mSalesRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        // The back animation must be set right after finish so it applies to this exit.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDate:// on select of date
                selectDate();
                break;
            case R.id.imgGraph:// On click of graph
                graphData();
                break;
            case R.id.imgShare:// On click of sharing pdf
                shareClick();
                break;
            case R.id.tabBillWise:
                // Passes the total amount to the bill-wise screen and closes this one, so back
                // from there does not return here.
                com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext, TotalBillWiseDetailsDebit.class, txtTotAmtDebit);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
        }
    }

    @Override
    public void onSalesSelected(SalesItem salesItem) {
        // to get names on click
        String PartyName = salesItem.getTxtName();
        double Amounts = salesItem.getTotalAmount();

        // to set decimal format
        DecimalFormat dc = new DecimalFormat("#,##,##0.00");
        // Java DecimalFormat keeps only the last grouping interval, so 1234567.5 becomes
        // 1,234,567.50 with the default locale's separators, rounded half-even to two decimals.
        String decimalFormat = dc.format(Amounts);
        String partyAmount = getResources().getString(R.string.Rs) + " " + decimalFormat;
        // The detail screen receives the party name and the amount already formatted with the
        // currency symbol.
        com.solletix.imt174.tallyapp.app.Activity.launchWithBillDet(mContext, DebitDetailsActivity.class, PartyName, partyAmount);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onValueSelected(Entry entry, int i, Highlight highlight) {
        // to get selected Values on bar chart
        int index = entry.getXIndex();
        // The x-axis values are the labels list passed to BarData, so the bar's x-index looks up
        // its party name.
        String label = barchart.getXAxis().getValues().get(index);
        slctdXValue.setText(label);
        slctdYValue.setVisibility(View.VISIBLE);

        // The chart stores amounts as float, so this widened double can differ from the list's
        // double in the last digits.
        final double Amounts = entry.getVal();
        // to set decimal format
        DecimalFormat dc = new DecimalFormat("#,##,##0.00");
        String decimalFormat = dc.format(Amounts);
        String txtTotalAmt = mContext.getResources().getString(R.string.Rs) + " " + decimalFormat;
        slctdYValue.setText(txtTotalAmt);
    }

    @Override
    public void onNothingSelected() {
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        // Clearing the amount while leaving the prompt text resets the caption to the state
        // graphData first sets.
        slctdYValue.setText("");
    }

    /**
     * This method is to initialize objects to be used
     */
    private void initObjects() {
        mContext = DebitNoteActivity.this;

        mProgressDialog = new ProgressDialog(mContext);
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new SalesAdapter(mContext, mSalesItemList, this);

        myDialog = new Dialog(mContext);
        mPreferences = new MyPreferences(mContext);
        labels = new ArrayList<String>();
        barEntry = new ArrayList<>();
        // A failure reading the saved range or starting the request is only logged, so the screen
        // still opens with an empty list.
        try {
            String frmDate = mPreferences.getFromDate();
            String toDate = mPreferences.getToDate();
            // The fetch starts before initRecyclerView attaches the adapter, which works because
            // the reply arrives asynchronously and the adapter already wraps mSalesItemList.
            getSalesData(frmDate, toDate);
            String frmToDate = frmDate + " to " + toDate;
            binding.includeDebitNote.txtDateFrmTo.setText(frmToDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //To Share option
        if (mPreferences.getShare()) {
            binding.includeDebitNote.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.includeDebitNote.imgShare.setVisibility(View.GONE);
        }
    }

    /**
     * This method is to initialize the toolbar and the total amount
     */
    private void initToolbar() {
        setSupportActionBar(binding.includeDebitNote.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mPreferences.getDbtDet());
        }
        // Null if the launcher put no "amount" extra; that null is then forwarded to the bill-wise
        // screen and the PDF.
        txtTotAmtDebit = getIntent().getStringExtra("amount");
        binding.includeDebitNote.txtTotalAmt.setText(txtTotAmtDebit);
    }

    /**
     * This method is to set click listeners on views
     */
    private void initCallbacks() {
        binding.includeDebitNote.imgShare.setOnClickListener(this);
        binding.includeDebitNote.imgDate.setOnClickListener(this);
        binding.includeDebitNote.tabBillWise.setOnClickListener(this);
        binding.includeDebitNote.imgGraph.setOnClickListener(this);
    }

    /**
     * This method is to initialize recyclerView to initialize values from adapter
     */
    private void initRecyclerView() {
        // Fixed size and disabled nested scrolling suit a list that scrolls inside the layout's
        // own scroll container.
        binding.includeDebitNote.recyclerView.setHasFixedSize(true);
        binding.includeDebitNote.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includeDebitNote.recyclerView.setAdapter(mSalesAdapter);
        binding.includeDebitNote.recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * This method is to fetch party-wise debit note data from the server
     */
    private void getSalesData(String frmDate, String toDate) {
        // Set before the dialog shows so onResume, which may run while the request is pending,
        // leaves it visible.
        mLoadingData = true;
        showProgressDialog();
        String eURL = "";
        String company = mPreferences.getSlctCompany();
        try {
            // URL-encode the company name
            eURL = URLEncoder.encode(company, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The dates are inserted as given, in the dd-MM-yyyy form built by selectDate or kept in
        // preferences.
        String url = "/TallyAndroid/Master/DebitNote/SalesPatywiseDataBase?comapany=" + eURL + "&fromDt=" + frmDate + "&toDt=" + toDate + "&dbId=" + mPreferences.getCustId();

        // Host and port come from preferences, and the request goes over plain HTTP.
        url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + url;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Parsing comes before saving the raw reply, so debitPartyData holds
                        // whatever the server sent even if parsing fails.
                        initSalesData(response);
                        debitPartyData = response;
                        mLoadingData = false;
                        hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mLoadingData = false;
                        hideProgressDialog();
                        // A missing connection gets a longer message; any other error, including
                        // timeouts and HTTP errors, gets the generic one.
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_SHORT).show();
                        }
                        Log.d("Error", error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // A Content-Type header is added to every request, even though this GET sends no
                // body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        // Initial timeout of 10000 ms, with Volley's default retry count and backoff multiplier
        // applied to each retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        mSalesRequest = stringRequest;
        // The tag lets the queue cancel all requests of this screen as a group.
        AppController.getInstance().addToRequestQueue(stringRequest, "Debit_party");
    }

    /**
     * This method is to decode and parse the party records from the debit note response
     */
    private void initSalesData(String response) {
        try {
            // The reply body is Base64 text; the decoded bytes become a String in the platform
            // default charset.
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String json = new String(data);
            // The lists are cleared only after Base64 decoding succeeds, so a bad encoding leaves
            // the previous rows and bars in place.
            mSalesItemList.clear();
            barEntry.clear();
            labels.clear();
            // to array in array
            JSONObject obj = new JSONObject(json);
            // getString accepts party_details either as a nested array or as a string holding one,
            // since the value is parsed again below.
            String jsonArray = obj.getString("party_details");
            JSONArray jsonArray1 = new JSONArray(jsonArray);
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject = jsonArray1.getJSONObject(i);
                // to get values
                String txtName = jsonObject.getString("PartyName");
                String salesAmount = jsonObject.getString("Amount");
                // Minus signs are stripped, so an Amount of "-1500.50" becomes 1500.5 both in the
                // list and on the chart.
                String debitAmount = salesAmount.replace("-", "");
                double totAmount = Double.parseDouble(debitAmount);
                float amount = Float.parseFloat(debitAmount.replace("-", ""));
                // for bar chart entry
                barEntry.add(new BarEntry(amount, i));
                labels.add(txtName);
                // to set values to model
                SalesItem salesItem = new SalesItem(i, txtName, totAmount);
                mSalesItemList.add(salesItem);
            }
            mSalesAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            // A record that fails mid-loop leaves the earlier records in the lists; the adapter is
            // still refreshed so it shows exactly that partial data.
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_SHORT).show();
        }

    }

    // To Show Progress bar
    private void showProgressDialog() {
        // The message is reset each time, but show is called only once, so repeated calls never
        // stack dialogs.
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    // To hide Progress bar
    private void hideProgressDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    // To get bar graph
    private void graphData() {
        // Replaces whatever layout the shared dialog last held, such as the date popup.
        myDialog.setContentView(R.layout.custom_bar_graph);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the dialog's current window attributes and widens them to full screen; they
        // are applied after show so the shown window takes the size.
        layoutParams.copyFrom(myDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        ImageView imgClose = myDialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        // initialize textView
        slctdXValue = myDialog.findViewById(R.id.slctdXValue);
        // The fields are reassigned on each open, so selection callbacks always write to the
        // current popup's views.
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue = myDialog.findViewById(R.id.slctdYValue);
        slctdYValue.setText("");
        // initialize bar chart
        barchart = myDialog.findViewById(R.id.barchart);
        barchart.getAxisRight().setDrawGridLines(false);
        barchart.getAxisLeft().setDrawGridLines(false);
        barchart.getXAxis().setDrawGridLines(false);
        barchart.getAxisRight().setDrawAxisLine(false);
        barchart.getAxisRight().setEnabled(false);
        barchart.setDrawGridBackground(false);
        barchart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barchart.setDescription("");
        barchart.getXAxis().setLabelRotationAngle(-90f);
        // The right axis is disabled; the left axis starts at 0 so every bar rises from zero,
        // matching the unsigned amounts.
        barchart.getAxisRight().setAxisMaxValue(0);
        barchart.getAxisLeft().setAxisMinValue(0);
        // Party names are hidden on the axis; a tapped bar shows its name through onValueSelected
        // instead.
        barchart.getXAxis().setDrawLabels(false);
        // Uses the lists from the last parse; before any successful fetch the chart has no bars.
        BarDataSet barDataSet = new BarDataSet(barEntry, "Debit Note Details");
        barDataSet.setValueTextSize(8f);
        BarData barData = new BarData(labels, barDataSet);
        barchart.setData(barData);
        barchart.setOnChartValueSelectedListener(this);

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        myDialog.getWindow().setAttributes(layoutParams);
    }

    // To create pdf file
    private void shareClick() {
        // The PDF is built from the raw reply, so it needs at least one successful fetch.
        if (debitPartyData == null) {
            Toast.makeText(mContext, "Party details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog();
        // The 1000 ms delay lets the loading dialog appear before PDF generation runs on the main
        // thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FileGeneratorPartyVouch.pdfFilePartyVouch(mContext, Api.FILE_DEBIT_PDF, debitPartyData, mPreferences.getDbtDet(), txtTotAmtDebit);
            }
        }, 1000);
    }

    // To select from date and to date
    private void selectDate() {
        String frmDate = "", to_date = "";
        // Today's date is only the starting position of both pickers; the fields start with the
        // saved range.
        final Calendar cldr = Calendar.getInstance();
        // Current Date
        final int year = cldr.get(Calendar.YEAR);
        final int month = cldr.get(Calendar.MONTH);
        final int day = cldr.get(Calendar.DAY_OF_MONTH);

        myDialog.setContentView(R.layout.custom_date_popup);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(myDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // read the saved date range
        try {
            frmDate = mPreferences.getFromDate();
            to_date = mPreferences.getToDate();

        } catch (Exception e) {
            e.printStackTrace();
        }
        final TextInputEditText fromDt = myDialog.findViewById(R.id.input_from_dt);
        fromDt.setText(frmDate);
        fromDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From Date Picker Dialog
                DatePickerDialog fromdate = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based: 2 becomes 3, padded to 03, and day 5 becomes
                        // 05, giving 05-03- followed by the year.
                        int intMonth = monthOfYear + 1;
                        if (intMonth < 10) {
                            with0digits = String.format(Locale.US, "%02d", intMonth);
                        } else {
                            with0digits = String.valueOf(intMonth);
                        }
                        if (dayOfMonth < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", dayOfMonth);
                        } else {
                            with0digitsday = String.valueOf(dayOfMonth);
                        }
                        // with0digits and with0digitsday are shared scratch fields, read back at
                        // once, so the two pickers do not depend on each other's values.
                        dateFrom = with0digitsday + "-" + with0digits + "-" + year;
                        fromDt.setText(dateFrom);

                    }
                }, year, month, day);
                fromdate.show();
            }
        });

        final TextInputEditText toDt = myDialog.findViewById(R.id.input_to_dt);
        toDt.setText(to_date);
        toDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //  To Date Picker Dialog
                DatePickerDialog todate = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        int intMonth = monthOfYear + 1;
                        if (intMonth < 10) {
                            with0digits = String.format(Locale.US, "%02d", intMonth);

                        } else {
                            with0digits = String.valueOf(intMonth);
                        }
                        if (dayOfMonth < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", dayOfMonth);

                        } else {
                            with0digitsday = String.valueOf(dayOfMonth);
                        }

                        // Built in the same dd-MM-yyyy shape as the from-date so both fit the
                        // server query.
                        dateTo = with0digitsday + "-" + with0digits + "-" + year;
                        toDt.setText(dateTo);

                    }
                }, year, month, day);
                todate.show();
            }
        });
        Button submitBtn = myDialog.findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent's total applies only to the original range, so it is hidden once a
                // new range is submitted.
                binding.includeDebitNote.txtTotalAmt.setVisibility(View.GONE);
                String frmDate = fromDt.getText().toString().trim();
                String toDate = toDt.getText().toString().trim();
                // Both fields must be non-empty; the order of the two dates and their format are
                // left to the server.
                if (!TextUtils.isEmpty(frmDate) && !TextUtils.isEmpty(toDate)) {
                    getSalesData(frmDate, toDate);
                    String frmToDate = frmDate + " to " + toDate;
                    binding.includeDebitNote.txtDateFrmTo.setText(frmToDate);
                    // Saving the range makes the next screen open and the next date popup start
                    // from it.
                    mPreferences.setFromDate(frmDate);
                    mPreferences.setToDate(toDate);
                    // Dismissed only on valid input, so the popup stays open with a toast when a
                    // field is empty.
                    myDialog.dismiss();

                } else {
                    Toast.makeText(mContext, "Invalid date", Toast.LENGTH_SHORT).show();
                }
            }
        });

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        // As in graphData, the full-screen size is applied after show so it takes effect on the
        // visible window.
        myDialog.getWindow().setAttributes(layoutParams);
    }

}
