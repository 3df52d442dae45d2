package com.valdaren.api.entity

/**
 * 服务编辑时需要字段
 */
data class HealthBiuniqueServiceUpdateDTO(
    var serviceEndTime: String? = null,
    var serviceStartTime: String? = null
)
