/*
 * Shows the pending payable bills of one party whose name and total arrive as intent extras, and
 * offers call and PDF-share actions for that party. Two independent requests run from onCreate:
 * one fills the bill list and keeps the raw reply in payBillData, and the other sets phoneNumber
 * from the party's contact data. Both replies are Base64-encoded JSON decoded on arrival; the bill
 * list is sorted by getAgeDays before display. The phone and share buttons read that shared state,
 * so they show a toast until the matching reply has arrived. getIntentData must run before the
 * toolbar and both requests, since each of them uses txtPartyName.
 */
package com.solletix.imt174.tallyapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.PayableDetailAdapter;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.FileGeneratorBillRecPay;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityPayableBillDetailsBinding;
import com.solletix.imt174.tallyapp.model.PayableBillDetailItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes itself as the adapter's row callback and as the click handler for the phone and share
 * icons.
 */
public class PayableBillDetailsActivity extends AppCompatActivity implements PayableDetailAdapter.PayableBillDetailAdapterListener, View.OnClickListener {

    private ActivityPayableBillDetailsBinding binding;

    private PayableDetailAdapter mBillDetailAdapter;
    private List<PayableBillDetailItem> mBillDetailItemList;
    private Context mContext;

    private MyPreferences mPreferences;

    /**
     * payBillData stays null until the bill reply arrives; the other two come from the intent and
     * are shown as received.
     */
    private String txtPartyName, txtTotAmtBillPay, payBillData;
    private Dialog myDialog;
    /**
     * An empty value means no number is known, and the phone icon then shows a toast instead of
     * the dialog.
     */
    private String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps bill figures out of screenshots and the recents preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payable_bill_details);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy with no detections set, so no VM policy violations are flagged.
        StrictMode.setVmPolicy(builder.build());

        initObjects();
        getIntentData();
        initToolbar();
        initCallbacks();
        // The request is queued before the adapter is attached, but Volley posts its reply to the
        // main thread, so it runs after onCreate has finished the recycler setup.
        getPayDetailData();
        initRecyclerView();
        getContactDetails();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        //Text Listener
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mBillDetailAdapter.getFilter().filter(query);
                hideSoftKeyboard(PayableBillDetailsActivity.this, searchView);
                // Returning true marks the submit as handled, so the SearchView skips its default
                // submit handling; typing returns false.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mBillDetailAdapter.getFilter().filter(newText);
                return false;
            }
        });

        return true;
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onPayBillSelected(PayableBillDetailItem item) {

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgPhone:
                // phoneNumber is empty until the contact reply sets it, or when the server reports
                // no number.
                if (phoneNumber.equalsIgnoreCase("")) {
                    Toast.makeText(mContext, "Contact not available", Toast.LENGTH_SHORT).show();
                } else {
                    makeCall();
                }
                break;
            case R.id.imgShare:
                shareFile();
                break;
        }
    }

    private void initObjects(){
        mContext = this;
        mBillDetailItemList = new ArrayList<>();
        mBillDetailAdapter = new PayableDetailAdapter(this, mBillDetailItemList, this);
        myDialog = new Dialog(mContext);
        mPreferences = new MyPreferences(mContext);
        // The share icon shows only when the stored share preference is on; binding is already set
        // because setContentView ran before this.
        if (mPreferences.getShare()){
            binding.imgShare.setVisibility(View.VISIBLE);
        }else {
            binding.imgShare.setVisibility(View.GONE);
        }
    }

    private void getIntentData() {
        txtPartyName = getIntent().getStringExtra("party_name");
        txtTotAmtBillPay = getIntent().getStringExtra("amount_bill");
    }

    private void initToolbar(){
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mPreferences.getPAY());
        }

        // The party name and total are shown exactly as passed in the intent.
        binding.txtPartyRec.setText(txtPartyName);
        binding.txtTotalAmtRecBill.setText(txtTotAmtBillPay);
    }

    private void initCallbacks(){
        binding.imgShare.setOnClickListener(this);
        binding.imgPhone.setOnClickListener(this);
    }

    private void initRecyclerView(){
        binding.recyclerViewBill.setHasFixedSize(true);
        binding.recyclerViewBill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewBill.setAdapter(mBillDetailAdapter);
        binding.recyclerViewBill.setNestedScrollingEnabled(false);
        // Draws the divider drawable between rows.
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable verticalDivider = ContextCompat.getDrawable(mContext, R.drawable.divider);
        verticalDecoration.setDrawable(verticalDivider);
        binding.recyclerViewBill.addItemDecoration(verticalDecoration);
    }

    private void getPayDetailData() {
        // oi and po stay empty if encoding throws.
        String oi = "";
        String company = mPreferences.getSlctCompany();
        String po = "";
        try {
            po = URLEncoder.encode(txtPartyName, "UTF-8");
            oi = URLEncoder.encode(company, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // fromDt and toDt are sent empty, and the party name goes in prtyName after URL-encoding.
        String path = "/TallyAndroid/Master/Payable/PayBill?comapany=" + oi + "&prtyName=" + po + "&fromDt=&toDt=&dbId=" + mPreferences.getCustId();

        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + path;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            generatePayBillDetail(response);
            // The raw reply is stored even when parsing fails, so sharing works on whatever the
            // server sent.
            payBillData = response;
        }, error -> {
            if (error instanceof NoConnectionError) {
                Toast.makeText(mContext,
                        "No Internet Connection",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(mContext,
                        "Unable to load bill details",
                        Toast.LENGTH_LONG).show();
            }
            Log.d("Error", error.toString());
        }){
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("Content-Type", "application/json");
                return stringStringHashMap;
            }
        };

        // 10 s timeout with one retry; Volley grows the timeout by the multiplier, so the retry
        // waits 10 s + 10 s × 1.0 = 20 s.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(10000,
                        1,
                        1.0f));

        AppController.getInstance().addToRequestQueue(stringRequest, "Pay_bill");
    }

    private void generatePayBillDetail(String response) {
        mBillDetailItemList.clear();

        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String text = new String(data);
            JSONObject pasrse = new JSONObject(text);
            String party_bill_details = pasrse.getString("party_bill_details");
            // "party_bill_details" is an object keyed by party name, looked up with the unencoded
            // txtPartyName; a missing key throws and falls into the catch.
            String PartyName = new JSONObject(party_bill_details).getString(txtPartyName);

            JSONArray jsonArray = new JSONArray(PartyName);
            for (int pp = 0; pp < jsonArray.length(); pp++) {
                JSONObject jsonObject = jsonArray.getJSONObject(pp);
                String BillReference = jsonObject.getString("BillReference");
                String BillDate = jsonObject.getString("BillDate");
                // PendingAmt stays text while BillAmt and OverDays are parsed, so a non-numeric
                // value throws and ends the load.
                String PendingAmt = jsonObject.getString("PendingAmt");
                double BillAmt = Double.parseDouble(jsonObject.getString("BillAmt"));
                int OverDays = Integer.parseInt(jsonObject.getString("OverDays"));
                // BuyerName is optional and becomes an empty string when absent.
                if (jsonObject.has("BuyerName")){
                    String BuyerName = jsonObject.getString("BuyerName");
                    // The id is the position in the server array, assigned before sorting, so
                    // after the sort ids no longer follow list order.
                    mBillDetailItemList.add(new PayableBillDetailItem(pp, BillReference, BuyerName, BillDate, PendingAmt, BillAmt, OverDays));
                }else {
                    mBillDetailItemList.add(new PayableBillDetailItem(pp, BillReference, "", BillDate, PendingAmt, BillAmt, OverDays));
                }
            }

            // Most overdue bills first
            Collections.sort(mBillDetailItemList, new Comparator<PayableBillDetailItem>() {
                @Override
                public int compare(PayableBillDetailItem o1, PayableBillDetailItem o2) {
                    // Comparing o2 before o1 gives descending order, for example ages 45, 3, 120
                    // become 120, 45, 3.
                    return Double.compare(o2.getAgeDays(),o1.getAgeDays());
                }
            });

            mBillDetailAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            // The list is cleared again so rows parsed before a failure are not shown.
            mBillDetailItemList.clear();
            mBillDetailAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_SHORT).show();
        }
    }

    private void getContactDetails() {
        String oi = "";
        String company = mPreferences.getSlctCompany();
        String po = "";
        try {
            po = URLEncoder.encode(txtPartyName, "UTF-8");
            oi = URLEncoder.encode(company, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Same company and customer parameters as the bill request, with the encoded party name in
        // partyName.
        String path = "/TallyAndroid/Master/SalesData/ContactDeatails?comapany=" + oi + "&partyName=" + po + "&dbId=" + mPreferences.getCustId();

        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + path;
        // Only NoConnectionError shows a toast; any other failure is just logged, leaving
        // phoneNumber as it was.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> generateContactDetails(response), error -> {
            if (error instanceof NoConnectionError) {
                Toast.makeText(mContext,
                        "No Internet Connection",
                        Toast.LENGTH_LONG).show();
            }
            Log.d("Error", error.toString());
        }){
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("Content-Type", "application/json");
                return stringStringHashMap;
            }
        };

        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(10000,
                        1,
                        1.0f));

        AppController.getInstance().addToRequestQueue(stringRequest, "Contact");
    }

    private void generateContactDetails(String response) {
        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String text = new String(data);
            JSONObject pasrse = new JSONObject(text);
            String setProductGodown = pasrse.getString("Companies");

            JSONArray jsonArray = new JSONArray(setProductGodown);
            // Each entry overwrites phoneNumber, so the last one wins; for example ["123", "No
            // Phone Number"] ends as empty, because that text matches case-insensitively and
            // becomes "".
            for (int pp = 0; pp < jsonArray.length(); pp++) {
                JSONObject jsonObject = jsonArray.getJSONObject(pp);
                String phone = jsonObject.getString("phone");
                if (phone.equalsIgnoreCase("No Phone Number")) {
                    phoneNumber = "";
                } else {
                    phoneNumber = phone;
                }
            }
            mBillDetailAdapter.notifyDataSetChanged();
        } catch (Exception e2) {
            // On failure phoneNumber keeps its previous value, which is empty unless an earlier
            // reply set it.
            e2.printStackTrace();
        }
    }

    private void makeCall() {
        // The one dialog is reused, and each tap resets its layout and call listener with the
        // current number.
        myDialog.setContentView(R.layout.custom_phone_popup);

        TextView textView = myDialog.findViewById(R.id.input_phn_cnt);
        textView.setText(phoneNumber);

        myDialog.findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dial pad with the number and closes the popup.
                com.solletix.imt174.tallyapp.app.Activity.launchDialPad(mContext, phoneNumber);
                myDialog.dismiss();
            }
        });

        // A transparent window background lets the popup layout's own shape show.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    private void shareFile() {
        // payBillData is null until the bill reply arrives, and only then can a PDF be built.
        if (payBillData == null) {
            Toast.makeText(mContext, "Bill details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        // Characters not allowed in file names are replaced with "_", for example "A/B: Co"
        // becomes "A_B_ Co.pdf" under Api.FILE + "/IMatrix/".
        String path = Api.FILE + "/IMatrix/" + txtPartyName.replaceAll("[\\\\/:*?\"<>|]", "_") + ".pdf";

        // The generator receives the raw Base64 reply, the screen title and the total as
        // displayed.
        FileGeneratorBillRecPay.pdfFileBillRecPay(mContext, path, txtPartyName, mPreferences.getPAY(), payBillData, txtTotAmtBillPay);
    }
}
