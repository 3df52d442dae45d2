/*
 * Boots the Android app: it hosts React Native and sets up the native SDKs in a fixed order inside
 * onCreate. The order is native library loading, navigation, Ydk with the build's JSON config,
 * then HTTP, images, login and IM, and last a cache store rooted at the directory picked by
 * getAppCacheDir. One React Native host lives for the whole application, and the lazily built
 * event emitter reuses it. The class also serves navigation as its provider, naming HomeActivity
 * as the home screen.
 */
package com.bravavel.customer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.example.audio_record.storage.StorageUtil;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;
import com.bravavel.customer.httpconfig.HttpConfiguration;
import com.bravavel.customer.rnmodule.NativeMainPackage;
import com.bravavel.customer.ui.HomeActivity;
import com.valdaren.im.NIMClient;
import com.valdaren.login.LoginModule;
import com.valdaren.module_ui.widget.fresco_helper.Phoenix;
import com.valdaren.network.http.HttpClient;
import com.valdaren.network.react.YdkNetworkPackage;

import java.io.IOException;
import java.util.List;

import ydk.core.Ydk;
import ydk.navigation.Navigation;
import ydk.navigation.event.EventEmitter;
import ydk.navigation.event.IEmitComponent;
import ydk.navigation.provider.NavigationProvider;
import ydk.navigation.react.YdkNavigationPackage;
import ydk.react.YdkReactPackage;

public class MainApplication extends Application implements ReactApplication, NavigationProvider {
  private EventEmitter eventEmitter;

  private final ReactNativeHost mReactNativeHost =
          new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      return BuildConfig.DEBUG;
    }

    // Autolinked packages come first, then these four native packages are appended in this order.
    @Override
    protected List<ReactPackage> getPackages() {
      @SuppressWarnings("UnnecessaryLocalVariable")
      List<ReactPackage> packages = new PackageList(this).getPackages();
      packages.add(new YdkNavigationPackage());
      packages.add(new YdkNetworkPackage());
      packages.add(new NativeMainPackage());
      packages.add(new YdkReactPackage());
      return packages;
    }

    @Override
    protected String getJSMainModuleName() {
      return "index";
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // SoLoader must be ready before the next line asks the host for its React instance manager,
    // which loads React Native's native code.
    SoLoader.init(this, /* native exopackage */ false);
    initializeFlipper(this, getReactNativeHost().getReactInstanceManager());

    // Navigation receives this application both as its context and as its NavigationProvider.
    Navigation.init(this,this);

    // Ydk gets the whole JSON configuration string generated into BuildConfig.
    Ydk.setup(this,BuildConfig.YDK_CONFIG);
    //HTTP封装框架初始化
    HttpClient.INSTANCE.initHttpClient(new HttpConfiguration());

    //图片图片框架初始化
    Phoenix.init(this);

    //登录模块初始化
    LoginModule.init(this);
    NIMClient.init(this,"MERCHANT");

    //缓存器初始化
    StorageUtil.init(this,getAppCacheDir(this));
  }



  @Override
  public IEmitComponent providerEventEmitter() {
    // The emitter is built on the first call and the same instance is returned afterwards.
    if (eventEmitter == null) {
      eventEmitter = new EventEmitter(getReactNativeHost());
    }
    return eventEmitter;
  }

  /**
   * Flipper initialization hook; does nothing in this build.
   */
  private static void initializeFlipper(
          Context context, ReactInstanceManager reactInstanceManager) {
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex must be installed here, before classes from secondary dex files are loaded.
    MultiDex.install(this);
  }

  @Override
  public boolean isActivityResult(int requestCode, int resultCode) {
    return false;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {

  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public Class<? extends Activity> getHomeActivityClass() {
    return HomeActivity.class;
  }

  /**
   * Prefers the canonical external cache path and falls back to external storage plus package
   * name, for example "<storage>/<package>/customer" when no external cache dir exists.
   */
  String getAppCacheDir(Context context) {
    String storageRootPath = null;
    try {
      // SD卡应用扩展存储区(APP卸载后，该目录下被清除，用户也可以在设置界面中手动清除)，请根据APP对缓存文件的使用频率确定是否使用该目录，
      if (context.getExternalCacheDir() != null) {
        storageRootPath = context.getExternalCacheDir().getCanonicalPath();
      }
    } catch (IOException e) {
      // On IOException the path stays null, so the fallback below is taken.
      e.printStackTrace();
    }

    // TextUtils.isEmpty catches both null and an empty path.
    if (TextUtils.isEmpty(storageRootPath)) {
      // 外部存储根目录/应用包名
      storageRootPath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
    }
    return storageRootPath + "/customer";
  }
}
