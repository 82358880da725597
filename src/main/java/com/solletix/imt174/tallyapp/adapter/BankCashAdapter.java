/*
 * Lists bank and cash balances as rows of a trimmed name and an amount behind the currency text.
 * The sign of the amount picks the suffix. A negative amount loses its minus sign and ends in Cr,
 * and any other amount ends in Dr. BalanceSheetAdapter uses the reverse suffix rule and keeps the
 * sign.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.BankCashItem;

import java.text.DecimalFormat;
import java.util.List;

public class BankCashAdapter extends RecyclerView.Adapter<BankCashAdapter.BankCashHolder> {

    private Context mContext;
    private List<BankCashItem> mCompanyItemList;

    public BankCashAdapter(Context context, List<BankCashItem> list) {
        mContext = context;
        mCompanyItemList = list;
    }

    @Override
    public BankCashHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BankCashHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bank_cash_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BankCashHolder holder, int position) {

        BankCashItem item = mCompanyItemList.get(position);

        String companyName = item.getName();
        double dr_amount = item.getAmount();
        String str_drAmount=String.valueOf (dr_amount);

        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        String totalAmt = formatter.format(dr_amount);
        String Amt = "";
        // The sign is read from the raw double's text, not the formatted one, so -2500.0 gives
        // 2,500.00 Cr and -0.0 also counts as Cr.
        if(str_drAmount.trim ().contains ("-")){

            Amt= totalAmt.replace ("-","");
            String ruppess = mContext.getResources().getString(R.string.Rs);
            Amt = ruppess + " " + Amt + " " + "Cr";
        }else{
            String ruppess = mContext.getResources().getString(R.string.Rs);
            Amt = ruppess + " " + totalAmt + " " + "Dr";

        }

        // A null name throws NullPointerException at trim.
        holder.getmName().setText(companyName.trim());
        holder.getmTotalAmountDr().setText(Amt);

    }

    @Override
    public int getItemCount() {
        return mCompanyItemList.size();
    }

    /**
     * Caches the name and amount views found once per inflated row.
     */
    class BankCashHolder extends RecyclerView.ViewHolder {

        private TextView mName;
        private TextView mAmountDr;

        BankCashHolder(View view) {
            super(view);

            mName = view.findViewById(R.id.txt_name);
            mAmountDr = view.findViewById(R.id.txt_amt);
        }

        TextView getmName() {
            return mName;
        }

        TextView getmTotalAmountDr() {
            return mAmountDr;
        }
    }
}
