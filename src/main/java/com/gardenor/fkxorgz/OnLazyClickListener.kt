package com.gardenor.fkxorgz

import android.view.View

interface  OnLazyClickListener : View.OnClickListener {

    /**
     * 点击触发事件
     *
     * @param view
     */
    override fun onClick(view: View?) {
        // 判断是否禁用点击事件
        if (view != null && clickEnable(view)) {
            // Null views are dropped, so onLazyClick only ever gets a non-null view despite its
            // nullable parameter.
            onLazyClick(view)
        }
    }

    fun onLazyClick(view: View?)

}
