/*
 * Shows attendance records, one per row, as punch-in and punch-out location and time plus working
 * hours in text input fields. The constructor copies the input list, and detailsAttendanceList
 * drives what is displayed. lastPosition persists across binds, so the bounce animation runs only
 * for positions beyond the furthest one already animated, which means rows animate when first
 * revealed while scrolling down.
 */
package com.brasator.attendance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.model.DetailsAttendanceModel;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class DetailsAttendanceAdapter extends RecyclerView.Adapter<DetailsAttendanceAdapter.DetailsAttendanceViewHolder> {

    private List<DetailsAttendanceModel> detailsAttendanceList;
    private Context mContext;
    /**
     * Highest position animated so far; it starts at -1 so that position 0 animates on its first
     * bind.
     */
    private int lastPosition = -1;
    private final List<DetailsAttendanceModel> arraylist;

    public DetailsAttendanceAdapter(Context context, List<DetailsAttendanceModel> detailAttendenceModelList) {
        this.mContext = context;
        this.detailsAttendanceList = new ArrayList<>(detailAttendenceModelList);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(detailAttendenceModelList);
    }


    @NonNull
    @Override
    public DetailsAttendanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Inflating the Layout (Instantiates detail_attendannce_list_item.xml layout file into View object)
        View listItem = layoutInflater.inflate(R.layout.detail_attendannce_list_item, parent, false);

        // Passing view to ViewHolder
        return new DetailsAttendanceViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsAttendanceViewHolder holder, int position) {
        // Every bind sets all five fields, so a recycled row keeps none of the previous record's
        // text.
        DetailsAttendanceModel detailsAttendanceModel = detailsAttendanceList.get(position);
        holder.edPunchInLocation.setText(detailsAttendanceModel.getPunchInLocation());
        holder.edPunchInTime.setText(detailsAttendanceModel.getPunchInTime());
        holder.edPunchOutLocation.setText(detailsAttendanceModel.getPunchOutLocation());
        holder.edPunchOutTime.setText(detailsAttendanceModel.getPunchOutTime());
        holder.edWorkHours.setText(detailsAttendanceModel.getWorkingHours());
        setAnimation(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return detailsAttendanceList.size();
    }

    /**
     * Example: with lastPosition at 4, binding position 5 animates and raises lastPosition to 5;
     * scrolling back and rebinding 3 or 5 does not animate again.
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
     * Returning the position as the view type gives each position its own type, so a pooled holder
     * is reused only for the same position; onCreateViewHolder ignores the type and always
     * inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class DetailsAttendanceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder in the constructor and refilled on every bind.
         */
        TextInputEditText edPunchInTime, edPunchInLocation, edPunchOutTime, edPunchOutLocation, edWorkHours;

        public DetailsAttendanceViewHolder(View itemView) {
            super(itemView);

            edPunchInLocation = itemView.findViewById(R.id.edDetailsPunchInLoc);
            edPunchInTime = itemView.findViewById(R.id.edDetailsPunchInTime);
            edPunchOutLocation = itemView.findViewById(R.id.edDetailsPunchOutLoc);
            edPunchOutTime = itemView.findViewById(R.id.edDetailsPunchOutTime);
            edWorkHours = itemView.findViewById(R.id.edDetailsWorkHours);
        }


    }
}
