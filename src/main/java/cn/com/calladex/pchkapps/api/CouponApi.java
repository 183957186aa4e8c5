/*
 * Client calls for coupons: listing, detail, the stations tied to a coupon, redeeming, marking a
 * favourite and fetching favourites by id. Every method sends the LocaleHelper language as lang
 * and picks the type token whose generic type matches its callback. Reads go out as a GET and
 * state changes as a POST, through the inherited ApiClient helpers. Coupon ids are appended to the
 * URL path by plain string concatenation, so an id is sent exactly as passed.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CouponModel;
import cn.com.calladex.pchkapps.Models.StationModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;
import cn.com.calladex.pchkapps.network.LocaleHelper;

import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.List;

public class CouponApi extends ApiClient {

    public static void fetchCouponList(final JsonResponseHandler.ResultCallback<ApiModel<List<CouponModel>>> callback) {

        final RequestParams params = new RequestParams();
        params.put("lang", LocaleHelper.getLanguage());

        final Type type = new CouponListTypeToken().getType();

        getRequest(buildUrl("v1/coupon/list"), params, new JsonResponseHandler(type, callback));
    }

    /**
     * The station list comes from the qty path for the coupon; the id travels only in the URL, not
     * in params.
     */
    public static void fetchCouponStations(final String couponId, final JsonResponseHandler.ResultCallback<ApiModel<List<StationModel>>> callback) {

        final RequestParams params = new RequestParams();
        params.put("lang", LocaleHelper.getLanguage());

        final Type type = new CouponStationListTypeToken().getType();

        getRequest(buildUrl("v1/coupon/qty/id/"+couponId), params, new JsonResponseHandler(type, callback));

    }

    /**
     * udid travels as a request parameter alongside lang for this GET.
     */
    public static void fetchCouponDetail(final String couponId, final String udid, final JsonResponseHandler.ResultCallback<ApiModel<CouponModel>> callback) {

        final RequestParams params = new RequestParams();
        params.put("lang", LocaleHelper.getLanguage());
        params.put("udid", udid);

        final Type type = new CouponDetailTypeToken().getType();

        getRequest(buildUrl("v1/coupon/detail/id/"+couponId), params, new JsonResponseHandler(type, callback));
    }

    /**
     * Redeem posts both the code and the udid, and the reply is parsed with a raw List payload.
     */
    public static void redeemCoupon(final String couponId, final String code, final String udid, final JsonResponseHandler.ResultCallback<ApiModel<List>> callback) {

        final RequestParams params = new RequestParams();
        params.put("lang", LocaleHelper.getLanguage());
        params.put("code", code);
        params.put("udid", udid);

        final Type type = new CouponRedeemTypeToken().getType();

        postRequest(buildUrl("v1/coupon/redeem/id/"+couponId), params, new JsonResponseHandler(type, callback));
    }

    public static void favoriteCoupon(final String couponId, final JsonResponseHandler.ResultCallback<ApiModel<List>> callback) {

        final RequestParams params = new RequestParams();
        params.put("lang", LocaleHelper.getLanguage());

        final Type type = new CouponFavoriteTypeToken().getType();

        postRequest(buildUrl("v1/coupon/fav/id/"+couponId), params, new JsonResponseHandler(type, callback));
    }

    /**
     * couponIds is put into params as a list under favs; an empty list still sends the request.
     */
    public static void fetchFavoriteCoupons(final List<String> couponIds, final JsonResponseHandler.ResultCallback<ApiModel<List<CouponModel>>> callback) {

        final RequestParams params = new RequestParams();
        params.put("lang", LocaleHelper.getLanguage());
        params.put("favs", couponIds);

        final Type type = new CouponFavoriteListTypeToken().getType();

        postRequest(buildUrl("v1/coupon/favList"), params, new JsonResponseHandler(type, callback));
    }
}
