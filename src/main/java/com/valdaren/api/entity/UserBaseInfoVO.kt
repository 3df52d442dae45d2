/*
 * Holds one user's profile and account fields as a single mutable value object; every property is
 * nullable and defaults to null, so callers can set any subset.
 */
package com.valdaren.api.entity

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor on the JVM. The
 * generated equals, hashCode and copy cover all properties, roles included, so changing a var
 * after storing the object in a hash-based collection changes its hash.
 */
data class UserBaseInfoVO(

		var commissionRate : Int? = null,
		var createUserId : Long? = null,
		var userImg : String? = null,
		var userStatus : Int? = null,
		var contractPhotoUrl : String? = null,
		var cityCode : String? = null,
		var idCard : String? = null,
		var lastUpdateDate : String? = null,
		var kid : Long? = null,
		var roles : List<UserRole>? = null,
		var userPhone : String? = null,
		var operatorPhone : String? = null,
		var touristFlag : Int? = null,
		var delFlag : Int? = null,
		var myInviteCode : String? = null,
		var userAge : Int? = null,
		var operationDirector : String? = null,
		var constellation : String? = null,
		var livingPlace : String? = null,
		var registrationId : String? = null,
		var userNickName : String? = null,
		var createDate : String? = null,
		var userBirthday : String? = null,
		var userSignature : String? = null,
		var hometown : String? = null,
		var lastUpdateUserId : Long? = null,
		var userQr : String? = null,
		var demandStatus : Int? = null,
		var userDesc : String? = null,
		var userExt : String? = null,
		var userName : String? = null,
		var userId : Long? = null,
		var activityChannelCode : String? = null,
		var appChannel : String? = null,
		var userBgImg : String? = null,
		var userGenders : Int? = null,
		var vestFlag : Int? = null
)
