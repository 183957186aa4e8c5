package cn.com.calladex.pchkapps.activity;

import android.widget.Filter;

import cn.com.calladex.pchkapps.DbModel.Station;

import java.util.ArrayList;

/**
 * Filter behind the station search suggestions; it matches on each station's keywords.
 */
class StationSearchFilter extends Filter {
    final MapActivity.StationAdapter adapter;

    StationSearchFilter(MapActivity.StationAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        Station station = (Station) resultValue;
        // Picking a suggestion fills the field with the station title.
        return station.title;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        if (constraint != null) {
            // This runs on a worker thread, so matches go into a new list; the adapter takes it
            // on the main thread in publishResults.
            ArrayList<Station> filteredItems = new ArrayList<Station>();
            for (Station item : adapter.allItems) {
                // Matching is a case-insensitive substring test. Empty keywords never match. An
                // empty constraint matches every station that has keywords.
                if (!item.keywords.isEmpty() && item.keywords.toLowerCase().contains(constraint.toString().toLowerCase())) {
                    filteredItems.add(item);
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredItems;
            filterResults.count = filteredItems.size();
            return filterResults;
        } else {
            // A null constraint gives an empty result, and publishResults then leaves the list as
            // it is.
            return new FilterResults();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        ArrayList<Station> filteredList = (ArrayList<Station>) results.values;
        if (filteredList != null) {
            adapter.filteredItems = filteredList;
        }
        // With zero matches, the ArrayAdapter's own list keeps its previous contents, but getCount
        // reads filteredItems, now empty, so no suggestion shows.
        if (results != null && results.count > 0) {
            adapter.clear();
            for (Station station : filteredList) {
                adapter.add(station);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
