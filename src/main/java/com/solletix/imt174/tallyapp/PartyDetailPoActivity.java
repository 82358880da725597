/*
 * Shows the order lines for one party, fetched from the purchase party-wise breakup endpoint, as a
 * searchable list. The party name arrives in the "amount" intent extra and is read in initToolbar.
 * initToolbar must therefore run before getSaleOrderData, which puts the name into the URL. The
 * reply is Base64 text around JSON whose party_bill_details maps party names to arrays of lines.
 * The parser takes the entry keyed exactly by partyName and turns each element into an
 * OrderDetItem in the list shared with the adapter. Search text filters that adapter, and the
 * pending request is cancelled when the activity is destroyed.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.solletix.imt174.tallyapp.adapter.OrderDetailsAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityPartyDetailPoBinding;
import com.solletix.imt174.tallyapp.model.OrderDetItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PartyDetailPoActivity extends AppCompatActivity{

    private ActivityPartyDetailPoBinding binding;
    private ProgressDialog mProgressDialog;
    /**
     * Kept only so onDestroy can cancel the request still in flight.
     */
    private StringRequest mStringRequest;
    private Context mContext;
    private MyPreferences mPreferences;
    /**
     * Created once in initObjects and refilled in place, so the adapter built on it always sees
     * current rows.
     */
    private List<OrderDetItem> mOrderDetItemList;
    private OrderDetailsAdapter mOrderDetAdapter;
    /**
     * Holds the raw extra: trimmed only for the title, used untrimmed as the URL parameter and as
     * the JSON lookup key.
     */
    private String partyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this screen out of screenshots, recordings and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_party_detail_po);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Replaces the process-wide VM policy with one that detects nothing.
        StrictMode.setVmPolicy(builder.build());

        initObjects();
        initToolbar();
        initRecyclerView();
        getSaleOrderData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Lets ViewPump intercept view inflation; it must wrap the context before the layout is
        // inflated in onCreate.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lets the expanded search field fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Called when the search query is submitted
            @Override
            public boolean onQueryTextSubmit(String query) {
                mOrderDetAdapter.getFilter().filter(query);
                hideSoftKeyboard(PartyDetailPoActivity.this, searchView);
                // Returning true marks the submit as handled, so SearchView runs no default search
                // action after filtering.
                return true;
            }
            // Filters the adapter while the user is typing the search
            @Override
            public boolean onQueryTextChange(String newText) {
                mOrderDetAdapter.getFilter().filter(newText);
                // Returning false leaves SearchView free to show suggestions while the list
                // filters on every keystroke.
                return false;
            }
        });

        return true;
    }

    /**
     * Hides the soft keyboard for the window holding view, whether it was opened implicitly or
     * explicitly.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager =(InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The transition is set right after finish so the closing animation uses the back pair
        // instead of the default.
        PartyDetailPoActivity.this.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow turned on in initToolbar acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initObjects() {
        mContext=this;
        mProgressDialog= new ProgressDialog(mContext);
        mOrderDetItemList= new ArrayList<>();
        // This adapter takes no row listener, so rows here open nothing.
        mOrderDetAdapter= new OrderDetailsAdapter(this,mOrderDetItemList);
        mPreferences= new MyPreferences(mContext);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The party name is read from the "amount" extra here, which is why this method must run
        // before the request is built.
        partyName=getIntent().getStringExtra("amount");
        getSupportActionBar().setTitle(partyName.trim());
    }

    private void initRecyclerView() {
        binding.recyclerViewSoDet.setHasFixedSize(true);
        binding.recyclerViewSoDet.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        binding.recyclerViewSoDet.setAdapter(mOrderDetAdapter);
        binding.recyclerViewSoDet.setNestedScrollingEnabled(false);
    }

    private void getSaleOrderData() {

        // The dialog stays up until a callback or onDestroy dismisses it.
        showProgressDialog();
        String slctCompany = mPreferences.getSlctCompany();
        String getCompValue = "";
        String getPartyValue="";

        try {
            // Company and party names go into the query string, so both are encoded: "A & B
            // Traders" becomes "A+%26+B+Traders".
            String SlctCompanyHeader = URLEncoder.encode(slctCompany, "UTF-8");
            getCompValue = SlctCompanyHeader;

            String PartyHeader = URLEncoder.encode(partyName, "UTF-8");
            getPartyValue = PartyHeader;

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final String fdate="";
        final String tdate="";

        String endpoint = "/TallyAndroid/Master/Orders/PurchasePatywiseBreakup";
        // Query sends the encoded company and party, the two date bounds, and the stored customer
        // id as dbId.
        String fullURL = "?comapany="+getCompValue+"&prtyName="+ getPartyValue+"&fromDt="+fdate+"&toDt="+tdate+"&dbId="+mPreferences.getCustId();
        String fullUrl = "http://"+mPreferences.getIpAddress()+":"+mPreferences.getPort()+ endpoint + fullURL;
        StringRequest saleOrderReq = new StringRequest(Request.Method.GET, fullUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {

                        // Parses before dismissing the dialog, so the spinner covers the whole
                        // load.
                        initOrderData(response.trim());
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // A missing connection gets its own message; every other failure shares the
                // order-details one.
                if(error instanceof NoConnectionError)
                {
                    Toast.makeText(mContext,"No Internet Connection",Toast.LENGTH_LONG).show();
                }
                else
                {
                    Toast.makeText(mContext,"Unable to load order details",Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Adds a JSON Content-Type as the only extra header.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // A 10-second initial timeout, with Volley's default retry count and backoff multiplier.
        saleOrderReq.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mStringRequest = saleOrderReq;
        // Tagged "Pur_Order" when queued; Volley calls back on the main thread.
        AppController.getInstance().addToRequestQueue(saleOrderReq, "Pur_Order");
    }

    private void initOrderData(String response) {

        // Cleared first so a failed parse shows no stale lines from an earlier load.
        mOrderDetItemList.clear();

        try {
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String decodeData = new String(data);
            JSONObject newObj = new JSONObject(decodeData);
            // getString returns a nested object or array as its JSON text, so each level is parsed
            // again whether the server nests it or sends it as a string.
            String party_bill_det = newObj.getString("party_bill_details");
            JSONObject bill_deatailObj = new JSONObject(party_bill_det);
            // Lookup uses the untrimmed partyName. For {"party_bill_details": {"X": [ ... ]}} the
            // name must be exactly "X"; any other key throws and lands in the catch.
            String party_name = bill_deatailObj.getString(partyName);
            JSONArray items_det = new JSONArray(party_name);
            for(int i=0; i<items_det.length(); i++)
            {
                // Every field is required: getString throws on a missing key and stops the loop,
                // and a number comes back as its text form.
                JSONObject object = items_det.getJSONObject(i);
                String stockItem = object.getString("stockName");
                String orderNo = object.getString("OrderNo");
                String dueDate = object.getString("dueDate");
                String ledger = object.getString("ledger");
                String batch = object.getString("batch");
                String gudown = object.getString("gudown");
                String orderQty = object.getString("orderQty");
                String clsOrPen = object.getString("clsOrPen");
                String rate = object.getString("rate");
                String value = object.getString("value");

                // The loop index becomes the line's id, in server order.
                mOrderDetItemList.add(new OrderDetItem(i,stockItem,orderNo,ledger,dueDate,
                        batch,gudown,orderQty,clsOrPen,rate,value));

            }

            mOrderDetAdapter.notifyDataSetChanged();

        }catch (Exception e)
        {
            e.printStackTrace();
            // Notifying here too keeps the adapter in step with the cleared or partly filled list.
            mOrderDetAdapter.notifyDataSetChanged();
            Toast.makeText(mContext,"Unable to load order details",Toast.LENGTH_LONG).show();
        }
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // Shows only when not already visible; outside touches cannot dismiss it.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        // Checks isShowing so the callbacks and onDestroy can all call it without dismissing
        // twice.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps Volley from delivering a late result to a destroyed activity; the
        // dialog closes before super.onDestroy.
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }
}
