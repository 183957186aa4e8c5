/*
 * Gson type token capturing ApiModel<MemberModel> so its generic type survives erasure.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.MemberModel;

import com.google.gson.reflect.TypeToken;

final class MemberTypeToken extends TypeToken<ApiModel<MemberModel>> {
}
