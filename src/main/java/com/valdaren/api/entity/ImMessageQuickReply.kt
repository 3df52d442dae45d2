package com.valdaren.api.entity

/**
 * Request body of createQuickReply, updateQuickReply and answer data of pageQuickReply
 * (PlatformImApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class ImMessageQuickReply
