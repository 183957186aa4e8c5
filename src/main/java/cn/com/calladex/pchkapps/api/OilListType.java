/*
 * Gson TypeToken subclass that keeps ApiModel<List<OilModel>>, element type included, for
 * OilApi.getOilList.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.OilModel;

import java.util.List;

final class OilListType extends com.google.gson.reflect.TypeToken<ApiModel<List<OilModel>>> {
}
