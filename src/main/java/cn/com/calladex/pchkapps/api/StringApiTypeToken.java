/*
 * Gson type token for an ApiModel with a String as its payload.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;

import com.google.gson.reflect.TypeToken;

final class StringApiTypeToken extends TypeToken<ApiModel<String>> {
}
