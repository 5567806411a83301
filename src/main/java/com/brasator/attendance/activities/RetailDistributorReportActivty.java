package com.brasator.attendance.activities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.adapters.DistributorDispatchRetailerListAdapter;
import com.brasator.attendance.adapters.RecyclerViewImageAdapter;
import com.brasator.attendance.adapters.RetailDistributorSKUSAdapter;
import com.brasator.attendance.adapters.RetailerProductsAdapter;
import com.brasator.attendance.adapters.TopSaleAmountReportsAdapter;
import com.brasator.attendance.adapters.TopSaleReportsQtyAdapter;
import com.brasator.attendance.controller.AppController;
import com.brasator.attendance.databinding.ActivityRetailDistributorReportActivtyBinding;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.model.tempp12_model.BrandsBaseResponse;
import com.brasator.attendance.model.tempp12_model.DistributorNamesModel;
import com.brasator.attendance.model.tempp12_model.ProductsModel;
import com.brasator.attendance.model.tempp12_model.RetailDistributorSKUSModel;
import com.brasator.attendance.model.tempp12_model.TopSaleDataModel;
import com.brasator.attendance.model.tempp12_model.TopSaleModel;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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
 * Retail order report of one outlet: distributor, SKU lines, photos and amounts, sent to report12.
 */
