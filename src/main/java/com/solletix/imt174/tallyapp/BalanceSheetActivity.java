/*
 * Shows a company's balance sheet as two side-by-side lists, each with a footer total, for the
 * company saved in MyPreferences. onCreate builds the lists, adapters and dialog, then starts one
 * Volley GET; the response is Base64-decoded into JSON. handleCashData refills the left and right
 * lists, shows or hides the difference rows and writes both totals with a Dr or Cr suffix. The
 * progress dialog opens before the request, and every success, error and parse-failure path closes
 * it. Tapping a row opens BsGroupActivity for that row's ledger name.
 */
package com.solletix.imt174.tallyapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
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
import com.solletix.imt174.tallyapp.adapter.BalanceSheetAdapter;
import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityBalanceSheetBinding;
import com.solletix.imt174.tallyapp.model.BankCashItem;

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

public class BalanceSheetActivity extends AppCompatActivity implements BalanceSheetAdapter.BalanceSheetListener {
    private Context mContext;
    /**
     * The lists are created once in initObjects and handed to the adapters; handleCashData clears
     * and refills these same objects instead of replacing them.
     */
    private List<BankCashItem> mLeftItemList;
    private List<BankCashItem> mRightItemList;
    private BalanceSheetAdapter mLeftAdapter;
    private BalanceSheetAdapter mRightAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the last queued request so onDestroy can cancel it and its callbacks never reach a
     * destroyed activity.
     */
    private StringRequest mStringRequest;
    private MyPreferences myPreferences;
    private ActivityBalanceSheetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: initObjects reads binding, initRecyclerView needs the adapters from
        // initObjects, and balanceSheetData needs myPreferences and the progress dialog.
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_sheet);
        // The builder has no checks enabled, so this installs an empty VM policy that replaces any
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        initObjects();
        initToolbar();
        initRecyclerView();
        balanceSheetData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition must run right after finish so the back animation replaces the
        // default exit transition.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so it plays the same back animation.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initObjects() {
        mContext = this;
        mLeftItemList = new ArrayList<>();
        mRightItemList = new ArrayList<>();
        // Both adapters take this activity as their BalanceSheetListener, so taps on either list
        // reach onBSClickListener.
        mLeftAdapter = new BalanceSheetAdapter(this, mLeftItemList, this);
        mRightAdapter = new BalanceSheetAdapter(this, mRightItemList, this);
        myPreferences = new MyPreferences(mContext);
        mProgressDialog = new ProgressDialog(mContext);
        binding.txtCmp.setText(myPreferences.getSlctCompany());
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initRecyclerView() {
        // Fixed size tells RecyclerView that content changes won't resize the view itself, so
        // notifyDataSetChanged doesn't trigger a resize.
        binding.recyclerViewLeft.setHasFixedSize(true);
        binding.recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewLeft.setAdapter(mLeftAdapter);
        // Nested scrolling is turned off, so this list doesn't handle nested scroll gestures
        // itself.
        binding.recyclerViewLeft.setNestedScrollingEnabled(false);

        binding.recyclerViewRight.setHasFixedSize(true);
        binding.recyclerViewRight.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewRight.setAdapter(mRightAdapter);
        binding.recyclerViewRight.setNestedScrollingEnabled(false);
    }

    private void balanceSheetData() {
        showProgressDialog();
        String slctCompanyEncoded = "";
        String slctCompany = myPreferences.getSlctCompany();
        // URL-encoding keeps spaces or ampersands in the company name from breaking the query
        // string. UTF-8 is always supported, so in practice the catch is never reached; if it
        // were, an empty company value would be sent.
        try {
            slctCompanyEncoded = URLEncoder.encode(slctCompany, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String baseApi = "/TallyAndroid/Master/balSheet/bSheet?comapany=" + slctCompanyEncoded + "&dbId=" + myPreferences.getCustId();
        String url = "http://" + myPreferences.getIpAddress() + ":" + myPreferences.getPort() + baseApi;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleCashData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, "Unable to load balance sheet", Toast.LENGTH_LONG).show();
                        }
                        Log.d("Error", error.toString());
                    }
                }) {
            // Volley asks for headers when it sends the request, so this adds a Content-Type of
            // application/json to the GET.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // A 10000 ms first timeout, one retry and a 1.0 multiplier: Volley grows the retry's
        // timeout by itself, to 20000 ms, so a silent server is given about 30 s in all.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        mStringRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest, "Balance_Sheet");
    }

    private void handleCashData(String response) {
        mLeftItemList.clear();
        mRightItemList.clear();
        // DecimalFormat groups by the last interval in the pattern only, so 1234567.5 formats as
        // 1,234,567.50.
        DecimalFormat decimalFormat = new DecimalFormat("#,##,##0.00");
        try {
            // The response body is Base64-encoded JSON
            byte[] decodedBytes = Base64.decode(response, Base64.DEFAULT);
            String jsonString = new String(decodedBytes);
            JSONObject jsonObject = new JSONObject(jsonString);
            String leftDiff = jsonObject.getString("leftDiff");
            String rightDiff = jsonObject.getString("rightDiff");
            // Both differences are parsed before any view changes, so a non-numeric value fails
            // before either difference row is touched.
            double leftAmtDiff = Double.parseDouble(leftDiff);
            double rightAmtDiff = Double.parseDouble(rightDiff);

            // This is a text comparison, so only the exact string "0.00" hides the row; "0" or
            // "0.0" would still show it.
            if (leftDiff.equalsIgnoreCase("0.00")) {
                binding.leftLayout.setVisibility(View.GONE);
                binding.viewLeft.setVisibility(View.GONE);
            } else {
                binding.leftLayout.setVisibility(View.VISIBLE);
                binding.viewLeft.setVisibility(View.VISIBLE);
                // The sign decides the suffix and stays in the text: "-50.00" becomes the
                // R.string.Rs text plus " -50.00 Dr", and "50.00" ends in " Cr".
                if (leftDiff.contains("-")) {
                    leftDiff = mContext.getResources().getString(R.string.Rs) + " " + leftDiff + " Dr";
                } else {
                    leftDiff = mContext.getResources().getString(R.string.Rs) + " " + leftDiff + " Cr";
                }
                binding.txtLeftDiff.setText(leftDiff);
            }
            if (rightDiff.equalsIgnoreCase("0.00")) {
                binding.rightLayout.setVisibility(View.GONE);
                binding.viewRight.setVisibility(View.GONE);
            } else {
                binding.rightLayout.setVisibility(View.VISIBLE);
                binding.viewRight.setVisibility(View.VISIBLE);
                if (rightDiff.contains("-")) {
                    rightDiff = mContext.getResources().getString(R.string.Rs) + " " + rightDiff + " Dr";
                } else {
                    rightDiff = mContext.getResources().getString(R.string.Rs) + " " + rightDiff + " Cr";
                }
                binding.txtRightDiff.setText(rightDiff);
            }


            String left = jsonObject.getString("left");
            JSONArray jsonArraySS = new JSONArray(left);
            double totAmtLeft = 0;

            for (int i = 0; i < jsonArraySS.length(); i++) {
                JSONObject jsonObjDub = jsonArraySS.getJSONObject(i);
                String groupName = jsonObjDub.getString("groupName");
                String amount = jsonObjDub.getString("amount");
                String bruopAmount = jsonObjDub.getString("brupAmount");
                String grpTotal = jsonObjDub.getString("grpTotal");
                String ledType = jsonObjDub.getString("ledType");
                String ledName = jsonObjDub.getString("ledName");
                // grpTotal must parse as a double or the whole load fails; the running sum feeds
                // the footer total only and not the rows.
                totAmtLeft = totAmtLeft + Double.parseDouble(grpTotal);
                mLeftItemList.add(new BankCashItem(groupName, amount, bruopAmount, grpTotal, ledType, ledName));
            }
            // The footer adds the difference to the group totals. For example, totals 100.00 and
            // 250.50 with leftDiff -50.00 give 300.5, formatted "300.50" and later suffixed Cr.
            String leftTot = decimalFormat.format(totAmtLeft + leftAmtDiff);
            mLeftAdapter.notifyDataSetChanged();

            String right = jsonObject.getString("right");
            JSONArray jsonArrayPD = new JSONArray(right);
            double totAmtRight = 0;
            for (int i = 0; i < jsonArrayPD.length(); i++) {
                JSONObject jsonObjDub = jsonArrayPD.getJSONObject(i);
                String groupName = jsonObjDub.getString("groupName");
                String amount = jsonObjDub.getString("amount");
                String bruopAmount = jsonObjDub.getString("brupAmount");
                String grpTotal = jsonObjDub.getString("grpTotal");
                String ledType = jsonObjDub.getString("ledType");
                String ledName = jsonObjDub.getString("ledName");
                totAmtRight = totAmtRight + Double.parseDouble(grpTotal);
                mRightItemList.add(new BankCashItem(groupName, amount, bruopAmount, grpTotal, ledType, ledName));
            }
            String rightTot = decimalFormat.format(totAmtRight + rightAmtDiff);

            // As with the differences, a formatted total containing a minus sign gets Dr and all
            // others get Cr. The left total is formatted earlier but suffixed here, next to the
            // right one.
            if (rightTot.contains("-")) {
                rightTot = mContext.getResources().getString(R.string.Rs) + " " + rightTot + " Dr";
            } else {
                rightTot = mContext.getResources().getString(R.string.Rs) + " " + rightTot + " Cr";
            }
            if (leftTot.contains("-")) {
                leftTot = mContext.getResources().getString(R.string.Rs) + " " + leftTot + " Dr";
            } else {
                leftTot = mContext.getResources().getString(R.string.Rs) + " " + leftTot + " Cr";
            }
            binding.txtLeftTot.setText(leftTot);
            binding.txtRightTot.setText(rightTot);
            mRightAdapter.notifyDataSetChanged();
            hideProgressDialog();
        } catch (Exception e) {
            hideProgressDialog();
            // Notifying both adapters here makes the lists show whatever rows they hold after the
            // failure: none, or the rows added before the exception.
            mLeftAdapter.notifyDataSetChanged();
            mRightAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load balance sheet", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // The guard keeps a repeat call from showing the dialog twice. Touches outside don't
        // dismiss it, but the back key still can, because setCancelable is left unchanged.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        // Called from the success, error, parse-failure and destroy paths, so it dismisses only
        // when the dialog is actually showing.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops Volley from delivering the response, so handleCashData never touches
        // views of a destroyed activity; the dialog is closed too, so the window isn't leaked.
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBSClickListener(BankCashItem bankCashItem) {
        String ledName = bankCashItem.getLedName();
        Activity.launchWithCmpDet(mContext, BsGroupActivity.class, ledName);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }


}
