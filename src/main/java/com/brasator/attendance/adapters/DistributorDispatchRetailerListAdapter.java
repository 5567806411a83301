/*
 * Shows brand and product rows with rate, stock, scheme quantity, order quantity and amount, and
 * removes a row when its card is tapped. The constructor copies the input list, but notifyData
 * stores the caller's list itself, so after that call removeItem and restoreItem also change the
 * caller's list. removeItem does not return the removed model, so a caller that wants to put it
 * back with restoreItem must keep the model and its index itself.
 */
package com.brasator.attendance.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.databinding.DistributorDispatchRetailerListItemBinding;
import com.brasator.attendance.model.tempp12_model.BrandsWithDistributorDispatchRetailersListModel;

import java.util.ArrayList;
import java.util.List;

public class DistributorDispatchRetailerListAdapter extends RecyclerView.Adapter<DistributorDispatchRetailerListAdapter.DistributorDispatchRetailerViewHolder> {
    private static final String TAG = DistributorDispatchRetailerListAdapter.class.getSimpleName();
    /**
     * Backing list for the rows; replaced wholesale by notifyData and edited in place by
     * removeItem and restoreItem.
     */
    private List<BrandsWithDistributorDispatchRetailersListModel> agentretailersListModelList;

    public DistributorDispatchRetailerListAdapter(Context context, List<BrandsWithDistributorDispatchRetailersListModel> brandsWithRetailersListModels) {
        this.agentretailersListModelList = new ArrayList<>(brandsWithRetailersListModels);
    }

    @NonNull
    @Override
    public DistributorDispatchRetailerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        DistributorDispatchRetailerListItemBinding itemRowBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.distributor_dispatch_retailer_list_item, parent, false);
        return new DistributorDispatchRetailerViewHolder(itemRowBinding);
    }

    /**
     * Logs the new size and then rebinds every row; a null list throws at the size call before
     * anything is replaced.
     */
    public void notifyData(List<BrandsWithDistributorDispatchRetailersListModel> agentretailersListModelList) {
        Log.d("notifyData ", agentretailersListModelList.size() + "");
        this.agentretailersListModelList = agentretailersListModelList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final DistributorDispatchRetailerViewHolder holder, final int position) {

        // Numeric values are shown through String.valueOf, with no formatting or rounding.
        final BrandsWithDistributorDispatchRetailersListModel model = agentretailersListModelList.get(position);
        holder.itemRowBinding.tvBrandName.setText(model.getBrandName());
        holder.itemRowBinding.tvProductName.setText(model.getProductName());
        holder.itemRowBinding.tvRate.setText(String.valueOf(model.getRate()));
        holder.itemRowBinding.tvStock.setText(String.valueOf(model.getStock()));
        holder.itemRowBinding.tvSchemeQty.setText(String.valueOf(model.getSchemeQuantity()));
        holder.itemRowBinding.tvOrderQty.setText(String.valueOf(model.getOrderQuantity()));
        holder.itemRowBinding.tvAmount.setText(String.valueOf(model.getAmount()));

        holder.itemRowBinding.cardViewRetailerListItem.setOnClickListener(view -> {
            // Remaining rows are not rebound after a removal, so use the current position
            int adapterPosition = holder.getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an item, for example while its
            // removal is still animating, so such a tap is ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                removeItem(adapterPosition);
            }

        });

    }

    @Override
    public int getItemCount() {
        return agentretailersListModelList.size();
    }

    /**
     * The index must be between 0 and size minus 1, or ArrayList.remove throws
     * IndexOutOfBoundsException; only the removal is notified, with no range-changed call.
     */
    public void removeItem(int position) {
        agentretailersListModelList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The index may be from 0 up to the current size; for example, restoring at index 3 in a
     * three-row list appends the model at the end.
     */
    public void restoreItem(BrandsWithDistributorDispatchRetailersListModel model, int position) {
        agentretailersListModelList.add(position, model);
        notifyItemInserted(position);
    }


    /**
     * Uses the position itself as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so holders are pooled per position; onCreateViewHolder
     * inflates the same layout whatever the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class DistributorDispatchRetailerViewHolder extends RecyclerView.ViewHolder {
        public DistributorDispatchRetailerListItemBinding itemRowBinding;

        public DistributorDispatchRetailerViewHolder(DistributorDispatchRetailerListItemBinding listItemBinding) {
            super(listItemBinding.getRoot());
            this.itemRowBinding = listItemBinding;
        }

    }


}
