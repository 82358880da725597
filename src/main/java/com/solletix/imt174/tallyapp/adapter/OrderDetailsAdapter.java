/*
 * Shows OrderDetItem rows whose detail section expands and collapses on tap, with at most one row
 * open, and supports a case-insensitive name filter. The open row is tracked by currentPosition
 * and flag. A tap updates them and calls notifyDataSetChanged. The next bind of each row then
 * opens the matching row with a slide-down animation and hides the detail section of every other
 * row. Positions index orderDetListFiltered, which is either the full list or a filtered copy.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.OrderDetItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.OrderDetailsHolder> implements Filterable {

    private Context mContext;
    private List<OrderDetItem> mOrderDetItemList;
    /**
     * Rows are drawn from this list; it starts as the constructor's list object and is replaced,
     * not edited, by publishResults.
     */
    private List<OrderDetItem> orderDetListFiltered;
    /**
     * NO_POSITION means no row is open. flag true means the row at currentPosition opens on its
     * next bind, and false means it closes then.
     */
    private int currentPosition = RecyclerView.NO_POSITION;
    private boolean flag = false;

    public OrderDetailsAdapter(Context mContext, List<OrderDetItem> mOrderDetItemList) {
        this.mContext = mContext;
        this.mOrderDetItemList = mOrderDetItemList;
        this.orderDetListFiltered = mOrderDetItemList;
    }

    @NonNull
    @Override
    public OrderDetailsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new OrderDetailsAdapter.OrderDetailsHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.order_det_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailsHolder orderDetHolder, int i) {
        // The match uses the holder's adapter position rather than i. Traced: with no row open, a
        // tap on row 3 sets currentPosition to 3 and flag to true, so row 3 binds open and the
        // rest bind closed. A second tap sets flag false, so row 3 binds closed and
        // currentPosition returns to NO_POSITION.
        if (currentPosition == orderDetHolder.getAdapterPosition()) {
            if (flag) {
                // While flag stays true, the animation runs on every bind of the open row,
                // including when it scrolls back into view.
                Animation slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
                orderDetHolder.collapseLayout.setVisibility(View.VISIBLE);
                orderDetHolder.collapseLayout.startAnimation(slideDown);
            } else {
                orderDetHolder.collapseLayout.setVisibility(View.GONE);
                // Clearing the position here completes the close, so the next tap on any row, this
                // one included, is treated as an open.
                currentPosition = RecyclerView.NO_POSITION;
            }
        }else {
            // A recycled holder may come from an open row, so every row that is not the current
            // one is hidden explicitly.
            orderDetHolder.collapseLayout.setVisibility(View.GONE);
        }
        OrderDetItem orderDetItem = orderDetListFiltered.get(i);
        String name = orderDetItem.getTxtName();
        String ordno = orderDetItem.getTxtOdrNo();
        String dt = orderDetItem.getTxtDueDt();
        String batch = orderDetItem.getTxtBatch();
        String godwn = orderDetItem.getTxtGodown();
        String order = orderDetItem.getTxtOrder();
        String pending = orderDetItem.getTxtPending();
        String rate = orderDetItem.getTxtRate();
        String value = orderDetItem.getTxtValue();
        // The name is lower-cased, trimmed and given a capital first letter; the other fields are
        // shown as stored.
        orderDetHolder.getmName().setText(StringUtils.capitalize(name.toLowerCase().trim()));
        orderDetHolder.getmOrderNo().setText(ordno);
        orderDetHolder.getmDueDt().setText(dt);
        orderDetHolder.getmBatch().setText(batch);
        orderDetHolder.getmGodown().setText(godwn);
        orderDetHolder.getmOrder().setText(order);
        orderDetHolder.getmPending().setText(pending);
        orderDetHolder.getmRate().setText(rate);
        orderDetHolder.getmValue().setText(value);
        // A new listener replaces the previous one on each bind and reads the holder's position at
        // tap time. Tapping the open row only clears flag. Tapping any other row moves
        // currentPosition there and sets flag, so the previously open row closes on the same
        // redraw.
        orderDetHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPosition == orderDetHolder.getAdapterPosition()) {
                    flag = false;
                } else {
                    currentPosition = orderDetHolder.getAdapterPosition();
                    flag = true;
                }
                // All rows are rebound because both the newly opened row and the previously open
                // row must change.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderDetListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<OrderDetItem> result;
                if (charString.isEmpty()) {
                    // currentPosition indexes orderDetListFiltered and is not reset here. It is
                    // reset when the results are published, so no row stays open after a filter.
                    result = mOrderDetItemList;
                } else {
                    List<OrderDetItem> filteredList = new ArrayList<>();
                    // Keeps rows whose lower-cased name contains the lower-cased query, in their
                    // original order; for example "bolt" matches "Hex Bolt 10mm".
                    for (OrderDetItem row : mOrderDetItemList) {
                        if (row.getTxtName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread once filtering finishes off it. flag is cleared along
                // with the position, so no pending open request carries over into the new list.
                orderDetListFiltered = (ArrayList<OrderDetItem>) filterResults.values;
                currentPosition = RecyclerView.NO_POSITION;
                flag = false;
                notifyDataSetChanged();
            }
        };
    }

    class OrderDetailsHolder extends RecyclerView.ViewHolder {

        private TextView mName, mOrderNo, mDueDt, mBatch, mGodown, mOrder, mPending, mRate, mValue;
        private ImageView arrow;
        private LinearLayout collapseLayout;

        OrderDetailsHolder(@NonNull View itemView) {
            super(itemView);
            arrow = itemView.findViewById(R.id.img_arrow);
            // onBindViewHolder switches this section's visibility, reading the field directly
            // rather than through a getter.
            collapseLayout = itemView.findViewById(R.id.collapse_layout);
            mName = itemView.findViewById(R.id.txt_name);
            mOrderNo = itemView.findViewById(R.id.txt_odr_no);
            mDueDt = itemView.findViewById(R.id.txt_due_dt);
            mBatch = itemView.findViewById(R.id.txt_batch);
            mGodown = itemView.findViewById(R.id.txt_godown);
            mOrder = itemView.findViewById(R.id.txt_order);
            mPending = itemView.findViewById(R.id.txt_pending);
            mRate = itemView.findViewById(R.id.txt_rate);
            mValue = itemView.findViewById(R.id.txt_value);
        }

        TextView getmName() {
            return mName;
        }

        TextView getmOrderNo() {
            return mOrderNo;
        }

        TextView getmDueDt() {
            return mDueDt;
        }

        TextView getmBatch() {
            return mBatch;
        }

        TextView getmGodown() {
            return mGodown;
        }

        TextView getmOrder() {
            return mOrder;
        }

        TextView getmPending() {
            return mPending;
        }

        TextView getmRate() {
            return mRate;
        }

        TextView getmValue() {
            return mValue;
        }
    }
}
