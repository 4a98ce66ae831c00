// Stand-in for the tag TextView library's config (com.view.text, not served): an image tag and its right margin (dp).
package com.view.text.config

enum class Type { IMAGE }

class TagConfig(val type: Type) {
    internal var imageRes = 0
    internal var marginRightDp = 0

    fun setImageResource(resId: Int) {
        imageRes = resId
    }

    fun setMarginRight(margin: Int) {
        marginRightDp = margin
    }
}
