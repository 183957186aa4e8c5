/*
 * Type token for ApiModel<CardModel>, the single-card reply read by fetchDiscountDetail.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CardModel;

import com.google.gson.reflect.TypeToken;

final class DiscountDetailTypeToken extends TypeToken<ApiModel<CardModel>> {
}
