/*
 * Refers to com.valdaren.im.http.AppPushResp as PushMessageResp here.
 */
package com.valdaren.api.entity

typealias PushMessageResp = com.valdaren.im.http.AppPushResp
