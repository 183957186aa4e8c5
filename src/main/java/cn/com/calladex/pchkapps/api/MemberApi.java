/*
 * Static calls for member account endpoints. Each builds RequestParams with a "lang" tag from
 * LocaleHelper and picks a Gson TypeToken for the reply shape. It then sends the request through
 * ApiClient, where JsonResponseHandler parses the reply into the given callback. Login and
 * password reset use POST with the user's entries, and the rest use GET with only the language.
 * Results arrive only through the callbacks; nothing is returned or stored here.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.MemberModel;
import cn.com.calladex.pchkapps.Models.MonthModel;
import cn.com.calladex.pchkapps.Models.PointModel;
import cn.com.calladex.pchkapps.Models.RecordModel;
import cn.com.calladex.pchkapps.network.JsonResponseHandler;
import cn.com.calladex.pchkapps.network.JsonResponseHandler.ResultCallback;
import cn.com.calladex.pchkapps.network.LocaleHelper;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.List;

public class MemberApi extends ApiClient {

    public static void checkLogin(ResultCallback<ApiModel<MemberModel>> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("lang", LocaleHelper.getLocaleTag());

        // The token's type must match the callback's ApiModel<MemberModel>, so the parsed object
        // can be handed to it.
        Type type = new MemberTypeToken().getType();
        getRequest(buildUrl("v1/Member/checkLogin"), requestParams, new JsonResponseHandler(type, callback));
    }

    public static void getMonthList(ResultCallback<ApiModel<List<MonthModel>>> callback){

        RequestParams requestParams = new RequestParams();
        requestParams.put("lang", LocaleHelper.getLocaleTag());

        // The TypeToken keeps the List<MonthModel> element type, which a plain class literal would
        // lose to erasure.
        Type type = new MonthListTypeToken().getType();
        getRequest(buildUrl("v1/Member/month"), requestParams, new JsonResponseHandler(type, callback));
    }

    public static void getPoints(ResultCallback<ApiModel<PointModel>> callback){
        RequestParams requestParams = new RequestParams();
        requestParams.put("lang", LocaleHelper.getLocaleTag());

        Type type = new PointTypeToken().getType();
        getRequest(buildUrl("v1/Member/point"), requestParams, new JsonResponseHandler(type, callback));
    }

    public static void getRecords(ResultCallback<ApiModel<List<RecordModel>>> callback){
        RequestParams requestParams = new RequestParams();
        requestParams.put("lang", LocaleHelper.getLocaleTag());

        Type type = new RecordListTypeToken().getType();
        getRequest(buildUrl("v1/Member/record"), requestParams, new JsonResponseHandler(type, callback));
    }

    public static void logout(ResultCallback<ApiModel<String>> callback){
        RequestParams requestParams = new RequestParams();
        requestParams.put("lang", LocaleHelper.getLocaleTag());

        // Logout is a GET whose reply carries only a String payload.
        Type type = new StringApiResultTypeToken().getType();
        getRequest(buildUrl("v1/Member/logout"), requestParams, new JsonResponseHandler(type, callback));

    }

    public static void getInstruction(String type, ResultCallback<ApiModel<String>> callback){
        RequestParams requestParams = new RequestParams();
        requestParams.put("lang", LocaleHelper.getLocaleTag());

        Type innerType = new StringApiTypeToken().getType();
        // type is appended as-is as one path segment; e.g. "terms" gives
        // v1/Commen/instruction/type/terms, so it must not contain slashes or characters that need
        // escaping.
        getRequest(buildUrl("v1/Commen/instruction/type/"+type), requestParams, new JsonResponseHandler(innerType, callback));

    }


    public static void downloadFile(String url,FileAsyncHttpResponseHandler fileResponseHandler){
         RequestParams requestParams = new RequestParams();
         requestParams.put("lang", LocaleHelper.getLocaleTag());
         // url goes straight to downloadRequest without buildUrl, so it must be a full address
         // rather than a path under the API base.
         downloadRequest(url,fileResponseHandler);
    }

    public static void login(String cardNumber, String password, String type, String udid, ResultCallback<ApiModel<List<MemberModel>>> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("lang", LocaleHelper.getLocaleTag());
        requestParams.put("card_number", cardNumber);
        requestParams.put("password", password);
        requestParams.put("type", type);
        // These fields go in the POST body with the language tag; the reply is a list of
        // MemberModel, not a single member.
        requestParams.put("udid", udid);

        Type memberListType = new MemberListTypeToken().getType();
        postRequest(buildUrl("v1/Member/login"), requestParams, new JsonResponseHandler(memberListType, callback));
    }

    public static void forgetPassword(String cardNumber, String email, String type, ResultCallback<ApiModel<String>> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("lang", LocaleHelper.getLocaleTag());
        requestParams.put("card_number", cardNumber);
        requestParams.put("email", email);
        requestParams.put("type", type);

        Type replyType = new StringApiReplyTypeToken().getType();
        // Also a POST; the reply carries only a String payload.
        postRequest(buildUrl("v1/Member/forget_password"), requestParams, new JsonResponseHandler(replyType, callback));
    }

}
