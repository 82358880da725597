/*
 * Lists outstanding bills with number, buyer, date, amount, opening amount and overdue days,
 * filters them by bill number, and reports taps through BillDetailAdapterListener. Two references
 * share the work: mBillItemList holds the full list and billFilterItemList holds the rows on
 * screen, and both start as the same list. A filter pass builds the matches from the full list on
 * a worker thread, then publishResults swaps the on-screen reference and refreshes. Item count,
 * binding and the click lookup all read the on-screen list, so positions line up with what the
 * user sees.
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
import com.solletix.imt174.tallyapp.model.BillDetailItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillDetailAdapter extends RecyclerView.Adapter<BillDetailAdapter.BillDetailHolder> implements Filterable {

    private Context mContext;
    private List<BillDetailItem> mBillItemList;
    private List<BillDetailItem> billFilterItemList;
    private BillDetailAdapterListener mCallback;

    public BillDetailAdapter(Context context, List<BillDetailItem> list, BillDetailAdapterListener CallbackClass) {

        this.mContext = context;
        this.mBillItemList = list;
        // Starts unfiltered by sharing the full list; no copy is made.
        this.billFilterItemList = list;
        this.mCallback = CallbackClass;

    }

    @Override
    public BillDetailHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new BillDetailHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bill, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(BillDetailHolder holder, int position) {
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        BillDetailItem item = billFilterItemList.get(position);
        String bill = item.getBill();
        String buyerName =item.getBuyerName();
        String billdate = "Dt: "+item.getBillDate();

        String opening = "Opening: ";

        double amt= item.getamount();
        String amounts	= formatter.format(amt);
        String ruppess = mContext.getResources().getString(R.string.Rs);
        String amt1    = ruppess+ " "+amounts;

        double close= item.getCloseAmount();
        String closeamounts	= formatter.format(close);
        // The opening line has no space after the currency text, so a close amount of 1200 shows
        // as Opening: followed directly by the currency text and 1,200.00.
        String closeamt1    = ruppess+closeamounts;
        String opening_amt =  opening+closeamt1;

        // An age of 15 shows as Over Due: 15 days.
        String age = String.valueOf(item.getAgeDays());
        String aging ="Over Due: "+age+" "+ "days";

        holder.getmBill().setText(bill);
        holder.getmBuyerName().setText(buyerName);
        holder.getmBillDate().setText(billdate);
        holder.getmAmount().setText(amt1);
        holder.getmCloseAmount().setText(opening_amt);
        holder.getmAgeDays().setText(aging);

    }

    @Override
    public int getItemCount() {
        return billFilterItemList.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint must not be null, since toString is called on it directly.
                String charString = constraint.toString();
                List<BillDetailItem> resultList;
                // Empty text restores the full list itself, not a copy.
                if (charString.isEmpty()) {
                    resultList = mBillItemList;
                } else {
                    // Each non-empty query gets a fresh list, so earlier results are left
                    // untouched.
                    List<BillDetailItem> filteredList = new ArrayList<>();
                    for (BillDetailItem row : mBillItemList) {

                        // match on the bill number, ignoring case
                        if (row.getBill().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }
                // Only values is set; publishResults reads nothing else, so count stays at its
                // default.
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list given to the constructor must be an ArrayList. Clearing the query puts
                // that list back here through this cast, which otherwise throws
                // ClassCastException.
                billFilterItemList = (ArrayList<BillDetailItem>) results.values;
                notifyDataSetChanged();
             }
        };
    }

    class BillDetailHolder extends RecyclerView.ViewHolder {

        private TextView mBill;
        private TextView mBuyerName;
        private TextView mBillDate;
        private TextView mAmount;
        private TextView mCloseAmount;
        private TextView mAgeDays;

        BillDetailHolder(View view) {
            super(view);

            mBill = view.findViewById(R.id.txt_bill);
            mBuyerName = view.findViewById(R.id.txt_buyerName);
            mBillDate = view.findViewById(R.id.txt_billdate);
            mAmount = view.findViewById(R.id.txt_amount);
            mCloseAmount = view.findViewById(R.id.txt_close_amount);
            mAgeDays = view.findViewById(R.id.txt_duedate);


            view.setOnClickListener((View.OnClickListener) view1 -> {
                int position = getAdapterPosition();
                // Besides the unsettled-position check, the size check guards against a click
                // landing just after a filter swapped in a shorter list.
                if (position != RecyclerView.NO_POSITION && position < billFilterItemList.size()) {
                    mCallback.onBillSelected(billFilterItemList.get(position));
                }
            });


        }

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

        TextView getmCloseAmount() { return mCloseAmount; }

        TextView getmAgeDays() {
            return mAgeDays;
        }

    }

    /**
     * Receives the bill item of the tapped row.
     */
    public interface BillDetailAdapterListener {
        void onBillSelected(BillDetailItem list_item);
    }

}
