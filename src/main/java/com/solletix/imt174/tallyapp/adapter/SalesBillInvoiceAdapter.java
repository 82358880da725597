/*
 * Displays the lines of one sales invoice, each with item name, quantity, rate, description and
 * amount, in the order of the list it is given. It has no search and no tap handling, so it only
 * binds rows. onCreateViewHolder inflates the line layout, the holder finds its five text views
 * once, and onBindViewHolder fills them for each position.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.SalesBillInvoiceItem;

import java.text.DecimalFormat;
import java.util.List;

public class SalesBillInvoiceAdapter extends RecyclerView.Adapter<SalesBillInvoiceAdapter.SalesBillInvoiceHolder>
{

    private Context mContext;
    private List<SalesBillInvoiceItem> mSaleInvoiceList;

    public SalesBillInvoiceAdapter(Context mContext, List<SalesBillInvoiceItem> mSaleInvoiceList) {
        this.mContext = mContext;
        this.mSaleInvoiceList = mSaleInvoiceList;
    }

    @Override
    public SalesBillInvoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bill_invoice_layout_item, parent, false);
        return new SalesBillInvoiceHolder(v);
    }

    @Override
    public void onBindViewHolder(SalesBillInvoiceHolder holder, int position) {

        SalesBillInvoiceItem mData = mSaleInvoiceList.get(position);

        String itemName = mData.getTxtName();
        // Quantity, rate and description are shown as the item returns them with only a label in
        // front, so any formatting must already be in the item.
        String qty ="Qty: "+mData.getTxtQty();
        String rate = "Rate: "+mData.getTxtRate();
        String godown ="Desc: "+mData.getTxtGodown();

        // Only the amount is formatted here.
        double total = mData.getamount();

        // Two decimals with grouping by three: 4500 shows as 4,500.00 after the currency symbol,
        // and 0.5 as 0.50.
        DecimalFormat format = new DecimalFormat("#,##,##0.00");
        String amount = format.format(total);
        amount = mContext.getResources().getString(R.string.Rs) + " " + amount;



        holder.getmName().setText(itemName);
        holder.getmQty().setText(qty);
        holder.getmRate().setText(rate);
        holder.getmGodown().setText(godown);
        holder.getmAmount().setText(amount);


    }

    @Override
    public int getItemCount() {

        // One row per invoice line; an empty list shows no rows.
        return mSaleInvoiceList.size();
    }


    class SalesBillInvoiceHolder extends RecyclerView.ViewHolder {
        private TextView mName,mQty,mRate,mGodown,mAmount;

        TextView getmName() {
            return mName;
        }

        TextView getmQty() {
            return mQty;
        }

        TextView getmRate() {
            return mRate;
        }

        TextView getmGodown() {
            return mGodown;
        }

        TextView getmAmount() {
            return mAmount;
        }

        SalesBillInvoiceHolder(View v) {
            super(v);
            // Views are looked up once per holder and reused each time the holder is rebound.
            mName = v.findViewById(R.id.txt_name);
            mQty = v.findViewById(R.id.txt_qty);
            mRate = v.findViewById(R.id.txt_qty_rate);
            mGodown = v.findViewById(R.id.txt_godown);
            mAmount = v.findViewById(R.id.txt_amount);



        }
    }


}
