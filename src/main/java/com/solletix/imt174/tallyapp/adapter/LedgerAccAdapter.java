/*
 * Lists ledger entries by name in a searchable RecyclerView, with two tap targets on each row: the
 * row itself and a report icon. The full list and the list on screen start as one reference. The
 * filter matches names case-insensitively against the full list, and publishResults swaps in the
 * list on screen. Binding, item count and both click handlers read the list on screen, so each
 * callback gets the entry the user sees.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.SalesItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LedgerAccAdapter extends RecyclerView.Adapter<LedgerAccAdapter.LedgerAccHolder> implements Filterable {

    private Context mContext;
    /**
     * Gets the entry when the row itself is tapped.
     */
    private SalesAdapterListener mCallback;
    /**
     * Gets the entry when the report icon is tapped.
     */
    private ReportClickListener mReportClick;
    private List<SalesItem> mSalesItemList ;
    /**
     * List on screen. publishResults replaces it, and every read by position goes through it.
     */
    private List<SalesItem> salesListFiltered ;

    public LedgerAccAdapter(Context context, List<SalesItem> items,
                            SalesAdapterListener listener, ReportClickListener reportClick) {
        this.mContext = context;
        this.mSalesItemList = items;
        this.salesListFiltered = items;
        this.mCallback = listener;
        this.mReportClick = reportClick;
    }


    @NonNull
    @Override
    public LedgerAccHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ledger, parent, false);
        return new LedgerAccHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LedgerAccHolder holder, int position) {


        SalesItem tempItem = salesListFiltered.get(position);

        String name = tempItem.getTxtName();

        // The whole name is lower-cased and trimmed, then only its first character is capitalized,
        // so "  CASH IN HAND " shows as "Cash in hand". StringUtils.capitalize returns an empty
        // string unchanged.
        String billAmount = StringUtils.capitalize(name.toLowerCase().trim()) ;

        holder.getmName().setText(billAmount);

    }

    @Override
    public int getItemCount() {
        return salesListFiltered.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A substring match on the name that ignores case, run against the full list. An
                // empty query returns the full list reference itself.
                String charString = charSequence.toString();
                List<SalesItem> resultList;
                if (charString.isEmpty()) {
                    resultList = mSalesItemList;
                } else {
                    List<SalesItem> filteredList = new ArrayList<>();
                    for (SalesItem item : mSalesItemList) {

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
                // Swaps in the list on screen on the UI thread, then redraws every row.
                salesListFiltered = (ArrayList<SalesItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    class LedgerAccHolder extends RecyclerView.ViewHolder {

        private TextView mName;
        private ImageView mRep;

        LedgerAccHolder(final View itemView) {
            super(itemView);

            mName = itemView.findViewById(R.id.txt_name);
            mRep = itemView.findViewById(R.id.img_rep);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // send selected ledger in callback
                    int position = getAdapterPosition();
                    // Skips a tap that arrives while the holder has no bound position.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mCallback.onSalesSelected(salesListFiltered.get(position));
                }
            });

            // The icon has its own click listener, and in Android a click consumed by a child view
            // is not passed on to its parent. Tapping the icon therefore fires only onReportClick,
            // not onSalesSelected.
            mRep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mReportClick.onReportClick(salesListFiltered.get(position));
                }
            });


        }

        TextView getmName() {
            return mName;
        }

        public ImageView getmRep() {
            return mRep;
        }
    }

    /**
     * The host implements this for a tap on the row.
     */
    public interface SalesAdapterListener{
        void onSalesSelected(SalesItem salesItem);
    }

    /**
     * The host implements this for a tap on the report icon.
     */
    public interface ReportClickListener{
        void onReportClick(SalesItem sales);
    }

}
