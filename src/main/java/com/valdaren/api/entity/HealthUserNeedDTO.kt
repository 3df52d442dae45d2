/*
 * Carries health need data with a list of need type ids and fractional height and weight.
 */
package com.valdaren.api.entity

data class HealthUserNeedDTO(
		var audioUrl : String? = null,
		var userWeight : Float? = null,
		var needTypes : MutableList<Long>? = null,
		var imageUrl : String? = null,
		var description : String? = null,
		var userHeight : Float? = null,
		var userName : String? = null
)
