/*
 * Lists parties with payable amounts and lets the user search, sort, share and open the bills for
 * each party. onCreate sets up the list, toolbar and buttons, then sends one GET request built
 * from stored server settings; the Base64 response is decoded into PayableItem rows in a list the
 * adapter holds. The raw response is also kept so the share button can pass it to a PDF generator
 * along with the total amount that the starting intent supplied. mPayLoading marks a fetch in
 * flight so onResume does not close the progress dialog during a load. A reusable popup dialog
 * sorts the list in place by amount or name.
 */
package com.solletix.imt174.tallyapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.PayableAdapter;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.FileGeneratorPartyOut;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityPayableBinding;
import com.solletix.imt174.tallyapp.model.PayableItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayableActivity extends AppCompatActivity implements PayableAdapter.PayableAdapterListener, View.OnClickListener{

    private ActivityPayableBinding binding;

    private Context mContext;
    private PayableAdapter mPayableAdapter;
    private List<PayableItem> mPayableItemList;

    /**
     * One Dialog instance is reused as the sort popup; sortData sets its content again each time
     * it opens.
     */
    private Dialog myDialog;

    private MyPreferences mPreferences;

    private ProgressDialog mProgressDialog;

    /**
     * payablePartyData stays null until the first response arrives and then holds the response
     * text exactly as received, still Base64-encoded; txtTotAmtPay is the "amount" intent extra
     * shown as the total.
     */
    private String payablePartyData, txtTotAmtPay;

    /**
     * True from the moment getPayData starts until its response or error callback runs.
     */
    private boolean mPayLoading;
    private StringRequest mPayRequest;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payable);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
        getPayData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A dialog left showing, such as the one shareFile opens and never dismisses, is closed
        // when the activity resumes while no fetch is pending.
        if (!mPayLoading) {
            hideProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops Volley from delivering the reply, so neither callback runs on a
        // destroyed activity.
        if (mPayRequest != null) {
            mPayRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mPayableAdapter.getFilter().filter(query);

                hideSoftKeyboard(PayableActivity.this, searchView);

                // Returning true marks the submit as handled, so SearchView does not perform its
                // default submit action.
                return true;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mPayableAdapter.getFilter().filter(query);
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

    private void initObjects() {

        mContext = this;
        mProgressDialog = new ProgressDialog(mContext);
        mPayableItemList = new ArrayList<>();
        mPayableAdapter = new PayableAdapter(this, mPayableItemList, this);

        myDialog = new Dialog(mContext);
        mPreferences = new MyPreferences(mContext);

        // The share icon is shown only when the stored share preference is true; otherwise it
        // takes no layout space.
        if (mPreferences.getShare()) {
            binding.imgShare.setVisibility(View.VISIBLE);
        }else {
            binding.imgShare.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mPreferences.getPAY());
        }

        // The total is not calculated from the rows; it is whatever the launching screen put in
        // the "amount" extra.
        txtTotAmtPay = getIntent().getStringExtra("amount");

        binding.txtTotalAmtPay.setText(txtTotAmtPay);

    }

    private void initCallbacks() {

        binding.imgShare.setOnClickListener(this);
        binding.imgSort.setOnClickListener(this);
    }

    private void initRecyclerView() {

        binding.recyclerViewPayable.setHasFixedSize(true);
        binding.recyclerViewPayable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewPayable.setAdapter(mPayableAdapter);
        binding.recyclerViewPayable.setNestedScrollingEnabled(false);

    }

    /**
     * Builds the PayParty query the same way as other list screens: the company is URL-encoded ("A
     * & B" becomes "A+%26+B"), the date parameters are sent empty and dbId is the stored customer
     * id. The flag is set before the dialog appears so an onResume during the load leaves the
     * dialog up.
     */
    private void getPayData() {

        mPayLoading = true;
        showProgressDialog();

        String company = mPreferences.getSlctCompany();

        String url_company_encode = "";

        try {
            url_company_encode = URLEncoder.encode(company, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String fromDt = "";
        String toDt = "";
        String custId = mPreferences.getCustId();

        final String requestBody = "/TallyAndroid/Master/Payable/PayParty" + "?" + "comapany=" + url_company_encode + "&" + "fromDt=" + fromDt + "&" + "toDt=" + toDt + "&" + "dbId=" + custId;
        String ip_address = mPreferences.getIpAddress();
        String port = mPreferences.getPort();
        String url = "http://" + ip_address + ":" + port + requestBody;

        StringRequest request = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The raw response is saved after parsing even when initPayData failed, so sharing
                // becomes possible as soon as any reply arrives.
                initPayData(response);
                payablePartyData = response;
                mPayLoading = false;
                hideProgressDialog();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The flag is cleared on errors as well, so onResume can close the dialog later.
                mPayLoading = false;
                hideProgressDialog();

                if (error instanceof NoConnectionError) {

                    Toast.makeText(mContext,"No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type","application/json");
                return headers;
            }
        };
        // Allows a 10 second initial timeout, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mPayRequest = request;
        AppController.getInstance().addToRequestQueue(request, "Pay_party");
    }

    /**
     * The decoded JSON object's "party_details" value is a string containing a JSON array, which
     * is parsed a second time. Amount keeps its sign here, so "-500.00" becomes -500.0, and
     * NoOfBills stays a string. On failure the list is not cleared again, so rows parsed before
     * the bad entry remain and are redrawn.
     */
    private void initPayData(String response) {

        mPayableItemList.clear();

        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String json = new String(data);

            JSONObject jsonObject = new JSONObject(json);
            String partyDetails = jsonObject.getString("party_details");
            JSONArray rows = new JSONArray(partyDetails);

            for (int i=0; i<rows.length(); i++){

                JSONObject row = rows.getJSONObject(i);

                final String name = row.getString("PartyName");

                // Double.parseDouble throws on a missing or non-numeric Amount, which sends the
                // whole load to the catch block.
                final String totalAmt = row.getString("Amount");
                final double txtTotalAmt = Double.parseDouble(totalAmt);

                final String mNoOfBills = row.getString("NoOfBills");

                final int index = i;

                final PayableItem payableItem = new PayableItem(index, name, mNoOfBills, txtTotalAmt);
                mPayableItemList.add(payableItem);
            }
            mPayableAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            mPayableAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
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

    @Override
    public void onPayableSelected(PayableItem item) {

        String name = item.getTxtName();

        double amt = item.getTotalAmount();
        NumberFormat formatter = new DecimalFormat("#,##,##0.00");
        String toAmt = formatter.format(amt);
        String txtTotalAmt = (getResources().getString(R.string.Rs) +" "+ toAmt);

        com.solletix.imt174.tallyapp.app.Activity.launchWithBillDet(mContext, PayableBillDetailsActivity.class, name, txtTotalAmt);

        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onClick(View view) {

        // Both buttons are handled here because initCallbacks registers this activity as their
        // single click listener.
        switch (view.getId()) {

            case R.id.imgShare:

                shareFile();

                break;

            case R.id.imgSort:

                sortData();
                break;

        }
    }

    /**
     * Sharing is refused until a response has arrived. The progress dialog is shown here but not
     * dismissed; onResume closes it once no fetch is pending.
     */
    private void shareFile() {

        if (payablePartyData == null) {
            Toast.makeText(mContext, "Party details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();

        // The no-argument Handler posts to this thread's looper, and the 1000 ms delay gives the
        // newly shown dialog time to draw before the generator runs on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                FileGeneratorPartyOut.pdfFile(mContext, Api.FILE_PAYABLE_PDF, payablePartyData, mPreferences.getPAY(), txtTotAmtPay);
            }
        }, 1000);
    }

    /**
     * Sorting reorders mPayableItemList itself, the list the adapter was built with, and then
     * notifies the adapter. Each option sorts, refreshes the list and closes the popup. The popup
     * is anchored to the top-end corner of the screen.
     */
    private void sortData() {

        myDialog.setContentView(R.layout.custom_sort_popup);
        Window window = myDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP | Gravity.END;
        window.setAttributes(wlp);
        TextView ascView = myDialog.findViewById(R.id.asc);
        TextView desView = myDialog.findViewById(R.id.des);

        TextView nameAscView = myDialog.findViewById(R.id.name_asc);
        TextView nameDesView = myDialog.findViewById(R.id.name_des);

        ascView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Collections.sort(mPayableItemList, new Comparator<PayableItem>() {
                    @Override
                    public int compare(PayableItem payableItem, PayableItem t1) {
                        // Ascending by amount; Collections.sort is stable, so parties with equal
                        // amounts keep their current relative order.
                        return Double.compare(payableItem.getTotalAmount(), t1.getTotalAmount());
                    }
                });


                mPayableAdapter.notifyDataSetChanged();
                myDialog.dismiss();
            }
        });
        desView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Collections.sort(mPayableItemList, new Comparator<PayableItem>() {
                    @Override
                    public int compare(PayableItem payableItem, PayableItem t1) {
                        // The arguments are swapped to give descending order by amount.
                        return Double.compare(t1.getTotalAmount(), payableItem.getTotalAmount());
                    }
                });
                mPayableAdapter.notifyDataSetChanged();
                myDialog.dismiss();
            }
        });
        nameAscView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Collections.sort(mPayableItemList, new Comparator<PayableItem>() {
                    @Override
                    public int compare(PayableItem payableItem, PayableItem t1) {
                        // String.compareTo is case-sensitive and compares by character code, so
                        // "Zeta" sorts before "alpha".
                        return payableItem.getTxtName().compareTo(t1.getTxtName());
                    }
                });


                mPayableAdapter.notifyDataSetChanged();
                myDialog.dismiss();
            }
        });

        nameDesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Collections.sort(mPayableItemList, new Comparator<PayableItem>() {
                    @Override
                    public int compare(PayableItem payableItem, PayableItem t1) {
                        // Reversed name order, with the same case-sensitive comparison as
                        // ascending.
                        return t1.getTxtName().compareTo(payableItem.getTxtName());
                    }
                });


                mPayableAdapter.notifyDataSetChanged();
                myDialog.dismiss();
            }
        });
        // The default window background is replaced with a transparent one, so only the popup
        // layout's own drawing is visible.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }
}
