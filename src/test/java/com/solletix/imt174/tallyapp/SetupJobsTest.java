/*
 * Drives the app through its setup and home-screen flows under Robolectric, talking to the server
 * that ServerTestBase starts on a local port. Each test either starts from the launcher through
 * the splash screen, or writes a signed-in state into MyPreferences with signedIn and opens the
 * home screen directly. Screen changes are followed by reading the intent the current activity
 * started last and building that activity with next, so each step must use up exactly one started
 * intent before the next one is checked. Server answers arrive on other threads, so checks after a
 * request go through waitUntil, which runs the main looper until a toast, a list count or a
 * started activity shows up.
 */
package com.solletix.imt174.tallyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.MyPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** The setup and home-screen jobs, from the app's start against the stand-in. */
public class SetupJobsTest extends ServerTestBase {

    private static final String GREEN_VALLEY = "Green Valley Agro Foods";
    /**
     * Day, month and four-digit year joined by hyphens, the form in which the home screen's "Last
     * Sync: " line is rebuilt for comparison.
     */
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    // ---- job 1: locations ----

    @Test
    public void firstStartAddsEditsAndDeletesALocation() throws Exception {
        // Going through the splash gives a list with no saved location, so it shows its empty-list
        // text.
        LocationActivity locations = firstStart();
        assertTrue(texts(locations).contains("No records found"));

        // The first save is tried with an empty name, so the form must set the required-field
        // error and start no screen.
        IPConfigureActivity add = clickTo(locations, R.id.imgAdd, IPConfigureActivity.class);
        fill(add, "", "127.0.0.1", String.valueOf(serverPort()), "1001");
        add.findViewById(R.id.btnConnect).performClick();
        assertEquals("This field is required", ((EditText) add.findViewById(R.id.inputName)).getError().toString());
        assertNull(shadowOf(add).getNextStartedActivity());
        // leaving the form unsaved stores no location
        add.onBackPressed();
        // Back from the form is expected to start LocationActivity again, because next only finds
        // a screen that was started by intent; the list must still be empty.
        locations = next(add, LocationActivity.class);
        assertTrue(texts(locations).contains("No records found"));
        add = clickTo(locations, R.id.imgAdd, IPConfigureActivity.class);

        fill(add, "Head office", "127.0.0.1", String.valueOf(serverPort()), "1001");
        // A valid save starts a new LocationActivity whose single row shows the saved name.
        locations = clickTo(add, R.id.btnConnect, LocationActivity.class);
        assertEquals(List.of("Head office"), rows(locations, R.id.recyclerViewLocation));

        // row lays the list out before asking for the view holder; without that layout
        // findViewHolderForAdapterPosition gives null.
        row(locations, R.id.recyclerViewLocation, 0).findViewById(R.id.img_edit).performClick();
        IPConfigureActivity edit = next(locations, IPConfigureActivity.class);
        assertEquals("Head office", ((EditText) edit.findViewById(R.id.inputName)).getText().toString());
        ((EditText) edit.findViewById(R.id.inputName)).setText("Mandya branch");
        locations = clickTo(edit, R.id.btnConnect, LocationActivity.class);
        assertEquals(List.of("Mandya branch"), rows(locations, R.id.recyclerViewLocation));

        row(locations, R.id.recyclerViewLocation, 0).findViewById(R.id.img_delete).performClick();
        // The delete icon shows a confirm dialog, which is the latest dialog at this point.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm).contains("Are you sure you want to Delete?"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the positive button queued, so the restarted LocationActivity intent
        // exists before next reads it.
        shadowOf(Looper.getMainLooper()).idle();
        locations = next(locations, LocationActivity.class);
        assertTrue(texts(locations).contains("No records found"));
    }

    // ---- job 2: location, login, company ----

