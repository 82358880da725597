/*
 * Lists the vouchers of a ledger, each showing bill number, date, amount and voucher type. Each
 * row is coloured by its voucher type, and the list can be searched by bill number or type. The
 * full list and the list on screen start as one reference. The filter builds a new list from the
 * full one, and publishResults swaps it in. Binding, item count and row clicks read the list on
 * screen, so the listener gets the voucher the user tapped.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.SalesDetailItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LedgerBreakAdapter extends RecyclerView.Adapter<LedgerBreakAdapter.LedgerBreakHolder> implements Filterable  {

    private Context mContext;
    private SaleDetailAdapterListener mCallback;
    private List<SalesDetailItem> mSalesItemList ;
    /**
     * List on screen. publishResults replaces it, and binding and clicks index into it.
     */
    private List<SalesDetailItem> salesFilterItemList ;

    public LedgerBreakAdapter(Context context, List<SalesDetailItem> items,
                              SaleDetailAdapterListener listener) {
        this.mContext = context;
        this.mSalesItemList = items;
        this.salesFilterItemList = items;
        this.mCallback = listener;
    }


    @NonNull
    @Override
    public LedgerBreakHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ledger_bill, parent, false);
        return new LedgerBreakHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LedgerBreakHolder holder, int position) {


        SalesDetailItem tempItem = salesFilterItemList.get(position);
        String bill = tempItem.getBill();
        String billDate = tempItem.getBillDate();
        double totAmount = tempItem.getamount();

        // The amount is formatted as it is, so a negative value keeps its sign: -1200 gives
        // "-1,200.00". Values below 1 keep the leading zero: 0.75 gives "0.75".
        DecimalFormat format = new DecimalFormat("#,##,##0.00");
        // Built as the currency symbol resource, one space, then the formatted amount.
        String amount = mContext.getResources().getString(R.string.Rs) + " " + format.format(totAmount);



        // The bill number and date are shown exactly as stored, with no trimming or reformatting.
        holder.getmBill().setText(bill);
        holder.getmBillDate().setText(billDate);
        holder.getmAmount().setText(amount) ;

        // This value chooses the colour below. It must equal one of the case labels exactly,
        // including letter case.
        String type = tempItem.getTxtVchType();

        // colour the item by voucher type
        switch (type){
            // A String switch compares with equals, so a type such as "sales" or "Sales " matches
            // no case, and this bind leaves the row's background and type label untouched.
            case "Sales":
                // Color.parseColor reads each "#RRGGBB" literal. The label text set alongside it
                // is the same as the case string.
                holder.getLinear().setBackgroundColor(Color.parseColor("#1d9896"));
                holder.getmType().setText("Sales");
                break;
            case "Purchase":
                holder.getLinear().setBackgroundColor(Color.parseColor("#676BF3"));
                holder.getmType().setText("Purchase");
                break;
            case "CreditNote":
                holder.getLinear().setBackgroundColor(Color.parseColor("#158CF0"));
                holder.getmType().setText("CreditNote");
                break;
            case "DebitNote":
                holder.getLinear().setBackgroundColor(Color.parseColor("#FB5C52"));
                holder.getmType().setText("DebitNote");
                break;
            case "Payment":
                holder.getLinear().setBackgroundColor(Color.parseColor("#F1658A"));
                holder.getmType().setText("Payment");
                break;
            case "Receipt":
                holder.getLinear().setBackgroundColor(Color.parseColor("#FF9E37"));
                holder.getmType().setText("Receipt");
                break;
            case "Contra":
                holder.getLinear().setBackgroundColor(Color.parseColor("#e040fb"));
                holder.getmType().setText("Contra");
                break;
            case "Journal":
                holder.getLinear().setBackgroundColor(Color.parseColor("#673ab7"));
                holder.getmType().setText("Journal");
                break;
        }

    }

    @Override
    public int getItemCount() {
        return salesFilterItemList.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<SalesDetailItem> resultList;
                if (charString.isEmpty()) {
                    resultList = mSalesItemList;
                } else {
                    List<SalesDetailItem> filteredList = new ArrayList<>();
                    for (SalesDetailItem item : mSalesItemList) {

                        // Keeps an item when the query is a case-insensitive substring of its bill
                        // number or its voucher type. For example, "pay" keeps every Payment
                        // voucher as well as any bill whose number contains "pay".
                        if (item.getBill().toLowerCase().contains(charString.toLowerCase())
                                || item.getTxtVchType().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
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
                // Swaps in the list on screen on the UI thread and redraws every row against it.
                salesFilterItemList = (ArrayList<SalesDetailItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class LedgerBreakHolder extends RecyclerView.ViewHolder {

        private TextView mBill;
        private TextView mBillDate;
        private TextView mAmount;
        private TextView mType;
        private LinearLayout itemBack;

        LedgerBreakHolder(final View itemView) {
            super(itemView);

            mBill = itemView.findViewById(R.id.txt_bill);
            mBillDate = itemView.findViewById(R.id.txt_billdate);
            mAmount = itemView.findViewById(R.id.txt_amount);
            // The layout whose background the voucher-type switch recolours.
            itemBack = itemView.findViewById(R.id.item_back);
            mType = itemView.findViewById(R.id.txt_type);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Skips a tap that arrives while the holder has no bound position.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mCallback.onSaleBillSelected(salesFilterItemList.get(position));

                }
            });


        }

        TextView getmBill() {
            return mBill;
        }

        TextView getmBillDate() {
            return mBillDate;
        }

        TextView getmAmount() {
            return mAmount;
        }

        TextView getmType() {
            return mType;
        }

        LinearLayout getLinear(){
            return itemBack;
        }
    }

    /**
     * The host implements this to receive the voucher of the tapped row.
     */
    public interface SaleDetailAdapterListener{
        void onSaleBillSelected(SalesDetailItem salesDetailItem);
    }
}
