/*
 * Shows an Android screen that looks up one stock item's recent transactions from a server. On
 * creation it loads the stock names with an HTTP GET, decodes the Base64 reply into JSON and
 * passes the names to the autocomplete box. Picking a name sends a second GET, as does changing
 * the limit spinner while the box holds text. That reply fills four row lists (customer, supplier,
 * credit note and debit note), each shown in its own RecyclerView under a header that is hidden
 * when the section is empty. One progress dialog covers every request, and onDestroy cancels the
 * stored requests.
 */
package com.solletix.imt174.tallyapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.solletix.imt174.tallyapp.adapter.AutoSuggestAdapter;
import com.solletix.imt174.tallyapp.adapter.StockQueryAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityStockQueryBinding;
import com.solletix.imt174.tallyapp.model.StockQueryItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockQueryActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityStockQueryBinding binding;
    private Context mContext;
    private MyPreferences myPreferences;
    /**
     * Stock names from the last stock list reply; initStockData clears and refills it, then hands
     * it to the autocomplete adapter.
     */
    private List<String> itemList;
    private InputMethodManager imm;
    /**
     * One dialog is reused for both kinds of request; see showProgressDialog for how overlapping
     * requests share it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Holds the latest request of each kind only so onDestroy can cancel it; each new detail
     * request replaces the reference, so only the most recent one is cancelled.
     */
    private StringRequest mStockRequest, mDetailRequest;
    /**
     * Row limit sent as the top query value, set only by the spinner listener; until that listener
     * runs it is null, and string concatenation would then send the text null.
     */
    private String txtSpinnerTop;

    /**
     * Row lists for the customer, supplier, credit note and debit note sections; initStockDetails
     * clears and refills them in place.
     */
    private List<StockQueryItem> stkSalesItem, stkPurItem, stkCrItem, stkDrItem;
    /**
     * Each adapter is built in initObjects from the list at the same position above, and is
     * notified after that list changes.
     */
    private StockQueryAdapter stkSalesAdapter, stkPurAdapter, stkCrAdapter, stkDrAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(StockQueryActivity.this, R.layout.activity_stock_query);
        // A builder with no detections set gives a VM policy that checks nothing, and it replaces
        // whatever VM policy the process had.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Order matters: initObjects creates the adapters and the dialog used by initRecyclerView,
        // the listeners and getStockData, so it must run first.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
        initSpinner();
        // The fetch runs last, so the dialog and the autocomplete box already exist when the reply
        // arrives.
        getStockData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation for this activity through ViewPump's
        // installed interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Hides the soft keyboard for whatever window the given view is attached to; it is static, so
     * it works on the passed activity, not on this one.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the response listeners from touching this activity's views and dialog
        // after it is gone.
        if (mStockRequest != null) {
            mStockRequest.cancel();
        }
        if (mDetailRequest != null) {
            mDetailRequest.cancel();
        }
        // Dismissing here keeps a dialog that is still showing from outliving its window.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // finish is called directly instead of super, so the back animations set next replace the
        // default exit transition.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar up arrow enabled in initToolbar; it is handled exactly
        // like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void initObjects() {
        mContext = this;
        itemList = new ArrayList<>();
        myPreferences = new MyPreferences(mContext);
        mProgressDialog = new ProgressDialog(mContext);

        stkSalesItem = new ArrayList<>();
        stkPurItem = new ArrayList<>();
        stkCrItem = new ArrayList<>();
        stkDrItem = new ArrayList<>();

        stkSalesAdapter = new StockQueryAdapter(mContext, stkSalesItem);
        stkPurAdapter = new StockQueryAdapter(mContext, stkPurItem);
        stkCrAdapter = new StockQueryAdapter(mContext, stkCrItem);
        stkDrAdapter = new StockQueryAdapter(mContext, stkDrItem);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The error layout starts visible and stays so until a detail lookup with text in the box
        // hides it.
        binding.errorLayout.setVisibility(View.VISIBLE);

    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initCallbacks() {
        binding.inputStk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // toggleSoftInput flips the keyboard state, so a keyboard still up from typing is
                // hidden when a suggestion is picked.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                // String.valueOf turns the picked suggestion object into the text sent as the
                // stock name.
                String strItem = String.valueOf(parent.getItemAtPosition(position));
                // Uses whatever limit the spinner last set.
                getStockDetail(strItem, txtSpinnerTop);
            }
        });

    }

    private void initSpinner() {
        // These labels must match the strings compared in the listener below, because the limit is
        // chosen by label text, not by position.
        List<String> spinnerList = new ArrayList<>();
        spinnerList.add("Last 5");
        spinnerList.add("Last 10");
        spinnerList.add("Last 20");
        spinnerList.add("Last 50");
        spinnerList.add("All");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_text_black, spinnerList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        binding.spinnerFilter.setAdapter(dataAdapter);

        binding.spinnerFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The box is read at selection time, so changing the limit queries again for the
                // stock already typed or picked.
                String strSelect = binding.inputStk.getText().toString().trim();
                // Each label maps to a row count; for example, Last 20 gives 20. A label that
                // matches none leaves txtSpinnerTop unchanged.
                if (binding.spinnerFilter.getItemAtPosition(position).equals("Last 5")) {
                    txtSpinnerTop = "5";
                } else if (binding.spinnerFilter.getItemAtPosition(position).equals("Last 10")) {
                    txtSpinnerTop = "10";
                } else if (binding.spinnerFilter.getItemAtPosition(position).equals("Last 20")) {
                    txtSpinnerTop = "20";
                } else if (binding.spinnerFilter.getItemAtPosition(position).equals("Last 50")) {
                    txtSpinnerTop = "50";
                } else if (binding.spinnerFilter.getItemAtPosition(position).equals("All")) {
                    // All is sent as the fixed count 10000.
                    txtSpinnerTop = "10000";
                }
                // With text present, the limit change triggers a fresh detail request; with an
                // empty box, only the error layout is shown and no request is made.
                if (!strSelect.isEmpty()) {
                    binding.errorLayout.setVisibility(View.GONE);
                    getStockDetail(strSelect, txtSpinnerTop);
                } else {
                    binding.errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initRecyclerView() {
        // The same setup repeats for all four lists: a fixed-size hint, a vertical linear layout,
        // the adapter of the same section, and nested scrolling turned off.
        binding.recyclerViewSales.setHasFixedSize(true);
        binding.recyclerViewSales.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerViewSales.setAdapter(stkSalesAdapter);
        binding.recyclerViewSales.setNestedScrollingEnabled(false);

        binding.recyclerViewPur.setHasFixedSize(true);
        binding.recyclerViewPur.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerViewPur.setAdapter(stkPurAdapter);
        binding.recyclerViewPur.setNestedScrollingEnabled(false);

        binding.recyclerViewCrNote.setHasFixedSize(true);
        binding.recyclerViewCrNote.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerViewCrNote.setAdapter(stkCrAdapter);
        binding.recyclerViewCrNote.setNestedScrollingEnabled(false);

        binding.recyclerViewDrNote.setHasFixedSize(true);
        binding.recyclerViewDrNote.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerViewDrNote.setAdapter(stkDrAdapter);
        binding.recyclerViewDrNote.setNestedScrollingEnabled(false);
    }

    private void getStockData() {
        // The dialog is shown before the URL is built and is hidden by whichever listener runs.
        showProgressDialog();

        String slctCom = myPreferences.getSlctCompany();
        // If encoding throws, the company stays empty and the request still goes out; every Java
        // platform supports UTF-8.
        String encodedSlctCom = "";
        try {
            // URL encoding keeps spaces and symbols in the company name from breaking the query
            // string; for example, A & B becomes A+%26+B.
            encodedSlctCom = URLEncoder.encode(slctCom, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String getStockUrl = "/TallyAndroid/Master/StockSummary/getStock?comapany=" + encodedSlctCom + "&dbId=" + myPreferences.getCustId();
        // Plain HTTP to the host and port stored in preferences, followed by the path above.
        final String url = "http://" + myPreferences.getIpAddress() + ":" + myPreferences.getPort() + getStockUrl;

        StringRequest salesPartyReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parsing happens before the dialog is hidden, on the main thread where Volley
                // delivers responses.
                initStockData(response);
                hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // NoConnectionError gets its own longer message; any other failure, timeouts
                // included, is reported as no data.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Data not available", Toast.LENGTH_SHORT).show();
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
        // Sets a 10 second initial timeout, with Volley's default retry count and backoff
        // multiplier.
        salesPartyReq.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Stored so onDestroy can cancel it; both kinds of request use the same queue tag,
        // Sales_party.
        mStockRequest = salesPartyReq;
        AppController.getInstance().addToRequestQueue(salesPartyReq, "Sales_party");
    }

    private void initStockData(String response) {
        // Cleared first so that loading again does not duplicate names.
        itemList.clear();

        try {
            // The reply body is Base64 text; decode throws IllegalArgumentException on bad input,
            // which the catch below handles.
            byte[] data1 = Base64.decode(response, Base64.DEFAULT);
            String resp = null;
            resp = new String(data1);

            Log.d("stock", resp);
            JSONObject jsonObject = new JSONObject(resp);
            // getString returns the party_details value as text, so an empty array is detected by
            // comparing with [] before the text is parsed again as a JSONArray.
            String jsonObjForPartyDetails = jsonObject.getString("party_details");
            if (jsonObjForPartyDetails.equals("[]")) {
                // When the list is empty, the autocomplete keeps whatever adapter it had before.
                Toast.makeText(mContext, "Data not available", Toast.LENGTH_SHORT).show();
            } else {
                JSONArray jsonArray = new JSONArray(jsonObjForPartyDetails);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // Each entry must have stockName; if one lacks it, the JSONException ends the
                    // loop and the adapter is not set.
                    String stkName = jsonObject1.getString("stockName");
                    itemList.add(stkName);
                }

                AutoSuggestAdapter autoSuggestAdapter = new AutoSuggestAdapter(mContext, android.R.layout.simple_list_item_1, itemList);
                binding.inputStk.setAdapter(autoSuggestAdapter);
                // Suggestions appear only once three characters have been typed.
                binding.inputStk.setThreshold(3);
            }
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Data not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * strSlctStk is the stock name as picked or typed, and spnrTop is the row limit from the
     * spinner.
     */
    private void getStockDetail(String strSlctStk, String spnrTop) {
        showProgressDialog();

        String slctCom = myPreferences.getSlctCompany();
        String userEmail = myPreferences.getUserEmail();

        String encodedSlctCom = "", encodedUserEmail = "";
        // Falls back to the raw name if encoding throws.
        String encodedSlctStk = strSlctStk;
        try {
            encodedSlctCom = URLEncoder.encode(slctCom, "UTF-8");
            encodedUserEmail = URLEncoder.encode(userEmail, "UTF-8");
            encodedSlctStk = URLEncoder.encode(strSlctStk, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // For example, stock Rice Bag with limit 10 ends the URL with &stkName=Rice+Bag&top=10.
        String getStkStkAnalysisUrl = "/TallyAndroid/Master/SalesData/stockAnalysis?comapany=" + encodedSlctCom + "&userId=" + encodedUserEmail + "&dbId=" + myPreferences.getCustId() + "&stkName=" + encodedSlctStk + "&top=" + spnrTop;
        final String url = "http://" + myPreferences.getIpAddress() + ":" + myPreferences.getPort() + getStkStkAnalysisUrl;

        StringRequest salesPartyReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                initStockDetails(response);
                hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any failure the error layout is shown, and only a lost connection also gets a
                // toast; rows from an earlier reply stay in the lists.
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                }
                binding.errorLayout.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        salesPartyReq.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Replaces any earlier detail request reference without cancelling that request.
        mDetailRequest = salesPartyReq;
        AppController.getInstance().addToRequestQueue(salesPartyReq, "Sales_party");
    }

    private void initStockDetails(String response) {
        String resp = null;
        try {
            byte[] data1 = Base64.decode(response, Base64.DEFAULT);
            resp = new String(data1);
        } catch (IllegalArgumentException e) {
            // a reply that is not Base64 is shown as the server's "Error" answer is
            e.printStackTrace();
            resp = "Error";
        }

        // All four lists are emptied and their adapters notified before parsing, so old rows
        // disappear even when this reply turns out to be an error.
        stkSalesItem.clear();
        stkPurItem.clear();
        stkCrItem.clear();
        stkDrItem.clear();
        stkSalesAdapter.notifyDataSetChanged();
        stkPurAdapter.notifyDataSetChanged();
        stkCrAdapter.notifyDataSetChanged();
        stkDrAdapter.notifyDataSetChanged();
        // resp is never null here: it holds either the decoded text or Error from the catch.
        if (resp.equalsIgnoreCase("Error")) {
            binding.errorLayout.setVisibility(View.VISIBLE);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(resp);
                String customerResp = jsonObject.getString("Customer");
                String supplierResp = jsonObject.getString("Supplier");
                // Keys are read exactly as the server sends them, including CrediNote; a missing
                // key throws, and the catch shows the error layout.
                String crNoteResp = jsonObject.getString("CrediNote");
                String drNoteRsp = jsonObject.getString("DebitNote");
                // The error layout is shown only when all four sections are empty; the section
                // headers then keep their visibility from the previous reply.
                if (customerResp.equals("[]") && supplierResp.equals("[]") && crNoteResp.equals("[]") && drNoteRsp.equals("[]")) {
                    binding.errorLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.errorLayout.setVisibility(View.GONE);

                    // Customer
                    if (customerResp.equals("[]")) {
                        binding.sales.setVisibility(View.GONE);
                        binding.recyclerViewSales.setVisibility(View.GONE);
                    } else {
                        binding.sales.setVisibility(View.VISIBLE);
                        binding.recyclerViewSales.setVisibility(View.VISIBLE);

                        JSONArray jsonArray = new JSONArray(customerResp);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String partyName = jsonObject1.getString("PartyName");
                            String billNo = jsonObject1.getString("billNo");
                            String vchDate = jsonObject1.getString("vchDate");
                            String qty = jsonObject1.getString("qty");
                            String rate = jsonObject1.getString("rate");
                            String amount = jsonObject1.getString("Amount");

                            // The constructor order is name, date, bill number, quantity, rate,
                            // amount, which differs from the order the keys are read.
                            stkSalesItem.add(new StockQueryItem(partyName, vchDate, billNo, qty, rate, amount));
                        }
                        // The adapter is notified once after the loop rather than once per row.
                        stkSalesAdapter.notifyDataSetChanged();
                    }

                    // Supplier
                    if (supplierResp.equals("[]")) {
                        binding.pur.setVisibility(View.GONE);
                        binding.recyclerViewPur.setVisibility(View.GONE);
                    } else {
                        binding.pur.setVisibility(View.VISIBLE);
                        binding.recyclerViewPur.setVisibility(View.VISIBLE);

                        JSONArray jsonArray = new JSONArray(supplierResp);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String partyName = jsonObject1.getString("PartyName");
                            String billNo = jsonObject1.getString("billNo");
                            String vchDate = jsonObject1.getString("vchDate");
                            String qty = jsonObject1.getString("qty");
                            String rate = jsonObject1.getString("rate");
                            String amount = jsonObject1.getString("Amount");

                            stkPurItem.add(new StockQueryItem(partyName, vchDate, billNo, qty, rate, amount));
                        }
                        stkPurAdapter.notifyDataSetChanged();
                    }

                    // Credit Note
                    if (crNoteResp.equals("[]")) {
                        binding.cr.setVisibility(View.GONE);
                        binding.recyclerViewCrNote.setVisibility(View.GONE);
                    } else {
                        binding.cr.setVisibility(View.VISIBLE);
                        binding.recyclerViewCrNote.setVisibility(View.VISIBLE);

                        JSONArray jsonArray = new JSONArray(crNoteResp);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String partyName = jsonObject1.getString("PartyName");
                            String billNo = jsonObject1.getString("billNo");
                            String vchDate = jsonObject1.getString("vchDate");
                            String qty = jsonObject1.getString("qty");
                            String rate = jsonObject1.getString("rate");
                            String amount = jsonObject1.getString("Amount");

                            stkCrItem.add(new StockQueryItem(partyName, vchDate, billNo, qty, rate, amount));
                        }
                        stkCrAdapter.notifyDataSetChanged();
                    }

                    // Debit Note
                    if (drNoteRsp.equals("[]")) {
                        binding.dr.setVisibility(View.GONE);
                        binding.recyclerViewDrNote.setVisibility(View.GONE);
                    } else {
                        binding.dr.setVisibility(View.VISIBLE);
                        binding.recyclerViewDrNote.setVisibility(View.VISIBLE);

                        JSONArray jsonArray = new JSONArray(drNoteRsp);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String partyName = jsonObject1.getString("PartyName");
                            String billNo = jsonObject1.getString("billNo");
                            String vchDate = jsonObject1.getString("vchDate");
                            String qty = jsonObject1.getString("qty");
                            String rate = jsonObject1.getString("rate");
                            String amount = jsonObject1.getString("Amount");

                            stkDrItem.add(new StockQueryItem(partyName, vchDate, billNo, qty, rate, amount));
                        }
                        stkDrAdapter.notifyDataSetChanged();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                binding.errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The message is reset on every call, but show runs only when the dialog is not showing, so
     * overlapping requests share one dialog and the first reply to finish hides it for both.
     */
    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            // Touches outside the dialog do not dismiss it; the back key still can, since
            // setCancelable is left unchanged.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        // The check makes a call with no dialog showing, as can happen from onDestroy, do nothing.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}
