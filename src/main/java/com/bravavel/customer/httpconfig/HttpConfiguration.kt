/*
 * Adds to the inherited public header map the stored cooperation and enterprise ids, as strings,
 * plus a fixed merchant authType.
 */
package com.bravavel.customer.httpconfig

import com.blankj.utilcode.util.SPUtils
import com.valdaren.network.http.config.DefHttpConfiguration

class HttpConfiguration: DefHttpConfiguration() {
    override fun getPublicaHeader(): MutableMap<String, String> {
        val publicaHeader = super.getPublicaHeader()
        // Ids not yet saved in SPUtils fall back to 1, so both headers are set on every call.
        val cooperationId = SPUtils.getInstance().getLong("cooperationId", 1L)
        val enterpriseId = SPUtils.getInstance().getLong("enterpriseId", 1L)
        publicaHeader["cooperationId"] = cooperationId.toString()
        publicaHeader["enterpriseId"] = enterpriseId.toString()
        publicaHeader["authType"] = "merchant"
        return publicaHeader
    }
}
