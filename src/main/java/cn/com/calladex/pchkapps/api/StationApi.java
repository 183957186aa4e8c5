/*
 * Fetches the station list in one GET request that sends the "lang" parameter.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.DbModel.Station;
import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;
import cn.com.calladex.pchkapps.network.JsonResponseHandler.ResultCallback;
import cn.com.calladex.pchkapps.network.LocaleHelper;

import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.List;

public class StationApi extends ApiClient {

//   加油站
    public static void getStationList(ResultCallback<ApiModel<List<Station>>> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("lang", LocaleHelper.getLocaleTag());
        // The reply's items are parsed into the DbModel Station class, not Models.StationModel, so
        // the callback receives Station objects.
        Type stationListType = new StationListType().getType();
        getRequest(buildUrl("v1/station/list"), requestParams, new JsonResponseHandler(stationListType, callback));
    }
}
