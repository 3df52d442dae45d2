package com.valdaren.api.entity

/**
 * Answer data of bindingPhoneForTourist, loginByPassword, loginByVerifyCode, registerByPhone,
 * registerOrLoginByPhone, registerOrLoginForTourist (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class LoginVO
