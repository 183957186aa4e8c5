/*
 * Gson type token capturing ApiModel<List<MonthModel>> so the element type survives erasure.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.MonthModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MonthListTypeToken extends TypeToken<ApiModel<List<MonthModel>>> {
}
