/*
 * Shows a list of LocationItem rows in a RecyclerView, each with a name plus edit and delete
 * icons, and reports taps through three listener interfaces. The adapter keeps the list it is
 * given and reads it on every bind, count and click. A caller that changes the list must then
 * notify the adapter. Each holder wires its three click handlers once, when it is created. The
 * handlers look up the item by the holder's adapter position at tap time, so a recycled holder
 * reports the item it now shows.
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
import com.solletix.imt174.tallyapp.model.LocationItem;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationHolder> {

    /**
     * Held by reference; its size is the row count, and its indexes are the adapter positions the
     * click handlers read.
     */
    private List<LocationItem> mLocationItemList;
    private LocationAdapterListener mCallback;
    private LocationEditListener editCallback;
    private LocationDeleteListener deleteCallback;

    /**
     * Inflation takes its context from the parent ViewGroup, so the context passed here is not
     * kept.
     */
    public LocationAdapter(Context context, List<LocationItem> locationItemList, LocationAdapterListener mCallback,
                           LocationEditListener editCallback, LocationDeleteListener deleteCallback) {
        this.mLocationItemList = locationItemList;
        this.mCallback = mCallback;
        this.editCallback = editCallback;
        this.deleteCallback = deleteCallback;
    }

    @NonNull
    @Override
    public LocationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params of the row resolve against it.
        return new LocationHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_location, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationHolder locationHolder, int i) {
        LocationItem mLocationItem = mLocationItemList.get(i);
        String name = mLocationItem.getTxtName();
        String type = mLocationItem.getType();
        // Only the type string decides the icons: pin, log and launch rows show edit and delete,
        // and main hides both. Matching is case-sensitive. A type outside these four leaves both
        // icons as the recycled holder last had them.
        if (type.equals("pin")) {
            locationHolder.getmEdit().setVisibility(View.VISIBLE);
            locationHolder.getmDelete().setVisibility(View.VISIBLE);
        } else if (type.equals("log")) {
            locationHolder.getmEdit().setVisibility(View.VISIBLE);
            locationHolder.getmDelete().setVisibility(View.VISIBLE);
        } else if (type.equals("launch")) {
            locationHolder.getmEdit().setVisibility(View.VISIBLE);
            locationHolder.getmDelete().setVisibility(View.VISIBLE);
        }else if (type.equals("main")){
            locationHolder.getmEdit().setVisibility(View.GONE);
            locationHolder.getmDelete().setVisibility(View.GONE);
        }
        // Leading and trailing whitespace is trimmed only for display; the item keeps its stored
        // name.
        locationHolder.getmName().setText(name.trim());
    }

    @Override
    public int getItemCount() {
        return mLocationItemList.size();
    }

    class LocationHolder extends RecyclerView.ViewHolder {

        private TextView mName;
        private ImageView mEdit, mDelete;

        LocationHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.location_name);
            mEdit = itemView.findViewById(R.id.img_edit);
            mDelete = itemView.findViewById(R.id.img_delete);

            // A tap anywhere on the row selects the item. The edit and delete icons have their own
            // handlers, so a tap on an icon goes to that handler instead of this one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onLocationSelected(mLocationItemList.get(getAdapterPosition()));
                }
            });

            mEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editCallback.onLocationEdit(mLocationItemList.get(getAdapterPosition()));
                }
            });

            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteCallback.onLocationDelete(mLocationItemList.get(getAdapterPosition()));
                }
            });
        }

        TextView getmName() {
            return mName;
        }

        ImageView getmEdit() {
            return mEdit;
        }

        ImageView getmDelete() {
            return mDelete;
        }
    }

    public interface LocationAdapterListener {
        void onLocationSelected(LocationItem mLocationItem);
    }

    public interface LocationEditListener {
        void onLocationEdit(LocationItem mLocationItem);
    }

    public interface LocationDeleteListener {
        void onLocationDelete(LocationItem mLocationItem);
    }
}
