/*
 * Gson type token capturing ApiModel<PointModel> so its generic type survives erasure.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.PointModel;

import com.google.gson.reflect.TypeToken;

final class PointTypeToken extends TypeToken<ApiModel<PointModel>> {
}
