/*
 * Lists NewRefItem entries as read-only rows showing a name, a date, a formatted amount and a Cr
 * or Dr marker, with no click handling. All text is built from each item at bind time. The name
 * loses every "Ref", and the date gets a "Dt: " prefix. The amount is formatted and prefixed with
 * the R.string.Rs string.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.NewRefItem;

import java.text.DecimalFormat;
import java.util.List;

public class NewRefAdapter extends RecyclerView.Adapter<NewRefAdapter.NewRefHolder> {

    private Context mContext;
    /**
     * Kept by reference; its size is the row count and each index is one row.
     */
    private List<NewRefItem> mSaleInvoiceList;

    public NewRefAdapter(Context mContext, List<NewRefItem> mNewRefList) {
        this.mContext = mContext;
        this.mSaleInvoiceList = mNewRefList;
    }

    @NonNull
    @Override
    public NewRefHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new NewRefAdapter.NewRefHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.new_ref_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewRefHolder newRefHolder, int i) {
        // DecimalFormat uses only the last grouping size, so this groups in threes with two fixed
        // decimals. For example, 1234567.5 becomes "1,234,567.50" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("#,##,##0.00");
        NewRefItem mNewRef = mSaleInvoiceList.get(i);
        // replace removes every occurrence of "Ref", not only a leading one, and trim then drops
        // the space left behind; for example "Ref 1024" becomes "1024".
        String name = mNewRef.getTxtName().replace("Ref","");
        String refdt = "Dt: " + mNewRef.getTxtDate();
        String amount = df.format(mNewRef.getTxtAmount());
        // The prefix is looked up from resources on each bind and joined to the formatted amount
        // with one space.
        String amt = mContext.getResources().getString(R.string.Rs) + " " + amount;
        String crdr = mNewRef.getTxtType();
        newRefHolder.getmName().setText(name.trim());
        newRefHolder.getmDt().setText(refdt);
        // The type is matched ignoring case and shown in a fixed form, so "dr" and "DR" both show
        // "Dr". Any other value sets neither the amount nor the marker, leaving what the recycled
        // holder last showed.
        if(crdr.equalsIgnoreCase("Dr")){
            newRefHolder.getmAmount().setText(amt);
            newRefHolder.getmCrDr().setText("Dr");
        }else if(crdr.equalsIgnoreCase("Cr")) {
            newRefHolder.getmAmount().setText(amt);
            newRefHolder.getmCrDr().setText("Cr");
        }
    }

    @Override
    public int getItemCount() {
        return mSaleInvoiceList.size();
    }

    class NewRefHolder extends RecyclerView.ViewHolder {

        private TextView mName,mDt,mAmount,mCrDr;

        NewRefHolder(@NonNull View itemView) {
            super(itemView);

            mName = itemView.findViewById(R.id.txt_name);
            mDt = itemView.findViewById(R.id.txt_dt);
            mAmount = itemView.findViewById(R.id.txt_amt);
            mCrDr = itemView.findViewById(R.id.txt_crdr);
        }

        TextView getmName() {
            return mName;
        }

        TextView getmDt() {
            return mDt;
        }

        TextView getmAmount() {
            return mAmount;
        }

        TextView getmCrDr() {
            return mCrDr;
        }
    }
}
