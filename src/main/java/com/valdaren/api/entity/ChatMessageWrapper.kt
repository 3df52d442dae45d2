/*
 * Gives MessageWrapper a second name here; the alias creates no new type.
 */
package com.valdaren.api.entity

typealias ChatMessageWrapper = com.valdaren.im.http.MessageWrapper