public class RetailDistributorReportActivty extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    private static final String TAG = RetailDistributorReportActivty.class.getSimpleName();
    private static final String[] ZERO_ORDER_REASONS = {"Select Zero Order Reason*", "Stock Available",
            "Shop Closed", "Owner Not Available", "No Demand"};
    private ActivityRetailDistributorReportActivtyBinding binding;
    private ApiService mService;
    private String userId, userName, outletName, outletId, orderId, orderDate, currentAddress;
    private int routeId, reportType, taskId;
    private double latitude, longitude, orderAmount;
    private List<DistributorNamesModel> distributorList = new ArrayList<>();
    private List<BrandsBaseResponse.Brand> brandList = new ArrayList<>();
    private List<ProductsModel> brandProductList = new ArrayList<>();
    private List<RetailDistributorSKUSModel> skuList = new ArrayList<>();
    private ArrayList<String> imageList = new ArrayList<>();
    private DistributorNamesModel selectedDistributor;
    private BrandsBaseResponse.Brand selectedBrand;
    private ProductsModel selectedProduct;
    private RetailDistributorSKUSAdapter skusAdapter;

    /** Gets the body of an answer, or null when there is none. */
    private interface Answer<T> {
        void onAnswer(T body);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_retail_distributor_report_activty);
        mService = ServiceGenerator.createService(ApiService.class);
        userId = SharedPrefUtils.getStringFromSP(this, "mc_Id");
        userName = SharedPrefUtils.getStringFromSP(this, "mc_Name");
        binding.toolbar2.setTitle("Retail Report");
        binding.toolbar2.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(binding.toolbar2);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar2.setNavigationOnClickListener(v -> finish());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            routeId = bundle.getInt("routeId");
            reportType = bundle.getInt("reportType");
            outletName = bundle.getString("outletName");
            outletId = bundle.getString("outletId");
            taskId = bundle.getInt("taskId");
        }
        Date now = new Date();
        orderId = userId + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now);
        orderDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now);
        binding.edOutletName.setText(outletName);
        binding.edOrderNumber.setText(orderId);
        binding.edOrderDate.setText(orderDate);
        for (View field : new View[]{binding.edOutletName, binding.edOrderNumber, binding.edOrderDate, binding.editAmount, binding.edOrderAmount}) {
            field.setEnabled(false);
        }
        readLocation();

        binding.recyclerViewDistributorDispatchRetailerReports.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewEquipmentImage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerViewRetailerProducts.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewSkus.setLayoutManager(new LinearLayoutManager(this));
        skusAdapter = new RetailDistributorSKUSAdapter(this, skuList);
        binding.recyclerViewSkus.setAdapter(skusAdapter);
        binding.spinnerZeroOrder.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ZERO_ORDER_REASONS));

        TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    double amount = Double.valueOf(text(binding.editRate)) * Double.valueOf(text(binding.edOrderQuantity));
                    binding.editAmount.setText(new DecimalFormat("#.##").format(amount));
                } catch (NumberFormatException e) {
                    binding.editAmount.setText("");
                }
            }
        };
        binding.editRate.addTextChangedListener(amountWatcher);
        binding.edOrderQuantity.addTextChangedListener(amountWatcher);

        binding.btnTopSaleReport.setOnClickListener(this);
        binding.txtEquipmentPhoto.setOnClickListener(this);
        binding.imageViewAddMoreSKus.setOnClickListener(this);
        binding.btnAddSKUs.setOnClickListener(this);
        binding.btnRetailDisSubmitReport.setOnClickListener(this);

        getDistributorNames();
        getPreviousLines();
        getBrands();
        getRetailerProducts();
    }

    /** Position and address from the last known network location, as the dispatch report takes them. */
    private void readLocation() {
        LocationManager lManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = lManager != null ? lManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                currentAddress = Utils.getCompleteAddressString(this, latitude, longitude);
            }
        } catch (SecurityException e) {
            Log.e(TAG, "readLocation: " + e.getMessage());
        }
    }

    private String text(TextInputEditText editText) {
        return Objects.requireNonNull(editText.getText()).toString().trim();
    }

    private void noData() {
        DialogUtils.setSnackBar(binding.linearViewRetailDistributor, getString(R.string.noDataError));
    }

    /** Runs a call with the loader and the network check, then hands its body on. */
    private <T> void request(Call<T> apiCall, Answer<T> answer) {
        showLoader();
        NetworkUtil.checkInternetConnection(this, new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                apiCall.enqueue(new Callback<T>() {
                    @Override
                    public void onResponse(Call<T> call, Response<T> response) {
                        hideLoader();
                        answer.onAnswer(response.body());
                    }

                    @Override
                    public void onFailure(Call<T> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t.toString());
                        hideLoader();
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(binding.linearViewRetailDistributor, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    /** Position 0 of the spinner is the hint, so entry i of the list is at position i + 1. */
    private void fillSpinner(Spinner spinner, String hint, List<String> names) {
        names.add(0, hint);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spinner.setOnItemSelectedListener(this);
    }

    private void getDistributorNames() {
        // Type 1 lists the agent's distributors, as on the dispatch screen.
        request(mService.getAllDistributorNames(userId, 1), body -> {
            if (body != null && body.getStatus()) {
                distributorList.clear();
                distributorList.addAll(body.getData());
                List<String> names = new ArrayList<>();
                for (DistributorNamesModel distributor : distributorList) {
                    names.add(distributor.getName());
                }
                fillSpinner(binding.spinnerDistributorName, "Select Distributor*", names);
            } else {
                noData();
            }
        });
    }

    private void getPreviousLines() {
        request(mService.getBrandsWithDistributorDispatchData(userId, outletId), body -> {
            if (body != null && body.getStatus()) {
                binding.recyclerViewDistributorDispatchRetailerReports.setAdapter(new DistributorDispatchRetailerListAdapter(this, body.getData()));
            } else {
                noData();
            }
        });
    }

    private void getBrands() {
        request(mService.getAllBrands(userId), body -> {
            if (body != null && body.getStatus()) {
                brandList.clear();
                brandList.addAll(body.getData());
                List<String> names = new ArrayList<>();
                for (BrandsBaseResponse.Brand brand : brandList) {
                    names.add(brand.getBrandName());
                }
                fillSpinner(binding.spinnerRetailDisBrand, "Select Brand*", names);
            } else {
                noData();
            }
        });
    }

    private void getBrandProducts(Integer brandId) {
        request(mService.getAllProductBasedOnBrandId(String.valueOf(brandId)), body -> {
            if (body != null && body.getStatus()) {
                brandProductList.clear();
                brandProductList.addAll(body.getData());
                List<String> names = new ArrayList<>();
                for (ProductsModel product : brandProductList) {
                    names.add(product.getProductName());
                }
                fillSpinner(binding.spinnerSKUs, "Select SKU*", names);
            } else {
                noData();
            }
        });
    }

    private void getRetailerProducts() {
        request(mService.getRetailerProducts(userId), body -> {
            if (body != null && body.getStatus()) {
                // The adapter hands over all products added so far; the last one is the new one.
                binding.recyclerViewRetailerProducts.setAdapter(new RetailerProductsAdapter(this, body.getData(),
                        products -> addSku(products.get(products.size() - 1))));
            } else {
                noData();
            }
        });
    }

    private void addSku(RetailDistributorSKUSModel sku) {
        skuList.add(sku);
        skusAdapter.notifyData(skuList);
        orderAmount = 0;
        for (RetailDistributorSKUSModel model : skuList) {
            orderAmount += model.getAmount();
        }
        binding.edOrderAmount.setText(new DecimalFormat("#.##").format(orderAmount));
        binding.linearSpinnerZeroOrder.setVisibility(View.GONE);
    }

    private void addSkuFromForm() {
        String rate = text(binding.editRate);
        String quantity = text(binding.edOrderQuantity);
        String stock = text(binding.edStockAvailability);
        String scheme = text(binding.edSchemeQuantity);
        if (selectedBrand == null) {
            DialogUtils.setSnackBar(binding.linearViewRetailDistributor, "Please Select Brand");
        } else if (selectedProduct == null) {
            DialogUtils.setSnackBar(binding.linearViewRetailDistributor, "Please Select SKU");
        } else if (Utils.isEmpty(rate)) {
            DialogUtils.setSnackBar(binding.linearViewRetailDistributor, "Please Enter Rate");
        } else if (Utils.isEmpty(quantity)) {
            DialogUtils.setSnackBar(binding.linearViewRetailDistributor, "Please Enter Order Quantity");
        } else {
            RetailDistributorSKUSModel sku = new RetailDistributorSKUSModel();
            sku.setBrandId(selectedBrand.getBrandId());
            sku.setBrandName(selectedBrand.getBrandName());
            sku.setProductId(selectedProduct.getProductId());
            sku.setProductName(selectedProduct.getProductName());
            sku.setStock(stock.isEmpty() ? null : Integer.valueOf(stock));
            sku.setSchemeQuantity(scheme.isEmpty() ? null : Integer.valueOf(scheme));
            sku.setRate(Double.valueOf(rate));
            sku.setOrderQuantity(Integer.valueOf(quantity));
            sku.setAmount(Double.valueOf(rate) * Integer.valueOf(quantity));
            addSku(sku);
            binding.edStockAvailability.setText("");
            binding.editRate.setText("");
            binding.edOrderQuantity.setText("");
            binding.edSchemeQuantity.setText("");
            binding.spinnerSKUs.setSelection(0);
        }
    }

    @Override
    protected void assignImageToView() {
        super.assignImageToView();
        try {
            saveImageToServer(Utils.compressImageFile(new File(FileUtils.getPath(this, savedpath))));
        } catch (Exception e) {
            Log.e(TAG, "assignImageToView: " + e.getMessage());
        }
    }

    private void saveImageToServer(final File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody agentId = RequestBody.create(MediaType.parse("text/plain"), userId);
        RequestBody outlet = RequestBody.create(MediaType.parse("text/plain"), outletId);
        RequestBody imageType = RequestBody.create(MediaType.parse("text/plain"), "1");
        request(mService.saveImages(body, agentId, outlet, imageType), answer -> {
            if (answer != null && answer.getStatus()) {
                imageList.add(answer.getData());
                binding.recyclerViewEquipmentImage.setAdapter(new RecyclerViewImageAdapter(this, imageList));
                DialogUtils.setSnackBar(binding.linearViewRetailDistributor, getString(R.string.image_upload_success));
            } else {
                noData();
            }
        });
    }

    /** Top sale of this outlet over the last three months. */
    private void getTopSale() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        String endDate = sdf.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -3);
        String startDate = sdf.format(calendar.getTime());
        request(mService.getTopSaleOutletsTemp12(new TopSaleModel(outletId, reportType, startDate, endDate)), body -> {
            if (body != null && body.getStatus() && body.getData() != null) {
                showTopSaleDialog(body.getData());
            } else {
                noData();
            }
        });
    }

    private void showTopSaleDialog(TopSaleDataModel data) {
        View view = getLayoutInflater().inflate(R.layout.dialog_top_sale, null);
        RecyclerView amountList = view.findViewById(R.id.recyclerViewTopSaleAmount);
        amountList.setLayoutManager(new LinearLayoutManager(this));
        amountList.setAdapter(new TopSaleAmountReportsAdapter(this, data.getAmountAnalysisReportInfoList()));
        RecyclerView quantityList = view.findViewById(R.id.recyclerViewTopSaleQty);
        quantityList.setLayoutManager(new LinearLayoutManager(this));
        quantityList.setAdapter(new TopSaleReportsQtyAdapter(this, data.getQuantityAnalysisReportInfoList()));
        new AlertDialog.Builder(this).setTitle("Top Sale").setView(view).setPositiveButton("OK", null).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnTopSaleReport) {
            getTopSale();
        } else if (id == R.id.txtEquipmentPhoto) {
            selectImage();
        } else if (id == R.id.imageViewAddMoreSKus) {
            binding.linearLayoutAddMoreSKUs.setVisibility(binding.linearLayoutAddMoreSKUs.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.btnAddSKUs) {
            addSkuFromForm();
        } else if (id == R.id.btnRetailDisSubmitReport) {
            // An order goes to a distributor to be dispatched; a visit without order needs its reason.
            if (!skuList.isEmpty() && selectedDistributor == null) {
                DialogUtils.setSnackBar(binding.linearViewRetailDistributor, "Please Select Distributor");
            } else if (skuList.isEmpty() && binding.spinnerZeroOrder.getSelectedItemPosition() == 0) {
                DialogUtils.setSnackBar(binding.linearViewRetailDistributor, "Please Select Zero Order Reason");
            } else {
                submitReport();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int viewId = parent.getId();
        if (viewId == R.id.spinnerDistributorName) {
            selectedDistributor = position > 0 ? distributorList.get(position - 1) : null;
        } else if (viewId == R.id.spinnerRetailDisBrand) {
            selectedBrand = position > 0 ? brandList.get(position - 1) : null;
            selectedProduct = null;
            if (selectedBrand != null) {
                getBrandProducts(selectedBrand.getBrandId());
            }
        } else if (viewId == R.id.spinnerSKUs) {
            selectedProduct = position > 0 ? brandProductList.get(position - 1) : null;
            if (selectedProduct != null && selectedProduct.getRetailerPrice() != null) {
                binding.editRate.setText(String.valueOf(selectedProduct.getRetailerPrice()));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void submitReport() {
        showLoader();
        NetworkUtil.checkInternetConnection(this, new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                JSONObject param = new JSONObject();
                try {
                    String target = text(binding.edOrderTargetAmt);
                    param.put("agentId", userId);
                    param.put("agentName", userName);
                    param.put("outletId", outletId);
                    param.put("outletName", outletName);
                    param.put("routeId", routeId);
                    param.put("taskId", taskId);
                    param.put("reportType", reportType);
                    param.put("orderId", orderId);
                    param.put("orderDate", orderDate);
                    param.put("distributorId", selectedDistributor != null ? selectedDistributor.getId() : "");
                    param.put("distributorName", selectedDistributor != null ? selectedDistributor.getName() : "");
                    param.put("orderAmount", orderAmount);
                    param.put("targetAmount", target.isEmpty() ? 0.0 : Double.valueOf(target));
                    param.put("zeroOrderReason", skuList.isEmpty() ? binding.spinnerZeroOrder.getSelectedItem().toString() : "");
                    param.put("invoiceNumber", text(binding.edInvoiceNumber));
                    param.put("latitude", latitude);
                    param.put("longitude", longitude);
                    param.put("address", currentAddress);
                    param.put("images", new JSONArray(imageList));
                    param.put("orderReports", new JSONArray(new Gson().toJson(skuList)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e(TAG, "onNetworkAvailable: " + param);
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                        UrlUtils.SUBMIT_REPORT_TEMP_12, param,
                        new com.android.volley.Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.d(TAG, " response " + response.toString());
                                try {
                                    if (response.getBoolean("status")) {
                                        successDialog("Report submitted successfully!");
                                    } else {
                                        DialogUtils.setSnackBar(binding.linearViewRetailDistributor, "Report not saved");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                hideLoader();
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e(TAG, "Error: " + error.getMessage());
                        DialogUtils.setSnackBar(binding.linearViewRetailDistributor, getString(R.string.error));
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
                AppController.getInstance().addToRequestQueue(jsonObjReq);
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(binding.linearViewRetailDistributor, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    private void successDialog(String alertMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Success!!!");
        builder.setCancelable(false);
        builder.setMessage(alertMessage);
        builder.setPositiveButton("OK", (dialog, which) -> startActivity(new Intent(this, MainActivity.class)));
        builder.show();
    }
}
