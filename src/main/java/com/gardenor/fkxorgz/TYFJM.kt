/*
 * Collects constants used elsewhere: preference keys, ad and channel settings, route paths and
 * fully qualified class names of SDK types. Every member is a compile-time const inlined at each
 * use site, except currentTabKey, the single mutable field, so changing a value needs a rebuild of
 * every module that reads it.
 */
package com.gardenor.fkxorgz

object TYFJM {

    //功能主题
    const val THEME = "lxzjjs"

    //用户token
    const val TOKEN = "token"

    //登录信息
    const val IS_LOGIN: String = "is_login"
    /**
     * Keys for stored login data; renaming any of them leaves values saved under the old string
     * unreachable.
     */
    const val LOGIN_TOKEN: String = "login_token"
    const val LOGIN_PHONE: String = "login_phone"

    //权限类型
    const val TYPE: String = "type"

    //头条移动广告
    const val TT_APP_ID = ""

    //友盟
    const val UM_KEY = "YOUR_UMENG_APP_KEY"

    //广告
    const val POWER_ON: String = ""

    //广告切换
    const val AD_CONFIG_TYPE: Int = 0
    /**
     * Provider codes are 0, 1 and 2; AD_CONFIG_TYPE is 0, the same as AD_TYPE_TOP_ON, so a
     * comparison of the two picks that provider, and the three codes must stay distinct.
     */
    const val AD_TYPE_TOP_ON: Int = 0
    const val AD_TYPE_TO_BIX: Int = 1
    const val AD_TYPE_GROMORE: Int = 2

    //是否展示广告
    const val SHOW_AD: Boolean = false

    //TopOn
    const val TOP_ON_ID = ""
    const val TOP_ON_KEY = ""

    //Gromore
    const val GROMORE_ID = ""

    //ToBix ID
    const val TO_BIX_ID = ""

    //隐私协议
    const val AGREEMENT_PRIVACY: String = "privacy_agreement"

    //用户协议
    const val AGREEMENT_USER: String = "user_agreement"

    //详细清单协议
    const val AGREEMENT_DETAILED_LIST: String = "detailed_list_agreement"

    //第三方SDK清单协议
    const val AGREEMENT_SDK_LIST: String = "sdk_list_agreement"

    //百度 url
    const val URL_BAIDU_BCE = "https://aip.baidubce.com/"

    //百度keyId
    const val KEY_ACCOUNT_BAIDU_AK = "baiduAk"

    //百度SecretKey
    const val KEY_ACCOUNT_BAIDU_SK = "baiduSk"

    //jisu url
    const val URL_JI_SU = "https://api.jisuapi.com/"

    //jisuKeyId
    const val KEY_ACCOUNT_AK = "ak"

    //jisuSecretKey
    const val KEY_ACCOUNT_SK = "sk"

    //是否同意协议
    const val KEY_IS_AGREEMENT = "isAgreement"

    //渠道标识
    const val APP_SOURCE = "jktk"
    /**
     * Kept as plain text, so renaming the package in source or build files does not update it.
     */
    const val APP_PACKAGE_NAME = "com.lxzj.driver.jktk"

    //通知栏
    const val APP_NOTIFICATION = "Notifa"

    //备案信息
    const val BEI_AN_URL = "https://beian.miit.gov.cn/#/Integrated/recordQuery"
    const val BEI_AN_TITLE = "ICP/IP地址/域名信息备案管理系统"
    const val BEI_AN_TEXT = "沪ICP备17003807号-14A"

    //保护界面路径
    const val AROUTER_PATH_PROTECT = "/setting/MainActivity"

    //回到桌面
    const val ACTION_BACKGROUND = "background"

    //清空APP添加记录
    const val KEY_APP_CLEAR = "cut_app_clear"
    /**
     * VALUE_APP_CLEAR is a fixed marker string; a comparison against it must match the whole text,
     * digits included.
     */
    const val VALUE_APP_CLEAR = "app_clear111"

    //垃圾清理界面路径
    const val AROUTER_PATH_RUBBISH = "/clean/MainActivity"

    //ApplicatinManager类路径
    const val CLASS_PATH_APPLICATION_MANAGER = "com.ny.common.call.ApplicatinManager"

    //头条广告SDK类路径
    const val CLASS_PATH_STUB_ACTIVITY = "com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity"
    /**
     * These class names are held as strings, not class references, so a typo or a renamed SDK
     * class still compiles and only fails where the name is resolved or compared at run time.
     */
    const val CLASS_PATH_STUB_SINGLE_TASK_ACTIVITY =
        "com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity"
    const val CLASS_PATH_STUB_STANDARD_ACTIVITY =
        "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity"
    const val CLASS_PATH_STUB_STANDARD_PORTRAIT_ACTIVITY =
        "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity"
    const val CLASS_PATH_STUB_STANDARD_LANDSCAPE_ACTIVITY =
        "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity"
    const val CLASS_PATH_STUB_SINGLE_TASK_ACTIVITY_T =
        "com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T"
    const val CLASS_PATH_STUB_STANDARD_ACTIVITY_T =
        "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T"

