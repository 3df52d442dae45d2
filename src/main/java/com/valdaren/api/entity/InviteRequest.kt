package com.valdaren.api.entity

/**
 * Request body of inviteTo, cancelInvite, offInvite (PlatformImApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class InviteRequest
