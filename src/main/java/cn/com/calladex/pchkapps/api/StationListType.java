/*
 * Gson TypeToken subclass that keeps ApiModel<List<Station>> at runtime for
 * StationApi.getStationList.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.DbModel.Station;
import cn.com.calladex.pchkapps.Models.ApiModel;

import java.util.List;

final class StationListType extends com.google.gson.reflect.TypeToken<ApiModel<List<Station>>> {
}
