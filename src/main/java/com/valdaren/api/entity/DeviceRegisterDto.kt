package com.valdaren.api.entity

/**
 * 用户设备注册id
 */
data class DeviceRegisterDto(
        var deviceType: String? = null,

        /**
         * 设备号
         */
        var registerId: String? = null,

        /**
         * 系统详细的应用id 比如uid
         */
        var appId: String? = null,

        /**
         * 操作系统
         */
        var osType: String? = null,

        /**
         * 注册token
         */
        var registerToken: String? = null,

        /**
         * 设备ID
         */
        var deviceId: String? = null
)
