/*
 * Runs a driving-theory home fragment. initView hooks every clickable view through
 * TYFLV.doubleClick, and most handlers put their work inside a loadInter block before they open
 * another screen or change state. The chosen subject, 1 or 4, lives in the subject field and is
 * copied into TYFLK under the "subject" key. refreshData rebuilds the licence-class labels, the
 * practice count and the exam pass rate from TYFLK values. It runs on every onResume and after
 * each subject change, so counters saved while another screen was open show up when the user comes
 * back.
 */
package com.ixradex.clgvufqqd

import android.graphics.Paint
import android.view.ViewGroup
import com.gardenor.fkxorgz.TYFJM
import com.gardenor.fkxorgz.loadInter
import com.lwqtxmsiv.ttknmlhmepo.getRightKey
import com.lwqtxmsiv.ttknmlhmepo.getTotalKey
import com.lxzj.driver.jktk.driver.R
import com.ljijygmycwn.vkgcte.TYFKP
import com.ieuzhosq.ymmdxtpy.TYFNI
import com.qelgmgrb.jktcsz.TYFKE
import com.quoqhiksru.ekyxcb.TYFLK
import com.quoqhiksru.ekyxcb.TYFLV
import com.quoqhiksru.ekyxcb.TYFMB
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.fragment_violation.*
import org.jetbrains.anko.support.v4.startActivity

class TYFNC : TYFKE() {

    /**
     * Holds the current subject, which is 1 or 4 in the shown code. It starts at 1 to match the
     * first-subject card, and the practice, exam and random-question screens receive it as an
     * extra.
     */
    private var subject = 1

    override fun setLayoutResId(): Int = R.layout.fragment_violation

    override fun getAdGroupView(): ViewGroup {
        // Gives the base class TYFKE the driver_fl_n_a container from this fragment's layout.
        return driver_fl_n_a
    }

