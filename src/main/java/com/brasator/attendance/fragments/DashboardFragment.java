/*
 * Shows a two-column grid of five tiles built from string resources and drawables, and sends a
 * tapped tile to another screen by matching its label. The host activity must implement
 * OnFragmentInteractionListener, and it receives the app title when the view is created. The
 * Create Report tile opens only when the stored punch status is 1. That value is read from shared
 * preferences when the view is created and again on each resume; otherwise an alert leads to the
 * attendance screen.
 */
package com.brasator.attendance.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.adapters.DashboardAdapter;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.interfaces.OnFragmentInteractionListener;
import com.brasator.attendance.model.DashboardItemModel;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// implement On Item Click Listener to handle events on items
public class DashboardFragment extends Fragment implements DashboardAdapter.ItemListener {

	/**
	 * Set in onAttach and cleared in onDetach, so it is null outside that window.
	 */
	private OnFragmentInteractionListener mListener;
	public static final String TAG = DashboardFragment.class.getSimpleName();
	private ApiService mService;
	/**
	 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String mParam1;
	private String mParam2;
	private RecyclerView recyclerViewDashboard;

	private List<DashboardItemModel> dashBoardList;

	private static final int PERIOD = 5000;
	private static long lastPressedTime;

	private BarChart barChart;
	private FrameLayout frameLayoutDashboard;
	private LinearLayout linearLayoutView;
	/**
	 * punchStatus gates the Create Report tile in onItemClick, where 1 means punched in.
	 */
	private int userSubRoleId, punchStatus;

	public DashboardFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment DashboardFragment.
	 */
	public static DashboardFragment newInstance(String param1, String param2) {
		DashboardFragment fragment = new DashboardFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are absent when the fragment is built with the empty constructor, as
		// ChangePasswordFragment's back handler does, which leaves both params null.
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

		mService = ServiceGenerator.createService(ApiService.class);
		Log.d(TAG, "onCreateView: " + Build.MANUFACTURER);

		// Skipped when the listener is null; otherwise the host receives the app title string.
		if (mListener != null) {
			mListener.onFragmentInteraction(getString(R.string.app_name_kelvin_work_guide));
		}

		SharedPrefUtils.getStringFromSP(Objects.requireNonNull(getActivity()), "mc_Id");
		userSubRoleId = SharedPrefUtils.getIntFromSP(Objects.requireNonNull(getActivity()), "subRoleId");
		punchStatus = SharedPrefUtils.getIntFromSP(Objects.requireNonNull(getActivity()), "punchStatus");

		recyclerViewDashboard = view.findViewById(R.id.recyclerViewDashboard);
		frameLayoutDashboard = view.findViewById(R.id.frameLayoutDashboard);
		linearLayoutView = view.findViewById(R.id.linearViewDashBoard);

		// Must run before the adapter is built, since the adapter is given the list reference and
		// would otherwise receive null.
		fosTemplate();

		DashboardAdapter dashboardAdapter = new DashboardAdapter(getActivity(), dashBoardList, this);
		recyclerViewDashboard.setAdapter(dashboardAdapter);
		// Two columns are filled row by row, so the five tiles take three rows, with one tile
		// alone in the last row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
		recyclerViewDashboard.setLayoutManager(gridLayoutManager);

		return view;
	}

	/**
	 * Builds a new list on each call, and the order here is the grid order: attendance, create
	 * report, view attendance, order visit report, profile.
	 */
	public void fosTemplate() {
		dashBoardList = new ArrayList<>();
		dashBoardList.add(new DashboardItemModel(getString(R.string.attendance_title), R.drawable.ic_attendance));
		dashBoardList.add(new DashboardItemModel(getString(R.string.create_report_title), R.drawable.ic_create_report));
		dashBoardList.add(new DashboardItemModel(getString(R.string.nav_view_attendance_title), R.drawable.ic_stock_sales));
		dashBoardList.add(new DashboardItemModel(getString(R.string.nav_title_order_visit_report), R.drawable.ic_merchandise));
		dashBoardList.add(new DashboardItemModel(getString(R.string.my_profile_title), R.drawable.ic_account));
	}

	/**
	 * Passes a title to the host while attached, and does nothing after onDetach.
	 */
	public void onButtonPressed(String appTitle) {
		if (mListener != null) {
			mListener.onFragmentInteraction(appTitle);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host that does not implement the listener fails at attach time with a RuntimeException
		// naming the context.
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
	public void onResume() {
		super.onResume();
		// Re-read on resume so that a value stored while this fragment was paused is used for the
		// next Create Report tap.
		punchStatus = SharedPrefUtils.getIntFromSP(Objects.requireNonNull(getActivity()), "punchStatus");
	}

	@Override
	public void onItemClick(DashboardItemModel item) {
		// Labels are compared case-insensitively against fixed English names, except in the order
		// visit branch. That branch compares against the same string resource the tile was built
		// from, so it matches in any language; a label that matches nothing does nothing.
		if (item.getItemName().equalsIgnoreCase("Attendance")) {
			Utils.navigateFragment(new AttendanceFragment(), AttendanceFragment.TAG, null, Objects.requireNonNull(getActivity()));
		} else if (item.getItemName().equalsIgnoreCase("My Profile")) {
			Utils.navigateFragment(new MyProfileFragment(), MyProfileFragment.TAG, null, Objects.requireNonNull(getActivity()));
		} else if (item.getItemName().equalsIgnoreCase("Create Report")) {
			// Any value other than 1 blocks the report screen and shows the punch-in alert
			// instead.
			if (punchStatus == 1) {
				Utils.navigateFragment(new CreateReportFragment(), CreateReportFragment.TAG, null, Objects.requireNonNull(getActivity()));
			} else {
				alertDialogPunchIn();
			}
		} else if (item.getItemName().equalsIgnoreCase("Expense")) {
			Utils.navigateFragment(new ExpenseManagementFragment(), ExpenseManagementFragment.TAG, null, Objects.requireNonNull(getActivity()));
		} else if (item.getItemName().equalsIgnoreCase("Leave Request")) {
			Utils.navigateFragment(new LeaveRequestFragment(), LeaveRequestFragment.TAG, null, Objects.requireNonNull(getActivity()));
		} else if (item.getItemName().equalsIgnoreCase("View Attendance")) {
			Utils.navigateFragment(new ViewAttendanceFragment(), ViewAttendanceFragment.TAG, null, Objects.requireNonNull(getActivity()));
		} else if (item.getItemName().equalsIgnoreCase(getString(R.string.nav_title_order_visit_report))) {
			Utils.navigateFragment(new OrderVisitReportFragment(), OrderVisitReportFragment.TAG, null, Objects.requireNonNull(getActivity()));
		}
	}

	private void alertDialogPunchIn() {
		// The builder's defaults leave the dialog cancelable, so dismissing it keeps the user on
		// the dashboard; only OK goes to the attendance screen.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
		alertDialogBuilder.setTitle("Alert!!");
		alertDialogBuilder
				.setMessage("You are not Punch In. Please Punch In first then submit reports.")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Utils.navigateFragment(new AttendanceFragment(), AttendanceFragment.TAG, null, Objects.requireNonNull(getActivity()));
					}
				});
		alertDialogBuilder.show();
	}
}
