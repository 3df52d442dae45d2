/*
 * Describes one need type record: its name, a shortcut flag, a delete flag and audit fields for
 * creator and last update, with dates held as strings and every field nullable.
 */
package com.valdaren.api.entity

data class HealthUserNeedType(
    /**
     * 创建人Id
     */
    var createUserId: Long? = null,
    /**
     * 最后更新时间
     */
    var lastUpdateDate: String? = null,
    /**
     * 最后更新人Id
     */
    var lastUpdateUserId: Long? = null,
    /**
     * 快捷方式标识
     */
    var shaveFlag: Int? = null,
    /**
     * kid
     */
    var kid: Long? = null,
    /**
     * 需求类型名称
     */
    var typeName: String? = null,
    /**
     * 删除标记
     */
    var delFlag: Int? = null,
    /**
     * 创建时间
     */
    var createDate: String? = null,

)
