/*
 * Holds three nullable order counts: closed, pending and counselling.
 */
package com.valdaren.api.entity

data class HealthNeedOrderCountVO(
        var closeCount: Int? = null,
        var pendingCount: Int? = null,
        var counsellingCount: Int? = null)
