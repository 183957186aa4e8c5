/*
 * Type token for ApiModel<IntroModel>, used by fetchIntroPage for its reply.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.IntroModel;

import com.google.gson.reflect.TypeToken;

final class IntroTypeToken extends TypeToken<ApiModel<IntroModel>> {
}
