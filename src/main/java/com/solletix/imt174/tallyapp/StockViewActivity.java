/*
 * Lets the user pick a stock group and godown pair, then lists the stock held there. On start it
 * asks the server, at the IP address and port stored in MyPreferences, for every pair, decodes the
 * Base64 JSON reply and offers the pairs in a choice dialog. A choice stores slctGroup and
 * slctGudown and sends a second request for that pair's items. Those items refill mStockItemList,
 * which StockAdapter shows and the search box filters. A tapped item opens StockDetailsActivity
 * with the company, the pair and the item name. Both requests are kept in fields so onDestroy can
 * cancel them.
 */
package com.solletix.imt174.tallyapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.StockAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityStockViewBinding;
import com.solletix.imt174.tallyapp.model.StockItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the adapter's StockListener, so row taps come back through onStockSelected.
 */
public class StockViewActivity extends AppCompatActivity implements StockAdapter.StockListener {

    private ActivityStockViewBinding binding;

    private Context mContext;
    private StockAdapter mStockAdapter;
    private List<StockItem> mStockItemList;
    private ProgressDialog mProgressDialog;
    /**
     * The group/godown request and the stock request last handed to Volley, kept so onDestroy can
     * cancel them; each stays null until its fetch starts.
     */
    private StringRequest mGroupRequest, mStockRequest;
    private MyPreferences mPreferences;

    /**
     * Group and godown chosen in the dialog, null until then; getStockData and onStockSelected
     * read them, so neither should run before a choice.
     */
    private String slctGroup, slctGudown;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump's inflation interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_view);

        // Installs a VM policy built with no detections enabled, replacing any policy set earlier
        // in the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // initObjects must run first, because the toolbar, the list and the fetch all use the
        // adapter, dialog and preferences it creates; the group reply arrives later on the main
        // thread.
        initObjects();
        initToolbar();
        initRecyclerView();
        getGroupGudownData();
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
                mStockAdapter.getFilter().filter(query);

                // Returning false leaves the SearchView's default submit action in place after the
                // filter runs.
                hideSoftKeyboard(StockViewActivity.this, searchView);

