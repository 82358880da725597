/*
 * Renders balance sheet rows from BankCashItem, choosing each row's amount and color from its
 * group name and ledger type, and reports taps through BalanceSheetListener. Binding parses the
 * chosen string amount as a double and formats it with two decimals. It then appends Dr when the
 * formatted text holds a minus sign, and Cr otherwise. The holder's click handler reads the item
 * at the row's current adapter position from the same list used for binding, so the callback
 * receives the item shown in the tapped row.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.BankCashItem;

import java.text.DecimalFormat;
import java.util.List;

public class BalanceSheetAdapter extends RecyclerView.Adapter<BalanceSheetAdapter.BalanceSheetHolder> {
    private Context mContext;
    private List<BankCashItem> mCompanyItemList;
    private BalanceSheetListener mBSListener;

    public BalanceSheetAdapter(Context context, List<BankCashItem> list, BalanceSheetListener mCallback) {
        mContext = context;
        mCompanyItemList = list;
        mBSListener = mCallback;

    }

    @Override
    public BalanceSheetHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new BalanceSheetHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_bal_sheet, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BalanceSheetHolder holder, int position) {

        BankCashItem item = mCompanyItemList.get(position);

        String grp_name = item.getGrpName();
        String dr_amount = item.getBalAmount();
        item.getBrupAmount();
        String grp_tot_amount=item.getGrpTotal();
        String type = item.getLedType ();
        String ledger_name=item.getLedName();

        String balAmt = "";
        // Rows whose group name is primary, in any case, show the group total in the highlight
        // color; other rows use the balance amount.
        if (grp_name.equalsIgnoreCase ("primary")) {
            holder.getmName().setTextColor(ContextCompat.getColor(mContext, R.color.colorBS));
            holder.getmTotalAmountDr().setTextColor(ContextCompat.getColor(mContext, R.color.colorBS));
            balAmt=grp_tot_amount;
        } else {

            // Group rows keep the highlight color and ledger rows use the primary text color; each
            // branch sets both text colors because holders are reused across rows.
            if (type.equalsIgnoreCase ("group")) {
                holder.getmName().setTextColor(ContextCompat.getColor(mContext, R.color.colorBS));
                holder.getmTotalAmountDr().setTextColor(ContextCompat.getColor(mContext, R.color.colorBS));
                balAmt=dr_amount;

            } else if (type.equalsIgnoreCase ("Ledger")) {

                holder.getmName().setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
                holder.getmTotalAmountDr().setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
                balAmt=dr_amount;
            }
        }
        // The chosen amount must be a plain number such as -1500 or 2400.75. Grouping commas make
        // parseDouble throw NumberFormatException. So does an empty value, which is what a
        // non-primary row gets when its type is neither group nor ledger.
        double amt = Double.parseDouble (balAmt);
        DecimalFormat formatter = new DecimalFormat ("#,##,##0.00");

        String totalamt = formatter.format (amt);
        String totalAmtt = "";
        // The minus sign stays in the text: -1500 becomes -1,500.00 and ends in Dr, while 0
        // becomes 0.00 and ends in Cr.
        if(totalamt.contains("-")){
            String ruppess = mContext.getResources().getString(R.string.Rs);

            totalAmtt = ruppess + " " + totalamt + " " + "Dr";
        }else{
            String ruppess = mContext.getResources().getString(R.string.Rs);

            totalAmtt = ruppess + " " + totalamt + " " + "Cr";
        }

        // The row shows the ledger name, not the group name.
        holder.getmName().setText(ledger_name.trim ());
        holder.getmTotalAmountDr().setText(totalAmtt);
    }

    @Override
    public int getItemCount() {
        return mCompanyItemList.size();
    }

    class BalanceSheetHolder extends RecyclerView.ViewHolder {

        private TextView mName;
        private TextView mAmountDr;

        BalanceSheetHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.txt_name);
            mAmountDr = view.findViewById(R.id.txt_amt);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Taps on a row whose position is not yet settled, such as one being removed,
                    // are ignored.
                    if (position == RecyclerView.NO_POSITION) return;
                    mBSListener.onBSClickListener(mCompanyItemList.get(position));


                }
            });

        }

        TextView getmName() {
            return mName;
        }

        TextView getmTotalAmountDr() {
            return mAmountDr;
        }
    }
    /**
     * Implemented by the host to handle the item of a tapped row.
     */
    public interface BalanceSheetListener {
        void onBSClickListener(BankCashItem list_item);
    }
}
