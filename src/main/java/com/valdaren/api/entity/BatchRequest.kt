package com.valdaren.api.entity

/**
 * Request body of batchStar (PlatformUserApiServer).
 * T is the item type.
 * Nothing in the app reads its fields, so none are declared.
 */
class BatchRequest<T>
