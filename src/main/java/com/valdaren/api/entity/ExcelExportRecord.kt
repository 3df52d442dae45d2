package com.valdaren.api.entity

/**
 * @description excel导出记录
 */

data class ExcelExportRecord(

        var exportCode: String? = null,

        var createUserId: Long? = null,

        var withoutTitle: Boolean? = null,

        var exportDesc: String? = null,

        var exportStatus: Int? = null,

        var lastUpdateDate: String? = null,

        var lastUpdateUserId: Long? = null,

        var kid: Long? = null,

        var excelType: String? = null,

        var exportParams: String? = null,

        var resultExcel: String? = null,

        var createDate: String? = null
)
