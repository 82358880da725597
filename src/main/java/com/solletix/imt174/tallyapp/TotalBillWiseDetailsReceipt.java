/*
 * Shows the bills for one date range, fetched from a server, as a searchable list, and lets the
 * user open a bill, switch to the party-wise screen or pick a new range. onCreate first runs
 * initObjects, which builds the adapter over a shared list and starts the fetch with the dates
 * stored in preferences. The response arrives later through Volley on the main thread, so the
 * recycler view already has its adapter by then. getSalesDetailData builds a GET URL from
 * preferences, and generateSalesBillDetail Base64-decodes the reply, parses it as JSON and refills
 * that same list in place. The date popup saves the chosen range back to preferences and fetches
 * again.
 */
package com.solletix.imt174.tallyapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.google.android.material.textfield.TextInputEditText;
import com.solletix.imt174.tallyapp.adapter.SalesDetailAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityTotalBillWiseDetailsReceiptBinding;
import com.solletix.imt174.tallyapp.model.SalesDetailItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TotalBillWiseDetailsReceipt extends AppCompatActivity implements SalesDetailAdapter.SaleDetailAdapterListener, View.OnClickListener {
    private ActivityTotalBillWiseDetailsReceiptBinding binding;
    private Context mContext;
    private MyPreferences mPreferences;
    private List<SalesDetailItem> mSaleDetailItemList;
    private SalesDetailAdapter mSaleDetailAdapter;
    private ProgressDialog mProgressDialog;
    private StringRequest mStringRequest;
    /**
     * Total amount received in the "amount" extra; it is shown on screen and handed back when
     * switching to the party-wise screen.
     */
    private String txtTotAmtBillSale;
    private Dialog myDialog;
    /**
     * Hold the last dates built by the pickers; the submit button reads the text fields, not
     * these.
     */
    private String dateFrom, dateTo;
    /**
     * Scratch values shared by both pickers and overwritten on every pick.
     */
    private String with0digits, with0digitsday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and hides this window's content in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_total_bill_wise_details_receipt);
        // Installs a VM policy built with nothing enabled, which replaces any VM policy set
        // earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Order matters: initObjects creates mPreferences and the adapter, which initToolbar and
        // initRecyclerView then use.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that views inflated by this activity pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_main must contain action_search with a SearchView as its action view, or the cast
        // and calls below fail.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Lets the expanded search field take the full toolbar width instead of a capped width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mSaleDetailAdapter.getFilter().filter(query);
                // Only a submit hides the keyboard; typing keeps it open while the list filters
                // live.
                hideSoftKeyboard(TotalBillWiseDetailsReceipt.this, searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mSaleDetailAdapter.getFilter().filter(query);
                return false;
            }
        });
        return true;
    }

    /**
     * Uses the given view's window token; flag 0 requests an unconditional hide.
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
        // Runs after finish so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id is the up arrow enabled in initToolbar, and it behaves like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initObjects() {
        mContext = this;
        myDialog = new Dialog(mContext);
        mProgressDialog = new ProgressDialog(mContext);
        mSaleDetailItemList = new ArrayList<>();
        // The adapter holds this same list instance, so generateSalesBillDetail must mutate it
        // rather than assign a new list.
        mSaleDetailAdapter = new SalesDetailAdapter(this, mSaleDetailItemList, this);
        mPreferences = new MyPreferences(mContext);

        // The fetch starts here, before the toolbar and recycler view are set up; any exception
        // from reading the stored dates skips both the fetch and the label.
        try {
            String dt1 = mPreferences.getFromDate();
            String dt2 = mPreferences.getToDate();
            getSalesDetailData(dt1, dt2);
            String dtMonth = dt1 + " to " + dt2;
            binding.includeReceiptBill.txtDateFrmTo.setText(dtMonth);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.includeReceiptBill.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is a text stored in preferences followed by " Bill Details".
            getSupportActionBar().setTitle(mPreferences.getRecDet() + " Bill Details");
        }
        // If the caller passed no "amount" extra, this is null.
        txtTotAmtBillSale = getIntent().getStringExtra("amount");
        binding.includeReceiptBill.txtTotalAmtBill.setText(txtTotAmtBillSale);
    }

    private void initCallbacks() {
        binding.includeReceiptBill.imgDate.setOnClickListener(this);
        binding.includeReceiptBill.tabPartyWise.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // All rows share one layout manager, and nested scrolling is off so the list scrolls with
        // its parent.
        binding.includeReceiptBill.recyclerViewBill.setHasFixedSize(true);
        binding.includeReceiptBill.recyclerViewBill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includeReceiptBill.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        binding.includeReceiptBill.recyclerViewBill.setNestedScrollingEnabled(false);
    }

    /**
     * Shows the progress dialog, then queues one GET request; the list is only changed when the
     * response arrives.
     */
    private void getSalesDetailData(String dt1, String dt2) {
        showProgressDialog();
        // The company name is URL-encoded because it can contain spaces or symbols; if encoding
        // fails, an empty company is sent.
        String urlEncode2 = mPreferences.getSlctCompany();
        try {
            urlEncode2 = URLEncoder.encode(urlEncode2, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            urlEncode2 = "";
        }
        // The dates and customer id are appended as they are, without encoding.
        String path = "/TallyAndroid/Master/ReceiptData/SalesTotalBillDataBase?comapany=" + urlEncode2 + "&fromDt=" + dt1 + "&toDt="
                + dt2 + "&dbId=" + mPreferences.getCustId();
        // Plain HTTP to the host and port stored in preferences.
        String url_customers = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + path;

        // creating volley string request
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url_customers, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parses before hiding the dialog, so the spinner stays up until the list is
                // refreshed.
                generateSalesBillDetail(response);
                hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // NoConnectionError marks a missing network; timeouts and server errors fall to
                // the generic message.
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Adding request to volley request queue
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Only the most recent request is kept, so onDestroy can cancel just that one.
        mStringRequest = stringRequest;
        // Queued in the app-wide queue under the "Receipt_tot" tag.
        AppController.getInstance().addToRequestQueue(stringRequest, "Receipt_tot");
    }

    private void generateSalesBillDetail(String roleResult) {
        try {
            // The body is Base64 text whose decoded bytes are JSON; new String uses the platform
            // default charset, which is UTF-8 on Android.
            byte[] data = Base64.decode(roleResult, Base64.DEFAULT);
            String text = new String(data);
            // The list is cleared before parsing, so a failure partway through leaves only the
            // rows added before the error.
            mSaleDetailItemList.clear();
            JSONObject jObjRole = new JSONObject(text);
            // getString returns the value's text whether the server sends a nested array or an
            // array encoded as a string, and JSONArray parses either.
            String jobDataRole = jObjRole.getString("party_bill_details");
            JSONArray jDataRole = new JSONArray(jobDataRole);

            for (int i = 0; i < jDataRole.length(); i++) {
                final JSONObject jObjectRole = jDataRole.getJSONObject(i);
                String txtBillRef = jObjectRole.getString("BillReference");
                String txtBDate = jObjectRole.getString("BillDate");
                String getamount = jObjectRole.getString("BillAmt");
                // Commas are stripped before parsing, so "1,23,456.50" becomes "123456.50", which
                // gives 123456.5; any non-numeric amount throws and stops the loop.
                String txtBillAmt = getamount.replace(",", "");
                double amount = Double.parseDouble(txtBillAmt);
                String txtvchId = jObjectRole.getString("VCHID");
                String txtName = jObjectRole.getString("partyName");
                // The row's position in the reply is used as the item's id.
                mSaleDetailItemList.add(new SalesDetailItem(i, txtName, txtBillRef, txtBDate, amount, txtvchId));
            }
            mSaleDetailAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            // Notifying in the failure path as well keeps the view in step with a cleared or
            // partly filled list.
            mSaleDetailAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Updates the message each time but shows the dialog only if it is hidden, so back-to-back
     * fetches never stack dialogs.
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

    @Override
    protected void onDestroy() {
        // Volley does not deliver responses for cancelled requests, so the callbacks cannot touch
        // this destroyed activity.
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        // Dismissing here keeps the progress dialog from outliving its window.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onSaleBillSelected(SalesDetailItem salesDetails) {
        String vchid = salesDetails.getVchid();
        String txtClientName = salesDetails.getTxtName();
        double getamount = salesDetails.getamount();
        // DecimalFormat applies only the last grouping interval, so 1234567.5 formats as
        // "1,234,567.50".
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String amountFormat = formatter.format(getamount);
        // Adds the currency string resource and a space in front, for example the symbol followed
        // by " 1,234.00".
        String amountCurr = getResources().getString(R.string.Rs) + " " + amountFormat;
        String billDate = salesDetails.getBillDate();
        String bill = salesDetails.getBill();
        // Opens the invoice screen with this row's party, voucher id, formatted amount, date and
        // bill reference.
        com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, ReceiptInvoiceActivity.class, txtClientName, vchid, amountCurr, billDate, bill);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onClick(View view) {
        // Only the two views registered in initCallbacks reach this switch.
        switch (view.getId()) {
            case R.id.imgDate:
                selectDate();
                break;
            case R.id.tabPartyWise:
                // Opens the party-wise screen with the original total and finishes this one, so
                // back does not return here.
                com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext, ReceiptActivity.class, txtTotAmtBillSale);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
        }
    }

    private void selectDate() {
        // The pickers open on today's date, not on the stored range.
        final Calendar cal = Calendar.getInstance();
        int yy = cal.get(Calendar.YEAR);
        int mm = cal.get(Calendar.MONTH);
        int dd = cal.get(Calendar.DAY_OF_MONTH);

        // The one Dialog from initObjects is reused, so its content and listeners are set up again
        // on each open.
        myDialog.setContentView(R.layout.custom_date_popup);
        TextInputEditText fromDt, toDt;
        // Both fields stay empty if reading preferences throws.
        String strToDate = "", strFromDate = "";
        try {
            strFromDate = mPreferences.getFromDate();
            strToDate = mPreferences.getToDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fromDt = myDialog.findViewById(R.id.input_from_dt);
        fromDt.setText(strFromDate);
        fromDt.setOnClickListener(this);
        fromDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog mDatePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int selectedyear,
                                          int selectedmonth, int selectedday) {

                        // DatePicker months start at 0; month index 2 with day 7 gives "07-03-"
                        // followed by the year, which is the dd-MM-yyyy form used in the URL.
                        int months = selectedmonth + 1;
                        if (months < 10) {
                            with0digits = String.format(Locale.US, "%02d", months);
                        } else {
                            with0digits = String.valueOf(months);
                        }

                        if (selectedday < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", selectedday);
                        } else {
                            with0digitsday = String.valueOf(selectedday);
                        }
                        dateFrom = with0digitsday + "-" + with0digits + "-" + selectedyear;
                        fromDt.setText(dateFrom);
                    }
                }, yy, mm, dd);
                mDatePicker.show();
            }
        });
        toDt = myDialog.findViewById(R.id.input_to_dt);
        toDt.setText(strToDate);
        toDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog mDatePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int selectedyear,
                                          int selectedmonth, int selectedday) {

                        int months = selectedmonth + 1;
                        if (months < 10) {
                            with0digits = String.format(Locale.US, "%02d", months);
                        } else {
                            with0digits = String.valueOf(months);
                        }

                        if (selectedday < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", selectedday);
                        } else {
                            with0digitsday = String.valueOf(selectedday);
                        }
                        // Same padding as the from-date picker; only the target field differs.
                        dateTo = with0digitsday + "-" + with0digits + "-" + selectedyear;
                        toDt.setText(dateTo);
                    }
                }, yy, mm, dd);
                mDatePicker.show();
            }
        });

        Button btn_submit;
        btn_submit = myDialog.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total passed in belongs to the old range and nothing here recomputes it, so
                // it is hidden once a new range is submitted.
                binding.includeReceiptBill.txtTotalAmtBill.setVisibility(View.GONE);
                String dt1 = fromDt.getText().toString().trim();
                String dt2 = toDt.getText().toString().trim();
                // Only checks that both fields are non-empty; there is no check that from comes
                // before to.
                if (!TextUtils.isEmpty(dt1) && !TextUtils.isEmpty(dt2)) {
                    getSalesDetailData(dt1, dt2);
                    String dtMonth = dt1 + " to " + dt2;
                    binding.includeReceiptBill.txtDateFrmTo.setText(dtMonth);
                    // Saved only after the check passes, so the next initObjects reads the new
                    // range.
                    mPreferences.setFromDate(dt1);
                    mPreferences.setToDate(dt2);
                    myDialog.dismiss();
                } else {
                    Toast.makeText(mContext, "Invalid date", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A transparent window background lets the popup layout's own shape show without the
        // default dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }
}
