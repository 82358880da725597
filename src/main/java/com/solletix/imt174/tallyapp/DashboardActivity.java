/*
 * Shows a dashboard of eight voucher totals (sales, purchase, payment, receipt, credit note, debit
 * note, journal, contra) for the selected company over a date range. onCreate labels the cards and
 * requests totals for a range through dashboardDataOnline. The response, a Base64 string that
 * wraps JSON, goes to generateRecData, which fills the cards, hides the zero ones and stops the
 * shimmer and refresh spinner. The range is kept in the dashboard from/to preferences, which
 * onCreate, onRefresh and the date dialog write; a card tap copies it to the general from/to
 * preferences. The formatted totals in the totAmount fields are shared state: generateRecData
 * writes them and onClick uses them to decide whether a card opens its detail screen.
 */
package com.solletix.imt174.tallyapp;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityDashboardBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//Home Page
public class DashboardActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Activity context used for toasts, the reusable dialog and preferences; initObjects sets it
     * before any other setup step reads it.
     */
    private Context mContext;
    /**
     * One dialog serves every date selection; selectDate replaces its content on each call instead
     * of building a new dialog.
     */
    private Dialog myDialog;
    /**
     * Preference store for the company, server address and port, user, card labels and both date
     * ranges; initToolbar and textViewType read it, so it must exist before they run.
     */
    private MyPreferences mPreferences;
    /**
     * Zero-padded month and day built inside the picker callbacks; both pickers overwrite them
     * before each use, so sharing them is harmless.
     */
    private String with0digits, with0digitsday;
    /**
     * Last dates chosen in the dialog, in the same dd-MM-yyyy form used for requests.
     */
    private String dateFrom, dateTo;
    /**
     * Each holds one card's total exactly as shown, the currency string, a space and the formatted
     * amount; generateRecData writes them and onClick reads them, and they stay null until a
     * response with totals arrives.
     */
    private String totAmountSale,totAmountPaymt,totAmountPur,totAmountRecpt,totAmountCredit,totAmountDebit,totAmountJour,totAmountCont;
    private ActivityDashboardBinding binding;

    /**
     * Setup runs in a fixed order: the binding must exist before the preferences feed the toolbar
     * title and card labels, and listeners are attached before the first request is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings, so the amounts
        // cannot be captured that way.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        initObjects();

        initToolbar();
        textViewType();
        initCallbacks();

        // Makes sure the IMatrix folder under Api.FILE exists; mkdirs also creates missing parent
        // folders, and its result is not checked.
        File folder = new File(Api.FILE + "/IMatrix");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        Date c = Calendar.getInstance().getTime();
        // Same dd-MM-yyyy pattern the date pickers produce, with Locale.US so the digits stay
        // ASCII whatever the device language.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        final String currDate = df.format(c);

        mPreferences.clearDateInfo();//here we clearing fromDate and toDate info
        // The branch depends only on whether the dashboard from-date is null here: if it is, today
        // is stored as both ends and shown alone; otherwise the stored range is requested and
        // shown as "from to to".
        if (mPreferences.getFromDateDash() == null) {
            mPreferences.setFromDateDash(currDate);
            mPreferences.setToDateDash(currDate);

            //method call for Dashboard data
            dashboardDataOnline(currDate, currDate);

            binding.txtDateFrmTo.setText(currDate);
        } else {
            String fromMon = mPreferences.getFromDateDash();
            String toMon = mPreferences.getToDateDash();

            dashboardDataOnline(fromMon, toMon);
            String monthRange = fromMon + " to " + toMon;
            binding.txtDateFrmTo.setText(monthRange);
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so that its inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shimmer runs only while the activity is in the foreground; onPause stops it again.
        binding.shimmerViewContainer.startShimmerAnimation();
    }

    @Override
    protected void onPause() {
        // The animation is stopped before super.onPause so it is halted before the activity leaves
        // the foreground.
        binding.shimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    /**
     * Pull-to-refresh always resets the range to today, dropping any range picked in the dialog;
     * the spinner is stopped later by whichever response or error path runs.
     */
    @Override
    public void onRefresh() {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        final String currDate = df.format(c);

        mPreferences.setFromDateDash(currDate);
        mPreferences.setToDateDash(currDate);

        //method call for Dashboard data
        dashboardDataOnline(currDate, currDate);

        binding.txtDateFrmTo.setText(currDate);
    }

    //finish current activity
    @Override
    public void onBackPressed() {
        // overridePendingTransition is called right after finish so the back animations apply to
        // this exit; the toolbar Up button also comes through here.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    //Functionality ToolBar Home Button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up behaves exactly like the system Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //Objects initialization
    private void initObjects() {
        // The Dialog needs an activity context, not an application one, so it is built here from
        // the activity.
        mContext = this;
        myDialog = new Dialog(mContext);
        mPreferences = new MyPreferences(mContext);

    }

    //Initializing action Bar
    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Company names are stored with "&amp;" escaped; the replace turns a name like "X
            // &amp; Y" into "X & Y" for the title only.
            String cmpName = mPreferences.getSlctCompany().replace("&amp;", "&");
            getSupportActionBar().setTitle(cmpName);
        }
    }

    //Creating Views with Names
    private void textViewType() {
        /*-----Sales-----*/
        if (mPreferences.getSaleDet() != null) {
            // Each of the eight blocks keeps one rule: a saved label wins; otherwise the default
            // string resource is shown and saved, so from then on the preference is non-null and
            // the saved value is used.
            binding.includeSale.txtType.setText(mPreferences.getSaleDet());
        } else {
            binding.includeSale.txtType.setText(R.string.sales);
            String sale = getResources().getString(R.string.sales);
            mPreferences.setSaleDet(sale);  //send default sale value to MyPreferences
        }

        /*-----Purchase-----*/
        if (mPreferences.getPurDet() != null) {
            binding.includePurchase.txtType.setText(mPreferences.getPurDet());
        } else {
            binding.includePurchase.txtType.setText(R.string.purchase);
            String purchase = getResources().getString(R.string.purchase);
            mPreferences.setPurDet(purchase);  //send default purchase value to MyPreferences
        }

        /*-----Payment-----*/
        if (mPreferences.getPayDet() != null) {
            binding.includePayment.txtType.setText(mPreferences.getPayDet());
        } else {
            binding.includePayment.txtType.setText(R.string.paymt);
            String payment = getResources().getString(R.string.paymt);
            mPreferences.setPayDet(payment);    //send default payment value to MyPreferences
        }

        /*-----Receipt-----*/
        if (mPreferences.getRecDet() != null) {
            binding.includeReceipt.txtType.setText(mPreferences.getRecDet());
        } else {
            binding.includeReceipt.txtType.setText(R.string.recpt);
            String receipt = getResources().getString(R.string.recpt);
            mPreferences.setRecDet(receipt);      //send default receipt value to MyPreferences
        }

        /*-----Credit Note-----*/
        if (mPreferences.getCrtDet() != null) {
            binding.includeCreditNote.txtType.setText(mPreferences.getCrtDet());
        } else {
            binding.includeCreditNote.txtType.setText(R.string.credit_note);
            String creditNote = getResources().getString(R.string.credit_note);
            mPreferences.setCrtDet(creditNote);    //send default credit note value to MyPreferences
        }

        /*-----Debit Note-----*/
        if (mPreferences.getDbtDet() != null) {
            binding.includeDebitNote.txtType.setText(mPreferences.getDbtDet());
        } else {
            binding.includeDebitNote.txtType.setText(R.string.debit_note);
            String debitNote = getResources().getString(R.string.debit_note);
            mPreferences.setDbtDet(debitNote);      //send default debit note value to MyPreferences
        }

        /*-----Journal-----*/
        if (mPreferences.getJourDet() != null) {
            binding.includeJournal.txtType.setText(mPreferences.getJourDet());
        } else {
            binding.includeJournal.txtType.setText(R.string.jrnl);
            String jrnl = getResources().getString(R.string.jrnl);
            mPreferences.setJourDet(jrnl);      //send default journal value to MyPreferences
        }

        /*-----Contra-----*/
        if (mPreferences.getContDet() != null) {
            binding.includeContra.txtType.setText(mPreferences.getContDet());
        } else {
            binding.includeContra.txtType.setText(R.string.contra);
            String contra = getResources().getString(R.string.contra);
            mPreferences.setContDet(contra);      //send default contra value to MyPreferences
        }
    }

    //Click Events
    private void initCallbacks() {
        // All ten views share this activity as listener; onClick tells them apart by comparing
        // view identity.
        binding.imgDate.setOnClickListener(this);
        binding.imgEdit.setOnClickListener(this);
        binding.includeSale.card.setOnClickListener(this);
        binding.includePurchase.card.setOnClickListener(this);
        binding.includePayment.card.setOnClickListener(this);
        binding.includeReceipt.card.setOnClickListener(this);
        binding.includeCreditNote.card.setOnClickListener(this);
        binding.includeDebitNote.card.setOnClickListener(this);
        binding.includeJournal.card.setOnClickListener(this);
        binding.includeContra.card.setOnClickListener(this);

        // Swipe-down gestures call onRefresh.
        binding.refresh.setOnRefreshListener(this);
    }

    /**
     * Sends one asynchronous GET for the totals from fromDt to toDt; dates are expected as
     * dd-MM-yyyy, which holds only digits and hyphens and so goes into the query unencoded.
     */
    private void dashboardDataOnline(final String fromDt, final String toDt) {
        String url = "";
        String urlChg = "";
        String uriEncodedCmp = "",uriEncodedUser = "";
        String slctCmpNm = mPreferences.getSlctCompany();
        String userId = mPreferences.getUserEmail();

        try {
            // Company and user are URL-encoded so spaces or "&" in a name cannot break the query;
            // UTF-8 is always supported, so the catch leaving both values empty should not happen
            // in practice.
            uriEncodedCmp = URLEncoder.encode(slctCmpNm, "UTF-8");
            uriEncodedUser = URLEncoder.encode(userId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The query carries the company, both dates, the user and the dbId from getCustId, under
        // the parameter names the server reads.
        urlChg = "/TallyAndroid/Master/SalesData/Total?comapany=" + uriEncodedCmp + "&fromDt=" + fromDt + "&toDt=" + toDt + "&userId=" + uriEncodedUser+"&dbId="+mPreferences.getCustId();
        // The path is joined to a plain http base built from the stored IP address and port.
        url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + urlChg;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Every successful body goes to generateRecData, including a body that
                        // reports a server-side error; that method tells the two kinds apart.
                        generateRecData(response);      //method call
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // NoConnectionError only changes the toast text; both paths hide the shimmer and
                // stop the refresh spinner so the screen is not left loading.
                if (volleyError instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "Data loading failed", Toast.LENGTH_SHORT).show();
                }
                binding.shimmerViewContainer.stopShimmerAnimation();
                binding.shimmerViewContainer.setVisibility(View.GONE);
                binding.refresh.setRefreshing(false);
                String error = volleyError.toString();
                Log.d("Error", error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Content-Type is the only header sent with this GET.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Each attempt may take up to 60000 ms, with Volley's default retry count and backoff
        // multiplier, so a slow server can take more than a minute to reach the error path.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request joins the app-wide AppController queue under the tag "Dashboard".
        AppController.getInstance().

                addToRequestQueue(stringRequest, "Dashboard");
    }

    /**
     * Decodes the Base64 body and then sorts it by content: text containing "response" is a status
     * object, and anything else must be JSON with all eight totals.
     */
    private void generateRecData(String response) {
        byte[] dataDec;
        try {
            // IllegalArgumentException is the failure Base64.decode raises on malformed input; the
            // early return only ends the loading state and leaves the cards as they were.
            dataDec = Base64.decode(response, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Data loading failed", Toast.LENGTH_SHORT).show();
            binding.shimmerViewContainer.stopShimmerAnimation();
            binding.shimmerViewContainer.setVisibility(View.GONE);
            binding.refresh.setRefreshing(false);
            return;
        }
        // new String uses the platform default charset, which is UTF-8 on Android.
        String decodedStr = new String(dataDec);

        // This is a plain substring test on the whole decoded text, so any occurrence of
        // "response" sends the body down the status path.
        if (decodedStr.contains("response")) {
            try {
                JSONObject object = new JSONObject(decodedStr);
                String resp = object.getString("response");

                // Only a status of "Error", in any letter case, shows a toast; other values and
                // unparsable JSON just end the loading state, and the cards keep their previous
                // amounts.
                if (resp.equalsIgnoreCase("Error")) {
                    Toast.makeText(mContext, "Data loading failed", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            binding.shimmerViewContainer.stopShimmerAnimation();
            binding.shimmerViewContainer.setVisibility(View.GONE);
            binding.refresh.setRefreshing(false);
        } else {
            try {
                JSONObject object = new JSONObject(decodedStr);
                // getString throws JSONException when any of the eight keys is missing, which
                // lands in the permission catch at the end.
                String sale = object.getString("SalesTotal");
                String purchase = object.getString("PurchaseTotal");
                String creditNote = object.getString("CreditNoteTotal");
                String debitNote = object.getString("DebitNoteTotal");
                String payment = object.getString("PaymentTotal");
                String receipt = object.getString("ReceiptTotal");
                String journal = object.getString("JournalTotal");
                String contra = object.getString("ContraTotal");


                // Removing every "-" keeps only the magnitude: "-12500.00" becomes "12500.00", so
                // a negative total looks the same as a positive one.
                sale = sale.replace("-", "");
                purchase = purchase.replace("-", "");
                creditNote = creditNote.replace("-", "");
                debitNote = debitNote.replace("-", "");
                payment = payment.replace("-", "");
                receipt = receipt.replace("-", "");
                journal = journal.replace("-", "");
                contra = contra.replace("-", "");

                // A value of " .00", with a leading space, is mapped to "0.00" so that the
                // all-zero test below counts it as zero.
                if (sale.equalsIgnoreCase(" .00"))
                    sale = "0.00";
                if (purchase.equalsIgnoreCase(" .00"))
                    purchase = "0.00";
                if (creditNote.equalsIgnoreCase(" .00"))
                    creditNote = "0.00";
                if (debitNote.equalsIgnoreCase(" .00"))
                    debitNote = "0.00";
                if (payment.equalsIgnoreCase(" .00"))
                    payment = "0.00";
                if (receipt.equalsIgnoreCase(" .00"))
                    receipt = "0.00";
                if (journal.equalsIgnoreCase(" .00"))
                    journal = "0.00";
                if (contra.equalsIgnoreCase(" .00"))
                    contra = "0.00";

                // The empty message appears only when all eight strings are exactly "0.00"; a
                // value like "0" or "0.0" counts as non-zero here and goes on to formatting.
                if (sale.equalsIgnoreCase("0.00") && purchase.equalsIgnoreCase("0.00") && creditNote.equalsIgnoreCase("0.00") && debitNote.equalsIgnoreCase("0.00") && payment.equalsIgnoreCase("0.00") && receipt.equalsIgnoreCase("0.00") && journal.equalsIgnoreCase("0.00") && contra.equalsIgnoreCase("0.00")) {
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    // The message quotes only the stored dashboard from-date, not the to-date.
                    String txtMsg = "1. No Data found on " + mPreferences.getFromDateDash() + ",\nchange Date or Sync with Tally." + "\n\n2. Check user permission from your Admin.";
                    binding.includeLayout.txtMsgEmpty.setText(txtMsg);
                    binding.includeLayout.txtMsgEmpty.setGravity(Gravity.NO_GRAVITY);
                    // The label edit icon is hidden while there is no data and shown again in the
                    // branch below.
                    binding.imgEdit.setVisibility(View.GONE);
                    binding.shimmerViewContainer.stopShimmerAnimation();
                    binding.shimmerViewContainer.setVisibility(View.GONE);
                    binding.refresh.setRefreshing(false);
                } else {
                    binding.imgEdit.setVisibility(View.VISIBLE);
                    binding.errorLayout.setVisibility(View.GONE);
                    // DecimalFormat uses the interval after the last grouping comma, so this
                    // pattern groups by threes with the locale's symbols: with comma and dot,
                    // 1234567.5 gives "1,234,567.50". The integer part has no 0, so 0 gives ".00"
                    // and 0.5 gives ".50".
                    DecimalFormat formatter = new DecimalFormat("#,##,###.00");

                    // Worked case: "12500.00" parses to 12500.0, formats as "12,500.00" and is
                    // shown as the currency string, a space and "12,500.00".
                    totAmountSale = formatter.format(Double.parseDouble(sale));
                    totAmountSale = getResources().getString(R.string.Rs) + " " + totAmountSale;
                    binding.includeSale.txtAmount.setText(totAmountSale);

                    totAmountPur = formatter.format(Double.parseDouble(purchase));
                    totAmountPur = getResources().getString(R.string.Rs) + " " + totAmountPur;
                    binding.includePurchase.txtAmount.setText(totAmountPur);

                    totAmountCredit = formatter.format(Double.parseDouble(creditNote));
                    totAmountCredit = getResources().getString(R.string.Rs) + " " + totAmountCredit;
                    binding.includeCreditNote.txtAmount.setText(totAmountCredit);

                    totAmountDebit = formatter.format(Double.parseDouble(debitNote));
                    totAmountDebit = getResources().getString(R.string.Rs) + " " + totAmountDebit;
                    binding.includeDebitNote.txtAmount.setText(totAmountDebit);

                    totAmountPaymt = formatter.format(Double.parseDouble(payment));
                    totAmountPaymt = getResources().getString(R.string.Rs) + " " + totAmountPaymt;
                    binding.includePayment.txtAmount.setText(totAmountPaymt);

                    totAmountRecpt = formatter.format(Double.parseDouble(receipt));
                    totAmountRecpt = getResources().getString(R.string.Rs) + " " + totAmountRecpt;
                    binding.includeReceipt.txtAmount.setText(totAmountRecpt);

                    totAmountJour = formatter.format(Double.parseDouble(journal));
                    totAmountJour = getResources().getString(R.string.Rs) + " " + totAmountJour;
                    binding.includeJournal.txtAmount.setText(totAmountJour);

                    totAmountCont = formatter.format(Double.parseDouble(contra));
                    totAmountCont = getResources().getString(R.string.Rs) + " " + totAmountCont;
                    binding.includeContra.txtAmount.setText(totAmountCont);

                    // A zero total ends up as the currency string plus " .00"; for example, sale
                    // "0.00" parses to 0.0, formats as ".00" and matches this test, so the sales
                    // layout is hidden. trim removes only outer spaces, so the inner space still
                    // matches.
                    if (totAmountSale == null)
                        totAmountSale = "0.00";
                    if (totAmountSale.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                        binding.saleLayout.setVisibility(View.GONE);
                    else binding.saleLayout.setVisibility(View.VISIBLE);

                    if (totAmountPur == null)
                        totAmountPur = "0.00";
                    // Same zero-hiding rule for the purchase layout.
                    if (totAmountPur.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                        binding.purLayout.setVisibility(View.GONE);
                    else binding.purLayout.setVisibility(View.VISIBLE);

                    if (totAmountPaymt == null)
                        totAmountPaymt = "0.00";
                    // Same rule for the payment layout.
                    if (totAmountPaymt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                        binding.payLayout.setVisibility(View.GONE);
                    else binding.payLayout.setVisibility(View.VISIBLE);

                    if (totAmountRecpt == null)
                        totAmountRecpt = "0.00";
                    // Same rule for the receipt layout.
                    if (totAmountRecpt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                        binding.recLayout.setVisibility(View.GONE);
                    else binding.recLayout.setVisibility(View.VISIBLE);

                    if (totAmountCredit == null)
                        totAmountCredit = "0.00";
                    // Same rule for the credit note layout.
                    if (totAmountCredit.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                        binding.creditLayout.setVisibility(View.GONE);
                    else binding.creditLayout.setVisibility(View.VISIBLE);

                    if (totAmountDebit == null)
                        totAmountDebit = "0.00";
                    // Same rule for the debit note layout.
                    if (totAmountDebit.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                        binding.debitLayout.setVisibility(View.GONE);
                    else binding.debitLayout.setVisibility(View.VISIBLE);

                    if (totAmountJour == null)
                        totAmountJour = "0.00";
                    // Same rule for the journal layout.
                    if (totAmountJour.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                        binding.journalLayout.setVisibility(View.GONE);
                    else binding.journalLayout.setVisibility(View.VISIBLE);

                    if (totAmountCont == null)
                        totAmountCont = "0.00";
                    // Same rule for the contra layout.
                    if (totAmountCont.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                        binding.contraLayout.setVisibility(View.GONE);
                    else binding.contraLayout.setVisibility(View.VISIBLE);

                    // The loader and spinner are cleared only after all eight cards and layouts
                    // are set.
                    binding.shimmerViewContainer.stopShimmerAnimation();
                    binding.shimmerViewContainer.setVisibility(View.GONE);

                    binding.refresh.setRefreshing(false);
                }
            } catch (JSONException e) {
                // A JSONException on this path, from invalid JSON or a missing total key, is
                // reported as a permission problem, and the user is taken off the dashboard
                // through onBackPressed, which finishes it.
                Toast.makeText(mContext, "You don't have permission, contact admin", Toast.LENGTH_SHORT).show();
                DashboardActivity.this.onBackPressed();
                finish();
                e.printStackTrace();
                binding.shimmerViewContainer.startShimmerAnimation();
            }
        }
    }

    //Click Events
    @Override
    public void onClick(View v) {
        // Both dates default to "" and stay that way if reading the preferences throws.
        String fromDate = "", toDate = "";
        try {
            //reading the dashboard date range saved in preferences
            fromDate = mPreferences.getFromDateDash();
            toDate = mPreferences.getToDateDash();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The date icon only opens the dialog; no preference changes until its submit button is
        // pressed.
        if (v == binding.imgDate) {
            selectDate();

        } else if (v == binding.includeSale.card) {
            //passing fromDate and toDate to Sale Activity
            mPreferences.setFromDate(fromDate);
            // The dashboard range is copied into the general from/to preferences before the detail
            // screen is launched.
            mPreferences.setToDate(toDate);

            //here we checking sales
            if (totAmountSale == null)
                totAmountSale = "0.00";
            // A null total becomes "0.00" so trim cannot throw; a total equal to the currency
            // string plus " .00", which is what zero produces, shows a toast instead of opening
            // the detail screen.
            if (totAmountSale.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                Toast.makeText(mContext, "Sales not available", Toast.LENGTH_SHORT).show();
            else {
                //sending sales amount to SalesActivity
                Activity.launchWithCmpDet(mContext, SalesActivity.class, totAmountSale);
                // Called right after the launch so the forward animations apply to the screen
                // being opened.
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        } else if (v == binding.includePurchase.card) {
            //passing fromDate and toDate to Purchase Activity
            mPreferences.setFromDate(fromDate);
            mPreferences.setToDate(toDate);
            //here we checking purchase
            if (totAmountPur == null)
                totAmountPur = "0.00";
            // Same zero test as sales, using the purchase total.
            if (totAmountPur.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                Toast.makeText(mContext, "Purchase not available", Toast.LENGTH_SHORT).show();
            else {
                //sending purchase amount to PurchaseActivity
                Activity.launchWithCmpDet(mContext, PurchaseActivity.class, totAmountPur);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        } else if (v == binding.includeCreditNote.card) {
            //passing fromDate and toDate to Credit Note Activity
            mPreferences.setFromDate(fromDate);
            mPreferences.setToDate(toDate);

            //here we checking credit note
            if (totAmountCredit == null)
                totAmountCredit = "0.00";
            // Same zero test, using the credit note total.
            if (totAmountCredit.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                Toast.makeText(mContext, "Credit Note not available", Toast.LENGTH_SHORT).show();
            else {

                //sending credit to CreditNoteActivity
                Activity.launchWithCmpDet(mContext, CreditNoteActivity.class, totAmountCredit);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        } else if (v == binding.includeDebitNote.card) {
            //passing fromDate and toDate to Debit Note Activity
            mPreferences.setFromDate(fromDate);
            mPreferences.setToDate(toDate);

            //here we checking debit note
            if (totAmountDebit == null)
                totAmountDebit = "0.00";
            // Same zero test, using the debit note total.
            if (totAmountDebit.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                Toast.makeText(mContext, "Debit Note not available", Toast.LENGTH_SHORT).show();
            else {
                //sending debit to DebitNoteActivity
                Activity.launchWithCmpDet(mContext, DebitNoteActivity.class, totAmountDebit);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        }else if (v == binding.includePayment.card) {
            //passing fromDate and toDate to Payment Activity
            mPreferences.setFromDate(fromDate);
            mPreferences.setToDate(toDate);

            //here we checking payment
            if (totAmountPaymt == null)
                totAmountPaymt = "0.00";
            // Same zero test, using the payment total.
            if (totAmountPaymt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                Toast.makeText(mContext, "Payment not available", Toast.LENGTH_SHORT).show();
            else {
                //sending payment amount to PaymentActivity
                Activity.launchWithCmpDet(mContext, PaymentActivity.class, totAmountPaymt);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        }  else if (v == binding.includeReceipt.card) {
            //passing fromDate and toDate to Receipt Activity
            mPreferences.setFromDate(fromDate);
            mPreferences.setToDate(toDate);

            //here we checking receipt
            if (totAmountRecpt == null)
                totAmountRecpt = "0.00";
            // Same zero test, using the receipt total.
            if (totAmountRecpt.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                Toast.makeText(mContext, "Receipt not available", Toast.LENGTH_SHORT).show();
            else {
                //sending receipt amount to ReceiptActivity
                Activity.launchWithCmpDet(mContext, ReceiptActivity.class, totAmountRecpt);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        } else if (v == binding.includeJournal.card) {
            //passing fromDate and toDate to Journal Activity
            mPreferences.setFromDate(fromDate);
            mPreferences.setToDate(toDate);

            //here we checking Journal
            if (totAmountJour == null)
                totAmountJour = "0.00";
            // Same zero test, using the journal total.
            if (totAmountJour.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                Toast.makeText(mContext, "Journal not available", Toast.LENGTH_SHORT).show();
            else {
                //sending journal amount to JournalActivity
                Activity.launchWithCmpDet(mContext, JournalActivity.class, totAmountJour);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        } else if (v == binding.includeContra.card) {
            //passing fromDate and toDate to Contra Activity
            mPreferences.setFromDate(fromDate);
            mPreferences.setToDate(toDate);

            //here we checking Contra
            if (totAmountCont == null)
                totAmountCont = "0.00";
            // Same zero test, using the contra total.
            if (totAmountCont.trim().equalsIgnoreCase(getResources().getString(R.string.Rs)+" .00"))
                Toast.makeText(mContext, "Contra not available", Toast.LENGTH_SHORT).show();
            else {
                //sending contra amount to ContraActivity
                Activity.launchWithCmpDet(mContext, ContraActivity.class, totAmountCont);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        } else if (v == binding.imgEdit) {
            //sending to Edit Detail Activity to change text name
            Activity.launch(mContext, EditDetActivity.class);
            // The dashboard finishes after launching the editor, so its labels are rebuilt by
            // textViewType only when a new dashboard is created.
            DashboardActivity.this.finish();
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
    }

    //selecting from Date and To Date
    private void selectDate() {
        String fromMon = "", toMon = "";
        // Both pickers open on today's date, not on the dates already in the fields.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // setContentView on the shared dialog replaces the previous layout, so views and listeners
        // from an earlier call are dropped with it.
        myDialog.setContentView(R.layout.custom_date_popup);

        try {
            //reading the dashboard date range saved in preferences
            fromMon = mPreferences.getFromDateDash();
            toMon = mPreferences.getToDateDash();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*-----From Details-----*/
        final EditText fromDt = myDialog.findViewById(R.id.input_from_dt);
        // The fields start with the stored dashboard range, so an unchanged field submits that
        // range again.
        fromDt.setText(fromMon);
        fromDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months are zero-based, hence the +1: March arrives as 2,
                        // becomes 3 and pads to "03"; day 7 pads to "07", giving "07-03-" followed
                        // by the year.
                        month = month + 1;
                        //Here we are adding extra zero before single fromMonth value
                        if (month < 10) {
                            with0digits = String.format(Locale.US, "%02d", month);
                        } else {
                            with0digits = String.valueOf(month);
                        }
                        //Here we are adding extra zero before single day
                        if (day < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", day);
                        } else {
                            with0digitsday = String.valueOf(day);
                        }

                        // The result follows the dd-MM-yyyy order that requests and preferences
                        // use.
                        dateFrom = with0digitsday + "-" + with0digits + "-" + year;
                        fromDt.setText(dateFrom);
                    }
                }, year, month, day).show();
            }
        });

        /*-----To Details-----*/
        final EditText toDt = myDialog.findViewById(R.id.input_to_dt);
        toDt.setText(toMon);
        toDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Same zero-based month correction and padding as the from picker.
                        month = month + 1;
                        //Here we are adding extra zero before single fromMonth value
                        if (month < 10) {
                            with0digits = String.format(Locale.US, "%02d", month);
                        } else {
                            with0digits = String.valueOf(month);
                        }
                        //Here we are adding extra zero before single day
                        if (day < 10) {
                            with0digitsday = String.format(Locale.US, "%02d", day);
                        } else {
                            with0digitsday = String.valueOf(day);
                        }

                        // Built the same way as dateFrom, so both ends share one format.
                        dateTo = with0digitsday + "-" + with0digits + "-" + year;
                        toDt.setText(dateTo);
                    }
                }, year, month, day).show();
            }
        });


        /*-----Ok to ahead-----*/
        Button btnSubmit = myDialog.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read from the fields, not from dateFrom/dateTo, so a prefilled date
                // that was not picked again is submitted as it stands.
                String frFullDt = fromDt.getText().toString().trim();
                String toFullDt = toDt.getText().toString().trim();

                // Only emptiness is checked here; on failure the dialog stays open for another
                // try.
                if (TextUtils.isEmpty(frFullDt) || TextUtils.isEmpty(toFullDt)) {
                    Toast.makeText(mContext, "Invalid date", Toast.LENGTH_SHORT).show();

                } else {
                    //method call for Dashboard data
                    dashboardDataOnline(frFullDt, toFullDt);

                    //to save the date range to preferences
                    mPreferences.setFromDateDash(frFullDt);
                    // The saved range is what this dialog prefills next time and what card taps
                    // pass on to detail screens.
                    mPreferences.setToDateDash(toFullDt);

                    String monthRange = frFullDt + " to " + toFullDt;
                    binding.txtDateFrmTo.setText(monthRange);

                    // The dialog closes only after the request is queued and the label updated;
                    // the totals arrive later through generateRecData.
                    myDialog.dismiss();
                }
            }
        });


        // A transparent window background leaves only the custom layout's own drawing visible
        // around its content.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();

    }

}
