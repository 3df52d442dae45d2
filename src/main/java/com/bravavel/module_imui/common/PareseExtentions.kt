/*
 * Turns a JSON object string into four strings: productName, kid, serviceStatus and extType, in
 * that order. A key that is absent, or JSON that parses to null, leaves "" in its slot.
 */
package com.bravavel.module_imui.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlin.math.roundToLong

fun parseExtData(json: String): Array<String> {
    val gson = Gson()
    val result = arrayOf("", "", "", "")
    val extType = object : TypeToken<Map<String, Any>>() {}.type
    val extData = gson.fromJson<Map<String, Any>>(json, extType)
    if (null != extData) {
        if (extData.containsKey("productName")) {
            result[0] = extData["productName"].toString()
        }

        if (extData.containsKey("kid")) {
            // Gson reads numbers in a Map<String, Any> as Double, so kid 12345 arrives as 12345.0
            // and is stored as "12345". A non-numeric value gives the text "null".
            result[1] = (extData["kid"] as? Double)?.roundToLong().toString()
        }

        if (extData.containsKey("serviceStatus")) {
            result[2] = (extData["serviceStatus"] as? Double)?.roundToLong().toString()
        }

        if (extData.containsKey("extType")) {
            result[3] = extData["extType"].toString()
        }
    }
    return result
}
