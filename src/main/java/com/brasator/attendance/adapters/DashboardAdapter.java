/*
 * Shows dashboard entries as a label and an icon each, and reports taps back to the caller. The
 * constructor copies the given list, so later changes to the caller's list do not reach the
 * adapter. onBindViewHolder hands each entry to its ViewHolder, which keeps it so that a click can
 * pass that same entry to the ItemListener.
 */
package com.brasator.attendance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.model.DashboardItemModel;

import java.util.ArrayList;
import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {


    /**
     * Private copy of the entries; its size is the item count and its order is the display order.
     */
    private List<DashboardItemModel> mDashboardItems;
    private Context mContext;
    /**
     * May be null, in which case taps are ignored in ViewHolder.onClick.
     */
    private ItemListener mListener;


    public DashboardAdapter(Context context, List<DashboardItemModel> items, ItemListener itemListener) {
        this.mDashboardItems = new ArrayList<>(items);
        this.mContext = context;
        mListener = itemListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the context given to the constructor rather than the parent's context.
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        // Inflating the Layout (Instantiates dashboard_item.xml layout file into View object)
        View listItem = layoutInflater.inflate(R.layout.dashboard_item, parent, false);

        // Passing view to ViewHolder
        return new ViewHolder(listItem);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DashboardItemModel mDashboardItem = mDashboardItems.get(position);
        holder.setData(mDashboardItem);

    }

    @Override
    public int getItemCount() {
        return mDashboardItems.size();
    }

    /**
     * Callback for a tapped row; it receives the model most recently bound to that row's holder.
     */
    public interface ItemListener {
        void onItemClick(DashboardItemModel item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView textView;
        public ImageView imageView;
        /**
         * Entry set by the last setData call; a recycled holder replaces it on rebind, so a click
         * always reports what the row currently shows.
         */
        DashboardItemModel item;

        public ViewHolder(View itemView) {
            super(itemView);
            // adding the onclick operation to the view
            itemView.setOnClickListener(this);
            // View lookups run once per holder, not on every bind.
            textView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
        }

        /**
         * Runs on every bind and overwrites the label, the icon and the stored entry, so nothing
         * from a previously bound entry survives recycling.
         */
        public void setData(DashboardItemModel item) {
            this.item = item;
            textView.setText(item.getItemName());
            imageView.setImageResource(item.getItemDrawableId());
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        }
    }

}
