package com.valdaren.im.http

/**
 * Java callers import com.valdaren.api.entity.ImSessionStatus itself.
 */
typealias ImSessionStatus = com.valdaren.api.entity.ImSessionStatus
