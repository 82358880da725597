/*
 * Shows stock detail rows in a RecyclerView, each with a name, quantity and value copied from
 * StockDetItem as given, without any number formatting. Rows whose name contains the substring
 * "Cls" have their name and quantity drawn in bold, while the value column keeps the style from
 * its layout.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.StockDetItem;

import java.util.List;

public class StockDetAdapter extends RecyclerView.Adapter<StockDetAdapter.StockDetHolder> {

    private List<StockDetItem> mStockList;
    private Context mContext;

    public StockDetAdapter(Context context, List<StockDetItem> stockList) {
        this.mContext = context;
        this.mStockList = stockList;
    }

    @Override
    public StockDetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StockDetHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_det_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StockDetHolder holder, int position) {
        // The list is read directly by position, so the caller must notify the adapter whenever it
        // changes the list.
        final StockDetItem stocDetkObj = mStockList.get(position);

        String name = stocDetkObj.getTxtName();
        String value = stocDetkObj.getTxtQty();
        String total = stocDetkObj.getValue();

        // closing rows are shown in bold
        if (name.contains("Cls")) {
            // contains is case-sensitive and matches anywhere in the name, so a name like "Stock
            // Cls Bal" is bold but one with "cls" is not.
            holder.getmName().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.getmQty().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // Each branch sets both typefaces because holders are reused; without the reset to
            // NORMAL, a view last bound to a bold row would stay bold.
            holder.getmName().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.getmQty().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        holder.getmName().setText(name);
        holder.getmQty().setText(value);
        // The value column is never restyled, so it keeps whatever typeface the layout gives it on
        // every row.
        holder.getmValue().setText(total);
    }


    @Override
    public int getItemCount() {
        return mStockList.size();
    }

    class StockDetHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private TextView mQty;
        private TextView mValue;

        StockDetHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.txt_name);
            mQty = itemView.findViewById(R.id.txt_qty);
            mValue = itemView.findViewById(R.id.txt_value);
        }

        TextView getmName() {
            return mName;
        }

        TextView getmQty() {
            return mQty;
        }

        TextView getmValue() {
            return mValue;
        }
    }
}
