package com.valdaren.api.entity

/**
 * 预约订单列表的参数对象
 */
data class HealthUserNeedOrderListDTO(
        var createStartTime: String? = null,
        var accessOrderEndTime: String? = null,
        var accessOrderStartTime: String? = null,
        var createEndTime: String? = null,
        var needType: Long? = null,
        var shopId: Long? = null,
        var userName: String? = null,
        var userId: Long? = null,
        var status: Int? = null
)
