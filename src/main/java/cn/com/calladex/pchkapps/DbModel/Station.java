/*
 * Holds one petrol station that is stored through Sugar and passed between Android components as a
 * Parcelable. A Parcel carries no field names, so writeToParcel and the Parcel constructor must
 * write and read the same fields in the same order. CREATOR is what Android calls to rebuild a
 * single station or an array of them.
 */
package cn.com.calladex.pchkapps.DbModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

/**
 * A petrol station from the server's station list, kept in the local database. language holds the
 * locale tag of the list it came from (en-GB, zh-TW or zh-CN). distance is in metres and is filled
 * in by the station list screen.
 */
public class Station extends SugarRecord implements Parcelable {
    public int station_id;

    public String title;

    public String address;

    public String tel;

    public String keywords;

    public String language;

    public String service1;

    public String service2;

    public String service3;

    public String service4;

    public double latitude;

    public double longitude;

    public float distance;

    /**
     * Sugar builds records through this no-argument constructor when it loads rows from the
     * database.
     */
    public Station() {
    }

    protected Station(Parcel in) {
        // The id is written with writeValue and read back as a Long, so a null id also survives
        // the round trip.
        setId((Long) in.readValue(Long.class.getClassLoader()));
        station_id = in.readInt();
        title = in.readString();
        address = in.readString();
        tel = in.readString();
        keywords = in.readString();
        language = in.readString();
        service1 = in.readString();
        service2 = in.readString();
        service3 = in.readString();
        service4 = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        distance = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeInt(station_id);
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(tel);
        dest.writeString(keywords);
        dest.writeString(language);
        dest.writeString(service1);
        dest.writeString(service2);
        dest.writeString(service3);
        dest.writeString(service4);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(distance);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel in) {
            return new Station(in);
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };
}
