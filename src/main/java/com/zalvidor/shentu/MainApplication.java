/*
 * Application class that stores itself in a static field during onCreate, so code without a
 * Context can reach it through getInstance. It also reads string meta-data of the application from
 * the manifest.
 */
package com.zalvidor.shentu;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zalvidor.shentu.util.Tools;

public class MainApplication extends Application {

    private static MainApplication instance;

    public static MainApplication getInstance() {
        // Null until the framework has run onCreate.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 读取 AndroidManifest 中 application 的 meta-data, 没有时返回默认值
     */
    public String getAppMetaDataString(String key, String defaultValue) {
        try {
            // Without GET_META_DATA, metaData is left null. Bundle.getString returns defaultValue
            // when the key is absent or not a string.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData.getString(key, defaultValue);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is logged, and the method falls through to return defaultValue.
            Tools.printExceptionInfo(e);
        }
        return defaultValue;
    }
}
