/*
 * Makes the IM module's AppPushReq usable here under the name PushMessageReq.
 */
package com.valdaren.api.entity

typealias PushMessageReq = com.valdaren.im.http.AppPushReq
