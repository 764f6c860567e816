/*
 * Gathers the fixed strings the app shares across classes. These are the dotted configuration key
 * names for switches and links, full request addresses built by appending a path to BASE_URL, the
 * ad slot kinds, the ad platform codes, and the key names under which login and user state are
 * stored. Nothing here runs or changes at runtime, since every member is a static final String.
 * Code elsewhere reads these constants instead of repeating the literals.
 */
package com.galrera.framework.constants;

public class Constants {

    public static final String APP_CHANNEL_NO="app_channel_no";

    /**
     * These app.* constants are key names, not the values themselves, so each must stay spelled
     * exactly as the configuration source spells it or the lookup finds nothing.
     */
    public static final String APP_CONTACT_URL="app.contact.url";  //客服
    public static final String APP_CONTACT_QQ_URL="app.contact.qq.url"; //QQ客服

    public static final String APP_ACTIVITY_SWITCH="app.activity.switch";//大转盘开关
    public static final String APP_PRIVACY_URL="app.privacy.url"; //隐私政策
    public static final String APP_PROTOCOL_URL="app.protocol.url";//用户协议

    public static final String APP_AD_SWITCH="app.ad.switch";//广告开关

    public static final String APP_AD_TYPE="app.ad.type";//广告类型

    public static final String APP_GAME_SWITCH="app.game.switch"; //游戏开关

    public static final String APP_COUPON_SWITCH="app.coupon.switch"; //优惠券开关

    public static final String APP_PAY_SWITCH="app.pay.switch"; //支付开关


    /**
     * This address is one whole literal rather than BASE_URL plus a path, so changing BASE_URL
     * leaves it pointing at the old host and port; keep the two in step by hand.
     */
    public static final String AD_CODE_LIST="http://api.app-service.example:8088/api/ad/codeList";


    /**
     * BASE_URL ends in a slash and each path joined to it below starts without one, giving exactly
     * one separator. Every such join is a compile-time constant, so Java copies the finished text
     * into each class that reads it, and a change here reaches those classes only when they are
     * recompiled.
     */
    public static final String BASE_URL = "http://api.app-service.example:8088/";
    //登录
    public static final String login = BASE_URL + "api/login";
    //注册
    public static final String register_url = BASE_URL + "api/register";
    //获取产品
    public static final String product_info = BASE_URL + "api/product/list";
    //获取分类列表
    public static final String categoryList = BASE_URL + "api/category/list";
    //创建订单
    public static final String orderInfo = BASE_URL + "api/order/add";
    //获取二维码列表
    public static final String qrcode_list = BASE_URL + "api/record/findList";
    //订单通知
    public static final String order_notify = BASE_URL + "api/order/notify";
    //获取系统配置
    public static final String config = BASE_URL + "api/config/list";


    //广告位类型
    public static final String AD_DRAW = "draw";
    /**
     * The six ad slot kinds are plain strings compared by value, so a slot name arriving from
     * outside must match one of these exactly, including case.
     */
    public static final String AD_VIDEO = "video";
    public static final String AD_NATIVE="native";
    public static final String AD_INSCREEN = "inscreen";
    public static final String AD_BANNER = "banner";
    public static final String AD_SPLASH = "splash";

    //文件相关接口
    //上传文件
    public static final String upload_file = BASE_URL + "api/commmon/uploadfile";
    //上传限制校验
    public static final String upload_limit = BASE_URL + "api/commmon/checkLimit";
    //保存应用日志
    public static final String upload_log = BASE_URL + "api/commmon/savelog";
    //保存用户信息
    public static final String update_useross = BASE_URL + "api/record/updateRecord";
    //通过ID获取一条信息
    public static final String get_useross_info = BASE_URL + "api/record/findById";
    //获取用户信息列表
    public static final String get_useross_list = BASE_URL + "api/record/list";
    //广告
    public static final String get_ad = BASE_URL + "api/config/getad";
    //广告策略
    public static final String get_adsense = BASE_URL + "api/config/getadsense";
    //设备注册
    public static final String deviceAdd = BASE_URL + "api/device/add";
    //提交反馈
    public static final String feedbackAdd = BASE_URL + "api/feedback/add";
    //获取反馈列表
    public static final String get_feedback_list = BASE_URL + "api/feedback/get";
    //校验优惠券
    public static final String check_coupon = BASE_URL + "api/coupon/check";
    //收藏列表
    public static final String CollectListData = BASE_URL + "api/collect/list";
    //视频列表
    public static final String videoData = BASE_URL + "api/video/list";

    //视频列表
    public static final String videoNewData = BASE_URL + "api/video/listNew";
    //视频扩展信息
    public static final String videoExtData = BASE_URL + "api/video/ext";
    //个人视频
    public static final String myVideoData = BASE_URL + "api/video/myvideo";
    //收藏
    public static final String updateCollect = BASE_URL + "api/collect/update";

    //获取成功订单列表
    public static final String get_succ_order_list = BASE_URL + "api/order/succlist";
    //支付配置
    public static final String payconfig_url = BASE_URL + "api/order/payconfig";
    //校验手机号
    public static final String check_mobile = BASE_URL + "api/order/checkMobile";

    //用户信息
    public static final String user_info = BASE_URL + "api/user/get";
    //注销用户
    public static final String user_logoff = BASE_URL + "api/user/logoff";

    //登录Token
    public static final String LOGIN_TOKEN = "login_token";
    //过期时间
    public static final String EXPIRES_DATE = "expires_date";
    //用户信息修改
    public static final String USER_DATA_UPDATE = "user_data_update";
    //用户类型
    public static final String USER_TYPE = "user_type";
    //用户名
    public static final String LOGIN_USER_NAME = "user_name";
    //用户头像
    public static final String LOGIN_USER_AVATAR = "user_avatar";

    //appAdSwitch 广告开关默认值
    public static final String appAdSwitchFlag="-1";
    //appAdType 广告类型默认值
    public static final String appAdTypeFlag = "csjad";
    //广告平台
    public static final String AD_CSJ="csjad";
    /**
     * AD_CSJ holds the same text as appAdTypeFlag, which makes that platform the default ad type;
     * the two literals are separate, so editing one does not change the other.
     */
    public static final String AD_GDT="gdtad";
    public static final String AD_KS="ksad";
    /**
     * These two keys are their own names as text, and lookups are case-sensitive, so the mixed
     * capitalization must be kept as written.
     */
    public final static String MY_APP_ID ="MY_APP_ID";
    public final static String appFirstStart ="appFirstStart";



}
