/*
 * Shows a profit and loss summary for the company saved in preferences, fetched from a server
 * whose host and port also come from preferences. onCreate sets up objects, the toolbar and click
 * listeners, then loads the "today" figures; the two tabs reload with "today" or "tillDate" and
 * record that choice in type, which is passed on when one of six account rows opens the detail
 * screen. profitLossData sends a Volley GET, and prfLssData Base64-decodes the reply, parses the
 * JSON, shows each amount without its sign and stores six of them in barEntry. graphData draws
 * those stored entries in a full-screen bar chart dialog, so the chart reflects the last
 * successful load; tapping a bar reports its label and amount through the chart callbacks.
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
import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityProfitLossBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the click listener for every tappable view registered in initCallbacks and as the
 * selection listener for the chart built in graphData.
 */
public class ProfitLossActivity extends AppCompatActivity implements View.OnClickListener, OnChartValueSelectedListener {

    private Context mContext;

    private ProgressDialog mProgressDialog;
    /**
     * Holds only the most recently sent request, so onDestroy can cancel it; earlier requests from
     * tab switches are no longer referenced here.
     */
    private StringRequest mStringRequest;
    private MyPreferences mPreferences;

    private Dialog myDialog;
    private BarChart barchart;
    /**
     * Bar labels, rebuilt on each graphData call; their order must match the x indices used in
     * prfLssData.
     */
    private ArrayList<String> labels;
    /**
     * Filled by prfLssData and read by the chart, which wraps this same list, so the chart shows
     * whatever the last parse left here.
     */
    ArrayList<BarEntry> barEntry;

    /**
     * Exist only while a graph dialog has been built; the chart callbacks write the tapped bar's
     * label and amount into them.
     */
    private TextView slctdXValue, slctdYValue;

    private ActivityProfitLossBinding binding;

