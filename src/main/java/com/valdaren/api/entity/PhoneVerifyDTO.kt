/*
 * Bundles a verification code, a numeric service code and a phone number, all nullable.
 */
package com.valdaren.api.entity

data class PhoneVerifyDTO(
    var veriCode: String? = null,
    var serviceCode: Int? = null,
    var userPhone: String? = null
)
