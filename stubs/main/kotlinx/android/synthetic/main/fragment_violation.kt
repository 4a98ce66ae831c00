// Stand-in for what the Kotlin Android Extensions plugin generates from res/layout/fragment_violation.xml:
// one property per id that TYFNC uses, on Fragment.
@file:Suppress("unused")
package kotlinx.android.synthetic.main.fragment_violation

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lxzj.driver.jktk.driver.R

/**
 * Looks the view up anew on every read and throws when the fragment has no view. The plugin's
 * generated code instead caches found views and gives null once the fragment's view is gone.
 */
private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

val Fragment.driver_fl_n_a: FrameLayout get() = find(R.id.driver_fl_n_a)
val Fragment.v_all: LinearLayout get() = find(R.id.v_all)
val Fragment.driver_ll_xfjfzc: LinearLayout get() = find(R.id.driver_ll_xfjfzc)
val Fragment.driver_ll_xfjfwq: LinearLayout get() = find(R.id.driver_ll_xfjfwq)
val Fragment.driver_ll_xfjfbh: LinearLayout get() = find(R.id.driver_ll_xfjfbh)
val Fragment.driver_ll_ptshgd: LinearLayout get() = find(R.id.driver_ll_ptshgd)
val Fragment.driver_ll_kmy: LinearLayout get() = find(R.id.driver_ll_kmy)
val Fragment.driver_tv_kmy_1: TextView get() = find(R.id.driver_tv_kmy_1)
val Fragment.driver_tv_kmy_2: TextView get() = find(R.id.driver_tv_kmy_2)
val Fragment.driver_iv_kmy_down: ImageView get() = find(R.id.driver_iv_kmy_down)
val Fragment.driver_ll_kmy_down: LinearLayout get() = find(R.id.driver_ll_kmy_down)
val Fragment.driver_ll_kms: LinearLayout get() = find(R.id.driver_ll_kms)
val Fragment.driver_tv_kms_1: TextView get() = find(R.id.driver_tv_kms_1)
val Fragment.driver_tv_kms_2: TextView get() = find(R.id.driver_tv_kms_2)
val Fragment.driver_iv_kms_down: ImageView get() = find(R.id.driver_iv_kms_down)
val Fragment.driver_ll_kms_down: LinearLayout get() = find(R.id.driver_ll_kms_down)
val Fragment.driver_rl_jx500: RelativeLayout get() = find(R.id.driver_rl_jx500)
val Fragment.driver_rl_zxt: RelativeLayout get() = find(R.id.driver_rl_zxt)
val Fragment.driver_rl_ntgk: RelativeLayout get() = find(R.id.driver_rl_ntgk)
val Fragment.driver_rl_kslx: RelativeLayout get() = find(R.id.driver_rl_kslx)
val Fragment.driver_rl_mnks: RelativeLayout get() = find(R.id.driver_rl_mnks)
val Fragment.driver_tv_kslx_quantity: TextView get() = find(R.id.driver_tv_kslx_quantity)
val Fragment.driver_tv_mnks_quantity: TextView get() = find(R.id.driver_tv_mnks_quantity)
val Fragment.driver_iv_traffic_sign: ImageView get() = find(R.id.driver_iv_traffic_sign)
val Fragment.driver_tv_yjdh: TextView get() = find(R.id.driver_tv_yjdh)
val Fragment.driver_tv_car_picture: TextView get() = find(R.id.driver_tv_car_picture)
val Fragment.driver_tv_home_bah: TextView get() = find(R.id.driver_tv_home_bah)
