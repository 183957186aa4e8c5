/*
 * Fetches discount cards, either as a list or as a single detail. Both methods are GETs that carry
 * only lang, taken from LocaleHelper. Each pairs a CardModel-based type token with the caller's
 * callback inside a JsonResponseHandler.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CardModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;
import cn.com.calladex.pchkapps.network.LocaleHelper;

import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.List;

public class DiscountApi extends ApiClient {

    /**
     * The list reply is typed as ApiModel<List<CardModel>>.
     */
    public static void fetchDiscountList(final JsonResponseHandler.ResultCallback<ApiModel<List<CardModel>>> callback) {

        final RequestParams params = new RequestParams();
        params.put("lang", LocaleHelper.getLanguage());

        final Type type = new DiscountListTypeToken().getType();

        getRequest(buildUrl("v1/discount/list"), params, new JsonResponseHandler(type, callback));
    }

    /**
     * discountId is concatenated into the URL path as given, and lang stays the only request
     * parameter.
     */
    public static void fetchDiscountDetail(final String discountId, final JsonResponseHandler.ResultCallback<ApiModel<CardModel>> callback) {

        final RequestParams params = new RequestParams();
        params.put("lang", LocaleHelper.getLanguage());

        final Type type = new DiscountDetailTypeToken().getType();

        getRequest(buildUrl("v1/discount/detail/id/"+discountId), params, new JsonResponseHandler(type, callback));
    }
}
