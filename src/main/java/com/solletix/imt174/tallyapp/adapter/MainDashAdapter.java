/*
 * Shows dashboard entries as tiles, each an image with a name, in a RecyclerView, and passes the
 * tapped MainDashItem to a DashAdapterListener. The list is kept by reference and read at bind,
 * count and click time, so changes to it show only after the adapter is notified.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;
import com.solletix.imt174.tallyapp.model.MainDashItem;

import java.util.List;

public class MainDashAdapter extends RecyclerView.Adapter<MainDashAdapter.MainDashHolder> {

    private Context mContext;
    private List<MainDashItem> mDashList;
    private DashAdapterListener mCallback;

    public MainDashAdapter(Context mContext, List<MainDashItem> mDashList, DashAdapterListener callback) {
        this.mContext = mContext;
        this.mDashList = mDashList;
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public MainDashHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the tile view itself; passing the parent
        // still lets the layout params resolve.
        return new MainDashHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_main_dash, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainDashHolder mainDashHolder, int i) {
        MainDashItem mainDashItem = mDashList.get(i);
        String dash_name = mainDashItem.getmName();
        // getmImg supplies a drawable resource id, which setImageResource loads into the tile.
        int dash_img = mainDashItem.getmImg();
        mainDashHolder.getmImg().setImageResource(dash_img);
        mainDashHolder.getmName().setText(dash_name);
    }

    @Override
    public int getItemCount() {
        return mDashList.size();
    }

    class MainDashHolder extends RecyclerView.ViewHolder {

        private ImageView mImg;
        private TextView mName;

        MainDashHolder(@NonNull View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.image_name);
            mName = itemView.findViewById(R.id.txt_name);

            // The handler is set once per holder and reads the holder's adapter position at tap
            // time, so a recycled holder reports the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onDashItemSelected(mDashList.get(getAdapterPosition()));
                }
            });
        }

        ImageView getmImg() {
            return mImg;
        }

        TextView getmName() {
            return mName;
        }
    }

    /**
     * Implemented by the caller. It is invoked on the main thread from a row's click handler, with
     * the item at the tapped position.
     */
    public interface DashAdapterListener {
        void onDashItemSelected(MainDashItem mainDashItem);
    }
}
