/*
 * Gson type token for ApiModel<AppVersionModel>, used by fetchAppVersion for its response type.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.AppVersionModel;

import com.google.gson.reflect.TypeToken;

final class AppVersionTypeToken extends TypeToken<ApiModel<AppVersionModel>> {
}
