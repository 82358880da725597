/*
 * Lists the ledger parties of the selected company and, for each party, either opens a breakup
 * screen or pops up a balance summary. onCreate queues the list request, and initSalesData decodes
 * the Base64 JSON reply into mSalesItemList, which LedgerAccAdapter displays and filters from the
 * toolbar SearchView. The adapter calls back into this activity through two listener interfaces.
 * onSalesSelected stores the party name in MyPreferences and launches LedgerBreakupActivity, while
 * onReportClick queues a second request whose balances are formatted and shown in the reused
 * myDialog. Both requests are kept in fields so onDestroy can cancel them, and a single
 * ProgressDialog covers whichever request is running.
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
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.solletix.imt174.tallyapp.adapter.LedgerAccAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityLedgerAccountBinding;
import com.solletix.imt174.tallyapp.model.SalesItem;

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

public class LedgerAccountActivity extends AppCompatActivity implements LedgerAccAdapter.SalesAdapterListener, LedgerAccAdapter.ReportClickListener {
    private ActivityLedgerAccountBinding binding;
    /**
     * Backing list handed to mSalesAdapter and refilled in place on each list reply, so the
     * adapter only needs to be notified.
     */
    private List<SalesItem> mSalesItemList;
    private Context mContext;
    private LedgerAccAdapter mSalesAdapter;
    private MyPreferences mPreferences;
    private ProgressDialog mProgressDialog;
    /**
     * mSalesRequest holds the party list call. mDetailRequest is overwritten on every report
     * click, so onDestroy cancels only the most recent balance call.
     */
    private StringRequest mSalesRequest, mDetailRequest;

    /**
     * A single dialog instance reused for every balance summary; report replaces its content view
     * each time.
     */
    private Dialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(LedgerAccountActivity.this, R.layout.activity_ledger_account);

        // Replace the VM policy with an empty one
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // StrictMode's VM policy applies to the whole process, so VM checks stay off for every
        // later activity too.
        StrictMode.setVmPolicy(builder.build());

        // initObjects must run first: the toolbar, RecyclerView and getSalesData all use the
        // adapter, preferences or progress dialog that it creates.
        initObjects();
        initToolbar();
        initRecyclerView();
        getSalesData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Lets the search field stretch across the whole toolbar instead of stopping at its
        // default maximum width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Returning true marks the submit as handled, so SearchView skips its default search
            // action; the keyboard is hidden because typing is finished.
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mSalesAdapter.getFilter().filter(query);
                hideSoftKeyboard(LedgerAccountActivity.this, searchView);
                return true;
            }

            // Filters on every keystroke; returning false lets SearchView also run its default
            // handling.
            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view as the query text changes
                mSalesAdapter.getFilter().filter(query);
                return false;
            }
        });
        return true;
    }

    /**
     * Needs only an activity and a view attached to its window, because the keyboard is hidden by
     * that view's window token.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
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

    /**
     * Passes the chosen party to the next screen only through MyPreferences; the launch call
     * carries nothing but the target class.
     */
    @Override
    public void onSalesSelected(SalesItem salesItem) {
        String partyName = salesItem.getTxtName();
        mPreferences.setLedParty(partyName);
        com.solletix.imt174.tallyapp.app.Activity.launch(mContext, LedgerBreakupActivity.class);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    private void initObjects() {
        mContext = LedgerAccountActivity.this;
        myDialog = new Dialog(mContext);
        mProgressDialog = new ProgressDialog(mContext);
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new LedgerAccAdapter(mContext, mSalesItemList, this, this);
        mPreferences = new MyPreferences(mContext);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(LedgerAccountActivity.this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(mSalesAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Queues the party list request with empty fromDt and toDt. Success handling, including hiding
     * the dialog, happens in initSalesData; failure shows the error layout and adds a toast only
     * when there is no connection.
     */
    private void getSalesData() {
        showProgressDialog();
        String slctCompany = mPreferences.getSlctCompany();
        String selectedCompanyEncode = "";
        // If encoding fails, the company is sent as an empty string.
        try {
            selectedCompanyEncode = URLEncoder.encode(slctCompany, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String salesTot = "/TallyAndroid/Master/LedgersDataData/LedgersDataBase?comapany=" + selectedCompanyEncode + "&fromDt=&toDt=&dbId=" + mPreferences.getCustId();
        String urlSales = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + salesTot;


        StringRequest stringRequestSales = new StringRequest(Request.Method.GET, urlSales, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                initSalesData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                binding.errorLayout.setVisibility(View.VISIBLE);
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Uses a 10 000 ms initial timeout with Volley's default retry count and backoff
        // multiplier.
        stringRequestSales.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mSalesRequest = stringRequestSales;
        // Sales_party is only a tag passed to AppController along with the request.
        AppController.getInstance().addToRequestQueue(stringRequestSales, "Sales_party");
    }

    /**
     * The reply is Base64 text that decodes to JSON whose party_details value is a string holding
     * an array of objects with PartyName. The list is cleared before parsing so a reload does not
     * append to old rows.
     */
    private void initSalesData(String response) {
        try {
            byte[] asBytes = Base64.decode(response, Base64.DEFAULT);
            String json = new String(asBytes);

            mSalesItemList.clear();
            JSONObject object = new JSONObject(json);
            String partyDetails = object.getString("party_details");
            // The check compares text, so only an exact "[]" shows the error layout; an empty
            // array written as "[ ]" takes the parsing path and yields zero rows.
            if (!partyDetails.equals("[]")) {
                binding.errorLayout.setVisibility(View.GONE);
                JSONArray arrayParties = new JSONArray(partyDetails);
                for (int i = 0; i < arrayParties.length(); i++) {
                    JSONObject jsonObject = arrayParties.getJSONObject(i);
                    String txtPartyName = jsonObject.getString("PartyName");
                    // The loop index becomes the item's first constructor argument.
                    mSalesItemList.add(new SalesItem(i, txtPartyName));
                }
                mSalesAdapter.notifyDataSetChanged();
            } else {
                binding.errorLayout.setVisibility(View.VISIBLE);
            }

            hideProgressDialog();

        } catch (Exception e) {
            binding.errorLayout.setVisibility(View.VISIBLE);
            mSalesAdapter.notifyDataSetChanged();
            hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Adapter callback for a row's report action; it fetches that party's balances here instead of
     * opening another screen.
     */
    @Override
    public void onReportClick(SalesItem salesItem) {
        String partyName = salesItem.getTxtName();
        getSalesDetailData(partyName);
    }

    /**
     * Queues the balance request for one party. On success, generateSalesBillDetail builds the
     * popup and then the progress dialog is hidden; on failure, a toast names the cause.
     */
    private void getSalesDetailData(String partyName) {
        showProgressDialog();
        String slctCompany = mPreferences.getSlctCompany();
        String selectedCompanyEncode = "";
        String partyNameEncode = "";
        try {
            selectedCompanyEncode = URLEncoder.encode(slctCompany, "UTF-8");
            partyNameEncode = URLEncoder.encode(partyName, "UTF-8");
        } catch (UnsupportedEncodingException | NullPointerException e) {
            e.printStackTrace();
        }
        final String salesTot = "/TallyAndroid/Master/LedgersDataData/LedgerBreakUps?comapany=" + selectedCompanyEncode + "&prtyName=" + partyNameEncode + "&fromDt=&toDt=&dbId=" + mPreferences.getCustId();
        String urlSales = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + salesTot;


        StringRequest stringRequestSales = new StringRequest(Request.Method.GET, urlSales, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                generateSalesBillDetail(response, partyName);
                hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        stringRequestSales.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mDetailRequest = stringRequestSales;
        AppController.getInstance().addToRequestQueue(stringRequestSales, "Sales_tot");
    }

    /**
     * The reply is Base64 JSON whose opengBlc value is a string holding an array. Each element's
     * clsBalce, opeBalance, balCredit and balDebit strings are parsed after their commas are
     * stripped, then passed to report. Every report call reloads the same myDialog, so with
     * several elements the last element's values are the ones left on screen.
     */
    private void generateSalesBillDetail(String response, String partyName) {
        try {
            byte[] asBytes = Base64.decode(response, Base64.DEFAULT);
            String json = new String(asBytes);

            JSONObject object = new JSONObject(json);
            JSONArray arrayBalances = new JSONArray(object.getString("opengBlc"));
            // This inner catch handles only bad amounts: it stops at the failing element with an
            // "Invalid amount" toast, and popups already shown for earlier elements stay. Decode
            // and JSON errors go to the outer catch.
            try {
                for (int i = 0; i < arrayBalances.length(); i++) {
                    JSONObject jsonObject = arrayBalances.getJSONObject(i);

                    String txtTotAmnt = jsonObject.getString("clsBalce");
                    double txtCloseAmt = Double.parseDouble(txtTotAmnt.replace(",", ""));
                    String txtOpeAmco = jsonObject.getString("opeBalance");
                    double txtOpeAmt = Double.parseDouble(txtOpeAmco.replace(",", ""));
                    String credtAmcnt = jsonObject.getString("balCredit");
                    double txtCredtAmt = Double.parseDouble(credtAmcnt.replace(",", ""));
                    String debitAmcnt = jsonObject.getString("balDebit");
                    double txtDebitAmt = Double.parseDouble(debitAmcnt.replace(",", ""));

                    // Always prints two decimal places with grouping commas, so 1500 becomes
                    // 1,500.00 and -250.5 becomes -250.50.
                    DecimalFormat formatter = new DecimalFormat("#,##,##0.00");

                    String formatOpnAmt = formatter.format(txtOpeAmt);
                    // Each line is the fixed label, the R.string.Rs text, a space, and then the
                    // formatted amount.
                    String txtOpeAmtStr = "Opn Bal    : " + mContext.getResources().getString(R.string.Rs) + " " + formatOpnAmt;
                    String formatDbAmt = formatter.format(txtDebitAmt);
                    String txtDebitAmtStr = "Debit     : " + mContext.getResources().getString(R.string.Rs) + " " + formatDbAmt;
                    String formatCAmt = formatter.format(txtCredtAmt);
                    String txtCredtAmtStr = "Credit     : " + mContext.getResources().getString(R.string.Rs) + " " + formatCAmt;
                    String formatTAmt = formatter.format(txtCloseAmt);
                    String txtCloseAmtStr = "Cls Bal   : " + mContext.getResources().getString(R.string.Rs) + " " + formatTAmt;

                    report(partyName, txtOpeAmtStr, txtDebitAmtStr, txtCredtAmtStr, txtCloseAmtStr);
                }
            } catch (java.lang.NumberFormatException e) {
                e.printStackTrace();
                Toast.makeText(mContext, "Invalid amount", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads custom_ledge_rep into myDialog again on each call, so the text views and the close
     * listener are looked up and attached afresh every time.
     */
    private void report(String partyName, String opnAmt, String dbtAmt, String crtAmt, String clsAmt) {
        myDialog.setContentView(R.layout.custom_ledge_rep);
        TextView txtparty = myDialog.findViewById(R.id.party_name);
        TextView txtOpnAmt = myDialog.findViewById(R.id.opnAmt);
        TextView txtDbAmt = myDialog.findViewById(R.id.dbtAmt);
        TextView txtcrtAmt = myDialog.findViewById(R.id.crtAmt);
        TextView txtClsAmt = myDialog.findViewById(R.id.clsAmt);

        txtparty.setText(partyName);
        txtOpnAmt.setText(opnAmt);
        txtDbAmt.setText(dbtAmt);
        txtcrtAmt.setText(crtAmt);
        txtClsAmt.setText(clsAmt);

        ImageView imgClose = myDialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        // A transparent window background hides the default dialog frame behind the layout.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    /**
     * Shared by both requests: a second call while the dialog is visible only updates the message,
     * and whichever reply arrives first hides it, even if the other request is still running.
     */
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
     * Cancels both kept requests so their callbacks do not reach a destroyed activity, then
     * dismisses the progress dialog so its window does not leak.
     */
    @Override
    protected void onDestroy() {
        if (mSalesRequest != null) {
            mSalesRequest.cancel();
        }
        if (mDetailRequest != null) {
            mDetailRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }
}
