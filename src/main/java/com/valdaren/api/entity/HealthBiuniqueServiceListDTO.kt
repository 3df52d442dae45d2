/*
 * Holds four mutable, nullable fields that stay null unless they are set.
 */
package com.valdaren.api.entity

data class HealthBiuniqueServiceListDTO(
    var state: Int? = null,
    var userName: String? = null,
    var userId: Long? = null,
    var productName: String? = null
)
