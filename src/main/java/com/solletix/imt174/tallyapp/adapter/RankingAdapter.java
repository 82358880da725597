/*
 * Binds ranking rows into a RecyclerView. Each row shows a capitalized name and a total whose form
 * depends on the ranking type stored in the item, and taps are reported to a
 * RankingAdapterListener. It holds a single list that is used for binding, counting and clicks.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.RankingItem;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Ranks parties or items by total. This list has no search, so a position indexes the list it was
 * given.
 */
public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingHolder> {
    private Context mContext;
    private List<RankingItem> mSalesItemList;
    private RankingAdapterListener mCallback;

    public RankingAdapter(Context mContext, List<RankingItem> mSalesItemList, RankingAdapterListener mCallback) {
        this.mContext = mContext;
        this.mSalesItemList = mSalesItemList;
        this.mCallback = mCallback;
    }

    @Override
    public RankingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sales, parent, false);
        return new RankingHolder(v);
    }

    @Override
    public void onBindViewHolder(RankingHolder holder, int position) {

        RankingItem mData = mSalesItemList.get(position);

        String name = mData.getTxtName();
        // The same double is shown as money or as a quantity, depending on the type read on the
        // next line.
        double total = mData.getTotalAmount();
        String type = mData.getTxtSelectedName();
        DecimalFormat format = new DecimalFormat("#,##,##0.00");
        String amount = "";

        String txt_uom = mData.getTxtUom();
        // Customer and Supplier totals show as currency, so 15000 gives the R.string.Rs text and
        // 15,000.00. Item Purchase and Item Sold totals are cast to int, which drops any fraction,
        // so 12.9 with unit kg shows as "12 kg". A type that matches none of the four labels
        // leaves the amount text empty.
        switch (type)
        {
            case "Customer":
                amount = format.format(total);
                amount = mContext.getResources().getString(R.string.Rs) + " " + amount;
                break;

            case "Supplier":
                amount = format.format(total);
                amount = mContext.getResources().getString(R.string.Rs) + " " + amount;
                break;

            case "Item Purchase":
                amount = ((int) total) + " " + txt_uom;
                break;

            case "Item Sold":
                amount = ((int) total) + " " + txt_uom;
                break;
        }




        // Lowers the whole name, then raises only its first letter, so "RICE BAG" shows as "Rice
        // bag".
        String capitalizedName = StringUtils.capitalize(name.toLowerCase().trim());

        holder.getmName().setText(capitalizedName);
        holder.getmTotalAmount().setText(amount);


    }

    @Override
    public int getItemCount() {

        return mSalesItemList.size();
    }

    class RankingHolder extends RecyclerView.ViewHolder {
        private TextView mName,mTotalAmount;

        TextView getmName() {
            return mName;
        }

        TextView getmTotalAmount() {
            return mTotalAmount;
        }

        RankingHolder(View v) {
            super(v);
            mName = v.findViewById(R.id.txt_name);
            mTotalAmount = v.findViewById(R.id.txt_amount);

            v.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    // Taps that arrive while the data is changing give NO_POSITION and are
                    // ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mCallback.onRankSelected(mSalesItemList.get(position));
                }
            });
        }
    }


    /**
     * Called with the item of the tapped row.
     */
    public interface RankingAdapterListener {
        void onRankSelected(RankingItem rankingItem);
    }
}
