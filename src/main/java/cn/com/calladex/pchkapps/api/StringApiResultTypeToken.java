/*
 * Gson type token for an ApiModel carrying a plain String payload.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;

import com.google.gson.reflect.TypeToken;

final class StringApiResultTypeToken extends TypeToken<ApiModel<String>> {
}
