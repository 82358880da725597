/*
 * Shows the debit bill-wise detail rows for a date range kept in MyPreferences, as a searchable
 * list. On creation it requests that range from the server whose host and port are in preferences.
 * The Base64-encoded JSON reply is parsed into SalesDetailItem rows, which go into the list shared
 * with SalesDetailAdapter, and the RecyclerView is then refreshed. A date popup lets the user
 * request a new range and saves it back to preferences. Tapping a row opens
 * DebitBillDetailsActivity, and the party-wise tab swaps this screen for DebitNoteActivity.
 */
package com.solletix.imt174.tallyapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.RecyclerView;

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
import com.solletix.imt174.tallyapp.databinding.ActivityTotalBillWiseDetailsDebitBinding;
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

/**
 * Acts as the adapter's row-selection listener and as the click listener for the date icon and the
 * party-wise tab, which onClick tells apart by view id.
 */
public class TotalBillWiseDetailsDebit extends AppCompatActivity implements SalesDetailAdapter.SaleDetailAdapterListener, View.OnClickListener {
    private Context mContext;
    private Dialog myDialog;
    private ProgressDialog mProgressDialog;
    private StringRequest mStringRequest;
    private MyPreferences mPreferences;
    private SalesDetailAdapter mSaleDetailAdapter;
    private List<SalesDetailItem> mSaleDetailItemList;
    /**
     * The last dates picked in the From and To pickers, as dd-MM-yyyy text.
     */
    private String dateFrom, dateTo;
    /**
     * Scratch strings for the zero-padded month and day. Both pickers share them, and each picker
     * fills both before it reads them.
     */
    private String with0digits;
    private String with0digitsday;
    /**
     * The total amount received in the launching intent, which is shown in the header and handed
     * back to DebitNoteActivity.
     */
    private String txtTotAmtBillSale;
    private ActivityTotalBillWiseDetailsDebitBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // RECORDING SCREEN
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // RECORDING SCREEN
        binding= DataBindingUtil.setContentView(this, R.layout.activity_total_bill_wise_details_debit);
        // Installs an empty VM policy, which has no detections and no penalties.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // initObjects must run first, because initToolbar reads mPreferences and initRecyclerView
        // attaches the adapter it creates.
        initObjects();
        initToolbar();

