/*
 * Login request with a phone number, a verification code and a numeric verify service code.
 */
package com.valdaren.api.entity

data class VerifyCodeLoginDTO(
        var verifyCode: String? = null,
        var phone: String? = null,
        var verifyServiceCode: Int? = null
)
