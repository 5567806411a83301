/*
 * Runs a three-step distributor dispatch report: it loads distributor names into a spinner, loads
 * the chosen distributor's orders into a list, and posts the SKU entries collected from that list.
 * onCreate reads the user id from shared preferences and requests the names only when the
 * launching intent carries extras. Picking a spinner row requests that distributor's orders, and
 * the submit button posts skuList. Each request shows the loader, checks connectivity through
 * NetworkUtil, and hides the loader in every callback branch. skuList is the state shared by the
 * adapter callback, the spinner handler and the submit click.
 */
package com.brasator.attendance.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasator.attendance.R;
import com.brasator.attendance.adapters.DistributorDispatchReportAdapter;
import com.brasator.attendance.databinding.ActivityDistributorDispatchReportBinding;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.model.DataIntegerBaseResponse;
import com.brasator.attendance.model.tempp12_model.DistributorNamesBaseResponse;
import com.brasator.attendance.model.tempp12_model.DistributorNamesModel;
import com.brasator.attendance.model.tempp12_model.DistributorOrdersBasedOnIDBaseResponse;
import com.brasator.attendance.model.tempp12_model.DistributorOrdersBasedOnIDModel;
import com.brasator.attendance.model.tempp12_model.SubmitDistributorDispatchReportModel;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the submit button and the selection listener for the
 * distributor spinner, so onClick and onItemSelected each check the view id before acting.
 */
