package com.valdaren.login

import com.valdaren.login.db.database.AuthToken
import com.valdaren.login.db.database.UserInfo

/**
 * EventBus event of a login change: type "com.nutritionplan.login.change", code 1001 (login) or
 * 1003 (logout, without user and token).
 */
class LoginChangeEvent(
    val type: String?,
    val code: Int,
    val userInfo: UserInfo?,
    val token: AuthToken?
)
