/*
 * GET calls for the oil list and for one oil entry. Each sends the "lang" parameter and parses the
 * reply with a matching TypeToken.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.OilModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;
import cn.com.calladex.pchkapps.network.JsonResponseHandler.ResultCallback;
import cn.com.calladex.pchkapps.network.LocaleHelper;

import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.List;

public class OilApi extends ApiClient {

    public static void getOilList(ResultCallback<ApiModel<List<OilModel>>> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("lang", LocaleHelper.getLocaleTag());
        Type oilListType = new OilListType().getType();
        getRequest(buildUrl("v1/oil/list"), requestParams, new JsonResponseHandler(oilListType, callback));
    }

    public static void getOilDetail(int id, ResultCallback<ApiModel<OilModel>> callback){
        RequestParams requestParams = new RequestParams();
        requestParams.put("lang", LocaleHelper.getLocaleTag());

        Type oilDetailType = new OilDetailType().getType();
        // The int id becomes a path segment; e.g. 42 requests v1/oil/oil/id/42.
        getRequest(buildUrl("v1/oil/oil/id/"+String.valueOf(id)), requestParams, new JsonResponseHandler(oilDetailType, callback));
    }
}
