/*
 * Shows a company's cash, bank and bank overdraft ledgers for either a "today" or a "tillDate"
 * range, plus a pie chart that compares the three totals. Each range change sends three
 * independent Volley GET requests built from connection settings in MyPreferences. Each reply is
 * Base64-decoded JSON whose ledger rows fill one of three lists, each with its own BankCashAdapter
 * and RecyclerView. The handlers also save each section total back into MyPreferences, and the
 * chart reads those saved strings rather than the on-screen lists. All three requests share one
 * ProgressDialog, and onDestroy cancels the latest request of each kind.
 */
package com.solletix.imt174.tallyapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.solletix.imt174.tallyapp.adapter.BankCashAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityBankCashBinding;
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

public class BankCashActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Data-binding handle for activity_bank_cash. It is set in onCreate before any init method
     * runs, since each of them reads views through it.
     */
    private ActivityBankCashBinding binding;
    private Context mContext;
    /**
     * The response handlers clear and refill these lists in place and then notify the adapter that
     * initObjects built on each one.
     */
    private List<BankCashItem> mCsItemList;
    private BankCashAdapter mCsAdapter;
    private List<BankCashItem> mBkItemList;
    private BankCashAdapter mBkAdapter;
    private List<BankCashItem> mBkOdItemList;
    private BankCashAdapter mBkOdAdapter;

    private ProgressDialog mProgressDialog;
    /**
     * Holds only the most recent request of each kind, so onDestroy can cancel it.
     */
    private StringRequest mBankRequest, mCashRequest, mBankOdRequest;
    private MyPreferences mPreferences;

    /**
     * The chart reuses this dialog on every graph click, and graphView resets its content view
     * each time.
     */
    private Dialog myDialog;
    private PieChart pieChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the screen's figures out of screenshots, screen recordings and
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_cash);

        // Order matters here: initObjects creates the preferences, adapters and dialogs that the
        // toolbar, RecyclerView and callback setup then read.
        initObjects();
        initToolbar();
        initRecyclerView();
        initCallbacks();

        // The screen opens on the "today" range and loads all three sections at once. Each call
        // shows the shared progress dialog, but only one copy appears.
        bankData("today");
        cashData("today");
        bankOdData("today");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity. It
        // has to happen here, before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Finishes directly so that the custom exit animation below can be applied.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in initToolbar, behaves exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Switching range first swaps the highlight colour between the two tab labels, then
            // reloads all three sections. The old lists stay visible until each response clears
            // and refills its own list.
            case R.id.tabToday:
                binding.txtTdy.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                binding.txtTill.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
                bankData("today");
                cashData("today");
                bankOdData("today");
                break;
            case R.id.tabTillDate:
                binding.txtTdy.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
                binding.txtTill.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                bankData("tillDate");
                cashData("tillDate");
                bankOdData("tillDate");
                break;
            case R.id.imgGraph:
                // The chart opens if at least one saved total exists. If any total is still null,
                // Float.parseFloat throws in graphData and the exception is caught, so the dialog
                // then opens without chart data.
                if (mPreferences.getCashAmt() == null && mPreferences.getBankAmt() == null
                        && mPreferences.getOdAmt() == null) {
                    Toast.makeText(mContext, "Chart not available", Toast.LENGTH_SHORT).show();
                } else {
                    graphView();
                }
                break;
        }
    }

    private void initObjects() {
        mContext = BankCashActivity.this;
        mCsItemList = new ArrayList<>();
        mCsAdapter = new BankCashAdapter(BankCashActivity.this, mCsItemList);
        mBkItemList = new ArrayList<>();
        mBkAdapter = new BankCashAdapter(BankCashActivity.this, mBkItemList);
        mBkOdItemList = new ArrayList<>();
        mBkOdAdapter = new BankCashAdapter(BankCashActivity.this, mBkOdItemList);
        mProgressDialog = new ProgressDialog(mContext);
        mPreferences = new MyPreferences(mContext);
        myDialog = new Dialog(mContext);

        // The header shows the selected company from the same preference value that the request
        // builders URL-encode into each query.
        String slCmp = mPreferences.getSlctCompany();
        binding.txtCmp.setText(slCmp);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The toolbar title comes from a stored preference rather than a string resource.
            getSupportActionBar().setTitle(mPreferences.getBankCash());
        }
    }

    private void initRecyclerView() {
        // All three lists get the same setup: a fixed size (adapter changes do not resize the
        // view), a vertical LinearLayoutManager, their own adapter, and nested scrolling turned
        // off.
        binding.recyclerViewCash.setHasFixedSize(true);
        binding.recyclerViewCash.setLayoutManager(new LinearLayoutManager(BankCashActivity.this,
                LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewCash.setAdapter(mCsAdapter);
        binding.recyclerViewCash.setNestedScrollingEnabled(false);

        binding.recyclerViewBank.setHasFixedSize(true);
        binding.recyclerViewBank.setLayoutManager(new LinearLayoutManager(BankCashActivity.this,
                LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewBank.setAdapter(mBkAdapter);
        binding.recyclerViewBank.setNestedScrollingEnabled(false);

        binding.recyclerViewBankOd.setHasFixedSize(true);
        binding.recyclerViewBankOd.setLayoutManager(new LinearLayoutManager(BankCashActivity.this,
                LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewBankOd.setAdapter(mBkOdAdapter);
        binding.recyclerViewBankOd.setNestedScrollingEnabled(false);
    }

    private void initCallbacks() {
        // All three clickable views route to this activity's onClick, which dispatches on the view
        // id.
        binding.tabToday.setOnClickListener(this);
        binding.tabTillDate.setOnClickListener(this);
        binding.imgGraph.setOnClickListener(this);
    }

    private void graphView() {
        // Setting the content view on every call rebuilds the chart layout, so pieChart and the
        // close listener are looked up again each time.
        myDialog.setContentView(R.layout.custom_graph);
        // Attributes are copied from the dialog window and widened to MATCH_PARENT here. They are
        // only applied after show(), at the end of this method.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(myDialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        myDialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        pieChart = myDialog.findViewById(R.id.piechart);
        pieChart.setDescription("");
        // With percent values on, each slice shows its share of the sum of the three totals
        // instead of the raw amount.
        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleRadius(35f);
        pieChart.setHoleRadius(25f);
        pieChart.setDrawSliceText(false);
        // Data is set only after the chart is configured above. graphData may return without
        // setting any data.
        graphData();

        // A transparent window background lets the custom_graph layout show without the default
        // dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        // Applying the widened attributes after show() makes the dialog fill the screen.
        myDialog.getWindow().setAttributes(layoutParams);
    }

    private void graphData() {
        try {
            // All three totals are the sign-stripped strings stored by the response handlers. A
            // null one makes Float.parseFloat throw NullPointerException, which the catch below
            // handles.
            float cAmt = Float.parseFloat(mPreferences.getCashAmt());
            float bAmt = Float.parseFloat(mPreferences.getBankAmt());
            float oAmt = Float.parseFloat(mPreferences.getOdAmt());

            int c1 = ContextCompat.getColor(mContext, R.color.cash_graph);
            int c2 = ContextCompat.getColor(mContext, R.color.bank_graph);
            int c3 = ContextCompat.getColor(mContext, R.color.od_graph);

            int[] colors = {c1, c2, c3};
            ArrayList<Integer> colorList = new ArrayList<>();

            ArrayList<Entry> entries = new ArrayList<>();

            // Each entry's x-index (0 cash, 1 bank, 2 OD) pairs it with the label at the same
            // position in labels and the colour at the same position in colors, so all three lists
            // must keep this order.
            entries.add(new Entry(cAmt, 0));
            entries.add(new Entry(bAmt, 1));
            entries.add(new Entry(oAmt, 2));

            PieDataSet piedataset = new PieDataSet(entries, "-Bank & Cash Details");

            ArrayList<String> labels = new ArrayList<>();
            labels.add("Cash");
            labels.add("Bank");
            labels.add("Bank OD A/C");

            PieData data = new PieData(labels, piedataset);
            // For example, totals of 100, 300 and 600 give slices of about 10, 30 and 60 percent.
            data.setValueFormatter(new PercentFormatter());
            piedataset.setDrawValues(true);
            data.setValueTextSize(20);
            piedataset.setValueTextSize(18);
            piedataset.setValueTypeface(Typeface.DEFAULT_BOLD);

            for (int i : colors)
                colorList.add(i);

            piedataset.setColors(colorList);
            pieChart.setData(data);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the bank-account request for the chosen range and queues it; on success,
     * handleBankData processes the reply. cashData and bankOdData follow the same steps against
     * CashAccount and ODAccount.
     */
    private void bankData(final String dayName) {
        showProgressDialog();
        // Both strings stay empty on failure. An encoding error leaves the company out of the
        // query. A dayName that is neither "today" nor "tillDate" (case and surrounding spaces
        // ignored) leaves the URL as just the host and port.
        String cmp = "";
        String rurl = "";
        String slCmp = mPreferences.getSlctCompany();
        try {
            // Encoding stops spaces and symbols in the company name from breaking the query
            // string.
            cmp = URLEncoder.encode(slCmp, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String cId = mPreferences.getCustId();

        // The two ranges differ only in their fromDt and toDt values; "tillDate" sends both empty.
        if (dayName.trim().equalsIgnoreCase("today")) {
            rurl = "/TallyAndroid/Master/BankCash/BankAccount?comapany=" + cmp + "&fromDt=azar&toDt=dheen&dbId=" + cId;
        } else if (dayName.trim().equalsIgnoreCase("tillDate")) {
            rurl = "/TallyAndroid/Master/BankCash/BankAccount?comapany=" + cmp + "&fromDt=&toDt=&dbId=" + cId;
        }

        // Plain HTTP to the host and port stored in preferences.
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + rurl;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The handler runs before the dialog is hidden. Because the dialog is
                        // shared, the first of the three replies to arrive dismisses it even while
                        // the others are still pending.
                        handleBankData(response);
                        hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // An error hides the dialog and shows a toast. This section's list and
                        // total keep whatever they last showed.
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
                // Only a Content-Type header is sent; the GET carries no body.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Sets a 10-second initial timeout, Volley's default retry count and a backoff multiplier
        // of 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        // Stored so onDestroy can cancel it. All three request kinds share the "Cash" queue tag.
        mBankRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Cash");
    }

    private void handleBankData(String response) {
        // Clearing first means any parse failure below leaves the bank list empty rather than
        // stale.
        mBkItemList.clear();
        try {
            // The reply body is Base64 text. The decoded bytes form a JSON object whose "PandL"
            // value is read as a string and parsed again below as a JSON array, and whose "Total"
            // is a formatted number.
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String text = new String(data);
            JSONObject j = new JSONObject(text);
            String data1 = j.getString("PandL");
            DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
            String tot = j.getString("Total");
            // Every minus sign and comma is removed, so the total is kept as a magnitude. For
            // example, "-45,000.00" becomes "45000.00", and an empty value becomes "0.00".
            tot = tot.replace("-", "").replace(",", "");
            if (tot.trim().isEmpty())
                tot = "0.00";
            // The total is saved before the rows are parsed, so the chart sees it even if a later
            // row fails.
            mPreferences.setBankAmt(tot);
            // The total is shown with two decimal places after the R.string.Rs prefix.
            String tf = formatter.format(Double.parseDouble(tot));
            tf = mContext.getResources().getString(R.string.Rs) + " " + tf;
            binding.txtTotBank.setText(tf);

            JSONArray jsonArray = new JSONArray(data1);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cop = jsonArray.getJSONObject(i);
                String lName = cop.getString("LedgerName");
                String amt = cop.getString("Amount");
                // Row amounts lose only their commas and keep their sign, so "-1,250.00" becomes
                // -1250.0.
                amt = amt.replace(",", "");
                double aamt = Double.parseDouble(amt);

                mBkItemList.add(new BankCashItem(lName, aamt));
            }
            mBkAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            // The adapter is still notified so that the cleared list is drawn.
            mBkAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as bankData, against the CashAccount endpoint; the reply goes to handleCashData.
     */
    private void cashData(final String dayName) {
        showProgressDialog();
        String cmp = "";
        String rurl = "";
        String slCmp = mPreferences.getSlctCompany();
        try {
            cmp = URLEncoder.encode(slCmp, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String cId = mPreferences.getCustId();

        if (dayName.trim().equalsIgnoreCase("today")) {
            rurl = "/TallyAndroid/Master/BankCash/CashAccount?comapany=" + cmp + "&fromDt=azar&toDt=dheen&dbId=" + cId;
        } else if (dayName.trim().equalsIgnoreCase("tillDate")) {
            rurl = "/TallyAndroid/Master/BankCash/CashAccount?comapany=" + cmp + "&fromDt=&toDt=&dbId=" + cId;
        }

        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + rurl;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleCashData(response);
                        hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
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
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        mCashRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Cash");
    }

    private void handleCashData(String response) {
        // Mirrors handleBankData for the cash section. It fills mCsItemList, writes the cash total
        // text and stores the total through setCashAmt for the chart.
        mCsItemList.clear();
        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String text = new String(data);
            JSONObject j = new JSONObject(text);
            String data1 = j.getString("PandL");
            DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
            String tot = j.getString("Total");
            tot = tot.replace("-", "").replace(",", "");
            if (tot.trim().isEmpty())
                tot = "0.00";
            mPreferences.setCashAmt(tot);
            String tf = formatter.format(Double.parseDouble(tot));
            tf = mContext.getResources().getString(R.string.Rs) + " " + tf;
            binding.txtTotCash.setText(tf);

            JSONArray jsonArray = new JSONArray(data1);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cop = jsonArray.getJSONObject(i);
                String lName = cop.getString("LedgerName");
                String amt = cop.getString("Amount");
                amt = amt.replace(",", "");
                double aamt = Double.parseDouble(amt);

                mCsItemList.add(new BankCashItem(lName, aamt));
            }
            mCsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            mCsAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as bankData, against the ODAccount endpoint; the reply goes to handleBankOdData.
     */
    private void bankOdData(final String dayName) {
        showProgressDialog();
        String cmp = "";
        String rurl = "";
        String slCmp = mPreferences.getSlctCompany();
        try {
            cmp = URLEncoder.encode(slCmp, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String cId = mPreferences.getCustId();

        if (dayName.trim().equalsIgnoreCase("today")) {
            rurl = "/TallyAndroid/Master/BankCash/ODAccount?comapany=" + cmp + "&fromDt=azar&toDt=dheen&dbId=" + cId;
        } else if (dayName.trim().equalsIgnoreCase("tillDate")) {
            rurl = "/TallyAndroid/Master/BankCash/ODAccount?comapany=" + cmp + "&fromDt=&toDt=&dbId=" + cId;
        }

        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + rurl;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleBankOdData(response);
                        hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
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
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        mBankOdRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Cash");
    }

    private void handleBankOdData(String response) {
        // Mirrors handleBankData for the overdraft section. It fills mBkOdItemList, writes the OD
        // total text and stores the sign-stripped total through setOdAmt.
        mBkOdItemList.clear();
        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String text = new String(data);
            JSONObject j = new JSONObject(text);
            String data1 = j.getString("PandL");
            DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
            String tot = j.getString("Total");
            tot = tot.replace("-", "").replace(",", "");
            if (tot.trim().isEmpty())
                tot = "0.00";
            mPreferences.setOdAmt(tot);
            String tf = formatter.format(Double.parseDouble(tot));
            tf = mContext.getResources().getString(R.string.Rs) + " " + tf;
            binding.txtTotBankOd.setText(tf);

            JSONArray jsonArray = new JSONArray(data1);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cop = jsonArray.getJSONObject(i);
                String lName = cop.getString("LedgerName");
                String amt = cop.getString("Amount");
                amt = amt.replace(",", "");
                double aamt = Double.parseDouble(amt);

                mBkOdItemList.add(new BankCashItem(lName, aamt));
            }
            mBkOdAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            mBkOdAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each request calls this, so a range change calls it three times in a row. The isShowing
     * check keeps it to a single visible dialog.
     */
    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            // Touches outside the dialog no longer dismiss it.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        // The isShowing check makes the calls from later replies and from onDestroy do nothing
        // once the dialog is gone.
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // A cancelled Volley request delivers neither response nor error to its listeners, so
        // these handlers do not run after teardown.
        if (mBankRequest != null) {
            mBankRequest.cancel();
        }
        if (mCashRequest != null) {
            mCashRequest.cancel();
        }
        if (mBankOdRequest != null) {
            mBankOdRequest.cancel();
        }
        // Dismissing here keeps the progress dialog from outliving the activity's window.
        hideProgressDialog();
        super.onDestroy();
    }
}
