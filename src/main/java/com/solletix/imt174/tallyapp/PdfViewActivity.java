package com.solletix.imt174.tallyapp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.databinding.ActivityPdfViewBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

/**
 * Shows the PDF whose absolute path arrives in the "amount" extra, and shares it from imgShare.
 */
public class PdfViewActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    private ActivityPdfViewBinding binding;
    private File mFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // FLAG_SECURE is set before the content view, so the PDF never appears in screenshots.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_view);

        // The file is shared as a file:// Uri, which the default VmPolicy would refuse.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // setVmPolicy is process-wide; an empty Builder enables no checks, so the relaxed policy
        // stays in force after this screen closes.
        StrictMode.setVmPolicy(builder.build());

        initObjects();
        initToolbar();
        initCallbacks();
        // Runs after initObjects because mFile is assigned there.
        binding.pdfView.fromFile(mFile).load();
    }

    /*wrapping the context so ViewPump can intercept view inflation*/
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgShare) {
            // Activity here is the app's own helper class, not android.app.Activity.
            Activity.launchSharePdf(mContext, Uri.fromFile(mFile));
        }
    }

    private void initObjects() {
        mContext = PdfViewActivity.this;
        // The extra must be present: with no extra, getStringExtra returns null and new File(null)
        // throws NullPointerException.
        mFile = new File(getIntent().getStringExtra("amount"));
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initCallbacks() {
        // imgShare is the only view given this listener, which is why onClick checks just that one
        // id.
        binding.imgShare.setOnClickListener(this);
    }
}
