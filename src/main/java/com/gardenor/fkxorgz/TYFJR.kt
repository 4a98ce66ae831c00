package com.gardenor.fkxorgz

/**
 * 权限请求码
 */
object TYFJR {
    /**
     * Each code must stay unique so a result can be matched to its request. Values 5 and 16 are
     * unused. These are plain vals, so Java reads them through getters.
     */
    val CODE_CAMERA: Int = 1           //相机
    val CODE_STORAGE: Int = 2          //文件
    val CODE_ALBUM: Int = 3            //相册
    val CODE_AUDIO: Int = 4            //音频
    val CODE_WALLPAPER: Int = 6        //壁纸
    val CODE_PHONE: Int = 7            //电话
    val CODE_ADDRESS_BOOK: Int = 8     //通讯录
    val CODE_MICROPHONE: Int = 9       //麦克风
    val CODE_MUSIC: Int = 10           //铃声
    val CODE_CLIPBOARD: Int = 11       //剪贴板
    val CODE_ALARM: Int = 12           //闹钟
    val CODE_SYSTEM: Int = 13          //系统设置
    val CODE_APP_LIST: Int = 14        //应用列表
    val CODE_CALL_SHOW: Int = 15       //美化
    val CODE_CALL_SHOW_RING: Int = 17  //设置来电铃声
    val CODE_CLEAN: Int = 18           //文件清理
    val CODE_RING: Int = 19            //获取所有铃声
    val CODE_LOCATION_WIFI: Int = 20          //热点
    val CODE_LOCATION_WEATHER: Int = 21       //天气
    val CODE_LOCATION_NAVIGATION: Int = 22    //导航
    val CODE_LOCATION_WATERMARK: Int = 23     //水印
}
