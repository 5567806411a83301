/*
 * Shows three buttons that each open one attendance screen, and returns to the dashboard on back.
 * onAttach requires the host activity to be an OnFragmentInteractionListener and keeps it.
 * onCreateView uses it to set the screen title, and onDetach drops it. The root view takes focus
 * so that its key listener gets the back key.
 */
package com.brasator.attendance.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.brasator.attendance.R;
import com.brasator.attendance.databinding.FragmentViewAttendanceBinding;
import com.brasator.attendance.interfaces.OnFragmentInteractionListener;
import com.brasator.attendance.utils.Utils;

/** Entry to the attendance views: summary, work hours and details. */
public class ViewAttendanceFragment extends Fragment {
    public static final String TAG = ViewAttendanceFragment.class.getSimpleName();
    private OnFragmentInteractionListener mListener;

    public ViewAttendanceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container plays no part in resolving the root's layout
        // parameters.
        FragmentViewAttendanceBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_attendance, null, false);
        View view = binding.getRoot();
        // Runs on each view creation, so the title is set again when this screen is shown anew.
        if (mListener != null) {
            mListener.onFragmentInteraction(getString(R.string.nav_view_attendance_title));
        }

        // Each click builds a fresh fragment and passes no arguments.
        binding.btnSummaryAttendance.setOnClickListener(v -> Utils.navigateFragment(new AttendanceSummaryFragment(), AttendanceSummaryFragment.TAG, null, requireActivity()));
        binding.btnWorkHourAttendance.setOnClickListener(v -> Utils.navigateFragment(new AttendanceWorkHourFragment(), AttendanceWorkHourFragment.TAG, null, requireActivity()));
        binding.btnDetailsAttendance.setOnClickListener(v -> Utils.navigateFragment(new AttendanceDetailsFragment(), AttendanceDetailsFragment.TAG, null, requireActivity()));

        // Key events go only to the focused view; without focus in touch mode the back key would
        // never reach this listener.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i(TAG, "onKey: ");
                // Only the key release is handled; the press returns false and passes on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Replaces content_frame with a new DashboardFragment without adding the
                    // transaction to the back stack.
                    getParentFragmentManager().beginTransaction().replace(R.id.content_frame, new DashboardFragment()).commit();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the listener makes attach fail with a RuntimeException.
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
        // Cleared so the fragment holds no reference to an activity it has left.
        mListener = null;
    }
}
