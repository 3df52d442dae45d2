/*
 * Pairs old and new PhoneVerifyDTO values, each nullable and defaulting null.
 */
package com.valdaren.api.entity

data class ChangeLoginPhoneDTO(
    var oldPhoneDTO: PhoneVerifyDTO? = null,
    var newPhoneDTO: PhoneVerifyDTO? = null
)
