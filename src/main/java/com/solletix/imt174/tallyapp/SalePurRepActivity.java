/*
 * Shows a sales or purchase ledger report for the selected company, with the report type taken
 * from the "party_name" extra ("sa" or "pu"). cashData builds a GET URL from the host and port
 * stored in preferences, plus a "today" or "tillDate" period, and queues it with Volley.
 * handleCashData decodes the Base64 JSON reply and fills three parallel lists: adapter items for
 * the list, bar entries and bar labels. The graph icon opens a dialog chart built from whatever
 * those lists hold at that moment, and selecting a bar shows its ledger name and formatted amount.
 * initObjects must run before initToolbar and cashData, because both read clickType and
 * mPreferences.
 */
package com.solletix.imt174.tallyapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import androidx.core.content.ContextCompat;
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
import com.solletix.imt174.tallyapp.adapter.BankCashAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivitySalePurRepBinding;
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
 * Acts as the click listener for the two period tabs and the graph icon, and as the selection
 * listener for the dialog's bar chart.
 */
public class SalePurRepActivity extends AppCompatActivity implements View.OnClickListener, OnChartValueSelectedListener {

    private ActivitySalePurRepBinding binding;
    private Context mContext;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the most recently queued request so onDestroy can cancel it.
     */
    private StringRequest mStringRequest;
    private MyPreferences mPreferences;

    private List<BankCashItem> mCsItemList;
    private BankCashAdapter mCsAdapter;

