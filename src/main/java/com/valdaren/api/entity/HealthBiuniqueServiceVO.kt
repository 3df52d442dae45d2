/*
 * Carries one order's service record: order, product, SKU, user, nutritist, shop, dates and
 * status, with the nutritist user's details typed by the caller through T.
 */
package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so an empty instance can be built and filled
 * field by field.
 */
data class HealthBiuniqueServiceVO<T>(
        var productSkuId: Long? = null,
        var orderNo: String? = null,
        var productId: Long? = null,
        var orderId: Long? = null,
        var payTime: String? = null,
        var nutritistUser: T? = null,
        var productSkuName: String? = null,
        var kid: Long? = null,
        var userName: String? = null,
        var userId: Long? = null,
        var nutritistId: Long? = null,
        var productName: String? = null,
        var serviceStartDate: String? = null,
        var serviceStatus: Int? = null,
        var shopId: Long? = null,
        var transferNutritistId: Long? = null,
        var serviceEndDate: String? = null)
