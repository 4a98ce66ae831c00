/*
 * Retrofit client for the question-bank query endpoint, with Gson mapping the JSON onto the
 * response classes below.
 */
package com.wzlptqql.uyqrtboqn

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 极速数据驾考题库接口。JVM 属性 jisu.url 设置时替换 baseUrl（运行和测试指向本机的 stubs/ 题库服务）。
 */
class TYFNE(baseUrl: String) {

    val service: Service = Retrofit.Builder()
        .baseUrl(System.getProperty("jisu.url") ?: baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Service::class.java)

    interface Service {
        // Every parameter is sent as a string query; a null appkey is left out of the URL by
        // Retrofit.
        @GET("driverexam/query")
        suspend fun driverExamList(
            @Query("appkey") appkey: String?,
            @Query("type") type: String,
            @Query("subject") subject: String,
            @Query("pagesize") pagesize: String,
            @Query("pagenum") pagenum: String,
            @Query("sort") sort: String,
            @Query("chapter") chapter: String
        ): ExamResponse
    }
}

/**
 * All parts may be missing in the JSON, so status and result must be checked before use.
 */
class ExamResponse(val status: Int, val msg: String?, val result: ExamResult?)

class ExamResult(val total: Int, val list: List<ExamQuestion>)

class ExamQuestion(
    val question: String?,
    val option1: String?,
    val option2: String?,
    val option3: String?,
    val option4: String?,
    val answer: String?,
    val explain: String?,
    val pic: String?
)
