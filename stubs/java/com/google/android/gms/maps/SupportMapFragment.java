// Stand-in for Google Play services maps: SupportMapFragment, a Fragment holding a GoogleMap.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a plain MapSurface in place of map tiles. Once its view exists, each callback given to
 * getMapAsync gets the map on the main thread, posted as the real fragment does.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ready = true;
        deliverPending();
        return new MapSurface(inflater.getContext(), map);
    }

    /**
     * There is no thread check here, while the real getMapAsync throws unless it is called on the
     * main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        if (ready) {
            deliverPending();
        }
    }

    private void deliverPending() {
        final List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        if (callbacks.isEmpty()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (OnMapReadyCallback callback : callbacks) {
                    callback.onMapReady(map);
                }
            }
        });
    }
}
