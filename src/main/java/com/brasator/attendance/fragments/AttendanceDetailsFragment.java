/*
 * Shows one day's attendance records for the user whose id is read from shared preferences. A day
 * is fetched in one of two ways: at once, when the arguments carry a "workHourDate", or when the
 * button is tapped after a date has been put into the text field. Both paths call
 * submitDetailsAttendance, which checks connectivity, posts the user id and date, and rebuilds the
 * list from the reply. The loader shown at the start of each request is hidden on every outcome,
 * and the reply handlers touch the views only while the fragment is still added. The Back key
 * swaps in the dashboard.
 */
package com.brasator.attendance.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.adapters.DetailsAttendanceAdapter;
import com.brasator.attendance.databinding.FragmentAttendanceDetailsBinding;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.interfaces.OnFragmentInteractionListener;
import com.brasator.attendance.model.DetailsAttendanceBaseResponse;
import com.brasator.attendance.model.DetailsAttendanceModel;
import com.brasator.attendance.model.SubmitDetailsAttendanceModel;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceDetailsFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = AttendanceDetailsFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private ApiService mService;
    private FragmentAttendanceDetailsBinding binding;
    private String userId;
    /**
     * Reused across requests: each successful reply clears it and refills it before any new
     * adapter is built over it.
     */
    private List<DetailsAttendanceModel> detailsAttendanceModelList = new ArrayList<>();
    private DetailsAttendanceAdapter detailsAttendanceAdapter;

    public AttendanceDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings in the arguments bundle under ARG_PARAM1 and ARG_PARAM2, so they
     * outlive re-creation of the fragment and are read back in onCreate.
     */
    public static AttendanceDetailsFragment newInstance(String param1, String param2) {
        AttendanceDetailsFragment fragment = new AttendanceDetailsFragment();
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
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_attendance_details, null,false);
        View view = binding.getRoot();

        if (mListener != null) {
            mListener.onFragmentInteraction(getString(R.string.view_attendance_details_title));
        }

        mService = ServiceGenerator.createService(ApiService.class);
        // The "mc_Id" preference is read once per view creation and reused by every request from
        // this screen. requireNonNull throws if the fragment has no activity at this point.
        userId = SharedPrefUtils.getStringFromSP(Objects.requireNonNull(getActivity()), "mc_Id");

        // The same bundle also holds the newInstance parameters, and only a non-null
        // "workHourDate" starts a fetch here. The request is enqueued, so its reply is handled
        // only after this method has set up the list below.
        Bundle bundle = this.getArguments();
        Log.e(TAG, "onCreateView: bundle "+bundle );
        if (bundle != null) {
            String workHourDate = bundle.getString("workHourDate");
            if (workHourDate!=null){
                submitDetailsAttendance(userId, workHourDate);
            }

        }

        binding.btnAttendanceDetails.setOnClickListener(this);
        binding.edDetailsDayMonthYear.setOnClickListener(this);
        binding.recyclerViewAttendanceDetails.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerViewAttendanceDetails.setLayoutManager(mLayoutManager);

        // The root view must be focusable and hold focus, or its key listener below never receives
        // the Back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                Log.i(TAG, "onKey: ");
                // On release of Back, content_frame gets a new DashboardFragment, and returning
                // true keeps the event from the default Back handling. The key-down event returns
                // false and passes on.
                if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
                {
                    DashboardFragment dashboardFragment = new DashboardFragment();

                    getFragmentManager().beginTransaction().replace(R.id.content_frame,dashboardFragment).commit();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.edDetailsDayMonthYear:
                // Utils.showDateWithPreviousDates is given this field and the activity. The button
                // case below reads the date back from this field's text.
                Utils.showDateWithPreviousDates(binding.edDetailsDayMonthYear,getActivity());
                break;

            case R.id.btnAttendanceDetails:
                String dayMonthYear = Objects.requireNonNull(binding.edDetailsDayMonthYear.getText()).toString();
                // Clearing the error first removes a previous "Please Enter Date" message once a
                // date is present. An empty field only shows the error and takes focus without
                // sending anything. Otherwise the text is sent exactly as it stands in the field.
                binding.textInputDetailsDayMonthYear.setErrorEnabled(false);
                if (dayMonthYear.length() == 0){
                    binding.textInputDetailsDayMonthYear.setError("Please Enter Date");
                    binding.edDetailsDayMonthYear.requestFocus();
                }else {
                    submitDetailsAttendance(userId,dayMonthYear);
                }
                break;
        }
    }

    /**
     * The loader is shown before the connectivity check, so each outcome below must hide it:
     * onNetworkNotAvailable, onResponse and onFailure each call hideLoader. The parameters shadow
     * the userId field, and the date string goes into the request body unchanged.
     */
    private void submitDetailsAttendance(String userId, String dayMonthYear) {
        showLoader();
        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                SubmitDetailsAttendanceModel submitDetailsAttendanceModel= new SubmitDetailsAttendanceModel(userId,dayMonthYear);
                Call<DetailsAttendanceBaseResponse> call = mService.submitDetailAttendance(submitDetailsAttendanceModel);
                call.enqueue(new Callback<DetailsAttendanceBaseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<DetailsAttendanceBaseResponse> call, @NonNull Response<DetailsAttendanceBaseResponse> response) {
                        // The loader is hidden before the isAdded check, so it is dismissed even
                        // when the reply arrives after the fragment has left the screen. Past that
                        // check, getString needs an attached fragment.
                        hideLoader();
                        if (!isAdded()) {
                            return;
                        }
                        if (response != null) {
                            Log.e(TAG, "onResponse: "+ response);
                            // The old rows and adapter are removed before the body is inspected.
                            // As a result, an error status, an empty reply or an absent day leaves
                            // the list blank instead of showing the previously fetched date.
                            detailsAttendanceModelList.clear();
                            binding.recyclerViewAttendanceDetails.setAdapter(null);
                            DetailsAttendanceBaseResponse  detailsAttendanceBaseResponse = response.body();
                            if (detailsAttendanceBaseResponse !=null && detailsAttendanceBaseResponse.isStatus()) {
                                detailsAttendanceModelList.addAll(detailsAttendanceBaseResponse.getData());
                                // Each "P" entry builds a new adapter over the whole list, not
                                // just that entry. An "A" entry shows an absence snackbar, and
                                // other types change nothing. For example, entries of types A then
                                // P show the snackbar and also set an adapter holding both
                                // entries.
                                for (DetailsAttendanceModel detailsAttendanceModel : detailsAttendanceModelList) {
                                    String attedanceType = detailsAttendanceModel.getAttedanceType();
                                    if (attedanceType.equals("P")){
                                        detailsAttendanceAdapter = new DetailsAttendanceAdapter(getActivity(), detailsAttendanceModelList);
                                        binding.recyclerViewAttendanceDetails.setAdapter(detailsAttendanceAdapter);
                                    }else if (attedanceType.equals("A")){
                                        DialogUtils.setSnackBar(binding.linearViewAttendanceDetails,"Absent for this Day");
                                    }
                                }

                                Log.e(TAG, "onRequestSuccess: apiResponse "+detailsAttendanceBaseResponse );
                            }
                            else {
                                // An error status leaves no body.
                                DialogUtils.setSnackBar(binding.linearViewAttendanceDetails, detailsAttendanceBaseResponse != null ? detailsAttendanceBaseResponse.getMessage() : getString(R.string.error));
                            }
                        }else {
                            // Reached only when response is null, and it shows the same generic
                            // error text as a missing body.
                            DialogUtils.setSnackBar(binding.linearViewAttendanceDetails, getString(R.string.error));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<DetailsAttendanceBaseResponse> call, @NonNull Throwable t) {
                        // Runs when the call yields no usable reply, for example no server answer
                        // or a body that cannot be converted. The message is logged either way,
                        // but the snackbar appears only while the fragment is added.
                        hideLoader();
                        Log.e(TAG, "onFailure: "+t.getMessage() );
                        if (isAdded()) {
                            DialogUtils.setSnackBar(binding.linearViewAttendanceDetails, getString(R.string.error));
                        }
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                // Reached without any request, so the list keeps whatever rows the last successful
                // fetch left.
                DialogUtils.setSnackBar(binding.linearViewAttendanceDetails, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws during attach when the host does not implement the listener, so a wrong host
        // fails at once instead of the title silently never being set.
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
        // Dropped on detach so the fragment holds no reference to the old activity. onCreateView
        // checks it for null before use.
        mListener = null;
    }
}
