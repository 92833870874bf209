/*
 * Builds Retrofit services that share one OkHttpClient owned by a lazily created singleton. An
 * interceptor adds the saved login token to each request when one exists. The inner
 * ConverterFactory writes request bodies as Gson JSON and passes responses to
 * AppResponseBodyConverter, and calls run asynchronously through RxJava 2.
 */
package com.jalrofen.bikewise.pro.base.network.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.network.AppResponseBodyConverter;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserBean;
import com.orhanobut.hawk.Hawk;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit 接口创建：异步执行请求，统一解析响应，请求头带登录 token
 */
public class Api {

    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private static Api instance;

    private final Gson gson = new Gson();
    private final OkHttpClient client;

    private Api() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = getToken();
                    // header replaces any Authorization value the service already set. With no
                    // saved token the request goes out unchanged.
                    if (token != null && !token.isEmpty()) {
                        request = request.newBuilder().header("Authorization", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    /**
     * 请求时读取，登录后紧接着的请求即带上新 token
     */
    private static String getToken() {
        // Hawk.get yields null when no user is saved, so no header is added.
        UserBean userBean = Hawk.get(Global.ACTION_KEY_LOGIN_USER);
        return userBean == null ? null : userBean.token;
    }

    /**
     * Builds a new Retrofit on each call but reuses the client, so all services share its
     * connection pool, timeouts and interceptor.
     */
    public <T> T createService(String baseUrl, Class<T> service) {
        // createAsync makes calls enqueue on OkHttp's dispatcher, so subscribing does not block
        // the subscribing thread.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build()
                .create(service);
    }

    /**
     * 响应：AppResponseBodyConverter；请求体：Gson JSON
     */
    private class ConverterFactory extends Converter.Factory {

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // gson here is the outer Api's instance, which is why the factory is an inner class;
            // an adapter is fetched for each response type.
            return new AppResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            // The adapter is looked up once per body type and reused for every value the converter
            // serializes.
            return value -> RequestBody.create(JSON, toJson(adapter, value));
        }

        @SuppressWarnings("unchecked")
        private <V> String toJson(TypeAdapter<V> adapter, Object value) {
            // The unchecked cast binds the wildcard adapter to a type variable, so toJson accepts
            // the value Retrofit passes.
            return adapter.toJson((V) value);
        }
    }
}
