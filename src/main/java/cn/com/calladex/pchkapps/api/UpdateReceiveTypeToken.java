/*
 * Raw-List ApiModel type token used by updateReceiveSetting for its reply.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class UpdateReceiveTypeToken extends TypeToken<ApiModel<List>> {
}
