/*
 * Gson TypeToken subclass that keeps ApiModel<CountModel> at runtime for NewsApi.getNewsCount.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.CountModel;

final class NewsCountType extends com.google.gson.reflect.TypeToken<ApiModel<CountModel>> {
}
