/*
 * Raw-List ApiModel type token that registerDevice hands to its response handler.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class DeviceRegisterTypeToken extends TypeToken<ApiModel<List>> {
}
