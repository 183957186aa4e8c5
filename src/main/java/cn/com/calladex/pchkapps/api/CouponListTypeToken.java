/*
 * Type token for ApiModel<List<CouponModel>>, used by fetchCouponList to parse the coupon array.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CouponModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CouponListTypeToken extends TypeToken<ApiModel<List<CouponModel>>> {
}
