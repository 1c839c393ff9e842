/*
 * Thin wrapper over ARouter; path must be a route ARouter knows, and App.onCreate initialises
 * ARouter.
 */
package router;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouteUtils {

    /** Opens the screen at path with bundle as its extras. */
    public static void navigate(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }
}