        initCallbacks();

        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that views inflated by this activity pass through ViewPump's
        // inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        // The cast requires the menu's search item to use the androidx SearchView as its action
        // view; any other class throws ClassCastException here.
        final SearchView searchView = (SearchView) menuItem.getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Lets the expanded search field take the full toolbar width instead of the default cap.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mSaleDetailAdapter.getFilter().filter(query);
                hideSoftKeyboard(TotalBillWiseDetailsDebit.this, searchView);
                // Returning true marks the submit as handled, so SearchView does not fire its own
                // search intent.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mSaleDetailAdapter.getFilter().filter(query);
                // The list is already filtered on each keystroke, so false leaves SearchView's
                // default handling in place.
                return false;
            }
        });
        return true;
    }

    /**
     * Hide the soft keyboard shown for the given view
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard of the window that the given view is attached to; flag 0 requests no
        // special hiding mode.
        inputMethodManager.hideSoftInputFromWindow(
                view.getApplicationWindowToken(), 0);
    }

    /**
     * Handle onClick event of physical back button
     */
    @Override
    public void onBackPressed() {
        finish();
        // This must come after finish so that the back animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    /**
     * Handle onClick event of back button at action bar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id is the up arrow enabled in initToolbar, and it behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Init all of the objects
     */
    private void initObjects() {
        mContext = this;
        myDialog = new Dialog(mContext);
        mProgressDialog = new ProgressDialog(mContext);
        mSaleDetailItemList = new ArrayList<>();
        // The adapter gets this same list instance, so clearing or adding to mSaleDetailItemList
        // followed by notifyDataSetChanged is how the screen refreshes.
        mSaleDetailAdapter = new SalesDetailAdapter(this, mSaleDetailItemList, this);
        mPreferences = new MyPreferences(mContext);
        // Any exception from preferences or the request skips both the request and the date label,
        // leaving an empty list.
        try {
            String fDate = mPreferences.getFromDate(); // to get the From date.
            String tDate = mPreferences.getToDate(); // to get the To date.
            // The request is queued before the toolbar and RecyclerView are set up; Volley
            // delivers the reply later on the main thread, after onCreate has attached the
            // adapter.
            getSalesDetailData(fDate, tDate);
            String txtDate = fDate + " to " + tDate;
            binding.includeDebitBill.txtDateFrmTo.setText(txtDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Init layout toolbar
     */
    @SuppressWarnings("ConstantConditions")
    private void initToolbar() {
        setSupportActionBar(binding.includeDebitBill.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is the preference value followed by " Bill Details".
            getSupportActionBar().setTitle(mPreferences.getDbtDet()+" Bill Details");
        }
        Intent intent = getIntent();
        // This is null if the launcher sent no "amount" extra, and TextView shows null as empty
        // text.
        txtTotAmtBillSale = intent.getStringExtra("amount");
        binding.includeDebitBill.txtTotalAmtBill.setText(txtTotAmtBillSale);
    }

    /**
     * Init all callback
     */
    private void initCallbacks() {
        binding.includeDebitBill.imgDate.setOnClickListener(this);
        binding.includeDebitBill.tabPartyWise.setOnClickListener(this);
    }

    /**
     * Init RecyclerView
     */
    private void initRecyclerView() {
        // Declares that content changes do not resize the RecyclerView, so it can skip
        // re-measuring itself.
        binding.includeDebitBill.recyclerViewBill.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.includeDebitBill.recyclerViewBill.setLayoutManager(mLayoutManager);
        binding.includeDebitBill.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        binding.includeDebitBill.recyclerViewBill.setNestedScrollingEnabled(false);
    }

    /**
     * Request the bill-wise debit details for the given date range
     */
    private void getSalesDetailData(String fDt, String tDt) {

        // The dialog is shown first; it is hidden by either listener once the request finishes.
        showProgressDialog();

        String URL_SUFIX;
        String company = mPreferences.getSlctCompany();
        try {
            // The company name can contain spaces or symbols, so it is URL-encoded. If encoding
            // fails, an empty company is sent.
            company = URLEncoder.encode(company, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            company = "";
        }
        // The dates and customer id are appended without encoding, and every parameter name,
        // including "comapany", is sent exactly as written.
        URL_SUFIX = "/TallyAndroid/Master/DebitNote/SalesTotalBillDataBase?comapany=" +
                company + "&fromDt=" + fDt + "&toDt=" + tDt+"&dbId="+mPreferences.getCustId();
        String QUERY = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + URL_SUFIX;

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, QUERY,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Parsing runs before the dialog is hidden, so the rows are in place when
                        // it disappears.
                        generateSalesBillDetail(response);
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every error dismisses the dialog and tells the user. The previous rows stay in
                // place.
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_LONG).show();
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

        // The first attempt waits 10000 ms. After a timeout, Volley retries once and grows the
        // timeout by 10000 × 1.0, so the retry waits 20000 ms before the error listener runs.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                1,
                1.0f));
        // Holds the latest request so that onDestroy can cancel it.
        mStringRequest = jsonObjectRequest;
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "Debit_tot");
    }

    /**
     * Parse the Base64-encoded bill details response into the list
     */
    private void generateSalesBillDetail(String response) {
        // json response
        mSaleDetailItemList.clear();
        // The list was cleared before parsing. If parsing fails partway, the catch still refreshes
        // the view, so rows parsed before the failure stay visible and later ones are missing.
        try {
            //decoding the response to string
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            // Builds the string with the platform default charset, which is UTF-8 on Android.
            String actualvalue = new String(data);

            JSONObject jsonObject = new JSONObject(actualvalue);
            // getString returns the JSON text whether the field holds a nested array or a string
            // containing one, and the next line parses that text as an array.
            String billDetails = jsonObject.getString("party_bill_details");
            JSONArray sales = new JSONArray(billDetails);

            for (int i = 0; i < sales.length(); i++) {
                JSONObject jo = sales.getJSONObject(i);
                String txtBillNo = jo.getString("BillReference");
                String billdate = jo.getString("BillDate");

                //for Format the table data
                String amount = jo.getString("BillAmt");
                // Thousands separators are removed before parsing. For example, "1,23,456.50"
                // becomes "123456.50", which gives 123456.5. Any other non-numeric text throws and
                // is handled by the catch.
                amount = amount.replace(",", "");
                double amt = Double.parseDouble(amount);

                String vchid = jo.getString("VCHID");
                String txtName = jo.getString("partyName");
                // The loop index i is the row's position in the response array.
                SalesDetailItem sdi = new SalesDetailItem(i, txtName,txtBillNo, billdate, amt, vchid);
                mSaleDetailItemList.add(sdi);
            }
            // A single refresh after the loop redraws the whole list at once.
            mSaleDetailAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            mSaleDetailAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Show progress dialog
     */
    private void showProgressDialog() {
        // The message is reset on every call, but show runs only when the dialog is not already
        // visible, so repeated requests share one dialog.
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
            // Touches outside no longer dismiss the dialog, but the back key still can, since the
            // dialog stays cancelable.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Hide progress dialog
     */
    private void hideProgressDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A cancelled Volley request delivers to neither listener, so no callback touches this
        // activity after it is destroyed.
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        // Dismissing the dialog here keeps it from outliving its window.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onSaleBillSelected(SalesDetailItem item) {
        String stockid = item.getVchid();
        String itemName = item.getTxtName();
        double amt = item.getamount();
        // Formats the amount with grouping separators and exactly two decimal places, so 123456.5
        // ends in ".50"; the Rs string and a space are put in front of it.
        DecimalFormat decimalFormat = new DecimalFormat("#,##,##0.00");
        String formatted = decimalFormat.format(amt);
        String txtSaleBillFormat = getResources().getString(R.string.Rs) + " " + formatted;
        String txtDate = item.getBillDate();
        String billName = item.getBill();

        // Opens the detail screen with the party name, voucher id, formatted amount, bill date and
        // bill reference, in that order.
        com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, DebitBillDetailsActivity.class, itemName,
                stockid, txtSaleBillFormat, txtDate,billName);

        // This runs after the launch so that the forward animation applies to the new activity.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDate:
                selectDate();
                break;
            case R.id.tabPartyWise:
                // Returns to the party-wise screen with the same total. Finishing this screen
                // keeps it off the back stack.
                com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext,DebitNoteActivity.class,txtTotAmtBillSale);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
        }
    }
    /**
     * Select Date
     */
    @SuppressLint("SetTextI18n")
    private void selectDate() {
        // Both pickers open on today's date, not on the date already in the field.
        Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);

        // The one Dialog is reused, so each call replaces its content and binds listeners to fresh
        // views.
        myDialog.setContentView(R.layout.custom_date_popup);
        // These fields stay empty if preferences throw, which leaves the popup's fields blank.
        String fDate = "";
        String tDate = "";
        try {
            fDate = mPreferences.getFromDate();
            tDate = mPreferences.getToDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*From date*/
        final TextInputEditText txtFrmDt = myDialog.findViewById(R.id.input_from_dt);
        txtFrmDt.setText(fDate);
        txtFrmDt.setOnClickListener(this);
        final TextInputEditText finalTxtFrmDt = txtFrmDt;
        // This listener replaces the one set just above, so taps on the field open the From date
        // picker.
        txtFrmDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePicker = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                // set day of month , month and year value in the edit text
                                int month1 = month + 1;
                                // DatePicker months are zero-based, so one is added before
                                // padding. For example, month 2 and day 5 give "03" and "05", so
                                // the field reads "05-03-" followed by the year.
                                if (month1 < 10) {
                                    with0digits = String.format(Locale.US, "%02d", month1);
                                } else {
                                    with0digits = String.valueOf(month1);
                                }
                                if (day < 10) {
                                    with0digitsday = String.format(Locale.US, "%02d", day);
                                } else {
                                    with0digitsday = String.valueOf(day);
                                }
                                dateFrom = (with0digitsday + "-" + with0digits + "-" + year);
                                finalTxtFrmDt.setText(dateFrom);
                            }
                        }, mYear, mMonth, mDay);
                datePicker.show();
            }
        });

        /*To date*/
        final TextInputEditText txtToDt = myDialog.findViewById(R.id.input_to_dt);
        txtToDt.setText(tDate);
        final TextInputEditText finalTxtToDt = txtToDt;
        txtToDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePicker = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                // set day of month , month and year value in the edit text
                                int month1 = month + 1;
                                // Uses the same padding as the From picker, but the result goes to
                                // dateTo and the To field.
                                if (month1 < 10) {
                                    with0digits = String.format(Locale.US, "%02d", month1);
                                } else {
                                    with0digits = String.valueOf(month1);
                                }
                                if (day < 10) {
                                    with0digitsday = String.format(Locale.US, "%02d", day);
                                } else {
                                    with0digitsday = String.valueOf(day);
                                }
                                dateTo = (with0digitsday + "-" + with0digits + "-" + year);
                                finalTxtToDt.setText(dateTo);
                            }
                        }, mYear, mMonth, mDay);
                datePicker.show();
            }
        });

        Button submit = myDialog.findViewById(R.id.btn_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // The intent's total is hidden on every press, before the dates are checked.
                binding.includeDebitBill.txtTotalAmtBill.setVisibility(View.GONE);
                String fDt = txtFrmDt.getText().toString().trim();
                String tDt = txtToDt.getText().toString().trim();
                // The only check is that both dates are non-empty; the From and To dates are not
                // compared.
                if (!TextUtils.isEmpty(fDt) && !TextUtils.isEmpty(tDt)) {
                    getSalesDetailData(fDt, tDt);
                    String txtDate = fDt + " to " + tDt;
                    binding.includeDebitBill.txtDateFrmTo.setText(txtDate);

                    // The new range is saved so that the next launch of this screen, and the next
                    // popup, start from it.
                    mPreferences.setFromDate(fDt); // to set the From date.
                    mPreferences.setToDate(tDt); // to set the To date.
                    myDialog.dismiss();
                } else {
                    Toast.makeText(mContext, "Invalid date", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A transparent window background lets the custom layout's own shape show without the
        // default dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }
}
