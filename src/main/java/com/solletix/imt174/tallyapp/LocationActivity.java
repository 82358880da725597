/*
 * Lists saved server locations (name, address, port, customer id) read as JSON from the local
 * database, and lets the user pick, edit, delete or add one. The launch type, read from the
 * "amount" extra, decides which screen the back key and a selection lead to, and whether the add
 * button shows. Picking or editing writes the row's details to MyPreferences before another screen
 * opens, and deleting asks first, then relaunches this screen so the list is rebuilt. The init
 * methods share the fields they create, so they run in a fixed order from onCreate.
 */
package com.solletix.imt174.tallyapp;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.adapter.LocationAdapter;
import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityLocationBinding;
import com.solletix.imt174.tallyapp.model.DatabaseHandler;
import com.solletix.imt174.tallyapp.model.LocationItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationActivity extends AppCompatActivity implements LocationAdapter.LocationAdapterListener, View.OnClickListener, LocationAdapter.LocationEditListener,LocationAdapter.LocationDeleteListener {

    private ActivityLocationBinding binding;
    private Context mContext;
    private List<LocationItem> mCompanyItemList;
    private LocationAdapter mCompanyAdapter;
    private MyPreferences mPreferences;
    DatabaseHandler databaseHandler;
    /**
     * Holds "log" only until initObjects runs, which sets it to "" when the extra is absent.
     */
    private String type ="log";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides this screen's content in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location);

        // initObjects must run after the binding is set, since it touches binding.imgAdd, and
        // before initRecyclerView and locationData, which use the adapter and list it creates.
        initObjects();
        initToolbar();
        initCallbacks();
        initRecyclerView();
        locationData();
    }


    /**
     * Returns to the screen that opened this one, depending on the launch type.
     */
    @Override
    public void onBackPressed() {

        // type is one of "pin", "log", "launch" or "main". "launch" and any other value only close
        // this screen; the others reopen the screen that led here.
        switch (type) {
            case "pin" :
                Activity.launch(mContext, PinLoginActivity.class);
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                finish();
                break;
            case "log" :
                Activity.launch(mContext, LoginActivity.class);
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                finish();
                break;
            case "launch" : finish();
                break;
            case "main" :
                Activity.launch(mContext, MainDashboardActivity.class);
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                finish();
                break;
            default : finish();
                break;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so view inflation for this activity goes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in initToolbar takes the same route as the back key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onClick(View view) {

        // Only the add button registers this listener, so any click opens the configure screen
        // with "1", unlike the "2" and row id sent by onLocationEdit.
        Activity.launchWithCmpDet(mContext, IPConfigureActivity.class,"1");
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        finish();
    }


    @Override
    public void onLocationSelected(LocationItem model) {

        // Clears the stored company before the chosen location's connection details are written to
        // preferences.
        mPreferences.clearCompany();

        String locationName = model.getTxtName();
        String ipAddress = model.getTxtAddress();
        String port = model.getTxtPort();
        String custId = model.getTxtCustId();

        mPreferences.setLocName(locationName);
        mPreferences.setIpAddress(ipAddress);
        mPreferences.setPort(port);
        mPreferences.setCustId(custId);

        // "pin" goes to the PIN login, "log" and "launch" to the login screen, and "main" to the
        // company list; an empty or unknown type opens nothing, but finish below still closes this
        // screen.
        switch (type) {
            case "pin" : Activity.launch(mContext, PinLoginActivity.class);
                break;
            case "log" : Activity.launch(mContext, LoginActivity.class);
                break;
            case "launch" : Activity.launch(mContext, LoginActivity.class);
                break;
            case "main" : binding.imgAdd.setVisibility(View.GONE);
                            Activity.launch(mContext, CompanyListActivity.class);
                break;
        }

        finish();
    }



    @Override
    public void onLocationEdit(LocationItem locationItem) {

        String locationName = locationItem.getTxtName();
        String id = locationItem.getmId();
        String ipAddress = locationItem.getTxtAddress();
        String PortNo = locationItem.getTxtPort();
        String custId = locationItem.getTxtCustId();

        // The edited row's details go to preferences without clearing the stored company, unlike
        // selection and deletion.
        mPreferences.setLocName(locationName);
        mPreferences.setIpAddress(ipAddress);
        mPreferences.setPort(PortNo);
        mPreferences.setCustId(custId);

        Activity.launchWithLocationEdit(mContext, IPConfigureActivity.class,"2",id);
        finish();
    }


    @Override
    public void onLocationDelete(LocationItem locationItem) {

        // The company is cleared as soon as delete is tapped, before the user confirms or cancels
        // the dialog.
        mPreferences.clearCompany();
        String id = locationItem.getmId();
        promptLogoutDialog(id);
    }



    /**
     * Initializing the objects
     */
    private void initObjects() {

        mContext = this;
        mCompanyItemList = new ArrayList<>();
        // The adapter keeps this same list, so locationData fills it in place and then notifies
        // the adapter; this activity serves as both context and the adapter's listener.
        mCompanyAdapter = new LocationAdapter(this, mCompanyItemList,this, this,this);
        mPreferences = new MyPreferences(mContext);

        try {
            // A missing extra gives type ""; if reading the intent throws, the trace is printed
            // and type keeps "log".
            if (getIntent().getStringExtra("amount") == null) {

                type = "";

            } else {

                type = getIntent().getStringExtra("amount");

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The add button is shown for every type except "main"; any other value leaves its
        // visibility as the layout sets it.
        if (type.equalsIgnoreCase("")|type==null){

            binding.imgAdd.setVisibility(View.VISIBLE);

        } else if (type.equals("pin")) {

            binding.imgAdd.setVisibility(View.VISIBLE);

        } else if (type.equals("log")) {

            binding.imgAdd.setVisibility(View.VISIBLE);

        } else if (type.equals("launch")) {

            binding.imgAdd.setVisibility(View.VISIBLE);

        } else if (type.equals("main")) {

            binding.imgAdd.setVisibility(View.GONE);

        }
    }


    /**
     * Initializing the Toolbar
     */
    private void initToolbar() {

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Initializing the callbacks
     */

    private void initCallbacks() {
        binding.imgAdd.setOnClickListener(this);
    }

    /***
     * Initializing the RecyclerView
     */

    private void initRecyclerView() {
        // Fixed size lets RecyclerView skip relayout of itself when items change.
        binding.recyclerViewLocation.setHasFixedSize(true);
        binding.recyclerViewLocation.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerViewLocation.setAdapter(mCompanyAdapter);
        binding.recyclerViewLocation.setNestedScrollingEnabled(false);
    }


    /**
     * Populate the Location data from the local database
     */

    private void locationData() {
        databaseHandler = new DatabaseHandler(LocationActivity.this);
        try {
            // The handler's result is turned into a string and reparsed as a JSONArray of objects
            // with id, name, address, port and custId keys.
            String jsonAccountInfo = databaseHandler.getJsonRequest().toString();
            JSONArray jAAccountInfo = new JSONArray(jsonAccountInfo);
            if (jAAccountInfo.length() > 0) {
                binding.errorLayout.setVisibility(View.GONE);
                for (int i = 0; i < jAAccountInfo.length(); i++) {
                    JSONObject jACom = jAAccountInfo.getJSONObject(i);

                    // An object with more than one key is taken as a full row; one with a single
                    // key is removed from the database by its id, for example {"id":"7"} leads to
                    // deleteLocation(7).
                    if (jACom.length() > 1) {
                        String id = jACom.getString("id");
                        String locName = jACom.getString("name");
                        String address = jACom.getString("address");
                        String port =  jACom.getString("port");
                        String custId =  jACom.getString("custId");
                        // Each item carries the current type along with its fields.
                        mCompanyItemList.add(new LocationItem(id,locName,address,port,custId,type));
                    } else {
                        String id = jACom.getString("id");
                        int NotificationId = Integer.parseInt(id);
                        databaseHandler.deleteLocation(NotificationId);
                    }
                }
            } else {
                // The error layout appears only when the array itself is empty; if every entry was
                // a one-key object, the list stays empty while the error layout stays hidden.
                binding.errorLayout.setVisibility(View.VISIBLE);
            }
            mCompanyAdapter.notifyDataSetChanged();
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete Confirmation AlertBox for deleting the selected location.
     * @param id is the id of the selected location.
     */

    private void promptLogoutDialog(String id) {
        AlertDialog.Builder logoutBuilder = new AlertDialog.Builder(this);
        logoutBuilder.setMessage("Are you sure you want to Delete?");
        logoutBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The id must parse as an int; after deletion the screen relaunches itself with
                // the current type and finishes, so the list reloads from the database.
                databaseHandler.deleteLocation(Integer.parseInt(id));
                Activity.launchWithCmpDet(mContext, LocationActivity.class,type);
                finish();
            }
        });
        logoutBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog logoutAlertDialogue = logoutBuilder.create();
        // Sets the dialog window to a fixed 600 by 50 pixels before it is shown.
        logoutAlertDialogue.getWindow().setLayout(600, 50);
        logoutAlertDialogue.getWindow().setBackgroundDrawableResource(R.color.colorPrimary);
        // Touching outside no longer dismisses the dialog, though the back key still cancels it.
        logoutAlertDialogue.setCanceledOnTouchOutside(false);
        logoutAlertDialogue.show();
        // getButton returns the buttons only once the dialog is shown, so the colours are applied
        // after show().
        Button pbutton = logoutAlertDialogue.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(Color.WHITE);
        Button nbutton = logoutAlertDialogue.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(Color.RED);
    }
}
