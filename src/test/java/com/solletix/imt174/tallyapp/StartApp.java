package com.solletix.imt174.tallyapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import server.StandInServer;

/**
 * The app's start: runs the stand-in server (port from -Dstandin.port, default 8080) and launches
 * the launcher, SplashActivity, in Robolectric, then prints the screen it reaches.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends ServerTestBase {

    @Test
    public void start() throws Exception {
        if (server == null) {
            server = StandInServer.start(Integer.getInteger("standin.port", 8080));
        }
        System.out.println("Stand-in server on 127.0.0.1:" + server.port());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("Screen: " + cls.getSimpleName());
        System.out.println("Texts: " + texts(screen));
    }
}
