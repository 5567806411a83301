/*
 * Builds a Retrofit implementation of a given API interface. It is backed by an OkHttp client with
 * five-minute connect and read timeouts, request logging and Gson conversion of bodies.
 */
package com.brasator.attendance.utils.common;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    public static <S> S createService(Class<S> sClass) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies carry passwords and auth keys, so only the request line and status are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(logging)
                .build();

        // Retrofit rejects a base URL whose path does not end in a slash, so UrlUtils.BASE_URL
        // must keep its trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlUtils.BASE_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(sClass);
    }
}
