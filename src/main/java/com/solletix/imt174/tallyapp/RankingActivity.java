/*
 * Shows a ranked list of customers, suppliers, items sold or items purchased for the company held
 * in preferences, with an optional date range. A GET request built from preferences returns a
 * Base64-encoded JSON object. Its four category arrays are kept as text in fields. Each successful
 * load rebuilds the two spinners, and the chosen category and count decide which array is parsed
 * into the shared list that the RankingAdapter shows. A popup with two date pickers sends the
 * request again for a range, while refresh and back clear the stored range; tapping a customer or
 * supplier row opens a details screen with the name and a formatted amount.
 */
package com.solletix.imt174.tallyapp;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.solletix.imt174.tallyapp.adapter.RankingAdapter;
import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityRankingBinding;
import com.solletix.imt174.tallyapp.model.RankingItem;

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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for date-icon clicks, adapter row taps and swipe-to-refresh, so
 * those three callbacks are methods of this class.
 */
public class RankingActivity extends AppCompatActivity
        implements View.OnClickListener, RankingAdapter.RankingAdapterListener, SwipeRefreshLayout.OnRefreshListener {
    private ActivityRankingBinding binding;
    private Context mContext;
    private RankingAdapter mSalesAdapter;
    /**
     * This is the same list instance that initObjects hands to the adapter; the rank methods clear
     * and refill it in place and then notify the adapter, so swapping in a new list would
     * disconnect the adapter.
     */
    private List<RankingItem> mSalesItemList;
    private Dialog myDialog;
    /**
     * txtSpinnerName holds the category label that selectedRank switches on. txtSpinnerTop starts
     * as a spinner label, but the top-count listener replaces it with the bare count ("5", "10",
     * "20", "50" or "All") that rankName expects.
     */
    private String txtSpinnerName = "Customer", txtSpinnerTop = "Top 5";
    /**
     * cusData, supData, soldData and purData hold each category's JSON array text from the last
     * load. dateFrom and dateTo are set only by the date pickers. selectedItemName and
     * selectedItemTop keep spinner labels so initSpinner can restore the choice after a reload.
     */
    private String cusData, supData, soldData, purData, dateFrom, dateTo, selectedItemName, selectedItemTop, with0digits, with0digitsday;
    private MyPreferences mPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this window out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // The binding must exist before initObjects, which already reads and sets binding views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ranking);

        // An empty VmPolicy builder installs a policy with no checks, replacing whatever VM policy
        // was active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // initObjects must run first because it creates mPreferences, which initToolbar reads. Its
        // request is answered on the main thread after onCreate returns, and by then
        // initRecyclerView has attached the adapter.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Clearing the stored range makes the next opening of this screen load unfiltered data.
        mPreferences.clearDateInfo();
        this.finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shimmer placeholder animates only while the activity is in the foreground;
        // initRankData hides it once data arrives.
        binding.shimmerViewContainer.startShimmerAnimation();
    }

    @Override
    protected void onPause() {
        binding.shimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops any date range: the stored dates are cleared, empty dates are
        // requested and the range label is hidden.
        mPreferences.clearDateInfo();
        getSalesData("", "");
        binding.txtDateFrmTo.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow, enabled in initToolbar, behaves exactly like back, including
            // clearing the stored dates.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initObjects() {
        mContext = this;
        mSalesItemList = new ArrayList<>();
        mSalesAdapter = new RankingAdapter(mContext, mSalesItemList, this);
        myDialog = new Dialog(mContext);
        mPreferences = new MyPreferences(mContext);

        binding.txtDateFrmTo.setVisibility(View.GONE);

        // With no stored start date the report loads without a range; otherwise the stored range
        // is requested and shown. These stored dates are not copied into dateFrom and dateTo.
        if (mPreferences.getFromDate() == null) {
            getSalesData("", "");
            binding.txtDateFrmTo.setVisibility(View.GONE);
        } else {
            String from_date = mPreferences.getFromDate();
            String to_date = mPreferences.getToDate();
            getSalesData(from_date, to_date);
            binding.txtDateFrmTo.setVisibility(View.VISIBLE);
            String selected_date = from_date + " to " + to_date;
            binding.txtDateFrmTo.setText(selected_date);
        }
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String company_name = mPreferences.getSlctCompany();
        // The stored company name may contain the HTML entity for an ampersand, which is turned
        // back into '&' for the title.
        company_name = company_name.replace("&amp;", "&");

        getSupportActionBar().setTitle(company_name);
    }

    private void initCallbacks() {
        binding.imgDate.setOnClickListener(this);
        binding.refresh.setOnRefreshListener(this);
    }

    /**
     * Runs after every successful load. It rebuilds both spinners, restores the earlier choices
     * and applies the current ranking to the newly loaded data.
     */
    private void initSpinner() {
        List<String> list;
        ArrayAdapter<String> dataAdapterTop, dataAdapterName;

        list = new ArrayList<>();
        list.add("Top 5");
        list.add("Top 10");
        list.add("Top 20");
        list.add("Top 50");
        list.add("All");

        dataAdapterTop = new ArrayAdapter<>(mContext, R.layout.spinner_text, list);
        dataAdapterTop.setDropDownViewResource(R.layout.spinner_item);
        binding.spinnerTop.setAdapter(dataAdapterTop);

        // txtSpinnerTop is never set to an empty string in this class, so the else branch always
        // runs and restores the last top label kept in selectedItemTop.
        if (txtSpinnerTop.equalsIgnoreCase("")) {
            txtSpinnerTop = String.valueOf(binding.spinnerTop.getSelectedItem());
        } else {
            int spinnerPosition = dataAdapterTop.getPosition(selectedItemTop);
            binding.spinnerTop.setSelection(spinnerPosition);
        }

        binding.spinnerTop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each label becomes the count string that rankName expects; for example, "Top 20"
                // gives "20", which ranks the first 20 entries of the current category.
                if (binding.spinnerTop.getItemAtPosition(position).equals("Top 5")) {
                    txtSpinnerTop = "5";
                    selectedRank(txtSpinnerName, txtSpinnerTop);
                } else if (binding.spinnerTop.getItemAtPosition(position).equals("Top 10")) {
                    txtSpinnerTop = "10";
                    selectedRank(txtSpinnerName, txtSpinnerTop);
                } else if (binding.spinnerTop.getItemAtPosition(position).equals("Top 20")) {
                    txtSpinnerTop = "20";
                    selectedRank(txtSpinnerName, txtSpinnerTop);
                } else if (binding.spinnerTop.getItemAtPosition(position).equals("Top 50")) {
                    txtSpinnerTop = "50";
                    selectedRank(txtSpinnerName, txtSpinnerTop);
                } else if (binding.spinnerTop.getItemAtPosition(position).equals("All")) {
                    txtSpinnerTop = "All";
                    selectedRank(txtSpinnerName, txtSpinnerTop);
                }

                // The label is kept so that the next initSpinner call can reselect it.
                selectedItemTop = binding.spinnerTop.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        list = new ArrayList<>();
        list.add("Customer");
        list.add("Supplier");
        list.add("Item Sold");
        list.add("Item Purchase");

        dataAdapterName = new ArrayAdapter<>(mContext, R.layout.spinner_text, list);
        dataAdapterName.setDropDownViewResource(R.layout.spinner_item);
        binding.spinnerName.setAdapter(dataAdapterName);

        // txtSpinnerName starts as "Customer" and is only ever set from a spinner item, so this
        // also restores the earlier label, here from selectedItemName.
        if (txtSpinnerName.equalsIgnoreCase("")) {
            txtSpinnerName = String.valueOf(binding.spinnerName.getSelectedItem());
        } else {
            int spinnerPosition = dataAdapterName.getPosition(selectedItemName);
            binding.spinnerName.setSelection(spinnerPosition);
        }

        binding.spinnerName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label text itself is kept, since selectedRank matches these exact spinner
                // strings.
                txtSpinnerName = String.valueOf(binding.spinnerName.getItemAtPosition(position));
                selectedRank(txtSpinnerName, txtSpinnerTop);

                selectedItemName = binding.spinnerName.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // On the first load txtSpinnerTop still holds "Top 5", which matches no case in rankName.
        // This call therefore changes the list only after a listener has set a count.
        selectedRank(txtSpinnerName, txtSpinnerTop);
    }

    private void initRecyclerView() {
        // setHasFixedSize tells RecyclerView that content changes do not alter the view's own
        // size.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(mSalesAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Requests the ranking report for the selected company and user. fromDt and toDt go into the
     * query as given: empty when no range applies, otherwise in the day-month-year form built by
     * the date pickers.
     */
    private void getSalesData(String fromDt, String toDt) {
        String comapany = "", userId = "";

        String cmp = mPreferences.getSlctCompany();
        String uid = mPreferences.getUserEmail();

        // URL-encoding the company and email stops characters such as '&', spaces or '@' from
        // breaking the query string; if UTF-8 were unsupported, both values would stay empty.
        try {
            comapany = URLEncoder.encode(cmp, "UTF-8");
            userId = URLEncoder.encode(uid, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final String path = "/TallyAndroid/Master/SalesData/rankingReport?"
                + "comapany=" + comapany
                + "&fromDt=" + fromDt
                + "&toDt=" + toDt
                + "&userId=" + userId
                + "&dbId=" + mPreferences.getCustId();

        // Host and port come from preferences, and the request uses plain http.
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + path;

        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                initRankData(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // NoConnectionError gets its own message, and every other failure gets a generic
                // one. Both paths stop the shimmer and the refresh spinner so the screen does not
                // stay in a loading state.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                binding.shimmerViewContainer.stopShimmerAnimation();
                binding.refresh.setRefreshing(false);
                Log.d("Error", error.toString());
            }
        }) {
            // The JSON Content-Type header is attached to this GET request.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // Add your Requests to the RequestQueue to execute
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The retry policy set above allows 10 seconds per attempt with Volley's default retry
        // count and backoff; the "Sales_party" tag marks this request in the shared AppController
        // queue.
        AppController.getInstance().addToRequestQueue(strReq, "Sales_party");
    }

    /**
     * The response body is Base64 text, which decodes to a JSON object. Its "Customer",
     * "Supplier", "ItemSold" and "ItemPur" values are stored as text and parsed again by the rank
     * methods. Bad Base64 or a missing key lands in the catch, which stops the loading indicators
     * and keeps the earlier category data and list.
     */
    private void initRankData(String result) {
        try {
            byte[] data = Base64.decode(result, Base64.DEFAULT);
            String json = new String(data);

            JSONObject object = new JSONObject(json);
            cusData = object.getString("Customer");
            supData = object.getString("Supplier");
            soldData = object.getString("ItemSold");
            purData = object.getString("ItemPur");

            binding.refresh.setRefreshing(false);
            // initSpinner runs after all four fields are assigned, so the restored selection ranks
            // the new data.
            initSpinner();
            binding.shimmerViewContainer.stopShimmerAnimation();
            binding.shimmerViewContainer.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
            binding.shimmerViewContainer.stopShimmerAnimation();
            binding.refresh.setRefreshing(false);
        }
    }

    /**
     * Maps a category label to its stored JSON text and passes it on together with the count. A
     * label outside the four cases does nothing, and a null label starts a fresh unfiltered load
     * instead.
     */
    private void selectedRank(String name, String top) {
        if (name != null) {
            switch (name) {
                case "Customer":
                    rankName(cusData, top);
                    break;
                case "Supplier":
                    rankName(supData, top);
                    break;
                case "Item Sold":
                    rankName(soldData, top);
                    break;
                case "Item Purchase":
                    rankName(purData, top);
                    break;

            }
        } else {
            getSalesData("", "");
        }
    }

    /**
     * Dispatches on the count string; an unmatched value such as "Top 5" leaves the list
     * untouched.
     */
    private void rankName(String rankData, String txtSpinnerTop) {
        switch (txtSpinnerTop) {
            case "5":
                top5(rankData);
                break;
            case "10":
                top10(rankData);
                break;
            case "20":
                top20(rankData);
                break;
            case "50":
                top50(rankData);
                break;
            case "All":
                all(rankData);
                break;
        }
    }

    /**
     * Parses the array and adds up to its first five entries in order, using index i as the rank
     * position. If the array is shorter, getJSONObject throws for each missing index and the catch
     * runs all(). For three valid entries, indexes 3 and 4 each refill the list through all(), so
     * it ends with those three.
     */
    private void top5(String rankData) {
        mSalesItemList.clear();

        try {
            JSONArray jsonArray = new JSONArray(rankData);

            for (int i = 0; i < 5; i++) {

                try {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                    String party = jsonobject.getString("PartyName");
                    String pp_str = jsonobject.getString("Amount");
                    // Every hyphen is removed, so an Amount of "-1500.00" becomes 1500.0 and ranks
                    // show magnitudes without a sign.
                    pp_str = pp_str.replace("-", "");

                    double c_bala = Double.parseDouble(pp_str);

                    String uom_str = "";
                    // Entries without a "uom" key get a single space as the unit, so RankingItem
                    // always receives unit text.
                    if (jsonobject.has("uom")) {
                        uom_str = jsonobject.getString("uom");
                    } else {
                        uom_str = " ";
                    }
                    // Each item carries its index, name, amount, the current category label and
                    // its unit.
                    mSalesItemList.add(new RankingItem(i, party, c_bala, txtSpinnerName, uom_str));

                } catch (JSONException e) {
                    all(rankData);
                }
            }

            // The adapter is notified once, after the whole list has been filled.
            mSalesAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            all(rankData);
        }
    }

    /**
     * Works the same way as top5, with a limit of ten entries.
     */
    private void top10(String rankData) {
        mSalesItemList.clear();

        try {
            JSONArray jsonArray = new JSONArray(rankData);

            for (int i = 0; i < 10; i++) {

                try {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                    String party = jsonobject.getString("PartyName");
                    String pp_str = jsonobject.getString("Amount");
                    pp_str = pp_str.replace("-", "");

                    double c_bala = Double.parseDouble(pp_str);

                    String uom_str = "";
                    if (jsonobject.has("uom")) {
                        uom_str = jsonobject.getString("uom");
                    } else {
                        uom_str = " ";
                    }

                    mSalesItemList.add(new RankingItem(i, party, c_bala, txtSpinnerName, uom_str));

                } catch (JSONException e) {
                    all(rankData);
                }
            }

            mSalesAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            all(rankData);
        }
    }

    /**
     * Works the same way as top5, with a limit of twenty, and the outer catch accepts any
     * exception.
     */
    private void top20(String rankData) {
        mSalesItemList.clear();

        try {
            JSONArray jsonArray = new JSONArray(rankData);

            for (int i = 0; i < 20; i++) {

                try {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                    String party = jsonobject.getString("PartyName");
                    String pp_str = jsonobject.getString("Amount");
                    pp_str = pp_str.replace("-", "");

                    double c_bala = Double.parseDouble(pp_str);

                    String uom_str = "";
                    if (jsonobject.has("uom")) {
                        uom_str = jsonobject.getString("uom");
                    } else {
                        uom_str = " ";
                    }

                    mSalesItemList.add(new RankingItem(i, party, c_bala, txtSpinnerName, uom_str));

                } catch (JSONException e) {
                    all(rankData);
                }
            }

            mSalesAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            all(rankData);
        }
    }

    /**
     * Works the same way as top20, with a limit of fifty entries.
     */
    private void top50(String rankData) {
        mSalesItemList.clear();

        try {
            JSONArray jsonArray = new JSONArray(rankData);

            for (int i = 0; i < 50; i++) {

                try {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                    String party = jsonobject.getString("PartyName");
                    String pp_str = jsonobject.getString("Amount");
                    pp_str = pp_str.replace("-", "");

                    double c_bala = Double.parseDouble(pp_str);
                    String uom_str = "";
                    if (jsonobject.has("uom")) {
                        uom_str = jsonobject.getString("uom");
                    } else {
                        uom_str = " ";
                    }

                    mSalesItemList.add(new RankingItem(i, party, c_bala, txtSpinnerName, uom_str));

                } catch (JSONException e) {
                    all(rankData);
                }
            }

            mSalesAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            all(rankData);
        }
    }

    /**
     * Fills the list with every entry of the array. A malformed entry is skipped without stopping
     * the rest. Any other failure reaches the outer catch, which refreshes the adapter with
     * whatever was added and shows a toast.
     */
    private void all(String rankData) {
        mSalesItemList.clear();

        try {
            JSONArray jsonArray = new JSONArray(rankData);

            for (int i = 0; i < jsonArray.length(); i++) {

                try {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                    String party = jsonobject.getString("PartyName");
                    String pp_str = jsonobject.getString("Amount");
                    pp_str = pp_str.replace("-", "");

                    double c_bala = Double.parseDouble(pp_str);
                    String uom_str = "";
                    if (jsonobject.has("uom")) {
                        uom_str = jsonobject.getString("uom");
                    } else {
                        uom_str = " ";
                    }

                    mSalesItemList.add(new RankingItem(i, party, c_bala, txtSpinnerName, uom_str));

                } catch (JSONException e) {
                    // skip the malformed entry
                    e.printStackTrace();
                }
            }

            mSalesAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            mSalesAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the date icon is registered with this listener in initCallbacks.
        switch (v.getId()) {
            case R.id.imgDate:
                selectDate();
                break;
        }
    }

    /**
     * Reuses the single Dialog created in initObjects; setting its content view each time gives
     * fresh, empty date fields. Both pickers open on today's date.
     */
    private void selectDate() {
        // Get date
        final Calendar cal = Calendar.getInstance();
        final int year = cal.get(Calendar.YEAR);
        final int month = cal.get(Calendar.MONTH);
        final int date = cal.get(Calendar.DATE);

        myDialog.setContentView(R.layout.custom_date_popup);

        final TextInputEditText txtFromDt = myDialog.findViewById(R.id.input_from_dt);
        txtFromDt.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog;

                // date picker dialog
                datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {

                            @SuppressLint("DefaultLocale")
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, so one is added. For example,
                                // day 5 with monthOfYear 2 becomes "05" and "03", giving "05-03-"
                                // followed by the year.
                                int month_val = monthOfYear + 1;

                                if (month_val < 10) {
                                    with0digits = String.format(Locale.US, "%02d", month_val);
                                } else {
                                    with0digits = String.valueOf(month_val);
                                }

                                if (dayOfMonth < 10) {
                                    with0digitsday = String.format(Locale.US, "%02d", dayOfMonth);
                                } else {
                                    with0digitsday = String.valueOf(dayOfMonth);
                                }

                                // with0digits and with0digitsday are shared by both pickers and
                                // are overwritten by each pick; only dateFrom and dateTo keep the
                                // result.
                                dateFrom = with0digitsday + "-" + with0digits + "-" + year;

                                txtFromDt.setText(dateFrom);
                            }
                        }, year, month, date);
                datePickerDialog.show();
            }
        });

        final TextInputEditText txtToDt = myDialog.findViewById(R.id.input_to_dt);
        txtToDt.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog;

                // date picker dialog
                datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {

                            @SuppressLint("DefaultLocale")
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                int month_val = monthOfYear + 1;

                                if (month_val < 10) {
                                    with0digits = String.format(Locale.US, "%02d", month_val);
                                } else {
                                    with0digits = String.valueOf(month_val);
                                }

                                if (dayOfMonth < 10) {
                                    with0digitsday = String.format(Locale.US, "%02d", dayOfMonth);
                                } else {
                                    with0digitsday = String.valueOf(dayOfMonth);
                                }

                                // The end date is built the same way as the start date and kept in
                                // dateTo for the submit button.
                                dateTo = with0digitsday + "-" + with0digits + "-" + year;

                                txtToDt.setText(dateTo);
                            }
                        }, year, month, date);
                datePickerDialog.show();
            }
        });

        Button btnSubmit = myDialog.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // The two fields are filled only through the pickers, so non-empty text means
                // dateFrom and dateTo are set. The range label appears at once while the request
                // runs.
                if (txtFromDt.getText().length() != 0 && txtToDt.getText().length() != 0) {
                    getSalesData(dateFrom, dateTo);
                    String dateFTo = dateFrom + " to " + dateTo;
                    binding.txtDateFrmTo.setText(dateFTo);
                    binding.txtDateFrmTo.setVisibility(View.VISIBLE);
                    myDialog.dismiss();
                } else {
                    Toast.makeText(mContext, "Invalid date", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A transparent window background leaves only the popup layout's own drawing visible.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    /**
     * Uses the category label kept by the name spinner. Only Customer and Supplier rows open a
     * details screen; taps on item rankings leave position at 2 or 3, which no case handles.
     */
    @Override
    public void onRankSelected(RankingItem rankingItem) {
        int position = -1;
        switch (selectedItemName) {
            case "Customer":
                position = 0;
                break;
            case "Supplier":
                position = 1;
                break;
            case "Item Sold":
                position = 2;
                break;
            case "Item Purchase":
                position = 3;
                break;
        }

        switch (position) {
            case 0:
                String name = rankingItem.getTxtName();
                double bal = rankingItem.getTotalAmount();
                // Java's DecimalFormat uses the last grouping interval of the pattern, which is
                // three digits, so 1234567.5 becomes "1,234,567.50". The Rs string resource and a
                // space are put in front.
                NumberFormat formatter = new DecimalFormat("#,##,##0.00");
                String amt = getResources().getString(R.string.Rs) + " " + formatter.format(bal);
                // The dates are stored for the details screen. They hold only dates picked in this
                // activity instance, so after opening with a stored range and picking nothing,
                // both are null.
                mPreferences.setFromDate(dateFrom);
                mPreferences.setToDate(dateTo);
                Activity.launchWithBillDet(mContext, SalesDetailsActivity.class, name, amt);
                break;
            case 1:
                name = rankingItem.getTxtName();
                bal = rankingItem.getTotalAmount();
                formatter = new DecimalFormat("#,##,##0.00");
                amt = getResources().getString(R.string.Rs) + " " + formatter.format(bal);
                mPreferences.setFromDate(dateFrom);
                mPreferences.setToDate(dateTo);
                Activity.launchWithBillDet(mContext, PurchaseDetailsActivity.class, name, amt);
                break;
        }
    }
}
