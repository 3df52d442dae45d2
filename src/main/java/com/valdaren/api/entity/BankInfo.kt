package com.valdaren.api.entity

/**
 * Answer data of searchBank (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class BankInfo
