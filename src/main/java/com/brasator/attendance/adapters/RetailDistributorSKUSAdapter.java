/*
 * Lists the SKU lines of a retail order, each showing brand, product, optional stock, quantity,
 * rate and amount. The constructor copies the starting list, while notifyData adopts the passed
 * list itself and redraws every row. removeItem and restoreItem change the list at one position
 * and notify only that slot, so restoreItem can put back an item that removeItem took out. The
 * holder exposes its foreground and background layouts to callers.
 */
package com.brasator.attendance.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasator.attendance.R;
import com.brasator.attendance.model.tempp12_model.RetailDistributorSKUSModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RetailDistributorSKUSAdapter extends RecyclerView.Adapter<RetailDistributorSKUSAdapter.RetailDistributorSKUSViewHolder> {

    private Context mContext;
    private List<RetailDistributorSKUSModel> skusList;

    public RetailDistributorSKUSAdapter(Context mContext, List<RetailDistributorSKUSModel> skusList) {
        this.mContext = mContext;
        this.skusList = new ArrayList<>(skusList);

    }

    @Override
    public RetailDistributorSKUSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.retail_distributor_skus_list_item, parent, false);
        return new RetailDistributorSKUSViewHolder(view);
    }

    /**
     * The passed list is kept by reference, not copied, so the caller and the adapter share it
     * from here on. skuList must not be null, because its size is read for the log.
     */
    public void notifyData(List<RetailDistributorSKUSModel> skuList) {

        Log.d("notifyData ", skuList.size() + "");
        this.skusList = skuList;
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(RetailDistributorSKUSViewHolder holder, int position) {

        final RetailDistributorSKUSModel model = skusList.get(position);
        holder.tvBrandName.setText(String.valueOf(model.getBrandName()));
        holder.tvProductName.setText(model.getProductName());
        // "#.##" keeps at most two decimals and drops trailing zeros: 125.456 shows as 125.46, and
        // 120.0 shows as 120.
        DecimalFormat form = new DecimalFormat("#.##");
        if (model.getStock() != null) {
            holder.tvStockAvailability.setText(String.valueOf(model.getStock()));
            holder.linearLayoutStock.setVisibility(View.VISIBLE);
        } else {
            // The stock row is hidden when stock is null and shown again above for a row that
            // has stock, since a holder can be rebound to another row.
            holder.linearLayoutStock.setVisibility(View.GONE);
        }

        holder.tvOrderQuantity.setText(String.valueOf(model.getOrderQuantity()));
        // The rate is joined to the text as Java prints it, without the two-decimal formatting
        // that the amount gets.
        holder.tvOrderRate.setText("\u20B9"+" "+model.getRate());
        holder.tvOrderAmount.setText("\u20B9"+" "+form.format(model.getAmount()));

    }

    @Override
    public int getItemCount() {
        return skusList.size();
    }

    /**
     * position must lie between 0 and size minus 1, or List.remove throws before anything is
     * notified.
     */
    public void removeItem(int position) {
        skusList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    /**
     * position may range from 0 to the current size; the item goes in there and the rows after it
     * shift down by one.
     */
    public void restoreItem(RetailDistributorSKUSModel item, int position) {
        skusList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class RetailDistributorSKUSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvBrandName)
        TextView tvBrandName;

        @BindView(R.id.tvStockAvailability)
        TextView tvStockAvailability;

        @BindView(R.id.tvProductName)
        TextView tvProductName;

        @BindView(R.id.tvOrderQuantity)
        TextView tvOrderQuantity;

        @BindView(R.id.tvOrderRate)
        TextView tvOrderRate;

        @BindView(R.id.tvOrderAmount)
        TextView tvOrderAmount;

        @BindView(R.id.view_background)
        RelativeLayout viewBackground;

        @BindView(R.id.view_foreground)
        public LinearLayout viewForeground;

        @BindView(R.id.linearViewStock)
        LinearLayout linearLayoutStock;

        public RetailDistributorSKUSViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
