/*
 * Shows a list of products with their ordered quantity in a RecyclerView. The constructor copies
 * the list it is given, so later changes to the caller's list never reach the adapter.
 * onCreateViewHolder inflates one row layout per holder and ButterKnife fills that holder's
 * fields. onBindViewHolder then writes the product name and quantity for a position.
 */
package com.brasator.attendance.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasator.attendance.R;
import com.brasator.attendance.model.tempp12_model.TopSaleQuantityAnalysisReportInfoListModel;

import java.util.ArrayList;
import java.util.List;

public class TopSaleReportsQtyAdapter extends RecyclerView.Adapter<TopSaleReportsQtyAdapter.TopSaleReportsQtyHolder> {

    private static final String TAG = TopSaleReportsQtyAdapter.class.getSimpleName();
    private List<TopSaleQuantityAnalysisReportInfoListModel> qtyTopSaleList;
    private Context mContext;

    public TopSaleReportsQtyAdapter(Context context,
                                    List<TopSaleQuantityAnalysisReportInfoListModel> topSaleQuantityAnalysisReportInfoListModels) {

        mContext = context;
        // A null list throws NullPointerException here, and the copy fixes the row count at
        // construction, so showing new rows needs a new adapter.
        qtyTopSaleList =
                new ArrayList<TopSaleQuantityAnalysisReportInfoListModel>(topSaleQuantityAnalysisReportInfoListModels);
    }

    @Override
    public TopSaleReportsQtyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.top_sale_reports_list_item, parent, false);

        return new TopSaleReportsQtyHolder(view);
    }

    @Override
    public void onBindViewHolder(TopSaleReportsQtyHolder holder, int position) {
        TopSaleQuantityAnalysisReportInfoListModel qtyTopSaleListModel = qtyTopSaleList.get(position);

        holder.tvProductName.setText(qtyTopSaleListModel.getProductName());
        holder.tvSaleAmountNQty.setText(String.valueOf(qtyTopSaleListModel.getOrderQuantity()));
        Log.e(TAG, "onBindViewHolder: ");
    }

    @Override
    public int getItemCount() {
        return qtyTopSaleList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a slot in the list and not a particular product.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder made for one position is never reused
        // for another.
        return position;
    }


    public class TopSaleReportsQtyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTopSaleProductName)
        TextView tvProductName;

        @BindView(R.id.tvTopSaleAmount)
        TextView tvSaleAmountNQty;

        public TopSaleReportsQtyHolder(View view) {
            super(view);
            // Fills the two @BindView fields from this row view, and onBindViewHolder relies on
            // them being set.
            ButterKnife.bind(this, view);
        }
    }
}
