/*
 * Holds a contact group's name, id and nullable item list.
 */
package com.valdaren.api.entity

data class ImContactGroup(
    var groupName: String? = null,
    var groupId: String? = null,
    var items: List<ImContactItem>? = null,
)
