// Stand-in for GoogleDirectionLibrary (akexorcist): request.DirectionRequest, computed locally.
package com.akexorcist.googledirection.request;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * execute makes a direct route from origin to destination: the straight-line distance and the
 * time at an assumed 40 km/h driving speed, as texts like "1.2 km" and "3 mins". It writes the
 * reply as Directions API JSON (status "OK", one route, one leg), parses it into a Direction and
 * posts onDirectionSuccess to the main thread, as the network request would. Language, unit,
 * avoid and mode are accepted; the texts are always metric English.
 */
public class DirectionRequest {
    private static final double SPEED_METERS_PER_SECOND = 40000.0 / 3600;

    private final String apiKey;
    private final LatLng origin;
    private final LatLng destination;

    public DirectionRequest(String apiKey, LatLng origin, LatLng destination) {
        this.apiKey = apiKey;
        this.origin = origin;
        this.destination = destination;
    }

    public DirectionRequest language(String language) {
        return this;
    }

    public DirectionRequest unit(String unit) {
        return this;
    }

    public DirectionRequest avoid(String avoid) {
        return this;
    }

    public DirectionRequest transportMode(String transportMode) {
        return this;
    }

    /**
     * No network request is made and onDirectionFailure is never called, while the library queries
     * the Directions web service and reports network errors there; apiKey goes unchecked.
     */
    public void execute(final DirectionCallback callback) {
        long meters = Math.round(distance(origin, destination));
        // Example: 1500 m at 40 km/h gives round(135.0) = 135 s, which durationText shows as "2
        // mins".
        long seconds = Math.round(meters / SPEED_METERS_PER_SECOND);
        final String rawBody = String.format(Locale.US,
                "{\"routes\":[{\"legs\":[{"
                        + "\"distance\":{\"text\":\"%s\",\"value\":%d},"
                        + "\"duration\":{\"text\":\"%s\",\"value\":%d},"
                        + "\"start_location\":{\"lat\":%s,\"lng\":%s},"
                        + "\"end_location\":{\"lat\":%s,\"lng\":%s}}]}],"
                        + "\"status\":\"OK\"}",
                distanceText(meters), meters, durationText(seconds), seconds,
                origin.latitude, origin.longitude, destination.latitude, destination.longitude);
        final Direction direction = new Gson().fromJson(rawBody, Direction.class);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onDirectionSuccess(direction, rawBody);
            }
        });
    }

    private static String distanceText(long meters) {
        if (meters < 1000) {
            return meters + " m";
        }
        return String.format(Locale.US, "%.1f km", meters / 1000.0);
    }

    private static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        long hours = minutes / 60;
        minutes %= 60;
        String minuteText = minutes == 1 ? "1 min" : minutes + " mins";
        if (hours == 0) {
            return minuteText;
        }
        return (hours == 1 ? "1 hour" : hours + " hours") + (minutes == 0 ? "" : " " + minuteText);
    }

    private static double distance(LatLng from, LatLng to) {
        float[] meters = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, meters);
        return meters[0];
    }
}
