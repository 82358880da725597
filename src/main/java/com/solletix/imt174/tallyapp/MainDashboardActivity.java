/*
 * Runs the main dashboard for the selected company: a two-column grid of eight tiles, a navigation
 * drawer for profile image, logo, PIN and logout, and a last-sync label. On create it queues
 * Volley GET requests to a server whose host and port come from MyPreferences; one fetches
 * Base64-encoded permission flags into decodedResponse, one reads the last sync date, and one
 * checks whether a sync has completed. A tile tap goes through chechStatus, which asks the server
 * for the sync state before itemClick gates navigation on those permission flags. A refresh tap
 * starts a server sync, sets isNotify and restarts a background thread that polls every 20 seconds
 * on the UI thread until a completed sync posts a system notification and clears isNotify. A
 * connectivity receiver registered in initObjects and unregistered in onDestroy shows or hides a
 * no-connection banner.
 */
package com.solletix.imt174.tallyapp;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.navigation.NavigationView;
import com.solletix.imt174.tallyapp.adapter.MainDashAdapter;
import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityMainDashboardBinding;
import com.solletix.imt174.tallyapp.model.MainDashItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainDashboardActivity extends AppCompatActivity implements View.OnClickListener,
        NetworkStateReceiver.NetworkStateReceiverListener, NavigationView.OnNavigationItemSelectedListener, MainDashAdapter.DashAdapterListener {
    /**
     * Set in onCreate before any other setup; every view access in this class goes through it.
     */
    private ActivityMainDashboardBinding binding;
    private MyPreferences mPreferences;
    /**
     * Shown only while the logout steps run in promptLogoutDialog.
     */
    private ProgressDialog mProgressDialog;
    /**
     * The adapter is built over the same list instance as mDashList, so dashData fills the list in
     * place and then notifies the adapter instead of handing it a new list.
     */
    private MainDashAdapter mAdapter;
    private List<MainDashItem> mDashList;
    private Context mContext;
    private NetworkStateReceiver networkStateReceiver;
    /**
     * One Dialog reused by selectImage, selectPosition and syncPopUp; each calls setContentView to
     * swap in its own layout before showing, so only one of these popups can be up at a time.
     */
    private Dialog myDialog;
    /**
     * Request code shared by the profile-image and logo picks; imageFlag tells onActivityResult
     * which of the two the result is for.
     */
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Stays null until the DashPer response arrives; itemClick parses it as JSON to read the
     * per-screen permission flags.
     */
    private String decodedResponse;
    /**
     * Turned on only after a refresh starts a server sync; the polling thread calls
     * refreshLayoutNot only while this is true, and addNotification turns it off again.
     */
    private boolean isNotify = false;
    /**
     * Sleep between polls in milliseconds, so 20000 gives one sync check every 20 seconds.
     */
    private long MILLI_SECS = 20000;
    /**
     * Request code of the notification's PendingIntent; with FLAG_UPDATE_CURRENT a later
     * notification reuses the same PendingIntent and updates its intent.
     */
    private static final int REQUEST_NOTIFICATION = 4;
    private ImageView prof_img;
    /**
     * 1 means the next picked image is the profile picture, 2 means it is the report logo; set
     * just before the picker opens and read in onActivityResult.
     */
    private int imageFlag = 0;
    private Animation slide_down;
    private Animation slide_up;
    /**
     * Holds the one live polling thread so notification() and onDestroy can interrupt it before a
     * replacement starts or the activity goes away.
     */
    private Thread notifyThread;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and shows it blank in the recent-apps
        // list.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_dashboard);

        // initObjects has to run first because it creates mPreferences, mAdapter and the dialogs
        // that every following init step uses.
        initObjects();
        initToolbar();
        navigation();
        initNavHeader();
        initCallbacks();
        initRecyclerView();
        // dashData fills the tiles locally; the three calls after it each queue a network request
        // whose responses can arrive in any order.
        dashData();
        getDashPer();
        getCompData();
        refreshLayoutNot();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes layout inflation for this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stored date selections are cleared every time the dashboard comes back to the front, so
        // screens opened from here start without old date ranges.
        mPreferences.clearDateInfoDash();
        mPreferences.clearDateInfo();
        // Restarts the polling thread on each resume; notification() interrupts the previous
        // thread first, so resuming never leaves two running.
        notification();
        deleteFile();
        // Flag -1 makes chechStatus only toggle the refresh icon from the server's sync state,
        // without navigating or starting a sync.
        chechStatus(-1);
        binding.drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupting ends the polling loop at its next sleep; without it the thread would keep
        // posting sync checks after the activity is destroyed.
        if (notifyThread != null) {
            notifyThread.interrupt();
        }
        // Pairs with the addListener and registerReceiver calls in initObjects.
        networkStateReceiver.removeListener(this);
        unregisterReceiver(networkStateReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button opens the drawer instead of navigating up.
            case android.R.id.home: // For drawer
                binding.drawer.openDrawer(GravityCompat.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back never leaves the dashboard directly; it
        // always asks whether to log out.
        binding.drawer.closeDrawer(GravityCompat.START);
        promptLogoutDialog();
    }

    public void networkAvailable() {
        // The slide-up animation starts before the banner is hidden.
        binding.noCon.startAnimation(slide_up);
        binding.noCon.setVisibility(View.GONE);
    }

    public void networkUnavailable() {
        binding.noCon.setVisibility(View.VISIBLE);
        binding.noCon.startAnimation(slide_down);
    }

    private void initObjects() {
        mContext = this;
        // Plays the translate animation on the last-sync label once at startup.
        binding.inputLastSync.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.translate));
        mDashList = new ArrayList<>();
        // Passing this as the DashAdapterListener makes tile taps arrive in onDashItemSelected.
        mAdapter = new MainDashAdapter(mContext, mDashList, this);
        mPreferences = new MyPreferences(mContext);
        myDialog = new Dialog(mContext);
        mProgressDialog = new ProgressDialog(mContext);
        // Prepare the View for the animation
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        // Start NetworkStateReceiver
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        // Listens for CONNECTIVITY_ACTION broadcasts; the receiver reports changes back through
        // networkAvailable and networkUnavailable.
        this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The banner starts hidden until the receiver reports a lost connection.
        binding.noCon.setVisibility(View.GONE);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_menu);
        }
        // The stored company name keeps "&amp;" for an ampersand, so it is turned back into "&"
        // before display; the selected company must already be set here, or replace is called on
        // null.
        String name = mPreferences.getSlctCompany().replace("&amp;", "&");
        binding.txtCmp.setText(name);
    }

    private void initCallbacks() {
        binding.imgRefresh.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.recyclerViewDash.setHasFixedSize(true);
        // The grid manager set here is replaced on the next line, so the two-column vertical
        // staggered grid is the layout that takes effect.
        binding.recyclerViewDash.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerViewDash.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL));
        binding.recyclerViewDash.setAdapter(mAdapter);
        // With nested scrolling off, the list does not scroll on its own inside the screen's
        // scrolling parent.
        binding.recyclerViewDash.setNestedScrollingEnabled(false);
    }

    public void navigation() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawer, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The default drawer indicator is turned off so the toolbar shows icon_menu, and the
        // listener below opens the drawer when it is tapped.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawer.openDrawer(GravityCompat.START);
            }
        });
        toggle.setHomeAsUpIndicator(R.drawable.icon_menu);
        binding.drawer.addDrawerListener(toggle);
        toggle.syncState();

        if (binding.navigationView != null) {
            Menu nav_Menu = binding.navigationView.getMenu();
            // The PIN item's title reflects whether a PIN is stored; onNavigationItemSelected
            // compares this title text to choose enable or disable, so the title has to match the
            // stored state.
            if (mPreferences.getPinValue() == null) {
                nav_Menu.findItem(R.id.nav_pin).setTitle(R.string.nav_pin);
            } else {
                nav_Menu.findItem(R.id.nav_pin).setTitle(R.string.nav_dis_pin);
            }
            // Same pattern for the logo: the title says add or remove, depending on whether a logo
            // image is stored.
            if (mPreferences.getLogoImage() == null) {
                nav_Menu.findItem(R.id.nav_logo_img).setTitle(R.string.nav_logo);
            } else {
                nav_Menu.findItem(R.id.nav_logo_img).setTitle(R.string.nav_rem_logo);
            }
            binding.navigationView.setNavigationItemSelectedListener(this);
        }
    }

    private void initNavHeader() {
        View header = binding.navigationView.getHeaderView(0);
        TextView nav_nme = header.findViewById(R.id.input_user_name);
        TextView nav_mail = header.findViewById(R.id.input_email);
        prof_img = header.findViewById(R.id.profile_image);
        nav_nme.setText(mPreferences.getUserName());
        nav_mail.setText(mPreferences.getUserEmail());
        prof_img.setOnClickListener(this);
        // The user image is stored as a Base64 JPEG string written by onActivityResult; a null or
        // empty value leaves the header's default image in place.
        if (mPreferences.getUserImage() != null) {
            String encodedImage = mPreferences.getUserImage();
            if (!encodedImage.equalsIgnoreCase("")) {
                byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                prof_img.setImageBitmap(decodedByte);
            }
        }
    }

    private void getDashPer() {
        String cmpName = mPreferences.getSlctCompany();
        String usrNme = mPreferences.getUserEmail();
        String urlCmp = "";
        String urlEmail = "";
        try {
            // Names and emails can contain spaces, "&" or "=", so they are URL-encoded before
            // going into the query string.
            urlCmp = URLEncoder.encode(cmpName, "UTF-8");
            urlEmail = URLEncoder.encode(usrNme, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            Toast.makeText(mContext, "Location changed", Toast.LENGTH_SHORT).show();
            mPreferences.clearPinValue();
            Activity.launch(mContext, LoginActivity.class);
            finish();
        }
        String urlParams = "/TallyAndroid/Master/SalesData/DashPer?comapany=" + urlCmp + "&userId=" + urlEmail + "&dbId=" + mPreferences.getCustId();
        // Plain HTTP to the host and port saved in preferences; the same URL pattern is used by
        // every request in this class.
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + urlParams;

        StringRequest postReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The body is Base64 text; decoding it gives the JSON permission string
                        // that itemClick reads, and nothing else happens on success.
                        byte[] data = Base64.decode(response, Base64.DEFAULT);
                        decodedResponse = new String(data);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Ten-second timeout with Volley's default retry count and backoff.
        postReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(postReq, "last_sync");
    }

    private void dashData() {
        // Clearing first keeps the tiles from doubling if this runs again.
        mDashList.clear();
        mDashList.add(new MainDashItem(1, R.drawable.icon_reports, getResources().getString(R.string.dash_rep)));
        mDashList.add(new MainDashItem(2, R.drawable.icon_details, getResources().getString(R.string.dash_day_bk)));
        mDashList.add(new MainDashItem(3, R.drawable.icon_stock, getResources().getString(R.string.dash_stk)));
        // Tile ids are not in display order (id 8 is the fourth tile), because itemClick switches
        // on the id, not the position.
        mDashList.add(new MainDashItem(8, R.drawable.icon_stock_report, getResources().getString(R.string.dash_stk_rep)));
        mDashList.add(new MainDashItem(4, R.drawable.icon_analysis, getResources().getString(R.string.dash_anal)));
        mDashList.add(new MainDashItem(5, R.drawable.icon_ledger, getResources().getString(R.string.dash_ledg_acc)));
        mDashList.add(new MainDashItem(6, R.drawable.icon_ledger_acc, getResources().getString(R.string.dash_ledger)));
        mDashList.add(new MainDashItem(7, R.drawable.icon_company, getResources().getString(R.string.dash_comp)));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDashItemSelected(MainDashItem item) {
        int id = item.getmId();
        // The company tile (id 7) needs no sync check and opens at once; every other tile first
        // asks the server for the sync state through chechStatus.
        if (id == 7) {
            itemClick(id);
        } else {
            chechStatus(id);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.imgRefresh:
                // -2 tells chechStatus this is a manual refresh, which starts a sync when none is
                // reported.
                int myId = -2;
                chechStatus(myId);
                break;
            case R.id.profile_image:
                // Marks the next picked image as the profile picture before the popup opens the
                // picker.
                imageFlag = 1;
                selectImage();
                break;
        }
    }

    private void deleteFile() {
        File dir = new File(Api.FILE + "/IMatrix");
        if (dir.isDirectory()) {
            // Only direct children are deleted; a non-empty subdirectory stays, since File.delete
            // does not remove directories that still hold files.
            String[] children = dir.list();
            for (String child : children) {
                new File(dir, child).delete();
            }
        }
    }

    private void promptLogoutDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Are you sure you want to Logout?");
        alertDialogBuilder.setPositiveButton("Logout", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog();
                // With a PIN stored, the login flag stays true and the user record is kept;
                // without one, the flag is reset and the user record cleared.
                if (mPreferences.getPinValue() != null) {
                    mPreferences.setLogin(true);
                } else {
                    mPreferences.setLogin(false);
                    mPreferences.clearUser();
                }
                // Date and graph data and exported files are cleared on both paths, whether or not
                // a PIN is set.
                mPreferences.clearDateInfoDash();
                mPreferences.clearDateInfo();
                mPreferences.clearGraph();
                deleteFile();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                // CLEAR_TASK with NEW_TASK empties the current task before LoginActivity starts,
                // so Back cannot return to the dashboard.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Every step above runs synchronously on the UI thread, so the progress dialog is
                // hidden right after the login screen is started.
                hideProgressDialog();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.getWindow().setLayout(600, 50);
        alert.getWindow().setBackgroundDrawableResource(R.color.colorWhite);
        alert.setCanceledOnTouchOutside(false);
        alert.show();
        // AlertDialog only has its buttons after show(), so the button colours have to be set
        // after the dialog is shown.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks
        int id = item.getItemId();
        // Separate ifs instead of else-if; menu ids are distinct, so only one branch runs per tap.
        if (id == R.id.nav_companies) {
            Activity.launch(mContext, CompanyListActivity.class);
            finish();
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
        if (id == R.id.nav_logo_img) {
            imageFlag = 2;
            // The item's current title decides whether to pick a new logo or remove the stored
            // one, so it relies on navigation() and onActivityResult keeping the title in step
            // with the stored logo.
            String title = (String) item.getTitle();
            if (title.equalsIgnoreCase(getApplicationContext().getString(R.string.nav_logo))) {
                openGallery();
            } else if (title.equalsIgnoreCase(getApplicationContext().getString(R.string.nav_rem_logo))) {
                // Removing the logo resets the title so the next tap offers to add one again.
                mPreferences.clearLogoImage();
                item.setTitle(R.string.nav_logo);
                Toast.makeText(mContext, "Logo successfully removed", Toast.LENGTH_SHORT).show();
            }
        }
        if (id == R.id.nav_logo_pos) {
            selectPosition();
        }
        if (id == R.id.nav_pin) {
            String title = (String) item.getTitle();
            if (title.equalsIgnoreCase(getApplicationContext().getString(R.string.nav_pin))) {
                // SetPINActivity gets "enable" or "disable" through launchWithCmpDet, chosen by
                // the item's current title.
                Activity.launchWithCmpDet(mContext, SetPINActivity.class, "enable");
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            } else if (title.equalsIgnoreCase(getApplicationContext().getString(R.string.nav_dis_pin))) {
                Activity.launchWithCmpDet(mContext, SetPINActivity.class, "disable");
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        }
        if (id == R.id.nav_contact) {
            Activity.launch(mContext, ContactUsActivity.class);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
        if (id == R.id.nav_about) {
            Activity.launch(mContext, AboutActivity.class);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
        if (id == R.id.nav_logout) {
            promptLogoutDialog();
        }
        // The drawer closes after every item, including ones that open a dialog.
        binding.drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void selectImage() {
        // Reuses the shared dialog with the profile popup layout; the remove option clears the
        // stored image and shows the placeholder right away.
        myDialog.setContentView(R.layout.custom_prof_popup);
        TextView select_img = myDialog.findViewById(R.id.select_img);
        select_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
                myDialog.dismiss();
            }
        });
        TextView rem_img = myDialog.findViewById(R.id.rem_image);
        rem_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreferences.clearUserImage();
                prof_img.setImageResource(R.drawable.placeholder);
                myDialog.dismiss();
            }
        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser's result comes back to onActivityResult under PICK_IMAGE_REQUEST.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the stored images untouched.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            try {
                // The full-size bitmap is compressed as JPEG at quality 100 and Base64-encoded,
                // and that whole string is written to preferences.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byte_arr = stream.toByteArray();
                String image_str = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                if (imageFlag == 1) {
                    mPreferences.setUserImage(image_str);
                    prof_img.setImageBitmap(bitmap);
                } else if (imageFlag == 2) {
                    mPreferences.setLogImage(image_str);
                    if (binding.navigationView != null) {
                        Menu nav_Menu = binding.navigationView.getMenu();
                        nav_Menu.findItem(R.id.nav_logo_img).setTitle(R.string.nav_rem_logo);
                    }
                    selectPosition();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(mContext, "Unable to load the selected image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void selectPosition() {
        myDialog.setContentView(R.layout.custom_pdf_pos);
        final TextView lftPos = myDialog.findViewById(R.id.left);
        lftPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view's visible text is what gets stored as the logo position, so the
                // text in the popup layout is the stored value.
                mPreferences.setLogoPos(lftPos.getText().toString());
                myDialog.dismiss();
            }
        });
        final TextView rgtPos = myDialog.findViewById(R.id.right);
        rgtPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreferences.setLogoPos(rgtPos.getText().toString());
                myDialog.dismiss();
            }
        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    private void refreshLayout() {
        String cmpName = mPreferences.getSlctCompany();
        String email = mPreferences.getUserEmail();
        String cmpCode = mPreferences.getSlctCompanyCode();
        String urlCmp = "";
        String urlEmail = "";
        String urlCmpId = "";
        try {
            urlCmp = URLEncoder.encode(cmpName, "UTF-8");
            urlEmail = URLEncoder.encode(email, "UTF-8");
            urlCmpId = URLEncoder.encode(cmpCode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Asks the server to run a sync for the selected company; a trimmed "Success" (any case)
        // in the "response" field counts as started.
        String urlParams = "/TallyAndroid/Master/stockItem/RunBatch?comapany=" + urlCmp + "&userId=" + urlEmail + "&compId=" + urlCmpId + "&dbId=" + mPreferences.getCustId();
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + urlParams;
        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String responseItem = response.getString("response");
                            responseItem = responseItem.trim();
                            if (responseItem.equalsIgnoreCase("Success")) {
                                Toast.makeText(mContext, "Sync Started ", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "Unable to sync", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    // Any failure other than no connection shows the same "Not synced" message.
                    Toast.makeText(mContext, "Not synced", Toast.LENGTH_SHORT).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Five-second timeout, half that of the status and date requests.
        postReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(postReq, "Refresh");
    }

    private void getCompData() {
        String name = mPreferences.getSlctCompany();
        String urlCompany = "";
        try {
            urlCompany = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            Toast.makeText(mContext, "Location changed", Toast.LENGTH_SHORT).show();
            mPreferences.clearPinValue();
            Activity.launch(mContext, LoginActivity.class);
            finish();
        }
        String urlParams = "/TallyAndroid/Master/stockItem/getSyncDate?comapany=" + urlCompany + "&dbId=" + mPreferences.getCustId();
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + urlParams;
        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The "Last Sync: " prefix is saved with the date, so the stored value
                            // is ready to display as is.
                            String lastSync = "Last Sync: " + response.getString("dateTime");
                            binding.inputLastSync.setText(lastSync);
                            mPreferences.setLastSync(lastSync);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, "Error in getting sync time", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Error in getting sync time", Toast.LENGTH_SHORT).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        postReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(postReq, "last_sync");
    }

    private void refreshLayoutNot() {
        String usrNme = mPreferences.getUserEmail();
        String urlEmail = "";
        try {
            urlEmail = URLEncoder.encode(usrNme, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Asks whether a sync for this user has finished; called from onCreate and from each poll
        // tick while isNotify is true.
        String urlParams = "/TallyAndroid/Master/stockItem/Sync?userId=" + urlEmail + "&dbId=" + mPreferences.getCustId();
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + urlParams;
        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Both keys are read before the check, so a response without
                            // "compName" lands in the catch even when "yesNo" is "Yes".
                            String yesNo = response.getString("yesNo");
                            String compName = response.getString("compName");
                            Log.d("syncTest", yesNo);
                            // Only a trimmed "Yes" (any case) goes on; the company name comes from
                            // the server response, not from the selected company.
                            if (yesNo.trim().equalsIgnoreCase("Yes")) {
                                Toast.makeText(mContext, "Data synced successfully ", Toast.LENGTH_SHORT).show();
                                getCompDataNot(compName);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, "Error in notification", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged, so a failed poll stays quiet and the next tick simply
                // tries again.
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        postReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(postReq, "sync_not");
    }

    private void getCompDataNot(String companyName) {
        String urlCompany = "";
        try {
            urlCompany = URLEncoder.encode(companyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Same sync-date endpoint as getCompData, but for the company named in the sync response,
        // and the result feeds the notification.
        String urlParams = "/TallyAndroid/Master/stockItem/getSyncDate?comapany=" + urlCompany + "&dbId=" + mPreferences.getCustId();
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + urlParams;
        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        addNotification(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        postReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(postReq, "last_sync");
    }

    private void addNotification(JSONObject response) {
        String notificationText = "";
        String lastSync = "";
        String company = "";
        try {
            // If either key is missing, the catch leaves lastSync and company as empty strings and
            // the notification is still posted with them.
            lastSync = response.getString("dateTime");
            company = response.getString("company");
            String lastSyncText = "Last Sync: " + lastSync;
            binding.inputLastSync.setText(lastSyncText);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Error in getting sync time", Toast.LENGTH_SHORT).show();
        }
        Intent intent;
        // A tap on the notification opens the dashboard when the login flag is set, otherwise the
        // splash screen.
        if (mPreferences.getLogin()) {
            intent = new Intent(this, MainDashboardActivity.class);
        } else {
            intent = new Intent(this, SplashActivity.class);
        }
        // For example, company "A" and dateTime "T" give "A successfully synced on T".
        notificationText = company + " successfully synced on " + lastSync;
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE gives the PendingIntent the mutability flag that Android 12 and later
        // require.
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, REQUEST_NOTIFICATION, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder starts with channel "id", but setChannelId below replaces it with
        // "my_channel_01", the channel created for Android 8.0 and later.
        final String CHANNEL_ID = "id";
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        NotificationChannel channel = null;
        // Notification channels exist only from API 26, so the channel is created only there and
        // stays null on older versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String CHANNEL_NAME = "Quick Track";
            String CHANNEL_ID_1 = "my_channel_01";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            channel = new NotificationChannel(CHANNEL_ID_1, CHANNEL_NAME, importance);
        }
        Notification notification = mBuilder.setSmallIcon(R.drawable.logo)
                .setTicker("Tally Refresh")
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle("Tally Refresh")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                .setContentIntent(mPendingIntent)
                .setSound(alarmSound)
                .setContentText(notificationText)
                .setChannelId("my_channel_01")
                .build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 0 makes each new sync notification replace the previous one instead of
        // stacking.
        notificationManager.notify(0, notification);
        // The refresh icon comes back and isNotify is cleared, so later poll ticks stop calling
        // the server.
        binding.imgRefresh.setVisibility(View.VISIBLE);
        isNotify = false;
    }

    private void notification() {
        // Ensures only one polling thread runs; the old one exits when its sleep is interrupted.
        if (notifyThread != null) {
            notifyThread.interrupt();
        }
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    // An interrupt during sleep throws InterruptedException, which ends the loop
                    // through the catch below.
                    while (!isInterrupted()) {
                        Thread.sleep(MILLI_SECS);
                        // The flag check and the Volley call run on the UI thread, where isNotify
                        // is also written.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The thread keeps ticking while isNotify is false but does
                                // nothing until a refresh turns it on.
                                if (isNotify) {
                                    refreshLayoutNot();
                                }
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        notifyThread = t;
        t.start();
    }

    /**
     * flag is -1 from onResume (icon only), -2 from the refresh button, or a tile id from
     * onDashItemSelected.
     */
    private void chechStatus(final int flag) {
        String cmpName = mPreferences.getSlctCompany();
        String urlCmp = "";
        try {
            urlCmp = URLEncoder.encode(cmpName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String urlParams = "/TallyAndroid/Master/stockItem/getSyncDate?comapany=" + urlCmp + "&dbId=" + mPreferences.getCustId();
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + urlParams;
        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // On "Yes" the refresh icon is hidden for every flag, and a tile tap
                            // shows the loading popup instead of opening its screen.
                            String yesNo = response.getString("syncYesNO");
                            if (yesNo.equalsIgnoreCase("Yes")) {
                                if (flag == -1) {
                                    binding.imgRefresh.setVisibility(View.GONE);
                                } else if (flag == -2) {
                                    binding.imgRefresh.setVisibility(View.GONE);
                                } else {
                                    binding.imgRefresh.setVisibility(View.GONE);
                                    syncPopUp();
                                }
                            } else {
                                // Otherwise -1 shows the icon, -2 starts a sync and polling, and a
                                // tile id opens its screen; tapping the Stock tile (id 3) with
                                // "No" leads to itemClick(3).
                                if (flag == -1) {
                                    binding.imgRefresh.setVisibility(View.VISIBLE);
                                } else if (flag == -2) {
                                    refreshLayout();
                                    isNotify = true;
                                    // Restarting the thread here means the first poll comes a full
                                    // 20 seconds after the sync request.
                                    notification();
                                    binding.imgRefresh.setVisibility(View.GONE);
                                } else {
                                    binding.imgRefresh.setVisibility(View.VISIBLE);
                                    itemClick(flag);
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed status check is only logged, so a tile tap then has no visible effect.
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        postReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(postReq, "last_sync");
    }

    private void itemClick(int itemId) {
        String permission = "";
        String stockSummary = "";
        String obcb = "";
        String ledAcc = "";
        String anna = "";
        try {
            // The catch covers both a body that is not valid JSON and a decodedResponse that is
            // still null because the DashPer response has not arrived.
            JSONObject object = new JSONObject(decodedResponse);
            stockSummary = object.getString("stkSumm");
            anna = object.getString("anna");
            obcb = object.getString("obcb");
            ledAcc = object.getString("ledAcc");
        } catch (JSONException | NullPointerException e1) {
            e1.printStackTrace();
            // Tiles 1, 2 and 7 need no permission flag and go on; the others ask again for
            // permissions and stop. If parsing failed on a non-null body, the flags stay empty and
            // those tiles show the contact message below.
            if (decodedResponse == null && itemId != 1 && itemId != 2 && itemId != 7) {
                Toast.makeText(mContext, "Unable to load permissions, please try again", Toast.LENGTH_SHORT).show();
                getDashPer();
                return;
            }
        }
        switch (itemId) {
            case 1:
                Activity.launch(mContext, ReportsActivity.class);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case 2:
                Activity.launch(mContext, DashboardActivity.class);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case 3:
                permission = stockSummary;
                // "1.00" opens the screen, "0.00" is a denial, and anything else, including an
                // empty string, shows the contact message.
                if (permission.equalsIgnoreCase("1.00")) {
                    Activity.launch(mContext, StockViewActivity.class);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                } else if (permission.equalsIgnoreCase("0.00")) {
                    Toast.makeText(mContext, "Permission Denied", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "Contact Example Vendor", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                permission = anna;
                if (permission.equalsIgnoreCase("1.00")) {
                    Activity.launch(mContext, RankingActivity.class);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                } else if (permission.equalsIgnoreCase("0.00")) {
                    Toast.makeText(mContext, "Permission Denied", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "Contact Example Vendor", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                permission = ledAcc;
                if (permission.equalsIgnoreCase("1.00")) {
                    Activity.launch(mContext, LedgerAccountActivity.class);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                } else if (permission.equalsIgnoreCase("0.00")) {
                    Toast.makeText(mContext, "Permission Denied", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "Contact Example Vendor", Toast.LENGTH_SHORT).show();
                }
                break;
            case 6:
                // The ledger view tile (id 6) is gated by the "obcb" flag, and the ledger account
                // tile (id 5) by "ledAcc".
                permission = obcb;
                if (permission.equalsIgnoreCase("1.00")) {
                    Activity.launch(mContext, LedgerViewActivity.class);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                } else if (permission.equalsIgnoreCase("0.00")) {
                    Toast.makeText(mContext, "Permission Denied", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "Contact Example Vendor", Toast.LENGTH_SHORT).show();
                }
                break;
            case 7:
                Activity.launch(mContext, CompanyListActivity.class);
                // Finishing here means the dashboard is rebuilt for whichever company is chosen
                // next instead of staying under the list.
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case 8:
                // The stock query tile uses the same "stkSumm" flag as the stock view tile.
                permission = stockSummary;
                if (permission.equalsIgnoreCase("1.00")) {
                    Activity.launch(mContext, StockQueryActivity.class);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                } else if (permission.equalsIgnoreCase("0.00")) {
                    Toast.makeText(mContext, "Permission Denied", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "Contact Example Vendor", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void syncPopUp() {
        // Shows the loading layout in the shared dialog; its only control is a close button that
        // dismisses it.
        myDialog.setContentView(R.layout.custom_loading);
        ImageView cancel = myDialog.findViewById(R.id.img_close);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Logging out...");
        // The check keeps a second tap on Logout from showing the dialog again while it is already
        // up.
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
}
