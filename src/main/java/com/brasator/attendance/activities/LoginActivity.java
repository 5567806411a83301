/*
 * Signs a user in by checking the two text fields, then posting the credentials as JSON to the
 * sign-in URL through the app-wide Volley queue. A true status with a data object stores the
 * profile, targets, punch flags and attendance-location settings in shared preferences. It then
 * posts the FCM token read in onCreate against the saved mc_Id, opens MainActivity and finishes.
 * Before any of this, onCreate may ask the user to open a device auto-start settings screen, until
 * the autoStart flag is set.
 */
package com.brasator.attendance.activities;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.brasator.attendance.R;
import com.brasator.attendance.controller.AppController;
import com.brasator.attendance.databinding.ActivityLoginBinding;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.AppConstants;
import com.brasator.attendance.utils.common.SharedPrefUtils;
import com.brasator.attendance.utils.common.UrlUtils;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * Log tag shared by every log call in this activity, including those inside the anonymous
     * listeners.
     */
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Overwritten from the text fields on each login click, then passed to
     * validateLoginWithServer.
     */
    private String mUserName;
    private String mPassword;
    /**
     * Read once in onCreate and never refreshed here; a null or empty value skips the token upload
     * after sign-in.
     */
    private String fcmToken;
    private boolean sentToSettings = false;
    /**
     * Set in onCreate before any listener is attached, so the click handlers and request callbacks
     * can rely on it.
     */
    private ActivityLoginBinding activityLoginBinding;
    private SharedPreferences permissionStatus;

    /**
     * Explicit component intents for several device makers' auto-start or protected-app screens.
     * enableAutoStart probes each with resolveActivity, so an entry whose package is absent on the
     * device is skipped rather than crashing startActivity.
     */
    private static final Intent[] POWERMANAGER_INTENTS = {
            new Intent().setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity")),
            new Intent().setComponent(new ComponentName("com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity")),
            new Intent().setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity")),
            new Intent().setComponent(new ComponentName("com.asus.mobilemanager",
                    "com.asus.mobilemanager.MainActivity")),
           };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and sets it as the content view in one call; the binding must exist
        // before the listeners below are attached.
        activityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        //get fcm token
        fcmToken = SharedPrefUtils.getStringFromSP(getApplicationContext(), "fcmTokenID");

        // This flag is only written when the user taps ALLOW in the auto-start dialog, so the
        // prompt returns on every launch until then.
        boolean autoStart=SharedPrefUtils.getAutoStartSharedPrefBooleanData(this,"autoStart");
        Log.e(TAG, "onCreate: autostart "+autoStart );

        if (!autoStart){
            enableAutoStart();
        }
        // Validation runs in order, and only the first failing check shows its snackbar; the
        // request is sent only when both checks pass.
        activityLoginBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull throws NullPointerException if getText returns null. Trimming
                // makes a name of only spaces count as empty.
                mUserName=Objects.requireNonNull(activityLoginBinding.edUserName.getText()).toString().trim();
                mPassword=Objects.requireNonNull(activityLoginBinding.edPassword.getText()).toString().trim();

                if(mUserName.length()==0){
                    DialogUtils.setSnackBar(activityLoginBinding.relativeViewLogin,"Enter a valid User name");
                }else if(mPassword.length()<=5){
                    DialogUtils.setSnackBar(activityLoginBinding.relativeViewLogin,"Enter a Password");
                }else{
                    validateLoginWithServer(mUserName, mPassword);
                }

            }
        });

        // Starts ForgotPasswordActivity without finishing this one, so Back returns to the login
        // form.
        activityLoginBinding.tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent=new Intent(LoginActivity.this,ForgotPasswordActivity.class);
                startActivity(mIntent);
            }
        });
    }


    /**
     * The loader is shown before the connectivity check, and each outcome hides it: the no-network
     * callback, the error listener, and the end of the success listener. The parameters shadow the
     * fields of the same names.
     */
    private void validateLoginWithServer(String mUserName, String mPassword) {
        showLoader();
        NetworkUtil.checkInternetConnection(this, new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                // The body has exactly two keys, userId and passWord, holding the trimmed field
                // values.
                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("userId", mUserName);
                    jsonBody.put("passWord", mPassword);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // the request body carries the password, so only the user id is logged
                Log.e(TAG, "onNetworkAvailable: userId "+mUserName );

                // The anonymous subclass overrides the priority and headers. Both listeners run
                // after the network call returns, not inside this method.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,UrlUtils.POST_SIGN_IN, jsonBody, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        //if response received
                        Log.d(TAG, response.toString());
                        try {
                            // getBoolean throws JSONException when status is missing or not a
                            // boolean, so such a response lands in the catch below and shows its
                            // message.
                            if (response.getBoolean("status")) {
                                // In org.json, getJSONObject throws rather than returning null
                                // when data is missing or not an object, so that case also goes to
                                // the catch.
                                JSONObject dataObject = response.getJSONObject("data");
                                if (dataObject != null) {
                                    SharedPrefUtils.saveBooleanInSP(LoginActivity.this, "hasLoggedIn", true);
                                    Log.e(TAG, "onResponse: has logged in "+SharedPrefUtils.getBooleanFromSP(LoginActivity.this,"hasLoggedIn") );
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "mc_Id", dataObject.getString("mc_Id"));
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "mc_Name", dataObject.getString("mc_Name"));
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "mobileNumber", dataObject.getString("mobileNumber"));
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "location", dataObject.getString("location"));
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "address", dataObject.getString("address"));
                                    // The date of birth is stored as reformatted by
                                    // Utils.getDisplayDate, not in the server's own form.
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "dateOfBirth", Utils.getDisplayDate(dataObject.getString("dateOfBirth")));
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "emailId", dataObject.getString("emailId"));
                                    // Targets are read as ints but stored as decimal strings, e.g.
                                    // 120 becomes "120". org.json's getInt also accepts a numeric
                                    // string such as "120".
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "actualTarget", Integer.toString(dataObject.getInt("actualTarget")));
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "achievedTarget", Integer.toString(dataObject.getInt("achievedTarget")));
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "cityName", dataObject.getString("cityName"));
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "imageURL", dataObject.getString("imageURL"));
                                    // punchStatus and multiPunch are stored as ints, unlike the
                                    // targets and regionId, so readers must use the int getter for
                                    // these keys.
                                    SharedPrefUtils.saveIntInSP(LoginActivity.this, "punchStatus", dataObject.getInt("punchStatus"));
                                    SharedPrefUtils.saveIntInSP(LoginActivity.this, "multiPunch", dataObject.getInt("multiPunch"));
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "regionId", Integer.toString(dataObject.getInt("regionId")));
                                    // The full data object is also kept as JSON text, so a reader
                                    // can get fields this method does not copy out one by one.
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "dataObject", dataObject.toString());

                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "template", Integer.toString(dataObject.getInt("template")));

                                    //subRoleID for screen population on basis of role
                                    SharedPrefUtils.saveIntInSP(LoginActivity.this,"subRoleId",dataObject.getInt("subRoleId"));

                                    SharedPrefUtils.saveStringInSP(LoginActivity.this, "storeId", dataObject.getString("storeId"));

                                    // Three more flags are stored as raw ints. Any missing key
                                    // throws here, and the rest of this block, including
                                    // navigation, is skipped.
                                    SharedPrefUtils.saveIntInSP(LoginActivity.this,"phonedetailsPerLT",dataObject.getInt("phonedetailsPerLT"));
                                    SharedPrefUtils.saveIntInSP(LoginActivity.this,"autoPunch",dataObject.getInt("autoPunch"));
                                    SharedPrefUtils.saveIntInSP(LoginActivity.this,"geoPunch",dataObject.getInt("geoPunch"));

                                    //attendance location and time settings
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this,"atdBreachDistance",String.valueOf(dataObject.getDouble("atdBreachDistance")));
                                    // Coordinates and breach distance are stored as String.valueOf
                                    // of a double, so 12.5 becomes "12.5" and a whole 100 becomes
                                    // "100.0".
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this,"atdLatitude",String.valueOf(dataObject.getDouble("atdLatitude")));
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this,"atdLongitude",String.valueOf(dataObject.getDouble("atdLongitude")));
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this,"atdStartTime",dataObject.getString("atdStartTime"));
                                    SharedPrefUtils.saveStringInSP(LoginActivity.this,"atdEndTime",dataObject.getString("atdEndTime"));


                                    // FCM token server update
                                    if (fcmToken != null && !fcmToken.isEmpty()) {
                                        // The user id is read back from the mc_Id value saved a
                                        // few lines above. The upload runs on its own, and the
                                        // login flow does not wait for its result.
                                        storeFCMTokenToServer(SharedPrefUtils.getStringFromSP(LoginActivity.this, "mc_Id"), fcmToken);
                                    }


                                    // Finishing removes this screen from the back stack, so Back
                                    // from MainActivity does not return to the login form.
                                    Intent i = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(i);
                                    LoginActivity.this.finish();
                                }
                            } else {
                                // A false status keeps the user on this screen with the fields
                                // unchanged.
                                Toast.makeText(LoginActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The toast shows the JSONException message, which names the key or
                            // value that failed.
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                        // Runs after both the success path and the caught-exception path,
                        // including after finish has been called.
                        hideLoader();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley reports HTTP error codes, timeouts and network failures through
                        // this one listener, and every kind gets the same credentials message.
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                        Toast.makeText(LoginActivity.this, "Please enter correct user name and password", Toast.LENGTH_SHORT).show();
                        hideLoader();
                    }
                }) {


                    @Override
                    public Priority getPriority() {
                        // NORMAL is Volley's default priority, so the override leaves the
                        // request's queue order unchanged.
                        return Priority.NORMAL;
                    }

                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // The same four headers go on the FCM request below. The auth header's
                        // name and value come from AppConstants.
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Accept", "application/json");
                        headers.put("X-Stream","true");
                        headers.put(AppConstants.AUTH_KEY, AppConstants.AUTH_KEY_VALUE);
                        return headers;
                    }
                };

                // Enqueued on the app-wide queue held by AppController. Volley delivers the
                // listeners above on the main thread, which is what allows the toasts and
                // startActivity.
                AppController.getInstance().addToRequestQueue(jsonObjectRequest);
            }

            @Override
            public void onNetworkNotAvailable() {
                // Without a connection no request is built, and the loader is hidden straight
                // away.
                Toast.makeText(LoginActivity.this, getString(R.string.noNetworkMessage), Toast.LENGTH_SHORT).show();
                hideLoader();
            }
        });

    }

    /**
     * Posts the user id and FCM token once, with no retry. The result is only logged, apart from a
     * toast on malformed JSON or no network.
     */
    private void storeFCMTokenToServer(String userId, String fcmToken) {
        NetworkUtil.checkInternetConnection(this, new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("userId", userId);
                    jsonBody.put("userKey", fcmToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Logs the whole body, both the user id and the token.
                Log.e(TAG, "onNetworkAvailable: "+jsonBody );

                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,UrlUtils.POST_FCM_TOKEN, jsonBody, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        //if response received
                        Log.d(TAG, "FCM Token "+response.toString());
                        try {
                            // On a true status the message key is required; if it is missing,
                            // getString throws and the catch shows a toast.
                            if (response.getBoolean("status")) {
                                String message=response.getString("message");
                                Log.e(TAG, "onResponse: FCM Token Submitted "+message +" response "+response );
                            }else{
                                Log.e(TAG, "onResponse: FCM Token NOT Submitted " );
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                        // hideLoader also runs here, after the sign-in flow has already hidden it
                        // and possibly finished the activity.
                        hideLoader();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures of the token upload are only logged and never shown to the
                        // user.
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                    }
                }) {


                    @Override
                    public Priority getPriority() {
                        return Priority.NORMAL;
                    }

                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Accept", "application/json");
                        headers.put("X-Stream","true");
                        headers.put(AppConstants.AUTH_KEY, AppConstants.AUTH_KEY_VALUE);
                        return headers;
                    }
                };

                AppController.getInstance().addToRequestQueue(jsonObjectRequest);
            }

            @Override
            public void onNetworkNotAvailable() {
                Toast.makeText(LoginActivity.this, getString(R.string.noNetworkMessage), Toast.LENGTH_SHORT).show();
                hideLoader();
            }
        });
    }


    /**
     * Checks every intent in the array and builds a separate dialog for each one that resolves, so
     * a device matching several gets several stacked dialogs.
     */
    private void enableAutoStart() {
        for (final Intent intent : POWERMANAGER_INTENTS)
            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                Log.e(TAG, "enableAutoStart: Intent "+intent );
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // With cancelling off and ALLOW the only button, Back and outside taps cannot
                // dismiss the dialog.
                builder.setCancelable(false);
                builder.setTitle("Enable AutoStart!");
                builder.setMessage("Please allow AllBuddyTracker to always shows push notifications in the background." +
                        "Our app runs in background else our services can't be accessed.");
                builder.setNegativeButton("ALLOW", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the settings screen this intent resolved to. The loop's final
                        // variable is captured, so each dialog opens its own screen.
                        startActivity(intent);
                        // The flag is stored as soon as the settings screen is launched, whatever
                        // the user then changes there, so onCreate skips the prompt from then on.
                        SharedPrefUtils.setAutoStartSharedPrefBooleanData(LoginActivity.this,"autoStart", true);
                        Log.e(TAG, "onClick: user auto start "+SharedPrefUtils.getBooleanFromSP(LoginActivity.this,"autoStart") );
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }

}
