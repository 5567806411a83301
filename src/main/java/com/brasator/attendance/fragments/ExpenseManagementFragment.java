/*
 * Loads every expense claim for the user whose ID is stored in shared preferences, keeps only the
 * entries whose request date falls in the current month and year, and shows them in a list. It
 * also totals their amounts by status. The server response lands in expenseModelList.
 * getCurrentMonthList copies the matching entries into expensesList, which the adapter displays,
 * and adds each amount to the pending, approved or rejected total through setExpensesAmount.
 * setExpenceAmountToViews then formats those totals and their sum into the summary fields.
 * Pressing the back key replaces the content frame with the dashboard.
 */
package com.brasator.attendance.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasator.attendance.R;
import com.brasator.attendance.activities.AddExpensesActivity;
import com.brasator.attendance.adapters.ExpensesAdapter;
import com.brasator.attendance.databinding.FragmentExpenseManagementBinding;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.interfaces.OnFragmentInteractionListener;
import com.brasator.attendance.model.AgentExpenseModel;
import com.brasator.attendance.model.AgentExpensesBaseResponse;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This Class is responsible for displaying the expenses of the current month and counting their claimed, approved, pending and rejected totals.
 */
public class ExpenseManagementFragment extends BaseFragment {

    // This file is responsible for displaying full view of Expenses claims of current logged in user.
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG = ExpenseManagementFragment.class.getSimpleName();
    private String mParam1;
    private String mParam2;
    private FragmentExpenseManagementBinding expenseManagementBinding;
    private OnFragmentInteractionListener mListener;
    private ApiService mService;
    private String userId;
    /**
     * Full, unfiltered list from the last successful response; it is cleared and refilled on each
     * response, so repeated loads never duplicate entries.
     */
    private List<AgentExpenseModel> expenseModelList;
    /**
     * Current-month subset that the adapter reads from; it must be cleared and filled in place,
     * because the adapter holds this same list object.
     */
    private ArrayList<AgentExpenseModel> expensesList = new ArrayList<>();
    private ExpensesAdapter expensesAdapter;
    /**
     * Running totals for the current month; getCurrentMonthList resets them to zero before each
     * recount, and claimedAmount is overwritten with the sum of the other three when the views are
     * filled.
     */
    private double claimedAmount = 0.0, rejectedAmount = 0.0, approvedAmount = 0.0, pendingAmount = 0.0;

    /**
     * Indexed by Calendar.MONTH, which counts from zero, so index 2 gives "March".
     */
    private String[] monthNames = {"January", "February", "March", "April",
            "May", "June", "July", "August", "September",
            "October", "November", "December"};


    public ExpenseManagementFragment() {
        // Required empty public constructor
    }

    /**
     * The two arguments go into the fragment's Bundle so they survive recreation; onCreate reads
     * them back into mParam1 and mParam2.
     */
    public static ExpenseManagementFragment newInstance(String param1, String param2) {
        ExpenseManagementFragment fragment = new ExpenseManagementFragment();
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
        expenseManagementBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_expense_management, null, false);
        View view = expenseManagementBinding.getRoot();
        if (mListener != null)
            mListener.onFragmentInteraction(getString(R.string.expense_management_title));

