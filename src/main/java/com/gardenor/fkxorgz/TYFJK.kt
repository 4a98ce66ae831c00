/*
 * Holds app-level flags: agreement consent is written and read through TYFMA under the app_config
 * key, while the token flag lives only in memory.
 */
package com.gardenor.fkxorgz

import android.content.res.Resources
import com.quoqhiksru.ekyxcb.TYFMA

 object TYFJK {
    var resources: Resources? = null
    private const val CONFIG_NAME = "app_config"

    //用户是否同意协议
    private const val AGREEMENT_STATUS = "agreement_status"
    //用户已获取TOKEN
    var gotTOKEN: Boolean = false

    //保存用户同意状态
    fun saveAgreement(isAgree: Boolean) {
        TYFMA.getInstance(CONFIG_NAME).put(AGREEMENT_STATUS,isAgree)
    }

    //判断用户是否同意协议
    fun isAgree(): Boolean {
        return TYFMA.getInstance(CONFIG_NAME).getBoolean(AGREEMENT_STATUS,false)
    }

    //判断用户是否获取TOKEN
    fun hasGotToken(): Boolean {
        return gotTOKEN
    }
    fun setGotToken(isGot: Boolean) {
        // Nothing here resets gotTOKEN, so it keeps the last value set, directly or through this
        // setter, until the process ends.
        gotTOKEN = isGot
    }
}
