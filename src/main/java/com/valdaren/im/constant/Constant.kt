/*
 * These are top-level string constants for IM session types (SESSION_TYPE_*) and target types
 * (TO_TYPE_*).
 */
package com.valdaren.im.constant

const val TO_TYPE_CUSTOMER = "Customer"

//sessionType说明
//1.服务订单：ServiceOrder 2.客户咨询营养师：Customer 3.商家客服咨询：MerchantCustomer

const val SESSION_TYPE_SERVICE_ORDER = "ServiceOrder"
/**
 * This has the same text as TO_TYPE_CUSTOMER but belongs to the session-type set, so keep the two
 * constants apart.
 */
const val SESSION_TYPE_CUSTOMER = "Customer"
const val SESSION_TYPE_MERCHANT_CUSTOMER = "MerchantCustomer"

const val TO_TYPE_NUTRITIONIST = "Nutritionist"
const val TO_TYPE_MERCHANT = "Merchant"