        mService = ServiceGenerator.createService(ApiService.class);
        // requireNonNull throws if the fragment has no activity at this point; the "mc_Id"
        // preference is the user ID sent to the expenses API.
        userId = SharedPrefUtils.getStringFromSP(Objects.requireNonNull(getActivity()), "mc_Id");
        expenseModelList = new ArrayList<>();
        // The request is asynchronous, so the RecyclerView setup below finishes before any
        // response arrives; the adapter itself is only attached once data comes back.
        getAllExpenses(userId);
        expenseManagementBinding.recyclerViewExpenses.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        expenseManagementBinding.recyclerViewExpenses.setLayoutManager(linearLayoutManager);
        expenseManagementBinding.buttonAddExpenses.setOnClickListener(v -> startActivity(new Intent(getActivity(), AddExpensesActivity.class)));
        // The root view needs focus for the key listener below to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i(TAG, "onKey: ");
                // Only ACTION_UP is handled, so a single back press replaces the fragment once
                // instead of on both down and up; returning true consumes the event.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().beginTransaction().replace(R.id.content_frame, new DashboardFragment()).commit();
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    private void getAllExpenses(String userId) {
        // The loader is hidden again on every outcome: response, failure, or no network.
        showLoader();
        NetworkUtil.checkInternetConnection(getActivity(), new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                mService.getAllAgentExpenses(userId).enqueue(new Callback<AgentExpensesBaseResponse>() {
                    @Override
                    public void onResponse(Call<AgentExpensesBaseResponse> call, Response<AgentExpensesBaseResponse> response) {
                        hideLoader();
                        // hideLoader runs before this guard, so the loader is cleared even if the
                        // user has already left the screen; the view and string lookups after it
                        // need an attached fragment.
                        if (!isAdded()) return;

                        expenseModelList.clear();
                        AgentExpensesBaseResponse agentExpensesBaseResponse = response.body();

                        // A null body, for example from a non-2xx response, and a false status are
                        // treated the same way and show the unable-to-process message.
                        if (agentExpensesBaseResponse != null && agentExpensesBaseResponse.getStatus()) {
                            expenseModelList.addAll(agentExpensesBaseResponse.getData());
                            Log.e(TAG, "onRequestSuccess: " + expenseModelList.size());
                            if (expenseModelList != null && !expenseModelList.isEmpty()) {

                                // A new adapter is created on each successful load, wrapping the
                                // shared expensesList; it starts empty and is notified once
                                // getCurrentMonthList has filled it.
                                expensesAdapter = new ExpensesAdapter(getActivity(), expensesList);
                                expenseManagementBinding.recyclerViewExpenses.setAdapter(expensesAdapter);
                                expensesList.clear();
                                getCurrentMonthList(expenseModelList); // fetch current month data.

                            } else {
                                DialogUtils.setSnackBar(expenseManagementBinding.nestedScrollView, getString(R.string.noDataError));
                            }
                        } else
                            DialogUtils.setSnackBar(expenseManagementBinding.nestedScrollView, getString(R.string.unable_to_process));
                    }

                    @Override
                    public void onFailure(Call<AgentExpensesBaseResponse> call, Throwable t) {
                        hideLoader();
                        if (!isAdded()) return;
                        DialogUtils.setSnackBar(expenseManagementBinding.nestedScrollView, getString(R.string.error));
                    }
                });
            }

            @Override
            public void onNetworkNotAvailable() {
                DialogUtils.setSnackBar(expenseManagementBinding.nestedScrollView, getString(R.string.noNetworkMessage));
                hideLoader();
            }
        });

    }

    /**
     * Filters the given list down to entries requested in the current month and year, accumulates
     * their status totals, refreshes the adapter and then writes the totals to the summary views.
     */
    private void getCurrentMonthList(List<AgentExpenseModel> expenseModelList) {
        expensesList.clear();
        Calendar calendar = Calendar.getInstance();
        int requestMonth = 0;
        int requestYear = 0;

        // The header shows only the month name, taken from Calendar, for example "July", without
        // the year.
        expenseManagementBinding.tvDateRange.setText(monthNames[calendar.get(Calendar.MONTH)]);
        Date date = new Date();
        int currentMonth = 0, currentYear = 0;
        // java.time is only available from API 26; below that currentMonth and currentYear stay 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            LocalDate today = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            currentMonth = today.getMonthValue();
            currentYear = today.getYear();

            Log.e(TAG, "getCurrentMonthList: current getmonth " + currentMonth + " current year " + currentYear + " list size " + expenseModelList.size());
        }


        // Reset so that reloading the screen does not add new amounts on top of the previous
        // totals.
        claimedAmount = 0.00; approvedAmount = 0.00; pendingAmount = 0.00; rejectedAmount = 0.00;
         for (int i = 0; i < expenseModelList.size(); i++) {
            Date requestDate = new Date(expenseModelList.get(i).getRequestDate());
            // On devices below API 26 this body is skipped for every entry, so the list stays
            // empty and all totals remain zero.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalDate requestLocalDate = requestDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                requestMonth = requestLocalDate.getMonthValue();
                requestYear = requestLocalDate.getYear();
                Log.e(TAG, "getCurrentMonthList: getmonth " +requestMonth + " year " + requestYear);

                // Both month and year must match, so an entry from the same month of the previous
                // year is excluded.
                if (currentMonth == requestMonth && currentYear == requestYear) {
                    Log.e(TAG, "getCurrentMonthList: " + currentMonth + " "  + requestMonth+ " year " + currentYear + " " + requestYear);
                    expensesList.add(expenseModelList.get(i));
                    setExpensesAmount(expenseModelList.get(i).getStatus(), expenseModelList.get(i).getAmount());
                }
            }
        }

        expensesAdapter.notifyDataSetChanged();

        // Only three totals are passed; claimedAmount is derived from them inside the method.
        setExpenceAmountToViews(approvedAmount, pendingAmount, rejectedAmount);
    }

    // Sets Expense claimd and other category of expenses.
    private void setExpenceAmountToViews(double approvedAmount, double pendingAmount, double rejectedAmount) {
        // find claimed amount here
        DecimalFormat decimalFormat = new DecimalFormat("###.##");

        // Claimed is the sum of the three status buckets, so 100 approved + 50 pending + 25
        // rejected gives 175; amounts with a status other than 0, 1 or 2 are left out of every
        // total.
        claimedAmount = approvedAmount + pendingAmount + rejectedAmount;
        // The "###.##" pattern keeps at most two decimals and drops trailing zeros: 10.256 shows
        // as "10.26" and 12.0 as "12".
        expenseManagementBinding.tvClaimedAmt.setText(decimalFormat.format(claimedAmount));
        expenseManagementBinding.tvApprovedAmt.setText(decimalFormat.format(approvedAmount));
        expenseManagementBinding.tvRejectedAmt.setText(decimalFormat.format(rejectedAmount));
        expenseManagementBinding.tvPendingAmt.setText(decimalFormat.format(pendingAmount));

    }

    // We get status: Pending = 0, Approved = 1, Rejected = 2
    private void setExpensesAmount(int status, double amount) {
         // A status outside 0 to 2 matches no case, so its amount is silently left out of the
         // totals.
         switch (status) {
            case 0: // Pending
                pendingAmount += amount;
                break;
            case 1: // Approved
                approvedAmount += amount;
                break;
            case 2: // Rejected
                rejectedAmount += amount;
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching fails at once with a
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
        // Clearing the reference makes the null check in onCreateView skip the title callback when
        // no host is attached.
        mListener = null;
    }

}
