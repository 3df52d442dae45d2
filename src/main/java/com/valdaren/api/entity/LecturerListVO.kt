package com.valdaren.api.entity

/**
 * Answer data of listRecomend, listRecommendFollow (PlatformUserApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class LecturerListVO
