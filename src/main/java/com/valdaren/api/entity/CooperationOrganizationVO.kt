/*
 * Carries an icon, name and type, all nullable and null by default.
 */
package com.valdaren.api.entity

data class CooperationOrganizationVO(
        var icon: String? = null,
        var name: String? = null,
        var type: String? = null
) {
}
