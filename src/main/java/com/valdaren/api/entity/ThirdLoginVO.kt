package com.valdaren.api.entity

/**
 * Answer data of checkLoginApple, checkLoginMiniProgram, checkLoginQQ, checkLoginWx,
 * checkLoginWxWeb, registerBindingPhone, wxwebBindingPhone (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class ThirdLoginVO
