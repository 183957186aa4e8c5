/*
 * Gson type token for ApiModel<CouponModel>, the response shape fetchCouponDetail parses.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CouponModel;

import com.google.gson.reflect.TypeToken;

final class CouponDetailTypeToken extends TypeToken<ApiModel<CouponModel>> {
}
