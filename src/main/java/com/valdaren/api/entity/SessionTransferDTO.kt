/*
 * Carries a request to move a session, named by type and key, to a destination admin user, plus a
 * remark.
 */
package com.valdaren.api.entity

data class SessionTransferDTO(
        /**
         * 备注说明
         */
        var description: String? = null,
        /**
         * 会话类型
         */
        var sessionType: String? = null,
        /**
         * 会话主键
         */
        var sessionId: String? = null,
        /**
         * 目标客服
         */
        var destAdminUserId: String? = null
)
