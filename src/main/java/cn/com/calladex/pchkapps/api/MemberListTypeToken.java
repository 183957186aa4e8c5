/*
 * Gson type token capturing ApiModel<List<MemberModel>> so the element type survives erasure.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.MemberModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MemberListTypeToken extends TypeToken<ApiModel<List<MemberModel>>> {
}
