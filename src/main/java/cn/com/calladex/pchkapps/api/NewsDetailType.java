/*
 * Gson TypeToken subclass that keeps ApiModel<NewsModel> at runtime for NewsApi.getNewsDetail.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.NewsModel;

final class NewsDetailType extends com.google.gson.reflect.TypeToken<ApiModel<NewsModel>> {
}
