/*
 * Holds a to-do confirmation: the item id, creator and processor as type-plus-id pairs, a
 * relation, a channel code and an extension field.
 */
package com.valdaren.api.entity

/**
 * Every field is nullable with a null default, so callers set only the values they have.
 */
data class TodoConfirmDto(
        var ext: String? = null, //扩展字段
        /**
         * 关联类型
         */
        var relationType: String? = null,
        /**
         * 待办唯一id
         */
        var todoKid: Long? = null,
        /**
         * 处理人id
         */
        var processorId: String? = null,
        /**
         * 待办创建人类型
         */
        var creatorType: String? = null,
        /**
         * 处理人类型
         */
        var processorType: String? = null,
        /**
         * 待办创建人id
         */
        var creatorId: String? = null,
        /**
         * 关联id
         */
        var relationId: String? = null,
        /**
         * 待办关联渠道编号
         */
        var channelCode: String? = null
)
