package com.valdaren.api.entity

/**
 * Request body of confirmProfit (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class UserAccountPeriodDTO
