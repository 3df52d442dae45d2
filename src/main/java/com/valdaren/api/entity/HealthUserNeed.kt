/*
 * Holds one health need record, with every field mutable, nullable and null by default.
 */
package com.valdaren.api.entity

/**
 * Dates stay strings; height and weight are whole numbers, and the need type is a single string.
 */
data class HealthUserNeed(
	var createUserId : Long? = null,
	var userWeight : Int? = null,
	var lastUpdateDate : String? = null,
	var lastUpdateUserId : Long? = null,
	var kid : Long? = null,
	var description : String? = null,
	var needType : String? = null,
	var userName : String? = null,
	var needStatus : Int? = null,
	var audioUrl : String? = null,
	var imageUrl : String? = null,
	var userHeight : Int? = null,
	var createDate : String? = null
)
