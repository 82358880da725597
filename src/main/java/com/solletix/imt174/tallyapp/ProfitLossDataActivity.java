/*
 * Shows the ledgers of one profit-and-loss category for the selected company, fetched from a
 * server, as a list and on demand as a bar chart. onCreate reads the category code and period from
 * the intent and sets up the views, then cashData sends a Volley GET built from the stored host,
 * port, company and customer id; handleCashData decodes the reply into three parallel collections
 * shared by the list adapter and the chart. Tapping the graph icon calls graphData, which charts
 * whatever those collections hold at that moment, and picking a bar shows its ledger and amount.
 * onDestroy cancels any pending request.
 */
package com.solletix.imt174.tallyapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.solletix.imt174.tallyapp.adapter.BankCashAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityProfitLossDataBinding;
import com.solletix.imt174.tallyapp.model.BankCashItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is the click listener for the graph icon and the selection listener for the chart
 * bars, so onClick and onValueSelected both arrive here.
 */
public class ProfitLossDataActivity extends AppCompatActivity implements View.OnClickListener, OnChartValueSelectedListener {

    private ActivityProfitLossDataBinding binding;

    /**
     * This is the same list instance handed to the adapter, so it is cleared and filled in place
     * and then followed by notifyDataSetChanged rather than replaced.
     */
    private List<BankCashItem> mCsItemList;
    private BankCashAdapter mCsAdapter;
    private Context mContext;
    private ProgressDialog mProgressDialog;
    private StringRequest mStringRequest;
    private MyPreferences mPreferences;
    /**
     * The category code from the "party_name" extra; one of six two-letter codes selects the title
     * and the server path, and any other value leaves the default title and an empty path.
     */
    private String clickType;
    private Dialog myDialog;

    /**
     * Bar heights, kept index-aligned with labels: entry i carries x index i, and labels holds the
     * ledger name at position i.
     */
    ArrayList<BarEntry> barEntry;
    /**
     * These views are looked up again each time graphData inflates the dialog, and the selection
     * callbacks write into them.
     */
    private TextView slctdXValue, slctdYValue;
    private ArrayList<String> labels;
    private BarChart barchart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents out of screenshots and the recent-apps
        // thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profit_loss_data);

        // initObjects must run first because it sets clickType, the preferences and the progress
        // dialog that initToolbar and cashData use.
        initObjects();
        initToolbar();
        initCallback();
        initRecyclerView();

        Intent in = getIntent();
        String amntBill = in.getStringExtra("amount_bill");
        // Loading starts only after initRecyclerView has attached the adapter, so the response
        // fills a list that is already on screen.
        cashData(amntBill);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        finish();
        // finish is called before overridePendingTransition so that the custom back animation
        // applies to this activity's exit.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow behaves exactly like the back button, including the
            // animation.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        graphData();
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // The x index stored in the BarEntry is the position in labels, which graphData passed to
        // BarData as the x-axis values, so it maps straight back to the ledger name.
        int xAxis = e.getXIndex();
        String xValue = barchart.getXAxis().getValues().get(xAxis);
        slctdXValue.setText(xValue);

        slctdYValue.setVisibility(View.VISIBLE);

