/*
 * Persists one favourite coupon id as a Sugar record; Sugar needs the empty constructor to build
 * records when it loads rows.
 */
package cn.com.calladex.pchkapps.DbModel;

import com.orm.SugarRecord;

/**
 * A coupon marked as favourite on this device. Sugar stores couponID in the column COUPON_ID, so
 * queries use "coupon_id = ?".
 */
public class FavCoupon extends SugarRecord {
    public String couponID;

    public FavCoupon() {
    }

    public FavCoupon(String couponId) {
        this.couponID = couponId;
    }
}
