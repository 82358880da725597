/*
 * Fetches party-wise credit note amounts for the saved date range from a configured HTTP server,
 * decodes the Base64 JSON reply, and fills a searchable list plus parallel bar-chart data.
 * onCreate sets the binding, then initObjects starts the first fetch before the toolbar, click
 * handlers and RecyclerView are wired. The response handler fills mSalesItemList, barEntry and
 * labels in the same index order and keeps the raw reply in creditPartyData for PDF sharing. One
 * Dialog instance is reused for both the bar chart and the date-range popup. Submitting a new
 * range refetches and saves it to preferences, and tapping a party or the bill-wise tab opens
 * another screen.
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
import android.view.View.OnClickListener;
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
import com.solletix.imt174.tallyapp.databinding.ActivityCreditNoteBinding;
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
 * Acts as its own listener for list taps, view clicks and bar selection, so all those callbacks
 * are routed to methods in this class.
 */
public class CreditNoteActivity extends AppCompatActivity implements SalesAdapter.SalesAdapterListener, OnClickListener,
        OnChartValueSelectedListener {

    /**
     * Bar values, one per party, index-aligned with labels and mSalesItemList; initSalesData
     * rebuilds them and graphData hands them to the chart.
     */
    ArrayList<BarEntry> barEntry;
    private ArrayList<String> labels;
    /**
     * Chart popup text views, assigned only in graphData; onValueSelected and onNothingSelected
     * write to them once the chart exists.
     */
    private TextView slctdXValue, slctdYValue;
    private BarChart barchart;

    private Context mContext;
    private ProgressDialog mProgressDialog;
    private List<SalesItem> mSalesItemList;
    private Dialog myDialog;
    private MyPreferences mPreferences;
    /**
     * creditPartyData holds the raw Base64 reply of the last successful fetch and stays null until
     * then, which shareClick checks; txtTotAmtCredit is the total text from the launching intent.
     */
    private String creditPartyData, txtTotAmtCredit;
    private SalesAdapter mSalesAdapter;
    /**
     * True while a fetch is in flight, so onResume does not dismiss the loading dialog
     * mid-request.
     */
    private boolean mLoadingData;
    /**
     * Kept so onDestroy can cancel an outstanding request before its callbacks run against a
     * finished activity.
     */
    private StringRequest mSalesRequest;

    /**
     * with0digits and with0digitsday are scratch fields shared by both date pickers; each
     * onDateSet overwrites them before building its text.
     */
    private String dateFrom, dateTo, with0digits, with0digitsday;
    private ActivityCreditNoteBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps this window's content off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_note);
        // A VmPolicy built with no detections replaces any earlier VM policy, so nothing is
        // flagged at VM level.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // initObjects runs first because it creates the adapter, dialogs and preferences that the
        // later steps use, and it needs binding set above.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump interceptors apply to the views this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Binds the search widget to this activity's searchable configuration; the unbounded width
        // lets the expanded field span the toolbar.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit and every text change both run the adapter's filter, so the list narrows
                // as the user types; submit also hides the keyboard and returns true to mark the
                // event handled.
                mSalesAdapter.getFilter().filter(query);
                hideSoftKeyboard(CreditNoteActivity.this, searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mSalesAdapter.getFilter().filter(newText);
                // Returning false leaves the SearchView's default handling of the change in place.
                return false;
            }
        });
        return true;
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Flag 0 requests no special hide behavior; the token ties the request to the window
        // holding view.
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses a leftover loading dialog, such as the one shareClick shows, only when no
        // fetch is running, so an active request keeps its indicator.
        if (!mLoadingData) {
            hideProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        if (mSalesRequest != null) {
            mSalesRequest.cancel();
        }
        // Dismissing before super.onDestroy keeps the dialog from outliving the window it is
        // attached to.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so the back animations replace the default exit transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tabBillWise:
                // Opens the bill-wise view with the same total and finishes this screen, so the
                // two tabs do not stack on the back stack.
                com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext, TotalBillWiseDetailsCredit.class, txtTotAmtCredit);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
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

        }
    }

    @Override
    public void onSalesSelected(SalesItem salesItem) {
        String txtName = salesItem.getTxtName();
        double totalAmount = salesItem.getTotalAmount();
        // DecimalFormat applies the last grouping interval to every group, so this pattern groups
        // by three: 1234567.5 formats as 1,234,567.50.
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String amount = formatter.format(totalAmount);
        // The formatted amount is prefixed with the currency string resource and a space, then
        // passed with the party name to CreditDetailsActivity.
        String amt = this.getResources().getString(R.string.Rs);
        String amt_New = (amt + " " + amount);
        com.solletix.imt174.tallyapp.app.Activity.launchWithBillDet(mContext, CreditDetailsActivity.class, txtName, amt_New);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight highlight) {
        // The bar's x index equals the party's position in labels because initSalesData builds
        // each BarEntry with its loop index; the x-axis values are those labels, so this yields
        // the party name even though axis labels are hidden.
        int xPos = e.getXIndex();
        String stBarDate = (barchart.getXAxis().getValues().get(xPos));
        slctdXValue.setText(stBarDate);
        slctdYValue.setVisibility(View.VISIBLE);
        // The bar value is the unsigned amount, formatted the same way as in onSalesSelected.
        double amount = e.getVal();
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String amt = formatter.format(amount);

        String tot_amt = mContext.getResources().getString(R.string.Rs);
        String new_amt = (tot_amt + " " + amt);
        slctdYValue.setText(new_amt);
    }

    @Override
    public void onNothingSelected() {
        // Restores the prompt and clears the amount when the selection is removed.
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue.setText("");

    }

    private void initObjects() {
        mContext = CreditNoteActivity.this;
        // The progress dialog must exist before getSalesData below, which shows it.
        mProgressDialog = new ProgressDialog(mContext);
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new SalesAdapter(mContext, mSalesItemList, this);
        myDialog = new Dialog(mContext);
        mPreferences = new MyPreferences(mContext);
        labels = new ArrayList<>();
        barEntry = new ArrayList<>();
        try {
            // Starts the first fetch from the range saved in preferences; any exception here is
            // only logged, leaving the list empty and the range text unset.
            String fromDate = mPreferences.getFromDate();
            String toDate = mPreferences.getToDate();

            getSalesData(fromDate, toDate);

            String dateFromTo = fromDate + " to " + toDate;
            binding.includeCreditNote.txtDateFrmTo.setText(dateFromTo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The share icon only appears when the share preference is enabled.
        if (mPreferences.getShare()) {
            binding.includeCreditNote.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.includeCreditNote.imgShare.setVisibility(View.GONE);
        }

    }

    private void initToolbar() {
        setSupportActionBar(binding.includeCreditNote.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is the stored company details string, the same one passed to the PDF
            // generator when sharing.
            getSupportActionBar().setTitle(mPreferences.getCrtDet());
        }

        // The total text from the launching intent is shown as-is and reused for the bill-wise tab
        // and for sharing; it is null if the extra is absent.
        txtTotAmtCredit = getIntent().getStringExtra("amount");
        binding.includeCreditNote.txtTotalAmt.setText(txtTotAmtCredit);
    }


    private void initCallbacks() {
        binding.includeCreditNote.imgShare.setOnClickListener(this);
        binding.includeCreditNote.imgDate.setOnClickListener(this);
        binding.includeCreditNote.tabBillWise.setOnClickListener(this);
        binding.includeCreditNote.imgGraph.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.includeCreditNote.recyclerView.setHasFixedSize(true);
        binding.includeCreditNote.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includeCreditNote.recyclerView.setAdapter(mSalesAdapter);
        // With nested scrolling off, the list scrolls along with its enclosing layout instead of
        // on its own.
        binding.includeCreditNote.recyclerView.setNestedScrollingEnabled(false);
    }

    private void getSalesData(String fromDate, String toDate) {
        // The flag and dialog are set before the request is queued; both the success and error
        // callbacks clear the flag and hide the dialog.
        mLoadingData = true;
        showProgressDialog();
        String encoded = "";

        String slctdCmpny = mPreferences.getSlctCompany();
        // Only the company name is URL-encoded, as UTF-8; if that threw, encoded would stay empty.
        // Dates and the customer id are appended as-is.
        try {
            encoded = URLEncoder.encode(slctdCmpny, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url1 = "/TallyAndroid/Master/CreditNoteData/SalesPatywiseDataBase?" +
                "comapany=" + encoded +
                "&fromDt=" + fromDate +
                "&toDt=" + toDate +
                "&dbId=" + mPreferences.getCustId();
        // Builds a plain HTTP URL from the stored host and port plus the path above.
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + url1;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // initSalesData runs before the raw reply is stored, so creditPartyData is
                        // set even when parsing fails and sharing still receives it.
                        initSalesData(response);
                        creditPartyData = response;
                        mLoadingData = false;
                        hideProgressDialog();


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mLoadingData = false;
                        hideProgressDialog();
                        // NoConnectionError gets its own message; every other Volley error,
                        // including timeouts after retries, shows the generic one.
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                        }

                        Log.d("Error", error.toString());
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                // Sends a JSON content type header on this GET, which carries no body.
                Map<String, String> params = new HashMap<>();
                String header = "application/json";
                params.put("Content-Type", header);
                return params;
            }
        };
        // Ten-second initial timeout with Volley's default retry count; with multiplier 1.0 Volley
        // adds the current timeout to itself on each retry, so 10 s becomes 20 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));

        // Stored so onDestroy can cancel it; the tag groups it in the queue held by AppController.
        mSalesRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Credit_party");
    }

    @SuppressWarnings("deprecation")
    private void initSalesData(String data) {
        try {
            // The body is Base64 text; decoding yields a JSON object whose party_details field is
            // itself a JSON array held as a string, hence the second parse below.
            byte[] decodedBytes = Base64.decode(data, Base64.DEFAULT);
            String remoteData = new String(decodedBytes);
            // All three lists are cleared before parsing so a refetch replaces rather than
            // appends; if an entry fails, the entries parsed before it remain.
            mSalesItemList.clear();
            barEntry.clear();
            labels.clear();
            JSONObject response = new JSONObject(remoteData);
            String df = response.getString("party_details");
            JSONArray jsonArray = new JSONArray(df);
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                String txtName = jsonObject.getString("PartyName");
                // Minus signs are stripped, so credit amounts appear positive: "-1500.00" becomes
                // 1500.0 in both the list item and the bar.
                String amount = jsonObject.getString("Amount").replace("-", "");
                double totalAmount = Double.parseDouble(amount);
                float valueFloat = Float.parseFloat(amount.replace("-", ""));
                // The loop index becomes both the bar's x index and the item id, keeping chart,
                // labels and list aligned.
                barEntry.add(new BarEntry(valueFloat, index)); //index
                labels.add(txtName);
                SalesItem salesItem = new SalesItem(index, txtName, totalAmount);
                mSalesItemList.add(salesItem);
            }
            mSalesAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            // The adapter is refreshed on failure too, so the list shows whatever was cleared or
            // partly parsed.
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        // The message is reset on every call, but show is skipped when already visible, so
        // repeated calls never stack dialogs.
        mProgressDialog.setMessage("Loading...");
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
        // Replaces the shared dialog's content with the chart layout; the window size is copied
        // here and applied after show so the popup fills the screen.
        myDialog.setContentView(R.layout.custom_bar_graph);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(myDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        ImageView imageView = myDialog.findViewById(R.id.img_close);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        // Views are looked up on every open because setContentView replaces the dialog's previous
        // views.
        slctdXValue = myDialog.findViewById(R.id.slctdXValue);
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue = myDialog.findViewById(R.id.slctdYValue);
        slctdYValue.setText("");
        barchart = myDialog.findViewById(R.id.barchart);
        barchart.getAxisRight().setDrawGridLines(false);
        barchart.getAxisLeft().setDrawGridLines(false);
        barchart.getXAxis().setDrawGridLines(false);
        barchart.getAxisRight().setDrawAxisLine(false);
        barchart.getAxisRight().setEnabled(false);
        barchart.setDrawGridBackground(false);
        // Sets x axis position to the bottom of the chart
        barchart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // To set the heading value on the barchart
        barchart.setDescription("");
        // To Set x-axix label text displayed vertically
        barchart.getXAxis().setLabelRotationAngle(-90);
        barchart.getAxisRight().setAxisMaxValue(0);
        // Sets The minimum value displayed in left side
        barchart.getAxisLeft().setAxisMinValue(0);
        // X-axis labels are hidden; the selected party's name appears in slctdXValue instead.
        barchart.getXAxis().setDrawLabels(false);
        BarDataSet bardataset = new BarDataSet(barEntry, "Credit Note Details");
        bardataset.setValueTextSize(8f);
        // Uses the current barEntry and labels, so the chart reflects the latest fetch, or has no
        // bars if none has succeeded.
        BarData data = new BarData(labels, bardataset);
        barchart.setData(data); // Sets all datasets to the bar chart
        barchart.setOnChartValueSelectedListener(this);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        myDialog.getWindow().setAttributes(layoutParams);

    }

    private void shareClick() {
        // Sharing needs a successful fetch; creditPartyData is null until then.
        if (creditPartyData == null) {
            Toast.makeText(mContext, "Party details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        // The Handler is created on the main thread, so the PDF is built there one second after
        // the loading dialog appears; onResume later dismisses that dialog when no fetch is
        // running.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String creditPartyCmpDetails = mPreferences.getCrtDet();
                FileGeneratorPartyVouch.pdfFilePartyVouch(mContext, Api.FILE_CREDIT_PDF, creditPartyData, creditPartyCmpDetails, txtTotAmtCredit);
            }
        }, 1000);

    }

    private void selectDate() {
        String dS = "";
        String dT = "";
        // Both pickers open at the date when this popup was built, not at the dates already in the
        // fields.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        myDialog.setContentView(R.layout.custom_date_popup);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(myDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        try {
            // Fields are prefilled with the saved range; a failure reading it leaves them empty.
            dS = mPreferences.getFromDate();
            dT = mPreferences.getToDate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final TextInputEditText fromDt = myDialog.findViewById(R.id.input_from_dt);
        fromDt.setText(dS);
        fromDt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // DatePicker months are zero-based, so one is added. Picking day 5 of the
                        // third month gives i1 = 2, month "03", day "05" and the text
                        // 05-03-<year>, in day-month-year order.
                        int currentmonthFrom = i1;
                        currentmonthFrom = currentmonthFrom + 1;
                        if (currentmonthFrom < 10)
                            CreditNoteActivity.this.with0digits = String.format(Locale.US, "%02d", currentmonthFrom);
                        else
                            CreditNoteActivity.this.with0digits = String.valueOf(currentmonthFrom);

                        if (i2 < 10)
                            CreditNoteActivity.this.with0digitsday = String.format(Locale.US, "%02d", i2);
                        else
                            CreditNoteActivity.this.with0digitsday = String.valueOf(i2);

                        dateFrom = CreditNoteActivity.this.with0digitsday + "-" + CreditNoteActivity.this.with0digits + "-" + i;

                        fromDt.setText(dateFrom);

                    }
                }, year, month, day).show();
            }
        });

        final TextInputEditText toDt = myDialog.findViewById(R.id.input_to_dt);
        toDt.setText(dT);
        toDt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // Same formatting as the from picker, writing dateTo instead; the shared
                        // digit fields are overwritten again.
                        int currentmonthTo = i1;
                        currentmonthTo = currentmonthTo + 1;
                        if (currentmonthTo < 10)
                            CreditNoteActivity.this.with0digits = String.format(Locale.US, "%02d", currentmonthTo);
                        else
                            CreditNoteActivity.this.with0digits = String.valueOf(currentmonthTo);

                        if (i2 < 10)
                            CreditNoteActivity.this.with0digitsday = String.format(Locale.US, "%02d", i2);
                        else
                            CreditNoteActivity.this.with0digitsday = String.valueOf(i2);
                        dateTo = CreditNoteActivity.this.with0digitsday + "-" + CreditNoteActivity.this.with0digits + "-" + i;
                        toDt.setText(dateTo);
                    }
                }, year, month, day).show();
            }
        });

        Button btnSubmit = myDialog.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header total came from the launching intent and is not recalculated, so it
                // is hidden; this happens before the check below, so even a rejected submit hides
                // it.
                binding.includeCreditNote.txtTotalAmt.setVisibility(View.GONE);
                String fromDate, toDate;
                fromDate = fromDt.getText().toString().trim();
                toDate = toDt.getText().toString().trim();
                // Only emptiness is checked and the text is sent as typed. On success the range is
                // fetched, shown and saved, so the next visit starts from it.
                if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                    getSalesData(fromDate, toDate);

                    String dateFromTo = fromDate + " to " + toDate;
                    binding.includeCreditNote.txtDateFrmTo.setText(dateFromTo);
                    mPreferences.setFromDate(fromDate);
                    mPreferences.setToDate(toDate);
                    myDialog.dismiss();
                } else {
                    Toast.makeText(mContext, "Invalid date", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // A transparent window background leaves only the popup layout's own drawing visible
        // across the full-screen window.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        myDialog.getWindow().setAttributes(layoutParams);
    }


}
