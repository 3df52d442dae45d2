package com.valdaren.api.entity

/**
 * Request body of the list-page calls of PlatformImApiServer; T is the filter type.
 * Nothing in the app reads its fields, so none are declared.
 */
class PageRequest<T>
