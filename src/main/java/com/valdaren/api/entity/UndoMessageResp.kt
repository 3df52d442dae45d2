/*
 * Lets code in this package refer to com.valdaren.im.http.AppUndoResp as UndoMessageResp.
 */
package com.valdaren.api.entity

typealias UndoMessageResp = com.valdaren.im.http.AppUndoResp
