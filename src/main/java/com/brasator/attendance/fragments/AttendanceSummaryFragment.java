/*
 * Lets the user pick a start and an end month, requests an attendance summary for that range, and
 * lists the returned rows. Each month field opens a month-year picker whose callback stores the
 * zero-based month and the year into fields and writes a readable label into the field. The button
 * checks that both labels are filled, then sends the stored numbers rather than the label text.
 * Tapping a summary row opens the work-hour screen for that row's month and year. The request
 * flow, loader, Back key and host listener work as in the details screen above.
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.adapters.SummaryAttendanceAdapter;
import com.brasator.attendance.databinding.FragmentAttendanceSummaryBinding;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.interfaces.OnFragmentInteractionListener;
import com.brasator.attendance.model.SubmitSummaryAttendanceModel;
import com.brasator.attendance.model.SummaryAttendanceBaseResponse;
import com.brasator.attendance.model.SummaryAttendanceModel;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.MonthYearPickerDialog;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;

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
 * Requires a host activity implementing OnFragmentInteractionListener, checked in onAttach; the
 * listener only receives the screen title.
 */
public class AttendanceSummaryFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = AttendanceSummaryFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private ApiService mService;
    private FragmentAttendanceSummaryBinding binding;
    private String userId;
    /**
     * Set only by the picker callbacks. Months are zero-based as the date picker delivers them and
     * are sent that way, and a value whose picker was never used stays 0.
     */
    private int fromMonth, fromYear, endMonth, endYear;
    /**
     * sdf produces the displayed label, a short month name followed by the year. input parses the
     * "year-month-day" string built in onDateSet.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
    private SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private List<SummaryAttendanceModel> summaryAttendanceModelList = new ArrayList<>();
    /**
     * Shared by both pickers and overwritten by whichever was used last. It only carries the text
     * from a callback to formatMonthYear.
     */
    private String monthYearStr;
    private SummaryAttendanceAdapter summaryAttendanceAdapter;

    public AttendanceSummaryFragment() {
        // Required empty public constructor
    }

    public static AttendanceSummaryFragment newInstance(String param1, String param2) {
        AttendanceSummaryFragment fragment = new AttendanceSummaryFragment();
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_attendance_summary, null, false);
        View view = binding.getRoot();

        if (mListener != null) {
            mListener.onFragmentInteraction(getString(R.string.view_attendance_summary_title));
        }

        mService = ServiceGenerator.createService(ApiService.class);
        // Read once per view creation from the "mc_Id" preference and sent with every summary
        // request. requireNonNull throws if no activity is attached.
        userId = SharedPrefUtils.getStringFromSP(Objects.requireNonNull(getActivity()), "mc_Id");

        binding.edAttendanceSummaryFromMonth.setOnClickListener(this);
        binding.edAttendanceSummaryToMonth.setOnClickListener(this);
        binding.btnAttendanceSummary.setOnClickListener(this);
        binding.recyclerViewAttendanceSummary.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerViewAttendanceSummary.setLayoutManager(mLayoutManager);

        // Focus on the root view is needed for its key listener below to receive the Back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                Log.i(TAG, "onKey: ");
                // On release of Back, content_frame gets a new DashboardFragment and the event is
                // consumed. The key-down event returns false.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    DashboardFragment dashboardFragment = new DashboardFragment();

                    getFragmentManager().beginTransaction().replace(R.id.content_frame, dashboardFragment).commit();
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edAttendanceSummaryFromMonth:
                final MonthYearPickerDialog fromPd = new MonthYearPickerDialog();
                fromPd.setListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker month is zero-based, so one is added for the text that
                        // formatMonthYear parses. For month 0 and day 1 the string is the year
                        // followed by "-1-1" and is shown as "Jan" with the year, while fromMonth
                        // keeps 0.
                        monthYearStr = year + "-" + (month + 1) + "-" + dayOfMonth;
                        fromMonth = month;
                        fromYear = year;
                        Log.e(TAG, "onDateSet: to month " + monthYearStr + " month " + month);
                        binding.edAttendanceSummaryFromMonth.setText(formatMonthYear(monthYearStr));
                    }
                });

                // The dialog is shown only when a fragment manager is available; otherwise the tap
                // does nothing.
                if (getFragmentManager() != null) {
                    fromPd.show(getFragmentManager(), "MonthYearPickerDialog");
                }

                break;

            case R.id.edAttendanceSummaryToMonth:
                final MonthYearPickerDialog toPd = new MonthYearPickerDialog();
                toPd.setListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Mirrors the start picker, but fills endMonth, endYear and the end field.
                        monthYearStr = year + "-" + (month + 1) + "-" + dayOfMonth;
                        endMonth = month;
                        endYear =year;
                        Log.e(TAG, "onDateSet: from month " + monthYearStr + " month " + month);
                        binding.edAttendanceSummaryToMonth.setText(formatMonthYear(monthYearStr));
                    }
                });

                if (getFragmentManager() != null) {
                    toPd.show(getFragmentManager(), "MonthYearPickerDialog");
                }

                break;

            case R.id.btnAttendanceSummary:
                String attendanceSummaryFrom = Objects.requireNonNull(binding.edAttendanceSummaryFromMonth.getText()).toString();
                String attendanceSummaryTo = Objects.requireNonNull(binding.edAttendanceSummaryToMonth.getText()).toString();
                // Both errors are cleared first and at most one is set. A missing start month is
                // reported before a missing end month, so filling the first may reveal the second
                // on the next tap.
                binding.textInputSummaryFrom.setErrorEnabled(false);
                binding.textInputAttendanceSummaryTo.setErrorEnabled(false);
                if (attendanceSummaryFrom.length() == 0) {
                    binding.textInputSummaryFrom.setError("Please Enter From Month and Year");
                    binding.edAttendanceSummaryFromMonth.requestFocus();
                } else if (attendanceSummaryTo.length() == 0) {
                    binding.textInputAttendanceSummaryTo.setError("Please Enter To Month and Year");
                    binding.edAttendanceSummaryToMonth.requestFocus();
                } else {
                    // The checks look only at the labels. The request takes the month and year
                    // numbers the pickers stored, with months still zero-based.
                    submitSummaryAttendance(userId, fromMonth, fromYear, endMonth, endYear);
                }
                break;
        }
    }

    private void submitSummaryAttendance(String userId, int fromMonth, int fromYear, int endMonth, int endYear) {
        // The loader shown here is hidden in each of the three outcomes below. The parameters
        // shadow the fields of the same names.
        showLoader();
        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                SubmitSummaryAttendanceModel submitSummaryAttendanceModel = new SubmitSummaryAttendanceModel(userId, fromMonth,fromYear, endMonth,endYear);
                Call<SummaryAttendanceBaseResponse> call = mService.submitSummaryAttendance(submitSummaryAttendanceModel);
                call.enqueue(new Callback<SummaryAttendanceBaseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<SummaryAttendanceBaseResponse> call, @NonNull Response<SummaryAttendanceBaseResponse> response) {
                        // The loader is dismissed even when the fragment is gone. The isAdded
                        // check then stops getString and the views from being used without an
                        // attached fragment.
                        hideLoader();
                        if (!isAdded()) {
                            return;
                        }
                        if (response != null) {
                            Log.e(TAG, "onResponse: " + response);
                            // Old rows and adapter are removed first, so an error status or an
                            // empty reply never leaves the previous range's rows on screen.
                            summaryAttendanceModelList.clear();
                            binding.recyclerViewAttendanceSummary.setAdapter(null);
                            SummaryAttendanceBaseResponse summaryAttendanceBaseResponse = response.body();
                            if (summaryAttendanceBaseResponse != null && summaryAttendanceBaseResponse.isStatus()) {
                                summaryAttendanceModelList.addAll(summaryAttendanceBaseResponse.getData());
                                // An empty result leaves the list empty and adds a no-data
                                // snackbar.
                                if (!summaryAttendanceModelList.isEmpty()) {
                                    // The summary view is made visible, and a new adapter is built
                                    // each time data arrives. Its row-click callback forwards the
                                    // row's month and year to summaryViewItemClick.
                                    binding.viewAttendanceSummary.setVisibility(View.VISIBLE);
                                    summaryAttendanceAdapter = new SummaryAttendanceAdapter(getActivity(), summaryAttendanceModelList, new SummaryAttendanceAdapter.SummaryItemClickListener() {
                                        @Override
                                        public void onClick(Integer month, Integer year) {
                                            summaryViewItemClick(month, year);
                                        }
                                    });
                                    binding.recyclerViewAttendanceSummary.setAdapter(summaryAttendanceAdapter);
                                }else {
                                    DialogUtils.setSnackBar(binding.linearViewAttendanceSummary,getString(R.string.noDataError));

                                }

                                Log.e(TAG, "onRequestSuccess: apiResponse " + summaryAttendanceBaseResponse);
                            } else {
                                // An error status leaves no body.
                                DialogUtils.setSnackBar(binding.linearViewAttendanceSummary, summaryAttendanceBaseResponse != null ? summaryAttendanceBaseResponse.getMessage() : getString(R.string.error));
                            }
                        } else {
                            DialogUtils.setSnackBar(binding.linearViewAttendanceSummary, getString(R.string.error));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SummaryAttendanceBaseResponse> call, @NonNull Throwable t) {
                        // Runs when no usable reply arrives. The snackbar needs an attached
                        // fragment for getString, hence the isAdded check.
                        hideLoader();
                        Log.e(TAG, "onFailure: " + t.getMessage());
                        if (isAdded()) {
                            DialogUtils.setSnackBar(binding.linearViewAttendanceSummary, getString(R.string.error));
                        }
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                // No request is made, so the rows from the last successful fetch stay as they
                // were.
                DialogUtils.setSnackBar(binding.linearViewAttendanceSummary, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });
    }

    /**
     * Passes the row's month and year to AttendanceWorkHourFragment under "summaryMonth" and
     * "summaryYear", navigating through Utils.navigateFragment with that fragment's TAG. putInt
     * unboxes the Integer values, so a null month or year throws NullPointerException here.
     */
    private void summaryViewItemClick(Integer month, Integer year) {
        Log.e(TAG, "summaryViewItemClick: month " + month+ " year "+year );
        Bundle bundle = new Bundle();
        bundle.putInt("summaryMonth", month);
        bundle.putInt("summaryYear", year);
        AttendanceWorkHourFragment attendanceWorkHourFragment = new AttendanceWorkHourFragment();
        Utils.navigateFragment(attendanceWorkHourFragment, AttendanceWorkHourFragment.TAG, bundle, Objects.requireNonNull(getActivity()));
    }

    /**
     * Turns the "year-month-day" text from a picker callback into a "MMM yyyy" label by parsing it
     * with input and reformatting it with sdf. Its only callers are the two onDateSet callbacks,
     * which always build text of that shape.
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
        // Throws during attach when the host does not implement the listener, so a wrong host
        // fails immediately.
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
        // Dropped on detach so the fragment keeps no reference to the old activity. onCreateView
        // checks it for null before use.
        mListener = null;
    }
}
