/*
 * Builds and shows a dialog with details of the map's selected station. It inflates the station
 * alert layout and fills in the name, address and phone from activity.selectedStation. It hides
 * each service icon and label whose flag is not "y". The phone button gets a StationDialListener
 * and the close button a StationAlertCloseListener; both hold this listener so they can reach the
 * same activity and station.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;

import cn.com.calladex.pchkapps.R;

import fw.framework.Ui.FWTextView;

class StationAlertListener implements View.OnClickListener {
    final MapActivity activity;
    StationAlertListener(MapActivity mapActivity){
        activity = mapActivity;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater layoutInflater
                = (LayoutInflater)activity.getActivity().getSystemService(activity.getActivity().LAYOUT_INFLATER_SERVICE);
        // With a null parent, the layout parameters on the layout file's root view are not
        // applied; the AlertDialog hosts the view instead.
        View popupView = layoutInflater.inflate(R.layout.station_alert_content, null);

        FWTextView stationNameLabel = (FWTextView) popupView.findViewById(R.id.station_name_lbl);
        FWTextView stationName = (FWTextView) popupView.findViewById(R.id.station_name);

        FWTextView addressLabel = (FWTextView) popupView.findViewById(R.id.address_lbl);
        FWTextView address = (FWTextView) popupView.findViewById(R.id.address);

        FWTextView phoneLabel = (FWTextView) popupView.findViewById(R.id.phone_lbl);
        FWTextView phone = (FWTextView) popupView.findViewById(R.id.phone);
        AppCompatImageButton phoneButton = (AppCompatImageButton) popupView.findViewById(R.id.phone_btn);

        AppCompatImageButton storeButton = (AppCompatImageButton) popupView.findViewById(R.id.store_btn);
        AppCompatImageButton carcareButton = (AppCompatImageButton) popupView.findViewById(R.id.carcare_btn);
        AppCompatImageButton lpgButton = (AppCompatImageButton) popupView.findViewById(R.id.lpg_btn);
        AppCompatImageButton carwashButton = (AppCompatImageButton) popupView.findViewById(R.id.carwash_btn);

        // These are declared as TextView but cast to FWTextView, so each of these views must be an
        // FWTextView in the layout or the cast throws ClassCastException.
        TextView storeLabel = (FWTextView) popupView.findViewById(R.id.store_lbl);
        TextView carcareLabel = (FWTextView) popupView.findViewById(R.id.carcare_lbl);
        TextView lpgLabel = (FWTextView) popupView.findViewById(R.id.lpg_lbl);
        TextView carwashLabel = (FWTextView) popupView.findViewById(R.id.carwash_lbl);


        // Every service icon and label starts selected. The checks below only hide views and never
        // unselect them.
        storeButton.setSelected(true);
        carcareButton.setSelected(true);
        lpgButton.setSelected(true);
        carwashButton.setSelected(true);

        storeLabel.setSelected(true);
        carcareLabel.setSelected(true);
        lpgLabel.setSelected(true);
        carwashLabel.setSelected(true);


        stationNameLabel.setText(activity.getString(R.string.station) + " : ");
        stationName.setText(activity.selectedStation.title);

        addressLabel.setText(activity.getString(R.string.address));
        address.setText(activity.selectedStation.address);

        phoneLabel.setText(activity.getString(R.string.tel_no));
        phone.setText(activity.selectedStation.tel);

        // service1 to service4 control the store, car care, LPG and car wash pairs, in that order.
        // Only the exact value "y" keeps a pair visible, so "n" or "Y" hides it.
        if(!activity.selectedStation.service1.equals("y")){
            storeButton.setVisibility(View.GONE);
            storeLabel.setVisibility(View.GONE);
        }
        if(!activity.selectedStation.service2.equals("y")){
            carcareButton.setVisibility(View.GONE);
            carcareLabel.setVisibility(View.GONE);
        }
        if(!activity.selectedStation.service3.equals("y")){
            lpgButton.setVisibility(View.GONE);
            lpgLabel.setVisibility(View.GONE);
        }
        if(!activity.selectedStation.service4.equals("y")){
            carwashButton.setVisibility(View.GONE);
            carwashLabel.setVisibility(View.GONE);
        }

        // The dial listener reads selectedStation again at click time, so it dials whichever
        // station is selected at that moment.
        phoneButton.setOnClickListener(new StationDialListener(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());

        builder.setView(popupView);
        // Tapping the negative button only dismisses the dialog, because its listener does
        // nothing.
        builder.setNegativeButton(activity.getString(R.string.close), new StationAlertCloseListener(this));

        builder.show();
    }
}
