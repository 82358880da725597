/*
 * Shows a list of stock items in a RecyclerView, each row giving the capitalised name, the value
 * and rate as two-decimal amounts after the Rs string resource, and the quantity with its unit.
 * The adapter keeps the full list and the shown list apart. Binding, item count and click lookups
 * all read the shown list, while the Filter always searches the full list and swaps in its result.
 * A row tap goes to the StockListener passed to the constructor, carrying the item at that
 * position in the shown list.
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
import com.solletix.imt174.tallyapp.model.StockItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class StockAdapter extends RecyclerView.Adapter<StockAdapter.StockHolder> implements Filterable {

    private List<StockItem> mStockItemList;
    private Context mContext;
    private StockListener mCallback;
    /**
     * This is the shown list. It is set to the full list at construction and replaced on each
     * filter publish, so the positions used by binding, counting and clicks all refer to it.
     */
    private List<StockItem> salesListFiltered;

    public StockAdapter(Context context, List<StockItem> stockList, StockListener mCallback) {
        this.mContext = context;
        this.mStockItemList = stockList;
        // Both fields start as the same list reference, so until getFilter is used every row of
        // the passed list is shown.
        this.salesListFiltered = stockList;
        this.mCallback = mCallback;
    }

    @Override
    public StockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StockHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StockHolder holder, int position) {

        final StockItem listObj = salesListFiltered.get(position);
        // Two decimals are always printed, with a leading zero: 0.5 shows as "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#,##,##0.00");
        String name = listObj.getTxtName();
        // The value and rate strings must parse as numbers or parseDouble throws; for example
        // "1234.5" is shown as "1,234.50".
        String txtValue = decimalFormat.format(Double.parseDouble(listObj.getTxtValue()));
        String value = mContext.getResources().getString(R.string.Rs) +" "+ txtValue;
        String totalQty = listObj.getTxtQty() + " "+ listObj.getTxtUom();
        String txtRate = decimalFormat.format(Double.parseDouble(listObj.getTxtRate()));
        String rate = mContext.getResources().getString(R.string.Rs) +" "+ txtRate + " /item";


        // Lowercasing and trimming before capitalize leaves only the first letter upper case, so "
        // RICE BAG " becomes "Rice bag".
        holder.getmName().setText(StringUtils.capitalize(name.toLowerCase().trim()));
        holder.getmValue().setText(value);
        holder.getmTotalQty().setText(totalQty);
        holder.getmRate().setText(rate);

    }


    @Override
    public int getItemCount() {
        return salesListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android runs this method on a worker thread, then passes the returned values to
                // publishResults on the UI thread.
                String charString = charSequence.toString();
                List<StockItem> result;
                // An empty query returns the full list itself, which undoes any earlier filter.
                if (charString.isEmpty()) {
                    result = mStockItemList;
                } else {
                    List<StockItem> filteredList = new ArrayList<>();
                    // Searching the full list rather than the shown one lets a shorter query widen
                    // the result again.
                    for (StockItem row : mStockItemList) {

                        // case-insensitive match on the item name
                        if (row.getTxtName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                salesListFiltered = (ArrayList<StockItem>) filterResults.values;
                // The shown list may change completely between queries, so every row is rebound
                // rather than single rows.
                notifyDataSetChanged();
            }
        };
    }

    class StockHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private TextView mValue;
        private TextView mTotalQty;
        private TextView mRate;

        StockHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.txt_name);
            mValue = itemView.findViewById(R.id.txt_value);
            mTotalQty = itemView.findViewById(R.id.txt_qty);
            mRate = itemView.findViewById(R.id.txt_rate);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION comes back while the row is being removed or before layout has
                    // caught up; returning early avoids a lookup at index -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The position indexes the shown list, so after filtering the listener
                    // receives the matching filtered item.
                    mCallback.onStockSelected(salesListFiltered.get(position));
                }
            });
        }

        TextView getmName() {
            return mName;
        }

        TextView getmValue() {
            return mValue;
        }

        TextView getmTotalQty() {
            return mTotalQty;
        }

        TextView getmRate() {
            return mRate;
        }
    }

    public interface StockListener {
        void onStockSelected(StockItem item);
    }
}
