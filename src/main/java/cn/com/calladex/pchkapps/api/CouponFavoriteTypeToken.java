/*
 * Type token for an ApiModel with a raw List payload, used by favoriteCoupon.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CouponFavoriteTypeToken extends TypeToken<ApiModel<List>> {
}
