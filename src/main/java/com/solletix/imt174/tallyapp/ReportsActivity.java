/*
 * Shows a dashboard of accounting totals for the company chosen in MyPreferences: receivable,
 * payable, sale and purchase orders, sales, purchases, profit and loss, bank and cash, incomes,
 * expenses and balance sheet. onCreate sets up the card labels and click handlers, then
 * dashboardDataOnline sends a Volley GET to the server address kept in preferences. A successful
 * reply goes to generateRecData, which Base64-decodes it, parses the JSON, writes each total into
 * its card and shows or hides sections. Swipe-to-refresh runs the same fetch again. Totals kept in
 * fields are later read by onClick, which opens the detail screen for the tapped card or a graph
 * of six totals.
 */
package com.solletix.imt174.tallyapp;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityReportsBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click and refresh listener, so every card, the two toolbar images and
 * the swipe layout call back into onClick and onRefresh.
 */
public class ReportsActivity extends AppCompatActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Data binding for activity_reports; each includeX card exposes a card view, a txtType label
     * and a txtAmount value.
     */
    private ActivityReportsBinding binding;
    private Context mContext;
    private MyPreferences mPreferences;
    /**
     * Formatted receivable and payable strings, prefixed with the Rs resource; they are null until
     * the first successful load, and onClick checks that before opening their detail screens.
     */
    private String totAmountRec, totAmountPay;
    /**
     * Unsigned totals as floats for the graph screen; they stay at 0 until generateRecData
     * succeeds, so tapping the graph before then passes zeros.
     */
    private float recGph, payGph, saleGph, purGph, saleOdrGph, purOdrGph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays, so
        // the totals shown here are not captured that way.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reports);

        // An empty builder enables no checks, so this replaces any VM policy set earlier with one
        // that detects nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        // Order matters: initObjects creates mPreferences, which initToolbar and textViewType
        // read, and the binding must exist before initCallbacks attaches listeners.
        initObjects();
        initToolbar();
        textViewType();
        initCallbacks();

        // Ensures an IMatrix folder exists under Api.FILE; mkdirs also creates any missing parent
        // folders, and its result is not checked.
        File IMatrix = new File(Api.FILE+"/IMatrix");
        if (!IMatrix.exists()){
            IMatrix.mkdirs();
        }

        // Stored date info is cleared before the first fetch, and the request itself sends empty
        // fromDt and toDt values.
        mPreferences.clearDateInfo();
        mPreferences.clearDateInfoDash();
        dashboardDataOnline();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context sends this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shimmer placeholder animates while the screen is visible; generateRecData stops and
        // hides it after a successful load.
        binding.shimmerViewContainer.startShimmerAnimation();
    }

    @Override
    protected void onPause() {
        // The animation is stopped before super.onPause, so it does not keep running while the
        // activity is in the background.
        binding.shimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up goes through onBackPressed, so it gets the same finish and back animation as
                // the hardware back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh repeats the full fetch; the spinner is cleared by generateRecData on
        // success or by the error listener on failure.
        dashboardDataOnline();
    }

    @Override
    public void onBackPressed() {
        // finish runs before overridePendingTransition so that the custom back animation applies
        // to this close.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    private void initObjects(){
        mContext = this;
        // mContext is the activity itself; it is used for toasts, for preferences and for
        // launching other screens.
        mPreferences = new MyPreferences(mContext);
    }

    private void initToolbar(){
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The stored company name may contain the HTML entity &amp;, which is turned back into &
        // for display, so A &amp; B shows as A & B.
        String setTitle = mPreferences.getSlctCompany().replace("&amp;", "&");
        getSupportActionBar().setTitle(setTitle);

    }

    // Card titles: use the saved label, or store the default one
    private void textViewType(){
        // Each card follows one pattern: a label saved in preferences wins, and if none is saved
        // the default string resource is shown and written back. From then on the getter returns
        // non-null, so the saved label is what appears on later visits.
        if (mPreferences.getBankCash()!=null){
            binding.includeBanStmt.txtType.setText(mPreferences.getBankCash());
        }else {
            binding.includeBanStmt.txtType.setText(R.string.bnk_stmt);
            String setText = getResources().getString(R.string.bnk_stmt);
            mPreferences.setBankCash(setText);
        }
        if (mPreferences.getREC()!=null){
            binding.includeRec.txtType.setText(mPreferences.getREC());
        }else {
            binding.includeRec.txtType.setText(R.string.receivable);
            String setText = getResources().getString(R.string.receivable);
            mPreferences.setREC(setText);
        }
        if (mPreferences.getPAY()!=null){
            binding.includePay.txtType.setText(mPreferences.getPAY());
        }else {
            binding.includePay.txtType.setText(R.string.payable);
            String setText = getResources().getString(R.string.payable);
            mPreferences.setPAY(setText);
        }
        if (mPreferences.getSaleOdr()!=null){
            binding.includeSaleOrder.txtType.setText(mPreferences.getSaleOdr());
        }else {
            binding.includeSaleOrder.txtType.setText(R.string.sale_order);
            String setText = getResources().getString(R.string.sale_order);
            mPreferences.setSaleOdr(setText);
        }
        if (mPreferences.getPurOdr()!=null){
            binding.includePurOrder.txtType.setText(mPreferences.getPurOdr());
        }else {
            binding.includePurOrder.txtType.setText(R.string.pur_order);
            String setText = getResources().getString(R.string.pur_order);
            mPreferences.setPurOdr(setText);
        }
        if (mPreferences.getSalesRep()!=null){
            binding.includeSale.txtType.setText(mPreferences.getSalesRep());
        }else {
            binding.includeSale.txtType.setText(R.string.sales);
            String setText = getResources().getString(R.string.sales);
            mPreferences.setSalesRep(setText);
        }
        if (mPreferences.getPurRep()!=null){
            binding.includePur.txtType.setText(mPreferences.getPurRep());
        }else {
            binding.includePur.txtType.setText(R.string.purchase);
            String setText = getResources().getString(R.string.purchase);
            mPreferences.setPurRep(setText);
        }
        if (mPreferences.getDIINC()!=null){
            binding.includeDirIndInc.txtType.setText(mPreferences.getDIINC());
        }else {
            binding.includeDirIndInc.txtType.setText(R.string.bal_sheet);
            String setText = getResources().getString(R.string.bal_sheet);
            mPreferences.setDIINC(setText);
        }
        if (mPreferences.getDIEXP()!=null){
            binding.includeDirIndExp.txtType.setText(mPreferences.getDIEXP());
        }else {
            binding.includeDirIndExp.txtType.setText(R.string.stck_sum);
            String setText = getResources().getString(R.string.stck_sum);
            mPreferences.setDIEXP(setText);
        }
        if (mPreferences.getProfLoss()!=null){
            binding.includeProfLoss.txtType.setText(mPreferences.getProfLoss());
        }else {
            binding.includeProfLoss.txtType.setText(R.string.prof_loss);
            String setText = getResources().getString(R.string.prof_loss);
            mPreferences.setProfLoss(setText);
        }
        if (mPreferences.getBalSheet()!=null){
            binding.includeBalanceSheet.txtType.setText(mPreferences.getBalSheet());
        }else {
            binding.includeBalanceSheet.txtType.setText(R.string.balance_sheet);
            String setText = getResources().getString(R.string.balance_sheet);
            mPreferences.setBalSheet(setText);
        }
    }

    private void initCallbacks(){
        // onClick tells the sources apart by reference against the binding, so adding a card needs
        // a listener here and a matching branch there.
        binding.includeRec.card.setOnClickListener(this);
        binding.includePay.card.setOnClickListener(this);
        binding.includeSaleOrder.card.setOnClickListener(this);
        binding.includeSale.card.setOnClickListener(this);
        binding.includePurOrder.card.setOnClickListener(this);
        binding.includePur.card.setOnClickListener(this);
        binding.includeProfLoss.card.setOnClickListener(this);
        binding.includeDirIndInc.card.setOnClickListener(this);
        binding.includeBanStmt.card.setOnClickListener(this);
        binding.includeDirIndExp.card.setOnClickListener(this);
        binding.includeBalanceSheet.card.setOnClickListener(this);
        binding.imgGraph.setOnClickListener(this);
        binding.imgEdit.setOnClickListener(this);
        // Pulling the SwipeRefreshLayout calls onRefresh on this activity.
        binding.refresh.setOnRefreshListener(this);
    }

    /**
     * Builds the report URL from preferences and queues one GET; the results arrive later in
     * generateRecData or in the error listener, never in the caller.
     */
    private void dashboardDataOnline(){

        String slctCompany = mPreferences.getSlctCompany();
        String userEmail = mPreferences.getUserEmail();
        String encodeComname = "";
        String encodeUseremail = "";
        try {
            // Company and email are URL-encoded so that spaces, & and @ do not break the query;
            // for example A & B becomes A+%26+B. If encoding failed, both would stay empty
            // strings.
            encodeComname = URLEncoder.encode(slctCompany, "UTF-8");
            encodeUseremail = URLEncoder.encode(userEmail, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The query keys are sent exactly as written, with an empty date range followed by the
        // user email and the customer id from preferences.
        String url = "/TallyAndroid/Master/SalesData/Report?comapany="+encodeComname+
                "&fromDt=&toDt=&userId="+encodeUseremail+"&dbId="+mPreferences.getCustId();

        // The base address is plain HTTP to the IP and port saved in preferences, with the
        // endpoint path appended.
        String setUrl = "http://"+mPreferences.getIpAddress()+":"+mPreferences.getPort()+url;


        StringRequest stringRequest = new StringRequest(Request.Method.GET, setUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A body containing the word response is treated as the server's no-data
                        // reply; any other body is taken as the Base64-encoded JSON payload.
                        // Volley delivers this callback on the main thread, so views can be
                        // updated directly.
                        if (response.contains("response")){
                            Toast.makeText(mContext, "Data not found", Toast.LENGTH_SHORT).show();
                        }else {
                            generateRecData(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // NoConnectionError gets its own message; timeouts and server errors fall through
                // to the generic one.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_SHORT).show();
                }
                // The shimmer and the refresh spinner are both stopped here, so a failed request
                // does not leave them running.
                binding.shimmerViewContainer.stopShimmerAnimation();
                binding.refresh.setRefreshing(false);
                Log.d("Error",error.toString() ) ;
            }
        }
        ){
            @Override
            public Map<String, String> getHeaders() {
                // A new header map sets a JSON content type, even though this GET has no body.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // The first attempt times out after 5000 ms. Volley's default single retry with a
        // multiplier of 1 doubles the timeout, so the retry waits 10000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is queued on the app-wide queue held by AppController, under the tag Reports
        // Amount.
        AppController.getInstance().addToRequestQueue(stringRequest, "Reports Amount");
    }


    /**
     * Fills every card from one decoded reply and then applies the visibility rules; any failure
     * along the way abandons the rest and goes to the catch.
     */
    private void generateRecData(String data){
        try {
            // The body is Base64 text; bad input raises IllegalArgumentException, and the decoded
            // bytes become a String in the platform default charset.
            byte[] convertData = Base64.decode(data, Base64.DEFAULT);
            String genData = new String(convertData);

            // Every key read below must be present, or getString throws JSONException and no
            // further card is filled.
            JSONObject obj = new JSONObject(genData);

            // Every minus sign is removed, not only a leading one, so -1500.5 becomes 1500.5. The
            // graph fields get these unsigned values, and a non-numeric string throws
            // NumberFormatException, which the catch handles as an IllegalArgumentException.
            String getRecTot = obj.getString("ReceivableTotal").replace("-","");
            recGph = Float.parseFloat(getRecTot);
            String getPayTot = obj.getString("PayableTotal").replace("-","");
            payGph = Float.parseFloat(getPayTot);
            String getSaleOrdTot = obj.getString("SalesOrderTotal").replace("-","");
            saleOdrGph = Float.parseFloat(getSaleOrdTot);
            String getSaleTot = obj.getString("SalesTotal").replace("-","");
            saleGph = Float.parseFloat(getSaleTot);
            String getPurOrdTot = obj.getString("PurOrderTotal").replace("-","");
            purOdrGph = Float.parseFloat(getPurOrdTot);
            String getPurTot = obj.getString("PurTotal").replace("-","");
            purGph = Float.parseFloat(getPurTot);

            // Profit and loss keeps its sign, unlike the other totals, so a loss of -250 is shown
            // as -250.00 after the prefix.
            String PAndL = obj.getString("PandL");
            String BankCash = obj.getString("BankCash").replace("-","");
            String IncomesTotal = obj.getString("IncomesTotal").replace("-","");
            String ExpensesTotal = obj.getString("ExpensesTotal").replace("-","");
            String bSheet = obj.getString("bSheet").replace("-","");

            // The pattern forces two decimals and no minimum integer digit, so 0 formats as .00
            // and 1 as 1.00. Java applies only the last grouping interval, so 1234567.5 formats as
            // 1,234,567.50.
            DecimalFormat formatter = new DecimalFormat("#,##,###.00");

            // Receivable and payable are stored in fields because onClick passes them on to their
            // detail screens; the other totals are locals.
            totAmountRec = formatter.format(Double.parseDouble(getRecTot));
            totAmountRec = getResources().getString(R.string.Rs)+" "+totAmountRec;
            binding.includeRec.txtAmount.setText(totAmountRec);

            totAmountPay = formatter.format(Double.parseDouble(getPayTot));
            totAmountPay = getResources().getString(R.string.Rs)+" "+totAmountPay;
            binding.includePay.txtAmount.setText(totAmountPay);

            String setSaleOrdTot = formatter.format(Double.parseDouble(getSaleOrdTot));
            String totSaleOrdAmt = getResources().getString(R.string.Rs)+" "+setSaleOrdTot;
            binding.includeSaleOrder.txtAmount.setText(totSaleOrdAmt);

            String setSaleTot = formatter.format(Double.parseDouble(getSaleTot));
            String totSaleAmt = getResources().getString(R.string.Rs)+" "+setSaleTot;
            binding.includeSale.txtAmount.setText(totSaleAmt);

            String setPurOrdTot = formatter.format(Double.parseDouble(getPurOrdTot));
            String totPurOrdAmt = getResources().getString(R.string.Rs)+" "+setPurOrdTot;
            binding.includePurOrder.txtAmount.setText(totPurOrdAmt);

            String setPurTot = formatter.format(Double.parseDouble(getPurTot));
            String totPurAmt = getResources().getString(R.string.Rs)+" "+setPurTot;
            binding.includePur.txtAmount.setText(totPurAmt);

            String setPAndL = formatter.format(Double.parseDouble(PAndL));
            String totPAndLAmt = getResources().getString(R.string.Rs)+" "+setPAndL;
            binding.includeProfLoss.txtAmount.setText(totPAndLAmt);

            String setBankCash = formatter.format(Double.parseDouble(BankCash));
            String totBankCashAmt = getResources().getString(R.string.Rs)+" "+setBankCash;
            binding.includeBanStmt.txtAmount.setText(totBankCashAmt);

            String setIncomesTot = formatter.format(Double.parseDouble(IncomesTotal));
            String totIncomesAmt = getResources().getString(R.string.Rs)+" "+setIncomesTot;
            binding.includeDirIndInc.txtAmount.setText(totIncomesAmt);

            String setExpensesTot = formatter.format(Double.parseDouble(ExpensesTotal));
            String totExpensesAmt = getResources().getString(R.string.Rs)+" "+setExpensesTot;
            binding.includeDirIndExp.txtAmount.setText(totExpensesAmt);

            // The balance sheet amount is formatted only to decide its section's visibility below;
            // no card text is set from it.
            String setbSheet = formatter.format(Double.parseDouble(bSheet));
            String totbSheetAmt = getResources().getString(R.string.Rs)+" "+setbSheet;

            //Receivable Validation Start
            if (totAmountRec == null){
                totAmountRec = "0.00";
            }
            // Each section follows the same rule: a value of exactly 1.00 after the prefix is
            // displayed as .00 and its layout is shown, exactly .00 hides the layout, and any
            // other value leaves visibility as it was. For example, ReceivableTotal -1 becomes 1,
            // formats to 1.00 and displays as .00 with the section visible, while 0 formats to .00
            // and hides it.
            if (totAmountRec.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" 1.00")){
                String setData = getResources().getString(R.string.Rs)+" .00";
                binding.includeRec.txtAmount.setText(setData);
                binding.recLayout.setVisibility(View.VISIBLE);
            }else if (totAmountRec.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00")){
                binding.recLayout.setVisibility(View.GONE);
            }
            //Receivable End

            //Payable Validation Start
            if (totAmountPay == null){
                totAmountPay = "0.00";
            }
            if (totAmountPay.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" 1.00")){
                binding.payLayout.setVisibility(View.VISIBLE);
                String setData = getResources().getString(R.string.Rs)+" .00";
                binding.includePay.txtAmount.setText(setData);
            }else if (totAmountPay.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00")){
                binding.payLayout.setVisibility(View.GONE);
            }
            //Payable End

            //Sale Order Validation Start
            if (totSaleOrdAmt == null){
                totSaleOrdAmt = "0.00";
            }
            if (totSaleOrdAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" 1.00")){
                String setData = getResources().getString(R.string.Rs)+" .00";
                binding.includeSaleOrder.txtAmount.setText(setData);
                binding.sOLayout.setVisibility(View.VISIBLE);
            }else if (totSaleOrdAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00")){
                binding.sOLayout.setVisibility(View.GONE);
            }
            //Sale Order End

            //Sale Validation Start
            if (totSaleAmt == null){
                totSaleAmt = "0.00";
            }
            if (totSaleAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" 1.00")){
                binding.saleLayout.setVisibility(View.VISIBLE);
                String setData = getResources().getString(R.string.Rs)+" .00";
                binding.includeSale.txtAmount.setText(setData);
            }else if (totSaleAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00")){
                binding.saleLayout.setVisibility(View.GONE);
            }
            //Sale End

            //Purchase Order Validation Start
            if (totPurOrdAmt == null){
                totPurOrdAmt = "0.00";
            }
            if (totPurOrdAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" 1.00")){
                String setData = getResources().getString(R.string.Rs)+" .00";
                binding.includePurOrder.txtAmount.setText(setData);
                binding.pOLayout.setVisibility(View.VISIBLE);
            }else if (totPurOrdAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00")){
                binding.pOLayout.setVisibility(View.GONE);
            }
            //Purchase Order End

            //Purchase Validation Start
            if (totPurAmt == null){
                totPurAmt = "0.00";
            }
            if (totPurAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" 1.00")){
                String setData = getResources().getString(R.string.Rs)+" .00";
                binding.includePur.txtAmount.setText(setData);
                binding.purLayout.setVisibility(View.VISIBLE);
            }else if (totPurAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00")){
                binding.purLayout.setVisibility(View.GONE);
            }
            //Purchase End

            //Profit & Loss Validation Start
            if (totPAndLAmt == null){
                totPAndLAmt = "0.00";
            }
            if (totPAndLAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" 1.00")){
                String setData = getResources().getString(R.string.Rs)+" .00";
                binding.includeProfLoss.txtAmount.setText(setData);
                binding.prfLossLayout.setVisibility(View.VISIBLE);
            }else if (totPAndLAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00")){
                binding.prfLossLayout.setVisibility(View.GONE);
            }
            //Profit & Loss End

            //Bank Cash Validation Start
            if (totBankCashAmt == null){
                totBankCashAmt = "0.00";
            }
            if (totBankCashAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" 1.00")){
                String setData = getResources().getString(R.string.Rs)+" .00";
                binding.includeBanStmt.txtAmount.setText(setData);
                binding.banStmtLayout.setVisibility(View.VISIBLE);
            }else if (totBankCashAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00")){
                binding.banStmtLayout.setVisibility(View.GONE);
            }
            //Bank Cash End

            //Dir Ind Incomes Validation Start
            if (totIncomesAmt == null){
                totIncomesAmt = "0.00";
            }
            if (totIncomesAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" 1.00")){
                String setData = getResources().getString(R.string.Rs)+" .00";
                binding.includeDirIndInc.txtAmount.setText(setData);
                binding.dirIndIncLayout.setVisibility(View.VISIBLE);
            }else if (totIncomesAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00")){
                binding.dirIndIncLayout.setVisibility(View.GONE);
            }
            //Dir Ind Incomes End

            //Dir Ind Expenses Validation Start
            if (totExpensesAmt == null){
                totExpensesAmt = "0.00";
            }
            if (totExpensesAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" 1.00")){
                String setData = getResources().getString(R.string.Rs)+" .00";
                binding.includeDirIndExp.txtAmount.setText(setData);
                binding.dirIndExpLayout.setVisibility(View.VISIBLE);
            }else if (totExpensesAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00")){
                binding.dirIndExpLayout.setVisibility(View.GONE);
            }
            //Dir Ind Expenses End

            //Balance Sheet Validation Start
            if (totbSheetAmt == null){
                totbSheetAmt = "0.00";
            }
            if (totbSheetAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" 1.00")){
                // For the balance sheet, the 1.00 case only shows balShtLayout, because this
                // section has no amount text to rewrite.
                binding.balShtLayout.setVisibility(View.VISIBLE);
            }else if (totbSheetAmt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00")){
                binding.balShtLayout.setVisibility(View.GONE);
            }
            //Balance Sheet End

            binding.shimmerViewContainer.stopShimmerAnimation();
            // Hiding the shimmer container removes the placeholder so the filled cards show, and
            // the refresh spinner is cleared at the same time.
            binding.shimmerViewContainer.setVisibility(View.GONE);
            binding.refresh.setRefreshing(false);
        }catch (JSONException | IllegalArgumentException e){
            // Any decode, JSON or number failure is reported with this permission message, and the
            // screen closes through onBackPressed with its back animation; the shimmer is
            // restarted after the close has been requested.
            Toast.makeText(mContext, "You don't have permission, contact admin", Toast.LENGTH_SHORT).show();
            onBackPressed();
            finish();
            e.printStackTrace();
            binding.shimmerViewContainer.startShimmerAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch matches exactly one view by reference, so the order of the branches does not
        // change which one runs.
        if (view==binding.imgGraph){
            // The graph screen receives the six unsigned totals as floats, in the order
            // receivable, payable, sale, purchase, sale order, purchase order.
            Activity.launchWithGraph(mContext, StatisticsRepActivity.class, recGph, payGph, saleGph,
                    purGph, saleOdrGph, purOdrGph);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }else if (view==binding.imgEdit){
            // This screen finishes after opening the editor, so the next visit runs onCreate again
            // and textViewType rereads the labels from preferences.
            Activity.launch(mContext, EditRepActivity.class);
            finish();
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }else if (view==binding.includeRec.card){
            // Receivable opens only after a load has set totAmountRec and the amount is not .00;
            // the formatted string is passed on with its prefix.
            if (totAmountRec == null || totAmountRec.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00")){
                Toast.makeText(mContext, "Receivable not available", Toast.LENGTH_SHORT).show();
            }else {
                Activity.launchWithCmpDet(mContext, ReceivableActivity.class, totAmountRec);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        }else if (view==binding.includePay.card){
            // Payable uses the same guard as receivable: no successful load yet, or a zero amount,
            // shows a toast instead of opening the screen.
            if (totAmountPay == null || totAmountPay.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00")){
                Toast.makeText(mContext, "Payable not available", Toast.LENGTH_SHORT).show();
            }else {
                Activity.launchWithCmpDet(mContext, PayableActivity.class, totAmountPay);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        }else if (view==binding.includeSaleOrder.card){
            // Unlike receivable and payable, the remaining cards open their screens without
            // checking the loaded amount.
            Activity.launch(mContext, PartySOActivity.class);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }else if (view==binding.includeSale.card){
            // Sales and purchases share SalePurRepActivity, told apart by sa or pu, with today
            // passed as the second value.
            Activity.launchWithBillDet(mContext, SalePurRepActivity.class, "sa", "today");
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }else if (view==binding.includePurOrder.card){
            Activity.launch(mContext, PartyPOActivity.class);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }else if (view==binding.includePur.card){
            Activity.launchWithBillDet(mContext, SalePurRepActivity.class, "pu", "today");
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }else if (view==binding.includeProfLoss.card){
            Activity.launch(mContext, ProfitLossActivity.class);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }else if (view==binding.includeDirIndInc.card){
            Activity.launch(mContext, DirIndIncActivity.class);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }else if (view==binding.includeBanStmt.card){
            Activity.launch(mContext, BankCashActivity.class);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }else if (view==binding.includeDirIndExp.card) {
            Activity.launch(mContext, DirIndExpActivity.class);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }else if (view==binding.includeBalanceSheet.card) {
            Activity.launch(mContext, BalanceSheetActivity.class);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
    }
}
