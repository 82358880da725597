/*
 * Shows purchase totals grouped by party for a date range fetched from a server, with search, a
 * bar chart, a date-range popup, PDF sharing and links to bill-wise and per-party detail screens.
 * onCreate binds the layout, then initObjects reads the saved range from MyPreferences and starts
 * a Volley GET. initPurchaseData parses the Base64 JSON reply into three collections that share
 * index i: the adapter's item list, the chart's bar entries and the chart's labels. The raw reply
 * is also kept for sharing. Picking a new range saves it to preferences and repeats the request,
 * while mLoadingData and mPurchaseRequest tie the progress dialog and request cancel to the
 * lifecycle.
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
import com.solletix.imt174.tallyapp.databinding.ActivityPurchaseBinding;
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
 * Handles adapter row selection, view clicks and chart selection itself; all of these callbacks
 * arrive on the main thread.
 */
public class PurchaseActivity extends AppCompatActivity implements SalesAdapter.SalesAdapterListener, View.OnClickListener, OnChartValueSelectedListener {

    private Context mContext;
    /**
     * Cleared and refilled in place on each reply, after which the adapter is notified.
     */
    private List<SalesItem> mSalesItemList;
    private SalesAdapter mSalesAdapter;
    /**
     * One dialog is reused for both the bar chart and the date popup; each opener replaces its
     * content view before showing it.
     */
    private Dialog myDialog;
    private ProgressDialog mProgressDialog;
    private MyPreferences mPreferences;

    /**
     * Raw, still Base64-encoded body of the last reply; null until one arrives, which shareClick
     * checks.
     */
    private String purchasePartyData;

    /**
     * Party names, kept index-aligned with barEntry so a bar's x index maps back to its party in
     * onValueSelected.
     */
    private ArrayList<String> labels;
    ArrayList<BarEntry> barEntry;

    private BarChart barchart;
    private TextView slctdXValue;
    private TextView slctdYValue;

    /**
     * dateFrom, dateTo and the zero-padded parts are written by the picker callbacks, and both
     * pickers share with0digits and with0digitsday; txtTotAmtPur holds the total from the
     * launching intent.
     */
    private String dateFrom, dateTo, with0digits, with0digitsday, txtTotAmtPur;

    private ActivityPurchaseBinding binding;

