/*
 * Gson TypeToken subclass that keeps ApiModel<List<NewsModel>>, element type included, for
 * NewsApi.getNewsList.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.NewsModel;

import java.util.List;

final class NewsListType extends com.google.gson.reflect.TypeToken<ApiModel<List<NewsModel>>> {
}
