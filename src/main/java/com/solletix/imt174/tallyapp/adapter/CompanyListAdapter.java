/*
 * Shows company names in a RecyclerView list with no filter, and reports taps by row position.
 * Each name has "&amp;" turned back into "&" and its outer spaces trimmed. Rows are read straight
 * from the list given to the constructor.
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
import com.solletix.imt174.tallyapp.model.CompanyItem;

import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter<CompanyListAdapter.CompanyListHolder> {

    private CompanyAdapterListener mCallback;
    private List<CompanyItem> mCompanyItemList ;
    public CompanyListAdapter(Context context, List<CompanyItem> items,
                          CompanyAdapterListener listener) {

        this.mCompanyItemList = items;
        this.mCallback = listener;
    }


    @NonNull
    @Override
    public CompanyListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_list, parent, false);
        return new CompanyListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyListAdapter.CompanyListHolder holder, int position) {

        // No filter applies, so position indexes the constructor's list directly.
        CompanyItem tempItem = mCompanyItemList.get(position);
        // Only the "&amp;" entity is turned back into "&": "A &amp; B" shows as "A & B". Other
        // entities are shown as they are.
        String name = tempItem.getTxtName().replace("&amp;", "&");


        // Trimming happens after the entity replacement, so spaces next to a replaced "&" inside
        // the name stay as they are.
        holder.getmName().setText(name.trim());


    }

    @Override
    public int getItemCount() {
        return mCompanyItemList.size();
    }


    class CompanyListHolder extends RecyclerView.ViewHolder {

        private TextView mName;

        CompanyListHolder(final View itemView) {
            super(itemView);

            mName = itemView.findViewById(R.id.company_name);

            // The listener gets the raw adapter position, which is RecyclerView.NO_POSITION (-1)
            // when the holder is not bound, and it must look up the item in its own list.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // send selected position in callback
                    mCallback.onCompanySelected(getAdapterPosition());
                }
            });


        }

        TextView getmName() {
            return mName;
        }


    }


    /**
     * The host implements this to receive a row position. Because this adapter never filters, the
     * position indexes the same list the host passed in.
     */
    public interface CompanyAdapterListener{
        void onCompanySelected(int position);
    }

}
