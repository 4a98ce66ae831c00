/*
 * Fragment base. It inflates the subclass layout and shows or hides the ad container that
 * getAdGroupView returns. Only after that does it call initView and initData.
 */
package com.qelgmgrb.jktcsz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gardenor.fkxorgz.loadNative

/**
 * Fragment 基类：加载布局，信息流广告放进 getAdGroupView()，然后 initView、initData。
 */
abstract class TYFKE : Fragment() {

    abstract fun setLayoutResId(): Int

    abstract fun getAdGroupView(): ViewGroup

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(setLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after inflation, so getAdGroupView can look up a view inside this fragment's
        // layout.
        requireActivity().loadNative(getAdGroupView())
        initView()
        initData()
    }
}
