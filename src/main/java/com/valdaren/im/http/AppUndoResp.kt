/*
 * Answer to a revoke request, carrying a nullable message kid.
 */
package com.valdaren.im.http

data class AppUndoResp(
    var messageKid: Long? = null
)
