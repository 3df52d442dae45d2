/*
 * Lets code in this package use the API entity under this name.
 */
package com.valdaren.im.http

typealias VisibleMessageReq = com.valdaren.api.entity.VisibleMessageReq
