package com.valdaren.network.http.retrofit

import com.valdaren.network.NetworkConfig
import com.valdaren.network.http.HttpClient
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ydk.core.YdkConfigManager

/**
 * Builds the Retrofit services on the configured base URL. The ydk config is read on every
 * createService, so a config handed to Ydk.setup later is used by the services created after it.
 */
class RetrofitManage private constructor() {

    // Shared by every service, so all of them use one connection pool and dispatcher.
    private val okHttpClient = OkHttpClient()

    fun <T> createService(clazz: Class<T>): T {
        val config = YdkConfigManager.getConfig(NetworkConfig::class.java)
        var baseUrl = config.httpBaseUrl
        // Retrofit only takes a base URL that ends in "/".
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/"
        }
        val client = okHttpClient.newBuilder()
            .addInterceptor(publicInterceptor(config.apiVersion))
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(clazz)
    }

    /**
     * Adds the public headers of HttpClient's configuration and puts apiVersion in place of the
     * "[api_version]" path segment. OkHttp keeps "[" and "]" as they are in an encoded path
     * segment (only HttpUrl.uri() escapes them), so the segment is matched literally.
     */
    private fun publicInterceptor(apiVersion: String) = Interceptor { chain ->
        val request = chain.request()
        val builder = request.newBuilder()
        HttpClient.config?.getPublicaHeader()?.forEach { (name, value) ->
            builder.header(name, value)
        }
        val url = request.url()
        val index = url.encodedPathSegments().indexOf(API_VERSION_SEGMENT)
        if (index >= 0) {
            builder.url(url.newBuilder().setPathSegment(index, apiVersion).build())
        }
        chain.proceed(builder.build())
    }

    companion object {

        private const val API_VERSION_SEGMENT = "[api_version]"

        private val manage by lazy { RetrofitManage() }

        @JvmStatic
        fun getInstance(): RetrofitManage {
            return manage
        }
    }
}
