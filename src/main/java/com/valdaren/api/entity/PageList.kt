package com.valdaren.api.entity

/**
 * One page of results, the answer data of the list-page calls of PlatformImApiServer and
 * PlatformUserApiServer; T is the row type.
 * Nothing in the app reads its fields, so none are declared.
 */
class PageList<T>
