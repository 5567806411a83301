/*
 * Requests a password reset for a user id entered on screen. The button trims the input and
 * rejects empty values before any network call; otherwise forgotPassword shows the loader, checks
 * connectivity and calls the reset endpoint. On a true status the server's data text appears in a
 * long snackbar and the login screen is opened. Every callback branch hides the loader, and each
 * failure path ends in a snackbar.
 */
package com.brasator.attendance.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brasator.attendance.R;
import com.brasator.attendance.databinding.ActivityForgotPasswordBinding;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.model.ForgotPasswordResponseModel;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {

    private ApiService mService;
    private static final String TAG = ForgotPasswordActivity.class.getSimpleName();
    private ActivityForgotPasswordBinding activityForgotPasswordBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mService = ServiceGenerator.createService(ApiService.class);
        activityForgotPasswordBinding = DataBindingUtil.setContentView
                (this, R.layout.activity_forgot_password);

        // requireNonNull throws if the field's text is null; input made only of spaces trims to
        // empty and gets the prompt instead of a request.
        activityForgotPasswordBinding.btnForgotPassword.setOnClickListener(click -> {
            final String userId = Objects
                    .requireNonNull(activityForgotPasswordBinding.edAgentId.getText()).toString().trim();
            if (!userId.isEmpty()) {
                forgotPassword(userId);
            } else {
                DialogUtils.setSnackBar(
                        activityForgotPasswordBinding.relativeViewForgotPassword,
                        "Please Enter user name to Reset Password");
            }
        });
    }

    /**
     * The parameter named userName carries the trimmed id from the click handler, which is passed
     * unchanged to the reset endpoint.
     */
    private void forgotPassword(String userName) {
        showLoader();
        NetworkUtil.checkInternetConnection(this, new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                mService.forgotPassword(userName).enqueue(new Callback<ForgotPasswordResponseModel>() {
                    @Override
                    public void onResponse(Call<ForgotPasswordResponseModel> call,
                                           Response<ForgotPasswordResponseModel> response) {
                        hideLoader();
                        if (response != null) {
                            Log.e(TAG, "onResponse: " + response);
                            ForgotPasswordResponseModel forgotPasswordResponseModel = response.body();
                            if (forgotPasswordResponseModel != null
                                    && forgotPasswordResponseModel.getStatus()) {
                                Log.e(TAG, "onRequestSuccess: ");
                                // The message shown is the response's data field, kept on screen
                                // for 6000 ms by setDuration in place of the LENGTH_LONG default.
                                Snackbar snackbar = Snackbar.make(activityForgotPasswordBinding
                                                .relativeViewForgotPassword,
                                        forgotPasswordResponseModel.getData(), Snackbar.LENGTH_LONG).setDuration(6000);
                                snackbar.show();
                                View view = snackbar.getView();
                                // The snackbar's text view is found by the snackbar_text id so its
                                // color and gravity can be changed after show.
                                TextView snackbarText = view.findViewById(com.brasator.attendance.R.id.snackbar_text);
                                snackbarText.setTextColor(Color.YELLOW);
                                // The login screen is started right after the snackbar is shown,
                                // and this activity is not finished here.
                                Intent myIntent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(myIntent);
                                snackbarText.setGravity(Gravity.CENTER_HORIZONTAL);
                            } else {
                                DialogUtils.setSnackBar(
                                        activityForgotPasswordBinding.relativeViewForgotPassword,
                                        getString(R.string.noDataError));
                            }
                        } else {
                            DialogUtils.setSnackBar(
                                    activityForgotPasswordBinding.relativeViewForgotPassword,
                                    getString(R.string.noDataError));
                        }

                    }

                    @Override
                    public void onFailure(Call<ForgotPasswordResponseModel> call, Throwable t) {
                        hideLoader();
                        Log.e(TAG, "onFailure: " + t.getMessage());
                        DialogUtils.setSnackBar(
                                activityForgotPasswordBinding.relativeViewForgotPassword,
                                getString(R.string.error));
                    }

                });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(
                        activityForgotPasswordBinding.relativeViewForgotPassword,
                        getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }
}
