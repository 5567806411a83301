/*
 * Shows a top-sales-by-amount report, one row per product with its name and sale amount as plain
 * text. The list passed in is copied at construction, and each row is bound straight from that
 * copy by position. ButterKnife fills the holder's two text views when the holder is created.
 */
package com.brasator.attendance.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasator.attendance.R;
import com.brasator.attendance.model.tempp12_model.TopSaleAmountAnalysisReportInfoListModel;
import com.brasator.attendance.model.tempp12_model.TopSaleQuantityAnalysisReportInfoListModel;

import java.util.ArrayList;
import java.util.List;

public class TopSaleAmountReportsAdapter extends RecyclerView.Adapter<TopSaleAmountReportsAdapter.TopSaleReportsHolder> {

    private static final String TAG = TopSaleAmountReportsAdapter.class.getSimpleName();
    private Context mContext;
    private List<TopSaleQuantityAnalysisReportInfoListModel> qtyTopSaleList;
    private List<TopSaleAmountAnalysisReportInfoListModel> amountTopSaleList;

    public TopSaleAmountReportsAdapter(Context context, List<TopSaleAmountAnalysisReportInfoListModel> amountTopSaleList) {
        this.mContext = context;
        // Copying the list means later changes to the caller's list are not shown by this adapter.
        this.amountTopSaleList =  new ArrayList<>(amountTopSaleList);

    }


    @NonNull
    @Override

    public TopSaleReportsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.top_sale_reports_list_item, parent, false);
        return new TopSaleReportsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopSaleReportsHolder holder, int position) {
        final TopSaleAmountAnalysisReportInfoListModel model = amountTopSaleList.get(position);
        holder.tvProductName.setText(model.getProductName());
        // The amount is shown as Java prints it, with no currency sign and no rounding.
        holder.tvSaleAmountNQty.setText(String.valueOf(model.getAmount()));

        Log.e(TAG, "onBindViewHolder: ");
    }

    @Override
    public int getItemCount() {
        return amountTopSaleList.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class TopSaleReportsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTopSaleProductName)
        TextView tvProductName;
        @BindView(R.id.tvTopSaleAmount)
        TextView tvSaleAmountNQty;

        public TopSaleReportsHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in top_sale_reports_list_item, or binding throws when the holder
            // is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
