package com.valdaren.network.http.token

/**
 * Holds the auth token that goes into the request headers.
 */
class TokenCache {

    companion object {

        @Volatile
        private var cachedToken: String? = null

        fun setToken(token: String?) {
            cachedToken = token
        }

        fun getToken(): String? {
            return cachedToken
        }

        fun clearToken() {
            cachedToken = null
        }

        /**
         * A new map: {"token": <token>} when a token is set, else empty.
         */
        fun getHttpHeader(): MutableMap<String, String> {
            val header = HashMap<String, String>()
            cachedToken?.let { header["token"] = it }
            return header
        }
    }
}
