/*
 * Holds order, product SKU, shop, user and service-date fields as one mutable record, with every
 * date kept as an unparsed String.
 */
package com.valdaren.api.entity

/**
 * All 22 properties are nullable with null defaults, allowing a no-argument instance; generated
 * equals, hashCode and copy cover every one.
 */
data class HealthBiuniqueService(
    var createUserId: Long? = null,
    var productSkuId: Long? = null,
    var orderNo: String? = null,
    var productId: Long? = null,
    var orderId: Long? = null,
    var payTime: String? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var productSkuName: String? = null,
    var kid: Long? = null,
    var userName: String? = null,
    var userId: Long? = null,
    var nutritistId: Long? = null,
    var productName: String? = null,
    var productSkuPic: String? = null,
    var closeDate: String? = null,
    var serviceStartDate: String? = null,
    var serviceStatus: Int? = null,
    var shopId: Long? = null,
    var transferNutritistId: Long? = null,
    var serviceEndDate: String? = null,
    var createDate: String? = null
)
