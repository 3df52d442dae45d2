/*
 * Holds one log record of a session status change: the session, the admin before and after it (id,
 * type, name), the action and audit fields, with dates kept as strings.
 */
package com.valdaren.api.entity

/**
 * Every field is a nullable var defaulting to null, so an empty instance can be built and filled
 * later; equals, hashCode and copy cover all fields.
 */
data class ImSessionStatusLogVO(
    var ext: String? = null, // 拓展字段
    var relationType: String? = null,
    var batchNo: Long? = null,
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null, // 更新时间
    var lastUpdateUserId: Long? = null, // 更新人
    var kid: Long? = null,
    var srcAdminUserName: String? = null,
    var description: String? = null, // 描述
    var relationId: String? = null,
    var sessionId: String? = null,
    var userId: String? = null,
    var statusKid: Long? = null,
    var tags: String? = null, // 标签
    var actionType: String? = null,
    var destAdminUserType: String? = null, // 变更后会话管理员类型
    var sessionType: String? = null, // 会话类型
    var srcAdminUserType: String? = null, // 变更前会话管理员类型
    var srcAdminUserId: String? = null, // 变更前会话管理员id
    var destAdminUserId: String? = null, // 变更后会话管理员id
    var destAdminUserName: String? = null, // 变更后会话管理员用户名
    var createDate: String? = null // 日志创建时间
)
