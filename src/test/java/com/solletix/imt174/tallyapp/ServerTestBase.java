package com.solletix.imt174.tallyapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.solletix.imt174.tallyapp.app.MyPreferences;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Runs the app under Robolectric against the accounting-server stand-in, started once per JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    static StandInServer server;

    static synchronized int serverPort() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
        }
        return server.port();
    }

    static final String USER = "asha@sharmatextiles.in";
    static final String COMPANY = "Sharma & Sons Textiles";

    /** What LocationActivity, LoginActivity and CompanyListActivity store once the user has passed them. */
    protected MyPreferences signedIn(String email, String company) throws Exception {
        MyPreferences p = new MyPreferences(RuntimeEnvironment.getApplication());
        p.setLocName("Head office");
        p.setIpAddress("127.0.0.1");
        p.setPort(String.valueOf(serverPort()));
        p.setCustId("1001");
        p.setUserEmail(email);
        p.setUserName("Test");
        p.setLogin(true);
        p.setSlctCompany(company);
        return p;
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Lets the main looper run until the condition holds (server answers arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out");
    }

    protected static void waitForText(Activity activity, String text) {
        waitUntil(() -> texts(activity).stream().anyMatch(t -> t.contains(text)));
    }

    /** The texts of the shown TextViews of a screen. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** A port nobody listens on, for "server unreachable". */
    protected static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    protected static RecyclerView laidOut(Activity a, int id) {
        return laidOut((RecyclerView) a.findViewById(id));
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist as views. */
    protected static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    protected static View row(Activity a, int listId, int i) {
        return laidOut(a, listId).findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps a list row, then lays the list out again so that what the tap changed shows. */
    protected static void clickRow(Activity a, int listId, int i) {
        row(a, listId, i).performClick();
        laidOut(a, listId);
    }

    /** The texts of each shown row of a list, joined by spaces. */
    protected static List<String> rows(Activity a, int id) {
        return rows(a.findViewById(id), " ");
    }

    /** The shown texts of each list row, joined by the separator. */
    protected static List<String> rows(RecyclerView rv, String separator) {
        laidOut(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            List<String> cells = new ArrayList<>();
            collect(rv.findViewHolderForAdapterPosition(i).itemView, cells);
            out.add(String.join(separator, cells));
        }
        return out;
    }

    /** Types into the toolbar's SearchView, once the screen has made its menu. */
    protected static void search(Activity a, String query) {
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        waitUntil(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types both dates into the screen's date popup and submits. */
    protected static void pickDates(Activity a, String from, String to) {
        a.findViewById(R.id.imgDate).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.input_from_dt)).setText(from);
        ((TextView) d.findViewById(R.id.input_to_dt)).setText(to);
        d.findViewById(R.id.btn_submit).performClick();
    }

    /** Taps a date field of the popup and picks the date in the date picker it opens. */
    protected static void setDate(Dialog popup, int field, LocalDate date) {
        popup.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the middle of a bar chart's column, as a finger would. */
    protected static void tapBar(Dialog d, int chartId, int column) {
        BarChart chart = d.findViewById(chartId);
        chart.layout(0, 0, 1000, 1000);
        int columns = chart.getXAxis().getValues().size();
        float x = (column + 0.5f) * 1000f / columns;
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 900, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 900, 0));
    }

    /** The PDF screen a share opened (party lists write their PDF a second after the tap). */
    protected Activity opened(Activity from) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return next(from, PdfViewActivity.class);
    }

    /** Taps share and returns the text of the PDF the PDF screen opens. */
    protected String sharedPdf(Activity from) throws Exception {
        from.findViewById(R.id.imgShare).performClick();
        return pdfText(opened(from));
    }

    /** The text of the PDF the PDF screen shows, page after page. */
    protected static String pdfText(Activity pdfScreen) throws Exception {
        PdfReader reader = new PdfReader(pdfScreen.getIntent().getStringExtra("amount"));
        StringBuilder text = new StringBuilder();
        for (int p = 1; p <= reader.getNumberOfPages(); p++) text.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        reader.close();
        return text.toString();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
