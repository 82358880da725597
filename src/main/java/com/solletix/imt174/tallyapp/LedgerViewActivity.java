/*
 * Loads a list of ledgers with their opening, closing, debit and credit balances for the company
 * in MyPreferences and shows it in a searchable list, with an optional share button that renders
 * the raw response as a PDF. Each onResume hides any open dialog and calls getSalesIncoiceData.
 * Its success listener stores the raw reply in ledgerData and passes it to invoiceData, which
 * decodes it into LedgerViewItem rows in the list the adapter was built on. The progress dialog
 * shown before each request is closed by the error listener or by the branch of invoiceData that
 * runs.
 */
package com.solletix.imt174.tallyapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.LedgerViewAdapter;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.FileGeneratorLedger;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityLedgerViewBinding;
import com.solletix.imt174.tallyapp.model.LedgerViewItem;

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

public class LedgerViewActivity extends AppCompatActivity implements View.OnClickListener {

    private LedgerViewAdapter mLedgerAdapter;
    /**
     * Shared with the adapter; invoiceData clears and refills it in place before notifying.
     */
    private List<LedgerViewItem> mLedgerItemList;
    private MyPreferences mPreferences;

    private ActivityLedgerViewBinding binding;
    private Context mContext;

    /**
     * Raw Base64 reply of the last successful request; null until one arrives, which blocks
     * sharing.
     */
    private String ledgerData;
    private ProgressDialog mProgressDialog;
    /**
     * Kept so onDestroy can cancel a pending request before the screen goes away.
     */
    private StringRequest mLedgerRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this screen out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ledger_view);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        initObjects();
        initToolbar();
        initRecyclerView();
        // No data is requested here; onResume, which runs after onCreate, starts the first load.
        initCallbacks();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // Filtering runs over the adapter's rows; submit also closes the keyboard and consumes the
        // event.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mLedgerAdapter.getFilter().filter(query);
                hideSoftKeyboard(LedgerViewActivity.this, searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mLedgerAdapter.getFilter().filter(newText);
                return false;
            }
        });

        return true;
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from another screen, drops any open dialog and fetches
        // the list again, replacing what is shown.
        hideProgressDialog();
        getSalesIncoiceData();
    }

    @Override
    protected void onDestroy() {
        if (mLedgerRequest != null) {
            mLedgerRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initObjects() {
        mContext = LedgerViewActivity.this;
        mLedgerItemList = new ArrayList<>();
        mLedgerAdapter = new LedgerViewAdapter(this, mLedgerItemList);
        mProgressDialog = new ProgressDialog(mContext);
        mPreferences = new MyPreferences(mContext);
        // The share icon is shown or hidden once, from a stored flag, so a later change to that
        // flag takes effect only when the screen is created again.
        if (mPreferences.getShare()) {
            binding.imgShare.setVisibility(View.VISIBLE);
        } else {
            binding.imgShare.setVisibility(View.GONE);
        }

    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initCallbacks() {
        // The activity itself is the click listener and only the share icon is registered, so
        // every onClick is a share request.
        binding.imgShare.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.recyclerViewLedger.setHasFixedSize(true);
        binding.recyclerViewLedger.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewLedger.setAdapter(mLedgerAdapter);
    }

    private void getSalesIncoiceData() {
        showProgressDialog();

        String companyEnc = "";
        String company = mPreferences.getSlctCompany();

        try {
            // Spaces become + and reserved characters are escaped; if encoding fails, companyEnc
            // stays empty.
            companyEnc = URLEncoder.encode(company, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Only the company and customer id vary; both date parameters are sent empty.
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + "/TallyAndroid/Master/LedgerTrail/TrailBalance?comapany=" + companyEnc + "&fromDt=&toDt=&dbId=" + mPreferences.getCustId();


        StringRequest sr = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog stays up here; invoiceData closes it once parsing ends.
                        ledgerData = response;
                        invoiceData(response);
                    }
                },
                new Response.ErrorListener() {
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        // 10000 ms per attempt, with Volley's default retry count and backoff multiplier.
        sr.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mLedgerRequest = sr;
        AppController.getInstance().

                addToRequestQueue(sr, "Ledger");
    }

    /**
     * Decodes the Base64 reply, reads "ledTrail" as JSON text and, unless it is exactly "[]",
     * turns each element into a LedgerViewItem whose id is its array index.
     */
    private void invoiceData(String data) {
        // Cleared first, so a failure part way leaves only the rows parsed before it.
        mLedgerItemList.clear();
        try {
            byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
            String jsonStr = new String(dataDec);
            JSONObject jsonObject = new JSONObject(jsonStr);
            String ledTrail = jsonObject.getString("ledTrail");
            if (!ledTrail.equals("[]")) {
                binding.errorLayout.setVisibility(View.GONE);
                JSONArray innerArray = new JSONArray(ledTrail);
                try {
                    for (int i = 0; i < innerArray.length(); i++) {
                        JSONObject ledObject = innerArray.getJSONObject(i);
                        String ledName = ledObject.getString("ledName");
                        // Commas are stripped before parsing, so "12,500.00" becomes 12500.0; this
                        // stripped text is also what the zero test below compares.
                        String clsBalRep = ledObject.getString("clsBalce").replace(",", "");
                        double clsBal = Double.parseDouble(clsBalRep);
                        String opReplace = ledObject.getString("opeBalance").replace(",", "");
                        double opBal = Double.parseDouble(opReplace);
                        String blCreditRep = ledObject.getString("balCredit").replace(",", "");
                        double blCredit = Double.parseDouble(blCreditRep);
                        String blDebt = ledObject.getString("balDebit").replace(",", "");
                        double blDebit = Double.parseDouble(blDebt);
                        String group = ledObject.getString("group");

                        // Ledgers with a zero closing balance are left out
                        if (!clsBalRep.equals("0.00")) {
                            // The test compares text, so only a closing balance written exactly as
                            // 0.00 after comma removal is skipped; "0" or "-0.00" would still be
                            // listed.
                            LedgerViewItem ledgerItem = new LedgerViewItem(i, ledName, group, clsBal, opBal, blDebit, blCredit);
                            mLedgerItemList.add(ledgerItem);
                        }

                    }
                } catch (NumberFormatException e) {
                    // A bad amount stops the loop and keeps the rows already added; the dialog is
                    // then closed and the list still refreshed below.
                    e.printStackTrace();
                    Toast.makeText(mContext, "Invalid amount", Toast.LENGTH_SHORT).show();
                }
                // Reached after the loop finishes or after a bad amount stops it.
                hideProgressDialog();
                mLedgerAdapter.notifyDataSetChanged();
            } else {
                // An empty array shows the empty view and closes the dialog.
                binding.errorLayout.setVisibility(View.VISIBLE);
                hideProgressDialog();
            }

        } catch (JSONException | IllegalArgumentException e) {
            // Bad Base64, which throws IllegalArgumentException, malformed JSON or a missing key
            // end here; the error view is left as the last load set it.
            mLedgerAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Data not found", Toast.LENGTH_SHORT).show();
            hideProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        shareClick();
    }

    private void shareClick() {
        if (ledgerData == null) {
            Toast.makeText(mContext, "Party details not loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        // Runs one second later on the main thread, after the dialog is up; the PDF is written to
        // the fixed path Api.FILE_LEDGER_PDF and built from the raw reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FileGeneratorLedger.pdfFileLdg(mContext, Api.FILE_LEDGER_PDF, ledgerData);
            }
        }, 1000);

    }

    /**
     * show is skipped when the dialog is already visible, so repeated calls leave a single dialog.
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

}
