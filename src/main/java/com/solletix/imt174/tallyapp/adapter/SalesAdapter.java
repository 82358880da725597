/*
 * Shows sales totals per party in a RecyclerView, one row per party with a capitalized name and a
 * currency amount, and filters the rows by a name search. It keeps the full list passed in and a
 * separate displayed list. The Filter builds a new displayed list from the full one, and
 * publishResults swaps it in and redraws. Binding, the item count and taps all read the displayed
 * list, and a tap passes that row's item to the SalesAdapterListener.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.SalesItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SalesAdapter extends RecyclerView.Adapter<SalesAdapter.SalesHolder> implements Filterable
{

    private Context mContext;
    /**
     * Displayed rows, indexed by adapter position; it begins as the same object as mSalesItemList.
     */
    private List<SalesItem> salesListFiltered;
    /**
     * Full list that each search starts from.
     */
    private List<SalesItem> mSalesItemList;
    private SalesAdapterListener mCallback;

    public SalesAdapter(Context mContext, List<SalesItem> mSalesItemList, SalesAdapterListener mCallback) {
        this.mContext = mContext;
        this.mSalesItemList = mSalesItemList;
        this.salesListFiltered = mSalesItemList;
        this.mCallback = mCallback;
    }

    @Override
    public SalesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sales, parent, false);
        return new SalesHolder(v);
    }







    @Override
    public void onBindViewHolder(SalesHolder holder, int position) {

        SalesItem mData = salesListFiltered.get(position);

        String name = mData.getTxtName();
        double total = mData.getTotalAmount();

        // Two decimals, grouped by three: 250000 becomes 250,000.00, and a negative total keeps
        // its minus sign, so -75 becomes -75.00.
        DecimalFormat format = new DecimalFormat("#,##,##0.00");
        String amount = format.format(total);
        amount = mContext.getResources().getString(R.string.Rs) + " " + amount;
        // Only the first letter is raised after lowering the rest, so "CITY STORES" becomes "City
        // stores".
        String capitalizedName = StringUtils.capitalize(name.toLowerCase().trim());
        holder.getmName().setText(capitalizedName);
        holder.getmTotalAmount().setText(amount);

    }

    @Override
    public int getItemCount() {

        return salesListFiltered.size();
    }

    @Override
    public Filter getFilter()
    {
        return new Filter()
        {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence)
            {
                String charString = charSequence.toString();
                List<SalesItem> resultList;
                // An empty query gives back the full list object, restoring all rows.
                if (charString.isEmpty())
                {
                    resultList = mSalesItemList;
                }
                else
                {
                    List<SalesItem> filteredList = new ArrayList<>();
                    for (SalesItem row : mSalesItemList)
                    {
                        // Case-insensitive substring match on the name.
                        if (row.getTxtName().toLowerCase().contains(charString.toLowerCase()))
                        {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                // Runs on the UI thread. The new list must be in place before notifyDataSetChanged
                // so that the redraw reads it.
                salesListFiltered = (ArrayList<SalesItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class SalesHolder extends RecyclerView.ViewHolder {
        private TextView mName,mTotalAmount;

        TextView getmName() {
            return mName;
        }

        TextView getmTotalAmount() {
            return mTotalAmount;
        }

        SalesHolder(View v) {
            super(v);
            mName = v.findViewById(R.id.txt_name);
            mTotalAmount = v.findViewById(R.id.txt_amount);

            v.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Besides dropping NO_POSITION, this checks the position against the displayed
                    // list's size, so get is only called with an index the list holds.
                    if (position != RecyclerView.NO_POSITION && position < salesListFiltered.size()) {
                        mCallback.onSalesSelected(salesListFiltered.get(position));
                    }
                }
            });
        }
    }


    /**
     * Receives the sales item of the tapped row.
     */
    public interface SalesAdapterListener{
        void onSalesSelected(SalesItem salesItem);
    }
}
