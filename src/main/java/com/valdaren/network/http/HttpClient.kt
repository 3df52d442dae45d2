package com.valdaren.network.http

import com.valdaren.network.http.config.DefHttpConfiguration

/**
 * Keeps the configuration whose public headers RetrofitManage puts on every request.
 */
object HttpClient {

    @Volatile
    var config: DefHttpConfiguration? = null
        private set

    fun initHttpClient(config: DefHttpConfiguration) {
        this.config = config
    }
}
