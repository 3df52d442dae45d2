package com.valdaren.network.http.model

/**
 * The envelope of every API answer. Success is code "200"; msg tells why otherwise.
 */
data class BaseModel<T>(
    var code: String? = null,
    var msg: String? = null,
    var data: T? = null
)
