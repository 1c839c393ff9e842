/*
 * Checks that the app declares exactly the two permissions named in its generated Manifest class,
 * no more and no fewer.
 */
package com.velrolio.zsxt;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void declaresThePermissionsNamedInManifestJava() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills permissions with the package's own permission declarations, not
        // the ones it requests.
        PermissionInfo[] declared = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).permissions;
        // A TreeSet makes the comparison ignore order and duplicates.
        Set<String> names = new TreeSet<>();
        Arrays.stream(declared).forEach(permission -> names.add(permission.name));
        assertEquals(new TreeSet<>(Arrays.asList(Manifest.permission.C2D_MESSAGE, Manifest.permission.MIPUSH_RECEIVE)), names);
    }
}
