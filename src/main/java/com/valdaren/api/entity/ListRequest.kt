package com.valdaren.api.entity

/**
 * Request body of tag (PlatformUserApiServer).
 * T is the item type.
 * Nothing in the app reads its fields, so none are declared.
 */
class ListRequest<T>