                return false;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mStockAdapter.getFilter().filter(query);
                return false;
            }
        });
        return true;
    }

    /**
     * Hides the keyboard through the window token of the given view; flag 0 asks for no special
     * hide behaviour.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getApplicationWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // A cancelled Volley request skips its listeners, so no callback touches the dialog or
        // adapter of a destroyed activity; the dialog is dismissed so its window does not leak.
        if (mGroupRequest != null) {
            mGroupRequest.cancel();
        }
        if (mStockRequest != null) {
            mStockRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        finish();
        // Must follow finish so the back animations replace the default exit transition.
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
    public void onStockSelected(StockItem item) {

        // The company comes from preferences, the group and godown from the dialog choice, and the
        // item is identified by its name.
        com.solletix.imt174.tallyapp.app.Activity.launchWithStock(mContext, StockDetailsActivity.class,
                mPreferences.getSlctCompany(), slctGroup, slctGudown, item.getTxtName());

        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * mStockItemList is handed to the adapter here and afterwards only cleared and refilled, never
     * reassigned, so notifyDataSetChanged shows the new rows.
     */
    private void initObjects() {

        mContext = this;
        mProgressDialog = new ProgressDialog(mContext);

        mStockItemList = new ArrayList<>();
        mStockAdapter = new StockAdapter(this, mStockItemList, this);

        mPreferences = new MyPreferences(mContext);
    }

    private void initToolbar() {

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.dash_stk);
        }
    }

    private void initRecyclerView() {

        // Fixed size tells the RecyclerView that changes to its data never change its own size.
        binding.recyclerViewStock.setHasFixedSize(true);
        binding.recyclerViewStock.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewStock.setAdapter(mStockAdapter);
        binding.recyclerViewStock.setNestedScrollingEnabled(false);
    }

    /*
     * GET /TallyAndroid/Master/StockSummary/groupAndGudown?comapany=<company>&dbId=<custId>
     * Answer: Base64 of {"party_details":[{"groupName":"<stock group>","gudownName":"<godown>"}, ...]}
     * (one row per group and godown that hold stock; "[]" when there is none).
     */
    private void getGroupGudownData() {

        showProgressDialog();

        // Stays empty only if encoding throws, which UTF-8, a required charset, does not.
        // URLEncoder turns spaces into '+' and '&' into %26, so a company named 'A & B' is sent as
        // 'A+%26+B'.
        String url_company_encode = "";

        try {
            url_company_encode = URLEncoder.encode(mPreferences.getSlctCompany(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The customer id is appended exactly as preferences return it; 'comapany' is the
        // parameter name the server receives.
        final String requestBody = "/TallyAndroid/Master/StockSummary/groupAndGudown" + "?" + "comapany=" + url_company_encode + "&" + "dbId=" + mPreferences.getCustId();
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + requestBody;

        StringRequest request = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The dialog is hidden before parsing because a successful parse opens the choice
                // dialog; trim strips surrounding whitespace before Base64 decoding.
                hideProgressDialog();
                initGroupGudownData(response.trim());
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                hideProgressDialog();

                // NoConnectionError means no network; every other failure, including a timeout
                // after the retries, gets the generic message.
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

        // First timeout of 10 s, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mGroupRequest = request;
        AppController.getInstance().addToRequestQueue(request, "Group_Gudown");
    }

    /**
     * Builds three lists that share one index: the group, the godown and the label 'group /
     * godown', for example 'Raw / Main'. Both keys are read before any add, so a row missing a key
     * throws before touching the lists and all three keep the same length; rows parsed before a
     * failure are kept.
     */
    private void initGroupGudownData(String response) {

        final List<String> groups = new ArrayList<>();
        final List<String> gudowns = new ArrayList<>();
        final List<String> labels = new ArrayList<>();

        try {
            // The decoded bytes become text in the platform default charset, which is UTF-8 on
            // Android.
            String text = new String(Base64.decode(response, Base64.DEFAULT));

            // getString returns the value as text whether party_details holds a JSON array or a
            // string containing one, and that text is then parsed as an array.
            JSONArray lo_all = new JSONArray(new JSONObject(text).getString("party_details"));

            for (int i = 0; i < lo_all.length(); i++) {

                JSONObject lo = lo_all.getJSONObject(i);
                String group = lo.getString("groupName");
                String gudown = lo.getString("gudownName");

                groups.add(group);
                gudowns.add(gudown);
                labels.add(group + " / " + gudown);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A '[]' reply, or a decode or parse failure before the first row, ends here with no
        // dialog and no stock request.
        if (labels.isEmpty()) {
            Toast.makeText(mContext, "Data not available", Toast.LENGTH_SHORT).show();
            return;
        }

        new AlertDialog.Builder(mContext)
                .setTitle("Group / Godown")
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // which is the position of the tapped label, and the same position in
                        // groups and gudowns gives its pair.
                        slctGroup = groups.get(which);
                        slctGudown = gudowns.get(which);
                        getSupportActionBar().setSubtitle(labels.get(which));
                        getStockData();
                    }
                })
                .show();
    }

    /*
     * GET /TallyAndroid/Master/StockSummary/stockDetails?comapany=<company>&group=<groupName>&gudown=<gudownName>&dbId=<custId>
     * Answer: Base64 of {"party_details":[{"stockName":"<item>","closingValue":"<number>","clsQty":"<qty>",
     * "rate":"<number>","uom":"<unit>"}, ...]} ("[]" when the group holds nothing in that godown).
     */
    private void getStockData() {

        showProgressDialog();

        String url_company_encode = "";
        String url_group_encode = "";
        String url_gudown_encode = "";

        try {
            url_company_encode = URLEncoder.encode(mPreferences.getSlctCompany(), "UTF-8");
            // slctGroup and slctGudown must be non-null here because URLEncoder.encode throws on
            // null; the dialog sets both before it calls this method.
            url_group_encode = URLEncoder.encode(slctGroup, "UTF-8");
            url_gudown_encode = URLEncoder.encode(slctGudown, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final String requestBody = "/TallyAndroid/Master/StockSummary/stockDetails" + "?" + "comapany=" + url_company_encode + "&" + "group=" + url_group_encode + "&" + "gudown=" + url_gudown_encode + "&" + "dbId=" + mPreferences.getCustId();
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + requestBody;

        StringRequest request = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The list is refilled before the progress dialog is dismissed.
                initStockData(response.trim());
                hideProgressDialog();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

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

        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mStockRequest = request;
        AppController.getInstance().addToRequestQueue(request, "Stock_Summary");
    }

    private void initStockData(String response) {

        // Cleared first so that a failed or empty reply leaves an empty list, which the final
        // notifyDataSetChanged shows.
        mStockItemList.clear();

        try {
            String text = new String(Base64.decode(response, Base64.DEFAULT));

            JSONArray lo_all = new JSONArray(new JSONObject(text).getString("party_details"));

            // An empty array only shows a message; the loop then adds nothing.
            if (lo_all.length() == 0) {
                Toast.makeText(mContext, "Data not available", Toast.LENGTH_SHORT).show();
            }

            for (int i = 0; i < lo_all.length(); i++) {

                JSONObject lo = lo_all.getJSONObject(i);

                // Each item gets its row index as id and all five fields as strings, unparsed.
                mStockItemList.add(new StockItem(i, lo.getString("stockName"), lo.getString("closingValue"),
                        lo.getString("clsQty"), lo.getString("rate"), lo.getString("uom")));
            }
        } catch (Exception e) {
            // Rows added before the failing row stay in the list.
            e.printStackTrace();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
        mStockAdapter.notifyDataSetChanged();
    }

    private void showProgressDialog() {

        mProgressDialog.setMessage("Loading...");
        // The guard stops the dialog from being shown twice when a fetch starts while it is
        // already up; the message is reset in either case.
        if (!mProgressDialog.isShowing()) {

            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {

        // Does nothing when the dialog is hidden, so both response paths and onDestroy can call
        // it.
        if (mProgressDialog.isShowing()) {

            mProgressDialog.dismiss();
        }
    }
}
