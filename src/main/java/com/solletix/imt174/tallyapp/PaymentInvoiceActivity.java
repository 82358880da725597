/*
 * Shows the entries of one voucher, chosen by the "vchid" intent extra, and lets the user open a
 * row's bill references or share the voucher as a PDF. textViewData reads the extras and starts
 * the invoice request. invoiceData decodes the Base64 JSON response, fills the list the adapter
 * shares, and shows the debit total and the narration. Tapping share sends a second request and
 * passes its response, together with the stored invoice response, to DownloadPaymentInvoice. Both
 * pending requests are kept in fields so onDestroy can cancel them.
 */
package com.solletix.imt174.tallyapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.BankInvoiceAdapter;
import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.DownloadPaymentInvoice;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityPaymentInvoiceBinding;
import com.solletix.imt174.tallyapp.model.BankInvoiceItem;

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

public class PaymentInvoiceActivity extends AppCompatActivity implements BankInvoiceAdapter.BankInvoiceListener, View.OnClickListener {

    private Context mContext;
    private ActivityPaymentInvoiceBinding binding;
    private BankInvoiceAdapter mSalesAdapter;
    private List<BankInvoiceItem> mSalesItemList;
    /**
     * billDetailVchid serves as both a query parameter and the key of the voucher's array in the
     * response. salesInvoice keeps the raw invoice body and is null until that body arrives.
     */
    private String billDetailVchid, txtPartyNameSale, salesInvoice;
    private ProgressDialog mProgressDialog;
    /**
     * mInvoiceRequest holds the invoice request and mRefRequest the reference request sent for
     * sharing. onDestroy cancels both so that neither callback runs on a finished activity.
     */
    private StringRequest mInvoiceRequest, mRefRequest;
    private MyPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the voucher's content out of screenshots and off non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_invoice);

