/*
 * Shows stock query rows in a RecyclerView, each with a name, bill number, date, quantity, rate
 * and amount taken as strings from StockQueryItem. Bill, quantity, rate and amount are shown after
 * fixed English labels. The date is rewritten from year-month-day to day, abbreviated month and
 * year. No other parsing or formatting is done on the numbers.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.StockQueryItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StockQueryAdapter extends RecyclerView.Adapter<StockQueryAdapter.StockQueryHolder> {

    private Context mContext;
    private List<StockQueryItem> stockQueryItems;

    public StockQueryAdapter(Context context, List<StockQueryItem> stockQueryItems) {
        this.mContext = context;
        this.stockQueryItems = stockQueryItems;
    }

    @Override
    public StockQueryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StockQueryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_query, parent, false));
    }

    @Override
    public void onBindViewHolder(StockQueryHolder holder, int position) {
        final StockQueryItem stockQueryItemObj = stockQueryItems.get(position);

        String mName = stockQueryItemObj.getmName();
        String mBill = stockQueryItemObj.getmBill();
        String mDate = stockQueryItemObj.getmDate();
        String mQty = stockQueryItemObj.getmQty();
        String mRate = stockQueryItemObj.getmRate();
        String mAmount = stockQueryItemObj.getmAmount();

        // The labels are added to local copies only, so the StockQueryItem strings stay unchanged.
        mBill = "Bill No : " + mBill;
        mQty = "Qty : " + mQty;
        mRate = "Rate : " + mRate;
        mAmount = "Amount : " + mAmount;

        // Format the Date
        String oldFormat = "yyyy-MM-dd";
        String newFormat = "dd MMM yyyy";
        // Both formats use the device's default locale, so the month abbreviation in the shown
        // date follows the device language.
        DateFormat sdf = new SimpleDateFormat(oldFormat, Locale.getDefault());
        DateFormat target = new SimpleDateFormat(newFormat, Locale.getDefault());
        // date stays null when parsing fails, and that null selects the fallback below.
        Date date = null;
        try {
            date = sdf.parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When the text does not match yyyy-MM-dd, the raw date string is shown unchanged instead
        // of an empty field.
        String resultDate = date != null ? target.format(date) : mDate;


        holder.getmName().setText(mName);
        holder.getmBill().setText(mBill);
        holder.getmDate().setText(resultDate);
        holder.getmQty().setText(mQty);
        holder.getmRate().setText(mRate);
        holder.getmAmt().setText(mAmount);

    }


    @Override
    public int getItemCount() {
        return stockQueryItems.size();
    }

    /**
     * Each holder looks up its six TextViews once when a row is inflated, so binding only has to
     * set text.
     */
    public class StockQueryHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private TextView mBill;
        private TextView mDate;
        private TextView mQty;
        private TextView mRate;
        private TextView mAmt;

        public StockQueryHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.txt_name);
            mBill = itemView.findViewById(R.id.txt_bill);
            mDate = itemView.findViewById(R.id.txt_bill_date);
            mQty = itemView.findViewById(R.id.txt_qty);
            mRate = itemView.findViewById(R.id.txt_rate);
            mAmt = itemView.findViewById(R.id.txt_amount);
        }

        public TextView getmName() {
            return mName;
        }

        public TextView getmBill() {
            return mBill;
        }

        public TextView getmDate() {
            return mDate;
        }

        public TextView getmQty() {
            return mQty;
        }

        public TextView getmRate() {
            return mRate;
        }

        public TextView getmAmt() {
            return mAmt;
        }
    }

}
