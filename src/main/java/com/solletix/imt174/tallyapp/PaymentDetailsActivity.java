/*
 * Shows one party's bills for a date range and lets the user open a bill or share the list as a
 * PDF. onCreate fetches the bill list from a server whose host and port come from MyPreferences.
 * The Volley response is Base64-encoded JSON that fills mSaleDetailItemList, the same list the
 * adapter holds, so clearing and refilling it and then calling notifyDataSetChanged redraws the
 * rows. The search box filters that adapter, a row tap opens PaymentInvoiceActivity for that bill,
 * and the share icon passes the raw response kept in paymentBillData to FileGeneratorBillVouch.
 */
package com.solletix.imt174.tallyapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.SalesDetailAdapter;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.FileGeneratorBillVouch;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityPaymentDetailsBinding;
import com.solletix.imt174.tallyapp.model.SalesDetailItem;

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

public class PaymentDetailsActivity extends AppCompatActivity implements SalesDetailAdapter.SaleDetailAdapterListener, View.OnClickListener {

    private ActivityPaymentDetailsBinding binding;
    private Context mContext;
    private SalesDetailAdapter mSaleDetailAdapter;
    private List<SalesDetailItem> mSaleDetailItemList;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the bill-list request so onDestroy can cancel it; Volley delivers no callback for a
     * cancelled request, so the listeners never touch a finished activity.
     */
    private StringRequest mStringRequest;
    private MyPreferences mPreferences;
    /**
     * paymentBillData stays null until a response arrives. After that it keeps the raw Base64 body
     * even when parsing that body failed, because onClick checks only for null.
     */
    private String companyName, txtTotAmtBillSale,paymentBillData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_details);

        // A VM policy built with no detections enabled replaces any VM policy set earlier, so no
        // VM checks run for the process from here on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The order matters. initObjects creates the preferences, dialog and adapter that
        // getIntentData needs before it starts the request, and initToolbar reads the companyName
        // that getIntentData sets. Attaching the adapter last still comes before the response,
        // since Volley delivers it on the main thread after onCreate returns.
        initObjects();
        getIntentData();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation in this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView= (SearchView)menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Without this the expanded SearchView keeps its default maximum width instead of filling
        // the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mSaleDetailAdapter.getFilter().filter(query);
                hideSoftKeyboard(PaymentDetailsActivity.this, searchView);
                // Returning true marks the submit as handled, so SearchView does not also launch
                // its default search intent.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mSaleDetailAdapter.getFilter().filter(query);
                // Returning false leaves any default handling of the change to SearchView. The
                // filter above runs on every keystroke, including the empty query when the box is
                // cleared.
                return false;
            }
        });
        return true;
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The token comes from the given view, so any view attached to this window can be passed
        // in.
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The transition override must come right after finish() for the back animation to apply
        // to this exit.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's Up arrow goes through onBackPressed, so it closes the screen with the
            // same animation as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initObjects() {
        mContext = PaymentDetailsActivity.this;
        mProgressDialog = new ProgressDialog(mContext);
        mSaleDetailItemList = new ArrayList<>();
        // The adapter gets this same list instance, which generateSalesBillDetail clears and
        // refills in place. Assigning a new list object to the field would leave the adapter
        // showing the old one.
        mSaleDetailAdapter = new SalesDetailAdapter(this, mSaleDetailItemList, this);
        mPreferences = new MyPreferences(mContext);

        // The share icon shows only when the getShare preference is true. While it is hidden,
        // onClick cannot be reached.
        if (mPreferences.getShare()){
            binding.includePaymentBill.imgShare.setVisibility(View.VISIBLE);
        }else {
            binding.includePaymentBill.imgShare.setVisibility(View.GONE);
        }
    }

    private void getIntentData(){
        companyName = getIntent().getStringExtra("party_name");
        txtTotAmtBillSale = getIntent().getStringExtra("amount_bill");
        // With no saved from-date, both dates go out empty, giving a query with "fromDt=&toDt=".
        // Otherwise the stored from and to dates are sent exactly as stored, without URL encoding.
        if (mPreferences.getFromDate() == null){
            getSalesDetailData("","");
        }else {
            getSalesDetailData(mPreferences.getFromDate(),mPreferences.getToDate());
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.includePaymentBill.toolbar);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Only the title uses the trimmed name. The request and the JSON key lookup in
        // generateSalesBillDetail both use companyName untrimmed.
        getSupportActionBar().setTitle(companyName.trim());
        binding.includePaymentBill.txtTotalAmtBill.setText(txtTotAmtBillSale);
    }

    private void initCallbacks(){
        binding.includePaymentBill.imgShare.setOnClickListener(this);
    }


    private void initRecyclerView() {
        // Fixed size tells RecyclerView that adapter changes never resize the view itself. Turning
        // off nested scrolling lets an enclosing scrolling parent move the list.
        binding.includePaymentBill.recyclerViewBill.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.includePaymentBill.recyclerViewBill.setLayoutManager(mLayoutManager);
        binding.includePaymentBill.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        binding.includePaymentBill.recyclerViewBill.setNestedScrollingEnabled(false);
    }

    private void getSalesDetailData(String fromDate, String toDate){

        showProgressDialog();

        // These would stay empty only if UTF-8 encoding threw, and every Java platform must
        // support UTF-8.
        String encode_com = "";
        String encode_ptyName = "";

        String slctCompany = mPreferences.getSlctCompany();

        try{
            // URLEncoder turns a name such as "A & B" into "A+%26+B", so spaces and ampersands
            // cannot split the query string.
            encode_com = URLEncoder.encode(slctCompany, "UTF-8");
            encode_ptyName = URLEncoder.encode(companyName, "UTF-8");

        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String payment_detail_url = "/TallyAndroid/Master/PaymentData/SalesPatywiseBillDataBase" + "?comapany=" + encode_com +
                "&prtyName=" + encode_ptyName +
                "&fromDt=" + fromDate +
                "&toDt=" + toDate +
                "&dbId=" + mPreferences.getCustId();

        String serverUrl_payment_details = "http://" + mPreferences.getIpAddress() + ":" +
                mPreferences.getPort() + payment_detail_url;

        StringRequest payment_detail_invoice_request = new StringRequest(Request.Method.GET, serverUrl_payment_details, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parsing runs before the body is stored, and the body is stored whether or not
                // parsing succeeded.
                generateSalesBillDetail(response);
                paymentBillData = response;
                hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();

                // A missing network gets its own message. Timeouts, server errors and all other
                // failures share the generic one.
                if( error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = new HashMap<String, String>();
                // This map replaces Volley's default empty header map, so every attempt, retries
                // included, carries this Content-Type.
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        // The initial timeout is 10,000 ms, with Volley's default of one retry and a multiplier of
        // 1. Each retry adds the current timeout times the multiplier, so the first attempt waits
        // 10 s and the retry waits 20 s.
        payment_detail_invoice_request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mStringRequest = payment_detail_invoice_request;
        AppController.getInstance().addToRequestQueue(payment_detail_invoice_request, "Payment_bill");
    }

    private void generateSalesBillDetail(String response) {
        // Because the list is cleared first, a failed parse leaves only the rows added before the
        // failing entry, and the catch block still displays those rows.
        mSaleDetailItemList.clear();

        try{
            // The decoded bytes must form a JSON object whose "party_bill_details" value is itself
            // JSON once read as a string. That value is an object keyed by party name, and each
            // key maps to an array of bills.
            byte[] decode = Base64.decode(response, Base64.DEFAULT);
            String str_data = new String(decode);
            JSONObject root = new JSONObject(str_data);
            JSONObject obj = new JSONObject(root.getString("party_bill_details"));
            // The key is the party name exactly as received in the intent. A name that is absent
            // from the response throws, and control lands in the catch block.
            JSONArray party_details = new JSONArray(obj.getString(companyName));

            for (int i = 0; i < party_details.length(); i++) {
                JSONObject objArray = party_details.getJSONObject(i);

                String BillReference = objArray.getString("BillReference");
                String BillDate = objArray.getString("BillDate");
                // Commas are removed before parsing, so "1,23,456.50" becomes 123456.5. Any other
                // non-numeric text throws NumberFormatException and ends the loop.
                String BillAmt = objArray.getString("BillAmt").replace(",", "");
                double amt = Double.parseDouble(BillAmt);
                String bill = objArray.getString("VCHID");

                // The loop index is the item's first argument, so items are numbered 0, 1, 2 in
                // response order.
                mSaleDetailItemList.add(new SalesDetailItem(i,BillReference, BillDate, amt, bill));
            }

            mSaleDetailAdapter.notifyDataSetChanged();

        }catch (Exception e){
            e.printStackTrace();
            mSaleDetailAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        // The message is set before the check so it updates even when the dialog is already
        // showing. show() runs only if the dialog is hidden.
        mProgressDialog.setMessage("Loading...");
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
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        // The dialog is dismissed here so its window does not outlive the destroyed activity.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onSaleBillSelected(SalesDetailItem salesDetailItem) {
        // The stored amount is turned back into display text, prefixed by the R.string.Rs resource
        // and a space, before it is handed on. PaymentInvoiceActivity reads its values from intent
        // extras such as "vchid" and "party_name".
        String vchid = salesDetailItem.getVchid();
        double amount = salesDetailItem.getamount();
        // DecimalFormat keeps only the last grouping interval, so this groups by three. 1234567.5
        // formats as "1,234,567.50" and 0.5 as "0.50", with separators from the default locale.
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String formattedValue = formatter.format(amount);
        String rs = getResources().getString(R.string.Rs);
        String amt = rs + " " + formattedValue;
        String date = salesDetailItem.getBillDate();
        String payBill = salesDetailItem.getBill();

        com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, PaymentInvoiceActivity.class, companyName, vchid, amt,date,payBill);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onClick(View v) {
        if (paymentBillData == null) {
            Toast.makeText(mContext, "Bill details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        // Hyphens, plus signs, dots, slashes, carets, colons and commas are removed. For example,
        // "A.B/C: Ltd" becomes "ABC Ltd", which then names the PDF under Api.FILE + "/IMatrix/".
        String cname = companyName.replaceAll("[\\-+./^:,]", "");
        String filePath = Api.FILE + "/IMatrix/" + cname + ".pdf";
        // The generator receives the raw Base64 response rather than the parsed items. It also
        // gets the party name, the getPayDet preference and the total shown in the header.
        FileGeneratorBillVouch.pdfFileBillVouch(mContext, filePath, companyName, mPreferences.getPayDet(),paymentBillData,txtTotAmtBillSale);
    }
}
