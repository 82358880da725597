/*
 * Shows OrderItem rows (name, total amount, quantity and count) in a RecyclerView that can be
 * narrowed by a case-insensitive name search, and reports the tapped item to an
 * OrderAdapterListener. Two lists are kept: the full list given to the constructor, and the list
 * currently shown, which starts as the same object. The Filter builds a new shown list from the
 * full one, and publishResults swaps it in and redraws. Binding, counting and clicks all read the
 * shown list, so an adapter position is always an index into it.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.OrderItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> implements Filterable {

    private Context mContext;
    private List<OrderItem> mOrderItemList;
    /**
     * The list rows are drawn from. It is either the full list itself or a new ArrayList built by
     * the filter, and it is replaced rather than edited.
     */
    private List<OrderItem> orderListFiltered;
    private OrderAdapterListener mCallback;

    public OrderAdapter(Context mContext, List<OrderItem> mOrderItemList, OrderAdapterListener mCallback) {
        this.mContext = mContext;
        this.mOrderItemList = mOrderItemList;
        this.orderListFiltered = mOrderItemList;
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new OrderHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.order_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder orderHolder, int i) {
        OrderItem orderItem = orderListFiltered.get(i);
        String cname = orderItem.getTxtName();
        // Formatted on every bind with two decimals and comma grouping, then prefixed with the
        // R.string.Rs string and a space; for example 2500 shows as that prefix followed by
        // "2,500.00".
        double total_amt = orderItem.getTxtTotalAmount();
        String value = new DecimalFormat("#,##,##0.00").format(total_amt);
        String totamt = mContext.getResources().getString(R.string.Rs) + " " + value;
        String qty = orderItem.getTotalQty();
        String count = orderItem.getTxtCount();
        // The name is lower-cased and trimmed, then StringUtils.capitalize upper-cases only its
        // first character, so "  ACME TRADERS" shows as "Acme traders".
        orderHolder.getmName().setText(StringUtils.capitalize(cname.toLowerCase().trim()));
        orderHolder.getmTotalAmount().setText(totamt);
        // getmTotalBill returns the view bound to R.id.txt_num_qty, so this shows the quantity
        // string.
        orderHolder.getmTotalBill().setText(qty);
        orderHolder.getmCount().setText(count);
    }

    @Override
    public int getItemCount() {
        return orderListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on a worker thread and publishResults on the main thread, so
        // orderListFiltered is only replaced on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<OrderItem> resultList;
                // An empty query restores the full list object itself. Otherwise each row whose
                // name contains the query, ignoring case, is copied into a new list in its
                // original order; for example "ac" keeps "ACME" and "Vacant" but drops "Bolt".
                if (charString.isEmpty()) {
                    resultList = mOrderItemList;
                } else {
                    List<OrderItem> filteredList = new ArrayList<>();
                    for (OrderItem row : mOrderItemList) {
                        if (row.getTxtName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // notifyDataSetChanged redraws every row, since the old and new lists are not
                // compared.
                orderListFiltered = (ArrayList<OrderItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class OrderHolder extends RecyclerView.ViewHolder {

        private TextView mName,mTotalAmount,mTotalQty,mCount;

        OrderHolder(@NonNull View itemView) {
            super(itemView);

            mName = itemView.findViewById(R.id.txt_name);
            mTotalQty = itemView.findViewById(R.id.txt_num_qty);
            mTotalAmount = itemView.findViewById(R.id.txt_amount);
            mCount = itemView.findViewById(R.id.txt_count);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION (-1) while a data change is waiting
                    // for layout, for example just after a filter is published; returning here
                    // avoids reading index -1.
                    if (position == RecyclerView.NO_POSITION) return;
                    mCallback.onOrdereSelected(orderListFiltered.get(position));
                }
            });
        }

        TextView getmName() {
            return mName;
        }

        TextView getmTotalBill() {
            return mTotalQty;
        }

        TextView getmTotalAmount() {
            return mTotalAmount;
        }

        TextView getmCount() {
            return mCount;
        }
    }

    public interface OrderAdapterListener {
        void onOrdereSelected(OrderItem ordereItem);
    }
}
