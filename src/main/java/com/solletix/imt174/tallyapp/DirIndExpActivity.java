/*
 * Shows a company's direct and indirect expense ledgers, loaded from a server configured in
 * preferences, as two lists with totals and as bar charts in a pop-up dialog. onCreate and each
 * tap on the Today or Till Date tab fire two parallel Volley GET requests. Each request's Base64
 * JSON reply is parsed into the ledger rows for one list, a formatted total, and a pair of chart
 * lists (bar values plus matching ledger-name labels). The graph dialog builds its charts from
 * whatever those chart lists hold when it is opened or switched, so it shows the data from the
 * last successful load. Both loads share one progress dialog.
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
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
import com.solletix.imt174.tallyapp.databinding.ActivityDirIndExpBinding;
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

public class DirIndExpActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to the activity itself in initObjects; used as the Context for resources, toasts and
     * colours.
     */
    private Context mContext;
    private MyPreferences mPreferences;
    private ActivityDirIndExpBinding binding;


    /**
     * Adapter over mCsItemList for the cash recycler view; in this screen it lists the direct
     * expense ledgers.
     */
    private BankCashAdapter mCsAdapter;
    /**
     * Rows for direct expenses, rebuilt in place by handleDirExpData; the same instance is held by
     * mCsAdapter, so it is cleared and refilled rather than replaced.
     */
    private List<BankCashItem> mCsItemList;

    /**
     * Adapter over mBkItemList for the bank recycler view; here it lists the indirect expense
     * ledgers.
     */
    private BankCashAdapter mBkAdapter;
    /**
     * Rows for indirect expenses, rebuilt in place by handleIndExpData and shared with mBkAdapter.
     */
    private List<BankCashItem> mBkItemList;

    /**
     * One progress dialog shared by both loads; whichever reply or error arrives first dismisses
     * it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Latest request of each kind, kept only so onDestroy can cancel it; each new load overwrites
     * the field.
     */
    private StringRequest mDirExpRequest, mIndExpRequest;

    /**
     * Graph dialog, created once and re-filled with a fresh layout each time graphData runs.
     */
    private Dialog myDialog;

    /**
     * Chart views looked up from the dialog's layout in graphData and reassigned on every opening.
     */
    private BarChart barchartDir;
    private BarChart barChartInd;
    /**
     * Text views in the dialog showing the tapped bar's ledger name and its formatted amount.
     */
    private TextView slctdXValue;
    private TextView slctdYValue;

    /**
     * Direct expense chart data: labelsDir.get(i) is the ledger name for the entry whose x-index
     * is i, so both lists must be filled in the same order.
     */
    private ArrayList<String> labelsDir;
    ArrayList<BarEntry> barEntryDir;

    /**
     * Indirect expense chart data, kept in step with labelsInd in the same way.
     */
    private ArrayList<String> labelsInd;
    ArrayList<BarEntry> barEntryInd;


    /**
     * Sets up the screen, then starts both loads for the current day. Initialisation order
     * matters: initObjects creates the lists and adapters that initRecyclerView attaches, and
     * preferences that the toolbar and the loads read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the window content appearing in screenshots and on non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dir_ind_exp);
        initObjects();
        initToolbar();
        initRecyclerView();
        initCallbacks();

        // The two calls queue independent requests; their replies can arrive in either order.
        dirExpData("today");
        indExpData("today");
    }

    /**
     * Wraps the base context so that view inflation in this activity goes through ViewPump's
     * interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Closes the screen with the app's own back transition instead of the default animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in,R.anim.activity_back_out);
    }

    /**
     * The toolbar's up arrow is routed through onBackPressed so it uses the same back transition.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the two date tabs and the graph icon. A tab tap highlights its own label, dims the
     * other and reloads both expense lists for that range; the graph icon opens the chart dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tabToday:
                binding.txtTdy.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                binding.txtTill.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
                dirExpData("today");
                indExpData("today");
                break;
            case R.id.tabTillDate:
                binding.txtTdy.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
                binding.txtTill.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                dirExpData("tillDate");
                indExpData("tillDate");
                break;
            case R.id.imgGraph:
                graphData();
                break;
        }
    }

    /**
     * Creates the lists, adapters, dialogs and preferences wrapper used by the rest of the class,
     * and shows the selected company name in the header.
     */
    private void initObjects() {
        mContext = this;

        mCsItemList = new ArrayList<>();
        mCsAdapter = new BankCashAdapter(this, mCsItemList);

        mBkItemList = new ArrayList<>();
        mBkAdapter = new BankCashAdapter(this, mBkItemList);

        labelsDir= new ArrayList<>();
        barEntryDir = new ArrayList<>();

        labelsInd= new ArrayList<>();
        barEntryInd = new ArrayList<>();

        mProgressDialog = new ProgressDialog(mContext);
        mPreferences = new MyPreferences(mContext);

        myDialog = new Dialog(mContext);

        // The same preference value is URL-encoded and sent as the company parameter of both
        // requests.
        String agency = mPreferences.getSlctCompany();
        binding.txtCmp.setText(agency);

    }

    /**
     * Uses the binding's toolbar as the action bar, enables the up arrow and takes the title from
     * preferences.
     */
    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mPreferences.getDIEXP());
        }
    }

    /**
     * Attaches the two adapters with vertical layouts; each list scrolls with its parent rather
     * than on its own because nested scrolling is disabled.
     */
    private void initRecyclerView() {
        binding.recyclerViewCash.setHasFixedSize(true);
        binding.recyclerViewCash.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewCash.setAdapter(mCsAdapter);
        binding.recyclerViewCash.setNestedScrollingEnabled(false);

        binding.recyclerViewBank.setHasFixedSize(true);
        binding.recyclerViewBank.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewBank.setAdapter(mBkAdapter);
        binding.recyclerViewBank.setNestedScrollingEnabled(false);

    }

    /**
     * Registers this activity as the click handler for the views that onClick switches on.
     */
    private void initCallbacks() {
        binding.tabToday.setOnClickListener(this);
        binding.tabTillDate.setOnClickListener(this);
        binding.imgGraph.setOnClickListener(this);
    }

    /**
     * Opens the chart dialog full screen with the direct expense chart selected. Both bar charts
     * live in the same layout; graphDir and graphInd toggle which one is visible and rebind the
     * shared selection text views.
     */
    private void graphData(){
        // Setting the content view again inflates a new layout, so every view below is looked up
        // anew and the chart fields point to the new charts.
        myDialog.setContentView(R.layout.custom_bar_graph_multi);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Starts from the dialog window's current attributes and only overrides width and height.
        wmlp.copyFrom(myDialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;

        ImageView imgClose = myDialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });

        barchartDir = myDialog.findViewById(R.id.barchartDir);
        barChartInd = myDialog.findViewById(R.id.barchartInd);
        slctdXValue = myDialog.findViewById(R.id.slctdXValue);
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue = myDialog.findViewById(R.id.slctdYValue);
        slctdYValue.setText("");

        final TextView dirExp = myDialog.findViewById(R.id.txt_dir_inc);
        dirExp.setText(getResources().getString(R.string.de));
        final TextView indExp = myDialog.findViewById(R.id.txt_ind_inc);
        indExp.setText(getResources().getString(R.string.ie));

        // Default
        graphDir();

        // Selecting a label swaps the highlight colours between the two labels and redraws the
        // matching chart from the current data lists.
        dirExp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dirExp.setTextColor(getResources().getColor(R.color.colorWhite));
                dirExp.setBackgroundColor(getResources().getColor(R.color.colorBackground));
                indExp.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                indExp.setBackgroundColor(getResources().getColor(R.color.colorWhite));

                graphDir();
            }
        });

        indExp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indExp.setTextColor(getResources().getColor(R.color.colorWhite));
                indExp.setBackgroundColor(getResources().getColor(R.color.colorBackground));
                dirExp.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                dirExp.setBackgroundColor(getResources().getColor(R.color.colorWhite));

                graphInd();
            }
        });

        // A transparent window background lets the layout's own background show as the dialog's
        // visible area.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        // The copied attributes with full-screen width and height are applied once the dialog has
        // been shown.
        myDialog.getWindow().setAttributes(wmlp);

    }

    /**
     * Shows the direct expense chart and hides the indirect one, resets the selection text, styles
     * the chart and binds it to labelsDir and barEntryDir.
     */
    private void graphDir(){
        barChartInd.setVisibility(View.GONE);
        barchartDir.setVisibility(View.VISIBLE);
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue.setText("");

            barchartDir.getAxisRight().setDrawGridLines(false);
            barchartDir.getAxisLeft().setDrawGridLines(false);
            barchartDir.getXAxis().setDrawGridLines(false);

            barchartDir.getAxisRight().setDrawAxisLine(false);
            barchartDir.getAxisRight().setEnabled(false);

            barchartDir.setDrawGridBackground(false);

        XAxis xaxisDir = barchartDir.getXAxis();
        xaxisDir.setPosition(XAxis.XAxisPosition.BOTTOM);

        barchartDir.setDescription("");
        barchartDir.getXAxis().setLabelRotationAngle(-90);

        // The right axis is disabled; the left axis starts at zero, which suits the bar values
        // because handleDirExpData strips the minus sign before graphing.
        barchartDir.getAxisRight().setAxisMaxValue(0f);
        barchartDir.getAxisLeft().setAxisMinValue(0f);

        // Ledger names are not drawn under the bars; a tapped bar's name appears in slctdXValue
        // instead.
        barchartDir.getXAxis().setDrawLabels(false);

        // Builds the chart from the entries and labels loaded last; if no load has succeeded the
        // lists are empty and the chart has no bars.
        BarDataSet barDataSetDir = new BarDataSet(barEntryDir, "Direct Expenses report");

        BarData theDirdata = new BarData(labelsDir, barDataSetDir);
        barchartDir.setData(theDirdata);

        barchartDir.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                // The entry's x-index is the loop index it was given when parsed, which is also
                // the position of its ledger name in the axis values.
                int selectedIndex = entry.getXIndex();

                String selectedLabel = barchartDir.getXAxis().getValues().get(selectedIndex);
                slctdXValue.setText(selectedLabel);
                slctdYValue.setVisibility(View.VISIBLE);
                double result = entry.getVal();
                // Formats with two decimals and digit grouping, e.g. 1234.5 becomes "1,234.50",
                // and prefixes the currency string resource.
                DecimalFormat df = new DecimalFormat("#,##,##0.00");
                String resultDecimal = df.format(result);
                String resultStr = mContext.getResources().getString(R.string.Rs) + " " + resultDecimal;
                slctdYValue.setText(resultStr);
            }

            // Clearing the selection puts the prompt text back and empties the amount.
            @Override
            public void onNothingSelected() {
                slctdXValue.setText(getResources().getString(R.string.click_bar));
                slctdYValue.setText("");
            }
        });
    }

    /**
     * Same as graphDir but for the indirect expense chart and its lists labelsInd and barEntryInd.
     */
    private void graphInd(){
        barchartDir.setVisibility(View.GONE);
        barChartInd.setVisibility(View.VISIBLE);
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue.setText("");

            barChartInd.getAxisRight().setDrawGridLines(false);
            barChartInd.getAxisLeft().setDrawGridLines(false);
            barChartInd.getXAxis().setDrawGridLines(false);

            barChartInd.getAxisRight().setDrawAxisLine(false);
            barChartInd.getAxisRight().setEnabled(false);

            barChartInd.setDrawGridBackground(false);

        XAxis xaxisInd = barChartInd.getXAxis();
        xaxisInd.setPosition(XAxis.XAxisPosition.BOTTOM);

        barChartInd.setDescription("");
        barChartInd.getXAxis().setLabelRotationAngle(-90);

        barChartInd.getAxisRight().setAxisMaxValue(0f);
        barChartInd.getAxisLeft().setAxisMinValue(0f);

        barChartInd.getXAxis().setDrawLabels(false);

        BarDataSet barDataSetInd = new BarDataSet(barEntryInd, "Indirect Expenses report");

        BarData theIndata = new BarData(labelsInd, barDataSetInd);
        barChartInd.setData(theIndata);

        barChartInd.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                int selectedIndex = entry.getXIndex();

                String selectedLabel = barChartInd.getXAxis().getValues().get(selectedIndex);
                slctdXValue.setText(selectedLabel);
                slctdYValue.setVisibility(View.VISIBLE);
                double result = entry.getVal();
                DecimalFormat df = new DecimalFormat("#,##,##0.00");
                String resultDecimal = df.format(result);
                String resultStr = mContext.getResources().getString(R.string.Rs) + " " + resultDecimal;
                slctdYValue.setText(resultStr);
            }

            @Override
            public void onNothingSelected() {
                slctdXValue.setText(getResources().getString(R.string.click_bar));
                slctdYValue.setText("");
            }
        });
    }

    /**
     * Requests the indirect expense ledgers for the given range ("today" or "tillDate") and hands
     * the reply to handleIndExpData. The progress dialog is shown before the request is queued and
     * hidden on either reply or error.
     */
    private void indExpData(String date) {
        showProgressDialog();
        // Any range other than the two handled below leaves this empty, so the URL would be just
        // the host and port.
        String urlParams = "";

        String originalString = mPreferences.getSlctCompany();

        // If encoding fails the company parameter is sent empty.
        String encodedUrl = "";
        try {
            encodedUrl = URLEncoder.encode(originalString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String dbName = mPreferences.getCustId();
        // The two ranges differ only in the fromDt and toDt values; "tillDate" sends both empty.
        if (date.trim().equalsIgnoreCase("today")) {
            urlParams = "/TallyAndroid/Master/ProfitLoss/IndirectExpenses?" + "comapany=" + encodedUrl + "&fromDt=alex&toDt=morgan&dbId=" + dbName;
        } else if (date.trim().equalsIgnoreCase("tillDate")) {
            urlParams = "/TallyAndroid/Master/ProfitLoss/IndirectExpenses?" + "comapany=" + encodedUrl + "&fromDt=&toDt=&dbId=" + dbName;
        }
        // Server address and port come from preferences, so the request goes to whatever host the
        // user configured.
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + urlParams;

        // Success parses the reply before hiding the dialog; errors show a toast that tells a
        // missing connection apart from any other failure.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleIndExpData(response);
                hideProgressDialog();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            // Every request carries a JSON Content-Type header even though it is a GET with no
            // body.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        // Allows 10 seconds for the first attempt, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Kept so onDestroy can cancel it; the tag is passed to the app-wide queue alongside it.
        mIndExpRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Ind_Exp");
    }

    /**
     * Parses an indirect expense reply into the bank list, its total and the indirect chart lists.
     * The reply is Base64 text of a JSON object whose "PandL" field is itself a JSON array string
     * of objects with "LedgerName" and "Amount", and whose "Total" is a formatted number.
     */
    private void handleIndExpData(String response) {
        // All three lists are cleared first so a reload replaces rather than appends; on a parse
        // failure they keep only the rows added before the failure.
        mBkItemList.clear();

        barEntryInd.clear();
        labelsInd.clear();


        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String ans = new String(data);
            JSONObject obj = new JSONObject(ans);
            // getString throws if either field is missing, which lands in the catch block below.
            String statusResponse = obj.getString("PandL");
            String tot = obj.getString("Total");
            // The total is shown unsigned: "-12,500.00" becomes "12500.00", and an empty total is
            // treated as zero.
            tot = tot.replace("-", "").replace(",", "");
            if (tot.trim().isEmpty())
                tot = "0.00";
            double totAmount = Double.parseDouble(tot);
            DecimalFormat df = new DecimalFormat("#,##,##0.00");
            String resultDecimalTo = df.format(totAmount);


            String resultStrTo = mContext.getResources().getString(R.string.Rs) + " " + resultDecimalTo;
            binding.txtTotBank.setText(resultStrTo);

            // The array is parsed from the string held in "PandL", not read as a nested JSON
            // array.
            JSONArray itemsArray = new JSONArray(statusResponse);
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject itemObject = itemsArray.getJSONObject(i);
                String name = itemObject.getString("LedgerName");
                String amount = itemObject.getString("Amount");
                // With an Amount of "-1,234.50", commas are removed first, giving eachAmount
                // -1234.5 for the list, then the minus sign is removed, giving 1234.5 for the bar.
                amount = amount.replace(",","");
                double eachAmount = Double.parseDouble(amount);
                amount = amount.replace("-","");
                float amountForGraph = Float.parseFloat(amount);
                // The loop index is the bar's x-index, keeping the entry, its label and its list
                // row at the same position.
                barEntryInd.add(new BarEntry(amountForGraph,i));
                labelsInd.add(name);

                // The list row keeps the signed amount while the chart uses the unsigned one.
                mBkItemList.add(new BankCashItem(name, eachAmount));
            }
            mBkAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            mBkAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests the direct expense ledgers for the given range and hands the reply to
     * handleDirExpData; the URL, headers, retry policy and error handling match indExpData apart
     * from the endpoint and request tag.
     */
    private void dirExpData(String date) {
        showProgressDialog();
        String urlParams = "";

        String originalString = mPreferences.getSlctCompany();

        String encodedUrl = "";
        try {
            encodedUrl = URLEncoder.encode(originalString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String dbName = mPreferences.getCustId();
        if (date.trim().equalsIgnoreCase("today")) {
            urlParams = "/TallyAndroid/Master/ProfitLoss/DirectExpenses?" + "comapany=" + encodedUrl + "&fromDt=alex&toDt=morgan&dbId=" + dbName;
        } else if (date.trim().equalsIgnoreCase("tillDate")) {
            urlParams = "/TallyAndroid/Master/ProfitLoss/DirectExpenses?" + "comapany=" + encodedUrl + "&fromDt=&toDt=&dbId=" + dbName;
        }
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + urlParams;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleDirExpData(response);
                hideProgressDialog();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mDirExpRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Dir_Exp");
    }

    /**
     * Parses a direct expense reply in the same format as handleIndExpData, but fills the cash
     * list, its total text and the direct chart lists.
     */
    private void handleDirExpData(String response) {
        mCsItemList.clear();

        barEntryDir.clear();
        labelsDir.clear();


        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String ans = new String(data);
            JSONObject obj = new JSONObject(ans);
            String statusResponse = obj.getString("PandL");
            String tot = obj.getString("Total");
            tot = tot.replace("-", "").replace(",", "");
            if (tot.trim().isEmpty())
                tot = "0.00";
            double totAmount = Double.parseDouble(tot);
            DecimalFormat df = new DecimalFormat("#,##,##0.00");
            String resultDecimalTo = df.format(totAmount);


            String resultStrTo = mContext.getResources().getString(R.string.Rs) + " " + resultDecimalTo;
            binding.txtTotCash.setText(resultStrTo);

            JSONArray itemsArray = new JSONArray(statusResponse);
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject itemObject = itemsArray.getJSONObject(i);
                String name = itemObject.getString("LedgerName");
                String amount = itemObject.getString("Amount");
                amount = amount.replace(",","");
                double eachAmount = Double.parseDouble(amount);
                amount = amount.replace("-","");
                float amountForGraph = Float.parseFloat(amount);
                barEntryDir.add(new BarEntry(amountForGraph,i));
                labelsDir.add(name);

                mCsItemList.add(new BankCashItem(name, eachAmount));
            }
            mCsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            mCsAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only shows the dialog if it is not already up, so two back-to-back loads share one dialog;
     * the message is still reset each time.
     */
    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Dismissing only when showing makes repeated calls harmless, as happens when both replies
     * arrive or when onDestroy runs after a reply.
     */
    private void hideProgressDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Cancels the latest request of each kind so Volley does not deliver their replies to this
     * finished activity, then removes the progress dialog before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mDirExpRequest != null) {
            mDirExpRequest.cancel();
        }
        if (mIndExpRequest != null) {
            mIndExpRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }
}
