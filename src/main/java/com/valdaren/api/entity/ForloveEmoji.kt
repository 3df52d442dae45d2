package com.valdaren.api.entity

/**
 * Answer data of list, findByCode (PlatformImApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class ForloveEmoji
