/*
 * Reads two on/off switches as booleans from the "app_config" preference file. A switch that was
 * never written reads as false.
 */
package com.gardenor.fkxorgz

import com.quoqhiksru.ekyxcb.TYFMA

/**
 * 服务端开关。这里没有开关服务，两个开关读 "app_config" 中的两项设置，默认关闭。
 */
object TYFJL {
    private const val CONFIG_NAME = "app_config"
    const val KEY_TOTAL_W_ONOFF = "total_w_onoff"
    const val KEY_INSIDE_L_ONOFF = "inside_l_onoff"

    /**
     * A new store object is created on each call, so a value written elsewhere to "app_config" is
     * seen on the next read.
     */
    fun isTotalWOnoff(): Boolean = TYFMA.getInstance(CONFIG_NAME).getBoolean(KEY_TOTAL_W_ONOFF, false)

    fun isInsideLOnoff(): Boolean = TYFMA.getInstance(CONFIG_NAME).getBoolean(KEY_INSIDE_L_ONOFF, false)
}
