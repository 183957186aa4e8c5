/*
 * Renders each string of the main menu list into a cell_main_menu row, writing the string into the
 * row's text view.
 */
package cn.com.calladex.pchkapps.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.ItemListAdapter;

import cn.com.calladex.pchkapps.R;

import fw.framework.Ui.FWTextView;

import java.util.ArrayList;

class MainMenuAdapter extends ItemListAdapter<String>{
    final MainActivity mainActivity;
    MainMenuAdapter(MainActivity mainActivity, Context context, ArrayList<String> data) {
        super(context,data);
        this.mainActivity = mainActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row is reused and only its text is replaced; a new row is inflated only when
        // the list has none to give back.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.cell_main_menu, null);

        FWTextView title = (FWTextView) convertView.findViewById(R.id.main_menu_cell_text_view);
        title.setText(getItem(position));




        return convertView;
    }
}
