package com.valdaren.api.entity

/**
 * Answer data of queryRoomDetail, user_to_seat, testGroupMsg, createNormalToken, openRoom
 * (PlatformImApiServer).
 * Nothing in the app reads its fields, so none are declared.
 */
class ForloveActivityUserInfo
