/*
 * Gson TypeToken subclass that keeps ApiModel<OilModel> at runtime for OilApi.getOilDetail.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.OilModel;

final class OilDetailType extends com.google.gson.reflect.TypeToken<ApiModel<OilModel>> {
}
