package cn.com.calladex.pchkapps.activity;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import app.util.ItemListAdapter;

import cn.com.calladex.pchkapps.FWApplication;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.network.AppPrefs;

import fw.framework.Ui.FWTextView;

import java.util.ArrayList;

/**
 * Adapter for the settings list. Rows use a logical index in which 0 is the member-only row, so a
 * given number means the same row whether or not a member is logged in.
 */
class SettingListAdapter extends ItemListAdapter<String> {
    final SettingActivity activity;

    SettingListAdapter(SettingActivity settingActivity, Context context, ArrayList items) {
        super(context, items);
        this.activity = settingActivity;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int row;
        // Without a logged-in member the first row is missing, so positions shift by one
        if (FWApplication.member != null) {
            row = position;
        } else {
            row = position + 1;
        }
        // Logical rows 1, 3 and 5 are section titles. isEnabled and SettingItemClickListener rely
        // on the same numbering, so all three must change together.
        // Rows differ in layout, switch and colour, so each call inflates a fresh view; a recycled
        // view from another row is not reused.
        if (row == 1 || row == 3 || row == 5) {
            view = layoutInflater.inflate(R.layout.cell_section_title, null);
            ((FWTextView) view.findViewById(R.id.title)).setText(getItem(position));
        } else {
            view = layoutInflater.inflate(R.layout.cell_product_list, null);
            FWTextView titleView = (FWTextView) view.findViewById(R.id.title);
            // getItem takes the raw position because the item list holds only the rows actually
            // shown.
            titleView.setText(getItem(position));
            if (row == 0) {
                titleView.setTextColor(ContextCompat.getColor(this.context, R.color.orange_text_color));
            }
            // Logical row 4 replaces the arrow with a switch that starts checked only when the
            // stored notify preference is "y".
            if (row == 4) {
                ((AppCompatImageView) view.findViewById(R.id.arrow)).setVisibility(View.GONE);
                SwitchCompat switchCompat = (SwitchCompat) view.findViewById(R.id.switcher);
                switchCompat.setVisibility(View.VISIBLE);
                if (AppPrefs.getReceiveNotify().equals("y")) {
                    switchCompat.setChecked(true);
                }
                // The new listener is attached after the initial state is set, so setting that
                // state does not fire it.
                switchCompat.setOnCheckedChangeListener(new PushCheckedListener(this));
            }
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Same shift as in getView. Title rows cannot be tapped.
        int row = FWApplication.member != null ? position : position + 1;
        return (row == 1 || row == 3 || row == 5) ? false : super.isEnabled(position);
    }
}
