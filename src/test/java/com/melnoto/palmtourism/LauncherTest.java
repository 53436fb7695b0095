/*
 * Checks, from the merged manifest alone, that exactly one activity answers the launcher intent
 * and that it is PermissionCheckActivity. The test runs under a plain Application, so none of the
 * app's own startup code runs while the package manager is queried.
 */
package com.melnoto.palmtourism;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LauncherTest {
    @Test
    public void launcherIntentOpensPermissionCheck() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        assertEquals("com.melnoto.palmtourism.ui.activity.PermissionCheckActivity", found.get(0).activityInfo.name);
    }
}
