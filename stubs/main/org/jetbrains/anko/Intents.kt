// Stand-in for Anko's startActivity (org.jetbrains.anko, not served): starts T with each pair as an Intent extra.
package org.jetbrains.anko

import android.content.Context
import android.content.Intent

inline fun <reified T : Any> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(intentFor(this, T::class.java, params))

fun intentFor(context: Context, clazz: Class<*>, params: Array<out Pair<String, Any?>>): Intent {
    val intent = Intent(context, clazz)
    for ((key, value) in params) {
        when (value) {
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            else -> intent.putExtra(key, value?.toString())
        }
    }
    return intent
}
