/*
 * Collects the old, new and confirmation passwords, checks them locally, then sends a PUT request
 * with the stored user id and both passwords and reports the result. The click handler validates
 * the input and calls changePassword. changePassword asks NetworkUtil for connectivity before it
 * builds and queues the Volley request. The response listener either clears the fields and shows a
 * success dialog, or shows a snackbar. The loader shown at the start of changePassword is hidden
 * in every callback that runs, and a back key press replaces this screen with DashboardFragment.
 */
package com.brasator.attendance.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brasator.attendance.R;
import com.brasator.attendance.activities.MainActivity;
import com.brasator.attendance.controller.AppController;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.NetworkUtil;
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

public class ChangePasswordFragment extends BaseFragment{
    public static final String TAG = ChangePasswordFragment.class.getSimpleName();
    /**
     * ButterKnife.bind fills these views in onCreateView and unbind sets them back to null in
     * onDestroyView, so they exist only while the view hierarchy does.
     */
    @BindView(R.id.input_old_password)
    EditText inputOldPassword;
    @BindView(R.id.input_new_password)
    EditText inputNewPassword;
    @BindView(R.id.input_confirm_password)
    EditText inputConfirmPassword;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.btnChangePwd)
    Button btnChangePwd;

    /**
     * Read from shared preferences under "mc_Id" each time the view is created, and sent under the
     * same key in the request body.
     */
    private String userId;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        // Binding must happen before the click listener is set below, since btnChangePwd is null
        // until then.
        unbinder = ButterKnife.bind(this, view);
        userId = SharedPrefUtils.getStringFromSP(Objects.requireNonNull(getActivity()), "mc_Id");
        Log.e(TAG, "onCreateView: userId " + userId);
        btnChangePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPassword = inputOldPassword.getText().toString();
                String newPassword = inputNewPassword.getText().toString();
                String confirmPassword = inputConfirmPassword.getText().toString();

                Log.e(TAG, "changePassword: validating input");
                // The checks run in order (old, new, confirm, then equality) and only the first
                // failure is shown; for example, an old password "abc" with mismatched new
                // passwords reports only that the old password is under 6 characters.
                if (oldPassword.length() >= 6 && !oldPassword.isEmpty()) {
                    if (newPassword.length() >= 6 && !newPassword.isEmpty()) {
                        if (confirmPassword.length() >= 6 && !confirmPassword.isEmpty()) {
                            if (newPassword.equals(confirmPassword)) {
                                // At this point confirmPassword equals newPassword, so either
                                // value serves as the new password.
                                changePassword(userId, oldPassword, confirmPassword);
                            } else {
                                DialogUtils.setSnackBar(nestedScrollView, "New Password did not match. Please try again");
                            }
                        } else {
                            DialogUtils.setSnackBar(nestedScrollView, "Confirm Password is empty or less than 6 letters");
                        }
                    } else {
                        DialogUtils.setSnackBar(nestedScrollView, "New Password is empty or less than 6 letters");
                    }
                } else {
                    DialogUtils.setSnackBar(nestedScrollView, "Old Password is empty or less than 6 letters");
                }
            }
        });

        // A view receives key events only while it has focus, so it is made focusable in touch
        // mode and focused; without this the back key listener below would not fire.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i(TAG, "onKey: ");
                // Only the key-up of Back is handled. The key-down returns false and passes on,
                // while the up event swaps in DashboardFragment and is consumed.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().beginTransaction()
                            .replace(R.id.content_frame, new DashboardFragment())
                            .commit();
                    return true;
                } else {
                    return false;
                }
            }
        });

        return view;
    }

    private void changePassword(final String userId, final String oldPassword, final String newPassword) {
        // Shown before the connectivity check so it covers both the offline toast and the network
        // round trip; each callback below hides it.
        showLoader();
        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                // A JSONException here is only printed, and the request is still sent with
                // whatever keys were already put.
                JSONObject params = new JSONObject();
                try {
                    params.put("mc_Id", userId);
                    params.put("oldPassword", oldPassword);
                    params.put("newPassword", newPassword);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.e(TAG, "onNetworkAvailable: sending password change request");
                // The JSON object becomes the PUT body, and the listeners below run when Volley
                // delivers the response or the error.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, UrlUtils.PUT_CHANGE_PASSWORD, params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                if (!isAdded()) {
                                    hideLoader();
                                    return;
                                }
                                Log.d(TAG, " response " + response.toString());
                                try {
                                    // A missing or non-boolean "status" throws JSONException,
                                    // which skips both branches; the loader is still hidden after
                                    // the catch.
                                    boolean isStatus = response.getBoolean("status");
                                    Log.e(TAG, "onResponse: isStatus " + isStatus);
                                    if (isStatus) {
                                        if (response.getString("message") != null) {
                                            // The three fields are cleared before the dialog
                                            // appears, so the entered passwords are not left on
                                            // screen after success.
                                            inputOldPassword.setText("");
                                            inputNewPassword.setText("");
                                            inputConfirmPassword.setText("");
                                            successDialog("Password Changed Successfully!");
                                        }
                                    } else if (!isStatus) {
                                        DialogUtils.setSnackBar(nestedScrollView, "Password wrong. Please try again");
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Runs after either branch or a caught parse error, so the loader
                                // never stays up after a delivered response.
                                hideLoader();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors are logged and the loader is hidden, with no
                        // message shown to the user.
                        VolleyLog.e(TAG, "Error: " + error.getMessage());
                        Log.e(TAG, "onErrorResponse: " + error.getMessage());
                        hideLoader();
                    }
                }) {
                    @Override
                    public Priority getPriority() {
                        return Priority.NORMAL;
                    }

                    /** Passing some request headers * */
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // Built for every attempt: the fixed auth header from AppConstants is sent
                        // alongside the JSON content type.
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json");
                        headers.put(AppConstants.AUTH_KEY, AppConstants.AUTH_KEY_VALUE);
                        return headers;
                    }
                };

                AppController.getInstance().addToRequestQueue(jsonObjectRequest);

            }

            @Override
            public void onNetworkNotAvailable() {
                // When offline, nothing is sent, a toast explains why, and the loader is
                // dismissed.
                Toast.makeText(getActivity(), getString(R.string.noNetworkMessage), Toast.LENGTH_SHORT).show();
                hideLoader();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a response that arrives after this finds the fragment
        // no longer added and returns before touching them.
        unbinder.unbind();
    }

    /**
     * show the success alert dialog
     */
    private void successDialog(String msg) {
        // setCancelable(false) means back presses and outside taps do not dismiss the dialog, so
        // OK is the only way out; OK starts MainActivity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.success_title);
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });
        builder.show();

    }

}
