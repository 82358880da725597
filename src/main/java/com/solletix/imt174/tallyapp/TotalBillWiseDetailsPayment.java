/*
 * Shows a list of bills for a date range and lets the user open one bill or change the range. The
 * server's host, port, company and customer id come from MyPreferences, and a Volley GET is built
 * from them. The Base64 response is decoded to JSON, and each row becomes a SalesDetailItem in a
 * list that the adapter shares. That list is cleared and refilled in place and then the adapter is
 * notified, so filtering and selection work on it. The date popup saves the new range to
 * preferences and fetches again.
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.solletix.imt174.tallyapp.adapter.SalesDetailAdapter;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityTotalBillWiseDetailsPaymentBinding;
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

public class TotalBillWiseDetailsPayment extends AppCompatActivity implements SalesDetailAdapter.SaleDetailAdapterListener,View.OnClickListener {
    private SalesDetailAdapter mSaleDetailAdapter;
    private MyPreferences mPreferences;

    private List<SalesDetailItem> mSaleDetailItemList;
    private ProgressDialog mProgressDialog;
    private StringRequest mStringRequest;
    private Context mContext;

    private Dialog myDialog;
    private  String dateFrom,dateTo;
    private String with0digits,with0digitsday;
    private String txtTotAmtBillSale;

    private ActivityTotalBillWiseDetailsPaymentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE stops screenshots and blanks this screen in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The binding must exist before initObjects runs, because that method writes the date
        // label through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_total_bill_wise_details_payment);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // This order matters: initObjects creates mPreferences and the adapter, which initToolbar
        // and initRecyclerView use. Volley delivers the response later on the main thread, so the
        // adapter is already attached when rows arrive.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        SearchManager searchManager = (SearchManager)getSystemService(SEARCH_SERVICE);
        final SearchView searchView = (SearchView)menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Without the maximum width the expanded search view stays at its default narrow width in
        // the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mSaleDetailAdapter.getFilter().filter(query);
                // Submitting applies the same filter as typing, then also closes the keyboard.
                hideSoftKeyboard(TotalBillWiseDetailsPayment.this, searchView);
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
     * Hides the keyboard that belongs to the window of the given view. The flag value 0 sets no
     * extra hide conditions.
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
        // This call comes after finish so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.activity_back_in,R.anim.activity_back_out);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id ==android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * The adapter gets the same list instance that generateSalesBillDetail clears and refills, so
     * the list must never be reassigned. If anything in the try block throws, the first fetch may
     * not start and the range label stays unset.
     */
    private void initObjects() {
        mContext=this;
        myDialog=new Dialog(mContext);
        mProgressDialog = new ProgressDialog(mContext);

        mSaleDetailItemList = new ArrayList<>();
        mSaleDetailAdapter = new SalesDetailAdapter(this, mSaleDetailItemList,this);
        mPreferences = new MyPreferences(mContext);
        try {
            // The stored dates are passed into the URL exactly as saved. The picker writes them as
            // day-month-year with two-digit day and month.
            String strDate1=mPreferences.getFromDate();
            String strDate2=mPreferences.getToDate();
            getSalesDetailData(strDate1,strDate2);
            binding.includePaymentBill.txtDateFrmTo.setText(strDate1+" to "+strDate2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initToolbar() {
        //set toolbar
        setSupportActionBar(binding.includePaymentBill.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is the stored payment-detail label with " Bill Details" appended.
            getSupportActionBar().setTitle(mPreferences.getPayDet()+" Bill Details");
        }
        // The total comes from the launching intent's "amount" extra and is shown as received. It
        // is also forwarded when switching to the party-wise tab.
        txtTotAmtBillSale=getIntent().getStringExtra("amount");
        binding.includePaymentBill.txtTotalAmtBill.setText(txtTotAmtBillSale);
    }
    private void initCallbacks() {
        binding.includePaymentBill.imgDate.setOnClickListener(this);
        binding.includePaymentBill.tabPartyWise.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.includePaymentBill.recyclerViewBill.setHasFixedSize(true);
        binding.includePaymentBill.recyclerViewBill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.includePaymentBill.recyclerViewBill.setAdapter(mSaleDetailAdapter);
        binding.includePaymentBill.recyclerViewBill.setNestedScrollingEnabled(false);

    }


    /**
     * Shows the progress dialog, then queues an asynchronous GET. Both the success and error
     * callbacks hide the dialog. The company name is URL-encoded, so a space becomes "+". The
     * dates and customer id are appended unencoded.
     */
    private void getSalesDetailData(final String Qtrfrmdate, final String Qtrtodate) {
        // Show the progress dialog
        showProgressDialog();
        String Qcompany =  mPreferences.getSlctCompany();
        String encodeCompany;
        //Hadling white space
        try {
            encodeCompany = URLEncoder.encode(Qcompany,"UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodeCompany = "";
        }
        final String Reqparam= "/TallyAndroid/Master/PaymentData/SalesTotalBillDataBase?comapany="+encodeCompany+"&fromDt="+Qtrfrmdate+"&toDt="+Qtrtodate+"&dbId="+mPreferences.getCustId();
        String BaseUrl =  mPreferences.getIpAddress();
        String Portname =  mPreferences.getPort();
        String Req_Url ="http://"+BaseUrl+":"+Portname+Reqparam;
        StringRequest strReq = new StringRequest(Request.Method.GET, Req_Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The rows are parsed before the dialog is hidden, so the spinner stays up
                        // until the list is refreshed.
                        generateSalesBillDetail(response);
                        // Hide the progress dialog
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hide the progress dialog
                hideProgressDialog();
                // A missing network gets its own message. Timeouts, server errors and other
                // failures share the generic one.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }){
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

        };
        int socketTimeout = 10000;// 10 seconds
        // With one retry and a backoff multiplier of 1.0, Volley's DefaultRetryPolicy waits 10 s
        // on the first attempt. The retry timeout then grows by 10 × 1.0 to 20 s, so an error can
        // take about 30 s to appear.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        strReq.setRetryPolicy(policy);
        String tag_json_req = "Payment_tot";
        // Holds the latest request so onDestroy can cancel it.
        mStringRequest = strReq;
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_req);

    }
    /**
     * Expects the body to be Base64 text. When decoded, it must be a JSON object whose
     * "party_bill_details" value parses as a JSON array.
     */
    private void generateSalesBillDetail(String response) {
        String text="";
        // The list is cleared first, so rows from an earlier range never mix with the new ones.
        mSaleDetailItemList.clear();

        try {
            byte[] data = Base64.decode(response,Base64.DEFAULT);
            text=new String(data);
            JSONObject obj = new JSONObject(text);
            String party_bill_details = obj.getString("party_bill_details");
            // getString also returns the text of an array value, so this parse works whether the
            // server sends the array directly or as a string.
            JSONArray partyBillDet = new JSONArray(party_bill_details);

            // Each element must have BillReference, BillDate, BillAmt, VCHID and partyName. If any
            // is missing, the loop stops. Rows added before that point stay in the list and are
            // shown by the catch block.
            for (int i = 0; i < partyBillDet.length(); i++) {
                JSONObject partyDet = partyBillDet.getJSONObject(i);

                String strRefNo = partyDet.getString("BillReference");
                String strRefDate = partyDet.getString("BillDate");
                // Thousands separators are removed before parsing, so "1,23,456.50" becomes
                // 123456.5. Any other non-numeric text throws and is handled like a missing key.
                double strTotAmt = Double.parseDouble(partyDet.getString("BillAmt").replace(",", ""));
                String strVchid = partyDet.getString("VCHID");
                String strPartyName = partyDet.getString("partyName");
                // The loop index serves as the item's position id.
                SalesDetailItem cartItem = new SalesDetailItem(
                        i,
                        strPartyName,
                        strRefNo,
                        strRefDate,
                        strTotAmt, strVchid
                );

                mSaleDetailItemList.add(cartItem);

            }

            // refreshing recycler view
            mSaleDetailAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            // The adapter is still notified here, so the view matches the cleared or partly filled
            // list.
            mSaleDetailAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The dialog is shown only if it is not already visible, so overlapping fetches share one
     * dialog.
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
     * Cancelling stops Volley from delivering callbacks that would touch this finished activity.
     * The dialog is dismissed so its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (mStringRequest != null) {
            mStringRequest.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * Sends the selected bill's party, voucher id, date, reference and formatted total to the
     * invoice screen. The amount always has two decimals, so 5 becomes "5.00", and it is prefixed
     * with the Rs string resource.
     */
    @Override
    public void onSaleBillSelected(SalesDetailItem saleDetailItem) {
        String strvchid=saleDetailItem.getVchid();
        String strPartyName=saleDetailItem.getTxtName();
        DecimalFormat myFormatter = new DecimalFormat("#,##,##0.00");
        String strSalesTot=myFormatter.format(saleDetailItem.getamount());
        String strTotalAmt= getResources().getString(R.string.Rs)+" "+strSalesTot;
        String txtToBillDt=saleDetailItem.getBillDate();
        String txtPartyBill=saleDetailItem.getBill();
        com.solletix.imt174.tallyapp.app.Activity.launchWithInvDet(mContext, PaymentInvoiceActivity.class,strPartyName,strvchid,strTotalAmt,txtToBillDt,txtPartyBill);
        overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }


    /**
     * The party-wise tab opens PaymentActivity with the original total and finishes this activity,
     * so the two screens do not pile up on the back stack.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDate:
                selectDate();
                break;
            case R.id.tabPartyWise:
                com.solletix.imt174.tallyapp.app.Activity.launchWithCmpDet(mContext, PaymentActivity.class,txtTotAmtBillSale);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;

        }

    }

    /**
     * Reuses the single myDialog and resets its content view each time it opens, so the fields and
     * listeners are new on every open. Both pickers start at today's date, while the text fields
     * show the stored range.
     */
    private void selectDate() {
        String strDateFrm="",strDateTo="";
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        myDialog.setContentView(R.layout.custom_date_popup);

        try {
            strDateFrm= mPreferences.getFromDate();
            strDateTo= mPreferences.getToDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final TextInputEditText Sdate=myDialog.findViewById(R.id.input_from_dt);
        Sdate.setText(strDateFrm);
        Sdate.setOnClickListener(this);
        Sdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker DP, int mYear,
                                                  int mMonth, int mDay) {
                                // DatePicker months are zero-based. Day 5 with month index 2
                                // becomes "05" and "03", giving "05-03-" followed by the unpadded
                                // year.
                                mMonth=mMonth+1;
                                if (mMonth < 10) {
                                    with0digits = String.format(Locale.US, "%02d", mMonth);
                                } else {
                                    with0digits = String.valueOf(mMonth);
                                }
                                if (mDay < 10) {
                                    with0digitsday = String.format(Locale.US, "%02d", mDay);
                                } else {
                                    with0digitsday = String.valueOf(mDay);
                                }
                                // This field is kept for reference only. Submit reads the text
                                // shown in the field, not this value.
                                dateFrom=with0digitsday+"-"+with0digits+"-"+mYear;
                                Sdate.setText(dateFrom);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        final TextInputEditText toDate=myDialog.findViewById(R.id.input_to_dt);
        toDate.setText(strDateTo);
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker DP, int mYear,
                                                  int mMonth, int mDay) {
                                mMonth=mMonth+1;
                                if (mMonth < 10) {
                                    with0digits = String.format(Locale.US, "%02d", mMonth);
                                } else {
                                    with0digits = String.valueOf(mMonth);
                                }
                                if (mDay < 10) {
                                    with0digitsday = String.format(Locale.US, "%02d", mDay);
                                } else {
                                    with0digitsday = String.valueOf(mDay);
                                }
                                // This is built the same way as the start date, but stored in
                                // dateTo and shown in the end-date field.
                                dateTo=with0digitsday+"-"+with0digits+"-"+mYear;
                                toDate.setText(dateTo);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        Button SubmitBtn=myDialog.findViewById(R.id.btn_submit);
        SubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total label is hidden as soon as Submit is pressed, even when the empty
                // check below fails.
                binding.includePaymentBill.txtTotalAmtBill.setVisibility(View.GONE);
                String strDateFrm=Sdate.getText().toString().trim();
                String strDateTo=toDate.getText().toString().trim();
                // Only emptiness is checked here. The order of the two dates and their format are
                // sent to the server unchanged.
                if (!TextUtils.isEmpty(strDateFrm) && !TextUtils.isEmpty(strDateTo)) {
                    getSalesDetailData(strDateFrm, strDateTo);
                    binding.includePaymentBill.txtDateFrmTo.setText(strDateFrm+" to "+strDateTo);
                    // Saving the range makes the next launch of this screen, and the next opening
                    // of the popup, start from it.
                    mPreferences.setFromDate(strDateFrm);
                    mPreferences.setToDate(strDateTo);
                    myDialog.dismiss();
                } else {
                    Toast.makeText(mContext,"Invalid date",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A transparent window background means only the popup layout's own drawing is visible,
        // without the default dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }
}
