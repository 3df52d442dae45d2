/*
 * Compile-time string constants for the enterprise and cooperation ID names, inlined wherever
 * used.
 */
package com.valdaren.login

const val ENTERPRISEID = "enterpriseId" // 企业ID
const val COOPERATIONID = "cooperationId" //合作商ID
