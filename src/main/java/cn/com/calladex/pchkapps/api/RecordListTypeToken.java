/*
 * Gson type token capturing ApiModel<List<RecordModel>> so the element type survives erasure.
 */
package cn.com.calladex.pchkapps.api;

import cn.com.calladex.pchkapps.Models.ApiModel;
import cn.com.calladex.pchkapps.Models.RecordModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class RecordListTypeToken extends TypeToken<ApiModel<List<RecordModel>>> {
}
