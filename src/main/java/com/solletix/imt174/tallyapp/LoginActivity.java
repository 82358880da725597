/*
 * Signs a user in against the configured server, or sends a returning PIN user straight to the PIN
 * screen. onCreate checks the stored login flag and PIN before inflating anything, and only when
 * it stays here does it bind the layout, dialog and click listeners. A login click checks both
 * fields and sends them as query parameters in a GET. A "Success" status stores the user's details
 * and login flag and opens CompanyListActivity. The location link opens LocationActivity and
 * closes this screen.
 */
package com.solletix.imt174.tallyapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solletix.imt174.tallyapp.app.Activity;
import com.solletix.imt174.tallyapp.app.Api;
import com.solletix.imt174.tallyapp.app.AppController;
import com.solletix.imt174.tallyapp.app.MyPreferences;
import com.solletix.imt174.tallyapp.databinding.ActivityLoginBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLoginBinding binding;
    private Context mContext;
    private MyPreferences mPreferences;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the credential fields out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        mContext = this;
        mPreferences = new MyPreferences(mContext);
        // A user who set a PIN and logged out with it unlocks with the PIN instead.
        if (mPreferences.getLogin() && mPreferences.getPinValue() != null) {
            Activity.launch(mContext, PinLoginActivity.class);
            finish();
            // Returning before setContentView leaves binding and mProgressDialog unset, and with
            // no layout shown, nothing here can reach login.
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mProgressDialog = new ProgressDialog(mContext);
        binding.btnLogin.setOnClickListener(this);
        binding.txtLocation.setOnClickListener(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump can intercept view inflation for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                login();
                break;
            case R.id.txtLocation:
                // Hands the string "log" to LocationActivity and finishes, so this screen does not
                // stay underneath.
                Activity.launchWithCmpDet(mContext, LocationActivity.class, "log");
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                finish();
                break;
        }
    }

    private void login() {
        // The email is trimmed but the password is not, so leading or trailing spaces count as
        // part of the password.
        final String email = binding.inputEmail.getText().toString().trim();
        String password = binding.inputPassword.getText().toString();
        // An empty field stops the attempt before any dialog or request, with focus and an error
        // on it; the email is checked first.
        if (TextUtils.isEmpty(email)) {
            binding.inputEmail.requestFocus();
            binding.inputEmail.setError(getString(R.string.error_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            binding.inputPassword.requestFocus();
            binding.inputPassword.setError(getString(R.string.error_empty));
            return;
        }
        showProgressDialog();
        String encodeEmail = "";
        String encodePassword = "";
        try {
            // Both values go into the query string, so encoding keeps them intact: a password
            // "a&b=c" becomes "a%26b%3Dc" and cannot split into extra parameters.
            encodeEmail = URLEncoder.encode(email, "UTF-8");
            encodePassword = URLEncoder.encode(password, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "http://" + mPreferences.getIpAddress() + ":" + mPreferences.getPort() + Api.LOGIN
                + "?userId=" + encodeEmail + "&password=" + encodePassword + "&dbId=" + mPreferences.getCustId();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressDialog();
                        // The status is trimmed and compared without case, so " success " passes;
                        // any other value, or a missing key, counts as bad credentials.
                        if (response.optString(Api.KEY_STATUS).trim().equalsIgnoreCase("Success")) {
                            // Stores the trimmed email as typed, not the encoded form sent in the
                            // URL.
                            mPreferences.setUserEmail(email);
                            mPreferences.setUserName(response.optString(Api.KEY_USERNAME));
                            // Share is true only for the exact text "Yes"; "yes" or "YES" store
                            // false.
                            mPreferences.setShare("Yes".equals(response.optString(Api.KEY_SHARE)));
                            // Setting the login flag makes a later onCreate take the PIN path once
                            // a PIN value is stored.
                            mPreferences.setLogin(true);
                            Activity.launch(mContext, CompanyListActivity.class);
                            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                            finish();
                        } else {
                            Toast.makeText(mContext, "Invalid credentials", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                if (error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Unable to load data", Toast.LENGTH_LONG).show();
                }
                Log.d("Error", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Sets a 10-second initial timeout, keeping Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request, "Login");
    }

    private void showProgressDialog() {
        mProgressDialog.setMessage("Loading...");
        if (!mProgressDialog.isShowing()) {
            // Shown only if not already visible, so a second tap while loading does not stack
            // dialogs; outside touches cannot dismiss it.
            mProgressDialog.show();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }
}
