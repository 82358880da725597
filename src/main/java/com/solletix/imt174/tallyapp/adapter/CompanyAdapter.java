/*
 * Shows a searchable list of companies, each row with its name, its outstanding total marked Dr or
 * Cr, and its bill count. The adapter holds two list references: the full list from the
 * constructor and the list on screen, and both start as the same list. getFilter matches names
 * against the full list, and publishResults swaps in the list on screen and redraws. Binding, item
 * count and row clicks all read the list on screen, so a row position always refers to the
 * filtered entries.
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
import com.solletix.imt174.tallyapp.model.CompanyItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyHolder> implements Filterable {

    private Context mContext;
    private CompanyAdapterListener mCallback;
    /**
     * Full list. The filter reads from it and never changes it.
     */
    private List<CompanyItem> mCompanyItemList ;
    /**
     * List on screen. publishResults replaces it, and onBindViewHolder, getItemCount and the click
     * handler read it.
     */
    private List<CompanyItem> companyListFiltered ;

    public CompanyAdapter(Context context, List<CompanyItem> items,
                          CompanyAdapterListener listener) {
        this.mContext = context;
        this.mCompanyItemList = items;
        // Both fields start as the same reference, so the whole list shows before any filter runs.
        // An empty query later brings back this same reference.
        this.companyListFiltered = items;
        this.mCallback = listener;
    }


    @NonNull
    @Override
    public CompanyAdapter.CompanyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outstanding, parent, false);
        return new CompanyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyAdapter.CompanyHolder holder, int position) {

        // position indexes the list on screen, not the full list.
        CompanyItem tempItem = companyListFiltered.get(position);

        String name = tempItem.getTxtName();
        String strAmount = String.valueOf(tempItem.getTotalAmount()); // Total Amount

        // negative amounts are credit, the rest debit
        String type = "Dr";
        if (strAmount.contains("-")) type = "Cr";

        // The minus sign is removed before parsing, so the figure shown is the magnitude and Dr or
        // Cr alone carries the sign: -2500.0 parses as 2500.0 and shows as "2,500.00 Cr".
        double db = Double.parseDouble(strAmount.replace("-", ""));
        // DecimalFormat groups only by the last interval in the pattern, so digits are grouped in
        // threes: 1234567.5 gives "1,234,567.50". With "0" before the point, 0.5 gives "0.50" and 0
        // gives "0.00".
        DecimalFormat format = new DecimalFormat("#,##,##0.00");
        String amt = format.format(db);

        // Built as the currency symbol resource, the formatted amount and the Dr/Cr type, each
        // separated by one space.
        String billAmount = mContext.getResources().getString(R.string.Rs) + " "+ amt + " " + type ;
        String numBill = "Number of Bills: " + tempItem.getTotalBill();

        // The name is trimmed only for display. The filter matches against the untrimmed name.
        holder.getmName().setText(name.trim());
        holder.getmTotalAmount().setText(billAmount);
        holder.getmTotalBill().setText(numBill);
    }

    @Override
    public int getItemCount() {
        return companyListFiltered.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the Filter's worker thread. The match is a case-insensitive substring
                // test on the name, so "ab" keeps "Global Abc". An empty query returns the full
                // list itself, not a copy.
                String charString = charSequence.toString();
                List<CompanyItem> result;
                if (charString.isEmpty()) {
                    result = mCompanyItemList;
                } else {
                    List<CompanyItem> filteredList = new ArrayList<>();
                    for (CompanyItem item : mCompanyItemList) {

                        String locName = item.getTxtName();

                        if (locName.toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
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
                // Runs on the UI thread. Swapping the reference and then calling
                // notifyDataSetChanged makes the RecyclerView rebind every row against the new
                // list.
                companyListFiltered = (ArrayList<CompanyItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    class CompanyHolder extends RecyclerView.ViewHolder {

        private TextView mName;
        private TextView mTotalBill;
        private TextView mTotalAmount;

        CompanyHolder(final View itemView) {
            super(itemView);

            mName = itemView.findViewById(R.id.txt_name);
            mTotalBill = itemView.findViewById(R.id.txt_num_bill);
            mTotalAmount = itemView.findViewById(R.id.txt_amount);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // send selected company in callback
                    int position = getAdapterPosition();
                    // Ignores a tap that arrives while the holder is not bound to a position, such
                    // as during the relayout after a filter.
                    if (position == RecyclerView.NO_POSITION) return;
                    // Passes the item from the list on screen, so the listener gets the tapped
                    // company even while a filter is active.
                    mCallback.onCompanySelected(companyListFiltered.get(position));
                }
            });


        }

        TextView getmName() {
            return mName;
        }

        TextView getmTotalBill() {
            return mTotalBill;
        }

        TextView getmTotalAmount() {
            return mTotalAmount;
        }

    }


    /**
     * The host implements this to receive the CompanyItem of the tapped row.
     */
    public interface CompanyAdapterListener{
        void onCompanySelected(CompanyItem companyItem);
    }

}
