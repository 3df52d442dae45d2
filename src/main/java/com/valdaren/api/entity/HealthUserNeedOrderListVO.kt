/*
 * Holds one entry of a user's need list, with mutable nullable fields so a serializer can fill any
 * subset; data class equality compares all eleven properties, and needTypes by list contents.
 */
package com.valdaren.api.entity

data class HealthUserNeedOrderListVO(
    /**
     * //需求Id
     */
    var needId: Long? = null,
    var needTypes: List<String>? = null,
    var voType: Int? = null,
    /**
     * //预约日期
     */
    var needDate: String? = null,
    var kid: Long? = null,
    /**
     * //描述
     */
    var description: String? = null,
    /**
     * 接收时间
     */
    var handleDate: String? = null,
    /**
     * 家政/护理/商家 id
     */
    var shopId: Long? = null,
    /**
     * //用户姓名
     */
    var userNickName: String? = null,
    var userId: Long? = null,
    /**
     * //当前状态
     */
    var status: Int? = null,
)