        // The value is the bar height, which is the magnitude with its minus sign removed. With
        // the pattern below, 1234567.5 is shown as "1,234,567.50", because Java's DecimalFormat
        // groups by the interval after the last comma.
        double dVal = e.getVal();
        DecimalFormat df = new DecimalFormat("#,##,##0.00");
        String finAmt = df.format(dVal);
        String yValue = mContext.getResources().getString(R.string.Rs) + " " + finAmt;
        slctdYValue.setText(yValue);
    }

    @Override
    public void onNothingSelected() {
        // When the selection is cleared, the prompt text comes back and the amount is blanked. The
        // amount view stays visible.
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue.setText("");
    }

    private void initObjects() {
        mContext = ProfitLossDataActivity.this;
        mCsItemList = new ArrayList<>();
        mCsAdapter = new BankCashAdapter(this, mCsItemList);

        labels = new ArrayList<>();
        barEntry = new ArrayList<>();

        mProgressDialog = new ProgressDialog(mContext);
        mPreferences = new MyPreferences(mContext);
        // One Dialog is reused for every chart; graphData replaces its content view on each tap.
        myDialog = new Dialog(mContext);

        String slctCmpny = mPreferences.getSlctCompany();
        binding.txtCmp.setText(slctCmpny);

        // Read here and not in initToolbar because both initToolbar and cashData branch on it.
        clickType = getIntent().getStringExtra("party_name");

    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // If the action bar is missing, these branches would fail on getSupportActionBar(); each
        // branch sets both the toolbar title and the header text to the same string.
        if (clickType.trim().equalsIgnoreCase("sa")) { //sales account
            getSupportActionBar().setTitle(getResources().getString(R.string.sa));
            binding.txtName.setText(getResources().getString(R.string.sa));

        } else if (clickType.trim().equalsIgnoreCase("di")) { //direct incomes
            getSupportActionBar().setTitle(getResources().getString(R.string.di));
            binding.txtName.setText(getResources().getString(R.string.di));

        } else if (clickType.trim().equalsIgnoreCase("pu")) { //purchase accounts
            getSupportActionBar().setTitle(getResources().getString(R.string.pu));
            binding.txtName.setText(getResources().getString(R.string.pu));

        } else if (clickType.trim().equalsIgnoreCase("de")) { //direct expenses
            getSupportActionBar().setTitle(getResources().getString(R.string.de));
            binding.txtName.setText(getResources().getString(R.string.de));

        } else if (clickType.trim().equalsIgnoreCase("ii")) { //indirect incomes
            getSupportActionBar().setTitle(getResources().getString(R.string.ii));
            binding.txtName.setText(getResources().getString(R.string.ii));

        } else if (clickType.trim().equalsIgnoreCase("ie")) { //indirect expenses
            getSupportActionBar().setTitle(getResources().getString(R.string.ie));
            binding.txtName.setText(getResources().getString(R.string.ie));

        }
    }

    private void initCallback() {
        binding.imgGraph.setOnClickListener(ProfitLossDataActivity.this);
    }

    private void initRecyclerView() {
        // setNestedScrollingEnabled(false) lets the list scroll with its enclosing layout instead
        // of scrolling on its own.
        binding.recyclerViewCash.setHasFixedSize(true);
        binding.recyclerViewCash.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewCash.setAdapter(mCsAdapter);
        binding.recyclerViewCash.setNestedScrollingEnabled(false);
    }

    private void graphData() {

        // A fresh content view is set on every tap, so the views found below are new each time and
        // the fields are reassigned.
        myDialog.setContentView(R.layout.custom_bar_graph);
        // The attributes are copied now but applied only after show(), since a dialog window sizes
        // itself when shown; MATCH_PARENT in both directions makes it full screen.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(myDialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;

        ImageView imgCls = myDialog.findViewById(R.id.img_close);
        imgCls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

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
        barchart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barchart.setDescription("");
        barchart.getXAxis().setLabelRotationAngle(-90f);

        // The right axis is disabled and capped at 0, and the left axis starts at 0. All bar
        // values are non-negative magnitudes, so the bars grow up from zero.
        barchart.getAxisRight().setAxisMaxValue(0);
        barchart.getAxisLeft().setAxisMinValue(0);

        // Ledger names are hidden on the axis; the selected bar's name is shown in slctdXValue
        // instead.
        barchart.getXAxis().setDrawLabels(false);

        // The chart uses the lists as they are when tapped. Before the response arrives, or after
        // a parse failure, they are empty and the chart has no bars.
        BarDataSet bardataset = new BarDataSet(barEntry, "Profit & Loss Details");
        bardataset.setValueTextSize(8);
        BarData dataup = new BarData(labels, bardataset);

        barchart.setData(dataup);
        barchart.setOnChartValueSelectedListener(this);

        // The transparent background lets the layout's own shape show at the edges instead of the
        // default dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        myDialog.getWindow().setAttributes(wmlp);

    }

    /**
     * The parameter is the "amount_bill" extra. "today" and "tillDate" send different fromDt and
     * toDt values; any other value leaves partName empty, so the request goes to the bare host and
     * port.
     */
    private void cashData(String ys) {
        showProgressDialog();

        String slctCompany = mPreferences.getSlctCompany();
        String enCompany = "";
        try {
            // If encoding fails, enCompany stays empty and the request still goes out without a
            // company value.
            enCompany = URLEncoder.encode(slctCompany, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String partName = "";
        if (ys.trim().equalsIgnoreCase("today")) {
            String fDate = "kelmo";
            String tDate = "trask";
            String custId = mPreferences.getCustId();
            String params = "&fromDt=" + fDate + "&toDt=" + tDate + "&dbId=" + custId;
            if (clickType.trim().equalsIgnoreCase("sa")) { //sales account
                partName = "/TallyAndroid/Master/ProfitLoss/SalesAccount?comapany=" + enCompany + params;
            } else if (clickType.trim().equalsIgnoreCase("di")) { //direct incomes
                partName = "/TallyAndroid/Master/ProfitLoss/Direct_Incomes?comapany=" + enCompany + params;
            } else if (clickType.trim().equalsIgnoreCase("pu")) { //purchase accounts
                partName = "/TallyAndroid/Master/ProfitLoss/PurchaseAccounts?comapany=" + enCompany + params;
            } else if (clickType.trim().equalsIgnoreCase("de")) { //direct expenses
                partName = "/TallyAndroid/Master/ProfitLoss/DirectExpenses?comapany=" + enCompany + params;
            } else if (clickType.trim().equalsIgnoreCase("ii")) { //indirect incomes
                partName = "/TallyAndroid/Master/ProfitLoss/Indirect_Incomes?comapany=" + enCompany + params;
            } else if (clickType.trim().equalsIgnoreCase("ie")) { //indirect expenses
                partName = "/TallyAndroid/Master/ProfitLoss/IndirectExpenses?comapany=" + enCompany + params;
            }
        } else if (ys.trim().equalsIgnoreCase("tillDate")) {
            String fDate = "";
            String tDate = "";
            String custId = mPreferences.getCustId();
            String params = "&fromDt=" + fDate + "&toDt=" + tDate + "&dbId=" + custId;
            if (clickType.trim().equalsIgnoreCase("sa")) { //sales account
                partName = "/TallyAndroid/Master/ProfitLoss/SalesAccount?comapany=" + enCompany + params;
            } else if (clickType.trim().equalsIgnoreCase("di")) { //direct incomes
                partName = "/TallyAndroid/Master/ProfitLoss/Direct_Incomes?comapany=" + enCompany + params;
            } else if (clickType.trim().equalsIgnoreCase("pu")) { //purchase accounts
                partName = "/TallyAndroid/Master/ProfitLoss/PurchaseAccounts?comapany=" + enCompany + params;
            } else if (clickType.trim().equalsIgnoreCase("de")) { //direct expenses
                partName = "/TallyAndroid/Master/ProfitLoss/DirectExpenses?comapany=" + enCompany + params;
            } else if (clickType.trim().equalsIgnoreCase("ii")) { //indirect incomes
                partName = "/TallyAndroid/Master/ProfitLoss/Indirect_Incomes?comapany=" + enCompany + params;
            } else if (clickType.trim().equalsIgnoreCase("ie")) { //indirect expenses
                partName = "/TallyAndroid/Master/ProfitLoss/IndirectExpenses?comapany=" + enCompany + params;
            }
        }
        // Host and port come from preferences on every call, so a changed server setting takes
        // effect on the next load.
        String returnUrl = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + partName;
        StringRequest strReq = new StringRequest(Request.Method.GET,
                returnUrl, new Response.Listener<String>() {

            // The list is filled before the progress dialog is dismissed, so the user does not see
            // an empty list between the two steps.
            @Override
            public void onResponse(String response) {
                handleCashData(response);
                hideProgressDialog();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // NoConnectionError is reported separately; every other failure, such as a timeout
                // or a server error, gets the generic message.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }) {

            // The Content-Type header is added to the GET request's headers.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // A 10 s timeout with one retry; with a backoff multiplier of 1.0, Volley raises the
        // timeout by 10000 × 1.0, so the retry waits 20 s.
        strReq.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));
        // Kept so that onDestroy can cancel it; once cancelled, Volley delivers neither callback.
        mStringRequest = strReq;
        AppController.getInstance().addToRequestQueue(strReq, "Cash");
    }

    private void handleCashData(String response) {
        // All three collections are cleared together so their indexes stay aligned even if the new
        // reply holds fewer ledgers.
        mCsItemList.clear();
        barEntry.clear();
        labels.clear();
        try {
            // the response body is Base64-encoded JSON
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            // The decoded bytes are turned into a String with the platform default charset.
            String res = new String(data);

            JSONObject rObj = new JSONObject(res);
            String resultsArray = rObj.getString("PandL");
            // The total is shown without a sign. For "-12,345.6", removing "-" and "," gives
            // "12345.6", which is shown as "12,345.60"; an empty total becomes "0.00".
            String tot = rObj.getString("Total").replace("-", "").replace(",", "");
            if (tot.trim().isEmpty())
                tot = "0.00";
            double totAmt = Double.parseDouble(tot);
            DecimalFormat df = new DecimalFormat("#,##,##0.00");
            String finTot = df.format(totAmt);

            String mainTotInWords = mContext.getResources().getString(R.string.Rs)+" " + finTot;

            binding.txtTotCash.setText(mainTotInWords);

            // "PandL" is read as a string and then parsed again, so the server sends the ledger
            // array as a JSON string inside the object.
            JSONArray soArry = new JSONArray(resultsArray);
            for (int i = 0; i < soArry.length(); i++) {
                JSONObject soObj = soArry.getJSONObject(i);
                String pname = soObj.getString("LedgerName");
                String amt = soObj.getString("Amount");
                String amt1 = amt.replace(",", "");
                // A lone "-" stands for a zero amount; any other non-numeric text makes
                // parseDouble throw, which lands in the catch below.
                if (amt1.trim().equalsIgnoreCase("-")) {
                    amt1 = "0.00";
                }
                // The signed amount goes to the list, while the chart gets the magnitude:
                // "-1,200.50" gives -1200.5 for the list row and a bar of height 1200.5.
                double amount = Double.parseDouble(amt1);

                float g1Sign = Float.parseFloat(amt1.replace("-", ""));
                BarEntry value = new BarEntry(g1Sign, i);
                barEntry.add(value);
                labels.add(pname);
                mCsItemList.add(new BankCashItem(pname, amount));
            }
            // A single notify after the loop redraws the list once for the whole reply.
            mCsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any failure, whether in decoding, a missing key or a bad number, wipes all three
            // collections, so the list, the chart and the partly set total never show half of a
            // reply.
            e.printStackTrace();
            mCsItemList.clear();
            barEntry.clear();
            labels.clear();
            mCsAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // The isShowing check keeps a second load from stacking another dialog; touches outside
        // cannot dismiss it while the request runs.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        // The check makes this safe to call from both the callbacks and onDestroy, whichever comes
        // first.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The request is cancelled before the dialog is dismissed, so no callback can reach the
        // views or toasts of this finished activity.
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

}
