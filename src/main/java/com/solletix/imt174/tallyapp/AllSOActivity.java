/*
 * Shows the sales orders from the SalesBillDateWise endpoint as a searchable list. onCreate builds
 * the adapter, toolbar, tab listeners and RecyclerView, then sends one Volley GET to the host and
 * port stored in MyPreferences. The response is Base64 text; initOrderData decodes it to JSON and
 * refills mOrderItemList, which the adapter and the search filter both use, with one OrderItem per
 * row. Tapping a row passes its name to AllDetailsSoActivity, and the party and item tabs replace
 * this screen with their own. mStringRequest and mProgressDialog tie the request to the activity's
 * lifetime, so onDestroy can cancel the call and close the dialog.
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.adapter.OrderAllAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityAllSoBinding;
import com.solletix.imt174.tallyapp.model.OrderItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllSOActivity extends AppCompatActivity implements View.OnClickListener, OrderAllAdapter.OrderAdapterListener{

    private ActivityAllSoBinding binding;

    /**
     * Set to this activity in initObjects, so toasts and the launch helper get an activity
     * context. It is unusable before initObjects runs.
     */
    private Context mContext;
    private OrderAllAdapter mOrderAdapter;
    /**
     * initOrderData clears and refills this same list object, which was handed to the adapter,
     * then notifies the adapter.
     */
    private List<OrderItem> mOrderItemList;
    private ProgressDialog mProgressDialog;
    /**
     * Null until getSaleOrderData queues a request. After that it holds the request so onDestroy
     * can cancel it.
     */
    private StringRequest mStringRequest;
    private MyPreferences mPreferences;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context sends this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and out of the recent-apps thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_so);

        // An empty VmPolicy enables no checks. This replaces any VM policy set earlier in the
        // process with one that detects nothing.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // initObjects must run first: the toolbar reads mPreferences, the RecyclerView needs
        // mOrderAdapter, and the request uses mProgressDialog and mContext.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
        getSaleOrderData();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The cast assumes the action_search item's action view is an androidx SearchView.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Lifting the width cap lets the expanded search field fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mOrderAdapter.getFilter().filter(query);

                hideSoftKeyboard(AllSOActivity.this, searchView);

                // Returning false leaves the SearchView to run its default submit handling after
                // the list is filtered and the keyboard is hidden.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mOrderAdapter.getFilter().filter(query);
                // The filter runs again on every edit, including deleting back to an empty box.
                return false;
            }
        });
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Uses no instance state. The given view's window token picks which window's keyboard to
     * close, and flag 0 asks for no special hide conditions.
     */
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
        // overridePendingTransition has to follow finish directly so the back animation pair
        // replaces the default close animation.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in initToolbar arrives as android.R.id.home and is handled exactly
        // like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tabParty:
                com.solletix.imt174.tallyapp.app.Activity.launch(mContext, PartySOActivity.class);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                // Finishing after the launch makes the tabs replace one another instead of piling
                // up on the back stack.
                finish();
                break;

            case R.id.tabItem:
                com.solletix.imt174.tallyapp.app.Activity.launch(mContext, ItemSoActivity.class);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                finish();
                break;
        }
    }

    @Override
    public void onOrdereSelected(OrderItem item) {

        String name = item.getTxtName();

        com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext, AllDetailsSoActivity.class, name);

        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

    }

    private void initObjects() {

        mContext = this;
        mProgressDialog = new ProgressDialog(mContext);

        mOrderItemList = new ArrayList<>();
        // this is passed twice: once as the context, and once as the OrderAdapterListener that
        // receives onOrdereSelected.
        mOrderAdapter = new OrderAllAdapter(this, mOrderItemList, this);

        mPreferences = new MyPreferences(mContext);

    }

    private void initToolbar() {

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mPreferences.getSaleOdr());
        }

    }

    private void initCallbacks() {
        binding.tabParty.setOnClickListener(this);
        binding.tabItem.setOnClickListener(this);
    }

    private void initRecyclerView() {

        // Fixed size tells the RecyclerView that content changes never resize the view itself, so
        // notifyDataSetChanged does not force a layout of its parent.
        binding.recyclerViewSo.setHasFixedSize(true);
        binding.recyclerViewSo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewSo.setAdapter(mOrderAdapter);
        binding.recyclerViewSo.setNestedScrollingEnabled(false);

    }

    private void getSaleOrderData() {

        // The dialog opens before the request. It is closed after a success, a parse failure or an
        // error, and onDestroy closes it if the activity goes away first.
        showProgressDialog();

        String company = mPreferences.getSlctCompany();

        String url_company_encode = "";

        try {
            // Form encoding turns a company such as "A & B" into "A+%26+B". UTF-8 is always
            // available, so the catch only satisfies the checked exception.
            url_company_encode = URLEncoder.encode(company, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Both dates are sent empty, which gives fromDt=&toDt= in the query string.
        String fromDt  = "";
        String toDt = "";
        String custId = mPreferences.getCustId();

        // Example: company "A & B" and customer id 7 give
        // ...SalesBillDateWise?comapany=A+%26+B&fromDt=&toDt=&dbId=7. custId is appended without
        // encoding.
        final String requestBody = "/TallyAndroid/Master/Orders/SalesBillDateWise" + "?" + "comapany=" + url_company_encode + "&" + "fromDt=" + fromDt + "&" + "toDt=" + toDt + "&" + "dbId=" + custId;
        String ip_address = mPreferences.getIpAddress();
        String port = mPreferences.getPort();
        String url = "http://" + ip_address + ":" + port + requestBody;

        StringRequest request = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                String vResponseEncodeTrim = response.trim();
                // Parsing runs before the dialog closes, so the spinner stays up until the list
                // has been rebuilt.
                initOrderData(vResponseEncodeTrim);
                hideProgressDialog();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                hideProgressDialog();

                // Only NoConnectionError gets the connection message. Timeouts, server errors and
                // every other VolleyError share the generic one.
                if (error instanceof NoConnectionError) {

                    Toast.makeText(mContext,"No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load orders", Toast.LENGTH_LONG).show();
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

        // The first attempt times out after 10000 ms. With Volley's default of one retry and a
        // backoff multiplier of 1, the retry allows 20000 ms, so a silent server is reported after
        // about 30 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Kept so onDestroy can cancel it. Volley does not deliver callbacks for a cancelled
        // request, so these listeners do not run after the activity is gone.
        mStringRequest = request;
        AppController.getInstance().addToRequestQueue(request, "Sale_Order");

    }

    private void initOrderData(String response) {

        // Clearing first stops a refetch from appending to an older result.
        mOrderItemList.clear();

        try {
            // Input that is not valid Base64 throws IllegalArgumentException, which lands in the
            // catch below.
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String json = new String(data);

            JSONObject jsonObject = new JSONObject(json);
            // party_details is read as a string and parsed again as an array. This works whether
            // the server sends an embedded array or a string that contains one.
            String partyDetails = jsonObject.getString("party_details");
            JSONArray rows = new JSONArray(partyDetails);


            for (int i=0; i<rows.length(); i++){

                JSONObject row = rows.getJSONObject(i);
                final String txtName = row.getString("orderNo");

                // Every minus sign is removed before parsing, so "-1250.75" becomes 1250.75. A
                // non-numeric amount throws NumberFormatException and abandons the whole list.
                final String updateAmt = row.getString("Amount").replace("-","");
                final double txtTotAmt =  Double.parseDouble(updateAmt);

                final String txtDate = row.getString("orderDate");
                final String mString = "Dt: ";
                // The date text is kept exactly as sent and only gets the "Dt: " prefix.
                final String txtOrdDate = mString + txtDate;

                // The index is the row's position in the server array, starting at 0.
                final int index = i;

                // The fourth text field stays empty on this screen.
                final OrderItem orderItem = new OrderItem(index, txtName, txtOrdDate, "", txtTotAmt);
                mOrderItemList.add(orderItem);
            }
            // A single notify after the loop redraws the list once, not once per row.
            mOrderAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            // Rows added before the failing one are removed again, so a half-parsed list is never
            // shown.
            mOrderItemList.clear();
            mOrderAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load orders", Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {

        mProgressDialog.setMessage("Loading...");
        // The isShowing guard stops a second call from showing the dialog twice. The message is
        // still updated either way.
        if (!mProgressDialog.isShowing()) {

            mProgressDialog.show();
            // Touching outside does not dismiss the dialog. The back key can still cancel it,
            // because ProgressDialog is cancelable by default.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {

        // The guard lets both callbacks and onDestroy call this whether or not the dialog is up.
        if (mProgressDialog.isShowing()) {

            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        // Dismissing here keeps the dialog's window from outliving the activity.
        hideProgressDialog();
        super.onDestroy();
    }
}
