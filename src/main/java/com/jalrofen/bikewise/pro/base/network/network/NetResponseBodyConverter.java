/*
 * Parses a response body straight into T with a Gson adapter; subclasses reach gson and adapter
 * through protected fields.
 */
package com.jalrofen.bikewise.pro.base.network.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * 响应体转换，子类处理外层结构
 */
public class NetResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    protected final Gson gson;
    protected final TypeAdapter<T> adapter;

    public NetResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return adapter.read(gson.newJsonReader(value.charStream()));
        } finally {
            // Closing in finally releases the body even when parsing throws.
            value.close();
        }
    }
}