public class DistributorDispatchReportActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    private static final String TAG = DistributorDispatchReportActivity.class.getSimpleName();
    private ApiService mService;
    private ActivityDistributorDispatchReportBinding binding;
    private String userId, userName;
    private int taskId, reportType;
    private DistributorDispatchReportAdapter distributorDispatchOrdersAdapter;
    /**
     * Holds the names in spinner order without the placeholder, so spinner position p maps to
     * index p - 1.
     */
    private List<DistributorNamesModel> distributorNamesList = new ArrayList<>();
    /**
     * One list instance is reused for every pick; it is cleared when each orders response arrives
     * and then handed to the new adapter.
     */
    private List<DistributorOrdersBasedOnIDModel> distributorOrdersList = new ArrayList<>();
    /**
     * Replaced wholesale by the adapter callback on every change and emptied on each distributor
     * pick; submit only checks that it is non-empty, so an empty list blocks the request.
     */
    private List<SubmitDistributorDispatchReportModel> skuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_distributor_dispatch_report);
        mService = ServiceGenerator.createService(ApiService.class);
        // The mc_Id value becomes userId, which is sent with both the names and the orders
        // requests.
        userId = SharedPrefUtils.getStringFromSP(this, "mc_Id");
        userName = SharedPrefUtils.getStringFromSP(this, "mc_Name");
        binding.toolbar2.setTitle("Distributor Dispatch Report");
        binding.toolbar2.setTitleTextColor(getResources().getColor(R.color.white));

        setSupportActionBar(binding.toolbar2);
        if (getSupportActionBar() != null) {
            Log.e(TAG, "onCreate: ");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        if (getSupportActionBar() != null) {
            binding.toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Names are requested only when extras exist; without them the spinner gets no adapter,
        // nothing can be picked, skuList stays empty and submit only shows the SKU prompt.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            reportType = bundle.getInt("reportType");
            taskId = bundle.getInt("taskId");
            Log.e(TAG, "getViewId: " + " reportType " + reportType + " taskId " + taskId);
            getTemp12DistributorsNames(userId, 1);

        }
        binding.btnDistributorDispatchSubmitReport.setOnClickListener(this);
        //      Recyclerview Codes
        binding.recyclerViewDistributorDispatchReports.setHasFixedSize(true);
        // The layout manager is attached before any adapter, because the orders adapter is set
        // only after a spinner pick.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewDistributorDispatchReports.setLayoutManager(linearLayoutManager);
    }

    /*
     * Distributor Name APi
     * */
    private void getTemp12DistributorsNames(String userId, int type) {
        showLoader();
        NetworkUtil.checkInternetConnection(this, new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                mService.getAllDistributorNames(userId, type).enqueue(new Callback<DistributorNamesBaseResponse>() {
                    @Override
                    public void onResponse(Call<DistributorNamesBaseResponse> call, Response<DistributorNamesBaseResponse> response) {
                        hideLoader();
                        if (response != null) {
                            DistributorNamesBaseResponse baseResponse = response.body();
                            if (baseResponse != null && baseResponse.getStatus()) {
                                Log.e(TAG, "onRequestSuccess: Distrubutor name " + baseResponse);
                                // Cleared before filling, so a repeat call replaces the names
                                // instead of appending to them.
                                distributorNamesList.clear();
                                if (!baseResponse.getData().isEmpty()) {
                                    distributorNamesList.addAll(baseResponse.getData());
                                }
                                // When the server returns no names, no adapter or listener is set
                                // and no message is shown, so the spinner stays empty.
                                if (distributorNamesList != null && distributorNamesList.size() > 0) {
                                    Log.e(TAG, "onCreate: Distributor list " + distributorNamesList.size());
                                    // The array is one slot longer than the list to hold the
                                    // placeholder; for example, three distributors give four
                                    // slots, with the names at 1 to 3.
                                    String[] distributorNames = new String[distributorNamesList.size() + 1];
                                    distributorNames[0] = "Select Distributor*";
                                    for (DistributorNamesModel obj : distributorNamesList) {
                                        // Each entry goes one slot after its list position, so the
                                        // entry at list index 0 lands in array slot 1.
                                        int i = distributorNamesList.indexOf(obj);
                                        distributorNames[i + 1] = obj.getName();
                                    }
                                    ArrayAdapter<String> distributorAdapter = new ArrayAdapter<>(DistributorDispatchReportActivity.this, android.R.layout.simple_spinner_dropdown_item, distributorNames);
                                    binding.spinnerDistributorName.setAdapter(distributorAdapter);
                                    // The listener is attached only after the adapter exists; the
                                    // spinner's initial selection of row 0 then reaches
                                    // onItemSelected, which ignores it.
                                    binding.spinnerDistributorName.setOnItemSelectedListener(DistributorDispatchReportActivity.this);
                                }
                            } else {
                                DialogUtils.setSnackBar(binding.linearViewDistributorDispatch,
                                        getString(R.string.noDataError));
                            }
                        } else {
                            DialogUtils.setSnackBar(binding.linearViewDistributorDispatch,
                                    getString(R.string.noDataError));
                        }

                    }

                    @Override
                    public void onFailure(Call<DistributorNamesBaseResponse> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t.toString());
                        hideLoader();
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(binding.linearViewDistributorDispatch,
                        getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDistributorDispatchSubmitReport) {
            if (skuList.isEmpty()) {
                DialogUtils.setSnackBar(binding.linearViewDistributorDispatch, "Please Enter At least one SKU");
            } else {
                submitDistributorDispatchReport(skuList);
            }

        }

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        int id = adapterView.getId();
        if (id == R.id.spinnerDistributorName && i > 0) {
            String distributorName = distributorNamesList.get(i - 1).getName();
            String selectedDistributorId = distributorNamesList.get(i - 1).getId();

            // The submit button is shown on any real pick, even when the id is null and no orders
            // are requested.
            binding.btnDistributorDispatchSubmitReport.setVisibility(View.VISIBLE);
            if (selectedDistributorId != null) {
                // The old adapter and its entries are dropped before the new request so orders of
                // the last distributor are neither shown nor submitted for this one.
                binding.recyclerViewDistributorDispatchReports.setAdapter(null);
                skuList = new ArrayList<>();
                getDistributorOrdersBasedOnId(userId, selectedDistributorId);
            }
            Log.e(TAG, "onItemSelected: Distributor " + distributorName + "   id " + selectedDistributorId);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /*
     * distributor Orders based on distributor id API
     * */
    private void getDistributorOrdersBasedOnId(String userId, String distributorId) {
        showLoader();
        NetworkUtil.checkInternetConnection(this, new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                mService.getAllDistributorOrdersBasedOnDistributorID(userId, distributorId).enqueue(new Callback<DistributorOrdersBasedOnIDBaseResponse>() {
                    @Override
                    public void onResponse(Call<DistributorOrdersBasedOnIDBaseResponse> call, Response<DistributorOrdersBasedOnIDBaseResponse> response) {
                        hideLoader();
                        if (response != null) {
                            // The list is cleared as soon as any response arrives, before the
                            // status check, so a false status leaves it empty.
                            distributorOrdersList.clear();
                            DistributorOrdersBasedOnIDBaseResponse responseBody = response.body();
                            if (responseBody != null && responseBody.getStatus()) {
                                Log.e(TAG, "onRequestSuccess: Distrubutor name " + responseBody);
                                if (!responseBody.getData().isEmpty()) {
                                    distributorOrdersList.addAll(responseBody.getData());
                                }
                                // With no orders, no adapter is set; the recycler stays empty from
                                // the pick and skuList stays empty, so submit keeps refusing.
                                if (distributorOrdersList != null && distributorOrdersList.size() > 0) {
                                    // A fresh adapter for each distributor; skuList was emptied
                                    // on the pick and fills again as the new adapter calls back.
                                    distributorDispatchOrdersAdapter = new DistributorDispatchReportAdapter(DistributorDispatchReportActivity.this, distributorOrdersList, updatedSkuList -> {
                                        skuList = updatedSkuList;
                                    });
                                    binding.recyclerViewDistributorDispatchReports.setAdapter(distributorDispatchOrdersAdapter);
                                }
                            } else {
                                DialogUtils.setSnackBar(binding.linearViewDistributorDispatch,
                                        getString(R.string.noDataError));
                            }
                        } else {
                            DialogUtils.setSnackBar(binding.linearViewDistributorDispatch,
                                    getString(R.string.noDataError));
                        }

                    }

                    @Override
                    public void onFailure(Call<DistributorOrdersBasedOnIDBaseResponse> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t.toString());
                        hideLoader();
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(binding.linearViewDistributorDispatch,
                        getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    /*
     * Submit Distributor dispatch Reports
     * */
    private void submitDistributorDispatchReport(List<SubmitDistributorDispatchReportModel> skuList) {
        showLoader();
        NetworkUtil.checkInternetConnection(this, new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                mService.submitDistributorDispatchReportTemp12(skuList).enqueue(new Callback<DataIntegerBaseResponse>() {
                    @Override
                    public void onResponse(Call<DataIntegerBaseResponse> call, Response<DataIntegerBaseResponse> response) {
                        hideLoader();
                        if (response != null) {
                            DataIntegerBaseResponse responseBody = response.body();
                            if (responseBody != null && responseBody.getStatus()) {
                                Log.e(TAG, "onRequestSuccess: Distrubutor name " + responseBody);
                                successDialog("Report submitted successfully!");
                            } else {
                                DialogUtils.setSnackBar(binding.linearViewDistributorDispatch,
                                        getString(R.string.noDataError));
                            }
                        } else {
                            DialogUtils.setSnackBar(binding.linearViewDistributorDispatch,
                                    getString(R.string.noDataError));
                        }

                    }

                    @Override
                    public void onFailure(Call<DataIntegerBaseResponse> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t.toString());
                        hideLoader();
                        DialogUtils.setSnackBar(binding.linearViewDistributorDispatch, getString(R.string.error));
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(binding.linearViewDistributorDispatch,
                        getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    /**
     * Because the dialog is not cancelable, back presses and outside touches do not close it; OK
     * closes it and starts MainActivity, but this activity is not finished.
     */
    private void successDialog(String alertMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Success!!!");
        builder.setCancelable(false);
        builder.setMessage(alertMessage);
        builder.setPositiveButton("OK", (dialog, which) -> {
            startActivity(new Intent(this, MainActivity.class));
        });
        builder.show();
    }
}
