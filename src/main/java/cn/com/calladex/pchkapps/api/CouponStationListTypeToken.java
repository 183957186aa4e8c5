/*
 * Type token for ApiModel<List<StationModel>>, giving fetchCouponStations the station element type
 * at runtime.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.StationModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CouponStationListTypeToken extends TypeToken<ApiModel<List<StationModel>>> {
}
