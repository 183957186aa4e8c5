/*
 * Plain data holder for one station record: public fields and no behaviour beyond what BaseModel
 * supplies.
 */
package cn.com.calladex.pchkapps.Models;

import java.util.List;

public class StationModel extends BaseModel {
    public int station_id;

    public String title;

    public String address;

    public String service1;

    public String service2;

    public String service3;

    public String service4;

    public String keywords;

    public String tel;

    public double longitude;

    public double latitude;

    public int qty;

    public int version;

    public int redeemed;

    public String language;

    /**
     * Package-private, unlike the other fields, so code outside this package cannot read it
     * directly.
     */
    List<String> service;
}
