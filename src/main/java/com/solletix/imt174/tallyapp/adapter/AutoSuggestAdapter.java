/*
 * Supplies case-insensitive substring suggestions for an auto-complete field from a list of
 * strings. The constructor passes the list to ArrayAdapter as its backing data, keeps the same
 * reference in items for getView, and copies it into tempItems as the fixed search source. Each
 * filter pass scans the copy off the UI thread. On the UI thread it then clears the backing list
 * and refills it with that pass's matches. As a result getView reads the latest suggestions, while
 * the copy keeps every original string searchable.
 */
package com.solletix.imt174.tallyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public class AutoSuggestAdapter extends ArrayAdapter  implements AdapterView.OnItemClickListener {

    private Context context;
    private int resource;
    private List<String> items, tempItems;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }


    public AutoSuggestAdapter(Context context, int resource, List<String> items) {
        super(context, resource, 0, items);
        this.context = context;
        this.resource = resource;
        this.items = items;
        // separate copy of all items, used as the source for filtering
        tempItems = new ArrayList<String>(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when there is no recycled view to reuse.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView= inflater.inflate(resource, parent, false);
        }
        String text = items.get(position);
        // If the layout root is not a TextView the view is returned without text.
        if (text != null && convertView instanceof TextView) {
            TextView txt_description = (TextView) convertView;
            txt_description.setText(text);
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Returns the same Filter instance on every call.
        return nameFilter;
    }

    /**
     * Custom Filter implementation for custom suggestions we provide.
     */
    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Turns the picked suggestion back into the text placed in the field.
            return (String) resultValue;
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint yields empty results with count zero, which publishResults
            // ignores, so the shown suggestions stay as they were.
            if (constraint != null) {
                List<String> suggestions = new ArrayList<String>();
                for (String item : tempItems) {
                    // Matches anywhere in the string, so typing AS matches both Cash and Petty
                    // Cash.
                    if (item.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(item);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }
        @Override
        protected void publishResults( CharSequence constraint, FilterResults filterResults) {
            List<String> filterList = (ArrayList<String>) filterResults.values;
            // Zero matches also leaves the previous suggestions in place rather than clearing
            // them.
            if (filterResults != null && filterResults.count > 0) {
                clear();
                // Filtering runs off the UI thread, and each pass builds its own list of matches.
                // The toast reports a concurrent change instead of crashing.
                try {
                    for (String item : filterList) {
                        add(item);
                        notifyDataSetChanged();
                    }
                } catch (ConcurrentModificationException e) {
                    Toast.makeText(context,"Too much load, kindly type slowly",Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
}
