/*
 * Shows an order visit report: the user picks a report type in a spinner and a start and end date,
 * and the button sends these with the stored user id to the order visit service, then lists the
 * returned orders in a recycler view. Tapping a listed order opens a bottom sheet with that
 * order's details and its products. Fields carry state between callbacks: the spinner listener
 * sets selectedReport and selectedOutletType, onClick reads them to build the request, and the
 * response callback refills orderDataList and swaps the adapter. onAttach requires the host to
 * implement OnFragmentInteractionListener, and onCreateView sets up the service, user id and
 * listeners before any click can start a request.
 */
package com.brasator.attendance.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasator.attendance.R;
import com.brasator.attendance.adapters.OrderVisitReporterAdapter;
import com.brasator.attendance.databinding.FragmentOrderVisitReportBinding;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.interfaces.OnFragmentInteractionListener;
import com.brasator.attendance.model.tempp12_model.OrderVisitDataModel;
import com.brasator.attendance.model.tempp12_model.OrderVisitModel;
import com.brasator.attendance.model.tempp12_model.OrderVisitResponse;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderVisitReportFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = OrderVisitReportFragment.class.getSimpleName();

    private FragmentOrderVisitReportBinding binding;

    private OnFragmentInteractionListener mListener;
    private ApiService mService;
    /**
     * selectedReport holds the spinner text and is overwritten on every selection, including the
     * prompt row.
     */
    private String userId, selectedReport;
    private List<OrderVisitDataModel> orderDataList;
    private OrderVisitReporterAdapter orderVisitReporterAdapter;
    /**
     * Type code sent to the service: 0 for Retail, 1 for Distributor, and 0 by default. Picking
     * the prompt row leaves the previous code in place, but onClick rejects the prompt before any
     * request is built.
     */
    private int selectedOutletType;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public OrderVisitReportFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings end up in the arguments Bundle; onCreate reads them back only into locals,
     * so they have no further effect.
     */
    public static OrderVisitReportFragment newInstance(String param1, String param2) {
        OrderVisitReportFragment fragment = new OrderVisitReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The root is inflated without a parent and not attached; the fragment manager attaches
        // the returned view itself.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_order_visit_report, null, false);
        View v = binding.getRoot();

        // A new list on each view creation; the adapter built in the response callback shares this
        // same instance.
        orderDataList = new ArrayList<>();

        // mListener is set in onAttach, which runs before onCreateView, so the host normally
        // receives the screen title here.
        if (mListener != null)
            mListener.onFragmentInteraction(getString(R.string.nav_title_order_visit_report));

        mService = ServiceGenerator.createService(ApiService.class);
        // requireNonNull throws if the fragment is not attached to an activity when the id is read
        // under the key "mc_Id".
        userId = SharedPrefUtils.getStringFromSP(Objects.requireNonNull(getActivity()), "mc_Id");


        binding.edOrderStartDate.setOnClickListener(this);
        binding.edOrderEndDate.setOnClickListener(this);
        binding.btnTemplate12GetReports.setOnClickListener(this);

        setReport();

        // back key returns to the dashboard
        v.setFocusableInTouchMode(true);
        // The root view must hold focus for its key listener to receive the back key.
        v.requestFocus();
        v.setOnKeyListener((v1, keyCode, event) -> {

            Log.i(TAG, "onKey: ");

            // Only the key-up event is handled, so a single press replaces the fragment once; the
            // key-down event returns false.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                // The dashboard replaces this screen without a back-stack entry.
                getFragmentManager().beginTransaction().replace(R.id.content_frame, new DashboardFragment()).commit();
                return true;
            }
            return false;
        });
        return v;
    }

    private void setReport() {

        // Index 0 is a prompt; onClick detects it by comparing this exact text.
        List<String> list = new ArrayList<>();

        list.add("Select Report Type");
        list.add("Retail");
        list.add("Distributor");


        ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()),
                android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnSelectReport.setAdapter(adapter);
        binding.spnSelectReport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedReport = binding.spnSelectReport.getSelectedItem().toString();

                // Position 0 only logs. Any other position installs a new LinearLayoutManager on
                // the recycler, so repeated selections replace it each time.
                if (position == 0) {

                    Log.e(TAG, "onItemSelected: positon " + position);

                } else {

                    binding.recyclerViewOrderVisitReport.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    binding.recyclerViewOrderVisitReport.setLayoutManager(linearLayoutManager);
                }

                // The type code is chosen by text, so the labels here must match those added in
                // setReport; e.g. choosing "Distributor" sets selectedOutletType to 1.
                if (selectedReport.equals("Retail")) {

                    selectedOutletType = 0;
                } else if (selectedReport.equals("Distributor")) {

                    selectedOutletType = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.edOrderStartDate:

                // Both date fields open the same picker helper, which receives the field to fill.
                Utils.showDateWithPreviousDates(binding.edOrderStartDate, getActivity());
                break;

            case R.id.edOrderEndDate:

                Utils.showDateWithPreviousDates(binding.edOrderEndDate, getActivity());
                break;

            case R.id.btnTemplate12GetReports:

                // The date texts are read before validation; requireNonNull throws if a field
                // returns null text.
                String StartDate = Objects.requireNonNull(binding.edOrderStartDate.getText()).toString();
                String EndDate = Objects.requireNonNull(binding.edOrderEndDate.getText()).toString();

                // Checks run in order: report type, then start date, then end date. The first one
                // that fails shows a snackbar and no request is sent.
                if (binding.spnSelectReport.getSelectedItem().toString().trim().equals("Select Report Type")) {

                    DialogUtils.setSnackBar(binding.nestedScrollView, "Please Select Report Type");

                } else if (binding.edOrderStartDate.length() == 0) {

                    DialogUtils.setSnackBar(binding.nestedScrollView, "Please Enter Start Date");
                } else if (binding.edOrderEndDate.length() == 0) {

                    DialogUtils.setSnackBar(binding.nestedScrollView, "Please Enter End Date");
                } else {

                    // The request uses the userId field read in onCreateView and the type code
                    // last set by the spinner.
                    getAllOrdersBasedOnReportType(userId, selectedOutletType, StartDate, EndDate);
                }
                break;

        }
    }

    private void getAllOrdersBasedOnReportType(final String userId, final int selectedOutletType,
                                               final String startDate, final String endDate) {

        // The loader is hidden again in onResponse, onFailure and onNetworkNotAvailable, so every
        // outcome of the check or the call clears it.
        showLoader();

        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {

                //prepare API request
                OrderVisitModel mRequest = new OrderVisitModel(
                        userId,
                        selectedOutletType,
                        startDate,
                        endDate);


                //Request API
                mService.getOrderVisitData(mRequest).enqueue(new Callback<OrderVisitResponse>() {
                    @Override
                    public void onResponse(Call<OrderVisitResponse> call, Response<OrderVisitResponse> response) {

                        // hideLoader runs before the isAdded check, so the loader is dismissed
                        // even when the result is then ignored.
                        hideLoader();
                        // The screen may have been left while the request was pending.
                        if (!isAdded()) {
                            return;
                        }
                        if (response != null) {

                            Log.e(TAG, "onResponse: " + response);

                            // The shared list and the shown rows are cleared before every non-null
                            // response, so a failed or empty reply leaves no rows of an earlier
                            // request on screen.
                            orderDataList.clear();
                            binding.recyclerViewOrderVisitReport.setAdapter(null);

                            OrderVisitResponse apiResponse = response.body();
                            // A null body (for example a non-success HTTP reply) or a false status
                            // shows the no-data snackbar; the rows were already cleared above.
                            if (apiResponse != null && apiResponse.getStatus()) {

                                orderDataList.addAll(apiResponse.getData());

                                // A new adapter wraps the shared list; its item listener forwards
                                // the tapped order and its product list to orderVisitItemClick.
                                orderVisitReporterAdapter = new OrderVisitReporterAdapter(getActivity(), orderDataList, new OrderVisitReporterAdapter.ItemClickListener() {
                                    @Override
                                    public void onClick(Integer position, OrderVisitDataModel orderReport, List<OrderVisitDataModel.OrderReport> listings) {

                                        orderVisitItemClick(orderReport, listings);
                                    }
                                });

                                binding.recyclerViewOrderVisitReport.setAdapter(orderVisitReporterAdapter);

                                Log.e(TAG, "onRequestSuccess: apiResponse " + apiResponse);

                            } else DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noDataError));
                        } else DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.error));
                    }

                    @Override
                    public void onFailure(Call<OrderVisitResponse> call, Throwable t) {
                        // A transport failure only hides the loader and logs; no snackbar is
                        // shown, and rows from an earlier success stay on screen.
                        hideLoader();
                        Log.e(TAG, "onFailure: " + t.getMessage());
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {

                // With no connection, no request is built and the current rows are left as they
                // are.
                DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });


    }

    /**
     * Builds a new bottom sheet on each call: a header with outlet name, order id, converted date
     * and amount, then one inflated row per product.
     */
    private void orderVisitItemClick(OrderVisitDataModel orderReporterModel, List<OrderVisitDataModel.OrderReport> productList) {

        Log.e(TAG, "orderVisitItemClick: " + " ");
        View viewBottom = getLayoutInflater().inflate(R.layout.order_visit_list_item_dialog_temp12, null);


        LinearLayout mProducts = viewBottom.findViewById(R.id.mOrder_visit_List_View);

        TextView outletName = viewBottom.findViewById(R.id.tvOrderVisitDialogOutletName);
        TextView orderId = viewBottom.findViewById(R.id.tvOrderVisitDialogOrderId);
        TextView date = viewBottom.findViewById(R.id.tvOrderVisitDialogDate);
        TextView amt = viewBottom.findViewById(R.id.tvOrderVisitDialogAmount);

        outletName.setText(orderReporterModel.getOutletName());
        orderId.setText(orderReporterModel.getOrderId());
        date.setText(Utils.convertTime(orderReporterModel.getReportDate()));
        // The amount is shown with the rupee sign and a space in front of it.
        amt.setText("\u20B9 " + orderReporterModel.getOrderAmount());

        mProducts.removeAllViews();


        // An empty product list gives a sheet with only the header fields.
        for (int i = 0; i < productList.size(); i++) {

            LinearLayout linearLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.order_visit_dialog_list_item, null);
            LinearLayout mProduct_view_page = linearLayout.findViewById(R.id.mProductListViewPage);

            TextView brand_Name = linearLayout.findViewById(R.id.tv_order_visit_brand);
            TextView sku_name = linearLayout.findViewById(R.id.tv_order_visit_sku_name);
            TextView order_quantity = linearLayout.findViewById(R.id.tv_order_visit_order_quantity);


            // Rows alternate by index: even rows are white and odd rows light grey, so rows 0 and
            // 2 are white and row 1 is grey.
            if (i % 2 == 0) {
                mProduct_view_page.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                mProduct_view_page.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }

            brand_Name.setText(productList.get(i).getBrandName());
            sku_name.setText(productList.get(i).getProductName());
            order_quantity.setText(String.valueOf(productList.get(i).getOrderQuantity()));

            // Rows are appended in list order, so the sheet shows products in the order the
            // service returned them.
            mProducts.addView(linearLayout);
        }

        // A new dialog is created for each tap; nothing keeps a reference to it after show.
        final BottomSheetDialog bottomDialog = new BottomSheetDialog(Objects.requireNonNull(getActivity()));
        bottomDialog.setContentView(viewBottom);
        bottomDialog.show();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException, before any view is created.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the fragment from calling back into a detached activity;
        // onCreateView checks it for null before use.
        mListener = null;
    }

}
