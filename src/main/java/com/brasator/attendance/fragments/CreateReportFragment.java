/*
 * Drives the create-report screen: a report-type spinner, a route spinner and an outlet spinner,
 * where the route and outlet spinners are filled from Retrofit calls, plus a button that either
 * registers a new outlet or opens a report activity. Choosing "Retail" loads the user's retailer
 * routes. Picking a route loads its outlets. Picking an outlet records its name, id and task id,
 * or, for the "Store Not in List" entry, reveals a form for a new outlet. The button handler reads
 * the fields those spinner callbacks write, so the callbacks must have run first. Each request
 * shows a loader, checks connectivity through NetworkUtil and hides the loader in every callback
 * path.
 */
package com.brasator.attendance.fragments;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.brasator.attendance.R;
import com.brasator.attendance.activities.DistributorDispatchReportActivity;
import com.brasator.attendance.activities.RetailDistributorReportActivty;
import com.brasator.attendance.databinding.FragmentCreateReportBinding;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.interfaces.OnFragmentInteractionListener;
import com.brasator.attendance.model.DataStringBaseResponse;
import com.brasator.attendance.model.tempp12_model.AddOutletModel;
import com.brasator.attendance.model.tempp12_model.OutletsBaseResponse;
import com.brasator.attendance.model.tempp12_model.OutletsModel;
import com.brasator.attendance.model.tempp12_model.RoutesBaseResponse;
import com.brasator.attendance.model.tempp12_model.RoutesModel;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link CreateReportFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CreateReportFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG = CreateReportFragment.class.getSimpleName();
    /**
     * Binding for fragment_create_report, set in onCreateView; the network callbacks also write to
     * it when their responses arrive.
     */
    private FragmentCreateReportBinding binding;
    /**
     * Host activity as a listener, set in onAttach and cleared in onDetach, so onCreateView checks
     * it for null before sending the screen title.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Retrofit service created in onCreateView; every request method here uses it, so none may run
     * before that.
     */
    private ApiService mService;
    /**
     * userId comes from shared preferences and is sent with every request; the selected* strings
     * are written by the spinner listeners and read by onClick to fill the extras for the report
     * activity.
     */
    private String userId, userName, selectedRouteName, selectedOutletName, selectedOutletId, selectedReport;
    /**
     * Sub-role read in onCreateView; only the value 2 adds report types to the spinner and lets
     * onClick start a report activity.
     */
    private Integer subRoleId;
    /**
     * selectedOutletType codes the report type (0 Retail, 1 Distributor, 2 Distributor Dispatch, 3
     * Other) and is sent with the outlet request; the route and task ids are copied from the
     * selected route and outlet. All three start at 0.
     */
    private int selectedTaskId, selectedRouteId, selectedOutletType;
    /**
     * Coordinates passed to addOutlet; they start at 0.0 and are overwritten only when a last
     * known network location is found.
     */
    private double latitude = 0.0, longitude = 0.0;
    /**
     * Routes from the last successful route response, in server order; spinner position p (p > 0)
     * maps to index p - 1 because position 0 holds the prompt.
     */
    private List<RoutesModel> routesList = new ArrayList<>();
    /**
     * Outlets from the last outlet response, shared by the route-based and the distributor
     * loaders; onItemSelected reads it by spinner position minus one.
     */
    private List<OutletsModel> outletsList = new ArrayList<>();

    public CreateReportFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CreateReportFragment.
     */
    public static CreateReportFragment newInstance(String param1, String param2) {
        CreateReportFragment fragment = new CreateReportFragment();
        // The strings are stored in the argument bundle, which the framework keeps when it
        // recreates the fragment.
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
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_report, null, false);
        View view = binding.getRoot();
        // Sends the create-report button text to the host as the screen title; onAttach has
        // already made sure the host implements the listener.
        if (mListener != null) {
            mListener.onFragmentInteraction(getString(R.string.create_report_btn));
        }
        // Created before setReport so that any request started by a spinner selection finds it
        // set.
        mService = ServiceGenerator.createService(ApiService.class);
        // requireNonNull fails fast if the fragment is not attached; mc_Id is the user id sent
        // with every request.
        userId = SharedPrefUtils.getStringFromSP(Objects.requireNonNull(getActivity()), "mc_Id");
        userName = SharedPrefUtils.getStringFromSP(getActivity(), "mc_Name");
        // subRoleId must be read before setReport, which decides the spinner entries from it.
        subRoleId = SharedPrefUtils.getIntFromSP(getActivity(), "subRoleId");

        // Only the create button routes to onClick; the route and outlet spinners get this
        // fragment as item listener later, when their adapters are filled.
        binding.btnTemplate12CreateReport.setOnClickListener(this);
        Log.e(TAG, "onCreateView: subroleId " + subRoleId);
        setReport();

        // The root view must be focusable and focused to receive key events, which is how the back
        // key reaches the listener below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            Log.i(TAG, "onKey: ");
            // Only the release of the back key is handled; the press returns false.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                DashboardFragment dashboardFragment = new DashboardFragment();
                // Replaces whatever sits in content_frame with a new dashboard and returns true to
                // consume the event.
                getFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, dashboardFragment)
                        .commit();
                return true;
            }
            return false;
        });
        return view;
    }

    /**
     * Fills the report-type spinner and attaches a listener that shows the matching controls and
     * starts the matching load. Entry 0 is a prompt, so a user without sub-role 2 sees only the
     * prompt.
     */
    private void setReport() {
        List<String> spinnerReportTypes = new ArrayList<>();
        spinnerReportTypes.add("Select Report Type");
        if (subRoleId == 2) {
            spinnerReportTypes.add("Retail");
            spinnerReportTypes.add("Distributor Dispatch");
        }


        // requireNonNull throws if the fragment has been detached; the adapter uses the platform's
        // simple spinner layouts.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()),
                android.R.layout.simple_spinner_item, spinnerReportTypes);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnSelectReport.setAdapter(dataAdapter);

        // An anonymous listener is used here rather than the fragment itself, because the
        // fragment's onItemSelected only handles the route and outlet spinners by view id.
        binding.spnSelectReport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected text, not the position, chooses the branch below and is read again
                // by onClick.
                selectedReport = binding.spnSelectReport.getSelectedItem().toString();

                // Position 0 is the prompt: the route row is hidden and none of the text branches
                // below match, so no request starts.
                if (position == 0) {
                    binding.linearReportsRoute.setVisibility(View.GONE);
                    Log.e(TAG, "onItemSelected: positon " + position);
                }
                Log.e(TAG, "onItemSelected: selected Report " + selectedReport);
                // Each branch maps a report name to selectedOutletType; for example choosing
                // Retail gives type 0, shows the route row and requests this user's retailer
                // routes, whose handler then fills the route spinner.
                if (selectedReport.equals("Retail")) {
                    selectedOutletType = 0;
                    binding.linearReportsRoute.setVisibility(View.VISIBLE);
                    binding.textInputLayoutOthers.setVisibility(View.GONE);
                    getRetailerRoutes(userId);
                } else if (selectedReport.equals("Distributor")) {
                    // Distributor skips routes and loads the distributor outlet list directly into
                    // the outlet spinner.
                    selectedOutletType = 1;
                    binding.linearReportsRoute.setVisibility(View.GONE);
                    binding.textInputLayoutOthers.setVisibility(View.GONE);
                    getTemp12DistributorOutlets();
                } else if (selectedReport.equals("Distributor Dispatch")) {
                    // Distributor Dispatch needs no route or outlet, so both rows are hidden and
                    // the create button is shown at once.
                    selectedOutletType = 2;
                    binding.linearReportsRoute.setVisibility(View.GONE);
                    binding.linearReportsOutlet.setVisibility(View.GONE);
                    binding.textInputLayoutOthers.setVisibility(View.GONE);
                    binding.btnTemplate12CreateReport.setVisibility(View.VISIBLE);

                } else if (selectedReport.equals("Other")) {
                    // Other reveals the free-text input and hides the route and outlet rows.
                    selectedOutletType = 3;
                    binding.textInputLayoutOthers.setVisibility(View.VISIBLE);
                    binding.linearReportsRoute.setVisibility(View.GONE);
                    binding.linearReportsOutlet.setVisibility(View.GONE);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View view) {

        // Only the create button is handled; any other clicked view falls through the switch.
        switch (view.getId()) {
            case R.id.btnTemplate12CreateReport:
                // All five form fields are read before the branch, even when the add-outlet form
                // is hidden; store name and phone number are not trimmed, so spaces count toward
                // the length checks for those two.
                String storeName = Objects.requireNonNull(binding.etMStoreName.getText()).toString();
                String phoneNumber = Objects.requireNonNull(binding.etPhoneNumber.getText()).toString();
                String retailerName = Objects.requireNonNull(binding.etMRetailerName.getText()).toString().trim();
                String address = Objects.requireNonNull(binding.etMAddress.getText()).toString().trim();
                String email = Objects.requireNonNull(binding.etEmail.getText()).toString().trim();
                // selectedReport is whatever text the report spinner last reported; for the prompt
                // neither branch matches and the click does nothing.
                if (selectedReport.equals("Retail")) {
                    // Inside the "Retail" branch the report spinner can no longer be at position
                    // 0, so this check comes down to the route and outlet checks that follow; a
                    // route or outlet spinner emptied by a load without data answers -1.
                    if (binding.spnSelectReport.getSelectedItemPosition() == 0) {
                        DialogUtils.setSnackBar(binding.nestedScrollView, "Please Select Report Type");
                    } else if (binding.spinnerRoute.getSelectedItemPosition() <= 0) {
                        DialogUtils.setSnackBar(binding.nestedScrollView, "Please Select Route");
                    } else if (binding.spinnerOutlet.getSelectedItemPosition() <= 0) {
                        DialogUtils.setSnackBar(binding.nestedScrollView, "Please Select Outlet");

                    } else {
                        // Errors from a previous attempt are cleared first, so only the first
                        // failing check below shows one.
                        binding.tiMStoreName.setErrorEnabled(false);
                        binding.tiMRetailerName.setErrorEnabled(false);
                        binding.tiPhoneNumber.setErrorEnabled(false);
                        binding.tiEmial.setErrorEnabled(false);
                        // The "Store Not in List" outlet means a new outlet must be created from
                        // the form; any other outlet goes straight to the report screen.
                        if (selectedOutletName.equals("Store Not in List")) {
                            if (storeName.length() == 0) {
                                binding.tiMStoreName.setError("Please enter store name");
                                binding.etMStoreName.requestFocus();
                            } else if (retailerName.length() == 0) {
                                binding.tiMRetailerName.setError("Please enter retailer name");
                                binding.etMRetailerName.requestFocus();
                            } else if (phoneNumber.length() < 10) {
                                // Phone numbers shorter than 10 characters, for example a
                                // 9-character entry, are rejected; anything of 10 or more
                                // characters passes this check.
                                binding.tiPhoneNumber.setErrorEnabled(true);
                                binding.tiPhoneNumber.setError("Please enter proper phone number");
                                binding.etPhoneNumber.requestFocus();
                            } else {
                                // The arguments are passed by position to match addOutlet's
                                // parameters: the retailer name goes in as retailerId, cluster is
                                // empty, city, state and region are 0, allowWedt is 1, and
                                // houseType is 0. The latitude and longitude are the last known
                                // network location, as the report screens take it; they stay 0.0
                                // when there is none.
                                try {
                                    // getLastKnownLocation returns a cached fix or null, and
                                    // throws SecurityException without location permission; both
                                    // cases leave latitude and longitude as they were.
                                    Location location = ((LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                                    if (location != null) {
                                        latitude = location.getLatitude();
                                        longitude = location.getLongitude();
                                    }
                                } catch (SecurityException e) {
                                    Log.e(TAG, "onClick: location " + e.getMessage());
                                }
                                addOutlet(storeName, retailerName, "", address, 0, 0, 0, userId, 1, phoneNumber, email, longitude, latitude, 0);

                            }
                        } else {
                            Log.e(TAG, "onClick: not store not in list retailer");
                            // The extras carry the ids chosen in the spinners; reportType is 0
                            // here because only the Retail selection reaches this point.
                            Bundle bundle = new Bundle();
                            bundle.putInt("routeId", selectedRouteId);
                            bundle.putInt("reportType", selectedOutletType);
                            bundle.putString("outletName", selectedOutletName);
                            bundle.putString("outletId", selectedOutletId);
                            // taskId is the source field of the chosen outlet, copied in
                            // onItemSelected.
                            bundle.putInt("taskId", selectedTaskId);

                            // Only sub-role 2 opens the report activity.
                            if (subRoleId == 2) {
                                Intent intent = new Intent(getActivity(), RetailDistributorReportActivty.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
                } else if (selectedReport.equals("Distributor Dispatch")) {
                    // Reached only with Distributor Dispatch selected, which sits at position 2,
                    // so the prompt check does not fire and the activity is started for sub-role
                    // 2.
                    if (binding.spnSelectReport.getSelectedItemPosition() == 0) {
                        DialogUtils.setSnackBar(binding.nestedScrollView, "Please Select Report Type");
                    } else {
                        Log.e(TAG, "onClick: Distributor dispatch");
                        // No route or outlet is needed; selectedTaskId is whatever the last outlet
                        // selection set, or 0 if none was made.
                        Bundle bundle = new Bundle();
                        bundle.putInt("reportType", selectedOutletType);
                        bundle.putInt("taskId", selectedTaskId);

                        if (subRoleId == 2) {
                            Intent intent = new Intent(getActivity(), DistributorDispatchReportActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other host fails at attach time with a
        // RuntimeException naming it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * Sends a new outlet to the server and, when it answers with a success status, opens the
     * retail report for the outlet id the server returned. The parameters go into AddOutletModel
     * in the same order, so their order must match that constructor.
     */
    private void addOutlet(String outletName, String retailerId,
                           String cluster, String address, Integer cityId, Integer stateId, Integer regionId, String
                                   userId, Integer allowWedt, String mobileNumber, String email, double longitude, double
                                   lattitude, Integer houseType) {
        // The loader is shown before the connectivity check so that both the no-network path and
        // the response paths have a loader to hide.
        showLoader();
        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                AddOutletModel apiModel = new AddOutletModel(outletName, retailerId,
                        cluster, address,
                        cityId, stateId, regionId, userId, allowWedt, mobileNumber, email, longitude, lattitude, houseType);

                // enqueue runs the call off the main thread and delivers the callbacks on the main
                // thread, where the binding can be touched.
                mService.addOutlet(apiModel).enqueue(new Callback<DataStringBaseResponse>() {
                    @Override
                    public void onResponse(Call<DataStringBaseResponse> call, Response<DataStringBaseResponse> response) {
                        hideLoader();
                        if (response != null) {
                            Log.e(TAG, "onResponse: " + response);
                            DataStringBaseResponse apiResponse = response.body();
                            // A null body, as for a non-2xx reply, or a false status both show the
                            // no-data message and keep the form as typed.
                            if (apiResponse != null && apiResponse.getStatus()) {
                                // The response data is the new outlet's id as a string; it is
                                // passed on as the outletId extra.
                                String outletId = apiResponse.getData();
                                // The form is cleared only after success, so a failed request lets
                                // the user retry with the same text.
                                binding.etMAddress.setText("");
                                binding.etMRetailerName.setText("");
                                binding.etMStoreName.setText("");
                                binding.etPhoneNumber.setText("");
                                binding.etEmail.setText("");
                                Bundle bundle = new Bundle();
                                bundle.putInt("routeId", selectedRouteId);
                                bundle.putInt("reportType", selectedOutletType);
                                bundle.putString("outletName", outletName);
                                bundle.putString("outletId", outletId);
                                // taskId is fixed at 0 for a new outlet; routeId and reportType
                                // come from the current selection, and this path starts the
                                // activity without the sub-role check that onClick makes.
                                bundle.putInt("taskId", 0);
                                Intent intent = new Intent(getActivity(), RetailDistributorReportActivty.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                Log.e(TAG, "onRequestSuccess: apiResponse " + apiResponse);
                            } else {
                                DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noDataError));
                            }
                        } else {
                            DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.error));
                        }
                    }

                    @Override
                    public void onFailure(Call<DataStringBaseResponse> call, Throwable t) {
                        // A network-level failure hides the loader, writes a log entry and tells
                        // the user the outlet was not added.
                        hideLoader();
                        Log.e(TAG, "onFailure: " + t.getMessage());
                        DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.error));
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                // Without a network the request is not sent; the user sees the no-network message
                // and the loader is hidden.
                DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached activity.
        mListener = null;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Handles the route and outlet spinners, told apart by view id; both ignore position 0,
        // the prompt, and index their lists at position - 1.
        switch (parent.getId()) {

            case R.id.spinnerRoute:
                if (position > 0) {
                    binding.linearReportsOutlet.setVisibility(View.VISIBLE);
                    // Example: with routes [A, B] the spinner reads [prompt, A, B]; picking
                    // position 2 selects routesList.get(1), route B.
                    selectedRouteName = routesList.get(position - 1).getRouteName();
                    selectedRouteId = routesList.get(position - 1).getRouteId();
                    Log.e(TAG, "onItemSelected: " + selectedRouteName + "   id " + selectedRouteId);
                    // The outlet load replaces outletsList and the outlet spinner only when its
                    // response arrives; until then the old outlets stay selectable.
                    getTemp12OutletBasedOnRouteID(selectedRouteId);

                }
                break;
            case R.id.spinnerOutlet:
                // Picking a real outlet shows the create button.
                if (position > 0) {
                    selectedOutletName = outletsList.get(position - 1).getOutletName();
                    binding.btnTemplate12CreateReport.setVisibility(View.VISIBLE);
                    // For the "Store Not in List" entry only the name is stored and the add-outlet
                    // form is shown; selectedOutletId and selectedTaskId keep their earlier
                    // values, which the add path does not use.
                    if (selectedOutletName.equals("Store Not in List")) {

                        binding.linearLayoutAddOutlet.setVisibility(View.VISIBLE);
                    } else {
                        selectedOutletName = outletsList.get(position - 1).getOutletName();
                        selectedOutletId = outletsList.get(position - 1).getOutletId();
                        // The outlet's source value becomes the task id sent to the report
                        // activity.
                        selectedTaskId = outletsList.get(position - 1).getSource();
                        binding.linearLayoutAddOutlet.setVisibility(View.GONE);

                    }
                    Log.e(TAG, "onItemSelected: outlet " + selectedOutletName);

                }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Loads the outlets of one route for the current report type and rebuilds the outlet spinner
     * with a "Select Store" prompt in front.
     */
    private void getTemp12OutletBasedOnRouteID(int routeId) {
        showLoader();
        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                // userId, the route id and selectedOutletType are sent with the request;
                // selectedOutletType is read when the request starts, not when the route was
                // picked.
                mService.getAllOutletsBasedOnRouteId(userId, routeId, selectedOutletType).
                        enqueue(new Callback<OutletsBaseResponse>() {
                            @Override
                            public void onResponse(Call<OutletsBaseResponse> call, Response<OutletsBaseResponse> response) {
                                hideLoader();
                                if (response != null) {
                                    OutletsBaseResponse apiResponse = response.body();
                                    if (apiResponse != null && apiResponse.getStatus()) {
                                        Log.e(TAG, "onRequestSuccess: outlets " + apiResponse);
                                        // The old outlets are cleared, in the list and the
                                        // spinner, before the new data is added, so an empty but
                                        // successful response leaves both empty and the no-data
                                        // snackbar is shown.
                                        outletsList.clear();
                                        binding.spinnerOutlet.setAdapter(null);
                                        if (!apiResponse.getData().isEmpty()) {
                                            outletsList.addAll(apiResponse.getData());
                                        }
                                        if (outletsList != null && outletsList.size() > 0) {
                                            Log.e(TAG, "onCreate: outlets list " + outletsList.size());
                                            // The array has one slot more than the list for the
                                            // prompt; example: outlets [X, Y, Z] give [Select
                                            // Store, X, Y, Z], so spinner position 3 maps back to
                                            // outletsList.get(2).
                                            String[] spinnerArray = new String[outletsList.size() + 1];
                                            spinnerArray[0] = "Select Store";
                                            for (OutletsModel outlet : outletsList) {
                                                // Each name goes to its list index plus one, keeping
                                                // spinner and list aligned by that offset.
                                                spinnerArray[outletsList.indexOf(outlet) + 1] = outlet.getOutletName();
                                            }

                                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()),
                                                    android.R.layout.simple_spinner_dropdown_item, spinnerArray);

                                            binding.spinnerOutlet.setAdapter(dataAdapter);
                                            // The fragment becomes the listener after the adapter
                                            // is set; the spinner's first selection is position 0,
                                            // which onItemSelected ignores.
                                            binding.spinnerOutlet.setOnItemSelectedListener(CreateReportFragment.this);
                                        } else {
                                            DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noDataError));
                                        }
                                    } else {
                                        DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noDataError));
                                    }
                                } else {
                                    DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noDataError));
                                }
                            }

                            @Override
                            public void onFailure(Call<OutletsBaseResponse> call, Throwable t) {
                                // A failed call only logs and hides the loader; outletsList and
                                // the spinner keep their previous contents.
                                Log.e(TAG, "onFailure: " + t.toString());
                                hideLoader();
                            }
                        });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    /**
     * Loads the distributor outlets for this user into the outlet spinner, backed directly by
     * outletsList with a "Select Distributor" placeholder model at index 0.
     */
    private void getTemp12DistributorOutlets() {
        showLoader();
        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                // Unlike the route-based load, no route id or report type is sent, only the user
                // id.
                mService.getDistributorOutlets(userId).
                        enqueue(new Callback<OutletsBaseResponse>() {
                            @Override
                            public void onResponse(Call<OutletsBaseResponse> call, Response<OutletsBaseResponse>
                                    response) {
                                hideLoader();
                                if (response != null) {
                                    OutletsBaseResponse apiResponse = response.body();
                                    if (apiResponse != null && apiResponse.getStatus()) {
                                        Log.e(TAG, "onRequestSuccess: DIstributor " + apiResponse);
                                        outletsList.clear();
                                        binding.spinnerOutlet.setAdapter(null);
                                        if (!apiResponse.getData().isEmpty()) {
                                            // A non-empty result also shows the add-outlet form.
                                            binding.linearLayoutAddOutlet.setVisibility(View.VISIBLE);
                                            // The placeholder is an OutletsModel with only its
                                            // name set, so it can sit in the same list as the
                                            // server outlets.
                                            OutletsModel placeholderOutlet = new OutletsModel();
                                            placeholderOutlet.setOutletName("Select Distributor");
                                            outletsList.add(placeholderOutlet);
                                            if (!apiResponse.getData().isEmpty()) {
                                                outletsList.addAll(apiResponse.getData());
                                                Log.e(TAG, "onResponse: size " + outletsList.size());
                                            }
                                        }
                                        // An empty result leaves outletsList empty, so the else
                                        // branch shows the no-data message.
                                        if (outletsList != null && outletsList.size() > 0) {
                                            // ArrayAdapter shows each OutletsModel through its
                                            // toString, since the items are not text.
                                            ArrayAdapter<OutletsModel> dataAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()),
                                                    android.R.layout.simple_spinner_dropdown_item, outletsList);

                                            binding.spinnerOutlet.setAdapter(dataAdapter);
                                            binding.spinnerOutlet.setOnItemSelectedListener(CreateReportFragment.this);
                                        } else {
                                            Log.e(TAG, "onResponse: null ");
                                            DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noDataError));
                                        }
                                    } else {
                                        DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noDataError));
                                    }
                                } else {
                                    DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noDataError));
                                }
                            }

                            @Override
                            public void onFailure(Call<OutletsBaseResponse> call, Throwable t) {
                                // As in the other loaders, a failed call only logs and hides the
                                // loader.
                                Log.e(TAG, "onFailure: " + t.toString());
                                hideLoader();
                            }
                        });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    /**
     * Loads the retailer routes of the given user and rebuilds the route spinner with a "Select
     * Retailer Route" prompt; the route listener then drives the outlet load.
     */
    private void getRetailerRoutes(String userId) {
        showLoader();
        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                mService.getRetailerRoutes(userId).
                        enqueue(new Callback<RoutesBaseResponse>() {
                            @Override
                            public void onResponse(Call<RoutesBaseResponse> call, Response<RoutesBaseResponse> response) {
                                hideLoader();
                                if (response != null) {
                                    RoutesBaseResponse apiResponse = response.body();
                                    // routesList is cleared before the status check, so a failed
                                    // response also empties the list; the spinner is emptied with
                                    // it, so no old name is left to select by position.
                                    routesList.clear();
                                    binding.spinnerRoute.setAdapter(null);
                                    if (apiResponse != null && apiResponse.getStatus()) {
                                        Log.e(TAG, "onRequestSuccess: " + apiResponse);
                                        if (!apiResponse.getData().isEmpty()) {
                                            routesList.addAll(apiResponse.getData());
                                        }
                                        if (routesList != null && routesList.size() > 0) {
                                            Log.e(TAG, "onCreate: retailer routes list " + routesList.size());
                                            // Routes [R1, R2] give [Select Retailer Route, R1,
                                            // R2], keeping spinner position p at routesList index
                                            // p - 1.
                                            String[] spinnerArray = new String[routesList.size() + 1];
                                            spinnerArray[0] = "Select Retailer Route";
                                            for (RoutesModel route : routesList) {
                                                spinnerArray[routesList.indexOf(route) + 1] = route.getRouteName();
                                            }

                                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()),
                                                    android.R.layout.simple_spinner_dropdown_item, spinnerArray);

                                            binding.spinnerRoute.setAdapter(dataAdapter);
                                            // The fragment is the listener; the position 0
                                            // selection that follows the new adapter is ignored by
                                            // onItemSelected.
                                            binding.spinnerRoute.setOnItemSelectedListener(CreateReportFragment.this);
                                            // With exactly one route the spinner is moved to
                                            // position 1, which selects it and, through
                                            // onItemSelected, loads its outlets without user
                                            // input; with more routes the prompt stays.
                                            int index = routesList.size();
                                            if (index == 1) {
                                                binding.spinnerRoute.setSelection(index);
                                            }

                                        } else {
                                            DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noDataError));
                                        }
                                    } else {
                                        DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noDataError));
                                    }
                                } else {
                                    DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noDataError));
                                }
                            }

                            @Override
                            public void onFailure(Call<RoutesBaseResponse> call, Throwable t) {
                                // On failure the list was not cleared, so the previous routes stay
                                // in the spinner.
                                Log.e(TAG, "onFailure: " + t.toString());
                                hideLoader();
                            }
                        });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    /**
     * Same flow as getRetailerRoutes but for the getAllRoutes endpoint and with a "Select Route"
     * prompt; the same single-route auto-selection applies.
     */
    private void getAllRoutes(String userId) {
        showLoader();
        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                mService.getAllRoutes(userId).
                        enqueue(new Callback<RoutesBaseResponse>() {
                            @Override
                            public void onResponse(Call<RoutesBaseResponse> call, Response<RoutesBaseResponse> response) {
                                hideLoader();
                                if (response != null) {
                                    RoutesBaseResponse apiResponse = response.body();
                                    // The old routes are dropped before the status check, so any
                                    // response, good or bad, leaves the spinner without stale
                                    // entries.
                                    routesList.clear();
                                    binding.spinnerRoute.setAdapter(null);
                                    if (apiResponse != null && apiResponse.getStatus()) {
                                        Log.e(TAG, "onRequestSuccess: " + apiResponse);
                                        if (!apiResponse.getData().isEmpty()) {
                                            routesList.addAll(apiResponse.getData());
                                        }
                                        if (routesList != null && routesList.size() > 0) {
                                            Log.e(TAG, "onCreate: routes list " + routesList.size());
                                            String[] spinnerArray = new String[routesList.size() + 1];
                                            spinnerArray[0] = "Select Route";
                                            for (RoutesModel route : routesList) {
                                                spinnerArray[routesList.indexOf(route) + 1] = route.getRouteName();
                                            }

                                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()),
                                                    android.R.layout.simple_spinner_dropdown_item, spinnerArray);

                                            binding.spinnerRoute.setAdapter(dataAdapter);
                                            binding.spinnerRoute.setOnItemSelectedListener(CreateReportFragment.this);
                                            // For example, a single route R makes the spinner
                                            // [Select Route, R], and setSelection(1) picks R at
                                            // once.
                                            int index = routesList.size();
                                            if (index == 1) {
                                                binding.spinnerRoute.setSelection(index);
                                            }

                                        } else {
                                            DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noDataError));
                                        }
                                    } else {
                                        DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noDataError));
                                    }
                                } else {
                                    DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noDataError));
                                }
                            }

                            @Override
                            public void onFailure(Call<RoutesBaseResponse> call, Throwable t) {
                                Log.e(TAG, "onFailure: " + t.toString());
                                hideLoader();
                            }
                        });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(binding.nestedScrollView, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

}
