/*
 * Refers to com.valdaren.im.http.ChatSessionWrapper under this package's name.
 */
package com.valdaren.api.entity

typealias ChatSessionWrapper = com.valdaren.im.http.ChatSessionWrapper
