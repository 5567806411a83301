package com.brasator.attendance.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.pm.PackageInfoCompat;

import com.brasator.attendance.R;
import com.brasator.attendance.fragments.DashboardFragment;
import com.brasator.attendance.fragments.ExpenseManagementFragment;
import com.brasator.attendance.fragments.LeaveRequestFragment;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.interfaces.OnFragmentInteractionListener;
import com.brasator.attendance.model.CheckAppUpdateBaseResponse;
import com.brasator.attendance.model.CheckAppUpdateDataModel;
import com.brasator.attendance.model.CheckAppUpdatePunchStatusModel;
import com.brasator.attendance.model.UserAppUpdateModel;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Launcher: sends to sign-in without a session, else hosts the dashboard and its fragments. */
public class MainActivity extends BaseActivity implements OnFragmentInteractionListener {

    private static final String TAG = MainActivity.class.getSimpleName();
    private static final int APP_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SharedPrefUtils.getBooleanFromSP(this, "hasLoggedIn")) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new DashboardFragment(), DashboardFragment.TAG).commit();
        }
        checkAppUpdate();
    }

    @Override
    public void onFragmentInteraction(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_leave_request) {
            Utils.navigateFragment(new LeaveRequestFragment(), LeaveRequestFragment.TAG, null, this);
        } else if (id == R.id.action_expense) {
            Utils.navigateFragment(new ExpenseManagementFragment(), ExpenseManagementFragment.TAG, null, this);
        } else if (id == R.id.action_logout) {
            SharedPrefUtils.clearSP(this);
            Utils.stopLocationServices(this);
            Utils.cancelAPIAlarmManager(this);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void checkAppUpdate() {
        int versionCode = 0;
        try {
            versionCode = (int) PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "checkAppUpdate: " + e.getMessage());
        }
        final UserAppUpdateModel model = new UserAppUpdateModel(SharedPrefUtils.getStringFromSP(this, "mc_Id"), APP_ID, versionCode);
        showLoader();
        NetworkUtil.checkInternetConnection(this, new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                ServiceGenerator.createService(ApiService.class).checkUserAppUpdate(model).enqueue(new Callback<CheckAppUpdateBaseResponse>() {
                    @Override
                    public void onResponse(Call<CheckAppUpdateBaseResponse> call, Response<CheckAppUpdateBaseResponse> response) {
                        hideLoader();
                        CheckAppUpdateBaseResponse body = response.body();
                        if (body == null || !Boolean.TRUE.equals(body.getStatus()) || body.getData() == null) {
                            Log.e(TAG, "onResponse: no update data " + response);
                            return;
                        }
                        CheckAppUpdateDataModel data = body.getData();
                        CheckAppUpdatePunchStatusModel punch = data.getPunchStatus();
                        if (punch != null) {
                            SharedPrefUtils.saveIntInSP(MainActivity.this, "punchStatus", punch.getStatus());
                            SharedPrefUtils.saveIntInSP(MainActivity.this, "multiPunch", punch.getMultiPunch());
                            SharedPrefUtils.saveIntInSP(MainActivity.this, "geoPunch", punch.getGeoPunch());
                            SharedPrefUtils.saveIntInSP(MainActivity.this, "autoPunch", punch.getAutoPunch());
                        }
                        if (data.getAppUpdates() != null && Boolean.TRUE.equals(data.getAppUpdates().getIsupdateAvailable())
                                && !isFinishing()) {
                            new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("Update Available")
                                    .setMessage("A new version of the app is available. Please update the app.")
                                    .setPositiveButton("OK", null)
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckAppUpdateBaseResponse> call, Throwable t) {
                        hideLoader();
                        Log.e(TAG, "onFailure: " + t.getMessage());
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(findViewById(R.id.content_frame), getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }
}
