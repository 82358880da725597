/*
 * Screen with a toolbar carrying an up arrow and a label showing the installed package's version,
 * with its context wrapped by ViewPump. The helpers in onCreate run after setContentView because
 * both look up views in the inflated layout. The up arrow and the back key both close the screen
 * with a reverse slide.
 */
package com.solletix.imt174.tallyapp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Shows the app's name and version (the package's versionName).
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        initToolbar();
        initVersion();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first and the transition is overridden next, so the back
        // animations play for this exit.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("About");
        }
    }

    private void initVersion() {
        TextView txtVersion = findViewById(R.id.txtVersion);
        try {
            // Flags 0 requests only basic package info; the label becomes the word Version
            // followed by versionName.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            txtVersion.setText("Version " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the label keeps its text from the layout.
            e.printStackTrace();
        }
    }
}
