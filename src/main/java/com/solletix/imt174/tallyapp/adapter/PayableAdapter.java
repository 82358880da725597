/*
 * Shows one row per payable party with its capitalized name, its outstanding total marked Cr or
 * Dr, and its bill count, and narrows the rows by a name search. The adapter keeps the full list
 * it was given and a second list that the rows show. The Filter from getFilter builds a new second
 * list from the full one and swaps it in. onBindViewHolder, getItemCount and row taps all read
 * that second list, and a tap passes the row's item to the PayableAdapterListener.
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
import com.solletix.imt174.tallyapp.model.PayableItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PayableAdapter extends RecyclerView.Adapter<PayableAdapter.PayableHolder> implements Filterable
{

    private Context mContext;
    /**
     * Rows currently on screen, and every position from the RecyclerView indexes this list. It
     * starts as the same list object as mPayableItemList and is replaced by publishResults.
     */
    private List<PayableItem> payableListFiltered;
    /**
     * Full list that each search starts from; the filter reads it but never replaces it.
     */
    private List<PayableItem> mPayableItemList;
    private PayableAdapterListener mCallback;

    public PayableAdapter(Context mContext, List<PayableItem> mPayableItemList, PayableAdapterListener mCallback) {
        this.mContext = mContext;
        this.mPayableItemList = mPayableItemList;
        this.payableListFiltered = mPayableItemList;
        this.mCallback = mCallback;
    }

    @Override
    public PayableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_outstanding, parent, false);
        return new PayableHolder(v);
    }

    @Override
    public void onBindViewHolder(PayableHolder holder, int position) {

        PayableItem mData = payableListFiltered.get(position);

        String name = mData.getTxtName();
        String text_amt = String.valueOf(mData.getTotalAmount());
        String crdr = "";
        // The sign picks the label. A negative total such as -1234.5 becomes "Cr" with the text
        // 1234.5, while zero or a positive total is "Dr". The minus is removed so the formatted
        // amount carries no sign.
        if(text_amt.contains("-"))
        {
            crdr = "Cr";
            text_amt = text_amt.replace("-","");
        }
        else
        {
            crdr = "Dr";
        }
        Double db_amt = Double.parseDouble(text_amt);
        // Java's DecimalFormat uses only the last grouping interval, so this groups by three.
        // 1234567.5 formats as 1,234,567.50 and 0.5 as 0.50.
        DecimalFormat format = new DecimalFormat("#,##,##0.00");
        String amount_clsstk = format.format(db_amt);
        // For -1234.5 this yields the R.string.Rs text, a space, 1,234.50, a space and Cr.
        String total_amt = mContext.getResources().getString(R.string.Rs)+" "+amount_clsstk+" "+crdr;
        String num_of_bill = "Number of Bills: "+mData.getTotalBill();
        // Only the first letter is upper-cased after the rest is lowered, so " ACME TRADERS" shows
        // as "Acme traders".
        String capitalizedName = StringUtils.capitalize(name.toLowerCase().trim());

        holder.getmName().setText(capitalizedName);
        holder.getmTotalAmount().setText(total_amt);
        holder.getmTotalBill().setText(num_of_bill);


    }

    @Override
    public int getItemCount() {

        return payableListFiltered.size();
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
                List<PayableItem> result;
                // An empty query hands back the full list object itself, so all rows show again.
                if (charString.isEmpty())
                {
                    result = mPayableItemList;
                }
                else
                {
                    List<PayableItem> filteredList = new ArrayList<>();
                    for (PayableItem row : mPayableItemList)
                    {
                        // Case-insensitive substring match on the party name only, so "tra"
                        // matches "Acme Traders".
                        if (row.getTxtName().toLowerCase().contains(charString.toLowerCase()))
                        {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                // Runs on the UI thread after filtering. The displayed list is replaced before
                // notifyDataSetChanged so that the redraw counts and binds the new rows.
                payableListFiltered = (ArrayList<PayableItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class PayableHolder extends RecyclerView.ViewHolder {
        private TextView mName,mTotalBill,mTotalAmount;

        TextView getmName() {
            return mName;
        }

        TextView getmTotalBill() {
            return mTotalBill;
        }

        TextView getmTotalAmount() {
            return mTotalAmount;
        }

        PayableHolder(View v) {
            super(v);
            mName = v.findViewById(R.id.txt_name);
            mTotalBill = v.findViewById(R.id.txt_num_bill);
            mTotalAmount = v.findViewById(R.id.txt_amount);

            v.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while the data is changing, so such
                    // taps are dropped. The item is read from the filtered list so it is the one
                    // shown in the tapped row.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mCallback.onPayableSelected(payableListFiltered.get(position));
                }
            });
        }
    }


    public interface PayableAdapterListener{
        void onPayableSelected(PayableItem payableItem);
    }
}
