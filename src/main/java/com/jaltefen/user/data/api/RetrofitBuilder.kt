/*
 * Provides one ApiService, created when the object is first used, from a Retrofit with Gson
 * conversion and Retrofit's default HTTP client.
 */
package com.jaltefen.user.data.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {
    private const val BASE_URL = "https://YOUR_PROJECT_ID.mockapi.io/"

    /**
     * Builds a new Retrofit on each call; only apiService calls it.
     */
    private fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val apiService: ApiService = getRetrofit().create(ApiService::class.java)
}
