/*
 * Shows the bills of one party, whose name and total arrive in the launching intent. onCreate
 * builds objects, reads the intent, and requests the bills for the stored date range. The server
 * address and company come from MyPreferences. The Base64 JSON reply is parsed into
 * mSaleDetailItemList, shown by the RecyclerView and narrowed by the toolbar search. The raw reply
 * is also kept in debitBillData for the share icon, which writes a PDF from it. Tapping a bill
 * opens DebitBillDetailsActivity with that bill's voucher id, formatted amount, date and
 * reference.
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.SalesDetailAdapter;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.FileGeneratorBillVouch;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityDebitDetailsBinding;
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

public class DebitDetailsActivity extends AppCompatActivity implements SalesDetailAdapter.SaleDetailAdapterListener,
        View.OnClickListener {

    private ActivityDebitDetailsBinding binding;

    private Context mContext;
    private ProgressDialog mProgressDialog;
    private StringRequest mStringRequest;
    /**
     * The list given to the adapter at construction; parsing clears and refills this same list,
     * then notifies the adapter.
     */
    private List<SalesDetailItem> mSaleDetailItemList;
    private SalesDetailAdapter mSaleDetailAdapter;

    private String txtPartyName;
    private String txtTotAmtBillSale;
    private MyPreferences mPreferences;

    /**
     * Raw Base64 reply from the last successful request; it stays null until a response arrives,
     * and onClick refuses to share before then.
     */
    private String debitBillData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_debit_details);
        // An empty builder sets a VM policy with no detections, replacing any VM policy set
        // earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Order matters: initObjects creates mPreferences and the adapter that getIntentData uses,
        // and getIntentData sets txtPartyName before initToolbar reads it.
        initObjects();
        getIntentData();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Routes this activity's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView)
                menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // The filter runs on every keystroke and again on submit; only submit also hides the
        // keyboard.
        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        mSaleDetailAdapter.getFilter().filter(query);
                        hideSoftKeyboard(DebitDetailsActivity.this,searchView);
                        return true;
                    }
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        mSaleDetailAdapter.getFilter().filter(newText);
                        // Returning false leaves the SearchView's default handling of text changes
                        // in place.
                        return false;
                    }
                }
        );
        return true;
    }

    public static void hideSoftKeyboard( Activity activity , View view ){
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        // The flags value 0 hides the keyboard without extra conditions; the token comes from the
        // given view's window.
        inputMethodManager.hideSoftInputFromWindow(
                view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it uses the same animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Initlization of object classes
     */
    private void initObjects() {
        mContext = this;
        mProgressDialog = new ProgressDialog(mContext);
        mSaleDetailItemList = new ArrayList<>();
        mSaleDetailAdapter = new SalesDetailAdapter(this, mSaleDetailItemList, this);
        mPreferences = new MyPreferences(mContext);

        // The share icon is shown only when the share preference is on; a GONE icon cannot be
        // clicked.
        if (mPreferences.getShare()){
            binding.includeDebitBill.imgShare.setVisibility(View.VISIBLE);
        }else {
            binding.includeDebitBill.imgShare.setVisibility(View.GONE);
        }
    }

    /**
     * Getter data from Activities
     */
    private void getIntentData() {
            txtPartyName = getIntent().getStringExtra("party_name");
            txtTotAmtBillSale = getIntent().getStringExtra("amount_bill");

                // With no stored from-date, both dates are sent as empty strings; otherwise the
                // stored from and to dates are used together.
                if (mPreferences.getFromDate() == null){
                    getSalesDetailData("","");
                } else {
                    getSalesDetailData(mPreferences.getFromDate(),mPreferences.getToDate());
                }

    }


    /**
     * InitToolbar
     */
    private void initToolbar() {
        setSupportActionBar(binding.includeDebitBill.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Requires the "party_name" extra, since trim is called on it directly.
            getSupportActionBar().setTitle(txtPartyName.trim());
        }
        binding.includeDebitBill.txtTotalAmtBill.setText(txtTotAmtBillSale);
    }

    /**
     * Initialized Callbacks
     */
    private void initCallbacks() {
        binding.includeDebitBill.imgShare.setOnClickListener(this);
    }

    /**
     * Initialized RecyclerView
     */
    private void initRecyclerView() {
        binding.includeDebitBill.recyclerViewBill.setHasFixedSize(true);
        binding.includeDebitBill.recyclerViewBill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includeDebitBill.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        // Turning off nested scrolling lets an enclosing scrolling parent handle the list's
        // scrolling.
        binding.includeDebitBill.recyclerViewBill.setNestedScrollingEnabled(false);
    }

    /**
     * Get API  Data
     */
    private void getSalesDetailData(String from,String to) {

        showProgressDialog();
        String encodeString = mPreferences.getSlctCompany();

        // If encoding throws, the URL is built with empty company and party values; from and to
        // are appended without encoding.
        String encodeCmpName = "";
        String encodePartyName = "";
        try {
            encodeCmpName = URLEncoder.encode(encodeString, "UTF-8");
            encodePartyName = URLEncoder.encode(txtPartyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "/TallyAndroid/Master/DebitNote/SalesPatywiseBillDataBase?comapany=" + encodeCmpName + "&prtyName=" + encodePartyName + "&fromDt="+from +"&toDt="+ to + "&dbId=" + mPreferences.getCustId();
        String URL = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + url;

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers this callback on the main thread. Parsing runs before
                        // debitBillData is set, so the raw reply is kept even when parsing fails.
                        generateSalesBillDetail(response);
                        debitBillData = response;
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog closes on every failure; only NoConnectionError gets its own message.
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());

            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                // A Content-Type header is attached even though this GET request has no body.
                params.put("Content-Type", "application/json");
                return params;
            }

        };
        // Volley's defaults are one retry and a backoff multiplier of 1, so the first try waits
        // 10000 ms and the retry waits 10000 + 10000 × 1 = 20000 ms.
        int socketTimeOut = 10000;// 10 seconds
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeOut, DefaultRetryPolicy
                .DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(retryPolicy);
        // Kept so onDestroy can cancel it; a cancelled Volley request does not deliver its
        // listeners.
        mStringRequest = jsonObjReq;
        AppController.getInstance().addToRequestQueue(jsonObjReq, "Debit_bill");

    }

    /**
     * Method to parse json Data
     *
     * @param result Base64-encoded JSON response
     */
    private void generateSalesBillDetail(String result) {
        // Clearing first means a failed parse leaves only the items added before the failure.
        mSaleDetailItemList.clear();
        try {
            // The reply body is Base64 text, and the decoded bytes are JSON.
            byte[] valueDecoded = Base64.decode(result, Base64.DEFAULT);
            String json = new String(valueDecoded);
            JSONObject jsonObject = new JSONObject(json);
            // "party_bill_details" holds a JSON string, not an object, so it is parsed a second
            // time. It is keyed by the exact party name, whose value is itself a string holding
            // the bill array.
            String obj = jsonObject.getString("party_bill_details");
            JSONObject object = new JSONObject(obj);
            String itemObj = object.getString(txtPartyName);
            JSONArray jsonArray = new JSONArray(itemObj);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject finalObject = jsonArray.getJSONObject(i);
                String bill = finalObject.getString("BillReference");
                String billDate = finalObject.getString("BillDate");
                // Grouping commas are removed before parsing; for example "1,23,456.50" becomes
                // 123456.5. A missing key or a non-number throws and goes to the catch block.
                String amt = finalObject.getString("BillAmt").replace(",", "");
                double amount = Double.parseDouble(amt);
                String vchid = finalObject.getString("VCHID");
                // The array index i becomes the item's id.
                mSaleDetailItemList.add(new SalesDetailItem(i, bill, billDate, amount, vchid));
            }
            mSaleDetailAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            // Notifying here shows whatever was added before the failure, or an empty list.
            mSaleDetailAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Show Progress_dialog method
     **/
    private void showProgressDialog() {
        // The message is set on every call, but show runs only when the dialog is not already
        // showing, so repeated calls do not stack dialogs.
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Hide Progress_dialog method
     */
    private void hideProgressDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending bill request and closes the dialog before the activity goes away.
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * Callback interface for Item click
     * @param item selected bill
     */
    @Override
    public void onSaleBillSelected(SalesDetailItem item) {
        String vchid = item.getVchid();
        double amt = item.getamount();
        // Formats the bill amount with grouping and two decimals; for example 1234.5 becomes
        // "1,234.50", then the R.string.Rs text and a space are put in front.
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String amace = formatter.format(amt);
        String mAmount = getResources().getString(R.string.Rs) + " " + amace;
        String date = item.getBillDate();
        String bill = item.getBill();
        // Passes the party name, voucher id, formatted amount, date and bill reference to the
        // launch helper.
        com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, DebitBillDetailsActivity.class, txtPartyName,
                vchid, mAmount,date,bill);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

    }

    @Override
    public void onClick(View v) {
        if (debitBillData == null) {
            Toast.makeText(mContext, "Bill details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }

        // Removes - + . / ^ : and , from the party name to form the file name; for example
        // "A.B/C-D" becomes "ABCD" and then "ABCD.pdf".
        String noLtrName = txtPartyName.replaceAll("\\-", "");
        String noPlusName = noLtrName.replaceAll("\\+", "");
        String noDotName = noPlusName.replaceAll("\\.", "");
        String noSlashName = noDotName.replaceAll("\\/", "");
        String noCaretName = noSlashName.replaceAll("\\^", "");
        String noColonName = noCaretName.replaceAll("\\:", "");
        String namee = noColonName.replaceAll("\\,", "");

        String Folder_Name = Api.FILE + "/ExampleCorp/";
        // mkdirs creates any missing parent folders; its result is ignored, so an existing folder
        // is fine.
        new java.io.File(Folder_Name).mkdirs();
        String file_name = namee + ".pdf";
        String pdfFilePath = Folder_Name + file_name;
        // Writes the PDF from the raw reply and the debit details stored in preferences, not from
        // the filtered list shown on screen.
        FileGeneratorBillVouch.pdfFileBillVouch(mContext,pdfFilePath,txtPartyName,mPreferences.getDbtDet(),debitBillData,txtTotAmtBillSale);

    }


}
