/*
 * Lists the bills of one payable account, one row per bill with its number, buyer, date, signed
 * amount, close amount and overdue days, and narrows them by a bill-number search. It holds the
 * full list and a displayed list that starts as the same object. The Filter builds a new displayed
 * list from the full one and swaps it in when it publishes. Binding, the item count and row taps
 * read only the displayed list, and a tap passes that row's item to the
 * PayableBillDetailAdapterListener.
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
import com.solletix.imt174.tallyapp.model.PayableBillDetailItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PayableDetailAdapter extends RecyclerView.Adapter<PayableDetailAdapter.PayableBillDetailHolder> implements Filterable
{

    private Context mContext;
    /**
     * Full list that every search starts from; the filter never replaces it.
     */
    private List<PayableBillDetailItem> mPayableBillItemList;
    /**
     * Displayed rows; adapter positions index this list.
     */
    private List<PayableBillDetailItem> payableBillFilterItemList;
    private PayableBillDetailAdapterListener mCallback;

    public PayableDetailAdapter(Context mContext, List<PayableBillDetailItem> mPayableBillItemList, PayableBillDetailAdapterListener mCallback) {
        this.mContext = mContext;
        this.mPayableBillItemList = mPayableBillItemList;
        this.payableBillFilterItemList = mPayableBillItemList;
        this.mCallback = mCallback;
    }

    @Override
    public PayableBillDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bill, parent, false);
        return new PayableBillDetailHolder(v);
    }

    @Override
    public void onBindViewHolder(PayableBillDetailHolder holder, int position)
    {
        // Groups by three with two decimals, so 98765.4 becomes 98,765.40.
        DecimalFormat format = new DecimalFormat("#,##,##0.00");

        PayableBillDetailItem mData = payableBillFilterItemList.get(position);
        String bill = mData.getBill();
        String buyer = mData.getBuyerName();
        String bill_dt = "Dt: "+mData.getBillDate();
        // The amount arrives as text, so it is parsed before formatting, and text that is not a
        // number makes Double.parseDouble throw NumberFormatException.
        String amount = mData.getamount();
        String newamt = "";
        // A negative amount keeps its minus sign here, with no Cr or Dr label. The sign is
        // stripped so the number can be parsed and formatted, then put back in front. "-1250.5"
        // becomes "1250.5", then "1,250.50", then the R.string.Rs text, a space and "-1,250.50".
        if(amount.trim().contains("-"))
        {
            amount = amount.replace("-","");
            amount = format.format(Double.parseDouble(amount));
            newamt = "-"+amount;
            newamt = mContext.getResources().getString(R.string.Rs) + " " + newamt;
        }
        else
        {
            amount = format.format(Double.parseDouble(amount));
            newamt = mContext.getResources().getString(R.string.Rs) + " " + amount;
        }

        // The close amount is already a number, so it is formatted directly and shown after an
        // "Opening:" label and the currency text.
        String closeamt = format.format(mData.getCloseAmount());
        closeamt = mContext.getResources().getString(R.string.Rs) + " " + closeamt;
        closeamt = "Opening: " + closeamt;
        // Builds the overdue text, such as "Over Due: 45 days", which is shown in the txt_duedate
        // view.
        String crdr = "Over Due: "+mData.getAgeDays()+" days";

        holder.getmBill().setText(bill);
        holder.getmBuyerName().setText(buyer);
        holder.getmBillDate().setText(bill_dt);
        holder.getmAmount().setText(newamt);
        holder.getmCloseAmount().setText(closeamt);
        holder.getmAgeDays().setText(crdr);
    }

    @Override
    public int getItemCount() {
        return payableBillFilterItemList.size();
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
                List<PayableBillDetailItem> resultList;
                // An empty query restores the full list object, showing every bill.
                if (charString.isEmpty())
                {
                    resultList = mPayableBillItemList;
                }
                else
                {
                    List<PayableBillDetailItem> filteredList = new ArrayList<>();
                    for (PayableBillDetailItem row : mPayableBillItemList)
                    {
                        // Matches case-insensitively on the bill number only, not on the buyer or
                        // the amount.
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread. The new rows are swapped in before the full redraw so
                // that binding reads them.
                payableBillFilterItemList = (ArrayList<PayableBillDetailItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class PayableBillDetailHolder extends RecyclerView.ViewHolder {
        private TextView mBill,mBuyerName,mBillDate,mAmount,mCloseAmount,mAgeDays;

        TextView getmBill() {
            return mBill;
        }

        TextView getmBuyerName() {
            return mBuyerName;
        }

        TextView getmBillDate() {
            return mBillDate;
        }

        TextView getmAmount() {
            return mAmount;
        }

        TextView getmCloseAmount() {
            return mCloseAmount;
        }

        TextView getmAgeDays() {
            return mAgeDays;
        }

        PayableBillDetailHolder(View v) {
            super(v);
            mBill = v.findViewById(R.id.txt_bill);
            mBuyerName = v.findViewById(R.id.txt_buyerName);
            mBillDate = v.findViewById(R.id.txt_billdate);
            mAmount = v.findViewById(R.id.txt_amount);
            mCloseAmount = v.findViewById(R.id.txt_close_amount);
            mAgeDays = v.findViewById(R.id.txt_duedate);

            v.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    // Taps that arrive during a data change report NO_POSITION and are ignored.
                    // Otherwise the tapped row's item is taken from the displayed list.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mCallback.onPayBillSelected(payableBillFilterItemList.get(position));
                }
            });
        }
    }


    /**
     * Receives the bill item of a tapped row.
     */
    public interface PayableBillDetailAdapterListener {
        void onPayBillSelected(PayableBillDetailItem payableBillDetailItem);
    }
}
