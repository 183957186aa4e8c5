/*
 * GET calls for the news list, a single news item and the news count. Each sends the "lang"
 * parameter and uses a Gson TypeToken matching its ApiModel reply shape.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CountModel;
import cn.com.calladex.pchkapps.Models.NewsModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;
import cn.com.calladex.pchkapps.network.JsonResponseHandler.ResultCallback;
import cn.com.calladex.pchkapps.network.LocaleHelper;

import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.List;

public class NewsApi extends ApiClient {
    public static void getNewsList(String type, ResultCallback<ApiModel<List<NewsModel>>> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("lang", LocaleHelper.getLocaleTag());
        Type newsListType = new NewsListType().getType();
        // type becomes a path segment; e.g. "event" requests v2/news/list/type/event. These calls
        // use the v2 prefix, while the member, oil and station calls use v1.
        getRequest(buildUrl("v2/news/list/type/"+type), requestParams, new JsonResponseHandler(newsListType, callback));
    }


    public static void getNewsDetail(String type,String id, ResultCallback<ApiModel<NewsModel>> callback){
        RequestParams requestParams = new RequestParams();
        requestParams.put("lang", LocaleHelper.getLocaleTag());

        Type newsDetailType = new NewsDetailType().getType();
        // Both values are appended unescaped; type "event" and id "7" give
        // v2/news/detail/type/event/id/7.
        getRequest(buildUrl("v2/news/detail/type/"+type+"/id/"+id), requestParams, new JsonResponseHandler(newsDetailType, callback));
    }

    public static void getNewsCount(ResultCallback<ApiModel<CountModel>> callback){
        RequestParams requestParams = new RequestParams();
        requestParams.put("lang", LocaleHelper.getLocaleTag());

        Type newsCountType = new NewsCountType().getType();
        getRequest(buildUrl("v2/news/count"), requestParams, new JsonResponseHandler(newsCountType, callback));
    }
}
