/*
 * Lists one row per work-hour attendance record with its date, working hours and attendance type,
 * and reports a tapped row's punch-in date to a listener supplied by the caller. Rows come from a
 * copy of the list given to the constructor. Each bind attaches a new click handler and may play a
 * bounce animation. lastPosition is shared across binds, so the animation plays only when a row is
 * bound at a position beyond every row animated before.
 */
package com.brasator.attendance.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.model.WorkHourAttendanceModel;
import com.brasator.attendance.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WorkHourAttendanceAdapter extends RecyclerView.Adapter<WorkHourAttendanceAdapter.WorkHourAttendanceViewHolder> {

    private static final String TAG = WorkHourAttendanceAdapter.class.getSimpleName();
    private List<WorkHourAttendanceModel> workHourAttendanceList;
    private final List<WorkHourAttendanceModel> arraylist;
    private WorkHourItemClickListener mClickListener;
    private Context mContext;
    /**
     * Highest position animated so far, where -1 means none yet, so position 0 animates on its
     * first bind.
     */
    private int lastPosition = -1;

    public WorkHourAttendanceAdapter(
            Context context, List<WorkHourAttendanceModel> workHourEvents, WorkHourItemClickListener clickListener) {
        mContext = context;
        // The copy keeps the caller's later edits out of the rows, and a null list throws here.
        workHourAttendanceList = new ArrayList<WorkHourAttendanceModel>(workHourEvents);
        arraylist = new ArrayList<WorkHourAttendanceModel>();
        arraylist.addAll(workHourAttendanceList);
        // May be null, and then a click only logs the date.
        mClickListener = clickListener;
    }

    @Override
    public WorkHourAttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.work_hour_attendannce_list_item, parent, false);

        return new WorkHourAttendanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkHourAttendanceViewHolder holder, int position) {

        WorkHourAttendanceModel workHourAttendanceModel = workHourAttendanceList.get(position);

        holder.tvDate.setText(workHourAttendanceModel.getPunchInDate());
        holder.tvWorkHour.setText(String.valueOf(workHourAttendanceModel.getWorkingHours()));
        holder.tvStatus.setText(String.valueOf(workHourAttendanceModel.getAttedanceType()));

        holder.linearLayoutWorkHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date reported on click is taken from the full punch-in date-time through
                // Utils.getDateOnly, not from the punch-in date shown in tvDate.
                String punchInDate = Utils.getDateOnly(workHourAttendanceModel.getPunchInDateTime());
                Log.e(TAG, "onClick: "+punchInDate);
                if (mClickListener != null) {
                    mClickListener.onClick(punchInDate);
                }

            }
        });

        // Runs on every bind, but setAnimation ignores positions at or below lastPosition.
        setAnimation(holder.itemView, position);

    }

    @Override
    public int getItemCount() {
        return workHourAttendanceList.size();
    }

    private void setAnimation(View viewToAnimate, int position) {

        // Example: binding positions 0, 1 and 2 animates each one and leaves lastPosition at 2,
        // then scrolling back and rebinding 1 plays nothing, and position 3 animates next.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are never shared between positions.
        return position;
    }

    /**
     * Receives the punch-in date string of the tapped row.
     */
    public interface WorkHourItemClickListener {
        public void onClick(String punchInDate);
    }

    public class WorkHourAttendanceViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvWorkHour;
        TextView tvStatus;
        LinearLayout linearLayoutWorkHour;

        public WorkHourAttendanceViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tvWorkHourDate);
            tvWorkHour = view.findViewById(R.id.tvWorkHours);
            tvStatus = view.findViewById(R.id.tvWorkHourStatus);
            linearLayoutWorkHour = view.findViewById(R.id.linearViewWorkHourAttendance);
        }
    }
}
