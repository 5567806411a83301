/*
 * Wraps a Retrofit callback so that each request shows a small progress dialog from the moment the
 * callback is built until a response or failure arrives. Subclasses only implement
 * onRequestSuccess, which receives the parsed body. Non-successful responses, empty bodies and
 * transport failures all end in the same error toast instead.
 */
package com.brasator.attendance.utils.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.brasator.attendance.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CustomCallBack<T> implements Callback<T> {

    private Context mContext;
    private ProgressDialog progressDialog;
    private String TAG = CustomCallBack.class.getSimpleName();

    /**
     * The dialog is shown here, so constructing the callback starts the spinner; build it right
     * where the call is enqueued.
     */
    public CustomCallBack(Context context) {
        this.mContext = context;
        showProgressBar(mContext);
    }

    public abstract void onRequestSuccess(T response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        hideProgressBar();
        // A successful status with a null body is treated as an error, so onRequestSuccess never
        // receives null.
        if (response != null && response.isSuccessful()) {
            if (response.body() != null) {
                onRequestSuccess(response.body());
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        hideProgressBar();
        if (mContext != null) {
            Log.d(TAG, t.toString());
            Toast.makeText(mContext, mContext.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgressBar(Context context) {
        progressDialog = new ProgressDialog(context, R.style.MyTheme);
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        progressDialog.show();
    }

    /**
     * Because of the isShowing check, a second call, or a call after the user has cancelled the
     * dialog, does nothing.
     */
    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
