/*
 * Gson type token for ApiModel<List<CouponModel>>, giving fetchFavoriteCoupons its full generic
 * element type.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CouponModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CouponFavoriteListTypeToken extends TypeToken<ApiModel<List<CouponModel>>> {
}
