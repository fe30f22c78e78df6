package com.jaltefen.user.data.api

import com.dranolin.agriculture.BuildConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Initialised once when first used. Every service from buildService shares this one client, and
 * only a debug build logs full request and response bodies.
 */
object ApiServiceBuilder {

    private const val URL = "https://agri-portal.example/"

    //create logging interceptor
    private val logger = HttpLoggingInterceptor()
        .setLevel(if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)

    //Okhttp
    private val okHttp = OkHttpClient.Builder()
        .addInterceptor(logger)

    //Retrofit builder
    private val builder = Retrofit.Builder()
        .baseUrl(System.getProperty("api.url", URL))
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttp.build())

    //create retrofit instance
    private val retrofit = builder.build()

    //create builder
    fun <T> buildService(serviceType: Class<T>):T{
        // Each call creates a new proxy, but all proxies share the same Retrofit and OkHttpClient.
        return retrofit.create(serviceType)
    }

}
