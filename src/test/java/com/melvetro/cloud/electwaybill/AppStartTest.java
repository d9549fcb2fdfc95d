/*
 * Boots the manifest's application under Robolectric and follows the launch path. The application
 * must be MyApplication and must start X5NetService. The launcher must be HomeActivity, and Home
 * must hand over to LoginActivity and finish itself.
 */
package com.melvetro.cloud.electwaybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.melvetro.cloud.electwaybill.service.X5NetService;
import com.melvetro.cloud.electwaybill.ui.HomeActivity;
import com.melvetro.cloud.electwaybill.ui.LoginActivity;
import com.melvetro.cloud.electwaybill.ui.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the app started from its manifest shows the login screen to a user not logged in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherSendsUserNotLoggedInToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // getNextStartedService returns requests in the order they were made, so this checks that
        // X5NetService is the first service the application starts.
        assertEquals(X5NetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the full create, start, resume and visible sequence, so any hand-over Home
        // makes during it is recorded.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Finding the login button shows that the login layout was inflated from the intent Home
        // sent.
        assertNotNull(login.findViewById(R.id.button_login));
    }
}
