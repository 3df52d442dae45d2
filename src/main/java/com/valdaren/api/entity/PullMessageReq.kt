/*
 * Refers to com.valdaren.im.http.PullMessageReq under this package's name.
 */
package com.valdaren.api.entity

typealias PullMessageReq = com.valdaren.im.http.PullMessageReq
