/*
 * Shows party-wise sales totals for the date range saved in preferences, fetched as one
 * Base64-encoded JSON response from the configured server. The response fills three parallel
 * collections in one pass, with entry i of each describing party i: the item list behind the
 * searchable RecyclerView, the bar entries and the bar labels. The bar chart, the share action and
 * the date popup all read these collections or the stored raw response, so they show whatever the
 * last completed load produced. One reusable Dialog hosts either the chart or the date popup. A
 * progress dialog covers each load, and the mLoadingData flag tracks whether one is still pending.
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
import com.solletix.imt174.tallyapp.databinding.ActivitySalesBinding;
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
import org.json.JSONException;
import org.json.JSONObject;

public class SalesActivity extends AppCompatActivity implements SalesAdapter.SalesAdapterListener,
        View.OnClickListener, OnChartValueSelectedListener {

    /**
     * dateFrom, dateTo and the two zero-padded parts are written only by the date pickers.
     * salesPartyData keeps the raw, still encoded response body for sharing. txtTotAmtSale is the
     * "amount" intent extra.
     */
    private String salesPartyData,dateFrom,dateTo,with0digits,with0digitsday,txtTotAmtSale;
    private Context mContext;
    private List<SalesItem> mSalesItemList;
    private SalesAdapter mSalesAdapter;
    private ProgressDialog mProgressDialog;
    private Dialog myDialog;
    private MyPreferences mPreferences;
    private BarChart barchart;
    /**
     * Bar values and labels are filled in step with mSalesItemList, so index i in each refers to
     * the same party.
     */
    ArrayList<BarEntry> barEntry;
    private ArrayList<String> labels;
    private TextView slctdXValue,slctdYValue;
    private ActivitySalesBinding binding;
    /**
     * True from the moment a request starts until its response or error arrives. onResume reads it
     * to decide whether the progress dialog may be dismissed.
     */
    private boolean mLoadingData;
    /**
     * Only the most recently started request is kept, so onDestroy can cancel it.
     */
    private StringRequest mSalesRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_sales);
        // Installs a VM policy built with no checks enabled, replacing any VM policy set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // initObjects needs the binding from setContentView, and it starts the first load before
        // the toolbar, listeners and RecyclerView are set up.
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
        SearchManager mSearchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView mSearchView  = (SearchView) menu.findItem(R.id.action_search).getActionView();
        mSearchView.setSearchableInfo(mSearchManager.getSearchableInfo(getComponentName()));
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        // Both submitting and typing filter the adapter by the query text. Only submit also hides
        // the keyboard, and returning true there stops the SearchView's default submit handling.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mSalesAdapter.getFilter().filter(query);
                hideSoftKeyboard(SalesActivity.this,mSearchView);
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                mSalesAdapter.getFilter().filter(newText);
                return false;
            }
        });
        return true;
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A progress dialog shown by shareClick is dismissed here after the user returns, unless a
        // load is still pending.
        if (!mLoadingData) {
            hideProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the request means Volley will not deliver a late response to a destroyed
        // activity.
        if (mSalesRequest != null) {
            mSalesRequest.cancel();
        }
        // The progress dialog is dismissed before super.onDestroy so it does not outlive its
        // window.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in,R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgShare:
                shareClick();
                break;
            case R.id.imgDate:
                selectDate();
                break;
            case R.id.tabBillWise:
                // Opens the bill-wise screen, passing it the total-amount text received in the
                // intent, then closes this screen.
                com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext,TotalBillWiseDetailsSales.class,txtTotAmtSale);
                finish();
                overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
                break;
            case R.id.imgGraph:
                graphData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSalesSelected(SalesItem mSalesItem) {
        String profitGrp = mSalesItem.getTxtName();
        double amt = mSalesItem.getTotalAmount();
        // The formatter always prints two decimal places, so an amount of 1234.5 ends in ".50".
        // The currency string and a space are put before it.
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String yourFormattedAmt = formatter.format(amt);
        String totalAmt = getResources().getString(R.string.Rs) +" "+yourFormattedAmt;
        com.solletix.imt174.tallyapp.app.Activity.launchWithBillDet(mContext,SalesDetailsActivity.class,profitGrp,totalAmt);
        overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // The entry's x index is the loop index i used in initSalesData. It therefore selects the
        // matching party name from the x-axis values, which come from labels.
        int index  = e.getXIndex();
        XAxis xAxis = barchart.getXAxis();
        String slctdXString = xAxis.getValues().get(index);
        // X-axis labels are hidden in graphData, so this text view is where the selected party's
        // name appears.
        slctdXValue.setText(slctdXString);
        slctdYValue.setVisibility(View.VISIBLE);
        double slctdY  = e.getVal();
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String yourFormattedAmt = formatter.format(slctdY);
        String totalAmt = mContext.getResources().getString(R.string.Rs) +" "+yourFormattedAmt;
        slctdYValue.setText(totalAmt);
    }

    @Override
    public void onNothingSelected() {
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue.setText("");
    }

    /**
     * getSalesData is called from here on every creation. Its failures are reported through
     * Volley's error listener, not the catch below.
     */
    private void initObjects() {
        mContext = SalesActivity.this;
        mProgressDialog = new ProgressDialog(mContext);
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new SalesAdapter(mContext, mSalesItemList, this);
        myDialog = new Dialog(mContext);
        mPreferences = new MyPreferences(mContext);

        // Lists must exist before getSalesData runs, because the response handler clears and
        // refills them.
        labels=new ArrayList<String>();
        barEntry = new ArrayList<>();
        try {
            String dtFrm = mPreferences.getFromDate();
            String dtTo = mPreferences.getToDate();
            getSalesData(dtFrm,dtTo);
            String dateFrmTo = dtFrm +" to "+dtTo;
            binding.includeSales.txtDateFrmTo.setText(dateFrmTo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Whether the share icon appears at all depends on a preference flag.
        if(mPreferences.getShare()){
            binding.includeSales.imgShare.setVisibility(View.VISIBLE);
        }else{
            binding.includeSales.imgShare.setVisibility(View.GONE);
        }

    }

    private void initToolbar() {
        setSupportActionBar(binding.includeSales.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mPreferences.getSaleDet());
        }
        // The total shown under the toolbar is the one passed in by the caller, not a sum of the
        // loaded rows.
        txtTotAmtSale = getIntent().getStringExtra("amount");
        binding.includeSales.txtTotalAmt.setText(txtTotAmtSale);
    }

    private void initCallbacks() {
        binding.includeSales.imgShare.setOnClickListener(this);
        binding.includeSales.imgDate.setOnClickListener(this);
        binding.includeSales.tabBillWise.setOnClickListener(this);
        binding.includeSales.imgGraph.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.includeSales.recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.includeSales.recyclerView.setLayoutManager(mLayoutManager);
        binding.includeSales.recyclerView.setAdapter(mSalesAdapter);
        binding.includeSales.recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Flags the load as pending and shows the progress dialog, then builds a GET URL from the
     * saved server address, port, customer id, the URL-encoded company name and the two dates. The
     * request is queued under the tag "Sales_party".
     */
    private void getSalesData(final String dtFrm, final String dtTo) {
        mLoadingData = true;
        showProgressDialog();
        final String compName = mPreferences.getSlctCompany();
        String encodedCompName = "";
        try {
            encodedCompName = URLEncoder.encode(compName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The date strings are appended as given, in the day-month-year form produced by the date
        // pickers or held in preferences.
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort()
                + "/TallyAndroid/Master/SalesData/SalesPatywiseDataBase?comapany="
                + encodedCompName+"&fromDt="+dtFrm+"&toDt="+dtTo+"&dbId="+mPreferences.getCustId();

        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener < String > () {

            @Override
            public void onResponse(String response) {
                // Rows are parsed before the raw body is kept. Because initSalesData catches its
                // own errors, salesPartyData is set after any successful HTTP response, even one
                // that did not parse.
                initSalesData(response);
                salesPartyData = response;
                mLoadingData = false;
                hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the previous rows stay in place, and only a toast reports the failure.
                mLoadingData = false;
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error",error.toString());
            }
        }) {
            @Override
            public Map < String, String > getHeaders() {
                Map < String, String > params = new HashMap < > ();
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        // Each attempt waits up to 10000 ms, with Volley's default retry count and backoff
        // multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mSalesRequest = strReq;
        AppController.getInstance().addToRequestQueue(strReq, "Sales_party");
    }

    /**
     * Decodes the Base64 body, parses the "party_details" array, and rebuilds the list, bar
     * entries and labels from it.
     */
    private void initSalesData(String response) {
            try {
                // The response body is Base64-encoded JSON
                byte[] data = Base64.decode(response, Base64.DEFAULT);
                String text = new String(data);
                // All three collections are cleared before parsing. If a later row fails, they
                // keep the rows parsed so far, and the adapter is still notified so those rows are
                // shown.
                mSalesItemList.clear();
                barEntry.clear();
                labels.clear();
                JSONObject mJsonObject = new JSONObject(text);
                // getString returns the field's JSON text whether the value is a string or an
                // array, and the text is then parsed as an array.
                String sodBilSom = mJsonObject.getString("party_details");
                JSONArray mJsonArray = new JSONArray(sodBilSom);
                for (int i = 0; i < mJsonArray.length(); i++) {
                    JSONObject mJsonObject2 = mJsonArray.getJSONObject(i);
                    String txtName = mJsonObject2.getString("PartyName");

                    String amt = mJsonObject2.getString("Amount");
                    // The minus sign is stripped, so an Amount of "-1500.25" is stored as 1500.25.
                    // Every value is therefore non-negative, which fits the chart's zero axis
                    // minimum.
                    amt = amt.replace("-","");
                    double totalAmt = Double.parseDouble(amt);

                    String amount = amt.replace("-","");
                    // The chart uses a float copy of the same amount, while the list keeps the
                    // double.
                    float actualAmount = Float.parseFloat(amount);
                    barEntry.add(new BarEntry(actualAmount, i));
                    labels.add(txtName);
                    SalesItem mSalesItem = new SalesItem(i,txtName,totalAmt);
                    mSalesItemList.add(mSalesItem);
                }
                mSalesAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                mSalesAdapter.notifyDataSetChanged();
                Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                mSalesAdapter.notifyDataSetChanged();
                Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
            }
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // Checking isShowing keeps repeated calls from stacking dialogs. The message is still
        // updated each time.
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
     * Builds the chart from barEntry and labels as they stand at the moment of the click. If
     * nothing has loaded yet, the chart is empty.
     */
    private void graphData() {
        // The shared dialog's content is replaced each time, so it can switch between this chart
        // and the date popup.
        myDialog.setContentView(R.layout.custom_bar_graph);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(myDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        ImageView img = myDialog.findViewById(R.id.img_close);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        // These views are stored in fields because the chart selection callbacks update them. They
        // are assigned before the listener is set, so they are never null when those callbacks
        // run.
        slctdXValue = myDialog.findViewById(R.id.slctdXValue);
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue = myDialog.findViewById(R.id.slctdYValue);
        slctdYValue.setText("");

        barchart = myDialog.findViewById(R.id.barchart);
        barchart.getAxisRight().setDrawGridLines(false);
        barchart.getAxisLeft().setDrawGridLines(false);
        barchart.getXAxis().setDrawGridLines(false);
        barchart.getAxisRight().setDrawAxisLine(false);
        // Only the left axis is shown. Its minimum of 0 keeps the bars rising from zero.
        barchart.getAxisRight().setEnabled(false);
        barchart.setDrawGridBackground(false);
        barchart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barchart.setDescription("");
        barchart.getXAxis().setLabelRotationAngle(-90);
        barchart.getAxisRight().setAxisMaxValue(0);
        barchart.getAxisLeft().setAxisMinValue(0);
        barchart.getXAxis().setDrawLabels(false);
        BarDataSet bardataset = new BarDataSet(barEntry, "Sales Details");
        bardataset.setValueTextSize(8);
        // The labels become the x-axis values that onValueSelected looks up by index.
        BarData data = new BarData(labels, bardataset);
        barchart.setData(data);
        barchart.setOnChartValueSelectedListener(this);

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        // The full-screen size copied into layoutParams is applied once the dialog is showing.
        myDialog.getWindow().setAttributes(layoutParams);
    }

    private void shareClick(){
        // Sharing needs a response that has been received at least once. The raw, still encoded
        // body is what gets handed to the PDF generator.
        if (salesPartyData == null) {
            Toast.makeText(mContext, "Party details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        // The Handler is created on the main thread, so the PDF call runs there one second after
        // the progress dialog is shown. Nothing in this method dismisses that dialog.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FileGeneratorPartyVouch.pdfFilePartyVouch(mContext, Api.FILE_SALE_PDF, salesPartyData,mPreferences.getSaleDet(),
                        txtTotAmtSale);
            }
        }, 1000);
    }

    private void selectDate() {
        // Both date pickers open on today's date, not on the saved range.
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        myDialog.setContentView(R.layout.custom_date_popup);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(myDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // The fields start with the saved range, or stay blank if reading preferences throws.
        String dateFrm= "";
        String dateto = "";
        try {
             dateFrm = mPreferences.getFromDate();
             dateto = mPreferences.getToDate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final TextInputEditText fromDt = myDialog.findViewById(R.id.input_from_dt);
        fromDt.setText(dateFrm);
        fromDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog mProgressDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthofyear, int dayofmonth) {
                        // Both branches give two digits. For example, monthofyear 2 becomes "03"
                        // and day 5 becomes "05", so the date reads "05-03-" followed by the year.
                        if (monthofyear + 1 < 10) {
                            with0digits = String.format(Locale.US, "%02d", monthofyear + 1);
                        } else {
                            with0digits = String.valueOf(monthofyear + 1);
                        }
                        if (dayofmonth < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", dayofmonth);
                        } else {
                            with0digitsday = String.valueOf(dayofmonth);
                        }
                        dateFrom =with0digitsday + "-" + with0digits + "-" + year ;
                        fromDt.setText(dateFrom);
                    }
                }, mYear, mMonth, mDay);
                mProgressDialog.show();
            }
        });

        final TextInputEditText toDt = myDialog.findViewById(R.id.input_to_dt);
        toDt.setText(dateto);
        toDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog mProgressDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthofyear, int dayofmonth) {
                        if (monthofyear + 1 < 10) {
                            with0digits = String.format(Locale.US, "%02d", monthofyear + 1);
                        } else {
                            with0digits = String.valueOf(monthofyear + 1);
                        }
                        if (dayofmonth < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", dayofmonth);
                        } else {
                            with0digitsday = String.valueOf(dayofmonth);
                        }
                        dateTo =with0digitsday + "-" + with0digits + "-" + year ;
                        toDt.setText(dateTo);
                    }
                }, mYear, mMonth, mDay);
                mProgressDialog.show();
            }
        });

        Button btn = myDialog.findViewById(R.id.btn_submit);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The passed-in total is hidden once a new range is submitted, because it no
                // longer matches the rows.
                binding.includeSales.txtTotalAmt.setVisibility(View.GONE);
                String dateFrm = fromDt.getText().toString().trim();
                String dateTo = toDt.getText().toString().trim();
                // A load happens only when both fields are non-empty. The range is then saved to
                // preferences, so the next time this screen is created it loads the same range.
                if(!TextUtils.isEmpty(dateFrm) && !TextUtils.isEmpty(dateTo)){
                    getSalesData(dateFrm,dateTo);
                    String dateFrmTo = dateFrm +" to "+dateTo;
                    binding.includeSales.txtDateFrmTo.setText(dateFrmTo);
                    mPreferences.setFromDate(dateFrm);
                    mPreferences.setToDate(dateTo);
                    myDialog.dismiss();
                }else {
                    Toast.makeText(mContext, "Invalid date", Toast.LENGTH_SHORT).show();
                }
            }
        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        myDialog.getWindow().setAttributes(layoutParams);
    }
}