    /**
     * True from the start of a request until its success or error callback, so onResume leaves the
     * progress dialog up while a request is pending.
     */
    private boolean mLoadingData;
    /**
     * Last request queued, kept so onDestroy can cancel it.
     */
    private StringRequest mPurchaseRequest;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before the activity uses it, so view inflation
        // passes through ViewPump.
        super.attachBaseContext( ViewPumpContextWrapper.wrap(newBase) );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // binding must exist before initObjects, which writes the date range text into it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_purchase);
        // initObjects creates the adapter before initRecyclerView attaches it; the reply is
        // delivered later on the main thread, after these calls return.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The search action view comes from menu_main, whose action_search item must be a
        // SearchView.
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lets the expanded search field take the toolbar's full width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mSalesAdapter.getFilter().filter(query);
                // Submitting also closes the keyboard, and returning true marks the submit as
                // handled.
                hideSoftKeyboard(PurchaseActivity.this, searchView);
                return true;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mSalesAdapter.getFilter().filter(query);
                // Each keystroke refilters the list; returning false leaves the SearchView's
                // default handling in place.
                return false;
            }
        });
        return true;
    }

    /**
     * Hides the soft keyboard through the window token of the given view; flag 0 adds no
     * conditions.
     */
    public static void hideSoftKeyboard(Activity activity, View focus) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(focus.getApplicationWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismissal is skipped while a request is in flight so the dialog keeps covering the load.
        if (!mLoadingData) {
            hideProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops Volley from delivering the reply to callbacks that would touch this
        // destroyed activity's views.
        if (mPurchaseRequest != null) {
            mPurchaseRequest.cancel();
        }
        // Dismissed before super.onDestroy so no dialog stays attached to the finishing window.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Finishing directly lets the custom back animation be applied right after.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDate:
                selectDate();
                break;

            case R.id.imgShare:
                shareClick();
                break;

            case R.id.tabBillWise:
                // Opens the bill-wise screen with the intent's total, then finishes this one so it
                // leaves the back stack.
                com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext, TotalBillWiseDetailsPurchase.class, txtTotAmtPur);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;

            case R.id.imgGraph:
                graphData();
                break;
        }
    }

    @Override
    public void onSalesSelected(SalesItem sales) {
        // Builds the total label for the detail screen; DecimalFormat uses only the last grouping
        // interval, so 1234567.5 becomes "1,234,567.50", prefixed by the Rs string and a space.
        String partyname = sales.getTxtName();
        double amount = sales.getTotalAmount();
        String partytotamt;
        DecimalFormat format1 = new DecimalFormat("#,##,##0.00");
        String amt1 = format1.format(amount);
        String Rs = getResources().getString(R.string.Rs);
        partytotamt = Rs + " " + amt1;
        com.solletix.imt174.tallyapp.app.Activity.launchWithBillDet(mContext,PurchaseDetailsActivity.class,partyname,partytotamt);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    private void initObjects() {
        mContext = PurchaseActivity.this;
        // Created once and reused by showProgressDialog and hideProgressDialog.
        mProgressDialog = new ProgressDialog(mContext);
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new SalesAdapter(mContext, mSalesItemList, this);
        myDialog = new Dialog(mContext);
        mPreferences = new MyPreferences(mContext);

        labels = new ArrayList<>();
        barEntry = new ArrayList<>();

        // The request starts here, before the toolbar and list are set up; an exception while
        // reading the dates skips both the request and the range text.
        try {
            String fromDt = mPreferences.getFromDate();
            String toDt = mPreferences.getToDate();
            getPurchaseData(fromDt, toDt);

            String fromToDateStr = fromDt + " to " + toDt;
            binding.includePurchase.txtDateFrmTo.setText(fromToDateStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The share icon appears only when the share preference is on.
        if (mPreferences.getShare()) {
            binding.includePurchase.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.includePurchase.imgShare.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.includePurchase.toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Title comes from the same preference later used as the PDF title.
            getSupportActionBar().setTitle(mPreferences.getPurDet());
        }
        // Total for the whole range as supplied by the launching screen; a missing extra gives
        // null, which leaves the text empty.
        txtTotAmtPur = getIntent().getStringExtra("amount");
        binding.includePurchase.txtTotalAmt.setText(txtTotAmtPur);
    }

    /**
     * All four icons route to onClick, which switches on the view id.
     */
    private void initCallbacks() {
        binding.includePurchase.imgShare.setOnClickListener(this);
        binding.includePurchase.imgDate.setOnClickListener(this);
        binding.includePurchase.tabBillWise.setOnClickListener(this);
        binding.includePurchase.imgGraph.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.includePurchase.recyclerView.setHasFixedSize(true);
        binding.includePurchase.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includePurchase.recyclerView.setAdapter(mSalesAdapter);
        binding.includePurchase.recyclerView.setNestedScrollingEnabled(false);
    }

    private void getPurchaseData(final String fromDate, final String toDate) {
        // Set before the dialog is shown, so an onResume during the request leaves it visible.
        mLoadingData = true;
        showProgressDialog();

        String details, selectedCompany = mPreferences.getSlctCompany();
        try {
            // Only the company name is URL-encoded, so a space becomes "+"; the dates and the dbId
            // value are appended as they are.
            details = URLEncoder.encode(selectedCompany, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            details = "";
            e.printStackTrace();
        }

        String url = "/TallyAndroid/Master/PurchaseData/PurchasePatywiseDataBase" + "?comapany=" + details + "&fromDt=" + fromDate + "&toDt=" + toDate + "&dbId=" + mPreferences.getCustId();
        // Plain HTTP to the host and port saved in preferences.
        String url1 =  "http://"+mPreferences.getIpAddress()+":"+mPreferences.getPort()+url;
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url1,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // The body is parsed and then stored; both happen even when parsing fails,
                        // since initPurchaseData catches its own errors.
                        initPurchaseData(response);
                        purchasePartyData = response;
                        mLoadingData = false;
                        hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Errors also clear the flag and dialog, so a later onResume or request
                        // starts fresh.
                        mLoadingData = false;
                        hideProgressDialog();

                        // Only NoConnectionError gets its own message; timeouts and server errors
                        // share the generic one.
                        if(error instanceof NoConnectionError) {
                            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                        }
                        Log.d("Error", error.toString());
                    }
                }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                // This Content-Type header goes out with a GET that carries no body.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // 10 s timeout and one retry; Volley adds timeout times multiplier before retrying, so
        // with 1.0 the retry waits 20 s.
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // Kept before queuing so onDestroy can cancel it.
        mPurchaseRequest = strReq;
        // Tagged "Pur_party" in the app's shared queue.
        AppController.getInstance().addToRequestQueue(strReq, "Pur_party");
    }

    private void initPurchaseData(String response) {
        try {
            // The body is Base64 text; the decoded bytes become a string in the platform default
            // charset before JSON parsing.
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String text = new String(data);

            // The three collections are cleared together to stay index-aligned; if parsing fails
            // partway, the rows added so far stay and the catch block refreshes the list with
            // them.
            mSalesItemList.clear();
            barEntry.clear();
            labels.clear();
            JSONObject jsonObject = new JSONObject(text);
            // party_details is read as a string and parsed again, which works whether the field
            // holds an array or the text of one.
            String party_details = jsonObject.getString("party_details");
            JSONArray jsonArray = new JSONArray(party_details);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                String txtName = object.getString("PartyName");
                String stringTotal_Amount = object.getString("Amount");
                // Minus signs are stripped so each amount is a magnitude: "-1250.50" gives 1250.5
                // for both the list and the bar.
                stringTotal_Amount = stringTotal_Amount.replace("-", "");
                double total_Amount = Double.parseDouble(stringTotal_Amount);

                stringTotal_Amount = stringTotal_Amount.replace("-", "");
                float f_amount = Float.parseFloat(stringTotal_Amount);
                // The bar's x index is the loop index i, matching labels.get(i) and the item id i.
                barEntry.add(new BarEntry(f_amount, i));
                labels.add(txtName);
                mSalesItemList.add(new SalesItem(i, txtName, total_Amount));
            }

            // One full refresh after the loop covers every new row.
            mSalesAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        // The message is set on every call, but show runs only when the dialog is hidden, so
        // repeated calls do not stack.
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            // Touches outside the dialog cannot dismiss it.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        // Does nothing when the dialog is already hidden.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void graphData() {
        // Replaces whatever the shared dialog showed last; the view lookups below depend on this
        // layout.
        myDialog.setContentView(R.layout.custom_bar_graph);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(myDialog.getWindow().getAttributes());
        // These params take effect only through setAttributes after show at the end of this
        // method.
        layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
        layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;

        ImageView imgClose = myDialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        slctdXValue = myDialog.findViewById(R.id.slctdXValue);
        // Prompt shown until a bar is tapped.
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue = myDialog.findViewById(R.id.slctdYValue);
        slctdYValue.setText("");

        barchart = myDialog.findViewById(R.id.barchart);
        // below lines disable grid lines on both y axes and the x axis.
        barchart.getAxisRight().setDrawGridLines(false);
        barchart.getAxisLeft().setDrawGridLines(false);
        barchart.getXAxis().setDrawGridLines(false);
        // below lines hide the right y axis.
        barchart.getAxisRight().setDrawAxisLine(false);
        barchart.getAxisRight().setEnabled(false);
        // below line is to disable grid background.
        barchart.setDrawGridBackground(false);
        // below line is to set position
        // for our x axis to bottom.
        barchart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        barchart.setDescription("");
        barchart.getXAxis().setLabelRotationAngle(-90);
        barchart.getAxisRight().setAxisMaxValue(0f);
        // The left axis starts at zero, which sits at or below every amount since signs were
        // stripped.
        barchart.getAxisLeft().setAxisMinValue(0f);
        // Party names are not drawn on the axis; a tapped bar's name appears in slctdXValue
        // instead.
        barchart.getXAxis().setDrawLabels(false);

        // creating a new bar data set.
        BarDataSet barDataSet = new BarDataSet(barEntry, "Purchase Details");

        barDataSet.setValueTextSize(8f);
        // In this MPAndroidChart API the labels become the x values, looked up by each entry's x
        // index.
        BarData data = new BarData(labels, barDataSet);
        barchart.setData(data);

        // Taps go to onValueSelected and onNothingSelected.
        barchart.setOnChartValueSelectedListener(this);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        myDialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // The entry's x index picks its party name from the axis values, which are the labels set
        // in graphData.
        int index = e.getXIndex();
        String xValue = barchart.getXAxis().getValues().get(index);
        slctdXValue.setText(xValue);
        slctdYValue.setVisibility(View.VISIBLE);

        // The bar holds the float parsed in initPurchaseData; 1250.5 shows as the Rs string, a
        // space and "1,250.50".
        double amount = e.getVal();
        DecimalFormat format1 = new DecimalFormat("#,##,##0.00");
        String amt1 = format1.format(amount);
        String Rs = mContext.getResources().getString(R.string.Rs);
        String totalamt = Rs + " " + amt1;
        slctdYValue.setText(totalamt);
    }

    @Override
    public void onNothingSelected() {
        // Clearing the selection restores the prompt and empties the amount.
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue.setText("");
    }

    private void shareClick() {
        // Nothing to export until a reply has arrived.
        if (purchasePartyData == null) {
            Toast.makeText(mContext, "Party details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        // The PDF is built one second later on the main thread, so the progress dialog is drawn
        // before that work starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Receives the stored Base64 body, the title preference and the intent's total.
                FileGeneratorPartyVouch.pdfFilePartyVouch(mContext, Api.FILE_PURCHASE_PDF,
                        purchasePartyData, mPreferences.getPurDet(),txtTotAmtPur);
            }
        }, 1000);
    }

    private void selectDate() {
        String toDateStr = "";
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        myDialog.setContentView(R.layout.custom_date_popup);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(myDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
        layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;

        // Fields start with the saved range; if reading it throws, they start empty.
        String fromDateStr = "";
        try {
            fromDateStr = mPreferences.getFromDate();
            toDateStr = mPreferences.getToDate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextInputEditText mFromDate = myDialog.findViewById(R.id.input_from_dt);
        mFromDate.setText(fromDateStr);
        mFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // DatePicker months are zero-based: month index 2 and day 5 in
                                // year Y give "05-03-Y", the same day-month-year text later sent
                                // as fromDt.
                                monthOfYear = monthOfYear + 1;
                                // Values below 10 are zero-padded to two digits.
                                if (monthOfYear < 10) {
                                    with0digits = String.format(Locale.US, "%02d", monthOfYear);
                                } else {
                                    with0digits = String.valueOf(monthOfYear);
                                }
                                if (dayOfMonth < 10) {
                                    with0digitsday = String.format(Locale.US, "%02d", dayOfMonth);
                                } else {
                                    with0digitsday = String.valueOf(dayOfMonth);
                                }
                                dateFrom = with0digitsday + "-" + with0digits + "-" + year;
                                mFromDate.setText(dateFrom);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        TextInputEditText mToDate = myDialog.findViewById(R.id.input_to_dt);
        mToDate.setText(toDateStr);
        mToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // Same conversion as the from picker; it writes the shared padded
                                // fields too, so they hold whichever picker ran last.
                                monthOfYear = monthOfYear + 1;
                                if (monthOfYear < 10) {
                                    with0digits = String.format(Locale.US, "%02d", monthOfYear);
                                } else {
                                    with0digits = String.valueOf(monthOfYear);
                                }
                                if (dayOfMonth < 10) {
                                    with0digitsday = String.format(Locale.US, "%02d", dayOfMonth);
                                } else {
                                    with0digitsday = String.valueOf(dayOfMonth);
                                }

                                dateTo = with0digitsday + "-" + with0digits + "-" + year;
                                mToDate.setText(dateTo);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        Button btnOk = myDialog.findViewById(R.id.btn_submit);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hidden on every OK press, even when the check below fails, because the total
                // came from the launching intent and is not recomputed here.
                binding.includePurchase.txtTotalAmt.setVisibility(View.GONE);

                final String fromDate = mFromDate.getText().toString().trim();
                final String toDate = mToDate.getText().toString().trim();

                // Only emptiness is checked; any non-empty text is sent as it stands.
                if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                    getPurchaseData(fromDate, toDate);
                    String fromToDate = fromDate + " to " + toDate;
                    binding.includePurchase.txtDateFrmTo.setText(fromToDate);

                    // Saved so later visits and the next popup start from this range.
                    mPreferences.setFromDate(fromDate);
                    mPreferences.setToDate(toDate);
                    myDialog.dismiss();
                } else {
                    Toast.makeText(mContext, "Invalid date", Toast.LENGTH_SHORT).show();
                }
            }
        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        // The full-screen size is applied after show so it overrides the window's default size.
        myDialog.getWindow().setAttributes(layoutParams);
    }
}
