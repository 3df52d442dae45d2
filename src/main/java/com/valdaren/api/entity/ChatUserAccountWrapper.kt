/*
 * Refers to com.valdaren.im.http.AccountAttach as ChatUserAccountWrapper here.
 */
package com.valdaren.api.entity

typealias ChatUserAccountWrapper = com.valdaren.im.http.AccountAttach
