/*
 * Shows one contra voucher. It reads the voucher id, party, reference and date from the launching
 * intent, fetches the voucher's entries from the configured server and lists them with a gross
 * total and narration. The Base64 response is parsed into BankInvoiceItem rows in a list shared
 * with the adapter, and the raw body is kept in salesInvoice. Tapping share first fetches the
 * voucher's accounting details, and only when they arrive are both responses handed to the PDF
 * helper. An entry whose yes/no value is "Yes" opens ContraNewRefActivity; any other entry shows a
 * toast.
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
import com.solletix.imt174.tallyapp.databinding.ActivityContraInvoiceBinding;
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

/**
 * Listens for entry taps from the adapter and for the share icon click, dispatched by view id in
 * onClick.
 */
public class ContraInvoiceActivity extends AppCompatActivity implements BankInvoiceAdapter.BankInvoiceListener, View.OnClickListener {

    private ActivityContraInvoiceBinding binding;

    /**
     * Shared with mSalesAdapter by reference; invoiceData clears and refills this instance in
     * place before notifying the adapter.
     */
    private List<BankInvoiceItem> mSalesItemList;
    private BankInvoiceAdapter mSalesAdapter;

    private ProgressDialog mProgressDialog;
    private Context mContext;
    private MyPreferences mPreferences;

    /**
     * Voucher id from the intent. It is sent in both requests, used as the JSON key of the invoice
     * response and passed on to the PDF helper and the next screen.
     */
    private String billDetailVchid;
    private String txtPartyNameSale;

