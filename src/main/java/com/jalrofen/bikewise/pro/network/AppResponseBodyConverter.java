/*
 * Retrofit response converter that unwraps the server envelope of code, msg and data into the
 * declared type T. fastjson first parses the body into AppResponseResult. A bare JSON string is
 * returned unchanged. A Google-style directions or places reply, which has no envelope, is read
 * directly by the Gson adapter. Otherwise a code other than 200 raises ApiException, a null data
 * gives null, and any other data is written back to JSON by Gson and read into T.
 */
package com.jalrofen.bikewise.pro.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.jalrofen.bikewise.pro.base.network.network.ApiException;
import com.jalrofen.bikewise.pro.base.network.network.NetResponseBodyConverter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

public class AppResponseBodyConverter<T> extends NetResponseBodyConverter<T> {

    public AppResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        super(gson, adapter);
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // The body is read once into a string, and the finally block closes it on success and
            // on failure.
            return handleNetResult(value.string()); //处理网络返回结果
        } finally {
            value.close();
        }
    }

    private T handleNetResult(String json) throws IOException {
        AppResponseResult netResult;
        try {
            //返回对象
            netResult = JSON.parseObject(json, new TypeReference<AppResponseResult>() {
            }.getType());
        } catch (JSONException e) {
            //当返回类型为String时抛出该异常,这个时候直接返回接收的字符串
            if (e.getMessage().contains("expect {, actual string") || e.getMessage().contains("expect {, actual error")) {
                // fastjson reports a top-level string with these messages, so the raw text is
                // returned. This suits endpoints declared as Flowable<String>.
                return (T) json;
            }
            e.printStackTrace();
            //其他异常都抛出去
            throw e;
        }
        // 谷歌路线/地点查询结果没有统一的外层结构，直接解析原始数据
        if ((netResult == null || netResult.data == null) && json.contains("status") &&
                (json.contains("geocoded_waypoints") && json.contains("routes") ||
                        (json.contains("status") && json.contains("results")))) {
            // && binds tighter than ||, so the test reads as: status, and either
            // geocoded_waypoints with routes, or results. A body such as
            // {"status":"OK","results":[...]} has no data field, so it is parsed straight from the
            // original text.
            return adapter.read(gson.newJsonReader(new InputStreamReader(new ByteArrayInputStream
                    (json.getBytes()))));
        } else {
            // An ApiException carries the server's msg and code, which RemoteSubscriber subclasses
            // such as AppRemoteSubscriber then receive as an error code.
            if (netResult.code != 200) {
                //防止返回其他错误结果没得到处理
                throw new ApiException(netResult.msg, netResult.code);
            } else {
                if (netResult.data == null) {
                    return null;
                }
                // The data object is turned back into JSON so the Gson adapter for T can bind it.
                return adapter.read(gson.newJsonReader
                        (new InputStreamReader(new ByteArrayInputStream(gson.toJson(netResult.data)
                                .getBytes()))));
            }
        }
    }

}