        // initObjects must run first, because initToolbar reads mPreferences and textViewData
        // shows the progress dialog. The recycler view is bound after the request is queued, which
        // is still in time: Volley delivers the response on the main thread after onCreate
        // returns.
        initObjects();
        initToolbar();
        textViewData();
        initRecyclerView();
        initCallbacks();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation in this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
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

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Only the share icon is registered with this listener, so any other id is ignored.
        if (id == R.id.imgShare){
            getInvoiceRef();
        }
    }

    private void initObjects() {
        mContext = PaymentInvoiceActivity.this;
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new BankInvoiceAdapter(this, mSalesItemList, this);
        mProgressDialog = new ProgressDialog(mContext);
        mPreferences = new MyPreferences(mContext);


        // The share icon shows only when the getShare preference is true, so getInvoiceRef cannot
        // be reached otherwise.
        if (mPreferences.getShare()){
            binding.includePaymentInvoiceDetails.imgShare.setVisibility(View.VISIBLE);
        }else {
            binding.includePaymentInvoiceDetails.imgShare.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.includePaymentInvoiceDetails.toolbar);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title joins the getPayDet preference with " Invoice Details" and is set only
            // when an action bar exists.
            getSupportActionBar().setTitle(mPreferences.getPayDet() + " Invoice Details");
        }
    }

    private void textViewData(){
        // The vchid extra must be present, because it is URL-encoded for the request and used as a
        // JSON key in invoiceData.
        billDetailVchid = getIntent().getStringExtra("vchid");
        txtPartyNameSale = getIntent().getStringExtra("party_name");
        binding.includePaymentInvoiceDetails.txtParty.setText(txtPartyNameSale);

        String ref = getIntent().getStringExtra("bill_num");
        binding.includePaymentInvoiceDetails.txtRef.setText(ref);

        String date = getIntent().getStringExtra("bill_date");
        binding.includePaymentInvoiceDetails.txtDate.setText(date);

        // The request starts only after the party, reference and date fields have been filled.
        getSalesIncoiceData();
    }

    private void initCallbacks(){
        binding.includePaymentInvoiceDetails.imgShare.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // Fixed size tells RecyclerView that adapter changes never resize the view itself. Turning
        // off nested scrolling lets an enclosing scrolling parent move the list.
        binding.includePaymentInvoiceDetails.recyclerViewInv.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.includePaymentInvoiceDetails.recyclerViewInv.setLayoutManager(mLayoutManager);
        binding.includePaymentInvoiceDetails.recyclerViewInv.setAdapter(mSalesAdapter);
        binding.includePaymentInvoiceDetails.recyclerViewInv.setNestedScrollingEnabled(false);
    }

    private void getSalesIncoiceData(){

        showProgressDialog();

        // These would stay empty only if UTF-8 encoding threw, and every Java platform must
        // support UTF-8.
        String encode_com = "";
        String encode_vchid = "";

        String slctCompany = mPreferences.getSlctCompany();

        try{
            encode_com = URLEncoder.encode(slctCompany, "UTF-8");
            // URL encoding keeps a voucher id such as "12 34" intact as "12+34" in the query
            // string.
            encode_vchid = URLEncoder.encode(billDetailVchid, "UTF-8");

        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String payment_detail_url = "/TallyAndroid/Master/PaymentData/SalesPatywiseBillInvoiceDataBase" + "?comapany=" + encode_com +
                "&vchId=" + encode_vchid +
                "&dbId=" + mPreferences.getCustId();

        String serverUrl_payment_details = "http://" + mPreferences.getIpAddress() + ":" +
                mPreferences.getPort() + payment_detail_url;

        StringRequest payment_detail_invoice_request = new StringRequest(Request.Method.GET, serverUrl_payment_details, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                invoiceData(response);
                // The raw body is stored after parsing and kept even if invoiceData failed.
                // shareClick later passes it on as it is.
                salesInvoice = response;
                hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();

                if( error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                }
                // This message follows every failure. When there is no connection, it comes after
                // the no-connection message.
                Toast.makeText(mContext, "Contact AcmeSoft", Toast.LENGTH_SHORT).show();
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

        // The first attempt waits 10 s. The single default retry waits 20 s, because each retry
        // adds the current timeout times the multiplier of 1.
        payment_detail_invoice_request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mInvoiceRequest = payment_detail_invoice_request;
        AppController.getInstance().addToRequestQueue(payment_detail_invoice_request, "Payment_inv");
    }

    private void invoiceData(String response){
        // Because the list is cleared first, a failed parse leaves only the rows added before the
        // failing entry, and the catch block still displays those rows.
        mSalesItemList.clear();

        // If parsing throws, neither value reaches the screen, so the gross amount and narration
        // views keep whatever text they already had.
        double total_amount = 0;
        String narration="";

        try{
            byte[] decode = Base64.decode(response, Base64.DEFAULT);
            String str_data = new String(decode);
            JSONObject root = new JSONObject(str_data);
            // The decoded JSON has a "Bill_Details" value that, read as a string and parsed again,
            // is an object keyed by voucher id. Each voucher id maps to the array of entries.
            JSONObject objProfile = new JSONObject(root.getString("Bill_Details"));
            JSONArray invoice_details = new JSONArray(objProfile.getString(billDetailVchid));

            for (int i = 0; i < invoice_details.length(); i++) {
                JSONObject objArray = invoice_details.getJSONObject(i);

                String partyName = objArray.getString("partyName");
                String invNo = objArray.getString("invNo");
                String bankName = objArray.getString("bankName");
                String crdr = objArray.getString("crdr");
                // Commas are removed before parsing, so "12,500.00" becomes 12500.0. Any other
                // non-numeric text throws and ends the loop.
                String billTotal = objArray.getString("billTotal").replace(",", "");
                double amt = Double.parseDouble(billTotal);
                // Each row overwrites the narration, so the screen shows the narration of the last
                // row.
                narration = objArray.getString("narration");
                String ref = objArray.getString("Bills");

                // Only debit rows count toward the gross amount. For rows "Dr" 1,000.00, "Cr"
                // 250.00 and " dr " 500.00, the total is 1500.0, and the "Cr" row is still listed.
                if (crdr.trim().equalsIgnoreCase("Dr")){
                    total_amount = total_amount + amt;
                }

                // The loop index is the item's first argument, and the "Bills" text goes in as the
                // row's reference.
                mSalesItemList.add(new BankInvoiceItem(i, partyName, ref,invNo, bankName, crdr, amt));
            }

            mSalesAdapter.notifyDataSetChanged();

            // This groups by three despite the pattern, so 1250.0 shows as "1,250.00".
            DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
            String formattedValue = formatter.format(total_amount);
            String rs = mContext.getResources().getString(R.string.Rs);
            // The shown text is the R.string.Rs resource, a space and the formatted total, such as
            // " 1,500.00" after the resource.
            String amt = rs + " " + formattedValue;

            binding.includePaymentInvoiceDetails.grossAmt.setText(amt);
            binding.includePaymentInvoiceDetails.narration.setText(narration);

        }catch (Exception e){
            e.printStackTrace();
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Contact AcmeSoft", Toast.LENGTH_SHORT).show();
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
        if (mInvoiceRequest != null) {
            mInvoiceRequest.cancel();
        }
        if (mRefRequest != null) {
            mRefRequest.cancel();
        }
        // The dialog is dismissed here so its window does not outlive the destroyed activity.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBillSelected(BankInvoiceItem bankInvoiceItem) {
        // The voucher id passed on is this screen's own, not one read from the tapped row. The row
        // supplies the name, amount, bill text and yes/no flag.
        String vchid = billDetailVchid;
        String txtName = bankInvoiceItem.getTxtName();
        double txtAmount = bankInvoiceItem.getTxtAmount();
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String formattedValue = formatter.format(txtAmount);
        String rs = getResources().getString(R.string.Rs);
        String amt = rs + " " + formattedValue;
        String bill = bankInvoiceItem.getTxtBill();
        String billStatus = bankInvoiceItem.getTxtYesNo();

        // Only rows whose flag equals "Yes", ignoring case, open PaymentNewRefActivity. Any other
        // value shows a short toast and nothing opens.
        if (billStatus.equalsIgnoreCase("Yes")){
            Activity.launchWithInvDet(mContext, PaymentNewRefActivity.class, txtName, vchid, amt,billStatus,bill);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }else {
            Toast.makeText(mContext,"No bill details",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Path separators and reserved characters in the party name are replaced before it goes into
     * the file path.
     */
    private void shareClick(String str_data){

        // Each listed character becomes an underscore, so "A/B: C" gives "A_B_ C.pdf" appended to
        // Api.FILE_DOWNLD_PDF.
        String filePath= Api.FILE_DOWNLD_PDF + txtPartyNameSale.replaceAll("[\\\\/:*?\"<>|]", "_") + ".pdf";
        // The PDF builder gets both responses: salesInvoice from the invoice request and str_data
        // from the reference request. It also receives the party name, the voucher id, the
        // getSaleDet preference and the fixed label "Payment Voucher".
        DownloadPaymentInvoice.pdfFilePartyVouch(mContext,filePath, salesInvoice, txtPartyNameSale, billDetailVchid,mPreferences.getSaleDet(),str_data, "Payment Voucher");
    }

    private void getInvoiceRef(){

        // Every tap on share sends a fresh request. The dialog stays up until its response or
        // error arrives.
        showProgressDialog();

        String encode_com = "";
        String encode_vchid = "";
        String encode_party_name = "";

        String slctCompany = mPreferences.getSlctCompany();

        try{
            encode_com = URLEncoder.encode(slctCompany, "UTF-8");
            encode_vchid = URLEncoder.encode(billDetailVchid, "UTF-8");
            // The party name is encoded as well, because it goes into the query string next to the
            // voucher id.
            encode_party_name = URLEncoder.encode(txtPartyNameSale, "UTF-8");

        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String ref_detail_url = "/TallyAndroid/Master/PaymentData/AccountingDeatails" + "?comapany=" + encode_com +
                "&vchId=" + encode_vchid +
                "&partyName=" + encode_party_name +
                "&dbId=" + mPreferences.getCustId();

        String serverUrl_ref_details = "http://" + mPreferences.getIpAddress() + ":" +
                mPreferences.getPort() + ref_detail_url;

        StringRequest ref_detail_invoice_request = new StringRequest(Request.Method.GET, serverUrl_ref_details, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // shareClick runs before the dialog is hidden, so the dialog stays visible while
                // the PDF call runs on the main thread.
                shareClick(response);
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
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        // The first attempt waits 10 s. The single default retry waits 20 s, because each retry
        // adds the current timeout times the multiplier of 1.
        ref_detail_invoice_request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Each tap overwrites this field, so it always refers to the newest reference request,
        // which is the one onDestroy cancels.
        mRefRequest = ref_detail_invoice_request;
        AppController.getInstance().addToRequestQueue(ref_detail_invoice_request, "Payment_ref");
    }
}
