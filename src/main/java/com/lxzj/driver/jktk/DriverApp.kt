/*
 * Application class that hands its context to the preference store and the toast helper. Both must
 * be initialised here before any screen uses them.
 */
package com.lxzj.driver.jktk

import android.app.Application
import com.quoqhiksru.ekyxcb.TYFMA
import com.quoqhiksru.ekyxcb.TYFMF

/**
 * 给存储和 Toast 工具提供 context
 */
class DriverApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // TYFMA instances read this context when constructed, so no store access may happen before
        // this line.
        TYFMA.init(this)
        TYFMF.init(this)
    }
}
