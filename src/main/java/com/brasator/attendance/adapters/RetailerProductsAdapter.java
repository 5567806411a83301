/*
 * Lists the products a retailer can order, each row with an editable rate and quantity and a
 * computed total, and builds a cart of SKU lines from them. Text watchers recompute the total as
 * rate times quantity whenever either field changes. Add to cart checks the quantity, parses rate,
 * quantity and total into a new RetailDistributorSKUSModel, appends it to a cart list the adapter
 * holds, and hands the whole list to the listener. The product is then removed from the list, so
 * within one adapter each product can be added only once.
 */
package com.brasator.attendance.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.databinding.RetailerProductsListItemBinding;
import com.brasator.attendance.model.tempp12_model.ProductsModel;
import com.brasator.attendance.model.tempp12_model.RetailDistributorSKUSModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RetailerProductsAdapter extends RecyclerView.Adapter<RetailerProductsAdapter.RetailerProductsViewHolder> {
    private static final String TAG = RetailerProductsAdapter.class.getSimpleName();
    private Context mContext;
    private List<ProductsModel> retailerProductList;
    private final List<ProductsModel> arraylist;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    private RetailerProductsClickListener mClickListener;

    /**
     * Cart lines collected over all add-to-cart clicks. Nothing here clears it, and the same list
     * object goes to the listener every time, so the listener sees it grow.
     */
    private List<RetailDistributorSKUSModel> productsSKuList = new ArrayList<>();

    /**
     * The product rows come from a copy of the passed list; removeProduct later shrinks that copy,
     * not the caller's list.
     */
    public RetailerProductsAdapter(Context context, List<ProductsModel> productsModelList, RetailerProductsClickListener clickListener) {
        this.mContext = context;
        this.retailerProductList = new ArrayList<>(productsModelList);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(productsModelList);
        this.mClickListener = clickListener;
    }


    @NonNull
    @Override
    public RetailerProductsAdapter.RetailerProductsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RetailerProductsListItemBinding retailerProductsListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.retailer_products_list_item, parent, false);
        return new RetailerProductsViewHolder(retailerProductsListItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RetailerProductsAdapter.RetailerProductsViewHolder holder, int position) {
        final ProductsModel productsModel = retailerProductList.get(position);
        // The rate field is prefilled with the product's retailer price, and the user may edit it.
        holder.itemRowBinding.edRate.setText(String.valueOf(productsModel.getRetailerPrice()));
        // A holder may have shown another product, so what was typed there is cleared.
        holder.itemRowBinding.edOrderQuantity.setText("");
        holder.itemRowBinding.edTotalAmt.setText("");
        holder.itemRowBinding.tvRetailerProductName.setText(productsModel.getProductName());
        // Formats the total to at most two decimals, dropping trailing zeros; for example, rate
        // 12.5 times quantity 3 gives 37.5.
        DecimalFormat form = new DecimalFormat("#.##");

        // A new watcher is added to quantity and rate on every bind and none are removed, so a
        // recycled holder runs all the watchers it has gathered on each edit.
        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String orderQty = Objects.requireNonNull(holder.itemRowBinding.edOrderQuantity.getText()).toString();
                String edRate = Objects.requireNonNull(holder.itemRowBinding.edRate.getText()).toString();
                // If either field is empty or not a number, Double.valueOf throws, and the total
                // keeps its previous text. Clearing the quantity is one example.
                try {
                    Double amt = Double.valueOf(edRate) * Double.valueOf(orderQty);
                    Log.e(TAG, "afterTextChanged: " + amt);
                    // Writing the total does not fire this watcher again, because the watcher
                    // listens only to quantity and rate.
                    holder.itemRowBinding.edTotalAmt.setText(form.format(amt));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }


            }
        };
        holder.itemRowBinding.edOrderQuantity.addTextChangedListener(totalWatcher);
        holder.itemRowBinding.edRate.addTextChangedListener(totalWatcher);
        // setOnClickListener replaces the listener on each bind, so only the latest bind's
        // position and product are used on click.
        holder.itemRowBinding.btnAddToCart.setOnClickListener(v -> {
            if (mClickListener != null) {
                String orderQty = Objects.requireNonNull(holder.itemRowBinding.edOrderQuantity.getText()).toString();
                String edRate = Objects.requireNonNull(holder.itemRowBinding.edRate.getText()).toString();
                String totalAmount = Objects.requireNonNull(holder.itemRowBinding.edTotalAmt.getText()).toString();
                // Clears any earlier error before the quantity is checked again.
                holder.itemRowBinding.textInputOrderQuantity.setErrorEnabled(false);

                // An empty quantity is checked here; non-numeric rate, quantity or total text is
                // caught where it is parsed below.
                if (orderQty.length() == 0) {
                    holder.itemRowBinding.textInputOrderQuantity.setError("Please Enter Order Qty");
                    holder.itemRowBinding.edOrderQuantity.requestFocus();
                } else {

                    RetailDistributorSKUSModel retailDistributorSKUSModel = new RetailDistributorSKUSModel();
                    retailDistributorSKUSModel.setBrandId(productsModel.getBrandId());
                    retailDistributorSKUSModel.setBrandName("");
                    retailDistributorSKUSModel.setProductId(productsModel.getProductId());
                    retailDistributorSKUSModel.setProductName(productsModel.getProductName());
                    try {
                        retailDistributorSKUSModel.setRate(Double.valueOf(edRate));
                        // Integer.valueOf rejects a fractional quantity such as "2.5", which then
                        // lands in the catch below.
                        retailDistributorSKUSModel.setOrderQuantity(Integer.valueOf(orderQty));
                        // The amount is parsed from the total field's text, as the watcher
                        // formatted it. If that field is still empty, this throws and the error
                        // message is shown.
                        retailDistributorSKUSModel.setAmount(Double.valueOf(totalAmount));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "add to cart: " + e.getMessage());
                        holder.itemRowBinding.textInputOrderQuantity.setError("Please Enter Rate and Order Qty");
                        return;
                    }

                    // The line is added only after all three values have parsed, so a failed parse
                    // leaves the cart unchanged.
                    productsSKuList.add(retailDistributorSKUSModel);



                    mClickListener.retailerProductsDataSend(productsSKuList);

                    // Clearing these fields fires the watchers, whose parse fails on the empty
                    // text and is caught.
                    holder.itemRowBinding.edRate.setText("");
                    holder.itemRowBinding.edOrderQuantity.setText("");
                    holder.itemRowBinding.edTotalAmt.setText("");

                    // Uses the position captured when this row was bound; removeProduct rebinds
                    // the later rows so that their captured positions stay current.
                    removeProduct(position);
                }
            }
        });


        setAnimation(holder.itemView, position);

    }

    /**
     * notifyItemRangeChanged rebinds every row from position onward. The rows that moved up then
     * get click handlers carrying their new positions. For example, with 5 products, removing
     * position 2 leaves 4 and rebinds from 2.
     */
    private void removeProduct(int position) {
        retailerProductList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, retailerProductList.size());
    }

    @Override
    public int getItemCount() {
        return retailerProductList.size();
    }


    private void setAnimation(View viewToAnimate, int position) {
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
        return position;
    }


    //click listener
    public interface RetailerProductsClickListener {

        /**
         * Receives the whole cart list after each successful add, not just the new line.
         */
        void retailerProductsDataSend(List<RetailDistributorSKUSModel> retailDistributorSKUSModels);
    }

    public class RetailerProductsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The row's data-binding object, through which onBindViewHolder reaches every view in the
         * row.
         */
        public RetailerProductsListItemBinding itemRowBinding;

        public RetailerProductsViewHolder(RetailerProductsListItemBinding binding) {
            super(binding.getRoot());
            this.itemRowBinding = binding;
        }

        @Override
        public void onClick(View v) {

        }


    }
}
