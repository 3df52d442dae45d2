package com.valdaren.api.entity

/**
 * Request body of inviteTo, cancelInvIte, offInvIte (PlatformImApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class u8bf7u6c42u6d88u606f
