/*
 * Type token for ApiModel<List<CardModel>>, the card-list reply read by fetchDiscountList.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CardModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class DiscountListTypeToken extends TypeToken<ApiModel<List<CardModel>>> {
}