    @Test
    public void pickLocationLogInAndChooseCompany() throws Exception {
        // This four-argument clickRow taps the row and then follows the started screen.
        LoginActivity login = clickRow(savedLocation(), R.id.recyclerViewLocation, 0, LoginActivity.class);

        logIn(login, USER, "wrong");
        // The login answer arrives off the main thread, so the toast is waited for rather than
        // read at once.
        waitUntil(() -> "Invalid credentials".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        logIn(login, USER, "asha@123");
        // peek leaves the intent in place so next can still take it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        CompanyListActivity companies = next(login, CompanyListActivity.class);
        // asha's companies in sample-company.json, customer 1001
        waitUntil(() -> laidOut(companies, R.id.recyclerViewCompany).getAdapter().getItemCount() == 2);
        assertEquals(List.of(COMPANY, GREEN_VALLEY), rows(companies, R.id.recyclerViewCompany));

        MainDashboardActivity home = clickRow(companies, R.id.recyclerViewCompany, 0, MainDashboardActivity.class);
        assertEquals(COMPANY, text(home, R.id.txtCmp));
        // lastSync "T-1 18:45:00" in sample-company.json
        String lastSync = "Last Sync: " + LocalDate.now().minusDays(1).format(DMY) + " 18:45:00";
        waitForText(home, lastSync);
        assertEquals(List.of("Reports", "Day Book", "Stock Summary", "Stock Query", "Analysis", "Ledger Accounts",
                "Trial Balance", "Companies"), rows(home, R.id.recyclerViewDash));
        // the drawer's header: the name the login answered (sample-company.json) and the email typed
        View header = ((NavigationView) home.findViewById(R.id.navigationView)).getHeaderView(0);
        assertEquals("Asha Sharma", ((TextView) header.findViewById(R.id.input_user_name)).getText().toString());
        assertEquals(USER, ((TextView) header.findViewById(R.id.input_email)).getText().toString());
    }

    // ---- job 3: tiles and the user's rights ----

    @Test
    public void tilesOpenOrAreDeniedByTheUsersRights() throws Exception {
        // ravi in Sharma & Sons: stkSumm 1.00, anna 0.00, obcb 1.00, ledAcc 0.00
        signedIn("ravi@sharmatextiles.in", COMPANY);
        // Opens the dashboard straight from the preferences signedIn wrote, skipping the splash,
        // location and login screens.
        MainDashboardActivity home = home();

        tile(home, "Analysis");
        waitUntil(() -> "Permission Denied".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast record stops the next wait from passing on the first "Permission
        // Denied".
        ShadowToast.reset();
        tile(home, "Ledger Accounts");
        waitUntil(() -> "Permission Denied".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());

        // getNextStartedActivity takes each intent off, so the second peek only sees the Trial
        // Balance launch.
        tile(home, "Stock Summary");
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(StockViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tile(home, "Trial Balance");
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LedgerViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- job 4 (and job 3's sync gate): refresh, sync in progress, finished ----

    @Test
    public void refreshRunsASyncThatBlocksTilesUntilItFinishes() throws Exception {
        signedIn(USER, COMPANY);
        // The Companies tile leads to the list so the second company can be chosen instead of the
        // one signedIn stored.
        CompanyListActivity companies = tileTo(home(), "Companies", CompanyListActivity.class);
        waitUntil(() -> laidOut(companies, R.id.recyclerViewCompany).getAdapter().getItemCount() == 2);
        // Position 1 is the second company of the list.
        MainDashboardActivity home = clickRow(companies, R.id.recyclerViewCompany, 1, MainDashboardActivity.class);
        assertEquals(GREEN_VALLEY, text(home, R.id.txtCmp));
        waitForText(home, "Last Sync: ");
        // Kept to prove that the sync changed the label.
        String before = text(home, R.id.inputLastSync);
        // The home screen asks every 20 s whether the sync has finished; the test lets it ask after 2 s.
        setField(home, "MILLI_SECS", 2000L);

        // Refresh hides its own button while the sync runs; the start toast's text ends in a
        // space, so the equality check needs it.
        home.findViewById(R.id.imgRefresh).performClick();
        waitUntil(() -> "Sync Started ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, home.findViewById(R.id.imgRefresh).getVisibility());

        // While syncing, a tile opens a wait dialog instead of a screen; its close icon dismisses
        // it before the test waits for the end.
        tile(home, "Reports");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Sync in progress, please wait"));
        assertNull(shadowOf(home).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();

        // With MILLI_SECS at 2000 the finished check comes after about 2 s, well inside
        // waitUntil's 15 s limit.
        waitUntil(() -> "Data synced successfully ".equals(ShadowToast.getTextOfLatestToast()));
        NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected for one finished sync.
        waitUntil(() -> shadowOf(nm).size() == 1);
        String lastSync = text(home, R.id.inputLastSync);
        assertNotEquals(before, lastSync);
        assertTrue(lastSync.startsWith("Last Sync: " + LocalDate.now().format(DMY)));
        Notification synced = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Tally Refresh", shadowOf(synced).getContentTitle());
        // The notification text repeats the company name and the same date and time as the label,
        // cut after the "Last Sync: " prefix.
        assertEquals(GREEN_VALLEY + " successfully synced on " + lastSync.substring("Last Sync: ".length()),
                shadowOf(synced).getContentText());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgRefresh).getVisibility());
        // tapping the notification opens the home screen, the user being logged in
        assertEquals(MainDashboardActivity.class.getName(), shadowOf(synced.contentIntent).getSavedIntent().getComponent().getClassName());

        // Once the sync is over the same tile starts ReportsActivity.
        tile(home, "Reports");
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(ReportsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- job 5: PIN ----

    @Test
    public void pinSetUnlocksAfterLogoutAndIsDisabled() throws Exception {
        signedIn(USER, COMPANY);
        MainDashboardActivity home = home();
        // The PIN drawer item opens SetPINActivity; four digits on its pad set the PIN.
        SetPINActivity setPin = drawerTo(home, R.id.nav_pin, SetPINActivity.class);
        typePin(setPin, "2468");
        assertEquals("PIN generated successfully", ShadowToast.getTextOfLatestToast());
        // SetPINActivity goes back by starting the home screen, whose PIN item now reads "Disable
        // PIN".
        home = next(setPin, MainDashboardActivity.class);
        assertEquals("Disable PIN", menuTitle(home, R.id.nav_pin));

        logOut(home);
        // With login still stored and a PIN set, the splash leads to LoginActivity, which at once
        // starts PinLoginActivity.
        LoginActivity login = startAgain(LoginActivity.class);
        PinLoginActivity pinLogin = next(login, PinLoginActivity.class);
        // A wrong PIN only shows a toast and starts nothing.
        typePin(pinLogin, "1111");
        assertEquals("Incorrect PIN", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pinLogin).getNextStartedActivity());
        typePin(pinLogin, "2468");
        home = next(pinLogin, MainDashboardActivity.class);
        assertEquals(COMPANY, text(home, R.id.txtCmp));

        // The same drawer item now disables the PIN, and it asks for the current PIN first.
        SetPINActivity disable = drawerTo(home, R.id.nav_pin, SetPINActivity.class);
        typePin(disable, "1357");
        assertEquals("Incorrect PIN", ShadowToast.getTextOfLatestToast());
        typePin(disable, "2468");
        assertEquals("PIN Disabled", ShadowToast.getTextOfLatestToast());
        home = next(disable, MainDashboardActivity.class);
        assertEquals("Set PIN", menuTitle(home, R.id.nav_pin));
    }

    // ---- job 6: drawer ----

    @Test
    public void drawerPicturesContactAboutAndLogout() throws Exception {
        signedIn(USER, COMPANY);
        // The company list is opened and waited on so its load finishes before back is pressed.
        CompanyListActivity companies = drawerTo(home(), R.id.nav_companies, CompanyListActivity.class);
        waitUntil(() -> laidOut(companies, R.id.recyclerViewCompany).getAdapter().getItemCount() == 2);
        // Back from the company list starts the home screen again, so the rest of the test uses
        // the new one.
        companies.onBackPressed();
        MainDashboardActivity home = next(companies, MainDashboardActivity.class);
        Uri image = smallImage();

        View header = ((NavigationView) home.findViewById(R.id.navigationView)).getHeaderView(0);
        // The profile picture opens a dialog whose select_img button starts the gallery chooser
        // that pick answers.
        header.findViewById(R.id.profile_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_img).performClick();
        pick(home, image);
        MyPreferences prefs = new MyPreferences(home);
        assertTrue(prefs.getUserImage() != null);
        // The header's image view holds a BitmapDrawable once the picked image is stored.
        assertTrue(((ImageView) header.findViewById(R.id.profile_image)).getDrawable() instanceof BitmapDrawable);

        // The logo item starts the chooser directly; after the pick its title turns to "Remove PDF
        // Logo" and a position dialog appears.
        drawer(home, R.id.nav_logo_img);
        pick(home, image);
        assertEquals("Remove PDF Logo", menuTitle(home, R.id.nav_logo_img));
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        assertTrue(prefs.getLogoImage() != null);
        assertEquals("Right", prefs.getLogoPos());
        // The position item opens the same position dialog without a new pick, and Left replaces
        // Right.
        drawer(home, R.id.nav_logo_pos);
        ShadowDialog.getLatestDialog().findViewById(R.id.left).performClick();
        assertEquals("Left", prefs.getLogoPos());

        ContactUsActivity contact = drawerTo(home, R.id.nav_contact, ContactUsActivity.class);
        // Each contact row starts one intent, checked by action and data.
        assertIntent(contact, R.id.clickMobSub, Intent.ACTION_DIAL, "tel:+0000000000");
        assertIntent(contact, R.id.clickMailAdm, Intent.ACTION_SENDTO, "mailto:mail@example.com");
        assertIntent(contact, R.id.clickWeb, Intent.ACTION_VIEW, "http://www.example.com");
        AboutActivity about = drawerTo(home, R.id.nav_about, AboutActivity.class);
        assertTrue(texts(about).contains("Version 1.0"));

        // A stored from-date and a file in the PDF folder are set up so the test can check that
        // logout clears both.
        prefs.setFromDate("01-04-2024");
        File pdf = new File(Api.FILE + "/IMatrix/Sale.pdf");
        pdf.getParentFile().mkdirs();
        // createNewFile returns true only if the file did not exist, so its later absence comes
        // from the logout.
        assertTrue(pdf.createNewFile());
        logOut(home);
        assertNull(prefs.getFromDate());
        assertFalse(pdf.exists());
        assertFalse(prefs.getLogin());
    }

    // ---- job 7: offline banner ----

    @Test
    public void offlineBannerFollowsConnectivity() throws Exception {
        signedIn(USER, COMPANY);
        MainDashboardActivity home = home();
        View banner = home.findViewById(R.id.noCon);
        assertEquals(View.GONE, banner.getVisibility());

        // connectivity swaps the network state Robolectric reports and sends the change broadcast,
        // so the banner follows each switch.
        connectivity(home, false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(texts(home).contains("No internet connection"));
        connectivity(home, true);
        assertEquals(View.GONE, banner.getVisibility());
    }

    // ---- rules and error paths ----

    @Test
    public void loginToAnUnreachableServerSaysSo() throws Exception {
        IPConfigureActivity add = clickTo(firstStart(), R.id.imgAdd, IPConfigureActivity.class);
        // closedPort gives a port that was just released, so the login request to it has nothing
        // to connect to.
        fill(add, "Old server", "127.0.0.1", String.valueOf(closedPort()), "1001");
        LoginActivity login = clickRow(clickTo(add, R.id.btnConnect, LocationActivity.class), R.id.recyclerViewLocation, 0, LoginActivity.class);
        logIn(login, USER, "asha@123");
        // A failed connection shows the same toast as having no network.
        waitUntil(() -> "No Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void removingTheServerLocationForgetsTheLoginKeptForThePin() throws Exception {
        LocationActivity locations = savedLocation();
        // what logging in, setting a PIN and logging out leave behind
        MyPreferences p = new MyPreferences(locations);
        // A stored login and PIN are the state that would send a later start to the PIN screen.
        p.setLogin(true);
        p.setPinValue("2468");
        row(locations, R.id.recyclerViewLocation, 0).findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(locations, LocationActivity.class);

        // After the location is deleted, a new start goes to the locations screen, and a location
        // with another customer number is added.
        IPConfigureActivity add = clickTo(startAgain(LocationActivity.class), R.id.imgAdd, IPConfigureActivity.class);
        fill(add, "New server", "127.0.0.1", String.valueOf(serverPort()), "2002");
        LoginActivity login = clickRow(clickTo(add, R.id.btnConnect, LocationActivity.class), R.id.recyclerViewLocation, 0, LoginActivity.class);
        // the login form, not the PIN screen
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(texts(login).contains("Change location"));
    }

    // ---- helpers ----

    /** A fresh install: the splash, then after its 3 s the locations screen. */
    private LocationActivity firstStart() {
        return startAgain(LocationActivity.class);
    }

    /** Starts the app from its launcher; the splash opens the expected screen after 3 s. */
    private <T extends Activity> T startAgain(Class<T> expected) {
        // idleFor moves Robolectric's clock three seconds, which lets the splash's delayed start
        // run.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next(splash, expected);
    }

    /** The locations screen with one location pointing at the stand-in, added through IPConfigureActivity. */
    private LocationActivity savedLocation() throws Exception {
        // Saves a location named "Head office" for customer 1001 at the test server's port, the
        // same values signedIn writes.
        IPConfigureActivity add = clickTo(firstStart(), R.id.imgAdd, IPConfigureActivity.class);
        fill(add, "Head office", "127.0.0.1", String.valueOf(serverPort()), "1001");
        return clickTo(add, R.id.btnConnect, LocationActivity.class);
    }

    /**
     * Sets all four location fields; an empty string leaves that field blank for the form's
     * checks.
     */
    private static void fill(Activity a, String name, String ip, String port, String custId) {
        ((EditText) a.findViewById(R.id.inputName)).setText(name);
        ((EditText) a.findViewById(R.id.inputIpAddress)).setText(ip);
        ((EditText) a.findViewById(R.id.inputPort)).setText(port);
        ((EditText) a.findViewById(R.id.inputCustId)).setText(custId);
    }

    /**
     * Fills both fields and taps login; the answer comes later from the server.
     */
    private static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.inputEmail)).setText(email);
        ((EditText) login.findViewById(R.id.inputPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    private MainDashboardActivity home() {
        // open sets the class on the empty intent before building the activity.
        return open(MainDashboardActivity.class, new Intent());
    }

    private void logOut(MainDashboardActivity home) {
        // Logout must ask for confirmation, then start LoginActivity with FLAG_ACTIVITY_CLEAR_TASK
        // set in the flags, checked by a bit mask.
        drawer(home, R.id.nav_logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm).contains("Are you sure you want to Logout?"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * Taps a view and follows the screen it starts at once; flows that wait on the server use
     * tileTo or waitUntil first.
     */
    private <T extends Activity> T clickTo(Activity a, int id, Class<T> expected) {
        a.findViewById(id).performClick();
        return next(a, expected);
    }

    private <T extends Activity> T clickRow(Activity a, int listId, int i, Class<T> expected) {
        clickRow(a, listId, i);
        return next(a, expected);
    }

    /** Taps the home tile with that label. */
    private static void tile(MainDashboardActivity home, String label) {
        // Tiles are matched by their txt_name label; row lays the list out again for each index,
        // so every view holder exists.
        RecyclerView rv = laidOut(home, R.id.recyclerViewDash);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = row(home, R.id.recyclerViewDash, i);
            if (label.equals(((TextView) v.findViewById(R.id.txt_name)).getText().toString())) {
                v.performClick();
                return;
            }
        }
        // Fails the test if no tile has the label.
        throw new AssertionError("no tile " + label);
    }

    /**
     * The wait covers tiles whose launch comes after a server answer, such as a rights check.
     */
    private <T extends Activity> T tileTo(MainDashboardActivity home, String label, Class<T> expected) {
        tile(home, label);
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, expected);
    }

    /**
     * performIdentifierAction runs the item's selection handling without opening the drawer.
     */
    private static void drawer(MainDashboardActivity home, int itemId) {
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
    }

    private <T extends Activity> T drawerTo(MainDashboardActivity home, int itemId, Class<T> expected) {
        drawer(home, itemId);
        return next(home, expected);
    }

    /**
     * Reads the drawer item's current title, which the screen changes after PIN and logo actions.
     */
    private static String menuTitle(MainDashboardActivity home, int itemId) {
        return ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().findItem(itemId).getTitle().toString();
    }

    /** Taps the digits on the PIN pad. */
    private static void typePin(Activity a, String pin) {
        // Each character is matched to a pad key by its label, so the PIN must hold only
        // characters the pad shows.
        View pad = a.findViewById(R.id.pinLockView);
        for (char c : pin.toCharArray()) {
            key((ViewGroup) pad, String.valueOf(c)).performClick();
        }
    }

    /**
     * Depth-first search for a TextView whose text is exactly the label; it returns null when none
     * matches, and the caller's performClick then throws.
     */
    private static View key(ViewGroup g, String label) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) {
                View found = key((ViewGroup) v, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A 4x4 PNG in the app's files, as a gallery would hand it back. */
    private static Uri smallImage() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pick.png");
        // A 4 by 4 ARGB_8888 bitmap written as PNG; PNG is lossless, so the quality value of 100
        // has no effect.
        Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file Uri is what the picker result carries as its data.
        return Uri.fromFile(f);
    }

    /** Answers the gallery pick the screen asked for with that image. */
    private static void pick(Activity a, Uri image) {
        // The screen is expected to wrap a GET_CONTENT intent in a chooser; receiveResult sends
        // RESULT_OK with the image back to the screen's result handler.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, target.getAction());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
    }

    /**
     * Taps the view and checks the action and data string of the intent it starts.
     */
    private static void assertIntent(Activity a, int id, String action, String data) {
        a.findViewById(id).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    private static void connectivity(Activity a, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The fake network is Wi-Fi with subtype 0 and marked available; only the detailed and
        // plain states change with the flag.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // The broadcast lets the screen's receiver read the new state; idling delivers it before
        // the caller checks the banner.
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a dialog shows. */
    private static List<String> texts(Dialog d) {
        // Collects from the dialog's own window, since a dialog's views are not in the activity's
        // view tree.
        List<String> out = new ArrayList<>();
        collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Unlike the base class's walk, this one also takes text from views that are not visible.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static void setField(Object o, String name, Object value) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass would throw NoSuchFieldException; the boxed Long 2000L needs a long or Long
        // field, else set throws IllegalArgumentException.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }
}
