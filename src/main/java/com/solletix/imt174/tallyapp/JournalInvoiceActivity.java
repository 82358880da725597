/*
 * Shows the ledger lines of one journal voucher. It reads the voucher id, party, bill number and
 * date from the intent, fetches the voucher's lines, and decodes the Base64 JSON into
 * BankInvoiceItem rows. It also totals the Dr amounts into a gross figure and shows a narration. A
 * row whose bill flag is "Yes" opens JournalNewRefActivity. The share icon sends a second request
 * for accounting details, then passes that reply and the stored invoice reply (salesInvoice) to
 * DownloadPaymentInvoice to write a PDF. Both requests are stored in mSalesRequest, so onDestroy
 * cancels only the most recent one.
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
import com.solletix.imt174.tallyapp.databinding.ActivityJournalInvoiceBinding;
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

public class JournalInvoiceActivity extends AppCompatActivity implements BankInvoiceAdapter.BankInvoiceListener, View.OnClickListener {

    private Context mContext;
    private String billDetailVchid, salesInvoice, txtPartyNameSale;
    private ProgressDialog mProgressDialog;
    private StringRequest mSalesRequest;
    private BankInvoiceAdapter mSalesAdapter;
    private List<BankInvoiceItem> mSalesItemList;
    private MyPreferences mPreferences;
    private ActivityJournalInvoiceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and blanks this window in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_journal_invoice);
        // initObjects must run first because initToolbar reads mPreferences, and textViewData
        // starts a request that needs the dialog and the adapter's list.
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
        // Only the most recently started request is cancelled here, because getInvoiceRef
        // overwrites this field.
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
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Only the share icon is registered with this listener.
        int id = v.getId();
        if (id == R.id.imgShare) getInvoiceRef();
    }

    /**
     * The adapter wraps the same list that invoiceData clears and refills, so notifying it is
     * enough to redraw. The share icon is shown only when the share preference is on.
     */
    private void initObjects() {
        mContext = JournalInvoiceActivity.this;
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new BankInvoiceAdapter(this, mSalesItemList, this);
        mProgressDialog = new ProgressDialog(mContext);
        mPreferences = new MyPreferences(mContext);
        if (mPreferences.getShare()) {
            binding.includeJournalInvoiceDetails.imgShare.setVisibility(View.VISIBLE);
        } else
            binding.includeJournalInvoiceDetails.imgShare.setVisibility(View.GONE);
    }

    private void initToolbar() {
        setSupportActionBar(binding.includeJournalInvoiceDetails.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is built from the stored journal label plus " Invoice Details", and is set
            // only when an action bar exists.
            getSupportActionBar().setTitle(mPreferences.getJourDet() + " Invoice Details");
        }
    }

    /**
     * billDetailVchid must be set before getSalesIncoiceData runs. It is URL-encoded into the
     * request and later used as the JSON key for this voucher's lines.
     */
    private void textViewData() {
        billDetailVchid = getIntent().getStringExtra("vchid");
        txtPartyNameSale = getIntent().getStringExtra("party_name");
        binding.includeJournalInvoiceDetails.txtParty.setText(txtPartyNameSale);
        String bill_num = getIntent().getStringExtra("bill_num");
        binding.includeJournalInvoiceDetails.txtRef.setText(bill_num);
        String bill_date = getIntent().getStringExtra("bill_date");
        binding.includeJournalInvoiceDetails.txtDate.setText(bill_date);
        getSalesIncoiceData();
    }

    private void initCallbacks() {
        binding.includeJournalInvoiceDetails.imgShare.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.includeJournalInvoiceDetails.recyclerViewInv.setHasFixedSize(true);
        binding.includeJournalInvoiceDetails.recyclerViewInv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includeJournalInvoiceDetails.recyclerViewInv.setAdapter(mSalesAdapter);
        binding.includeJournalInvoiceDetails.recyclerViewInv.setNestedScrollingEnabled(false);
    }

    /**
     * Company and voucher id are URL-encoded, and the customer id is appended as it is. The
     * timeout is 10000 ms with one retry at the same timeout. The reply is parsed for display and
     * kept in salesInvoice for the share PDF.
     */
    private void getSalesIncoiceData() {
        showProgressDialog();
        String companyUrl = mPreferences.getSlctCompany();
        String encUrl = "", encUrl2 = "";
        try {
            encUrl = URLEncoder.encode(companyUrl, "UTF-8");
            encUrl2 = URLEncoder.encode(billDetailVchid, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "/TallyAndroid/Master/JournalData/SalesPatywiseBillInvoiceDataBase?comapany=" + encUrl +
                "&vchId=" + encUrl2 + "&dbId=" + mPreferences.getCustId();
        String cn = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + url;
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, cn,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String b64result) {
                        invoiceData(b64result);
                        // salesInvoice stays null until this first reply arrives. It is stored
                        // even if parsing fails.
                        salesInvoice = b64result;
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                if (error instanceof NoConnectionError)
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                Toast.makeText(mContext, "Contact Brightleaf Systems", Toast.LENGTH_SHORT).show();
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

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        mSalesRequest = jsonObjectRequest;
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "Journal_inv");
    }

    /**
     * The reply is decoded from Base64 and read along Bill_Details, then the key equal to
     * billDetailVchid, then an array. grossAmt adds billTotal only for rows marked Dr. For
     * example, Dr 1,000.00, Cr 1,000.00 and Dr 250 give 1250.0, shown as "1,250.00" after the Rs
     * prefix.
     */
    private void invoiceData(String response) {
        mSalesItemList.clear();
        String partyName, invNo, bankName, crdr, bills;
        double billTotal, grossAmt = 0;
        String narration = "";
        int id;
        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String decodedData = new String(data);
            final JSONObject jsonObjectOne = new JSONObject(decodedData);
            String billDetails = jsonObjectOne.getString("Bill_Details");
            final JSONObject jsonObjectTwo = new JSONObject(billDetails);
            String bill_details = jsonObjectTwo.getString(billDetailVchid);
            JSONArray billJsonArray = new JSONArray(bill_details);
            for (int i = 0; i < billJsonArray.length(); i++) {
                JSONObject billJsonObject = billJsonArray.getJSONObject(i);
                partyName = billJsonObject.getString("partyName");
                invNo = billJsonObject.getString("invNo");
                bankName = billJsonObject.getString("bankName");
                crdr = billJsonObject.getString("crdr");
                billTotal = Double.parseDouble(billJsonObject.getString("billTotal").replace(",", ""));
                // The narration is overwritten on each row, so the last row's text is shown. An
                // empty array leaves it as "" and the gross as "0.00".
                narration = billJsonObject.getString("narration");
                bills = billJsonObject.getString("Bills");
                // crdr is trimmed and compared case-insensitively, so " dr " also counts toward
                // the gross.
                if (crdr.trim().equalsIgnoreCase("Dr")) grossAmt = grossAmt + billTotal;
                id = i;
                mSalesItemList.add(new BankInvoiceItem(id, partyName, bills, invNo, bankName, crdr, billTotal));
            }
            mSalesAdapter.notifyDataSetChanged();
            DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
            String amount = formatter.format(grossAmt);
            amount = mContext.getResources().getString(R.string.Rs) + " " + amount;
            binding.includeJournalInvoiceDetails.grossAmt.setText(amount);  //Gross amount
            binding.includeJournalInvoiceDetails.narration.setText(narration); //Narration text
        } catch (Exception e) {
            e.printStackTrace();
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load invoice details", Toast.LENGTH_SHORT).show();
        }
    }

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
     * The activity's own voucher id is passed on, not anything from the row. A row opens the next
     * screen only when its flag equals "Yes", ignoring case. Any other value shows a toast.
     */
    @Override
    public void onBillSelected(BankInvoiceItem bankInvoiceItem) {
        String vchid = billDetailVchid;
        String patyName = bankInvoiceItem.getTxtName();
        double getamount = bankInvoiceItem.getTxtAmount();
        // With this pattern, DecimalFormat uses only the last grouping size, so 125000.5 formats
        // as "125,000.50".
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String amount = formatter.format(getamount);
        amount = getResources().getString(R.string.Rs) + " " + amount;
        String inviceNo = bankInvoiceItem.getTxtBill();
        String billRef = bankInvoiceItem.getTxtYesNo();
        if (billRef.equalsIgnoreCase("Yes")) {
            Activity.launchWithInvDet(mContext, JournalNewRefActivity.class, patyName, vchid, amount, billRef, inviceNo);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else {
            Toast.makeText(mContext, "No bill details", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * '/' in the party name becomes '_', so "A/B Traders" is saved as "A_B Traders.pdf" under
     * Api.FILE_DOWNLD_PDF. Both replies are passed on, together with the voucher id, the journal
     * label and the fixed "Journal Voucher" label.
     */
    private void shareClick(String response) {
        String findName = txtPartyNameSale.replace('/', '_');
        String fName = findName + ".pdf";
        String file = Api.FILE_DOWNLD_PDF + fName;
        DownloadPaymentInvoice.pdfFilePartyVouch(mContext, file, salesInvoice, txtPartyNameSale,
                billDetailVchid, mPreferences.getJourDet(), response, "Journal Voucher");
    }

    /**
     * Fetches the accounting details for this voucher and party, with all three query values
     * URL-encoded. The request is tagged "Journal_ref", and it replaces the invoice request in
     * mSalesRequest.
     */
    private void getInvoiceRef() {
        showProgressDialog();
        String companyUrl = mPreferences.getSlctCompany();
        String encUrl = "", encVchid = "", encpartyName = "";
        try {
            encUrl = URLEncoder.encode(companyUrl, "UTF-8");
            encVchid = URLEncoder.encode(billDetailVchid, "UTF-8");
            encpartyName = URLEncoder.encode(txtPartyNameSale, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "/TallyAndroid/Master/JournalData/AccountingDeatails?comapany=" + encUrl +
                "&vchId=" + encVchid + "&partyName=" + encpartyName + "&dbId=" + mPreferences.getCustId();
        String cn = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + url;
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, cn,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String b64result) {
                        // The PDF is generated from inside the response callback, before the
                        // progress dialog is dismissed.
                        shareClick(b64result);
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // A NoConnectionError gets its own message. Any other Volley error gets the
                // generic load-failure toast.
                if (error instanceof NoConnectionError)
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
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

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        mSalesRequest = jsonObjectRequest;
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "Journal_ref");
    }

}
