/*
 * Registers itself in ARouter's Warehouse both as a route and as the DegradeService provider, so
 * ARouter calls onLost for each navigation it cannot resolve. The postcards live in a static list
 * shared by every instance; record clears it and must run before the navigations it should see.
 */
package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the screens of other modules, which ARouter cannot find under Robolectric: every
 * navigation to a route that is not there is recorded.
 */
public class LostRoutes implements DegradeService {
    private static final List<Postcard> LOST = new ArrayList<>();

    public static void record() {
        LOST.clear();
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, LostRoutes.class, "/test/lost", "test", -1, Integer.MIN_VALUE);
        Warehouse.routes.put(meta.getPath(), meta);
        Warehouse.providersIndex.put(DegradeService.class.getName(), meta);
    }

    /** The last navigation to path, or null. */
    public static Postcard last(String path) {
        // Searches from the end, so the most recent navigation to the path wins.
        for (int i = LOST.size() - 1; i >= 0; i--) {
            if (LOST.get(i).getPath().equals(path)) {
                return LOST.get(i);
            }
        }
        return null;
    }

    @Override
    public void onLost(Context context, Postcard postcard) {
        // Every lost postcard is kept with its extras, for last to read.
        LOST.add(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
