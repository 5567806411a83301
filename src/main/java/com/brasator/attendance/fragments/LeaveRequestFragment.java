/*
 * Lets the logged-in user request leave for a single date: they pick the date, the leave period
 * and remarks, then submit. The spinner callback stores a leave type and a day count. On submit
 * the fields are validated in order and sent as one LeaveRequestModel through the API service. A
 * successful reply shows a dialog that cannot be dismissed and whose OK button opens MainActivity.
 * Pressing the back key swaps the dashboard into the content frame.
 */
package com.brasator.attendance.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.brasator.attendance.R;
import com.brasator.attendance.activities.MainActivity;
import com.brasator.attendance.databinding.FragmentLeaveRequestBinding;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.interfaces.OnFragmentInteractionListener;
import com.brasator.attendance.model.DataIntegerBaseResponse;
import com.brasator.attendance.model.LeaveRequestModel;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This Class lets the current user submit a leave request.
 */
public class LeaveRequestFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG = LeaveRequestFragment.class.getSimpleName();
    private String mParam1;
    private String mParam2;
    private FragmentLeaveRequestBinding leaveRequestBinding;
    private OnFragmentInteractionListener mListener;
    private ApiService mService;
    private String userId;
    /**
     * Captured from the input fields only when the submit button is pressed, not as the user
     * types.
     */
    private String selectedLeaveDate, selectedLeaveRequestRemarks;
    /**
     * Set only by onItemSelected; they stay at 0 and 0.0 until a period other than the first
     * spinner entry is chosen.
     */
    private int selectedLeaveType;
    private double selectedNoOfDays;

    public LeaveRequestFragment() {
        // Required empty public constructor
    }

    public static LeaveRequestFragment newInstance(String param1, String param2) {
        LeaveRequestFragment fragment = new LeaveRequestFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent and false, so the fragment manager adds the root view itself.
        leaveRequestBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_request, null, false);
        View view = leaveRequestBinding.getRoot();

        Log.d(TAG, "onCreateView: ");
        if (mListener != null) {
            mListener.onFragmentInteraction(getString(R.string.nav_title_leave_request));
        }

        mService = ServiceGenerator.createService(ApiService.class);
        // requireNonNull throws if the fragment has no activity; the "mc_Id" preference becomes
        // the user ID in the submitted request.
        userId = SharedPrefUtils.getStringFromSP(Objects.requireNonNull(getActivity()), "mc_Id");

        leaveRequestBinding.textInputDate.setOnClickListener(this);
        leaveRequestBinding.buttonSubLeaveReq.setOnClickListener(this);

        // Prefills today's date in yyyy-MM-dd form, so the empty-date check only fails if the
        // field is cleared.
        leaveRequestBinding.textInputDate.setText(Utils.getTodayDate("yyyy-MM-dd"));
        // Entry 0 of this array acts as a placeholder: validation rejects position 0, and
        // onItemSelected ignores it.
        ArrayAdapter leaveTypeAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.sp_leave));
        leaveRequestBinding.spinnerLeaveRequestType.setAdapter(leaveTypeAdapter);
        leaveRequestBinding.spinnerLeaveRequestType.setOnItemSelectedListener(this);

        // Focus is needed for the key listener below to receive back presses.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                Log.e(TAG, "onKey: ");
                // Reacting only on ACTION_UP replaces the fragment once per press; true consumes
                // the event, and other keys fall through.
                if ( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
                    getFragmentManager().beginTransaction().replace(R.id.content_frame, new DashboardFragment()).commit();
                    return true;
                } else {
                    return false;
                }
            }

        } );

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        mListener = null;
    }


    @Override
    public void onClick(View view) {
        // Both the date field and the submit button route here, told apart by view ID.
        switch (view.getId()) {
            case R.id.textInputDate:
                // The date picker writes the chosen date straight into the date field, which is
                // read back on submit.
                DialogUtils.showPastAndFeature30DatesOnly(leaveRequestBinding.textInputDate, getActivity());
                break;
            case R.id.buttonSubLeaveReq:
                // requireNonNull throws if the field returns null text; the value is trimmed, so a
                // field of only spaces counts as empty.
                selectedLeaveDate = Objects.requireNonNull(leaveRequestBinding.textInputDate.getText()).toString().trim();
                selectedLeaveRequestRemarks = Objects.requireNonNull(leaveRequestBinding.textInputRemarks.getText()).toString().trim();

                // Checks run in order, and only the first failure is shown; for example, with a
                // valid date but spinner position 0, the user sees only the leave-period message,
                // even if the remarks are also blank.
                if (selectedLeaveDate.length() == 0)
                    DialogUtils.setSnackBar(leaveRequestBinding.constriantLeaveRequest, "Please Enter Date");
                else if (leaveRequestBinding.spinnerLeaveRequestType.getSelectedItemPosition() == 0)
                    DialogUtils.setSnackBar(leaveRequestBinding.constriantLeaveRequest, "Please Select Leave Period");
                else if (selectedLeaveRequestRemarks.length() == 0)
                    DialogUtils.setSnackBar(leaveRequestBinding.constriantLeaveRequest, "Please Enter Leave Request Remarks");
                else
                    submitLeaveRequest(selectedLeaveDate, selectedLeaveRequestRemarks);

                break;
        }
    }

    // Submits the leave request
    private void submitLeaveRequest(String selectedLeaveDate, String selectedLeaveRequestRemarks) {
        // The loader is hidden on every path: response, failure, or no network.
        showLoader();

        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                // The single selected date fills both date arguments, so each request covers one
                // day; the type and day count come from the last spinner selection.
                LeaveRequestModel leaveRequestModel = new LeaveRequestModel(userId, selectedLeaveDate, selectedLeaveDate, selectedLeaveRequestRemarks, selectedLeaveType, selectedNoOfDays);

                mService.submitLeaveRequest(leaveRequestModel).enqueue(new Callback<DataIntegerBaseResponse>() {
                    @Override
                    public void onResponse(Call<DataIntegerBaseResponse> call, Response<DataIntegerBaseResponse> response) {
                        hideLoader();
                        // The loader is cleared before this guard; the dialog and snackbar after
                        // it need the fragment to still be attached.
                        if (!isAdded()) return;
                        if (response != null) {
                            Log.e(TAG, "onResponse: " + response);
                            DataIntegerBaseResponse apiResponse = response.body();

                            // A null body, such as from a non-2xx reply, and a false status both
                            // show the no-data message instead of the success dialog.
                            if (apiResponse != null && apiResponse.getStatus()) {
                                successDialog(getString(R.string.leave_req_success_dialog));
                                Log.e(TAG, "onRequestSuccess: apiResponse " + apiResponse);
                            } else
                                DialogUtils.setSnackBar(leaveRequestBinding.constriantLeaveRequest, getString(R.string.noDataError));
                        } else
                            DialogUtils.setSnackBar(leaveRequestBinding.constriantLeaveRequest, getString(R.string.error));

                    }

                    @Override
                    public void onFailure(Call<DataIntegerBaseResponse> call, Throwable t) {
                        hideLoader();
                        // The failure is logged before the attachment check, so it is recorded
                        // even after the user has left the screen.
                        Log.e(TAG, "onFailure: " + t.getMessage());
                        if (!isAdded()) return;
                        DialogUtils.setSnackBar(leaveRequestBinding.constriantLeaveRequest, getString(R.string.error));
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(leaveRequestBinding.constriantLeaveRequest, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the placeholder; selecting it leaves the previous type and day count
        // unchanged.
        if (adapterView.getId() == R.id.spinnerLeaveRequestType && i > 0) {
            // Positions 1 and 2 map to types 1 and 2 with 0.5 days each, and positions 3 and 4 map
            // to types 3 and 4 with 1.0 day; for example, position 3 sends type 3 and 1.0 days.
            if (i == 1) {
                selectedLeaveType = 1;
                selectedNoOfDays = 0.5;
            } else if (i == 2) {
                selectedLeaveType = 2;
                selectedNoOfDays = 0.5;
            } else if (i == 3) {
                selectedLeaveType = 3;
                selectedNoOfDays = 1.0;
            } else if (i == 4) {
                selectedLeaveType = 4;
                selectedNoOfDays = 1.0;
            }
            Log.e(TAG, "onItemSelected: Leave Period " + selectedLeaveType);

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Shows the success message in a dialog that cannot be cancelled, so the user has to press OK,
     * which starts MainActivity.
     */
    private void successDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.success_title);
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Starts MainActivity on top without finishing the current activity.
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });
        builder.show();
    }

}
