package com.fenvatra.tool.proxy.model

/**
 * The "adConfigs" remote setting, parsed with Gson: the daily click and show caps for all ads and
 * one entry per ad slot.
 */
data class ADConfigs(
    val allClickCount: Int,
    val allShowCount: Int,
    val configList: List<ADConfig>
)

/**
 * One ad slot's setting: tag matches ADRepository.adTag, id is its ad unit id, showConfig is
 * "on", "off" or anything else (defer to REFER_VALUE), click and show are its daily caps.
 */
data class ADConfig(
    val tag: String,
    val id: String,
    val showConfig: String,
    val click: Int,
    val show: Int
)
