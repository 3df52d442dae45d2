/*
 * Pairs a string payload with a numeric kid, both defaulting to null.
 */
package com.valdaren.api.entity

data class KidRequest<T>(
    var data: String? = null,
    var kid: Long? = null
)
