package com.solletix.imt174.tallyapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solletix.imt174.tallyapp.app.MyPreferences;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
