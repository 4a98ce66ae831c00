/*
 * Holds one route path string, inlined as a const wherever it is used.
 */
package com.gardenor.fkxorgz

object TYFJQ {
    //驾驶证补证
    const val PATH_DRIVER_FRAGMENT = "/driver/fragment"
}