    override fun initView() {
        // Stores the starting subject before any click, so TYFLK matches the field from the first
        // frame on.
        TYFLK.set("subject", subject)
        //添加 沉浸式状态栏高度
        TYFMB.setPaddingSmart(requireActivity(), v_all)
        //详解
        TYFLV.doubleClick(driver_ll_xfjfzc, object : TYFLV.OnEvent {
            override fun onEventClick() {
                //加载广告然后跳转页面
                requireActivity().loadInter {
                    startActivity<TYFHU>("title" to "学法减分政策解读")
                }
            }
        })
        TYFLV.doubleClick(driver_ll_xfjfwq, object : TYFLV.OnEvent {
            override fun onEventClick() {
                //加载广告然后跳转页面
                requireActivity().loadInter {
                    startActivity<TYFHU>("title" to "学法减分常见误区")
                }
            }
        })
        TYFLV.doubleClick(driver_ll_xfjfbh, object : TYFLV.OnEvent {
            override fun onEventClick() {
                //加载广告然后跳转页面
                requireActivity().loadInter {
                    startActivity<TYFHU>("title" to "学法减分被驳回")
                }
            }
        })
        TYFLV.doubleClick(driver_ll_ptshgd, object : TYFLV.OnEvent {
            override fun onEventClick() {
                //加载广告然后跳转页面
                requireActivity().loadInter {
                    startActivity<TYFHU>("title" to "了解平台审核规定")
                }
            }
        })
        //科目一选择
        TYFLV.doubleClick(driver_ll_kmy, object : TYFLV.OnEvent {
            override fun onEventClick() {
                // Selecting the first subject resets both cards with initState, then highlights
                // this card, updates the field and the store, and refreshes the counters. None of
                // this happens until loadInter invokes the callback.
                requireActivity().loadInter {
                    initState()
                    driver_ll_kmy.setBackgroundResource(R.drawable.shape_driver_main_8)
                    driver_tv_kmy_1.setTextColor(resources.getColor(R.color.color_ffffff))
                    driver_tv_kmy_2.setTextColor(resources.getColor(R.color.color_ffffff))
                    driver_iv_kmy_down.setImageResource(R.mipmap.icon_down_white)
                    subject = 1
                    TYFLK.set("subject", subject)
                    refreshData()
                }
            }
        })
        TYFLV.doubleClick(driver_ll_kmy_down, object : TYFLV.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    // The dropdown opens a TYFNI dialog whose sure callback only calls refreshData
                    // again. This fragment therefore picks up a choice only through values that
                    // refreshData reads from TYFLK.
                    val dialog = TYFNI(requireActivity())
                    dialog.setOnSelectButtonListener(object : TYFNI.OnSelectQuitListener {
                        override fun sure() {
                            requireActivity().loadInter { refreshData() }
                        }
                    })
                    dialog.show()
                }
            }
        })
        //科目四选择
        TYFLV.doubleClick(driver_ll_kms, object : TYFLV.OnEvent {
            override fun onEventClick() {
                // Mirrors the first-subject handler with subject 4. initState has to run before
                // the highlight, or it would overwrite the highlight.
                requireActivity().loadInter {
                    initState()
                    driver_ll_kms.setBackgroundResource(R.drawable.shape_driver_main_8)
                    driver_tv_kms_1.setTextColor(resources.getColor(R.color.color_ffffff))
                    driver_tv_kms_2.setTextColor(resources.getColor(R.color.color_ffffff))
                    driver_iv_kms_down.setImageResource(R.mipmap.icon_down_white)
                    subject = 4
                    TYFLK.set("subject", subject)
                    refreshData()
                }
            }
        })
        TYFLV.doubleClick(driver_ll_kms_down, object : TYFLV.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    // Uses the same dialog flow as the first-subject dropdown, and it leaves
                    // subject unchanged.
                    val dialog = TYFNI(requireActivity())
                    dialog.setOnSelectButtonListener(object : TYFNI.OnSelectQuitListener {
                        override fun sure() {
                            requireActivity().loadInter { refreshData() }
                        }
                    })
                    dialog.show()
                }
            }
        })
        //随机出题练习
        TYFLV.doubleClick(driver_rl_jx500, object : TYFLV.OnEvent {
            override fun onEventClick() {
                // Three different cards share toNext, so all of them open the same random-practice
                // screen with the same extras.
                toNext()
            }
        })
        TYFLV.doubleClick(driver_rl_zxt, object : TYFLV.OnEvent {
            override fun onEventClick() {
                toNext()
            }
        })
        TYFLV.doubleClick(driver_rl_ntgk, object : TYFLV.OnEvent {
            override fun onEventClick() {
                toNext()
            }
        })
        TYFLV.doubleClick(driver_rl_kslx, object : TYFLV.OnEvent {
            override fun onEventClick() {
                //加载广告然后跳转页面
                requireActivity().loadInter {
                    // Reads subject when the click happens, so the screen gets the last subject
                    // card that was picked.
                    startActivity<TYFHW>("subject" to subject)
                }
            }
        })
        TYFLV.doubleClick(driver_rl_mnks, object : TYFLV.OnEvent {
            override fun onEventClick() {
                //加载广告然后跳转页面
                requireActivity().loadInter {
                    startActivity<TYFHX>("subject" to subject)
                }
            }
        })
        //交通标志
        TYFLV.doubleClick(driver_iv_traffic_sign, object : TYFLV.OnEvent {
            override fun onEventClick() {
                //加载广告然后跳转页面
                requireActivity().loadInter {
                    // TYFHT is reused for both picture pages; only the title and image resource
                    // extras differ.
                    startActivity<TYFHT>("title" to "交通标志", "pic" to R.mipmap.bg_traffic_sign)
                }
            }
        })
        TYFLV.doubleClick(driver_tv_yjdh, object : TYFLV.OnEvent {
            override fun onEventClick() {
                //加载广告然后跳转页面
                requireActivity().loadInter {
                    startActivity<TYFHV>()
                }
            }
        })
        TYFLV.doubleClick(driver_tv_car_picture, object : TYFLV.OnEvent {
            override fun onEventClick() {
                //加载广告然后跳转页面
                requireActivity().loadInter {
                    startActivity<TYFHT>("title" to "车辆图解", "pic" to R.mipmap.bg_car_picture)
                }
            }
        })
        //备案号
        driver_tv_home_bah.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // The label is set in code and underlined through the paint flag above. Clicking it opens
        // TYFJM.BEI_AN_URL through TYFKP.showWeb1.
        driver_tv_home_bah.text = "沪ICP备00000000号-1A"
        TYFLV.doubleClick(driver_tv_home_bah, object : TYFLV.OnEvent {
            override fun onEventClick() {
                //加载广告然后跳转页面
                requireActivity().loadInter {
                    TYFKP.showWeb1(requireActivity(), TYFJM.BEI_AN_URL, TYFJM.BEI_AN_TITLE)
                }
            }
        })
    }

    /**
     * Returns both subject cards to their unselected look. The first card's top label uses
     * colorAccent while the fourth card's uses color_333333, so the two unselected states are not
     * identical.
     */
    private fun initState() {
        driver_ll_kmy.setBackgroundResource(R.drawable.shape_219efe_10_8)
        driver_tv_kmy_1.setTextColor(resources.getColor(R.color.colorAccent))
        driver_tv_kmy_2.setTextColor(resources.getColor(R.color.color_333333))
        driver_iv_kmy_down.setImageResource(R.mipmap.icon_down)
        driver_ll_kms.setBackgroundResource(R.drawable.shape_219efe_10_8)
        driver_tv_kms_1.setTextColor(resources.getColor(R.color.color_333333))
        driver_tv_kms_2.setTextColor(resources.getColor(R.color.color_333333))
        driver_iv_kms_down.setImageResource(R.mipmap.icon_down)
    }

    override fun initData() {
    }

    private fun setTextString() {
        // Maps the stored vehicle type to licence-class text on both cards, using 小车 when nothing
        // is stored. A type that matches no branch leaves the earlier text in place.
        val type = TYFLK.getString("type", "小车")
        type?.let {
            when (it) {
                "小车" -> {
                    driver_tv_kmy_2.text = "C1/C2/C3"
                    driver_tv_kms_2.text = "C1/C2/C3"
                }
                "货车" -> {
                    driver_tv_kmy_2.text = "A2/B2"
                    driver_tv_kms_2.text = "A2/B2"
                }
                "客车" -> {
                    driver_tv_kmy_2.text = "A1/A3/B1"
                    driver_tv_kms_2.text = "A1/A3/B1"
                }
                "摩托车" -> {
                    driver_tv_kmy_2.text = "D/E/F"
                    driver_tv_kms_2.text = "D/E/F"
                }
            }
        }
    }

    private fun toNext() {
        requireActivity().loadInter {
            // The extras ask for subject_type set to the current subject, sort_type "rand" and
            // exam_type 3.
            startActivity<TYFHS>("subject_type" to subject, "sort_type" to "rand", "exam_type" to 3)
        }
    }

    fun refreshData() {
        setTextString()
        // Builds the counter keys with getTotalKey and getRightKey, using 1 for practice and 2 for
        // the mock exam. The shown code passes no subject to these calls.
        val practiceTotalKey = getTotalKey(1)
        driver_tv_kslx_quantity.text = "已做" + TYFLK.getInt(practiceTotalKey, 0) + "题"

        val examTotalKey = getTotalKey(2)
        val examRightKey = getRightKey(2)
        //模拟考试 及格率
        if (TYFLK.getInt(examTotalKey, 0) > 0) {
            val passRate = TYFLK.getInt(examRightKey, 0).toDouble() / TYFLK.getInt(examTotalKey, 0) * 100
            val format = DecimalFormat("#0.0")
            driver_tv_mnks_quantity.text = "及格率" + format.format(passRate) + "%"
        } else {
            driver_tv_mnks_quantity.text = "及格率0.0%"
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume so that counts recorded on the practice and exam screens
        // appear here.
        refreshData()
    }
}
