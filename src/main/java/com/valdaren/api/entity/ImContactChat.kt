/*
 * Names a chat target by relation, target user and channel strings.
 */
package com.valdaren.api.entity

data class ImContactChat(
    var relationType: String? = null,
    var relationId: String? = null,
    var targetUserId: String? = null,
    var targetUserType: String? = null,
    var channelCode: String? = null,
)
