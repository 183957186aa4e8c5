/*
 * Loads one information page by name with a GET that carries only the current language. The page
 * string is appended to the URL path as given. The reply is parsed as ApiModel<IntroModel> and
 * handed to the callback.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.IntroModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;
import cn.com.calladex.pchkapps.network.LocaleHelper;

import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;

public class IntroApi extends ApiClient {

    public static void fetchIntroPage(final String page, final JsonResponseHandler.ResultCallback<ApiModel<IntroModel>> callback) {

        final RequestParams params = new RequestParams();
        params.put("lang", LocaleHelper.getLanguage());

        final Type type = new IntroTypeToken().getType();

        getRequest(buildUrl("v1/page/information/page/"+page), params, new JsonResponseHandler(type, callback));
    }
}
