/*
 * Holds the status of one chat session: its ids, type, channel, state, tags, batch number, latest
 * log reference and creation and update audit fields. Dates stay strings and ids mix strings and
 * longs, so nothing is parsed here.
 */
package com.valdaren.api.entity

/**
 * All twenty properties are nullable vars defaulting to null, so the class can be built with no
 * arguments and filled in later; the generated equals, hashCode and copy cover all twenty.
 */
data class ImSessionStatus (
        /**
         * 扩展字段
         */
        var ext: String? = null,

        /**
         * 关联类型
         */
        var relationType: String? = null,

        /**
         * 管理人员ID
         */
        var adminUserId: String? = null,

        /**
         * 会话批次
         */
        var batchNo: Long? = null,

        /**
         * 创建人ID
         */
        var createUserId: Long? = null,

        /**
         * 最后更新时间
         */
        var lastUpdateDate: String? = null,

        /**
         * 最后更新人ID
         */
        var lastUpdateUserId: Long? = null,

        /**
         * KID
         */
        var kid: Long? = null,
        /**
         * 描述
         */
        var description: String? = null,
        /**
         * 关联Id
         */
        var relationId: String? = null,
        /**
         * 会话Id
         */
        var sessionId: String? = null,
        /**
         * 用户名
         */
        var userName: String? = null,
        /**
         * 用户Id
         */
        var userId: String? = null,
        /**
         * 标签
         */
        var tags: String? = null,
        /**
         * 会话类型
         */
        var sessionType: String? = null,
        /**
         * 状态
         */
        var state: Int? = null,
        /**
         * 客服供需方类型
         */
        var adminUserType: String? = null,
        /**
         * 最后一条历史记录Kid
         */
        var latestLogKid: Long? = null,
        /**
         * 渠道
         */
        var channelCode: String? = null,
        /**
         * 创建时间
         */
        var createDate: String? = null
)
