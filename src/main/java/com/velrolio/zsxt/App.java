/*
 * At process start, sets up the router, the toast helper and the theme config, so any screen can
 * use them without further setup.
 */
package com.velrolio.zsxt;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import utils.ToastUtils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        ToastUtils.init(this);
        AppThemeInstance.getInstance().init(this);
    }
}
