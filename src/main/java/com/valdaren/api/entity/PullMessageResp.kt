/*
 * Refers to com.valdaren.im.http.AppPullResp as PullMessageResp here.
 */
package com.valdaren.api.entity

typealias PullMessageResp = com.valdaren.im.http.AppPullResp
