/*
 * Refers to com.valdaren.im.http.MessagePayload under this package's name.
 */
package com.valdaren.api.entity

typealias ChatMessagePayload = com.valdaren.im.http.MessagePayload
