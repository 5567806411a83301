/*
 * Shows order visit reports in a RecyclerView, one card per entry with its date, outlet name,
 * rupee amount and order id. The constructor copies the given list, so later changes to the
 * caller's list do not reach the adapter. Tapping a card passes the card's current adapter
 * position, the entry and that entry's order reports to the listener given at construction. A row
 * bounces in only when its position is further down than any position bound before.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.model.tempp12_model.OrderVisitDataModel;
import com.brasator.attendance.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderVisitReporterAdapter extends RecyclerView.Adapter<OrderVisitReporterAdapter.AOObservationViewHolder> {
    private Context mContext;
    private List<OrderVisitDataModel> orderReportList;
    private final List<OrderVisitDataModel> arraylist;
    /**
     * Highest position animated so far; it starts at -1 so that position 0 animates on its first
     * bind.
     */
    private int lastPosition = -1;

    //click listener
    private ItemClickListener mClickListener;

    /**
     * The rows come from a copy of the passed list, so they stay as they were when the adapter was
     * built unless the adapter itself is changed.
     */
    public OrderVisitReporterAdapter(Context context, List<OrderVisitDataModel> orderVisitDataList, ItemClickListener itemClickListener) {
        this.mContext = context;
        orderReportList = new ArrayList<>(orderVisitDataList);
        this.arraylist = new ArrayList<>();
        arraylist.addAll(orderVisitDataList);
        this.mClickListener = itemClickListener;

    }

    @Override
    public AOObservationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ordervisit_report_list_item, parent, false);
        return new AOObservationViewHolder(view);

    }


    @Override
    public void onBindViewHolder(AOObservationViewHolder holder, int position) {
        final OrderVisitDataModel orderVisitReportModel = orderReportList.get(position);
        // With a null date the date view is not set, so it keeps whatever text the holder showed
        // before.
        if (orderVisitReportModel.getReportDate() != null) {
            holder.tvReportDate.setText(Utils.convertTime(orderVisitReportModel.getReportDate()));
        }
        holder.tvOutletName.setText(orderVisitReportModel.getOutletName());
        // The amount is joined to the rupee sign and a space by string concatenation, with no
        // number formatting.
        holder.tvOutletAmount.setText("\u20B9 " + orderVisitReportModel.getOrderAmount());
        holder.tvOrderId.setText(orderVisitReportModel.getOrderId());
        holder.cardViewOrderVisitReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrderVisitReporterAdapter.this.mClickListener != null) {
                    // getAdapterPosition is read at click time, so it reflects moves since the
                    // bind, while the entry and its reports are the ones captured when the row was
                    // bound.
                    OrderVisitReporterAdapter.this.mClickListener.onClick(holder.getAdapterPosition(), orderVisitReportModel, orderVisitReportModel.getOrderReports());
                }
            }
        });

        setAnimation(holder.itemView, position);
    }


    @Override
    public int getItemCount() {
        return orderReportList.size();
    }


    /**
     * Only positions beyond lastPosition animate, so scrolling back up replays nothing. For
     * example, after positions 0 to 7 are bound, binding 3 again does nothing, while binding 8
     * animates and raises lastPosition to 8.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Called with the clicked position, the entry itself and that entry's list of order reports.
     */
    public interface ItemClickListener {
        void onClick(Integer id, OrderVisitDataModel orderVisitDataModel, List<OrderVisitDataModel.OrderReport> orderReportList);

    }

    public class AOObservationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvReportDate, tvOutletName, tvOutletAmount, tvOrderId, tvOutletTargetAmt;

        CardView cardViewOrderVisitReport;
        LinearLayout linearTargetAmt;

        public AOObservationViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up by id in ordervisit_report_list_item once, when the holder is
            // created, and reused on every bind.
            cardViewOrderVisitReport = itemView.findViewById(R.id.cardViewOrderVisitReport);
            tvReportDate = itemView.findViewById(R.id.tvReportDate);
            tvOutletName = itemView.findViewById(R.id.tvOutletName);
            tvOutletAmount = itemView.findViewById(R.id.tvOrderAmount);
            tvOrderId = itemView.findViewById(R.id.tvOrderId);

        }

        @Override
        public void onClick(View v) {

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
