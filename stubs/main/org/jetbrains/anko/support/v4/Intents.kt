// Stand-in for Anko's Fragment startActivity (org.jetbrains.anko.support.v4, not served), on androidx Fragment.
package org.jetbrains.anko.support.v4

import androidx.fragment.app.Fragment
import org.jetbrains.anko.intentFor

inline fun <reified T : Any> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(intentFor(requireContext(), T::class.java, params))
