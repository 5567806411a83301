/*
 * Lists a distributor's orders and lets the user record a dispatch outcome for each one. Accepted
 * outcomes are collected into a report list that is passed to a DistributorDispatchClickListener.
 * onCreateViewHolder reads the agent id and name from shared preferences, stamps the current time
 * and reads the last known network location and its address into fields shared by all rows.
 * onBindViewHolder wires two spinners and the add-to-cart button for one order. A valid
 * add-to-cart builds a SubmitDistributorDispatchReportModel from the row's order and those shared
 * fields, appends it to dispatchReportList, sends the whole list to the listener and removes the
 * order from the display. Because the shared fields are refreshed each time a holder is created, a
 * report carries the values from the latest onCreateViewHolder call rather than from the moment of
 * the click.
 */
package com.brasator.attendance.adapters;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.databinding.DistributorDispatchReportListItemBinding;
import com.brasator.attendance.model.tempp12_model.DistributorOrdersBasedOnIDModel;
import com.brasator.attendance.model.tempp12_model.SubmitDistributorDispatchReportModel;
import com.brasator.attendance.utils.DialogUtils;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.SharedPrefUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DistributorDispatchReportAdapter extends RecyclerView.Adapter<DistributorDispatchReportAdapter.DistributorDispatchReportViewHolder> {
    private static final String TAG = DistributorDispatchReportAdapter.class.getSimpleName();
    private List<DistributorOrdersBasedOnIDModel> distributorOrderList;
    /**
     * Snapshot of the orders taken at construction; removeOrder changes only distributorOrderList.
     */
    private final List<DistributorOrdersBasedOnIDModel> arraylist;
    private Context mContext;
    /**
     * Highest position animated so far; -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    /**
     * These five fields are set in onCreateViewHolder; without a network fix, latitude and
     * longitude stay 0.0 and currentAddress stays null, or they keep the values from an earlier
     * holder creation.
     */
    private String userId;
    private String userName;
    private double latitude;
    private double longitude;
    private String currentAddress;
    private DistributorDispatchClickListener mClickListener;
    /**
     * Current time in "yyyy-MM-dd HH:mm:ss" (US locale), captured at the latest holder creation;
     * used as both the order date and the report date.
     */
    private String orderDateValue;
    /**
     * Grows with every accepted add-to-cart and is not cleared in this class, so each listener
     * call receives all reports added so far, not just the newest one.
     */
    private List<SubmitDistributorDispatchReportModel> dispatchReportList = new ArrayList<>();
    /**
     * Last remark picked in any row's remark spinner.
     */
    private String selectedNoRemarks;
    /**
     * Status code sent with the report: 1, 9 or 2 for spinner entries 1, 2 and 3; stays 0 until
     * one is picked. Shared by all rows, so a row's add-to-cart sets it again from its own spinner.
     */
    private int selectedSpinnerDistributorDistpatch;


    public DistributorDispatchReportAdapter(Context context, List<DistributorOrdersBasedOnIDModel> retailerOrdersModelList, DistributorDispatchClickListener distributorDispatchClickListener) {
        this.mContext = context;
        this.distributorOrderList = new ArrayList<>(retailerOrdersModelList);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(retailerOrdersModelList);
        this.mClickListener = distributorDispatchClickListener;

    }

    @NonNull
    @Override
    public DistributorDispatchReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DistributorDispatchReportListItemBinding itemRowBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.distributor_dispatch_report_list_item, parent, false);
        Log.e(TAG, "onCreateViewHolder: ");

        // Agent identity is re-read from shared preferences under the keys "mc_Id" and "mc_Name"
        // each time a holder is created.
        userId = SharedPrefUtils.getStringFromSP(mContext, "mc_Id");
        userName = SharedPrefUtils.getStringFromSP(mContext, "mc_Name");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        orderDateValue = sdf.format(new Date());
        LocationManager lManager;
        lManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        // getLastKnownLocation throws SecurityException when location permission is missing; it is
        // caught and only logged, so the location fields keep their earlier values.
        if (lManager != null) {
            try {
                Location location = lManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    Log.d("activity", "LOC by Network");
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    // The address is looked up from the coordinates just read and is stored only
                    // when a location was returned.
                    currentAddress = Utils.getCompleteAddressString(mContext, latitude, longitude);
                    Log.e(TAG, "getViewId: address " + currentAddress);
                }

            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return new DistributorDispatchReportViewHolder(itemRowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final DistributorDispatchReportViewHolder holder, final int position) {
        final DistributorOrdersBasedOnIDModel model = distributorOrderList.get(position);

        holder.itemRowBinding.edOrderAmount.setText(String.valueOf(model.getOrderAmount()));
        holder.itemRowBinding.tvRetailerProductName.setText(model.getOutletName());
        // Each bind sets a fresh adapter and listener, and setting an adapter puts the spinner
        // back on entry 0, so a recycled row does not keep the previous order's choice.
        ArrayAdapter<String> spinnerDistributorDispatch = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, mContext.getResources().getStringArray(R.array.spinnerDistributorDispatchTempTwelve));
        holder.itemRowBinding.spinnerDistributorDispatched.setAdapter(spinnerDistributorDispatch);
        holder.itemRowBinding.spinnerDistributorDispatched.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int selectedPosition = holder.itemRowBinding.spinnerDistributorDispatched.getSelectedItemPosition();
                // Entry 0 counts as no choice; the listener then leaves the status and both
                // optional inputs as they were. Entry 2 shows only the remark spinner, entry 3
                // shows only the dispatched-amount field, and entry 1 hides both.
                if (selectedPosition > 0) {
                    if (selectedPosition == 1) {
                        selectedSpinnerDistributorDistpatch = 1;
                        holder.itemRowBinding.layoutSpinnerNoRemarks.setVisibility(View.GONE);
                        holder.itemRowBinding.textInputDispatchedOrderAmt.setVisibility(View.GONE);
                    } else if (selectedPosition == 2) {
                        selectedSpinnerDistributorDistpatch = 9;
                        holder.itemRowBinding.layoutSpinnerNoRemarks.setVisibility(View.VISIBLE);
                        holder.itemRowBinding.textInputDispatchedOrderAmt.setVisibility(View.GONE);
                    } else if (selectedPosition == 3) {
                        selectedSpinnerDistributorDistpatch = 2;
                        holder.itemRowBinding.textInputDispatchedOrderAmt.setVisibility(View.VISIBLE);
                        holder.itemRowBinding.layoutSpinnerNoRemarks.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The remark spinner also gets a fresh adapter per bind, which resets it to entry 0 as
        // well.
        ArrayAdapter<String> spinnerNoRemarksAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, mContext.getResources().getStringArray(R.array.spinnerDistributorDispatchNoRemarksTempTwelve));
        holder.itemRowBinding.spinnerNoRemarks.setAdapter(spinnerNoRemarksAdapter);
        holder.itemRowBinding.spinnerNoRemarks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Kept in a field shared by all rows, so the submit reads the remark from its own
                // row's spinner instead.
                selectedNoRemarks = holder.itemRowBinding.spinnerNoRemarks.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The checks run in order: a dispatch choice first, then a typed amount when the status is
        // 2, then a remark when the status is 9; a report is built only when all of them pass.
        holder.itemRowBinding.btnAddToCart.setOnClickListener(view -> {

            if (mClickListener != null) {
                // The status field is shared by all rows, so it is set from this row's spinner,
                // using the codes the listener above gives entries 1 to 3.
                selectedSpinnerDistributorDistpatch = new int[]{0, 1, 9, 2}[holder.itemRowBinding.spinnerDistributorDispatched.getSelectedItemPosition()];
                // Objects.requireNonNull throws NullPointerException if the field returns no text
                // object; an empty field gives an empty string.
                String amount = Objects.requireNonNull(holder.itemRowBinding.edDispatchedOrderAmt.getText()).toString();
                // When parsing fails, mAmount stays 0.0; for example "300" parses to 300.0, while
                // empty text gives 0.0 and is then rejected below when the status is 2.
                Double mAmount = 0.0;
                try {
                    mAmount = Double.valueOf(amount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Clears any error from an earlier attempt before validating again, so the message
                // disappears once the amount is entered.
                holder.itemRowBinding.textInputDispatchedOrderAmt.setErrorEnabled(false);
                if (holder.itemRowBinding.spinnerDistributorDispatched.getSelectedItemPosition() == 0) {
                    DialogUtils.setSnackBar(holder.itemRowBinding.layoutSpinnerDistributor, "Please Select Dispatch");
                } else if (selectedSpinnerDistributorDistpatch == 2 && amount.isEmpty()) {
                    holder.itemRowBinding.textInputDispatchedOrderAmt.setError("Please Enter Dispatched Order Amount");
                    holder.itemRowBinding.edDispatchedOrderAmt.requestFocus();

                } else if (selectedSpinnerDistributorDistpatch == 9 && holder.itemRowBinding.spinnerNoRemarks.getSelectedItemPosition() == 0) {
                    DialogUtils.setSnackBar(holder.itemRowBinding.layoutSpinnerDistributor, "Please Select No Remarks");
                } else {
                    SubmitDistributorDispatchReportModel reportModel = new SubmitDistributorDispatchReportModel();
                    reportModel.setAgentId(userId);
                    reportModel.setAgentName(userName);
                    reportModel.setOrderId(model.getOrderId());
                    reportModel.setOrderAmount(model.getOrderAmount());
                    // The remark is set only for status 9 and is left unset on the model
                    // otherwise.
                    if (selectedSpinnerDistributorDistpatch == 9) {
                        reportModel.setRemark(holder.itemRowBinding.spinnerNoRemarks.getSelectedItem().toString());
                    }
                    reportModel.setOrderDateValue(orderDateValue);
                    reportModel.setDistributorId(model.getDistributorId());
                    reportModel.setDistributorName(model.getDistributorName());
                    reportModel.setLatitude(latitude);
                    reportModel.setLongitude(longitude);
                    reportModel.setOutletId(model.getOutletId());
                    reportModel.setOutletName(model.getOutletName());
                    reportModel.setAddress(currentAddress);
                    reportModel.setAppVersion("1.0.4");
                    reportModel.setReportDateValue(orderDateValue);
                    // Status and amount are derived from the same code; for example, with an order
                    // of 500.0, status 1 sends 500.0, status 9 sends 0.0, and status 2 with "300"
                    // typed sends 300.0.
                    reportModel.setStatus(selectedSpinnerDistributorDistpatch);
                    if (selectedSpinnerDistributorDistpatch == 1) {
                        reportModel.setdDAmount(model.getOrderAmount());
                    } else if (selectedSpinnerDistributorDistpatch == 9) {
                        reportModel.setdDAmount(0.0);
                    } else if (selectedSpinnerDistributorDistpatch == 2) {
                        reportModel.setdDAmount(mAmount);
                    }
                    // Every report from this adapter carries report type 2 and links back to the
                    // order's report id.
                    reportModel.setReportType(2);
                    reportModel.setRetailerReportId(model.getReportId());
                    dispatchReportList.add(reportModel);
                    // The listener gets the whole accumulated list, including reports from earlier
                    // clicks.
                    mClickListener.distributorDispatchDataSend(dispatchReportList);
                    // Clears this row's inputs before removal, because the holder may be reused
                    // for another order.
                    holder.itemRowBinding.edDispatchedOrderAmt.setText("");
                    holder.itemRowBinding.edOrderAmount.setText("");
                    // position is the one captured at bind time; removeOrder also calls
                    // notifyItemRangeChanged so later rows rebind and capture their new positions.
                    removeOrder(position);


                }
            }

        });


        setAnimation(holder.itemView, position);
    }


    /**
     * Removes the order only from the displayed list; arraylist and dispatchReportList are not
     * changed.
     */
    private void removeOrder(int position) {
        distributorOrderList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, distributorOrderList.size());
    }

    @Override
    public int getItemCount() {
        return distributorOrderList.size();
    }

    /**
     * Animates a row only when its position is beyond the highest one animated so far, then
     * records that position.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed onScreen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * Uses the position itself as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so a pooled holder is reused only for the same
     * position; onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class DistributorDispatchReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Generated binding for the row layout; gives direct access to the row's spinners, fields
         * and button.
         */
        public DistributorDispatchReportListItemBinding itemRowBinding;

        public DistributorDispatchReportViewHolder(DistributorDispatchReportListItemBinding listItemBinding) {

            super(listItemBinding.getRoot());
            this.itemRowBinding = listItemBinding;
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Receives the full list of reports accepted so far each time a row is submitted.
     */
    public interface DistributorDispatchClickListener {
        void distributorDispatchDataSend(List<SubmitDistributorDispatchReportModel> productList);
    }


}