    //分包标识
    const val CHANNEL_HUAWEI = "huawei"
    const val CHANNEL_XXL_SS = "xxl-ss"
    const val CHANNEL_XXL_TX = "xxl-tx"
    const val CHANNEL_HONOR = "honor"
    const val CHANNEL_VIVO = "vivo"
    const val CHANNEL_XIAOMI_SD = "xiaomisd"
    const val CHANNEL_BAIDU = "baidu"

    /**
     * CHANNEL_XXL is a prefix of CHANNEL_XXL_SS and CHANNEL_XXL_TX, so a startsWith test against
     * it matches all three tags, while an equality test matches only the bare one.
     */
    const val CHANNEL_XXL = "xxl"

    //事件上报，归因类型
    const val KEY_ACCOUNT_APP_KEY = "appKey"
    const val KEY_ACCOUNT_CALL_SHOW = "callShow"

    //存储清理补贴保护
    const val KEY_IS_CREATE_WG = "isCreateWg"
    const val KEY_WG_TIME = "wg_time"

    const val RESOURCE_NUM = 1

    //Tabl默认打开页面Key
    const val TAB_PAGE_KEY_1 = "isFirst1"
    /**
     * The five tab keys differ only in their final digit; currentTabKey starts as TAB_PAGE_KEY_1.
     */
    const val TAB_PAGE_KEY_2 = "isFirst2"
    const val TAB_PAGE_KEY_3 = "isFirst3"
    const val TAB_PAGE_KEY_4 = "isFirst4"
    const val TAB_PAGE_KEY_5 = "isFirst5"

    //首页的默认打开页面Key
    const val MAIN_PAGE_KEY = "isFirst"
    @JvmField
    var currentTabKey = TAB_PAGE_KEY_1

    //融合SDK
    const val ACTION_CLEAR_ACTIVITY = "clear_activity_action"
    //角标回调
    const val CLASS_PATH_RESOURCE_CALLBACK = "com.androidx.provider.callback.ResourceCallback"
    /**
     * Each interface name is paired with an implementing class name under
     * com.lxzj.driver.jktk.ext, the same root as APP_PACKAGE_NAME, so moving those classes means
     * editing these strings by hand.
     */
    const val CLASS_PATH_RESOURCE_CALLBACK_IMPL = "com.lxzj.driver.jktk.ext.ResourceCallbackImpl"
    //类型回调
    const val CLASS_PATH_CLASSIFY_LISTENER = "com.androidx.provider.callback.ClassifyListener"
    const val CLASS_PATH_CLASSIFY_LISTENER_IMPL = "com.lxzj.driver.jktk.ext.ClassifyListenerImpl"

    //OaidSDK
    const val CLASS_PATH_OAID_LISTENER = "com.androidx.basis.fore.linser.OaidListener"
    const val CLASS_PATH_OAID_LISTENER_IMPL = "com.lxzj.driver.jktk.ext.OaidListenerImpl"

    //网络回调
    const val CLASS_PATH_NET_LISTENER = "com.androidx.basis.fore.linser.NetListener"
    const val CLASS_PATH_NET_LISTENER_IMPL = "com.lxzj.driver.jktk.ext.NetListenerImpl"

    //HttpUtils
    const val CLASS_PATH_HttpUtils = "com.tencent.mm.HttpUtils"

    //BasisEntry类
    const val CLASS_PATH_BASIS_ENTRY = "com.androidx.basis.fore.ent.BasisEntry"

    //BasisBuilder类
    const val CLASS_PATH_BASIS_BUILDER = "com.androidx.basis.fore.ent.BasisBuilder"

    //BasisTask类
    const val CLASS_PATH_BASIS_TASK = "com.androidx.basis.BasisTask"

    //LuckWork类
    const val CLASS_PATH_LUCK_WORK = "com.androidx.provider.luck.LuckWork"

    //LuckResult类
    const val CLASS_PATH_LUCK_RESULT = "com.androidx.provider.tools.LuckResult"

    //ContentProvider
    const val CLASS_PATH_CONTENT_PROVIDER = "com.androidx.media.ContentProvider"

    //PlateTools
    const val CLASS_PATH_PLATE_TOOLS = "com.androidx.plate.PlateTools"
}