    /**
     * barEntry and labels are filled in step by handleCashData, so the entry at x index i belongs
     * to the label at position i.
     */
    ArrayList<BarEntry> barEntry;
    private ArrayList<String> labels;
    private Dialog myDialog;
    /**
     * Assigned only in graphData, so onValueSelected and onNothingSelected work only after the
     * chart dialog has been built.
     */
    private TextView slctdXValue, slctdYValue;
    private BarChart barchart;
    /**
     * Report type from the intent extra, compared case-insensitively with "sa" and "pu" when
     * choosing titles, URLs and chart labels.
     */
    private String clickType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and the display of this window on non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sale_pur_rep);

        // clickType and mPreferences are set in initObjects, and later steps read them.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();

        //call web service
        cashData(getIntent().getStringExtra("amount_bill"));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        finish();
        // The back-transition animation is applied right after finish so that it plays when the
        // activity closes.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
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

        // Each tab highlights its own label, resets the other one and fetches data again for its
        // period.
        switch (view.getId()) {
            case R.id.tabToday:
                binding.txtTdy.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                binding.txtTill.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));

                cashData("today");
                break;
            case R.id.tabTillDate:
                binding.txtTdy.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
                binding.txtTill.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

                cashData("tillDate");
                break;
            case R.id.imgGraph:
                graphData();
                break;
        }
    }

    @Override
    public void onValueSelected(Entry entry, int i, Highlight highlight) {

        // The x index is the list position that handleCashData gave the entry, so it selects the
        // matching ledger name from the axis values.
        int xPosition = entry.getXIndex();
        String xValue = barchart.getXAxis().getValues().get(xPosition);

        slctdXValue.setText(xValue);

        slctdYValue.setVisibility(View.VISIBLE);
        double yValue = entry.getVal();
        // DecimalFormat uses only the last grouping interval, so this pattern groups by three. For
        // example, 1234567.5 is shown as "1,234,567.50".
        DecimalFormat formatterr = new DecimalFormat("#,##,##0.00");
        String yyy = formatterr.format(yValue);

        String rs = mContext.getResources().getString(R.string.Rs);
        yyy = rs + " " + yyy;
        slctdYValue.setText(yyy);
    }

    @Override
    public void onNothingSelected() {

        // Clears the amount and restores the prompt text when a bar is deselected.
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue.setText("");
    }

    private void initObjects() {

        mContext = this;
        mCsItemList = new ArrayList<>();
        mCsAdapter = new BankCashAdapter(this, mCsItemList);
        labels = new ArrayList<String>();
        barEntry = new ArrayList<>();
        mProgressDialog = new ProgressDialog(mContext);
        mPreferences = new MyPreferences(mContext);
        myDialog = new Dialog(mContext);

        String company = mPreferences.getSlctCompany();
        binding.txtCmp.setText(company);

        clickType = getIntent().getStringExtra("party_name");
    }

    private void initToolbar() {

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // If the type is neither "sa" nor "pu", the title and name text keep their defaults.
        if(clickType.trim().equalsIgnoreCase("sa")){
            getSupportActionBar().setTitle(mPreferences.getSalesRep());
            binding.txtName.setText((getResources().getString(R.string.sa)));
        }
        else if(clickType.trim().equalsIgnoreCase("pu")){
                getSupportActionBar().setTitle(mPreferences.getPurRep());
                binding.txtName.setText((getResources().getString(R.string.pu)));
            }
    }

    private void initCallbacks() {

        binding.tabToday.setOnClickListener(this);
        binding.tabTillDate.setOnClickListener(this);
        binding.imgGraph.setOnClickListener(this);
    }

    private void initRecyclerView() {

        binding.recyclerViewCash.setHasFixedSize(true);
        RecyclerView.LayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerViewCash.setLayoutManager(horizontalLayoutManagaer);

        binding.recyclerViewCash.setAdapter(mCsAdapter);
        binding.recyclerViewCash.setNestedScrollingEnabled(false);
    }

    private void graphData() {

        // The same Dialog is reused, and setting the content view again replaces its views, so
        // every child view below is looked up again each time.
        myDialog.setContentView(R.layout.custom_bar_graph);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(myDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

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
        // The right axis is disabled, and the left axis is pinned at zero. Bar values are made
        // non-negative in handleCashData, so every bar rises from the baseline.
        barchart.getAxisRight().setAxisMaxValue(0);
        barchart.getAxisLeft().setAxisMinValue(0);
        // X labels are hidden, so a ledger name is seen only through the selection text under the
        // chart.
        barchart.getXAxis().setDrawLabels(false);

        BarDataSet barDataSet = null;
        if(clickType.trim().equalsIgnoreCase("sa"))
            barDataSet = new BarDataSet(barEntry, "Sales report");
        else if(clickType.trim().equalsIgnoreCase("pu"))
            barDataSet = new BarDataSet(barEntry, "Purchase report");
        barDataSet.setValueTextSize(8f);
        // This BarData constructor pairs the label list with the entries by index, which is what
        // onValueSelected relies on when it reads getXAxis().getValues().
        BarData data = new BarData(labels, barDataSet);
        barchart.setData(data);
        barchart.setOnChartValueSelectedListener(this);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        // The match-parent width and height in lp override the dialog's default size once it is
        // shown.
        myDialog.getWindow().setAttributes(lp);
    }

    private void cashData(String str) {

        showProgressDialog();
        // If str is neither "today" nor "tillDate", tempUrl stays empty and the request path is
        // only the host and port.
        String tempUrl = "";

        String companyName = mPreferences.getSlctCompany();
        String company = "";
        try {
            // If encoding throws, company stays empty and the request is still sent.
            company = URLEncoder.encode(companyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if(str.trim().equalsIgnoreCase("today")) {
            // The "today" query sends these fixed values as fromDt and toDt, together with the
            // customer id as dbId.
            String fromDate = "lumen";
            String toDate = "tarn";
            String dbId = mPreferences.getCustId();
            String params = "&fromDt=" + fromDate + "&toDt=" + toDate + "&dbId=" + dbId;

            if(clickType.trim().equalsIgnoreCase("sa"))
                tempUrl = "/TallyAndroid/Master/ProfitLoss/SalesAccount?comapany=" + company + params;
            else if(clickType.trim().equalsIgnoreCase("pu"))
                tempUrl = "/TallyAndroid/Master/ProfitLoss/PurchaseAccounts?comapany=" + company + params;
        }
        else if(str.trim().equalsIgnoreCase("tillDate")) {
            String dbId = mPreferences.getCustId();
            // The "tillDate" query sends empty fromDt and toDt values with the same dbId.
            String params = "&fromDt=" + "" + "&toDt=" + "" + "&dbId=" + dbId;

            if(clickType.trim().equalsIgnoreCase("sa"))
                tempUrl = "/TallyAndroid/Master/ProfitLoss/SalesAccount?comapany=" + company + params;
            else if(clickType.trim().equalsIgnoreCase("pu"))
                tempUrl = "/TallyAndroid/Master/ProfitLoss/PurchaseAccounts?comapany=" + company + params;
        }

        String ipAdd = mPreferences.getIpAddress();
        String port = mPreferences.getPort();
        // The final URL is plain http to the stored address and port, followed by the report path
        // and its query string.
        String webUrl = "http://" + ipAdd + ":" + port + tempUrl;

        StringRequest request = new StringRequest(Request.Method.GET, webUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The response is parsed before the progress dialog is hidden, so the
                        // spinner stays up while the list is rebuilt.
                        handleCashData(response);
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                hideProgressDialog();
                // A NoConnectionError gets its own message, and every other Volley error shows the
                // generic load failure.
                if (volleyError instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", volleyError.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // The timeout is 10000 ms with one retry, and a backoff multiplier of 1.0 keeps the retry
        // at the same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000, 1, 1.0f));

        mStringRequest = request;
        // The request is added to the app-wide queue under the tag "Cash".
        AppController.getInstance().addToRequestQueue(request, "Cash");
    }

    private void handleCashData(String content) {

        // All three lists are cleared first, so each response replaces the previous data instead
        // of adding to it.
        mCsItemList.clear();
        barEntry.clear();
        labels.clear();

        try {
            // The body is Base64 text. Once decoded, it is a JSON object whose "PandL" field holds
            // a JSON array as a string and whose "Total" field holds the total amount.
            byte[] data = Base64.decode(content, Base64.DEFAULT);
            String text = new String(data);
            JSONObject root = new JSONObject(text);

            String pandLArray = root.getString("PandL");
            String ttlRs = root.getString("Total");

            // The total is shown without a sign or commas. For example, "-12,345.6" becomes
            // "12345.6" and is then shown as "12,345.60", while a blank total is shown as "0.00".
            ttlRs = ttlRs.replace("-", "").replace(",", "");
            if (ttlRs.trim().isEmpty())
                ttlRs = "0.00";
            DecimalFormat formatterr = new DecimalFormat("#,##,##0.00");
            ttlRs = formatterr.format(Double.parseDouble(ttlRs));

            String rs = mContext.getResources().getString(R.string.Rs);
            ttlRs = rs + " " + ttlRs;
            binding.txtTotCash.setText(ttlRs);

            JSONArray accList = new JSONArray(pandLArray);

            for (int i = 0; i < accList.length(); i++) {
                JSONObject cash = accList.getJSONObject(i);

                String name = cash.getString("LedgerName");
                String amt = cash.getString("Amount");
                amt = amt.replace(",", "");

                // An amount of "-" on its own stands for zero and would otherwise fail to parse.
                if (amt.trim().equalsIgnoreCase("-"))
                    amt = "0.00";

                // The list item keeps the signed amount, but the bar uses its absolute value. For
                // example, "-1,200.50" gives -1200.5 in the list and a bar of 1200.5.
                double amount = Double.parseDouble(amt);

                amt = amt.replace("-", "");
                float amtBar = Float.parseFloat(amt);
                // Using i as the x index keeps each bar aligned with the label added on the next
                // line.
                barEntry.add(new BarEntry(amtBar, i));
                labels.add(name);
                BankCashItem item = new BankCashItem(name, amount);
                mCsItemList.add(item);
            }
            // The adapter is notified once, after the loop, because it wraps mCsItemList directly.
            mCsAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            // Any decode or parse failure empties the list, chart data and total, so partly parsed
            // rows never stay on screen.
            e.printStackTrace();
            mCsItemList.clear();
            barEntry.clear();
            labels.clear();
            mCsAdapter.notifyDataSetChanged();
            binding.txtTotCash.setText("");
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");

        // The isShowing check stops repeated tab taps from showing the dialog again while a load
        // is still running, and taps outside it do not close it.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the last request keeps Volley from delivering its callbacks into this
        // activity after it is destroyed.
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }
}
