/*
 * Fetches a party-wise contra listing for the selected company and date range from a server whose
 * host and port come from preferences. It decodes the Base64 JSON reply and fills a searchable
 * list and the bar-chart data at the same time. initObjects starts the first fetch using the
 * stored dates, so the adapter and lists must exist before that request is sent. One Dialog is
 * reused for both the date-range popup and the chart, and its content view is replaced each time.
 * The raw reply is kept for PDF sharing, and mLoadingData records a request in flight so the
 * progress dialog is not dismissed while data is still loading.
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
import com.solletix.imt174.tallyapp.databinding.ActivityContraBinding;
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

@SuppressWarnings({"deprecation", "unchecked", "ResultOfMethodCallIgnored"})
public class ContraActivity extends AppCompatActivity implements SalesAdapter.SalesAdapterListener,
        View.OnClickListener, OnChartValueSelectedListener {

    private ActivityContraBinding binding;

    private Context mContext;
    private List<SalesItem> mSalesItemList;
    private SalesAdapter mSalesAdapter;
    private MyPreferences mPreferences;
    private ProgressDialog mProgressDialog;

    private Dialog myDialog;

    // barEntry and labels run in step with mSalesItemList: index i in each comes from the i-th
    // party of the last response, and graphData reads them directly.
    ArrayList<BarEntry> barEntry;
    private TextView slctdXValue, slctdYValue;
    private BarChart barchart;

    private ArrayList<String> labels;

    // Scratch fields shared by both date listeners; each callback overwrites them before building
    // its own date string.
    private String with0digits, with0digitsday;
    private String dateFrom, dateTo;

    // txtTotAmtPayment is the launching intent's "amount" extra. paymentPartyData holds the last
    // raw, still Base64, response and stays null until a load succeeds, which shareClick checks.
    private String txtTotAmtPayment, paymentPartyData;

    // mLoadingData is true from the start of a request until its success or error callback;
    // mSalesRequest keeps the latest request so onDestroy can cancel it.
    private boolean mLoadingData;
    private StringRequest mSalesRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots of this window and keeps its content off non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contra);
        // Installs a VM policy built with no detections enabled, which replaces any VM policy set
        // earlier.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // initObjects must run first because it creates the preferences and adapter that the
        // toolbar and recycler setup use, and it starts the initial fetch.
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
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Lets the expanded search field span the whole toolbar instead of its default maximum
        // width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting filters the list and hides the keyboard; every text change also
                // filters, so the list keeps up with typing. Returning false on change leaves
                // SearchView's default handling in place.
                mSalesAdapter.getFilter().filter(s);
                hideSoftKeyboard(ContraActivity.this, searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                mSalesAdapter.getFilter().filter(s);
                return false;
            }
        });

        return true;
    }

    // The view's application window token tells the input manager which window's keyboard to
    // close.
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // While a request is pending the dialog stays up; a lingering dialog is dismissed only
        // when nothing is loading.
        if (!mLoadingData) {
            hideProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops Volley from delivering callbacks into a destroyed activity, and the
        // dialog is dismissed so it does not stay attached to this activity's window.
        if (mSalesRequest != null) {
            mSalesRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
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

    @Override
    public void onClick(View view) {
        // tabBillWise passes the same total to the bill-wise screen and finishes this one, so
        // pressing back there does not return here.
        switch(view.getId()){
            case R.id.imgDate:
                selectDate();
                break;
            case R.id.imgShare:
                shareClick();
                break;
            case R.id.imgGraph:
                graphData();
                break;
            case R.id.tabBillWise:
                com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext, TotalBillWiseDetailsContra.class, txtTotAmtPayment);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
        }
    }

    @Override
    public void onSalesSelected(SalesItem salesItem) {
        String cmpName = salesItem.getTxtName();
        double salesPrice = salesItem.getTotalAmount();
        // For example, 1500.5 becomes "1,500.50" and is prefixed with the Rs string resource and a
        // space before being passed on with the party name.
        String value1 = new DecimalFormat("#,##,##0.00").format(salesPrice);
        String txtSalesPrice = getResources().getString(R.string.Rs) + " " + value1;
        com.solletix.imt174.tallyapp.app.Activity.launchWithBillDet(mContext, ContraDetailsActivity.class, cmpName, txtSalesPrice);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onValueSelected(Entry entry, int pos, Highlight highlight) {

        // getXIndex is the bar's position, which finds the matching party name among the X-axis
        // values taken from labels; the bar's height is formatted the same way as list amounts.
        int i = entry.getXIndex();
        String salesBarValue = barchart.getXAxis().getValues().get(i);
        slctdXValue.setText(salesBarValue);
        slctdYValue.setVisibility(View.VISIBLE);
        double salesPrice = entry.getVal();
        String value = new DecimalFormat("#,##,##0.00").format(salesPrice);
        String txtSalesPrice = mContext.getResources().getString(R.string.Rs) + " " + value;
        slctdYValue.setText(txtSalesPrice);
    }

    @Override
    public void onNothingSelected() {
        // Clearing the selection restores the prompt text and blanks the amount.
        String click_bar = getResources().getString(R.string.click_bar);
        slctdXValue.setText(click_bar);
        slctdYValue.setText("");
    }

    private void initObjects(){
        mContext = this;
        // The lists and adapter are created before getSalesData runs because its response callback
        // writes into them.
        mProgressDialog = new ProgressDialog(mContext);
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new SalesAdapter(mContext, mSalesItemList, this);
        myDialog = new Dialog(mContext);
        mPreferences = new MyPreferences(mContext);

        labels = new ArrayList<>();
        barEntry = new ArrayList<>();

        // If reading either stored date throws, the initial fetch is skipped and the date label
        // keeps its layout text.
        try {
            String fromDate = mPreferences.getFromDate();
            String toDate = mPreferences.getToDate();
            getSalesData(fromDate, toDate);
            String date = fromDate +" to "+ toDate;
            binding.includeContra.txtDateFrmTo.setText(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The share icon appears only when the stored share preference is true.
        if (mPreferences.getShare()){
            binding.includeContra.imgShare.setVisibility(View.VISIBLE);
        }else {
            binding.includeContra.imgShare.setVisibility(View.GONE);
        }
    }

    private void initToolbar(){
        setSupportActionBar(binding.includeContra.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The same getContDet value is passed to the PDF generator in shareClick.
            getSupportActionBar().setTitle(mPreferences.getContDet());
        }

        // The total is not recomputed from the loaded rows; it comes from the intent, and
        // submitting a new date range hides it.
        txtTotAmtPayment = getIntent().getStringExtra("amount");
        binding.includeContra.txtTotalAmt.setText(txtTotAmtPayment);
    }

    private void initCallbacks(){
        binding.includeContra.imgShare.setOnClickListener(this);
        binding.includeContra.imgDate.setOnClickListener(this);
        binding.includeContra.tabBillWise.setOnClickListener(this);
        binding.includeContra.imgGraph.setOnClickListener(this);
    }

    private void initRecyclerView(){
        // A fixed size tells RecyclerView that its own size does not change with adapter updates.
        binding.includeContra.recyclerView.setHasFixedSize(true);
        binding.includeContra.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.includeContra.recyclerView.setAdapter(mSalesAdapter);
        binding.includeContra.recyclerView.setNestedScrollingEnabled(false);
    }

    private void getSalesData(String startDate, String endDate){
        // The flag is set before the dialog is shown, so an onResume during the request leaves the
        // dialog up.
        mLoadingData = true;
        showProgressDialog();

        String companyName = mPreferences.getSlctCompany();

        // UTF-8 is a charset every Java platform must support, so the catch is not expected to
        // run.
        String encoded = "";
        try {
            encoded = URLEncoder.encode(companyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Dates are placed in the query as given, without encoding, in the day-month-year form
        // that the date pickers build or that was stored.
        String endPoint = "/TallyAndroid/Master/ContraData/SalesPatywiseDataBase?comapany="+encoded+"&fromDt="+startDate+"&toDt="+endDate+"&dbId="+mPreferences.getCustId();

        // Plain HTTP to host:port from preferences, followed by the endpoint path.
        final String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + endPoint;

        StringRequest jsReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The body is parsed before it is stored. Because initSalesData catches
                        // its own errors, the flag is cleared and the dialog hidden whatever the
                        // parse outcome.
                        initSalesData(response);
                        paymentPartyData = response;
                        mLoadingData = false;
                        hideProgressDialog();
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                mLoadingData = false;
                hideProgressDialog();
                // Only NoConnectionError gets its own message; timeouts, server errors and any
                // other failure show the generic one.
                if (error instanceof NoConnectionError){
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
                HashMap<String ,String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        // Ten-second initial timeout, with Volley's default retry count and backoff multiplier.
        jsReq.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mSalesRequest = jsReq;
        // Queued under the tag "Journal_party".
        AppController.getInstance().addToRequestQueue(jsReq, "Journal_party");
    }

    private void initSalesData(String data){
        String response = null;
        try {
            // The response is Base64 text of a JSON object; the decoded bytes become a String in
            // the platform default charset.
            byte[] data_conv = Base64.decode(data, Base64.DEFAULT);
            response = new String(data_conv);

            // All three collections are cleared together so they keep the same length, since each
            // loop index i feeds the bar x index, the label and the SalesItem id.
            mSalesItemList.clear();
            barEntry.clear();
            labels.clear();

            JSONObject innerObject = new JSONObject(response);
            // party_details is read as a string and parsed again, which works whether it arrives
            // as a JSON-encoded string or as a nested array.
            String partyDet = innerObject.getString("party_details");

            JSONArray jsonArray = new JSONArray(partyDet);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemsObj = jsonArray.getJSONObject(i);
                String partyName = itemsObj.getString("PartyName");
                String amt = itemsObj.getString("Amount");
                // Minus signs are stripped, so "-2500.00" becomes 2500.0 in both the list and the
                // bar, which fits the chart's zero floor on the left axis.
                amt = amt.replace("-", "");
                double amount = Double.parseDouble(amt);
                String s = amt.replace("-", "");
                Float total = Float.parseFloat(s);
                barEntry.add(new BarEntry(total, i));
                labels.add(partyName);

                mSalesItemList.add(new SalesItem(i, partyName, amount));
            }

            mSalesAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            mSalesItemList.clear();
            barEntry.clear();
            labels.clear();
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog(){
        mProgressDialog.setMessage("Loading...");
        // The message is reset on every call, but show runs only when the dialog is not already
        // visible, so repeated calls do not stack.
        if (!mProgressDialog.isShowing()){
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog(){
        if (mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }

    // Replaces myDialog's content with the chart and builds it from the current barEntry and
    // labels, so the chart is empty if no load has succeeded.
    private void graphData(){
        myDialog.setContentView(R.layout.custom_bar_graph);

        // Full-screen parameters are copied from the window's current attributes and applied only
        // after show().
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(myDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        ImageView imgClose = myDialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        slctdXValue = myDialog.findViewById(R.id.slctdXValue);
        String click_bar = getResources().getString(R.string.click_bar);
        slctdXValue.setText(click_bar);

        slctdYValue = myDialog.findViewById(R.id.slctdYValue);
        slctdYValue.setText("");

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

        // The right axis is disabled and capped at 0, while the left axis floor of 0 starts the
        // non-negative bars at the baseline.
        barchart.getAxisRight().setAxisMaxValue(0f);

        barchart.getAxisLeft().setAxisMinValue(0f);

        // X labels are hidden, so party names appear only in the selection text after a bar is
        // tapped.
        barchart.getXAxis().setDrawLabels(false);

        BarDataSet dataset = new BarDataSet(barEntry, "Contra Details");
        dataset.setValueTextSize(8f);
        // labels become the X-axis values that onValueSelected reads back by index.
        BarData data = new BarData(labels, dataset);
        barchart.setData(data);

        barchart.setOnChartValueSelectedListener(this);


        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        myDialog.getWindow().setAttributes(params);
    }

    private void shareClick(){
        // Sharing needs a successful load; the raw Base64 response, title and total are passed to
        // the generator.
        if (paymentPartyData == null) {
            Toast.makeText(mContext, "Party details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();

        // Generation runs on the main thread after a one-second delay, while the progress dialog
        // is showing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FileGeneratorPartyVouch.pdfFilePartyVouch(mContext, Api.FILE_CONTRA_PDF, paymentPartyData, mPreferences.getContDet(), txtTotAmtPayment);
            }
        }, 1000);
    }

    private void selectDate(){
        // Use the current date as the default date in the picker
        Calendar cal = Calendar.getInstance();
        // Today's date seeds both pickers; the stored strings only prefill the text fields.
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        myDialog.setContentView(R.layout.custom_date_popup);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(myDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        // If reading the preferences throws, both fields start empty.
        String startDate = "";
        String endDate = "";
        try {
            startDate = mPreferences.getFromDate();
            endDate = mPreferences.getToDate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final TextInputEditText fromDt = myDialog.findViewById(R.id.input_from_dt);
        fromDt.setText(startDate);
        fromDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener dpdListener = new DatePickerDialog.OnDateSetListener(){

                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int day) {

                        // DatePicker months are zero-based. For example, day 5 with month index 2
                        // gives "05" and "03", so the text becomes "05-03-" followed by the year.
                        int month1 = month + 1;
                        if (month1 < 10) {
                            with0digits = String.format(Locale.US, "%02d", month1);
                        } else {
                            with0digits = String.valueOf(month1);
                        }

                        if (day < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", day);
                        } else {
                            with0digitsday = String.valueOf(day);
                        }

                        // Only the field text is read on submit; dateFrom itself is not used
                        // elsewhere in this class.
                        dateFrom = with0digitsday + "-" + with0digits + "-" + year;

                        fromDt.setText(dateFrom);

                    }
                };
                // Create a new instance of DatePickerDialog and show it
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, dpdListener, year, month, day);
                datePickerDialog.show();
            }
        });

        final TextInputEditText toDt = myDialog.findViewById(R.id.input_to_dt);
        toDt.setText(endDate);
        toDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener dpdListener = new DatePickerDialog.OnDateSetListener(){

                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int day) {

                        int month1 = month + 1;
                        if (month1 < 10) {
                            with0digits = String.format(Locale.US, "%02d", month1);
                        } else {
                            with0digits = String.valueOf(month1);
                        }

                        if (day < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", day);
                        } else {
                            with0digitsday = String.valueOf(day);
                        }

                        dateTo = with0digitsday + "-" + with0digits + "-" + year;

                        toDt.setText(dateTo);

                    }
                };
                // Create a new instance of DatePickerDialog and show it
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, dpdListener, year, month, day);
                datePickerDialog.show();
            }
        });

        Button submit = myDialog.findViewById(R.id.btn_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent-supplied total is hidden because it no longer describes the newly
                // requested range.
                binding.includeContra.txtTotalAmt.setVisibility(View.GONE);

                String startDate = fromDt.getText().toString().trim();
                String endDate = toDt.getText().toString().trim();

                // Only emptiness is checked before the fetch starts.
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                    getSalesData(startDate, endDate);
                    String date = startDate +" to "+ endDate;
                    binding.includeContra.txtDateFrmTo.setText(date);

                    // The new range is saved so it prefills the popup next time and seeds
                    // initObjects on the next launch.
                    mPreferences.setFromDate(startDate);
                    mPreferences.setToDate(endDate);
                    myDialog.dismiss();
                }else{
                    Toast.makeText(mContext, "Invalid date", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A transparent window background leaves only the popup layout's own drawing visible.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        myDialog.getWindow().setAttributes(params);
    }
}
