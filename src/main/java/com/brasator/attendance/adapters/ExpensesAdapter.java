/*
 * Lists expense requests with a category name, an amount, an approval status and the day and month
 * of the request. onBindViewHolder maps the numeric status to a label, uses the expense type as an
 * index into a string array resource to get the category, and turns the request time in
 * milliseconds into a day and month through a Calendar in the default time zone. The list is kept
 * as given rather than copied, so changes the caller makes are shown once the adapter is notified.
 */
package com.brasator.attendance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.model.AgentExpenseModel;

import java.util.Calendar;
import java.util.List;

public class ExpensesAdapter extends RecyclerView.Adapter<ExpensesAdapter.ExpenseViewHolder> {

    private List<AgentExpenseModel> expensesModelList;
    private Context mContext;
    /**
     * Indexed by Calendar.MONTH, which runs from 0 for January to 11 for December.
     */
    private String[] monthNames = { "January", "February", "March",
            "April", "May", "June", "July",
            "August", "September", "October", "November",
            "December" };

    public ExpensesAdapter(Context context, List<AgentExpenseModel> expensesModelList) {
        this.mContext = context;
        this.expensesModelList = expensesModelList;
    }

    @NonNull
    @Override
    public ExpenseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.expenses_items_layout, parent, false);
        return new ExpenseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpenseViewHolder holder, int position) {
        // The category array is read again on each bind; the expense type must be a valid index
        // into it, or an ArrayIndexOutOfBoundsException is thrown.
        String[] expenseCategories = mContext.getResources().getStringArray(R.array.sp_ExpenceCatogery);
        AgentExpenseModel model = expensesModelList.get(position);
        holder.linearLayoutApprovedAmount.setVisibility(View.GONE);
        // A status outside 0 to 3 sets no label, so a recycled holder would keep the previous
        // row's status text.
        switch (model.getStatus()) {
            case 0:
                holder.expenceStatus.setText("Pending for approval");
                break;
            case 1:
                holder.expenceStatus.setText("Approved");
                break;
            case 2:
                holder.expenceStatus.setText("Rejected");
                break;
            case 3:
                holder.expenceStatus.setText("Partial Approval");
                // The approved amount row is shown only here; it is hidden above for other statuses,
                // so a recycled holder does not keep the previous row's amount.
                holder.linearLayoutApprovedAmount.setVisibility(View.VISIBLE);
                // The approved amount uses the same prefix as the requested amount below.
                holder.tvApprovedAmount.setText("\u20B9 "+model.getApprovedAmount());
                break;
        }
        holder.expenseName.setText(expenseCategories[model.getExpenseType()]);
        holder.expenceAmount.setText("\u20B9 "+model.getAmount());

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(model.getRequestDate());
        // Example: a request time that falls on 5 March in the default time zone is shown as "5
        // March"; the year and the time of day are dropped.
        String date = calendar.get(Calendar.DAY_OF_MONTH)+" "+monthNames[calendar.get(Calendar.MONTH)];
        holder.expenseDate.setText(date);
    }

    @Override
    public int getItemCount() {
        return expensesModelList.size();
    }

    public class ExpenseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder in the constructor; the approved-amount row starts in whatever
         * visibility the layout gives it and is then set on every bind.
         */
        TextView expenseName, expenceAmount, expenseDate, expenceStatus,tvApprovedAmount;
        LinearLayout linearLayoutApprovedAmount;
        ExpenseViewHolder(View itemView) {
            super(itemView);
            expenseName = itemView.findViewById(R.id.tvExpenseCategory);
            expenceAmount = itemView.findViewById(R.id.tvExpenseAmount);
            expenceStatus = itemView.findViewById(R.id.tvApprovalStatus);
            expenseDate = itemView.findViewById(R.id.tvExpenseDate);
            linearLayoutApprovedAmount = itemView.findViewById(R.id.linearApprovedAmount);
            tvApprovedAmount = itemView.findViewById(R.id.tvApprovedAmount);

        }
    }
}
