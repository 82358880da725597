/*
 * Lets the user pick a company and stores its name, code and address in MyPreferences before
 * opening MainDashboardActivity. onCreate sends two independent GETs built from the saved user
 * email, customer id, host and port. One reply fills mCompanyItemList for the list, and the other
 * fills map with company addresses keyed by name. The replies can arrive in either order, so a
 * selection made before the address reply is parsed stores an empty address. Both requests share
 * one progress dialog, and onDestroy cancels both.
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
import com.solletix.imt174.tallyapp.adapter.CompanyListAdapter;
import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityCompanyListBinding;
import com.solletix.imt174.tallyapp.model.CompanyItem;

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

public class CompanyListActivity extends AppCompatActivity implements CompanyListAdapter.CompanyAdapterListener {

    private ActivityCompanyListBinding binding;
    private Context mContext;
    private MyPreferences mPreferences;
    private ProgressDialog mProgressDialog;
    /**
     * The two pending requests, one for companies and one for addresses, kept so onDestroy can
     * cancel them.
     */
    private StringRequest mCompanyRequest, mAddressRequest;
    /**
     * The same list is given to mCompanyAdapter, and initRecData clears and refills it in place.
     */
    private List<CompanyItem> mCompanyItemList;
    private CompanyListAdapter mCompanyAdapter;
    /**
     * Raw map from company name to address text. It is null until the first address reply is
     * parsed, and each parse replaces it with a new map. When names repeat, the last address read
     * wins.
     */
    private HashMap map;

    /**
     * initObjects runs first because every later step uses the dialog, adapter or preferences it
     * creates. The two loads start back to back and share one dialog: the second show call does
     * nothing while the dialog is visible, and whichever callback runs first hides it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_list);
        initObjects();
        initToolbar();
        initRecyclerView();

        getCompData();
        getCompAddressData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The up arrow goes through onBackPressed, so it can also reopen the dashboard.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The position indexes mCompanyItemList directly. The selection is saved before the dashboard
     * opens, and finish removes this screen from the back stack.
     */
    @Override
    public void onCompanySelected(int position) {
        String compName = mCompanyItemList.get(position).getTxtName();
        String compCode = mCompanyItemList.get(position).getCompCode();
        String address = "";
        // With no map yet, the address stays "". If the map exists but lacks the name, get returns
        // null, and null is what gets stored.
        if (map != null) {
            address = (String) map.get(compName);
        }

        mPreferences.setSlctCompany(compName);
        mPreferences.setSlctCompanyCode(compCode);
        mPreferences.setSlctCompanyAddr(address);
        Activity.launch(mContext, MainDashboardActivity.class);
        finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * If a company is already stored, back reopens the dashboard with the reverse animation;
     * otherwise the screen just closes. finish runs in both cases.
     */
    @Override
    public void onBackPressed() {
        if (mPreferences.getSlctCompany() != null) {
            Activity.launch(mContext, MainDashboardActivity.class);
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        }
        finish();
    }

    private void initObjects() {
        mContext = this;
        mProgressDialog = new ProgressDialog(mContext);
        mCompanyItemList = new ArrayList<>();
        mCompanyAdapter = new CompanyListAdapter(this, mCompanyItemList, this);
        mPreferences = new MyPreferences(mContext);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initRecyclerView() {
        binding.recyclerViewCompany.setHasFixedSize(true);
        binding.recyclerViewCompany.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewCompany.setAdapter(mCompanyAdapter);
        binding.recyclerViewCompany.setNestedScrollingEnabled(false);
    }

    /**
     * Requests the companies for the saved user email. On success, initRecData runs before the
     * dialog is hidden.
     */
    private void getCompData() {
        showProgressDialog();
        String userNameEnc = "";
        // The email is form-encoded, so "@" becomes "%40". getUserEmail must not return null,
        // since only UnsupportedEncodingException is caught.
        try {
            userNameEnc = URLEncoder.encode(mPreferences.getUserEmail(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = "/TallyAndroid/Master/SalesData/CompanyDeatails?userId=" + userNameEnc + "&dbId=" + mPreferences.getCustId();
        String changedUrl = "http://" + mPreferences.getIpAddress() +  ':' + mPreferences.getPort() + url;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, changedUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                initRecData(response);
                hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // No-connection failures and all other Volley errors get different toasts. Neither
                // path changes the list or errorLayout.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            // Attaches a JSON Content-Type header to the GET.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // Each attempt waits up to 10000 ms, with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mCompanyRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Company_list");
    }

    /**
     * A body that is not valid Base64 shows errorLayout and returns, leaving the list as it was.
     * Otherwise the decoded text must be a JSON object whose "Companies" value is an array of
     * objects, each with "name" and "code".
     */
    private void initRecData(String result) {

        byte[] data;
        try {
            data = Base64.decode(result, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            binding.errorLayout.setVisibility(View.VISIBLE);
            e.printStackTrace();
            return;
        }
        String json = new String(data);
        // The check trims and ignores case, so " {} " also means no companies. The user is told,
        // and the screen is left through onBackPressed.
        if (json.trim().equalsIgnoreCase("{}")) {
            Toast.makeText(mContext, "Companies not available", Toast.LENGTH_SHORT).show();
            onBackPressed();
            finish();
        } else {
            try {
                binding.errorLayout.setVisibility(View.GONE);
                // The list is cleared only on this path, so the early exits above leave earlier
                // rows in place.
                mCompanyItemList.clear();
                JSONObject jsonObject = new JSONObject(json);
                String company = jsonObject.getString("Companies");
                JSONArray companyArray = new JSONArray(company);
                for (int i = 0; i < companyArray.length(); i++) {
                    JSONObject companyObj = companyArray.getJSONObject(i);
                    String name = companyObj.getString("name");
                    String code =companyObj.getString("code");
                    // The loop index is the item's first argument, so the first company gets 0 and
                    // the second gets 1.
                    mCompanyItemList.add(new CompanyItem(i, name, code));
                }
                mCompanyAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                binding.errorLayout.setVisibility(View.VISIBLE);
                mCompanyAdapter.notifyDataSetChanged();
                e.printStackTrace();
            }
        }
    }
    /**
     * Same request shape as getCompData, but for the address endpoint. Both requests are queued
     * under the one name "Company_list".
     */
    private void getCompAddressData() {
        showProgressDialog();
        String userNameEnc = "";
        try {
            userNameEnc = URLEncoder.encode(mPreferences.getUserEmail(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = "/TallyAndroid/Master/SalesData/CompanyAddressDeatails?userId=" + userNameEnc + "&dbId=" + mPreferences.getCustId();
        String changedUrl = "http://" + mPreferences.getIpAddress() +  ':' + mPreferences.getPort() + url;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, changedUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                initCompAddData(response);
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mAddressRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Company_list");
    }

    /**
     * Builds map from the address reply. Base64 errors and the "{}" case are handled as in
     * initRecData, and each array object must have "name" and "adds".
     */
    private void initCompAddData(String result) {

        byte[] data;
        try {
            data = Base64.decode(result, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            binding.errorLayout.setVisibility(View.VISIBLE);
            e.printStackTrace();
            return;
        }
        String json = new String(data);
        // An empty address reply also shows the toast and leaves the screen, even if the company
        // list has already loaded.
        if (json.trim().equalsIgnoreCase("{}")) {
            Toast.makeText(mContext, "Companies not available", Toast.LENGTH_SHORT).show();
            onBackPressed();
            finish();
        } else {
            try {
                binding.errorLayout.setVisibility(View.GONE);
                // A new map is made before parsing. After a JSONException it holds only the
                // entries read before the failure, and onCompanySelected stores null for the names
                // that are missing.
                map = new HashMap();
                JSONObject jsonObject = new JSONObject(json);
                String company = jsonObject.getString("Companies");
                JSONArray companyArray = new JSONArray(company);
                for (int i = 0; i < companyArray.length(); i++) {
                    JSONObject companyObj = companyArray.getJSONObject(i);
                    String name = companyObj.getString("name");
                    String addres = companyObj.getString("adds");
                    map.put(name, addres);
                }
            } catch (JSONException e) {
                binding.errorLayout.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog is shown only when hidden, so the second load reuses the one opened by the first.
     * Outside touches do not dismiss it.
     */
    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    /**
     * Cancels both requests so neither callback runs after destruction, then dismisses the shared
     * dialog so its window is not leaked.
     */
    @Override
    protected void onDestroy() {
        if (mCompanyRequest != null) {
            mCompanyRequest.cancel();
        }
        if (mAddressRequest != null) {
            mAddressRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

}
