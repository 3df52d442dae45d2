/*
 * Carries whether a custom holiday tip shows and its text.
 */
package com.valdaren.api.entity

data class HolidayNoWorkTip(
    /**
     * 是否显示自定义假日提示
     */
    var display: Boolean? = null,
    /**
     * 自定义的提示语
     */
    var tip: String? = null,
)
