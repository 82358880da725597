/*
 * Shows OrderItem rows with name, total amount and quantity, narrowed by a case-insensitive name
 * search. The tapped item goes to the OrderAdapterListener declared in this class. The adapter
 * keeps the full list from the constructor and a shown list that starts as the same object. The
 * Filter derives a new shown list from the full one, and publishResults swaps it in and redraws.
 * Binding, the row count and the click lookup all use the shown list, so an adapter position is an
 * index into it.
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

public class OrderAllAdapter extends RecyclerView.Adapter<OrderAllAdapter.OrderHolder> implements Filterable {

    private Context mContext;
    private List<OrderItem> mOrderItemList;
    /**
     * Only replaced, never edited: after an empty query it is the full list, and otherwise it is a
     * fresh ArrayList of the matches.
     */
    private List<OrderItem> orderListFiltered;
    private OrderAdapterListener mCallback;

    public OrderAllAdapter(Context mContext, List<OrderItem> mOrderItemList, OrderAdapterListener mCallback) {
        this.mContext = mContext;
        this.mOrderItemList = mOrderItemList;
        this.orderListFiltered = mOrderItemList;
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new OrderHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.order_all_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder orderHolder, int i) {
        OrderItem orderItem = orderListFiltered.get(i);
        String cname = orderItem.getTxtName();
        double total_amt = orderItem.getTxtTotalAmount();
        // Formatted anew on every bind with comma grouping and two decimals; for example 1234.5
        // becomes "1,234.50", which is joined to the R.string.Rs text with one space.
        String value = new DecimalFormat("#,##,##0.00").format(total_amt);
        String totamt = mContext.getResources().getString(R.string.Rs) + " " + value;
        String qty = orderItem.getTotalQty();
        // The name is lower-cased and trimmed, then only its first character is upper-cased, so
        // "GREEN MART " shows as "Green mart".
        orderHolder.getmName().setText(StringUtils.capitalize(cname.toLowerCase().trim()));
        orderHolder.getmTotalAmount().setText(totamt);
        // The quantity goes into the view returned by getmTotalBill, which is bound to
        // R.id.txt_num_qty.
        orderHolder.getmTotalBill().setText(qty);
    }

    @Override
    public int getItemCount() {
        return orderListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter that reads mOrderItemList and writes orderListFiltered.
        // Filtering runs off the main thread, and publishing runs on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<OrderItem> resultList;
                // An empty query shows the full list object again. Otherwise a substring match on
                // lower-cased names keeps rows in their original order; for example the query
                // "MART" keeps "Green Mart" and drops "Bolt Co".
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
                // Every row is redrawn, without comparing the old list with the new one.
                orderListFiltered = (ArrayList<OrderItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class OrderHolder extends RecyclerView.ViewHolder {

        private TextView mName,mTotalAmount,mTotalQty;

        OrderHolder(@NonNull View itemView) {
            super(itemView);

            mName = itemView.findViewById(R.id.txt_name);
            mTotalQty = itemView.findViewById(R.id.txt_num_qty);
            mTotalAmount = itemView.findViewById(R.id.txt_amount);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Skips taps that land while positions are being recomputed, for example right
                    // after a filter result is published, when getAdapterPosition returns
                    // NO_POSITION.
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
    }

    /**
     * This is a separate type from OrderAdapter.OrderAdapterListener, so a caller must implement
     * this one to receive taps from this adapter.
     */
    public interface OrderAdapterListener {
        void onOrdereSelected(OrderItem ordereItem);
    }
}
