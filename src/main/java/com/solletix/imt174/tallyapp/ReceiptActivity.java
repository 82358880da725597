/*
 * Shows a date-bounded list of parties with their receipt amounts, fetched from a Tally-side HTTP
 * service. Loading goes from onCreate through getSalesData, whose Volley response is
 * Base64-decoded and parsed by initSalesData into three index-aligned lists. Those lists feed the
 * RecyclerView adapter, which the search box filters, and the bar chart popup. One reusable Dialog
 * hosts either the chart or the date-range popup. The date range is kept in MyPreferences, read at
 * start-up and overwritten on submit, and the raw response is kept so the share action can build a
 * PDF from it.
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
import com.solletix.imt174.tallyapp.databinding.ActivityReceiptBinding;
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
 * Acts as the list's row-click listener, the click handler for the header icons and the bar
 * chart's selection listener, so all three callback paths land in this one instance.
 */
public class ReceiptActivity extends AppCompatActivity implements SalesAdapter.SalesAdapterListener,
        View.OnClickListener,
        OnChartValueSelectedListener {
    /**
     * Bound in onCreate before any init step runs; the init methods all reach the header views
     * through binding.includeReceipt.
     */
    private ActivityReceiptBinding binding;
    private Context mContext;
    /**
     * One dialog reused for both the graph and the date popup; each opener calls setContentView,
     * replacing whatever the previous popup showed.
     */
    private Dialog myDialog;
    private MyPreferences mPreferences;
    private List<SalesItem> mSalesItemList;
    private SalesAdapter mSalesAdapter;
    private ProgressDialog mProgressDialog;
    private StringRequest mStringRequest;
    /**
     * Bound only when the chart popup is built in graphData, so they stay null until the chart has
     * been opened once; the chart callbacks that use them can only fire after that.
     */
    private TextView slctdXValue, slctdYValue;
    private BarChart barchart;
    /**
     * Total amount text taken from the launching intent's "amount" extra; it is shown in the
     * header, forwarded to the bill-wise screen and printed into the shared PDF.
     */
    private String txtTotAmtReceipt;
    /**
     * Party names, kept at the same index as the matching entry in barEntry and mSalesItemList, so
     * chart x index i names the party at list position i.
     */
    private ArrayList<String> labels;
    ArrayList<BarEntry> barEntry;
    /**
     * Raw, still Base64-encoded body of the last successful response; stays null until a response
     * arrives, which is what shareClick checks.
     */
    private String receiptPartyData;
    /**
     * Scratch strings written by the date pickers; each picker callback rewrites both padding
     * fields before reading them, so the two pickers never see each other's values.
     */
    private String dateFrom, dateTo, with0digits, with0digitsday;
    /**
     * True while a fetch is in flight; onResume uses it to avoid closing the progress dialog under
     * a running load.
     */
    private boolean mLoadingData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it in
        // the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt);
        // A builder with no detect options yields a VM policy with no checks enabled, replacing
        // whichever policy the process had before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Order matters: initObjects creates the preferences, adapter and lists and starts the
        // first fetch, so the later steps and the response callback find these objects already
        // built.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The search item in menu_main must provide a SearchView action view, otherwise this
        // lookup fails.
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()) );
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled, so SearchView does not launch its
                // own search intent.
                mSalesAdapter.getFilter().filter(query);
                hideSoftKeyboard(ReceiptActivity.this, searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // filter recycler view when text is changed
                mSalesAdapter.getFilter().filter(newText);

                // Filtering happens on every keystroke; returning false leaves SearchView's
                // default handling of the change in place.
                return false;
            }
        });

        return true;
    }

    /**
     * Uses the given view's window token, so the view must be attached to a window for the
     * keyboard to be dismissed.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getApplicationWindowToken(), 0);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Closes a dialog left open by another flow, such as the one shareClick shows, when the
        // user comes back, but only if no data load still needs it.
        if (!mLoadingData) {
            hideProgressDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // The toolbar's home arrow also comes through here, so both exits use the same reverse
        // animation.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            onBackPressed(); // close this activity
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_search:
                Toast.makeText(mContext, "Searched bar chicked... ", Toast.LENGTH_LONG).show();
                break;
            case R.id.imgGraph:
                graphData();
                break;
            case R.id.imgShare:
                shareClick();
                break;
            case R.id.imgDate:
                selectDate();
                break;
            case R.id.tabBillWise:
                // Passes on the intent's total and finishes this screen, so back from the
                // bill-wise view does not return here.
                com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext, TotalBillWiseDetailsReceipt.class, txtTotAmtReceipt);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSalesSelected(SalesItem mSalesItem) {
        String recPartyName = mSalesItem.getTxtName();
        double recAmount = mSalesItem.getTotalAmount();
        // Java DecimalFormat groups by the last separator interval and uses default-locale
        // symbols, so 1500.5 comes out as 1,500.50 where comma grouping and a dot decimal apply.
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String yourFormattedString = formatter.format(recAmount);
        String rsDet = getResources().getString(R.string.Rs)+ " " + yourFormattedString;
        // Unlike the bill-wise tab, this screen stays open beneath the details screen.
        com.solletix.imt174.tallyapp.app.Activity.launchWithBillDet(mContext, ReceiptDetailsActivity.class, recPartyName, rsDet);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onValueSelected(Entry entry, int dataSetIndex, Highlight h) {
        // The entry's x index doubles as the position in labels, because initSalesData creates bar
        // i together with label i.
        int xIndex = entry.getXIndex();
        // For example, with three parties loaded, tapping the second bar gives xIndex 1 and shows
        // the second party name, even though the axis labels are hidden.
        String slText = barchart.getXAxis().getValues().get(xIndex);
        slctdXValue.setText(slText);
        slctdYValue.setVisibility(View.VISIBLE);
        double slAmnt = entry.getVal();
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String yourFormattedString = formatter.format(slAmnt);
        String rsDet = mContext.getResources().getString(R.string.Rs)+ " " + yourFormattedString;
        slctdYValue.setText(rsDet);
    }

    @Override
    public void onNothingSelected() {
        // Resets the header to the tap prompt and clears the amount once a bar is deselected.
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue.setText("");
    }

    private void initObjects() {
        mContext = this;
        mProgressDialog = new ProgressDialog(mContext);
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new SalesAdapter(mContext, mSalesItemList, this);
        myDialog = new Dialog(mContext);
        mPreferences = new MyPreferences(mContext);
        labels = new ArrayList<>();
        barEntry = new ArrayList<>();


        // If reading the stored dates throws, the fetch and the date label are both skipped, and
        // the list stays empty until a range is submitted.
        try {
            String fromDate = mPreferences.getFromDate();
            String toDate = mPreferences.getToDate();
            getSalesData(fromDate, toDate);
            String fTdDt = fromDate + " to " + toDate;
            binding.includeReceipt.txtDateFrmTo.setText(fTdDt);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // The share icon appears only when the share preference is enabled.
        if (mPreferences.getShare() == true){
            binding.includeReceipt.imgShare.setVisibility(View.VISIBLE);
        }else {
            binding.includeReceipt.imgShare.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.includeReceipt.toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mPreferences.getRecDet());
        }
        // A missing extra leaves this null, and the header then shows no total.
        txtTotAmtReceipt = getIntent().getStringExtra("amount");
        binding.includeReceipt.txtTotalAmt.setText(txtTotAmtReceipt);
    }

    private void initCallbacks() {
        binding.includeReceipt.imgShare.setOnClickListener(this);
        binding.includeReceipt.imgDate.setOnClickListener(this);
        binding.includeReceipt.tabBillWise.setOnClickListener(this);
        binding.includeReceipt.imgGraph.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // Fixed size and disabled nested scrolling suit a list placed inside a scrolling parent,
        // which scrolls as a whole.
        binding.includeReceipt.recyclerView.setHasFixedSize(true);
        binding.includeReceipt.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includeReceipt.recyclerView.setAdapter(mSalesAdapter);
        binding.includeReceipt.recyclerView.setNestedScrollingEnabled(false);
    }

    private void getSalesData(final String fromDt, final String toDt) {
        // Set before the request is queued and cleared in both listener paths, so each request
        // resets it exactly once.
        mLoadingData = true;
        showProgressDialog();
        String cmp = mPreferences.getSlctCompany();
        String encodedCmp = "";
        try {
            // Only the company name is percent-encoded; the dates and customer id go into the
            // query unchanged, as dd-MM-yyyy strings from the picker or from preferences.
            encodedCmp = URLEncoder.encode(cmp, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If encoding fails, encodedCmp stays empty and the company parameter is sent blank.
        String urL = "/TallyAndroid/Master/ReceiptData/SalesPatywiseDataBase?"+"comapany="+encodedCmp+"&fromDt="+fromDt+"&toDt="+toDt+"&dbId="+mPreferences.getCustId();
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + urL;

        mStringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw body is stored after parsing, whatever the parse outcome, so
                        // share works on exactly what the server sent.
                        initSalesData(response);
                        receiptPartyData = response;
                        mLoadingData = false;
                        hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mLoadingData = false;
                        hideProgressDialog();
                        // A NoConnectionError gets its own message; timeouts, server errors and
                        // every other failure share the generic one.
                        if (error instanceof NoConnectionError){
                            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                        }
                        Log.d("Error",error.toString());
                    }
                })
        {@Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type", "application/json");
            return headers;
        }
        };
        // Each attempt waits up to 10 seconds, with Volley's default retry count and backoff
        // multiplier.
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag groups this request in the app-wide queue held by AppController.
        AppController.getInstance().addToRequestQueue(mStringRequest, "Receipt_party");
    }

    private void initSalesData(String response) {
        try {
            // The body is Base64 text holding a JSON object whose party_details field is itself a
            // JSON array encoded as a string, hence the second parse.
            byte[] data = Base64.decode(response,Base64.DEFAULT);
            String responVal = new String(data);
            // All three lists are cleared together so a reload never mixes old and new parties; if
            // parsing stops midway, the items added before the failure stay.
            mSalesItemList.clear();
            barEntry.clear();
            labels.clear();
            JSONObject object = new JSONObject(responVal);
            JSONArray responseArray = new JSONArray(object.getString("party_details"));
            for (int i = 0; i < responseArray.length(); i++) {
                JSONObject obj = responseArray.getJSONObject(i);
                String recPartyName = obj.getString("PartyName");
                String amount = obj.getString("Amount");
                // Minus signs are stripped, so an Amount of -1500.50 is stored and charted as
                // 1500.50, and every bar is non-negative.
                amount = amount.replace("-","");
                double remVal = Double.parseDouble(amount);
                String fo = amount.replace("-","");
                float amnFlt = Float.parseFloat(fo);
                // Old MPAndroidChart form: value first, then the x index, which matches this
                // item's label position.
                barEntry.add(new BarEntry(amnFlt,i));
                labels.add(recPartyName);
                mSalesItemList.add(new SalesItem(i, recPartyName, remVal));
            }
            // The adapter holds the same list instance, so a notify is enough for it to see the
            // new rows.
            mSalesAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            // Also notifies on failure so the list shows whatever remains after the clear.
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        // The message is set even when the dialog is already open; the isShowing check prevents a
        // second show while a fetch is running or a share is pending.
        mProgressDialog.setMessage("Loading...");
        if (mProgressDialog.isShowing())
            return;

        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Safe to call repeatedly; it only acts when the dialog is visible.
     */
    private void hideProgressDialog() {
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the response listeners from running after the activity is gone.
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        // Dismissing here keeps an open progress dialog from leaking its window when the activity
        // is destroyed.
        hideProgressDialog();
        super.onDestroy();
    }

    private void graphData() {
        //graph Layout pop-up
        myDialog.setContentView(R.layout.custom_bar_graph);
        // Copies the dialog window's current attributes and widens them to full screen; they are
        // applied after show() at the end.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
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

        slctdXValue = myDialog.findViewById(R.id.slctdXValue);
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue = myDialog.findViewById(R.id.slctdYValue);
        slctdYValue.setText("");

        // The chart reads the live barEntry and labels lists, so it reflects the most recent
        // parse.
        barchart = myDialog.findViewById(R.id.barchart);
        barchart.getAxisRight().setDrawGridLines(false);
        barchart.getAxisLeft().setDrawGridLines(false);
        barchart.getXAxis().setDrawGridLines(false);
        barchart.getAxisRight().setDrawAxisLine(false);//removes the right line near graph
        barchart.getAxisRight().setEnabled(false);
        barchart.setDrawGridBackground(false);
        barchart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barchart.setDescription("");
        barchart.getXAxis().setLabelRotationAngle(-90);
        // The right axis is already disabled; the left axis starting at zero keeps bars anchored
        // at the baseline, which fits the non-negative amounts.
        barchart.getAxisRight().setAxisMaxValue(0);//for lower side no space in graph
        barchart.getAxisLeft().setAxisMinValue(0);
        // Hidden x labels mean the party name is seen only through onValueSelected after a tap.
        barchart.getXAxis().setDrawLabels(false);//removing x label values

        /* Add data to BarDataSet*/
        BarDataSet bardataset = new BarDataSet(barEntry, "Receipt Details");
        bardataset.setValueTextSize(8f);
        /* initialize BarData*/
        BarData data = new BarData(labels, bardataset);
        barchart.setData(data); // set the data and list of labels into chart

        // Routes taps on bars to onValueSelected and onNothingSelected in this activity.
        barchart.setOnChartValueSelectedListener(this);

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        myDialog.getWindow().setAttributes(layoutParams);
    }

    private void shareClick() {
        // Refuses to share until a response has arrived, since the PDF is built from that raw
        // body.
        if (receiptPartyData == null) {
            Toast.makeText(mContext, "Party details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        // The handler belongs to the main thread, so the PDF is built on the UI thread one second
        // later, after the progress dialog has had a chance to appear.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing in this class dismisses that progress dialog after generation; onResume
                // does so when no load is pending.
                FileGeneratorPartyVouch.pdfFilePartyVouch(mContext, Api.FILE_RECEIPT_PDF, receiptPartyData, mPreferences.getRecDet(), txtTotAmtReceipt);
            }
        }, 1000); // one second delay
    }

    private void selectDate() {
        String getFromDt = "";
        String getToDt = "";
        Calendar mCalendar = Calendar.getInstance();
        // Both pickers open on today's date, captured once when the popup is built, not on the
        // dates shown in the fields.
        int mYear = mCalendar.get(Calendar.YEAR), mMonth = mCalendar.get(Calendar.MONTH), mDate = mCalendar.get(Calendar.DAY_OF_MONTH);
        myDialog.setContentView(R.layout.custom_date_popup);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(myDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The fields start with the stored range; if reading it throws, they start empty and
        // submit reports an invalid date.
        try {
            String fromDate = mPreferences.getFromDate();
            String toDate = mPreferences.getToDate();
            getFromDt = fromDate;
            getToDt = toDate;
        } catch (Exception e) {
            e.printStackTrace();
        }

        final TextInputEditText fromDt = myDialog.findViewById(R.id.input_from_dt);
        fromDt.setText(getFromDt);
        fromDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog fromDatePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so monthOfYear 8 becomes 9 and is
                        // padded to 09, while a day of 23 stays 23.
                        int mnt = monthOfYear + 1;
                        if(mnt<10) {
                            //Add 0 before month(single digit)
                            with0digits = String.format(Locale.US, "%02d", mnt);
                        }
                        else{
                            //2 digit month
                            with0digits = String.valueOf(mnt);
                        }
                        if(dayOfMonth<10){
                            with0digitsday = String.format(Locale.US,"%02d",dayOfMonth);
                        }
                        else{
                            with0digitsday = String.valueOf(dayOfMonth);
                        }
                        //return date in (16-02-2019) -- dd-MM-yyyy format
                        dateFrom = with0digitsday + "-" + with0digits + "-" + year;
                        // Only the field text matters; submit reads the fields, not dateFrom.
                        fromDt.setText(dateFrom);

                    }
                }, mYear, mMonth, mDate);
                fromDatePickerDialog.show();
            }
        });
        final TextInputEditText toDt = myDialog.findViewById(R.id.input_to_dt);
        toDt.setText(getToDt);
        toDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog toDatePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same zero-based month correction and padding as the from-date picker.
                        int mnt = monthOfYear + 1;
                        if(mnt<10) {
                            //Add 0 before month(single digit)
                            with0digits = String.format(Locale.US, "%02d", mnt);
                        }
                        else{
                            //2 digit month
                            with0digits = String.valueOf(mnt);
                        }
                        if(dayOfMonth<10){
                            with0digitsday = String.format(Locale.US,"%02d",dayOfMonth);
                        }
                        else{
                            with0digitsday = String.valueOf(dayOfMonth);
                        }
                        //return date in (16-02-2019) -- dd-MM-yyyy format
                        dateTo = with0digitsday + "-" + with0digits + "-" + year;
                        // As with the from date, the field text is what submit uses.
                        toDt.setText(dateTo);

                    }
                }, mYear, mMonth, mDate);
                toDatePickerDialog.show();
            }
        });
        Button btn_submit = myDialog.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total passed in by the intent is hidden once any other range is submitted,
                // even before validation.
                binding.includeReceipt.txtTotalAmt.setVisibility(View.GONE);
                String fromDt_s = fromDt.getText().toString().trim();
                String toDt_s = toDt.getText().toString().trim();
                // Only emptiness is checked; the order of the two dates and their format are not
                // validated here.
                if (TextUtils.isEmpty(fromDt_s) || TextUtils.isEmpty(toDt_s)) {
                    Toast.makeText(mContext, "Invalid date", Toast.LENGTH_SHORT).show();
                } else {
                    // Fetches first, then persists the range so initObjects and the next popup
                    // start from it; the dialog closes only on valid input.
                    getSalesData(fromDt_s, toDt_s);
                    String fTdDt = fromDt_s + " to " + toDt_s;
                    binding.includeReceipt.txtDateFrmTo.setText(fTdDt);
                    mPreferences.setFromDate(fromDt_s);
                    mPreferences.setToDate(toDt_s);
                    myDialog.dismiss();
                }
            }
        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        // Applied after show(), once the dialog's window is displayed, so the popup fills the
        // screen.
        myDialog.getWindow().setAttributes(layoutParams);
    }
}
