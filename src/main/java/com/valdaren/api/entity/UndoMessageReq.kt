/*
 * Lets code in this package refer to com.valdaren.im.http.AppUndoReq as UndoMessageReq.
 */
package com.valdaren.api.entity

typealias UndoMessageReq = com.valdaren.im.http.AppUndoReq
