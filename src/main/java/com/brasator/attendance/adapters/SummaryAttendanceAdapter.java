/*
 * Lists monthly attendance summaries, one row per month with its month-year label and the number
 * present. The constructor copies the given list. Tapping a row's details area gives the listener
 * that entry's month and year as two separate numbers. A row bounces in only the first time a
 * position further down than any bound before appears.
 */
package com.brasator.attendance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.model.SummaryAttendanceModel;

import java.util.ArrayList;
import java.util.List;

public class SummaryAttendanceAdapter extends RecyclerView.Adapter<SummaryAttendanceAdapter.SummaryAttendanceViewHolder> {
    private Context mContext;
    private List<SummaryAttendanceModel> attendanceSummaryList;
    private final List<SummaryAttendanceModel> arraylist;
    private int lastPosition = -1;

    //click listener
    private SummaryItemClickListener mClickListener;

    public SummaryAttendanceAdapter(Context context, List<SummaryAttendanceModel> attendanceSummaryDataList, SummaryItemClickListener itemClickListener) {
        this.mContext = context;
        // The rows come from a copy, so later changes to the caller's list do not reach the
        // adapter.
        attendanceSummaryList = new ArrayList<>(attendanceSummaryDataList);
        this.arraylist = new ArrayList<>();
        arraylist.addAll(attendanceSummaryDataList);
        this.mClickListener = itemClickListener;

    }

    @Override
    public SummaryAttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.summary_attendannce_list_item, parent, false);
        return new SummaryAttendanceViewHolder(view);

    }

    @Override
    public void onBindViewHolder(SummaryAttendanceViewHolder holder, int position) {
        final SummaryAttendanceModel summaryAttendanceModel = attendanceSummaryList.get(position);
        holder.tvMonth.setText(summaryAttendanceModel.getMonthYear());
        // If getPresent is numeric, passing it straight to setText would choose the
        // string-resource-id overload; String.valueOf shows the number as text instead.
        holder.tvPresent.setText(String.valueOf(summaryAttendanceModel.getPresent()));
        holder.linearLayoutSummaryDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SummaryAttendanceAdapter.this.mClickListener != null) {
                    // Month and year are read from the model's own fields, not parsed from the
                    // month-year label shown in the row.
                    SummaryAttendanceAdapter.this.mClickListener.onClick(summaryAttendanceModel.getMonth(), summaryAttendanceModel.getYear());
                }
            }
        });

        setAnimation(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return attendanceSummaryList.size();
    }


    /**
     * Only positions beyond lastPosition animate. For example, after rows 0 to 4 are bound,
     * rebinding 2 does nothing, while binding 5 animates and raises lastPosition to 5.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public interface SummaryItemClickListener {
        /**
         * Called with the tapped entry's month and year, exactly as the model returns them.
         */
        void onClick(Integer month, Integer year);

    }

    public class SummaryAttendanceViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth, tvPresent;
        LinearLayout linearLayoutSummaryDetails;

        public SummaryAttendanceViewHolder(View itemView) {
            super(itemView);
            // Views are found by id in summary_attendannce_list_item once per holder and reused on
            // each bind.
            tvMonth = itemView.findViewById(R.id.tvSummaryMonth);
            tvPresent = itemView.findViewById(R.id.tvSummaryPresent);
            linearLayoutSummaryDetails = itemView.findViewById(R.id.linearViewSummaryData);

        }


    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
