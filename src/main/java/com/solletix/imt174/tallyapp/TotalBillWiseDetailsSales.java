/*
 * Loads the sales bills for one company and date range from a server whose host, port, company and
 * customer id are read from MyPreferences, and shows them in a searchable list. onCreate runs four
 * init steps in a fixed order: initObjects builds the preferences, list and adapter and starts the
 * first request with the stored dates, then the toolbar and RecyclerView use those objects. The
 * Volley response is Base64-decoded, parsed from JSON into SalesDetailItem entries and pushed into
 * the list behind the adapter, while the search box filters that adapter. A date popup reloads the
 * list for a new range and saves that range back to preferences. Tapping a bill opens
 * SalesBillDetailsActivity, and the party-wise tab switches to SalesActivity.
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
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.solletix.imt174.tallyapp.adapter.SalesDetailAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityTotalBillWiseDetailsSalesBinding;
import com.solletix.imt174.tallyapp.model.SalesDetailItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TotalBillWiseDetailsSales extends AppCompatActivity implements
        SalesDetailAdapter.SaleDetailAdapterListener, View.OnClickListener {
    private ActivityTotalBillWiseDetailsSalesBinding binding;
    private Context mContext;

    /**
     * The two padded parts are scratch values shared by both date callbacks. dateFrom and dateTo
     * hold the last range picked, and txtTotAmtBillSale holds the "amount" intent extra, which is
     * passed on when switching to the party-wise screen.
     */
    private String with0digits, with0digitsday, dateFrom, dateTo, txtTotAmtBillSale;
    private ProgressDialog mProgressDialog;
    /**
     * Holds only the most recent request, so onDestroy can cancel it; each reload overwrites it.
     */
    private StringRequest mStringRequest;
    /**
     * One Dialog is reused for every date popup; selectDate re-inflates its content each time.
     */
    private Dialog myDialog;

    private MyPreferences mPreferences;

    /**
     * The adapter is built from this list and is notified after the list is cleared and refilled
     * in place.
     */
    private List<SalesDetailItem> mSaleDetailItemList;
    private SalesDetailAdapter mSaleDetailAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and hides it in the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // The binding must exist before initObjects, which writes the date-range label through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_total_bill_wise_details_sales);
        // An empty builder yields a VM policy with no detections, replacing any VM policy set
        // earlier.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // initObjects must run first, because initToolbar reads mPreferences and initRecyclerView
        // attaches mSaleDetailAdapter, both created there.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes views inflated by this activity pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    @Override
    public boolean onCreateOptionsMenu
            (Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // On submit the adapter filter is applied and the keyboard is hidden; returning
                // false leaves the SearchView's default submit handling in place.
                mSaleDetailAdapter.getFilter().filter(query);
                hideSoftKeyboard(TotalBillWiseDetailsSales.this, searchView);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Filtering on every change updates the list while typing, including when the
                // query is cleared to an empty string.
                mSaleDetailAdapter.getFilter().filter(query);
                return false;
            }
        });

        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
        // This uses the back-transition animations, which the toolbar up arrow shares because it
        // routes here.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Passing 0 as the flags hides the keyboard no matter how it was shown; the token comes
        // from the given view's window.
        inputMethodManager.hideSoftInputFromWindow(
                view.getApplicationWindowToken(), 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initObjects() {
        mContext = TotalBillWiseDetailsSales.this;
        myDialog = new Dialog(mContext);
        mProgressDialog = new ProgressDialog(mContext);
        mSaleDetailItemList = new ArrayList<>();
        mSaleDetailAdapter = new SalesDetailAdapter(this, mSaleDetailItemList, this);
        mPreferences = new MyPreferences(mContext);
        // If reading the stored dates or building the request throws, the error is only printed
        // and the date label stays unset.
        try {
            String dateFromStr = mPreferences.getFromDate();
            String dateToStr = mPreferences.getToDate();
            // The request is asynchronous, so the label below is set before any response can be
            // delivered on the main thread.
            getSalesDetailData(dateFromStr, dateToStr);
            String txt = dateFromStr + " to " + dateToStr;
            binding.includeSalesBill.txtDateFrmTo.setText(txt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.includeSalesBill.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mPreferences.getSaleDet() + " Bill Details");
        }
        // The total shown comes from the launching screen and is not recomputed from the loaded
        // bills.
        txtTotAmtBillSale = getIntent().getStringExtra("amount");
        binding.includeSalesBill.txtTotalAmtBill.setText(txtTotAmtBillSale);
    }

    private void initCallbacks() {
        binding.includeSalesBill.imgDate.setOnClickListener(this);
        binding.includeSalesBill.tabPartyWise.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.includeSalesBill.recyclerViewBill.setHasFixedSize(true);
        binding.includeSalesBill.recyclerViewBill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includeSalesBill.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        // Nested scrolling is turned off, so the list does not pass scroll events to a scrolling
        // parent.
        binding.includeSalesBill.recyclerViewBill.setNestedScrollingEnabled(false);
    }

    private void getSalesDetailData(String dateFromStr, String dateToStr) {
        // The progress dialog is hidden again in both the success and the error callback.
        showProgressDialog();
        String cmpname = mPreferences.getSlctCompany();
        String encodedUrl="";
        try {
            // If encoding fails, encodedUrl stays empty and the request still goes out with no
            // company value.
            encodedUrl = URLEncoder.encode(cmpname, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // The dates are appended without encoding, in the dd-MM-yyyy form that the date picker
        // produces and preferences store.
        String salesUrl = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + "/TallyAndroid/Master/SalesData/SalesTotalBillDataBase?" +
                "comapany=" + encodedUrl + "&fromDt=" + dateFromStr + "&toDt=" + dateToStr + "&dbId=" + mPreferences.getCustId();
        final StringRequest getSalesDetailRequest = new StringRequest(Request.Method.GET, salesUrl,
                response -> {
                    // Volley delivers this callback on the main thread, so the parse can update
                    // the adapter directly; the dialog is hidden after parsing.
                    generateSalesBillDetail(response);
                    hideProgressDialog();
                },
                error -> {
                    hideProgressDialog();
                    // A missing network gets its own message; every other failure, such as a
                    // timeout or a server error, gets a generic one.
                    if (error instanceof NoConnectionError) {
                        Toast.makeText(mContext, "No Internet Connection",
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, "Unable to load bill details",
                                Toast.LENGTH_LONG).show();
                    }
                    Log.d("Error", error.toString());
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };
        // The first attempt gets 10 s and one retry follows. Volley grows the timeout by timeout ×
        // multiplier, so with 1.0 the retry waits 20 s.
        getSalesDetailRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));
        mStringRequest = getSalesDetailRequest;
        // The request is queued under the tag "Sales_tot", but onDestroy cancels it through the
        // request object, not the tag.
        AppController.getInstance().addToRequestQueue(getSalesDetailRequest, "Sales_tot");
    }

    private void generateSalesBillDetail(String response) {
        // Clearing first means a response that fails to parse leaves no stale rows from the
        // previous range.
        mSaleDetailItemList.clear();
        try {
            // The body is Base64 text wrapping JSON. It is decoded with the platform default
            // charset, which is UTF-8 on Android.
            byte[] data = Base64.decode(response, Base64.DEFAULT);
            String text = new String(data);
            JSONObject obj = new JSONObject(text);
            // "party_bill_details" is read as a string and parsed a second time as a JSON array.
            String party_cmp_details = obj.getString("party_bill_details");
            JSONArray party_cmp_details1 = new JSONArray(party_cmp_details);
            for (int i = 0; i < party_cmp_details1.length(); i++) {
                JSONObject jsonObject = party_cmp_details1.getJSONObject(i);
                String billref = jsonObject.getString("BillReference");
                String billdate = jsonObject.getString("BillDate");
                String billamt = jsonObject.getString("BillAmt");
                // Grouping commas are stripped before parsing, so "1,25,000.50" becomes 125000.5.
                // A non-numeric amount throws, which keeps the rows added so far and shows the
                // error toast.
                double strAmount = Double.parseDouble(billamt.replace(",", ""));
                String vchid = jsonObject.getString("VCHID");
                String txtname = jsonObject.getString("partyName");
                // The loop index becomes the item's id, so ids run 0..n-1 in response order.
                mSaleDetailItemList.add(new SalesDetailItem(i, txtname, billref,
                        billdate, strAmount, vchid));
            }
            mSaleDetailAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            mSaleDetailAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load bill details", Toast.LENGTH_SHORT).show();
        }

    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        // The message is reset on every call, but show() runs only when the dialog is not already
        // visible, so a reload during a load keeps the same dialog.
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

    @Override
    protected void onDestroy() {
        // Cancelling stops Volley from delivering callbacks that would touch this finished
        // activity's views and dialogs.
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onSaleBillSelected(SalesDetailItem saleDetailItem) {
        String vchid = saleDetailItem.getVchid();
        String txtName = saleDetailItem.getTxtName();
        double getamount = saleDetailItem.getamount();
        // DecimalFormat applies only the last grouping interval, so this pattern groups by threes:
        // 1234567.5 formats as "1,234,567.50".
        NumberFormat formatter = new DecimalFormat("#,##,##0.00");
        String strAmount = formatter.format(getamount);
        // The amount is prefixed with the R.string.Rs text and a space before it is handed to the
        // detail screen.
        strAmount = getResources().getString(R.string.Rs) + " " + strAmount;
        String strDate = saleDetailItem.getBillDate();
        String strBill = saleDetailItem.getBill();
        com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext,
                SalesBillDetailsActivity.class, txtName, vchid,
                strAmount, strDate, strBill);
        // The forward transition is applied right after the launch call so it animates that new
        // activity.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgDate) {
            selectDate();
        } else if (id == R.id.tabPartyWise) {
            com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext,
                    SalesActivity.class, txtTotAmtBillSale);
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
            // finish() follows the launch, so this screen is not left on the back stack behind
            // SalesActivity.
            finish();
        }
    }

    private void selectDate() {
        String dateFromStr = "";
        String dateToStr = "";
        // Both pickers open on today's date, not on the stored range shown in the fields.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Setting the content again inflates fresh views, so the listeners below are attached to
        // new fields on each opening.
        myDialog.setContentView(R.layout.custom_date_popup);
        try {
            // The stored range pre-fills the fields; if reading it throws, the fields start empty.
            dateFromStr = mPreferences.getFromDate();
            dateToStr = mPreferences.getToDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final TextInputEditText fromDt = myDialog.findViewById(R.id.input_from_dt);
        fromDt.setText(dateFromStr);
        fromDt.setOnClickListener(this);
        fromDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog pickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. Both parts are padded to
                        // two digits, so day 7 of month index 2 yields "07-03-yyyy".
                        if ((month + 1) < 10) {
                            with0digits = String.format(Locale.US, "%02d", (month + 1));
                        } else {
                            with0digits = String.valueOf((month + 1));
                        }
                        if (dayOfMonth < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", dayOfMonth);
                        } else {
                            with0digitsday = String.valueOf(dayOfMonth);
                        }
                        dateFrom = with0digitsday +
                                "-" + with0digits +
                                "-" + year;

                        // The picked date is written only into the field; nothing is loaded or
                        // saved until Submit.
                        fromDt.setText(dateFrom);
                    }
                }, year, month, day);
                pickerDialog.show();

            }
        });
        final TextInputEditText toDt = myDialog.findViewById(R.id.input_to_dt);
        toDt.setText(dateToStr);
        toDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog pickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The "to" date uses the same zero-based month correction and padding as
                        // the "from" date.
                        if ((month + 1) < 10) {
                            with0digits = String.format(Locale.US, "%02d", (month + 1));
                        } else {
                            with0digits = String.valueOf((month + 1));
                        }
                        if (dayOfMonth < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", dayOfMonth);
                        } else {
                            with0digitsday = String.valueOf(dayOfMonth);
                        }
                        dateTo = with0digitsday +
                                "-" + with0digits +
                                "-" + year;
                        toDt.setText(dateTo);
                    }
                }, year, month, day);
                pickerDialog.show();

            }
        });
        final Button submit = myDialog.findViewById(R.id.btn_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total passed in by the launching screen no longer matches a new range, so it
                // is hidden once a reload is submitted.
                binding.includeSalesBill.txtTotalAmtBill.setVisibility(View.GONE);
                String dateFromStr = fromDt.getText().toString().trim();
                String dateToStr = toDt.getText().toString().trim();
                // Only emptiness is checked; the field text is sent and stored exactly as shown.
                if (!TextUtils.isEmpty(dateFromStr) && !TextUtils.isEmpty(dateToStr)) {
                    getSalesDetailData(dateFromStr, dateToStr);
                    String txt = dateFromStr + " to " + dateToStr;
                    binding.includeSalesBill.txtDateFrmTo.setText(txt);
                    // Saving the range makes it the default for the next popup and for the next
                    // time this screen opens.
                    mPreferences.setFromDate(dateFromStr);
                    mPreferences.setToDate(dateToStr);
                    // The popup closes only on a valid submit; otherwise it stays open behind the
                    // "Invalid date" toast.
                    myDialog.dismiss();
                } else {
                    Toast.makeText(mContext, "Invalid date", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A transparent window background leaves only the popup layout's own background visible.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }
}