    /**
     * Current period, either "today" or "tillDate", forwarded to the detail screen so it uses the
     * same period as the summary.
     */
    private String type;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and hides the window content in the recent apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profit_loss);

        // initObjects must run first, because initToolbar and profitLossData both use mPreferences
        // and mProgressDialog created there.
        initObjects();
        initToolbar();
        initCallbacks();

        // The request is asynchronous, so setting type after it starts makes no difference to the
        // response handling.
        profitLossData("today");
        type = "today";

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }



    @Override
    public void onBackPressed() {
        finish();
        // Replaces the default close animation with the app's back transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves exactly like the back button.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.imgGraph:
                graphData();
                break;
            case R.id.tabToday:
                // Colours the selected tab with the primary colour and the other one with normal
                // text colour before reloading.
                binding.txtTdy.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                binding.txtTill.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
                profitLossData("today");
                type = "today";
                break;
            case R.id.tabTillDate:
                binding.txtTdy.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
                binding.txtTill.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                profitLossData("tillDate");
                type = "tillDate";
                break;
            case R.id.saleAcc:
                // Each account row opens the same detail activity, differing only in the code
                // string passed with the current period.
                Activity.launchWithBillDet(mContext, ProfitLossDataActivity.class, "sa", type);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case R.id.dirInc:
                Activity.launchWithBillDet(mContext, ProfitLossDataActivity.class, "di", type);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case R.id.purAcc:
                Activity.launchWithBillDet(mContext, ProfitLossDataActivity.class, "pu", type);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case R.id.dirExp:
                Activity.launchWithBillDet(mContext, ProfitLossDataActivity.class, "de", type);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case R.id.indInc:
                Activity.launchWithBillDet(mContext, ProfitLossDataActivity.class, "ii", type);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case R.id.indExp:
                Activity.launchWithBillDet(mContext, ProfitLossDataActivity.class, "ie", type);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
        }

    }

    /**
     * Creates the shared helpers and shows the selected company name; nothing here touches the
     * network.
     */
    private void initObjects() {
        mContext = ProfitLossActivity.this;
        labels = new ArrayList<>();
        barEntry = new ArrayList<>();
        mProgressDialog = new ProgressDialog(mContext);
        mPreferences = new MyPreferences(mContext);
        myDialog = new Dialog(mContext);

        String slctCmp = mPreferences.getSlctCompany();

        binding.txtCmp.setText(slctCmp);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Toolbar title comes from preferences rather than a string resource.
            getSupportActionBar().setTitle(mPreferences.getProfLoss());
        }
    }

    private void initCallbacks() {
        binding.tabToday.setOnClickListener(this);
        binding.tabTillDate.setOnClickListener(this);
        binding.saleAcc.setOnClickListener(this);
        binding.dirInc.setOnClickListener(this);
        binding.purAcc.setOnClickListener(this);
        binding.dirExp.setOnClickListener(this);
        binding.indInc.setOnClickListener(this);
        binding.indExp.setOnClickListener(this);
        binding.imgGraph.setOnClickListener(this);
    }

    /**
     * Builds and shows a full-screen dialog chart from the entries of the last successful load; if
     * no load has succeeded, barEntry is empty and no bars are drawn.
     */
    private void graphData() {
        // Cleared before refilling so repeated calls do not keep adding duplicate labels.
        labels.clear();

        labels.add(getResources().getString(R.string.sa));
        labels.add(getResources().getString(R.string.di));
        labels.add(getResources().getString(R.string.pu));
        labels.add(getResources().getString(R.string.de));
        labels.add(getResources().getString(R.string.ii));
        labels.add(getResources().getString(R.string.ie));

        // The same Dialog instance is reused, so each call replaces its content and looks up fresh
        // views.
        myDialog.setContentView(R.layout.custom_bar_graph);

        final WindowManager.LayoutParams lParams = new WindowManager.LayoutParams();
        // Starts from the dialog window's current attributes and overrides only the size; these
        // are applied after show() below.
        lParams.copyFrom(myDialog.getWindow().getAttributes());
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        ImageView imgClose = myDialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        // Starts with the "click a bar" hint and an empty amount until a bar is selected.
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
        // X labels are hidden, so bar names appear only in the selection text, and the left axis
        // starts at zero because every amount is stored without its sign.
        barchart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barchart.setDescription("");
        barchart.getXAxis().setLabelRotationAngle(-90f);
        barchart.getAxisRight().setAxisMaxValue(0.f);
        barchart.getAxisLeft().setAxisMinValue(0.f);
        barchart.getXAxis().setDrawLabels(false);


        BarDataSet bardataset = new BarDataSet(barEntry, "Profit & Loss Details");
        bardataset.setValueTextSize(8);

        // The labels become the chart's x values, which onValueSelected later reads back by index.
        BarData data = new BarData(labels, bardataset);
        barchart.setData(data);

        barchart.setOnChartValueSelectedListener(this);

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        myDialog.getWindow().setAttributes(lParams);

    }
    /**
     * Builds the URL from preferences and the period, sends the GET, and hands a successful body
     * to prfLssData; the progress dialog stays up until a response or error arrives.
     */
    private void profitLossData(String type) {
        String urlWitType = "";
        showProgressDialog();

        String slctCmp = mPreferences.getSlctCompany();
        String company = "";
        try {
            // Encoding keeps spaces or ampersands in the company name from breaking the query
            // string; if encoding fails, company stays empty.
            company =  URLEncoder.encode(slctCmp,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String dbId = mPreferences.getCustId();

        // "today" sends the fixed date values shown, "tillDate" sends both dates empty, and any
        // other value leaves the path empty so the URL is just host and port.
        if(type.trim().equalsIgnoreCase("today")) {
            urlWitType = "/TallyAndroid/Master/ProfitLoss/PandL?comapany=" + company + "&fromDt=kalen&toDt=rovi&dbId=" + dbId;
        }else if(type.trim().equalsIgnoreCase("tillDate")){
            urlWitType = "/TallyAndroid/Master/ProfitLoss/PandL?comapany=" + company + "&fromDt=&toDt=&dbId=" + dbId;
        }

        // Uses plain http on the host and port from preferences.
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + urlWitType;

        StringRequest brandRequest = new StringRequest(Request.Method.GET,url , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The body is parsed before the dialog is hidden, so the loading indicator covers
                // the view updates.
                prfLssData(response);
                hideProgressDialog();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // A missing connection gets its own message; every other Volley error shows the
                // generic failure text.
                if(error instanceof NoConnectionError){
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Data loading failed", Toast.LENGTH_SHORT).show();
                }
                Log.d("Error", String.valueOf(error.toString()));

            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return  headers;
            }
        };
        // Allows 10 seconds per attempt and keeps Volley's default retry count and backoff
        // multiplier.
        brandRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mStringRequest = brandRequest;
        // The tag groups the request in the app's shared queue.
        AppController.getInstance().addToRequestQueue(brandRequest,"Profit & Loss");

    }

    /**
     * Decodes and parses one server reply, writes each amount to its view, and refills barEntry
     * with the six charted amounts.
     */
    private void prfLssData(String response) {

        // Cleared first, so a reply that fails to parse leaves the chart empty rather than showing
        // the previous period.
        barEntry.clear();

        // If Base64 decoding fails, data stays empty, the JSON parse below throws too, and a
        // second failure toast appears.
        byte[] data = new byte[0];
        try {
            data = Base64.decode(response, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Toast.makeText(mContext, "Data loading failed", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        String mSub = new String(data);

        // With several grouping separators, DecimalFormat uses the interval after the last one, so
        // 1234567.5 is shown as "1,234,567.50".
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");

        try {
            JSONObject object = new JSONObject(mSub);
            // "PandL" holds a JSON string rather than an object, so it is parsed a second time.
            String data1 = object.getString("PandL");
            JSONObject jsonObject = new JSONObject(data1);

            String slsAcnt = jsonObject.getString("SalesAccount");
            // Every minus sign is removed, so the displayed amount is absolute; for example
            // "-1500.5" becomes 1500.5 and is shown as "1,500.50".
            double sls = Double.parseDouble(slsAcnt.replace("-",""));
            String frmSls = formatter.format(sls);
            String format = mContext.getResources().getString(R.string.Rs) + " " + frmSls;
            binding.txtSalesAcc.setText(format);

            String drCI = jsonObject.getString("DirctIncms");
            double mDc_In = Double.parseDouble(drCI.replace("-",""));
            String fDcIn = formatter.format(mDc_In);
            String finalDc_in = mContext.getResources().getString(R.string.Rs) + " " + fDcIn;
            binding.txDirInc.setText(finalDc_in);

            // Opening and closing stock are displayed but not charted.
            String mOpnStk = jsonObject.getString("OpenigStock");
            double mOpn_stk = Double.parseDouble(mOpnStk.replace("-",""));
            String fOpn_stk = formatter.format(mOpn_stk);
            String finalOpn_stk = mContext.getResources().getString(R.string.Rs) + " " + fOpn_stk;
            binding.txtOpnStk.setText(finalOpn_stk);

            String purACcnt = jsonObject.getString("PurAccount");
            double mPur_Acc = Double.parseDouble(purACcnt.replace("-",""));
            String fPur_Acc = formatter.format(mPur_Acc);
            String finalPur_acc = mContext.getResources().getString(R.string.Rs) + " " + fPur_Acc;
            binding.txtPurAcc.setText(finalPur_acc);

            String mClsStk = jsonObject.getString("ClosingStock");
            double m_cls_stk = Double.parseDouble(mClsStk.replace("-",""));
            String f_Cl_stk = formatter.format(m_cls_stk);
            String finalCls_stk = mContext.getResources().getString(R.string.Rs) + " " + f_Cl_stk;
            binding.txtClsStk.setText(finalCls_stk);

            String mDArctExp = jsonObject.getString("DirExpnses");
            double mDirExp = Double.parseDouble(mDArctExp.replace("-",""));
            String f_Dir_Exp = formatter.format(mDirExp);
            String finalDir_Exp = mContext.getResources().getString(R.string.Rs) + " " + f_Dir_Exp;
            binding.txtDirExp.setText(finalDir_Exp);

            String mDIdCtIn = jsonObject.getString("InDirctIncms");
            double m_In_Dir_Inm = Double.parseDouble(mDIdCtIn.replace("-",""));
            String f_In_dir_Inm = formatter.format(m_In_Dir_Inm);
            String finalIn_Dir_Inm = mContext.getResources().getString(R.string.Rs) + " " + f_In_dir_Inm;
            binding.txtIndInc.setText(finalIn_Dir_Inm);

            String mInDExp = jsonObject.getString("IndirExpnses");
            double mInDirExpn = Double.parseDouble(mInDExp.replace("-",""));
            String f_In_Dir_Exp = formatter.format(mInDirExpn);
            String finalIn_Dir_Exp = mContext.getResources().getString(R.string.Rs) + " " + f_In_Dir_Exp;
            binding.txtIndExp.setText(finalIn_Dir_Exp);

            String mGPRFT = jsonObject.getString("gross");
            double m_gross = Double.parseDouble(mGPRFT.replace("-",""));
            String f_gross = formatter.format(m_gross);
            String finalGross = mContext.getResources().getString(R.string.Rs) + " " + f_gross;
            binding.txtGrsPrf.setText(finalGross);

            // The sign is taken from the raw string because the parsed value has already lost it;
            // a minus switches the label and colour to gross loss.
            if(mGPRFT.trim().contains("-")){
                binding.txtGrs.setText(getResources().getString(R.string.grs_lss));
                binding.txtGrs.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                binding.txtGrsPrf.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                binding.totInsStmt.setText(getResources().getString(R.string.tot_inc_stmt_loss));
            }else{
                binding.txtGrs.setText(getResources().getString(R.string.grs_prf));
                binding.txtGrs.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                binding.txtGrsPrf.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                binding.totInsStmt.setText(getResources().getString(R.string.tot_inc_stmt_prof));
            }

            String mttlGrsInm = jsonObject.getString("TotalGrossInm");
            double m_Total_Gross_Inm = Double.parseDouble(mttlGrsInm.replace("-",""));
            String f_Total_Gross_Inm = formatter.format(m_Total_Gross_Inm);
            String finalTotal_Gross_Inm = mContext.getResources().getString(R.string.Rs) + " " + f_Total_Gross_Inm;
            binding.txtTotGrossInc.setText(finalTotal_Gross_Inm);

            String mttlInsStm = jsonObject.getString("TotalInsStmt");
            double mTotalInsStmt = Double.parseDouble(mttlInsStm.replace("-",""));
            String fTotalInsStm = formatter.format(mTotalInsStmt);
            String finalTotalInsStm = mContext.getResources().getString(R.string.Rs) + " " + fTotalInsStm;
            // The TotalInsStmt amount is shown in the view named txtTotDirExp.
            binding.txtTotDirExp.setText(finalTotalInsStm);

            String mNet = jsonObject.getString("nett");
            double mNetPrf = Double.parseDouble(mNet.replace("-",""));
            String fNetPrf = formatter.format(mNetPrf);
            String finalNetPrf = mContext.getResources().getString(R.string.Rs) + " " + fNetPrf;
            binding.txtNetPrf.setText(finalNetPrf);

            // Uses the same sign test as the gross figure to choose between the net profit and net
            // loss label and colour.
            if(mNet.trim().contains("-")){
                binding.txtNett.setText(getResources().getString(R.string.net_lss));
                binding.txtNett.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                binding.txtNetPrf.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            }else{
                binding.txtNett.setText(getResources().getString(R.string.net_prf));
                binding.txtNett.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                binding.txtNetPrf.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            }

            // Chart entries take floats, so each double is narrowed here.
            float slsAcc = (float) sls;
            float dir_incm = (float) mDc_In;
            float pur_Acc = (float) mPur_Acc;
            float dir_Exp = (float) mDirExp;
            float In_dir_Incm = (float) m_In_Dir_Inm;
            float In_dir_Exp = (float) mInDirExpn;



            // Indices 0 to 5 line up with the label order in graphData: sales, direct income,
            // purchase, direct expense, indirect income, indirect expense.
            barEntry.add(new BarEntry(slsAcc, 0));
            barEntry.add(new BarEntry(dir_incm, 1));
            barEntry.add(new BarEntry(pur_Acc, 2));
            barEntry.add(new BarEntry(dir_Exp, 3));
            barEntry.add(new BarEntry(In_dir_Incm, 4));
            barEntry.add(new BarEntry(In_dir_Exp, 5));



        } catch (Exception e) {
            // Any missing key or non-numeric amount stops the parse: views set before the failure
            // keep their new text, the rest keep old text, and barEntry stays empty.
            Toast.makeText(mContext, "Data loading failed", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }



    /**
     * If the dialog is already visible, nothing new is shown, so overlapping requests share one
     * dialog and the first reply hides it.
     */
    private void showProgressDialog() {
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

    /**
     * Cancelling stops Volley from delivering the pending response to views of a destroyed
     * activity, and dismissing avoids leaving the dialog window attached.
     */
    @Override
    protected void onDestroy() {
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // The entry's x index selects the matching label from the chart's x values.
        int xIndex = e.getXIndex();
        String xAxis = barchart.getXAxis().getValues().get(xIndex);
        slctdXValue.setText(xAxis);

        slctdYValue.setVisibility(View.VISIBLE);

        // The float amount is formatted with the same pattern and currency prefix as the summary
        // rows.
        double yValue = e.getVal();
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String fValu = formatter.format(yValue);
        String finalYvalue = mContext.getResources().getString(R.string.Rs) + " " + fValu;

        slctdYValue.setText(finalYvalue);
    }

    @Override
    public void onNothingSelected() {
        slctdXValue.setText(getResources().getString(R.string.click_bar));
        slctdYValue.setText("");
    }
}
