package com.bravavel.customer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.bravavel.merchant";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 82;
  public static final String VERSION_NAME = "1.0.2";
  public static final String YDK_CONFIG = "{\"desc\":\"自动生成的配置文件，不要编辑本文件！！！\",\"name\":\"nutrition-plan\",\"displayName\":\"营养e生服务商版\",\"output\":\"android/app/src/main/assets\",\"appVersion\":\"1.0.2\",\"apiVersion\":\"v5.0\",\"deviceInfo\":{\"appId\":\"1.0.2\",\"devType\":\"14\"},\"bugly\":{\"appId\":\"BUGLY_APP_ID\"},\"share\":{\"sinaAppKey\":\"SINA_APP_KEY\",\"sinaAppSecret\":\"SINA_APP_SECRET\",\"sinaRedirectUrl\":\"https://www.vendor.example/\",\"wechatAppId\":\"WECHAT_APP_ID\",\"wechatMiniProgramId\":\"WECHAT_MINI_PROGRAM_ID\",\"miniProgramType\":0,\"qqAppId\":\"QQ_APP_ID\",\"qqAppKey\":\"QQ_APP_KEY\",\"mobAppKey\":\"MOB_APP_KEY\",\"mobAppSecret\":\"MOB_APP_SECRET\"},\"oss\":{\"accessKeyId\":\"OSS_ACCESS_KEY_ID\",\"secretAccessKey\":\"OSS_SECRET_ACCESS_KEY\",\"bucketName\":\"app-prod\",\"cdn\":\"https://cdn.shop.example/\"},\"showFunctionMonitorView\":false,\"zhugeAppKey\":\"ZHUGE_APP_KEY\",\"jpushAppKey\":\"JPUSH_APP_KEY\",\"nimKey\":\"NIM_APP_KEY\",\"map\":{\"appKey\":\"MAP_APP_KEY\"},\"umeng\":{\"appKey\":\"UMENG_APP_KEY\"},\"updateInfo\":{\"cleanCache\":true,\"logOut\":true},\"unifiedPlatform\":false,\"universalLink\":\"https://m.shop.example/\",\"cusService\":{\"cooperationId\":\"1\",\"authType\":\"platform\"},\"httpBaseUrl\":\"https://api.shop.example/gateway\",\"webBaseUrl\":\"https://m.shop.example\",\"codepush\":{\"key\":\"CODEPUSH_DEPLOYMENT_KEY\",\"url\":\"https://codepush.shop.example\"},\"apsForProduction\":true,\"build\":\"prod\",\"socket\":{\"host\":\"socket.vendor.example\",\"port\":\"2020\"},\"mqtt\":{\"addr\":\"socket.shop.example:1883\"},\"env\":\"prod\"}";
  public static final String appChannel = "VENDORAPP";
  public static final String build_environment = "prod";
}
