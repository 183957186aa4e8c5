/*
 * Base for list adapters backed by a private ArrayList copy of the given items. add, addAll and
 * clear change that list and call notifyDataSetChanged so the attached view redraws. Subclasses
 * supply getView, and item ids are simply positions.
 */
package app.util;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ItemListAdapter <T>  extends BaseAdapter{

    protected Context context;
    protected ArrayList<T> items ;

    public ItemListAdapter(Context contextTemp, ArrayList<T> itemsTemp) {
        this.context = contextTemp;
        this.items  = new ArrayList<T>();
        // Copying keeps later changes to the caller's list out of the adapter. A null argument
        // gives an empty list.
        if(itemsTemp!=null) items .addAll(itemsTemp);
    }

    public void add(T itemTemp){
        items.add(itemTemp);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if(items ==null) return 0;
        return items .size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the end return null instead of throwing. Example: with 3 items,
        // position 3 gives null.
        if (items.size() <= position && position >= 0) return null;
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void addAll(Collection<? extends T> collection) {
        items.addAll(collection);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        // Both clearing the list and replacing it leave items empty and non-null.
        items  = new ArrayList<T>();
        notifyDataSetChanged();
    }

    public String getString(int resId){
        return context.getString(resId);
    }


}
