/*
 * Shows a screen that loads per-party payment totals for a date range and lists them, with search,
 * a bar chart popup, a date-range popup and PDF sharing. onCreate sets up objects, which already
 * starts the first request using the stored date range. getSalesData sends a GET request, and its
 * success listener hands the Base64 body to initSalesData. initSalesData refills three lists in
 * step: the adapter's item list, the bar entries and the bar labels. Those lists and the raw
 * response are kept as fields, so the graph, share and detail actions always work on the most
 * recently loaded data.
 */
package com.solletix.imt174.tallyapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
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
import com.solletix.imt174.tallyapp.databinding.ActivityPaymentBinding;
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
 * Acts as the listener for list rows, for its own header buttons and for bar selection in the
 * chart popup.
 */
public class PaymentActivity extends AppCompatActivity implements SalesAdapter.SalesAdapterListener,
        View.OnClickListener,  OnChartValueSelectedListener {

    /**
     * These are bound afresh from the graph popup's layout each time graphData runs, and are only
     * used while that popup is open.
     */
    private TextView slctdXValue,slctdYValue;
    private BarChart barchart;
    /**
     * This is the same list object that was handed to the adapter, so it is cleared and refilled
     * in place and never replaced.
     */
    private List<SalesItem> mSalesItemList;
    private SalesAdapter mSalesAdapter;
    private Context mContext ;
    private ProgressDialog mProgressDialog;
    private StringRequest mStringRequest;
    /**
     * One dialog is shared by the graph popup and the date popup; each call to setContentView
     * swaps its layout.
     */
    private Dialog myDialog;
    /**
     * Holds the raw response body, still Base64-encoded, from the last successful load. It stays
     * null until then, and shareClick checks for that.
     */
    private String paymentPartyData;
    private MyPreferences mPreferences;
    /**
     * txtTotAmtPayment comes from the launching intent's "amount" extra and is passed on to the
     * bill-wise screen and the PDF.
     */
    private String txtTotAmtPayment,dateTo,dateFrom;
    /**
     * These are scratch values shared by both date pickers; each onDateSet overwrites them before
     * building its date string.
     */
    private String with0digits,with0digitsday;
    /**
     * barEntry and labels are parallel lists: the entry at x-index i belongs to the label at
     * position i.
     */
    ArrayList<BarEntry> barEntry;
    private ArrayList<String> labels;
    private ActivityPaymentBinding binding;

    /**
     * This is true from the moment a request starts until its success or error listener runs, so
     * onResume leaves the progress dialog up while data is still loading.
     */
    private boolean mLoadingData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the window contents from appearing in screenshots and on non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_payment);

        // A builder with no detections enabled produces an empty VM policy, which replaces any VM
        // policy set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Order matters: initObjects creates the adapter, preferences and dialog and fires the
        // first request, and the later steps rely on those objects existing.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation for this activity through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // The search widget is taken from the inflated menu item, so this code needs menu_main to
        // define action_search with a SearchView action view.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lets the expanded search field take the full width of the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // On submit, the filter runs once more and the keyboard is hidden; returning true
                // marks the event as handled.
                mSalesAdapter.getFilter().filter(query);
                PaymentActivity.hideSoftKeyboard(PaymentActivity.this, searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mSalesAdapter.getFilter().filter(query);
                // Returning false leaves the SearchView's own handling of text changes in place.
                return false;
            }
        });
        return true;
    }

    /**
     * The view only supplies a window token, so any view attached to the activity's window works
     * here; the flags value 0 means no extra options.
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
        // This also dismisses a dialog that shareClick left showing, once the user comes back to
        // this screen.
        if (!mLoadingData) {
            hideProgressDialog();
        }
    }
    @Override
    public void onBackPressed() {
        finish();
        // The custom animations replace the default exit transition, so this call has to come
        // right after finish().
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow, enabled in initToolbar, takes the same path as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgShare:
                shareClick();
                break;

            case R.id.imgGraph:
                graphData();
                break;

            case R.id.tabBillWise:
                // Opens the bill-wise screen with the total amount and closes this one, so
                // pressing back there does not return here.
                com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext, TotalBillWiseDetailsPayment.class, txtTotAmtPayment);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;

            case R.id.imgDate:
                selectDate();
                break;
        }
    }

    @Override
    public void onSalesSelected(SalesItem salesItem) {
        // The item's amount is formatted with two decimals, so 1500 becomes "1,500.00". The
        // R.string.Rs text and a space are added in front, and the result goes to the detail
        // screen along with the party name.
        String name = salesItem.getTxtName();
        double amt = salesItem.getTotalAmount();
        String totaltotamtpayment = new DecimalFormat("#,##,##0.00").format(amt);
        totaltotamtpayment=getResources().getString(R.string.Rs)+" "+totaltotamtpayment;
        com.solletix.imt174.tallyapp.app.Activity.launchWithBillDet(mContext,PaymentDetailsActivity.class,name,totaltotamtpayment);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // The x-index is used to look up the label in the chart's x values, which are the labels
        // list given to BarData in graphData.
        int index = e.getXIndex();
        String xValue = barchart.getXAxis().getValues().get(index);
        slctdXValue.setText(xValue);
        slctdYValue.setVisibility(View.VISIBLE);
        // The value is formatted the same way as in onSalesSelected, for example 250.5 becomes
        // "250.50" with the R.string.Rs prefix.
        double yValue = e.getVal();
        String totaltotamt = new DecimalFormat("#,##,##0.00").format(yValue);
        totaltotamt=mContext.getResources().getString(R.string.Rs)+" "+totaltotamt;
        slctdYValue.setText(totaltotamt);
    }


    @Override
    public void onNothingSelected() {
        // This puts back the prompt text that graphData first shows and clears the amount.
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue.setText("");

    }
       //init Method
    private void initObjects() {
        // The progress dialog has to exist before getSalesData runs below, because that method
        // shows it straight away.
        mContext = this;
        mProgressDialog= new ProgressDialog(mContext);
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new SalesAdapter(mContext,mSalesItemList,this);
        myDialog = new Dialog(mContext);
        mPreferences = new MyPreferences(mContext);
        labels = new ArrayList<String>();
        barEntry = new ArrayList<>();
        // The first load uses the date range saved in preferences. If reading it throws, the
        // request and the date label are both skipped.
        try{
            String fromDt=mPreferences.getFromDate();
            String toDt=mPreferences.getToDate();
            getSalesData(fromDt, toDt);
            String dateFromTo=fromDt+" to "+toDt;
            binding.includePayment.txtDateFrmTo.setText(dateFromTo);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        // The share button is shown only when the saved share setting is true.
        if(mPreferences.getShare()) {
            binding.includePayment.imgShare.setVisibility(View.VISIBLE);
        }
        else {
            binding.includePayment.imgShare.setVisibility(View.GONE);
        }
    }

        //toolbar
    private void initToolbar() {
        setSupportActionBar(binding.includePayment.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The toolbar title is the payment label stored in preferences, which shareClick also
            // passes to the PDF generator.
            getSupportActionBar().setTitle(mPreferences.getPayDet());
        }

        // The header amount comes straight from the intent; a later date change hides this view
        // instead of recomputing the total.
        txtTotAmtPayment = getIntent().getStringExtra("amount");
        binding.includePayment.txtTotalAmt.setText(txtTotAmtPayment);
    }

        //ClickListener
    private void initCallbacks() {

        binding.includePayment.imgShare.setOnClickListener(this);
        binding.includePayment.imgDate.setOnClickListener(this);
        binding.includePayment.tabBillWise.setOnClickListener(this);
        binding.includePayment.imgGraph.setOnClickListener(this);

    }

        //RecyclerView
    private void initRecyclerView() {
        // Fixed size and disabled nested scrolling let the list scroll together with its parent
        // layout.
        binding.includePayment.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.includePayment.recyclerView.setLayoutManager(layoutManager);
        binding.includePayment.recyclerView.setAdapter(mSalesAdapter);
        binding.includePayment.recyclerView.setNestedScrollingEnabled(false);
    }

        // Getting Payment Details Wise
        private void getSalesData(String fromDt,String toDt) {
        // Setting the flag before showing the dialog keeps onResume from dismissing the dialog
        // while the request is in flight.
        mLoadingData = true;
        showProgressDialog();
        String strCompany= mPreferences.getSlctCompany();
        String result="";
        try{
            // The company name is URL-encoded because it goes into the query string. If encoding
            // fails, result stays as the empty string.
            result= URLEncoder.encode(strCompany, "UTF-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }

        // The dates are added to the query exactly as given, without encoding. They arrive either
        // from preferences or from the date popup, which builds them in day-month-year form.
        String URL = "/TallyAndroid/Master/PaymentData/SalesPatywiseDataBase?"+"comapany="+result+"&fromDt="+fromDt+"&toDt="+toDt+"&dbId="+mPreferences.getCustId();
        String http = "http://";
        // The host and port come from preferences, so changing the server address only takes a
        // preference update.
        String urlip = mPreferences.getIpAddress() + ":" +mPreferences.getPort();
        String sURL = http+urlip+URL;

        StringRequest certifyReq = new StringRequest(Request.Method.GET, sURL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The list and chart data are rebuilt before the raw body is stored for sharing. A
                // body that fails to parse still gets stored.
                initSalesData(response);
                paymentPartyData = response;
                mLoadingData = false;
                hideProgressDialog();
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The loading flag is cleared before the toasts, so onResume can dismiss the
                // dialog again afterwards.
                mLoadingData = false;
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
                Map<String, String> headers = new HashMap<String, String>();
                // This GET request has no body, so the only thing this override adds is the
                // Content-Type header.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // A 10000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        certifyReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Only the latest request is kept, so onDestroy cancels that one; an earlier request still
        // in flight is not tracked.
        mStringRequest = certifyReq;
        AppController.getInstance().addToRequestQueue(certifyReq, "Payment_party");
    }


    private void initSalesData(String response) {

        try {
            // All three lists are cleared first, so a failed parse leaves them empty rather than
            // holding a mix of old and new rows.
            mSalesItemList.clear();
            barEntry.clear();
            labels.clear();

            // The body is Base64 text. It is decoded to bytes, turned into a string with the
            // platform charset, and then parsed as a JSON object.
            byte[] data =  Base64.decode(response, Base64.DEFAULT);
            String responValue = new String(data);

            JSONObject jsonObject = new JSONObject(responValue);


            // The party_details value is read as a string and parsed again as an array, so the
            // code works whether the server sends an array or an array encoded as a string.
            String jsonStringPartyDetail = jsonObject.getString("party_details");
            JSONArray jsonArrayPartyDetail = new JSONArray(jsonStringPartyDetail);

            for (int i = 0; i <jsonArrayPartyDetail.length(); i++) {
                JSONObject jsonObjectTodaysData1 = jsonArrayPartyDetail.getJSONObject(i);
                String vName = jsonObjectTodaysData1.getString("PartyName");
                // Every "-" is removed, so negative amounts are shown as positive values:
                // "-1200.50" becomes 1200.50 in both the list and the chart.
                String amt = jsonObjectTodaysData1.getString("Amount").replace("-", "");
                double dAmt=Double.parseDouble(amt);
                float fAmt=Float.parseFloat(amt.replace("-", ""));
                // The loop index serves as the bar's x-index and as the item id, which keeps row
                // i, bar i and label i in step.
                barEntry.add(new BarEntry(fAmt, i));
                labels.add(vName);

                SalesItem salesItem = new SalesItem(i,vName,dAmt);
                mSalesItemList.add(salesItem);
            }
            mSalesAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The adapter is still notified so the cleared list shows up, instead of rows that
            // were removed from the backing list.
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // The check stops a second show() call when a new load or a share starts while the dialog
        // is already up.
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
    protected void onDestroy() {
        // Cancelling stops Volley from calling the listeners after the activity is gone, since
        // they touch its views and dialog.
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }


    //Open Custom Graph
    private void graphData() {
        // Every call inflates the chart layout again, so the chart is rebuilt from the current
        // barEntry and labels.
        myDialog.setContentView(R.layout.custom_bar_graph);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The current window attributes are copied and only the size is changed, then applied
        // after show(), when the window is sized.
        layoutParams.copyFrom(myDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        ImageView img_close = myDialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        slctdXValue = myDialog.findViewById(R.id.slctdXValue);
        slctdXValue.setText(getResources (). getString(R.string.click_bar));
        slctdYValue = myDialog.findViewById(R.id.slctdYValue);
        slctdYValue.setText("");

        barchart = myDialog.findViewById(R.id.barchart);
        // All grid lines and the right axis are turned off, and the left axis starts at 0; that
        // baseline is safe because all amounts were made positive.
        barchart.getAxisRight().setDrawGridLines(false);
        barchart.getAxisLeft().setDrawGridLines(false);
        barchart.getXAxis().setDrawGridLines(false);
        barchart.getAxisRight().setDrawAxisLine(false);
        barchart.getAxisRight().setEnabled(false);

        barchart.setDrawGridBackground(false);
        barchart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        barchart.setDescription("");
        barchart.getXAxis().setLabelRotationAngle(-90);
        barchart.getAxisRight().setAxisMaxValue(0);
        barchart.getAxisLeft().setAxisMinValue(0);
        // Party names are not drawn under the bars. Instead, the selected bar's label appears in
        // slctdXValue through onValueSelected.
        barchart.getXAxis().setDrawLabels(false);

        // The chart reads the entry list it is given. Opening the popup before the first load
        // finishes gives an empty chart.
        BarDataSet bardataset = new BarDataSet(barEntry, "Payment Details");
        bardataset.setValueTextSize(8);
        BarData data = new BarData(labels, bardataset);
        barchart.setData(data);
        // The chart reports bar taps and deselection back to onValueSelected and
        // onNothingSelected.
        barchart.setOnChartValueSelectedListener(this);

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android. graphics .Color. TRANSPARENT ));
        myDialog.show();
        myDialog.getWindow().setAttributes(layoutParams);
    }


    private void shareClick() {
        if (paymentPartyData == null) {
            Toast.makeText(mContext, "Party details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is shown, and PDF generation runs 1000 ms later on this thread's Handler,
        // which gives the dialog time to draw first. Nothing here dismisses it; onResume does.
        showProgressDialog();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The generator gets the raw, still-encoded response along with the toolbar title
                // and header total, so it does its own decoding.
                FileGeneratorPartyVouch.pdfFilePartyVouch(mContext, Api.FILE_PAYMENT_PDF,paymentPartyData,mPreferences.getPayDet(),txtTotAmtPayment);
            }
        }, 1000);
    }


    private void selectDate() {

        final int year;
        final int month;
        final int day;

        // Both date pickers open on today's date, not on the dates already filled into the fields.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        myDialog.setContentView(R.layout.custom_date_popup);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(myDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // If reading preferences throws, the fields start empty, and Submit then refuses to load
        // until both dates are chosen.
        String dispFrom="";
        String dispTo="";
        try{
            dispFrom=mPreferences.getFromDate();
            dispTo=mPreferences.getToDate();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        final TextInputEditText fromDt=myDialog.findViewById(R.id.input_from_dt);
        fromDt.setText(dispFrom);
        fromDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0, so 1 is added. Month index 2 and day 5 in
                        // year Y give "05-03-Y".
                        int monthofYear = monthOfYear+1;
                        if(monthofYear<10)
                        {
                            with0digits = String.format(Locale.US, "%02d", monthofYear);
                        }
                        else
                        {
                            with0digits = String.valueOf(monthofYear);
                        }
                        if(dayOfMonth<10)
                        {
                            with0digitsday = String.format(Locale.US, "%02d", dayOfMonth);
                        }
                        else
                        {
                            with0digitsday = String.valueOf(dayOfMonth);
                        }

                        // The text is built as day-month-year, the same form the fields get from
                        // preferences, and it replaces whatever the field held before.
                        dateFrom =with0digitsday+"-"+with0digits+"-"+year;
                        fromDt.setText(dateFrom);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });

        final TextInputEditText toDt =myDialog.findViewById(R.id.input_to_dt);
        toDt.setText(dispTo);
        toDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                        // This is the same month shift and zero-padding as for the from-date; only
                        // the target field and the dateTo field differ.
                        int monthofYear = monthOfYear+1;
                        if(monthofYear<10)
                        {
                            with0digits = String.format(Locale.US, "%02d", monthofYear);
                        }
                        else
                        {
                            with0digits = String.valueOf(monthofYear);
                        }
                        if(dayOfMonth<10)
                        {
                            with0digitsday = String.format(Locale.US, "%02d", dayOfMonth);
                        }
                        else
                        {
                            with0digitsday = String.valueOf(dayOfMonth);
                        }

                        dateTo =with0digitsday+"-"+with0digits+"-"+year;
                        toDt.setText(dateTo);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });


        Button btnSubmit = myDialog.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The header total is hidden as soon as Submit is pressed, even when the dates
                // turn out to be invalid, because it came from the intent and does not follow a
                // new range.
                binding.includePayment.txtTotalAmt.setVisibility(View.GONE);
                String fromDate =  fromDt.getText().toString().trim();
                String toDate = toDt.getText().toString().trim();
                // Only empty fields are rejected. The dates are not checked for order or format
                // here.
                if(!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate))
                {
                    // The reload starts before the new range is saved. The saved range and the
                    // label still change if the request later fails.
                    getSalesData(fromDate, toDate);
                    String dateFromTo=fromDate+" to "+toDate;
                    binding.includePayment.txtDateFrmTo.setText(dateFromTo);
                    mPreferences.setFromDate(fromDate);
                    mPreferences.setToDate(toDate);
                    myDialog.dismiss();
                }
                else
                {
                    Toast.makeText(mContext,"Invalid date",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The transparent background lets the popup layout draw its own shape, and the size is
        // applied after show(), the same way as in graphData.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android. graphics .Color. TRANSPARENT ));
        myDialog.show();
        myDialog.getWindow().setAttributes(layoutParams);
    }


}
