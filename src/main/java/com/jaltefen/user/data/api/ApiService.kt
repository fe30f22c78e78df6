/*
 * Declares Retrofit endpoints under wp-json. Each method returns a Call that has not run yet; the
 * caller runs it with execute or enqueue, and Gson turns the JSON array into the declared list
 * type. Category-style lookups query /main by parent, the topic lists query /pp-posts by main, and
 * the pest list sets only per_page. Several methods send identical requests and differ only in the
 * class the response is parsed into.
 */
package com.jaltefen.user.data.api

import com.dranolin.agriculture.category.CategoryApiItem
import com.dranolin.agriculture.diesease.DiseaseApiItem
import com.dranolin.agriculture.firstaid.FirstAidApiItem
import com.dranolin.agriculture.insect.InsectApiItem
import com.dranolin.agriculture.ipm.IPMApiItem
import com.dranolin.agriculture.normal.NormalApiItem
import com.dranolin.agriculture.pest.PestApi
import com.dranolin.agriculture.pesticide.PesticideApiItem
import com.dranolin.agriculture.rodent.RodentApiItem
import com.dranolin.agriculture.shwesnail.ShweSnailApiItem
import com.dranolin.agriculture.subcategory.SubCategoryApiItem
import com.dranolin.agriculture.website.WebsiteApiItem
import com.dranolin.agriculture.weed.WeedApiItem
import com.dranolin.agriculture.weed.weeditem.WeedItemApi
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Instances come from Retrofit.create, as in RetrofitBuilder.apiService; the interface itself
 * holds no state.
 */
interface ApiService {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, so any path in the
     * base URL is ignored. Both query values are sent as given; per_page sets how many items one
     * request asks for.
     */
    @GET("/app/wp-json/wp/v2/main")
    fun getCategoryList(
        @Query("parent") parent: String,
        @Query("per_page") per_page: Int,
    ): Call<List<CategoryApiItem>>

    /**
     * Sends the same request as getCategoryList; only the item type that Gson maps the response
     * into differs.
     */
    @GET("/app/wp-json/wp/v2/main")
    fun getSubCategoryList(
        @Query ("parent") parent: String,
        @Query ("per_page") per_page: Int,
    ): Call<List<SubCategoryApiItem>>

    //Weed
    @GET("/app/wp-json/wp/v2/pp-posts")
    fun getWeedList(
        @Query ("main") main: String,
        @Query("per_page") per_page:Int
    ): Call<List<WeedApiItem>>


    //Item for each Weed
    @GET("/app/wp-json/wp/v2/pp-posts")
    fun getWeedItemList(
        @Query ("main") main: String,
        @Query("per_page") per_page:Int
    ): Call<List<WeedItemApi>>

    //Disease
    @GET("/app/wp-json/wp/v2/pp-posts")
    fun getDiseaseList(
        @Query ("main") main: String,
        @Query("per_page") per_page:Int
    ): Call<List<DiseaseApiItem>>

    //Insect
    @GET("/app/wp-json/wp/v2/pp-posts")
    fun getInsectList(
        @Query ("main") main: String,
        @Query("per_page") per_page:Int
    ): Call<List<InsectApiItem>>

    //rodent
    @GET("/app/wp-json/wp/v2/pp-posts")
    fun getRodentList(
        @Query ("main") main: String,
        @Query("per_page") per_page:Int
    ): Call<List<RodentApiItem>>

    //pesticide
    @GET("/app/wp-json/wp/v2/pp-posts")
    fun getPesticideList(
        @Query ("main") main: String,
        @Query("per_page") per_page:Int
    ): Call<List<PesticideApiItem>>

    //shwesnail
    @GET("/app/wp-json/wp/v2/pp-posts")
    fun getShweSnailList(
        @Query ("main") main: String,
        @Query("per_page") per_page:Int
    ): Call<List<ShweSnailApiItem>>

    //first aid
    @GET("/app/wp-json/wp/v2/pp-posts")
    fun getFirstAidList(
        @Query ("main") main: String,
        @Query("per_page") per_page:Int
    ): Call<List<FirstAidApiItem>>

    //IPM
    @GET("/app/wp-json/wp/v2/pp-posts")
    fun getIPMList(
        @Query ("main") main: String,
        @Query("per_page") per_page:Int
    ): Call<List<IPMApiItem>>

    //Website
    @GET("/app/wp-json/wp/v2/pp-posts")
    fun getWebsiteList(
        @Query ("main") main: String,
        @Query("per_page") per_page:Int
    ): Call<List<WebsiteApiItem>>

    //Normal Agriculture
    @GET("/app/wp-json/wp/v2/main")
    fun getNormalList(
        @Query ("parent") parent: String,
        @Query("per_page") per_page: Int,
    ): Call<List<NormalApiItem>>

    //Pest List
    @GET("/app/wp-json/wp/v2/pest")
    fun getPestList(
        @Query("per_page") per_page: Int,
    ): Call<List<PestApi>>

}