    /**
     * Raw Base64 body of the invoice response, null until it succeeds; shareClick passes it to the
     * PDF helper as is.
     */
    private String salesInvoice;
    /**
     * Holds whichever request was started last, the invoice load or the share lookup, so onDestroy
     * cancels that one.
     */
    private StringRequest mSalesRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_contra_invoice);

        // initObjects must run first because initToolbar reads preferences, and textViewData
        // starts the request that needs the progress dialog and the voucher id it reads. The
        // adapter is attached before the response can arrive, since Volley delivers responses on
        // the main thread.
        initObjects();
        initToolbar();
        textViewData();
        initRecyclerView();
        initCallbacks();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops Volley from delivering a late response into this destroyed activity.
        if (mSalesRequest != null) {
            mSalesRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Only the share icon is registered; any other id is ignored.
        switch (v.getId()) {
            case R.id.imgShare:
                getInvoiceRef();
                break;
        }
    }

    private void initObjects() {
        mContext = ContraInvoiceActivity.this;
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new BankInvoiceAdapter(ContraInvoiceActivity.this, mSalesItemList, this);
        mProgressDialog = new ProgressDialog(mContext);

        mPreferences = new MyPreferences(mContext);
        // The share icon appears only when the stored share preference is on.
        if (mPreferences.getShare()) {
            binding.includeContraInvoiceDetails.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.includeContraInvoiceDetails.imgShare.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.includeContraInvoiceDetails.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is built from the stored contact detail followed by a fixed suffix.
            getSupportActionBar().setTitle(mPreferences.getContDet() + " Invoice Details");
        }
    }

    private void textViewData() {
        billDetailVchid = getIntent().getStringExtra("vchid");
        txtPartyNameSale = getIntent().getStringExtra("party_name");
        binding.includeContraInvoiceDetails.txtParty.setText(txtPartyNameSale);

        String bill = getIntent().getStringExtra("bill_num");
        binding.includeContraInvoiceDetails.txtRef.setText(bill);
        String bill_date = getIntent().getStringExtra("bill_date");
        binding.includeContraInvoiceDetails.txtDate.setText(bill_date);

        // The request starts only after billDetailVchid is read, since it goes into the query and
        // is later the JSON key.
        getSalesIncoiceData();
    }

    private void initCallbacks() {
        binding.includeContraInvoiceDetails.imgShare.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.includeContraInvoiceDetails.recyclerViewInv.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ContraInvoiceActivity.this, RecyclerView.VERTICAL, false);
        binding.includeContraInvoiceDetails.recyclerViewInv.setLayoutManager(mLayoutManager);
        binding.includeContraInvoiceDetails.recyclerViewInv.setAdapter(mSalesAdapter);
        binding.includeContraInvoiceDetails.recyclerViewInv.setNestedScrollingEnabled(false);
    }

    private void getSalesIncoiceData() {

        // Shown before the request; both callbacks hide it.
        showProgressDialog();
        String encodedCompany = "";
        String encodedMasterId = "";
        String decodeCompany = mPreferences.getSlctCompany();
        String decodeVchid = billDetailVchid;

        try {
            // Company and voucher id are encoded for the query string; if encoding fails they stay
            // empty.
            encodedCompany = URLEncoder.encode(decodeCompany, "UTF-8");
            encodedMasterId = URLEncoder.encode(decodeVchid, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        String url = "/TallyAndroid/Master/ContraData/SalesPatywiseBillInvoiceDataBase?comapany=" + encodedCompany + "&vchId=" + encodedMasterId + "&dbId=" + mPreferences.getCustId();
        // Host and port come from preferences, over plain HTTP.
        url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + url;

        StringRequest req = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Parsed before storing, so salesInvoice holds this body even if parsing
                        // failed.
                        invoiceData(response);
                        salesInvoice = response;
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Hides the dialog and reports the failure with toasts, with an extra message when
                // there is no connection.
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                }
                Toast.makeText(mContext, "Contact Acme Labs", Toast.LENGTH_SHORT).show();
                Log.d("Error", error.toString());
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // 10 seconds per attempt, with Volley's default retry count and backoff.
        req.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        mSalesRequest = req;
        // Queued on the app-wide Volley queue under the tag "Journal_inv".
        AppController.getInstance().addToRequestQueue(req, "Journal_inv");
    }

    private void invoiceData(String response) {
        // The list is cleared before parsing. A failure below leaves only the rows read before it,
        // the total and narration views are left unchanged, and the user is told.
        mSalesItemList.clear();
        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            // Base64 text wrapping JSON, decoded with the platform default charset, which is UTF-8
            // on Android.
            String decodeBase64 = new String(data);

            JSONObject obj = new JSONObject(decodeBase64);

            // Bill_Details is re-parsed from its string form and then indexed by the voucher id;
            // if that key is missing, getString throws into the catch.
            String billdetailsaleinvoice = obj.getString("Bill_Details");
            JSONObject obj1 = new JSONObject(billdetailsaleinvoice);
            String vchid = obj1.getString(billDetailVchid);
            JSONArray jsonArray1 = new JSONArray(vchid);

            // The narration shown is the one from the last entry, since each pass overwrites it;
            // an empty array leaves it empty and the total at 0.00.
            String narration = "";
            double gross_total_amount = 0.0;

            for (int i = 0; i < jsonArray1.length(); i++) {

                JSONObject invoiceData = jsonArray1.getJSONObject(i);

                String party_name = invoiceData.getString("partyName");
                String invNo = invoiceData.getString("invNo");
                String bankName = invoiceData.getString("bankName");
                String debit_credit = invoiceData.getString("crdr");

                // Commas are removed before parsing, e.g. "12,500.00" becomes 12500.0.
                double amount = Double.parseDouble(invoiceData.getString("billTotal").replace(",",""));
                narration = invoiceData.getString("narration");
                String bills = invoiceData.getString("Bills");

                // Only debit rows add to the gross total, matched after trimming and ignoring
                // case: entries Dr 500 and Cr 500 give 500.00, not 1000.00.
                if (debit_credit.trim().equalsIgnoreCase("Dr")) {
                    gross_total_amount += amount;
                }
                // Every entry becomes a row whatever its side; the row id is its array index.
                mSalesItemList.add(new BankInvoiceItem(i, party_name, bills, invNo, bankName, debit_credit, amount));
            }

            mSalesAdapter.notifyDataSetChanged();
            // Formats the total the same way as the bill amounts on the previous screen, e.g.
            // 12500 becomes the rupee sign followed by "12,500.00".
            DecimalFormat formatamt = new DecimalFormat("#,##,##0.00");
            String rupees = mContext.getResources().getString(R.string.Rs);
            String amt = rupees + " " + formatamt.format(gross_total_amount);

            binding.includeContraInvoiceDetails.grossAmt.setText(amt);
            binding.includeContraInvoiceDetails.narration.setText(narration);

        } catch (Exception e) {
            e.printStackTrace();
            // Still notifies so the rows read before the failure are shown.
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to read invoice details", Toast.LENGTH_SHORT).show();
        }
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // Guards against showing the dialog twice when a share request starts while it is already
        // up.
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

    @Override
    public void onBillSelected(BankInvoiceItem bankInvoiceItem) {
        // The voucher id passed on is this screen's, not one taken from the tapped entry.
        String vchid = billDetailVchid;
        String txtPartyName = bankInvoiceItem.getTxtName();
        double amount = bankInvoiceItem.getTxtAmount();
        DecimalFormat formatamt = new DecimalFormat("#,##,##0.00");
        String rupees = getResources().getString(R.string.Rs);
        String amount_bill = rupees + " " + formatamt.format(amount);

        String narration = bankInvoiceItem.getTxtBill();
        String bill = bankInvoiceItem.getTxtYesNo();

        // Only entries whose yes/no value equals "Yes", ignoring case, have further bill details
        // to open.
        if (bill.equalsIgnoreCase("Yes")) {
            Activity.launchWithInvDet(mContext, ContraNewRefActivity.class, txtPartyName, vchid, amount_bill, bill, narration);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else {
            Toast.makeText(mContext, "No bill details", Toast.LENGTH_SHORT).show();
        }
    }

    //....................................................................... Share Data in Share Point................................................................................. //
    private void shareClick(String invoice_detail) {

        // Path separators and reserved characters in the party name are replaced before it goes
        // into the file name. salesInvoice is null until the invoice response has arrived.
        String REAL_PATH = Api.FILE_DOWNLD_PDF + txtPartyNameSale.replaceAll("[\\\\/:*?\"<>|]", "_") + ".pdf";
        // Passes the stored invoice body, the accounting-details body just received, the party,
        // voucher id and contact detail to the PDF helper under the fixed title "Contra Voucher";
        // e.g. a party "A/B: C" gives the file "A_B_ C.pdf".
        DownloadPaymentInvoice.pdfFilePartyVouch(mContext, REAL_PATH, salesInvoice, txtPartyNameSale, billDetailVchid, mPreferences.getContDet(), invoice_detail, "Contra Voucher");
    }

    private void getInvoiceRef() {

        // Runs on each share tap. The dialog stays up until the accounting-details response or
        // error arrives.
        showProgressDialog();
        String encodedCompany = "";
        String encodedMasterId = "";
        String encodedName = "";
        String decodeCompany = mPreferences.getSlctCompany();
        String decodeVchid = billDetailVchid;
        String decodeName = txtPartyNameSale;

        try {
            encodedCompany = URLEncoder.encode(decodeCompany, "UTF-8");
            encodedMasterId = URLEncoder.encode(decodeVchid, "UTF-8");
            // The party name is encoded as well because this query also filters by party.
            encodedName = URLEncoder.encode(decodeName, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        String url = "/TallyAndroid/Master/ContraData/AccountingDeatails?comapany=" + encodedCompany + "&vchId=" + encodedMasterId + "&partyName=" + encodedName + "&dbId=" + mPreferences.getCustId();
        url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + url;

        StringRequest req = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The PDF is built only after this response arrives; shareClick runs
                        // before the dialog is hidden.
                        shareClick(response);
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    // Every failure other than a missing connection gets the same generic message.
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // Same 10 second timeout and default retry settings as the invoice load.
        req.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        mSalesRequest = req;
        // Replaces the invoice request as the one onDestroy will cancel, and is queued under the
        // tag "Journal_ref".
        AppController.getInstance().addToRequestQueue(req, "Journal_ref");
    }
}
