/*
 * Shows AccInvoiceItem rows in a RecyclerView, each with a trimmed name and a total amount
 * prefixed by the Rs string resource. onCreateViewHolder inflates the row layout and the holder
 * caches its two text views, then onBindViewHolder reads the item at the given position and fills
 * them. The list passed in is kept by reference, so later changes to it appear only after the
 * owner notifies the adapter.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.AccInvoiceItem;

import java.text.DecimalFormat;
import java.util.List;

public class AccInvoiceAdapter extends RecyclerView.Adapter<AccInvoiceAdapter.AccInvHolder> {

    private Context mContext;
    private List<AccInvoiceItem> mCompanyItemList;

    public AccInvoiceAdapter(Context context, List<AccInvoiceItem> list) {
        mContext = context;
        mCompanyItemList = list;
    }

    @Override
    public AccInvHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AccInvHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bill_invoice_acc_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(AccInvHolder holder, int position) {

        AccInvoiceItem item = mCompanyItemList.get(position);

        String companyName = item.getTxtName();
        double totalAmt = item.getTxtTotalAmount();
        // ".00" forces exactly two fraction digits, and the "0" before it keeps the leading zero,
        // so 0.5 shows as "0.50". Separators follow the default locale.
        DecimalFormat formatter = new DecimalFormat("#,##,##0.00");

        // DecimalFormat applies only the last grouping size, here three, so 1234567.5 shows as
        // 1,234,567.50 in an English locale.
        String totalamt = formatter.format(totalAmt);
        String ruppess = mContext.getResources().getString(R.string.Rs);
        String totalAmtt = ruppess + " " + totalamt;

        // A null name throws NullPointerException at trim.
        holder.getmName().setText(companyName.trim());
        holder.getmTotalAmount().setText(totalAmtt);

    }

    @Override
    public int getItemCount() {
        return mCompanyItemList.size();
    }

    /**
     * Finds both text views once per inflated row, so rebinding a recycled row does no layout
     * search.
     */
    class AccInvHolder extends RecyclerView.ViewHolder {

        private TextView mName;
        private TextView mTotalAmount;

        AccInvHolder(View view) {
            super(view);

            mName = view.findViewById(R.id.txt_name);
            mTotalAmount = view.findViewById(R.id.txt_amount);
        }

        TextView getmName() {
            return mName;
        }

        TextView getmTotalAmount() {
            return mTotalAmount;
        }

    }
}
