/*
 * Shows ledger balances in a searchable RecyclerView that only displays data. Each row carries the
 * name, closing balance, opening balance, debit and credit totals, and group. The full list and
 * the list on screen start as one reference. The name filter builds a new list from the full one,
 * and publishResults swaps it in before a full redraw. The holder registers no click listener, so
 * taps on rows do nothing in this adapter.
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
import com.solletix.imt174.tallyapp.model.LedgerViewItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LedgerViewAdapter extends RecyclerView.Adapter<LedgerViewAdapter.LedgerViewHolder> implements Filterable {

    private Context mContext;
    private List<LedgerViewItem> mLedgerList;
    /**
     * List on screen. publishResults replaces it, and getItemCount and onBindViewHolder read it.
     */
    private List<LedgerViewItem> ledgListFiltered;

    public LedgerViewAdapter(Context context, List<LedgerViewItem> items) {
        this.mContext = context;
        this.mLedgerList = items;
        this.ledgListFiltered = items;
    }


    @NonNull
    @Override
    public LedgerViewAdapter.LedgerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_view_item, parent, false);
        return new LedgerViewAdapter.LedgerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LedgerViewAdapter.LedgerViewHolder holder, int position) {


        // All four amounts share this pattern, which keeps two decimals: 98765.4 gives
        // "98,765.40". Zero shows as "0.00" and negative values keep "-".
        DecimalFormat format = new DecimalFormat("#,##,##0.00");


        // position indexes the list on screen, which may be a filtered subset.
        LedgerViewItem tempItem = ledgListFiltered.get(position);

        String name = tempItem.getTxtName();

        String cls = format.format(tempItem.getTxtClsAmt()) ;

        // The closing balance shows with only the currency symbol in front. Each of the other
        // three amounts gets a label before the symbol, so an opening balance of 1500 shows as
        // "Opn Bal:  " plus the symbol plus " 1,500.00", with two spaces after the colon.
        String billAmount = mContext.getResources().getString(R.string.Rs) + " " + cls;

        String opn = format.format(tempItem.getTxtOpnAmt()) ;

        String opnBill = "Opn Bal:  " + mContext.getResources().getString(R.string.Rs) + " " +  opn;

        String dbt = format.format(tempItem.getTxtDbt()) ;

        String dbtBill= "Debit:  " + mContext.getResources().getString(R.string.Rs) + " " +  dbt;

        String crt = format.format(tempItem.getTxtCrt()) ;

        String crtBill = "Credit:  " + mContext.getResources().getString(R.string.Rs) + " " +  crt;

        String grp = tempItem.getTxtGroup();

        // The name and group are shown exactly as stored, with no trimming or case change.
        holder.getmName().setText(name);
        holder.getmCls().setText(billAmount);
        holder.getmOpn().setText(opnBill);
        holder.getmDbt().setText(dbtBill);
        holder.getmCrt().setText(crtBill);
        holder.getmGrp().setText(grp);

    }

    @Override
    public int getItemCount() {
        return ledgListFiltered.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A case-insensitive substring match on the name against the full list. An empty
                // query returns the full list reference itself, so clearing the search shows every
                // ledger again.
                String charString = charSequence.toString();
                List<LedgerViewItem> resultList;
                if (charString.isEmpty()) {
                    resultList = mLedgerList;
                } else {
                    List<LedgerViewItem> filteredList = new ArrayList<>();
                    for (LedgerViewItem item : mLedgerList) {

                        String locName = item.getTxtName();

                        if (locName.toLowerCase().contains(charString.toLowerCase())) {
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
                // Runs on the UI thread, swaps in the list on screen, then rebinds all rows.
                ledgListFiltered = (ArrayList<LedgerViewItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    class LedgerViewHolder extends RecyclerView.ViewHolder {

        private TextView mName;
        private TextView mCls;
        private TextView mOpn;
        private TextView mDbt;
        private TextView mCrt;
        private TextView mGrp;


        LedgerViewHolder(final View itemView) {
            super(itemView);

            // Each view is looked up once when the holder is created and reused on every later
            // bind. A missing id in ledger_view_item would make the matching getter return null.
            mName = itemView.findViewById(R.id.txt_name);
            mCls = itemView.findViewById(R.id.txt_cls_bal);
            mOpn = itemView.findViewById(R.id.txt_opn_bal);
            mCrt = itemView.findViewById(R.id.txt_crt);
            mDbt = itemView.findViewById(R.id.txt_dbt);
            mGrp = itemView.findViewById(R.id.txt_grp);



        }

        TextView getmName() {
            return mName;
        }

        TextView getmCls() {
            return mCls;
        }

        TextView getmOpn() {
            return mOpn;
        }

        TextView getmCrt() {
            return mCrt;
        }

        TextView getmDbt() {
            return mDbt;
        }

        TextView getmGrp() {
            return mGrp;
        }
    }


}
