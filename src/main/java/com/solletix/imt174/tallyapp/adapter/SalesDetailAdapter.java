/*
 * Lists the sales bills of a party, one row per bill with its number, date and amount, and offers
 * a search on the bill number. It keeps the full list and a displayed list, which start as the
 * same object. The Filter builds a new displayed list from the full one, and publishResults swaps
 * it in. Binding, the item count and row taps read the displayed list, and a tap passes the bill
 * to the SaleDetailAdapterListener.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.SalesDetailItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SalesDetailAdapter extends RecyclerView.Adapter<SalesDetailAdapter.SaleDetailHolder> implements Filterable
{
    private Context mContext;
    /**
     * Displayed rows; adapter positions index this list.
     */
    private List<SalesDetailItem> salesFilterItemList;
    /**
     * Full list that every search starts from; the filter never replaces it.
     */
    private List<SalesDetailItem> mSalesItemList;
    private SaleDetailAdapterListener mCallback;

    public SalesDetailAdapter(Context mContext, List<SalesDetailItem> mSalesItemList, SaleDetailAdapterListener mCallback) {
        this.mContext = mContext;
        this.mSalesItemList = mSalesItemList;
        this.salesFilterItemList = mSalesItemList;
        this.mCallback = mCallback;
    }

    @Override
    public SaleDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sales_bill, parent, false);
        return new SaleDetailHolder(v);
    }







    @Override
    public void onBindViewHolder(SaleDetailHolder holder, int position) {

        SalesDetailItem mData = salesFilterItemList.get(position);

        String bill = mData.getBill();
        // The bill date is shown exactly as the item gives it, with no label and no reformatting.
        String billDate = mData.getBillDate();
        double total = mData.getamount();

        // DecimalFormat rounds half-even to two places by default, so 9999.999 shows as 10,000.00.
        DecimalFormat format = new DecimalFormat("#,##,##0.00");
        String amount = format.format(total);
        amount = mContext.getResources().getString(R.string.Rs) + " " + amount;



        holder.getmBill().setText(bill);
        holder.getmBillDate().setText(billDate);
        holder.getmAmount().setText(amount);


    }

    @Override
    public int getItemCount() {

        return salesFilterItemList.size();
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
                List<SalesDetailItem> resultList;
                if (charString.isEmpty())
                {
                    // An empty query restores the full list object, showing all bills.
                    resultList = mSalesItemList;
                }
                else
                {
                    List<SalesDetailItem> filteredList = new ArrayList<>();
                    for (SalesDetailItem row : mSalesItemList)
                    {
                        Log.d("charString",charString);
                        // Case-insensitive substring match on the bill number, so "12" matches
                        // bills 112 and 1203.
                        if (row.getBill().toLowerCase().contains(charString.toLowerCase()))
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
                // Runs on the UI thread; the list is swapped before the full redraw so the redraw
                // reads the new rows.
                salesFilterItemList = (ArrayList<SalesDetailItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class SaleDetailHolder extends RecyclerView.ViewHolder {
        private TextView mBill, mBillDate, mAmount;

        TextView getmBill() {
            return mBill;
        }

        TextView getmBillDate() {
            return mBillDate;
        }

        TextView getmAmount() {
            return mAmount;
        }

        SaleDetailHolder(View v) {
            super(v);
            mBill = v.findViewById(R.id.txt_bill);
            mBillDate = v.findViewById(R.id.txt_billdate);
            mAmount = v.findViewById(R.id.txt_amount);

            v.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Drops NO_POSITION taps and any index past the end of the displayed list
                    // before reading the tapped bill.
                    if (position != RecyclerView.NO_POSITION && position < salesFilterItemList.size()) {
                        mCallback.onSaleBillSelected(salesFilterItemList.get(position));
                    }
                }
            });
        }
    }


    /**
     * Receives the bill of the tapped row.
     */
    public interface SaleDetailAdapterListener
    {
        void onSaleBillSelected(SalesDetailItem salesDetailItem);
    }
}
