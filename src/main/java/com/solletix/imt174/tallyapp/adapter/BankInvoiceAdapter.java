/*
 * Shows bank invoice rows, each with a name, an optional bank name, an amount in a debit or credit
 * column and an optional details marker, and forwards taps to BankInvoiceListener. Binding formats
 * the amount with two decimals behind the currency resource. The item's type then picks the
 * column, and its yes/no flag picks whether the marker shows. The bank name, the marker and, for
 * Dr or Cr types, both amount columns are set on every bind because holders are reused across
 * items.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.BankInvoiceItem;

import java.text.DecimalFormat;
import java.util.List;

public class BankInvoiceAdapter extends RecyclerView.Adapter<BankInvoiceAdapter.BankInvoiceHolder> {

    private Context mContext;
    private List<BankInvoiceItem> mSaleInvoiceList;
    private BankInvoiceListener mCallback;

    public BankInvoiceAdapter(Context context, List<BankInvoiceItem> list,  BankInvoiceListener CallbackClass) {
        this.mContext=context;
        this.mSaleInvoiceList=list;
        this.mCallback=CallbackClass;
    }

    @Override
    public BankInvoiceHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new BankInvoiceHolder(LayoutInflater.from (viewGroup.getContext()).inflate(R.layout.bank_invoice_item,viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BankInvoiceHolder holder, int position) {

        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
        BankInvoiceItem item = mSaleInvoiceList.get(position);
        String name = item.getTxtName();
        String bankName = item.getTxtBankName();
        double amount = item.getTxtAmount();
        String totalAmt = formatter.format(amount);

        String Amt ="";

        String ruppess = mContext.getResources().getString(R.string.Rs);
        // A negative amount keeps its minus sign, showing as -750.00 after the currency text.
        Amt = ruppess + " " + totalAmt;


        String amountType=item.getTxtType();

        holder.getmName().setText(name);

        // An empty bank name hides the view with GONE so it takes no space. A non-empty one makes
        // it visible again, since a reused row may have hidden it. A null bank name throws
        // NullPointerException.
        if(bankName.equalsIgnoreCase("")){
            holder.getmBankName().setVisibility(View.GONE);
        }else{
            holder.getmBankName().setVisibility(View.VISIBLE);
            holder.getmBankName().setText(bankName);
        }
        // Dr and Cr are matched in any case; the other column is emptied so only one amount shows.
        if(amountType.equalsIgnoreCase("Dr")){
            holder.getmAmountDr().setText(Amt);
            holder.getmAmountCr().setText("");
        }else if(amountType.equalsIgnoreCase("Cr")){
            holder.getmAmountCr().setText(Amt);
            holder.getmAmountDr().setText("");
        }
        // Only a flag equal to Yes, in any case, shows the details marker.
        if(item.getTxtYesNo().equalsIgnoreCase("Yes")){
            holder.getmClick().setVisibility(View.VISIBLE);
        }else{
            holder.getmClick().setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        return mSaleInvoiceList.size();
    }

    class BankInvoiceHolder extends RecyclerView.ViewHolder {

        private TextView mName;
        private TextView mBankName;
        private TextView mAmountDr;
        private TextView mAmountCr;
        private TextView mClick;

        BankInvoiceHolder(View view) {
            super(view);

            mName = view.findViewById(R.id.txt_name);
            mBankName = view.findViewById(R.id.txt_bank_name);
            mAmountDr=view.findViewById(R.id.txt_dr);
            mAmountCr=view.findViewById(R.id.txt_cr);
            mClick = view.findViewById(R.id.click_details);

            view.setOnClickListener((View.OnClickListener) view1 -> {
                int position = getAdapterPosition();
                // Ignores taps while the row's position is unsettled, then passes the item at that
                // position to the callback.
                if (position == RecyclerView.NO_POSITION) return;
                mCallback.onBillSelected(mSaleInvoiceList.get(position));
            });
        }

        TextView getmName() {
            return mName;
        }
        TextView getmBankName() {
            return mBankName;
        }
        TextView getmAmountDr(){

            return mAmountDr;

        }
        TextView getmAmountCr(){

            return mAmountCr;

        }
        TextView getmClick(){

            return mClick;

        }

    }

    /**
     * Receives the item of a tapped row.
     */
    public interface BankInvoiceListener {
        void onBillSelected(BankInvoiceItem list_item);
    }

}
