/*
 * Lets an agent record an expense with a date, a category, a description, an amount and optional
 * photos. Each photo is uploaded on its own through a Retrofit multipart call. The path the server
 * returns for it is added to imageList, which the horizontal image list shows. On submit, the form
 * is checked field by field, the amount is parsed, and a Volley JSON POST sends the fields with
 * every path collected so far. A success reply opens a dialog whose OK button starts MainActivity.
 * Both network paths read the spinner position and the user id, which are kept in fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.adapters.RecyclerViewImageAdapter;
import com.brasator.attendance.controller.AppController;
import com.brasator.attendance.databinding.ActivityAddExpensesBinding;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.model.SaveImageResponseModel;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.FileUtils;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.AppConstants;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;
import com.brasator.attendance.utils.common.UrlUtils;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so a single onClick handles the date field, the photo link and
 * the submit button, switching on view id.
 */
public class AddExpensesActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = AddExpensesActivity.class.getSimpleName();
    private ActivityAddExpensesBinding addExpensesBinding;
    private RecyclerViewImageAdapter imageAdapter;
    /**
     * Spinner index of the chosen category, updated on each selection and sent as expenseType. For
     * example, picking the third entry stores 2.
     */
    private int selectedExpenseType;
    /**
     * Read once in onCreate and sent as agentId in both the image upload and the expense
     * submission.
     */
    private String userId;
    /**
     * Server paths of successfully uploaded images, in upload order. Paths are only ever appended
     * here, never removed, and the whole list is sent with the expense.
     */
    private ArrayList<String> imageList;
    /**
     * Retrofit service used only for image uploads. It is built in onCreate, so no upload can run
     * before then.
     */
    private ApiService mService;

    /**
     * Creating the list here means it is never null, even before onCreate or any upload.
     */
    public AddExpensesActivity() {
        imageList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any listener is attached, so saveImageToServer always finds a service.
        mService = ServiceGenerator.createService(ApiService.class);
        addExpensesBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_expenses);
        userId = SharedPrefUtils.getStringFromSP(this, "mc_Id");
        addExpensesBinding.toolbar2.setTitle("Add Expense");
        addExpensesBinding.toolbar2.setTitleTextColor(getResources().getColor(R.color.white));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // when we press back arrow button of toolbar
        if (addExpensesBinding.toolbar2 != null) {
            // Finishing here drops any images already uploaded, because they are only kept in
            // imageList.
            addExpensesBinding.toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Horizontal and not reversed, so thumbnails run left to right in upload order.
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        addExpensesBinding.recyclerViewEquipmentImage.setLayoutManager(layoutManager);
        //expense category list
        ArrayAdapter catAdapter =
                new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                        getResources().getStringArray(R.array.sp_ExpenceCatogery));
        addExpensesBinding.spnExpenseCategory.setAdapter(catAdapter);
        addExpensesBinding.spnExpenseCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Reads the spinner's current position, which equals the pos argument.
                selectedExpenseType = addExpensesBinding.spnExpenseCategory.getSelectedItemPosition();
                Log.e(TAG, "onItemSelected: selected pos " + selectedExpenseType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // These three clicks all go to onClick below, which tells them apart by id.
        addExpensesBinding.edExpenseDate.setOnClickListener(this);
        addExpensesBinding.txtEquipmentPhoto.setOnClickListener(this);
        addExpensesBinding.btnSubmitApproval.setOnClickListener(this);
    }

    /**
     * Resolves the inherited savedpath to a file path, compresses that file and uploads the
     * result. Any exception, such as a path that cannot be resolved or a failed compression, skips
     * the upload and shows the generic error snackbar.
     */
    @Override
    protected void assignImageToView() {
        // The base hook runs first, before savedpath is read.
        super.assignImageToView();
        String filePath = null;
        try {
            filePath = FileUtils.getPath(this, savedpath);
            saveImageToServer(Utils.compressImageFile(new File(filePath)));
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtils.setSnackBar(addExpensesBinding.addExpensesLayout, getString(R.string.error));
        }
    }

    /**
     * The loader is shown before the connectivity check, and each way out hides it: a response, a
     * failure, or no network.
     */
    private void saveImageToServer(final File file) {
        showLoader();
        NetworkUtil.checkInternetConnection(this, new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                Log.e(TAG, "onNetworkAvailable: requestFIle " + savedpath + "\n" +
                        " file " + file);
                MultipartBody.Part body
                        = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                Log.e(TAG, "onNetworkAvailable: body " + body);

                RequestBody agentId = RequestBody.create(MediaType.parse("text/plain"), userId);
                // Outlet id is sent empty and the file type is fixed at "1" for every expense
                // image.
                RequestBody outletId = RequestBody.create(MediaType.parse("text/plain"), "");
                RequestBody fileTypeId = RequestBody.create(MediaType.parse("text/plain"), "1");
                Call<SaveImageResponseModel> saveImageCall = mService.saveImages(
                        body,
                        agentId,
                        outletId,
                        fileTypeId);
                saveImageCall.enqueue(new Callback<SaveImageResponseModel>() {
                    @Override
                    public void onResponse(Call<SaveImageResponseModel> call, Response<SaveImageResponseModel> response) {
                        hideLoader();
                        // A Retrofit response is not null here, but its body is null on an HTTP
                        // error status. That case falls to the noDataError snackbar below.
                        if (response != null) {
                            Log.e(TAG, "onRequestSuccess: " + response);
                            SaveImageResponseModel saveImageResponseModel = response.body();
                            if (saveImageResponseModel != null && saveImageResponseModel.getStatus()) {
                                Log.e(TAG, "onRequestSuccess: " + saveImageResponseModel);
                                // The path is added before the adapter is built, so the new image
                                // appears at once. The adapter is rebuilt over the whole list on
                                // each upload rather than notified of a change.
                                imageList.add(saveImageResponseModel.getData());
                                imageAdapter = new RecyclerViewImageAdapter(AddExpensesActivity.this, imageList);
                                addExpensesBinding.recyclerViewEquipmentImage.setAdapter(imageAdapter);
                                DialogUtils.setSnackBar(addExpensesBinding.addExpensesLayout, getString(R.string.image_upload_success));
                            } else {
                                DialogUtils.setSnackBar(addExpensesBinding.addExpensesLayout,
                                        getString(R.string.noDataError));
                            }
                        } else {
                            DialogUtils.setSnackBar(addExpensesBinding.addExpensesLayout, getString(R.string.noDataError));
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveImageResponseModel> call, Throwable t) {
                        // A network failure only logs and hides the loader. No snackbar is shown
                        // and no path is added.
                        Log.e(TAG, "onFailure: " + t.toString());
                        hideLoader();
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(addExpensesBinding.addExpensesLayout,
                        getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edExpenseDate:
                DialogUtils.showDateWithPreviousDates(addExpensesBinding.edExpenseDate, this);
                break;
            case R.id.btnSubmitApproval:

                // Checks date, then category, then description, then amount. Only the first
                // failing check shows its snackbar. requireNonNull throws if a field's text is
                // null.
                if (Utils.isEmpty(Objects.requireNonNull(addExpensesBinding.edExpenseDate.getText()).toString())) {
                    DialogUtils.setSnackBar(addExpensesBinding.addExpensesLayout,
                            "Please Enter Date");
                } else if (addExpensesBinding.spnExpenseCategory.getSelectedItemPosition() == 0) {
                    DialogUtils.setSnackBar(addExpensesBinding.addExpensesLayout,
                            "Select Expense category");

                } else if (Utils.isEmpty(Objects.requireNonNull(addExpensesBinding.edExpenseDesc.getText()).toString())) {
                    DialogUtils.setSnackBar(addExpensesBinding.addExpensesLayout,
                            "Please Enter Description");
                } else if (Utils.isEmpty(Objects.requireNonNull(addExpensesBinding.edExpenseAmtSpent.getText()).toString())) {
                    DialogUtils.setSnackBar(addExpensesBinding.addExpensesLayout,
                            "Please Enter Amount");
                } else {
                    String desc = addExpensesBinding.edExpenseDesc.getText().toString();
                    Double amt;
                    try {
                        // Double.valueOf turns "12.50" into 12.5. Input it cannot parse throws and
                        // is handled below.
                        amt = Double.valueOf(addExpensesBinding.edExpenseAmtSpent.getText().toString());
                    } catch (NumberFormatException e) {
                        // Such as a lone "." that the decimal keyboard lets through.
                        DialogUtils.setSnackBar(addExpensesBinding.addExpensesLayout,
                                "Please Enter Amount");
                        // This break leaves the switch, so nothing is submitted while the snackbar
                        // stays visible.
                        break;
                    }
                    // Only images whose upload has already succeeded are in imageList. An upload
                    // still in flight is not sent with the expense.
                    submitExpense(addExpensesBinding.edExpenseDate.getText().toString(), desc, amt);

                }

                break;
            case R.id.txtEquipmentPhoto:
                selectImage();
                break;
        }
    }

    /**
     * Builds the JSON body from the form values and the collected image paths, then posts it
     * through the shared Volley queue. The loader follows the same show and hide pattern as the
     * image upload.
     */
    private void submitExpense(String expenseDate, String des, Double amt) {
        showLoader();
        NetworkUtil.checkInternetConnection(this, new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                Log.e(TAG, "onNetworkAvailable:  iamges size " + imageList.size());
                JSONObject param = new JSONObject();
                try {
                    // Sends the spinner index kept by the selection listener, not the category
                    // text.
                    param.put("expenseType", selectedExpenseType);
                    param.put("description", des);
                    param.put("amount", amt);
                    param.put("agentId", userId);
                    param.put("adminId", "");
                    // A new expense always starts with status 0 and an approved amount of 0.0.
                    param.put("status", 0);
                    param.put("approvedAmount", 0.0);
                    param.put("expenseDate", expenseDate);
                    //prepare image request
                    List<JSONObject> imageData = new ArrayList<>();
                    // Each path becomes an object with "path" and "type" 0. For example, two
                    // uploads give a two-element array in upload order, and no uploads give an
                    // empty array.
                    for (int i = 0; i < imageList.size(); i++) {
                        JSONObject obj = new JSONObject();
                        obj.put("path", imageList.get(i));
                        obj.put("type", 0);
                        imageData.add(obj);
                    }
                    param.put("expenseDetailsImages", new JSONArray(imageData));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e(TAG, "onNetworkAvailable: " + param);
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                        UrlUtils.POST_SUBMIT_EXPENSE, param,
                        new com.android.volley.Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.d(TAG, " response " + response.toString());
                                try {
                                    // getBoolean throws if "status" is missing. That JSONException
                                    // is caught below and only logged, so the user sees no
                                    // message.
                                    boolean isStatus = response.getBoolean("status");
                                    Log.e(TAG, "onResponse: isStatus " + isStatus);
                                    if (isStatus) {
                                        // getString throws when "message" is absent, so the dialog
                                        // appears only when status is true and a message key
                                        // exists.
                                        if (response.getString("message") != null) {
                                            raiseSRSuccessDialog();
                                        }
                                    } else {
                                        DialogUtils.setSnackBar(addExpensesBinding.addExpensesLayout,
                                                "Expense not saved");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Placed after the try/catch, so the loader is hidden whether the
                                // reply parsed or not.
                                hideLoader();
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e(TAG, "Error: " + error.getMessage());
                        DialogUtils.setSnackBar(addExpensesBinding.addExpensesLayout,
                                "Please enter correct data");
                        Log.e(TAG, "onErrorResponse: " + error.getMessage());
                        hideLoader();
                    }
                }) {
                    @Override
                    public Priority getPriority() {
                        return Priority.NORMAL;
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json");
                        headers.put(AppConstants.AUTH_KEY, AppConstants.AUTH_KEY_VALUE);
                        return headers;
                    }
                };
                // Added to the app-wide Volley queue, which delivers the listeners above on the
                // main thread, where they can update views.
                AppController.getInstance().addToRequestQueue(jsonObjReq);
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(addExpensesBinding.addExpensesLayout,
                        getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    /**
     * setCancelable(false) means only OK closes the dialog. OK starts MainActivity, but this
     * activity is not finished here.
     */
    private void raiseSRSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Success!!!");
        builder.setCancelable(false);
        builder.setMessage("Expense saved Successfully! ");
        builder.setPositiveButton("OK", (dialog, which) -> {
            startActivity(new Intent(this, MainActivity.class));
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
