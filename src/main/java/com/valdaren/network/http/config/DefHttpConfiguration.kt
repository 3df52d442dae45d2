package com.valdaren.network.http.config

import com.valdaren.network.http.token.TokenCache

/**
 * The shared default headers. Subclasses add their own to the returned map.
 */
open class DefHttpConfiguration {

    /**
     * A new mutable map on every call, holding the stored token header when there is one.
     */
    open fun getPublicaHeader(): MutableMap<String, String> {
        return LinkedHashMap(TokenCache.getHttpHeader())
    }
}
