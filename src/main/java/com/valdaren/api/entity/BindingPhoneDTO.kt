/*
 * Holds phone-binding request values; every field is nullable and defaults to null.
 */
package com.valdaren.api.entity

data class BindingPhoneDTO(
    var veriCode: String? = null,
    var loginType: Int? = null,
    var serviceCode: Int? = null,
    var thirdId: String? = null,
    var userPhone: String? = null
)
