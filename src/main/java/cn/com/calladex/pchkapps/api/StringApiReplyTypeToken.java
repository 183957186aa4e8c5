/*
 * Gson type token for an ApiModel whose payload is a String.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;

import com.google.gson.reflect.TypeToken;

final class StringApiReplyTypeToken extends TypeToken<ApiModel<String>> {
}
