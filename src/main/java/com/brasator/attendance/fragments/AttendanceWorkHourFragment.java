/*
 * Lets the user pick a month and year, posts it with the stored user id to the work hour
 * attendance service, and lists the returned rows in a RecyclerView. The picker callback fills the
 * label and the month and year fields. The submit button later sends those fields. A year in the
 * fragment arguments sends the same request as soon as the view is created. Each response clears
 * the shared list and adapter before refilling them, and tapping a row opens the details fragment
 * with that row's date. The host activity must implement OnFragmentInteractionListener, and the
 * back key replaces this screen with the dashboard.
 */
package com.brasator.attendance.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasator.attendance.R;
import com.brasator.attendance.adapters.WorkHourAttendanceAdapter;
import com.brasator.attendance.databinding.FragmentAttendanceWorkHourBinding;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.interfaces.OnFragmentInteractionListener;
import com.brasator.attendance.model.SubmitWorkHourAttendanceModel;
import com.brasator.attendance.model.WorkHourAttendanceBaseResponse;
import com.brasator.attendance.model.WorkHourAttendanceModel;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.MonthYearPickerDialog;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the work hour attendance for a chosen month and year.
 * Use the {@link AttendanceWorkHourFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AttendanceWorkHourFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG = AttendanceWorkHourFragment.class.getSimpleName();

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private ApiService mService;
    private FragmentAttendanceWorkHourBinding binding;
    /**
     * Turns a parsed date into the label shown in the field: a short English month name and a
     * four-digit year.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
    /**
     * Parses the year-month-day string built in onDateSet, whose month is already shifted to
     * 1-based.
     */
    private SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private String monthYearStr;
    /**
     * fromMonth holds the picker's 0-based month and fromYear its year; both stay 0 until a date
     * is set.
     */
    private int fromMonth, fromYear;
    /**
     * Read from the shared preference key "mc_Id" in onCreateView and sent with every request.
     */
    private String userId;
    private WorkHourAttendanceAdapter workHourAttendanceAdapter;
    /**
     * The one list the adapter is built on; each response clears it and then refills it in place.
     */
    private List<WorkHourAttendanceModel> workHourAttendanceModelList = new ArrayList<>();


    /**
     * The framework recreates fragments through this no-argument constructor, so values must
     * travel in the arguments Bundle that newInstance sets.
     */
    public AttendanceWorkHourFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AttendanceWorkHourFragment.
     */
    public static AttendanceWorkHourFragment newInstance(String param1, String param2) {
        // The Bundle passed to setArguments is kept by the framework and survives recreation,
        // unlike constructor fields.
        AttendanceWorkHourFragment fragment = new AttendanceWorkHourFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance or a Bundle.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment manager adds the returned root to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_attendance_work_hour, null, false);
        View view = binding.getRoot();
        // mListener is set in onAttach, which runs before this, and here it passes the screen
        // title to the host.
        if (mListener != null) {
            mListener.onFragmentInteraction(getString(R.string.view_attendance_work_hours_title));
        }
        mService = ServiceGenerator.createService(ApiService.class);
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        userId = SharedPrefUtils.getStringFromSP(Objects.requireNonNull(getActivity()), "mc_Id");
        // A month and year passed in from the summary screen load the data right away
        Bundle bundle = getArguments();
        Log.e(TAG, "onCreateView: bundle " + bundle);
        if (bundle != null) {
            // Missing keys read as 0; the month is 0-based (January = 0), so only the year tells
            // whether a month was given.
            int month = bundle.getInt("summaryMonth");
            int year = bundle.getInt("summaryYear");
            if (year != 0) {
                submitWorkHourAttendance(userId, month, year);
            }
        }
        // Both the field and the button send their clicks to onClick, which tells them apart by
        // view id.
        binding.btnAttendanceWorkHour.setOnClickListener(this);
        binding.edWorkHourMonthYear.setOnClickListener(this);
        binding.recyclerViewAttendanceWorkHour.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerViewAttendanceWorkHour.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        binding.recyclerViewAttendanceWorkHour.addItemDecoration(dividerItemDecoration);
        // The root view must hold focus for its key listener to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                Log.i(TAG, "onKey: ");
                // Acting only on ACTION_UP means one press triggers one replace, and returning
                // true marks the key as handled; other keys return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    DashboardFragment fragment = new DashboardFragment();
                    // The dashboard replaces this fragment in content_frame; no back stack entry
                    // is added here.
                    getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.edWorkHourMonthYear) {
            // Tapping the field opens a month-year picker, and the chosen values come back through
            // the listener below.
            MonthYearPickerDialog pd = new MonthYearPickerDialog();
            pd.setListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The month is 0-based, so one is added for the input pattern: year Y,
                    // monthOfYear 2, day 15 gives "Y-3-15", and the label becomes "Mar Y".
                    monthYearStr = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    fromMonth = monthOfYear;
                    fromYear = year;
                    Log.e(TAG, "onDateSet: to month " + monthYearStr + " month " + monthOfYear);
                    // Setting this label is what lets the submit check below pass.
                    binding.edWorkHourMonthYear.setText(formatMonthYear(monthYearStr));
                }
            });
            pd.show(getFragmentManager(), "MonthYearPickerDialog");
        } else if (id == R.id.btnAttendanceWorkHour) {
            // Validation checks only that the label has text, not the stored month and year.
            String fromDate = Objects.requireNonNull(binding.edWorkHourMonthYear.getText()).toString();
            // Any earlier error is cleared first, so it disappears once the field is filled.
            binding.textInputWorkHourMonthYear.setErrorEnabled(false);
            if (fromDate.length() == 0) {
                binding.textInputWorkHourMonthYear.setError("Please Enter From Month and Year");
                binding.edWorkHourMonthYear.requestFocus();
            } else {
                // Sends the picker's 0-based month, the same numbering the summary arguments use.
                submitWorkHourAttendance(userId, fromMonth, fromYear);
            }
        }
    }

    /**
     * Shows the loader and then checks connectivity; the loader is hidden on each path: no
     * network, a response, or a failure.
     */
    private void submitWorkHourAttendance(String userId, int fromMonth, int fromYear) {
        showLoader();
        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                // The request body is built only after the network check passes, and the month is
                // sent 0-based as given.
                SubmitWorkHourAttendanceModel submitWorkHourAttendanceModel = new SubmitWorkHourAttendanceModel(userId, fromMonth, fromYear);
                mService.submitWorkHourAttendance(submitWorkHourAttendanceModel).enqueue(new Callback<WorkHourAttendanceBaseResponse>() {
                    @Override
                    public void onResponse(Call<WorkHourAttendanceBaseResponse> call, Response<WorkHourAttendanceBaseResponse> response) {
                        hideLoader();
                        // The loader is hidden before this check; once the fragment is no longer
                        // added, the binding is not touched.
                        if (!isAdded()) {
                            return;
                        }
                        if (response != null) {
                            Log.e(TAG, "onResponse: " + response);
                            // The list is cleared on every non-null response, even when the body
                            // turns out empty or failed. The adapter holds a copy of it, so the
                            // adapter is taken off too and no rows of the earlier load remain.
                            workHourAttendanceModelList.clear();
                            binding.recyclerViewAttendanceWorkHour.setAdapter(null);
                            WorkHourAttendanceBaseResponse workHourAttendanceBaseResponse = response.body();
                            // Rows are shown only when the body exists and reports a true status.
                            if (workHourAttendanceBaseResponse != null && workHourAttendanceBaseResponse.isStatus()) {
                                workHourAttendanceModelList.addAll(workHourAttendanceBaseResponse.getData());
                                if (!workHourAttendanceModelList.isEmpty()) {
                                    binding.viewAttendanceWorkHour.setVisibility(View.VISIBLE);
                                    // A new adapter is built for each response, on the shared
                                    // list, with a click listener that forwards the row's date.
                                    workHourAttendanceAdapter = new WorkHourAttendanceAdapter(
                                            getActivity(), workHourAttendanceModelList, new WorkHourAttendanceAdapter.WorkHourItemClickListener() {
                                        @Override
                                        public void onClick(String date) {
                                            workHourViewItemClick(date);
                                        }
                                    });
                                    binding.recyclerViewAttendanceWorkHour.setAdapter(workHourAttendanceAdapter);
                                } else {
                                    // A true status with no rows shows the no-data message instead
                                    // of a list.
                                    DialogUtils.setSnackBar(binding.linearWorkHourAttendance, getString(R.string.noDataError));
                                }
                                Log.e(TAG, "onRequestSuccess: apiResponse " + workHourAttendanceBaseResponse);
                            } else {
                                // A body with a false status shows its message; an error status
                                // leaves no body.
                                if (workHourAttendanceBaseResponse != null) {
                                    DialogUtils.setSnackBar(binding.linearWorkHourAttendance, workHourAttendanceBaseResponse.getMessage());
                                } else {
                                    DialogUtils.setSnackBar(binding.linearWorkHourAttendance, getString(R.string.error));
                                }
                            }
                        } else {
                            DialogUtils.setSnackBar(binding.linearWorkHourAttendance, getString(R.string.error));
                        }
                    }

                    @Override
                    public void onFailure(Call<WorkHourAttendanceBaseResponse> call, Throwable t) {
                        // A transport failure hides the loader and shows the generic error only
                        // while the fragment is added.
                        hideLoader();
                        Log.e(TAG, "onFailure: " + t.getMessage());
                        if (isAdded()) {
                            DialogUtils.setSnackBar(binding.linearWorkHourAttendance, getString(R.string.error));
                        }
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                // No request is sent; the no-network message is shown and the loader is hidden.
                DialogUtils.setSnackBar(binding.linearWorkHourAttendance, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    /**
     * Opens AttendanceDetailsFragment through Utils.navigateFragment, passing the tapped row's
     * date under the key "workHourDate".
     */
    private void workHourViewItemClick(String date) {
        Log.e(TAG, "workHourViewItemClick: date " + date);
        Bundle bundle = new Bundle();
        bundle.putString("workHourDate", date);
        AttendanceDetailsFragment fragment = new AttendanceDetailsFragment();
        Utils.navigateFragment(fragment, AttendanceDetailsFragment.TAG, bundle, Objects.requireNonNull(getActivity()));
    }

    /**
     * Parses the picker's year-month-day string with input and formats it with sdf into the
     * month-year label; a parse failure is printed.
     */
    private String formatMonthYear(String monthYearStr) {
        Date date = null;
        try {
            date = input.parse(monthYearStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(date);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context throws a RuntimeException when
        // the fragment attaches.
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
        // The reference is dropped at detach, so the fragment no longer holds the activity or
        // sends it title callbacks.
        mListener = null;
    }
}
