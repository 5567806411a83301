/*
 * Shows customer enquiry entries in a RecyclerView, one row each with SKU, quantity and optional
 * remarks. notifyData swaps the whole list and redraws every row. removeItem and restoreItem
 * change one position and report it, so the RecyclerView can animate that row.
 */
package com.brasator.attendance.model;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasator.attendance.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsAdapter extends RecyclerView.Adapter<CustomerDetailsAdapter.CustomerDetailsViewHolder> {

    private Context mContext;
    private List<CustomerEnquiryModel> customerEnquiryModelList;


    public CustomerDetailsAdapter(Context mContext, List<CustomerEnquiryModel> customerEnquiryModelList) {

        this.mContext = mContext;
        // Copies the caller's list, so removeItem and restoreItem never touch it.
        this.customerEnquiryModelList = new ArrayList<>(customerEnquiryModelList);

    }


    @Override
    public CustomerDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.customer_details_items, viewGroup, false);
        return new CustomerDetailsViewHolder(itemView);
    }

    public void notifyData(List<CustomerEnquiryModel> customerEnquiryModelList) {
        Log.d("notifyData ", "" + customerEnquiryModelList.size());
        // Unlike the constructor, this keeps the caller's list itself, so later removals change
        // that list too. A null argument already throws at the log line above.
        this.customerEnquiryModelList = customerEnquiryModelList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CustomerDetailsViewHolder customerDetailsViewHolder, int position) {

        final CustomerEnquiryModel customerEnquiryModel = customerEnquiryModelList.get(position);
        customerDetailsViewHolder.tvCustomerStyleNumber.setText(customerEnquiryModel.getSkuId());
        // String.valueOf turns the quantity into text, because an int passed straight to setText
        // would be read as a resource id.
        customerDetailsViewHolder.tvSaleReturnQty.setText(String.valueOf(customerEnquiryModel.getQuantity()));
        // Both branches set visibility so a reused holder never keeps a previous row's state. Null
        // remarks throw here.
        if (customerEnquiryModel.getRemarks().isEmpty()) {
            customerDetailsViewHolder.linearLayoutRemarks.setVisibility(View.GONE);
        } else {
            customerDetailsViewHolder.linearLayoutRemarks.setVisibility(View.VISIBLE);
            customerDetailsViewHolder.tvCustomerRemarks.setText(customerEnquiryModel.getRemarks());
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        // Each position gets its own view type, so a holder is reused only for its own position.
        // onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public int getItemCount() {
        return customerEnquiryModelList.size();
    }

    /**
     * position must be within 0..size-1, or the list throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        customerEnquiryModelList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
    }

    /**
     * position may range from 0 to size. For example, removeItem(2) followed by restoreItem(item,
     * 2) brings back the original order.
     */
    public void restoreItem(CustomerEnquiryModel item, int position) {
        customerEnquiryModelList.add(position, item);
        // notify item added by position

        notifyItemInserted(position);

    }

    public class CustomerDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.view_foreground)
        public LinearLayout viewForeground;

        public CustomerDetailsViewHolder(View view) {
            super(view);


            // The annotated fields below stay null until this call fills them.
            ButterKnife.bind(this, view);
        }


        @BindView(R.id.tvCustomerStyleNumber)
        TextView tvCustomerStyleNumber;

        @BindView(R.id.tvSaleReturnQty)
        TextView tvSaleReturnQty;

        @BindView(R.id.tvCustomerRemarks)
        TextView tvCustomerRemarks;

        @BindView(R.id.linearViewCustomerRemarks)
        LinearLayout linearLayoutRemarks;


        @Override
        public void onClick(View v) {

        }


    }


}
