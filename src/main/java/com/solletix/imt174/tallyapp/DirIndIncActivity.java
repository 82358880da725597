/*
 * Shows direct and indirect income for the selected company, fetched from a server whose host and
 * port come from MyPreferences. dirIncData and indIncData each send a GET request, and each has
 * its own handler. The handler Base64-decodes the reply, parses the JSON and refills two things at
 * once: the item list behind a RecyclerView, and the bar entries and labels that the chart dialog
 * reads later. The Today and Till Date tabs re-run both requests. The graph icon opens a
 * full-screen dialog that charts whatever the last responses left in those lists. Direct income
 * fills the cash list and total, and indirect income fills the bank list and total.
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
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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
import com.solletix.imt174.tallyapp.databinding.ActivityDirIndIncBinding;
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

public class DirIndIncActivity extends AppCompatActivity implements View.OnClickListener {
    private Context mContext;
    private Dialog myDialog;
    private BarChart barchartDir;
    private BarChart barChartInd;
    /**
     * Rows for the direct income RecyclerView, refilled by handleDirIncData; mCsAdapter is built
     * on this same list object, so every change must be followed by notifyDataSetChanged.
     */
    private List<BankCashItem> mCsItemList;
    private BankCashAdapter mCsAdapter;
    /**
     * Rows for the indirect income RecyclerView, refilled by handleIndIncData and shared with
     * mBkAdapter in the same way.
     */
    private List<BankCashItem> mBkItemList;
    private BankCashAdapter mBkAdapter;
    /**
     * Bar heights for the direct chart, kept index-aligned with labelsDir: entry i is created with
     * x index i, and its label is labelsDir.get(i).
     */
    ArrayList<BarEntry> barEntryDir;
    /**
     * Bar heights for the indirect chart, index-aligned with labelsInd in the same way.
     */
    ArrayList<BarEntry> barEntryInd;
    private ArrayList<String> labelsDir;
    private ArrayList<String> labelsInd;
    private TextView slctdXValue;
    private TextView slctdYValue;
    private ProgressDialog mProgressDialog;
    /**
     * The last request of each kind is kept only so onDestroy can cancel it.
     */
    private StringRequest mDirIncRequest, mIndIncRequest;
    private MyPreferences mPreferences;
    private ActivityDirIndIncBinding binding;
    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context lets ViewPump interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base)); }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the screen out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dir_ind_inc);
        // initObjects must run first, because initToolbar reads mPreferences and initRecyclerView
        // attaches the adapters that initObjects creates.
        initObjects();
        initToolbar();
        initRecyclerView();
        initCallbacks();
        // Both loads start together; each shows the same progress dialog, so whichever response
        // arrives first dismisses it.
        dirIncData("today");
        indIncData("today");

    }
    @Override
    public void onBackPressed() {
        finish();
        // The transition is overridden after finish so the back animation replaces the default
        // one.
        overridePendingTransition(R.anim.activity_back_in,R.anim.activity_back_out);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it finishes with the same animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A tab click only recolors the two tab labels and re-requests both reports; the
            // chosen period is not stored anywhere, so the chart always reflects the latest
            // response.
            case R.id.tabToday:
                binding.txtTdy.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                binding.txtTill.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
                dirIncData("today");
                indIncData("today");
                break;
            case R.id.tabTillDate:
                binding.txtTdy.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
                binding.txtTill.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                dirIncData("tillDate");
                indIncData("tillDate");
                break;
            // The graph uses the current list contents, so opening it before a response arrives
            // shows the previous data or an empty chart.
            case R.id.imgGraph:
                graphData();
                break;
            default:
                break;
        }
    }
    private void initObjects() {
        mContext = DirIndIncActivity.this;
        mCsItemList = new ArrayList<>();
        mCsAdapter = new BankCashAdapter(this, mCsItemList);
        mBkItemList = new ArrayList<>();
        mBkAdapter = new BankCashAdapter(this, mBkItemList);
        labelsDir = new ArrayList<String>();
        barEntryDir = new ArrayList<BarEntry>();
        labelsInd = new ArrayList<String>();
        barEntryInd = new ArrayList<BarEntry>();

        // One progress dialog is created here and reused by every load.
        mProgressDialog = new ProgressDialog(mContext);
        mPreferences=new MyPreferences(mContext);
        // A single Dialog instance is reused; graphData resets its content view on every open.
        myDialog = new Dialog(this);
        String slctcmp=mPreferences.getSlctCompany();
        binding.txtCmp.setText(slctcmp);
    }
    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mPreferences.getDIINC());
        }
    }
    private void initRecyclerView() {
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, so it can skip relayout of the list itself.
        binding.recyclerViewCash.setHasFixedSize(true);
        binding.recyclerViewCash.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.recyclerViewCash.setAdapter(mCsAdapter);
        binding.recyclerViewCash.setNestedScrollingEnabled(false);

        binding.recyclerViewBank.setHasFixedSize(true);
        binding.recyclerViewBank.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.recyclerViewBank.setAdapter(mBkAdapter);
        binding.recyclerViewBank.setNestedScrollingEnabled(false);
    }
    private void initCallbacks() { binding.tabToday.setOnClickListener(this); binding.tabTillDate.setOnClickListener(this); binding.imgGraph.setOnClickListener(this);}
    private void graphData() {
        // Setting the content view re-inflates the layout, so the chart and text-view fields are
        // re-bound to this inflation's views; graphDir and graphInd use those fields and must not
        // run before this.
        myDialog.setContentView(R.layout.custom_bar_graph_multi);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The dialog's current window attributes are copied first so only width and height change.
        lp.copyFrom(myDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        ImageView close = myDialog.findViewById(R.id.img_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        barchartDir = myDialog.findViewById(R.id.barchartDir);
        barChartInd=myDialog.findViewById(R.id.barchartInd);

        slctdXValue=myDialog.findViewById(R.id.slctdXValue);
        slctdXValue.setText(this.getResources().getString(R.string.click_bar));
        slctdYValue=myDialog.findViewById(R.id.slctdYValue);
        slctdYValue.setText("");

        final TextView dirInc=myDialog.findViewById(R.id.txt_dir_inc);
        dirInc.setText(this.getResources().getString(R.string.di));
        final TextView indInc=myDialog.findViewById(R.id.txt_ind_inc);
        indInc.setText(this.getResources().getString(R.string.ii));

        // The direct chart is drawn by default each time the dialog opens.
        graphDir();
        dirInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dirInc.setTextColor(getResources().getColor(R.color.colorWhite));
                dirInc.setBackgroundColor(getResources().getColor(R.color.colorBackground));
                indInc.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                indInc.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                graphDir();
            }
        });
        indInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indInc.setTextColor(getResources().getColor(R.color.colorWhite));
                indInc.setBackgroundColor(getResources().getColor(R.color.colorBackground));
                dirInc.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                dirInc.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                graphInd();
            }
        });
        // The transparent window background lets the layout's own background and shape show.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        // The attributes are applied after show() so that the full-screen width and height take
        // effect on the displayed window.
        myDialog.getWindow().setAttributes(lp);
    }
    /**
     * Hides the indirect chart, resets the selection text and redraws barEntryDir against
     * labelsDir. The chart has no grid, no right axis and no x labels, and its left axis starts at
     * zero. Zero is a safe floor because the parse loop stores absolute amounts as bar heights.
     */
    private void graphDir() {
    barChartInd.setVisibility(View.GONE);
    barchartDir.setVisibility(View.VISIBLE);
    slctdXValue.setText(this.getResources().getString(R.string.click_bar));
    slctdYValue.setText("");
        barchartDir.getAxisRight().setDrawGridLines(false);
        barchartDir.getAxisLeft().setDrawGridLines(false);
        barchartDir.getXAxis().setDrawGridLines(false);
        barchartDir.getAxisRight().setDrawAxisLine(false);
        barchartDir.getAxisRight().setEnabled(false);
        barchartDir.setDrawGridBackground(false);
        barchartDir.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barchartDir.setDescription("");
        barchartDir.getXAxis().setLabelRotationAngle(-90);
        barchartDir.getAxisRight().setAxisMaxValue(0);
        barchartDir.getAxisLeft().setAxisMinValue(0);
        barchartDir.getXAxis().setDrawLabels(false);
        BarDataSet bardataset=new BarDataSet(barEntryDir,"Direct Income report");
        BarData data=new BarData(labelsDir,bardataset);
        barchartDir.setData(data);
        barchartDir.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
                // The x index is the loop position i from handleDirIncData, so it picks the
                // matching ledger name from the x-axis values, which are labelsDir.
                int pos1=entry.getXIndex();
                String xdata=barchartDir.getXAxis().getValues().get(pos1);
                slctdXValue.setText(xdata);
                slctdYValue.setVisibility(View.VISIBLE);
                double dbls=entry.getVal();
                // Java's DecimalFormat applies only the last grouping interval, which here is
                // three digits, so 1234567.5 formats as "1,234,567.50".
                String str=new DecimalFormat("#,##,##0.00").format(dbls);
                // The R.string.Rs text is prefixed to the amount, separated by a space.
                String k=mContext.getResources().getString(R.string.Rs)+" "+str;
                slctdYValue.setText(k);
            }
            @Override
            public void onNothingSelected() {
                slctdXValue.setText(DirIndIncActivity.this.getResources().getString(R.string.click_bar));
                slctdYValue.setText("");

            }
        });
}
    /**
     * Works like graphDir, but for the indirect data: it hides barchartDir and draws barEntryInd
     * against labelsInd in barChartInd.
     */
    private void graphInd() {
    barchartDir.setVisibility(View.GONE);
    barChartInd.setVisibility(View.VISIBLE);
    slctdXValue.setText(this.getResources().getString(R.string.click_bar));
    slctdYValue.setText("");
        barChartInd.getAxisRight().setDrawGridLines(false);
        barChartInd.getAxisLeft().setDrawGridLines(false);
        barChartInd.getXAxis().setDrawGridLines(false);
        barChartInd.getAxisRight().setDrawAxisLine(false);
        barChartInd.getAxisRight().setEnabled(false);
        barChartInd.setDrawGridBackground(false);
        barChartInd.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChartInd.setDescription("");
        barChartInd.getXAxis().setLabelRotationAngle(-90);
        barChartInd.getAxisRight().setAxisMaxValue(0);
        barChartInd.getAxisLeft().setAxisMinValue(0);
        barChartInd.getXAxis().setDrawLabels(false);
        BarDataSet bardataset=new BarDataSet(barEntryInd,"Indirect Income report");
        BarData data=new BarData(labelsInd,bardataset);
        barChartInd.setData(data);
        barChartInd.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
                // The tapped entry's x index is its position in labelsInd, the indirect chart's
                // x-axis values.
                int pos1=entry.getXIndex();
                String xdata=barChartInd.getXAxis().getValues().get(pos1);
                slctdXValue.setText(xdata);
                slctdYValue.setText("");
                double dbls=entry.getVal();
                String str=new DecimalFormat("#,##,##0.00").format(dbls);
                String k=mContext.getResources().getString(R.string.Rs)+" "+str;
                slctdYValue.setText(k);
            }
            @Override
            public void onNothingSelected() {
                slctdXValue.setText(DirIndIncActivity.this.getResources().getString(R.string.click_bar));
                slctdYValue.setText("");

            }
        });
}
    /**
     * Builds the Indirect_Incomes URL from the stored host, port, company and customer id, then
     * queues a GET request under the tag "Ind_inc"; the reply is handled by handleIndIncData.
     */
    private void indIncData(String str) {
        String qstrReq="";
        String ip="";
        String port="";
        showProgressDialog();
        ip=mPreferences.getIpAddress();
        port=mPreferences.getPort();
        String slctCmp=mPreferences.getSlctCompany();
        String cmp="";
        try {
            // If encoding fails, cmp stays empty and the request is sent with a blank company
            // value.
            cmp = URLEncoder.encode(slctCmp, "UTF-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        String dbId= mPreferences.getCustId();
        String fromDt="";
        String toDt="";
        // The period is matched after trimming and ignoring case; any other value leaves qstrReq
        // empty, so the URL is just the host and port.
        if (str.trim().equalsIgnoreCase("today"))
        {
            // The Today period sends the two fixed literal values shown as fromDt and toDt.
            qstrReq="/TallyAndroid/Master/ProfitLoss/Indirect_Incomes?comapany="+cmp+"&fromDt="+"sorel"+"&toDt="+"vance"+"&dbId="+dbId;
        }else if (str.trim().equalsIgnoreCase("tillDate"))
        {
            // Till Date sends fromDt and toDt as empty values.
            qstrReq="/TallyAndroid/Master/ProfitLoss/Indirect_Incomes?comapany="+cmp+"&fromDt="+fromDt+"&toDt="+toDt+"&dbId="+dbId;
        }
        String url= "http://" + ip + ":" + port +qstrReq;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response is parsed before the progress dialog is hidden, so the
                        // dialog stays up while the lists refill.
                        handleIndIncData(response);
                        hideProgressDialog();
                    }},
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        // A missing connection gets its own message; every other Volley error,
                        // including timeouts, shows the generic one.
                        if( error instanceof NoConnectionError) {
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
                Map<String, String> params = new HashMap<String, String>();
                // Every request carries a JSON Content-Type header, even though it is a GET with
                // no body.
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        int socketTimeout = 10000; // 10 seconds
        // Each attempt times out after 10 seconds, and Volley retries using its default retry
        // count and backoff multiplier.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // The request is stored before it is queued so onDestroy can cancel it even while it is
        // still pending.
        mIndIncRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Ind_inc");
}
/**
 * Clears the indirect list, entries and labels before parsing, so each response replaces the old
 * data rather than adding to it; if parsing fails partway, the rows added before the failure
 * remain.
 */
private void handleIndIncData(String response) {
    mBkItemList.clear();
    barEntryInd.clear();
    labelsInd.clear();
    try {
        // The body is Base64 text, which is decoded to bytes and then turned into a JSON string
        // using the platform default charset.
        byte[] data = Base64.decode(response, Base64.DEFAULT);
        String res = null;
        res = new String(data);
        JSONObject object = new JSONObject(res);
        // "PandL" holds the ledger array as a JSON string, which is parsed into arr further down.
        String arr1 = object.getString("PandL");
        JSONArray arr=null;
        // The sign and thousands separators are removed before parsing, so a Total of "-12,345.00"
        // becomes "12345.00" and is shown as "12,345.00".
        String ttlnet=object.getString("Total").replace("-","").replace(",","");
        if (ttlnet.trim().isEmpty())
            ttlnet="0.00";
        String str=new DecimalFormat("#,##,##0.00").format(Double.parseDouble(ttlnet));
        String k=mContext.getResources().getString(R.string.Rs)+" "+str;
        binding.txtTotBank.setText(k);
        // The total is shown before the array is parsed, so it remains visible even if a row later
        // fails to parse.
        arr=new JSONArray(arr1);
        for (int i = 0; i < arr.length(); i++) {
            JSONObject jsnobject = arr.getJSONObject(i);
            String name = jsnobject.getString("LedgerName");
            // For an Amount of "-1,250.50", the list row keeps -1250.5, while the bar height is
            // 1250.5, with the sign dropped.
            String amt1=jsnobject.getString("Amount").replace(",","");
            double amt=Double.parseDouble(amt1);
            String amt2=amt1.replace("-","");
            float cmp=Float.parseFloat(amt2);
            // BarEntry takes the value first and then the x index; using i keeps each bar aligned
            // with the label added on the next line.
            barEntryInd.add(new BarEntry(cmp,i));
            labelsInd.add(name);
             mBkItemList.add(new BankCashItem(name,amt));
        }
        mBkAdapter.notifyDataSetChanged();
    } catch (Exception e) {
        e.printStackTrace();
        mBkAdapter.notifyDataSetChanged();
        Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
    }
}

    /**
     * Works like indIncData, but for Direct_Incomes: it uses the same preferences and period
     * rules, queues under the tag "Dir_inc", and hands the reply to handleDirIncData.
     */
    private void dirIncData(String str) {
        String qstrReq="";
        String ip="";
        String port="";
        showProgressDialog();
        ip=mPreferences.getIpAddress();
        port=mPreferences.getPort();
        String slctCmp=mPreferences.getSlctCompany();
        String cmp="";
        try {
            cmp= URLEncoder.encode(slctCmp, "UTF-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        String dbId= mPreferences.getCustId();
        String fromDt="";
        String toDt="";
        if (str.trim().equalsIgnoreCase("today"))
        {
            // The Today period sends the same fixed literal values as the indirect request.
            qstrReq="/TallyAndroid/Master/ProfitLoss/Direct_Incomes?comapany="+cmp+"&fromDt="+"sorel"+"&toDt="+"vance"+"&dbId="+dbId;
        }else if (str.trim().equalsIgnoreCase("tillDate"))
        {
            qstrReq="/TallyAndroid/Master/ProfitLoss/Direct_Incomes?comapany="+cmp+"&fromDt="+fromDt+"&toDt="+toDt+"&dbId="+dbId;
        }
        String url= "http://" +ip + ":" + port + qstrReq;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleDirIncData(response);
                        hideProgressDialog();
                    }},
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        if( error instanceof NoConnectionError) {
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        int socketTimeout = 10000; // 10 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // The request is kept so onDestroy can cancel it.
        mDirIncRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Dir_inc");
    }
    /**
     * Parses the same way as handleIndIncData, but fills mCsItemList, barEntryDir and labelsDir
     * and writes the total to txtTotCash.
     */
    private void handleDirIncData(String response) {
        mCsItemList.clear();
        barEntryDir.clear();
        labelsDir.clear();
        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String res = null;
            res = new String(data);
            JSONObject object = new JSONObject(res);
            String arr1 = object.getString("PandL");
            JSONArray arr=null;
            String ttlnet=object.getString("Total").replace("-","").replace(",","");
            if (ttlnet.trim().isEmpty())
                ttlnet="0.00";
            String str=new DecimalFormat("#,##,##0.00").format(Double.parseDouble(ttlnet));
            String k=mContext.getResources().getString(R.string.Rs)+" "+str;
            // The total is the absolute value, with the sign stripped before formatting.
            binding.txtTotCash.setText(k);
            arr=new JSONArray(arr1);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject jsnobject = arr.getJSONObject(i);
                String name = jsnobject.getString("LedgerName");
                String amt1=jsnobject.getString("Amount").replace(",","");
                double amt=Double.parseDouble(amt1);
                String amt2=amt1.replace("-","");
                // The signed amount goes into the list row, and its absolute value becomes the bar
                // height at index i.
                float cmp=Float.parseFloat(amt2);
                barEntryDir.add(new BarEntry(cmp,i));
                labelsDir.add(name);
                mCsItemList.add(new BankCashItem(name,amt));
            }
            mCsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            mCsAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * The message is reset on every call, but the dialog is shown only if it is not already
     * showing, so the two loads share one dialog.
     */
    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            // Touches outside the dialog do not dismiss it, so it stays up until a response or
            // error arrives.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }
    private void hideProgressDialog() {
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }
    @Override
    protected void onDestroy() {
        // Cancelling stops Volley from delivering these responses, so the handlers do not touch
        // views after the activity is destroyed.
        if (mDirIncRequest != null) {
            mDirIncRequest.cancel();
        }
        if (mIndIncRequest != null) {
            mIndIncRequest.cancel();
        }
        // The progress dialog is dismissed before destruction so its window is not left attached
        // to a finished activity.
        hideProgressDialog();
        super.onDestroy();
    }

}
