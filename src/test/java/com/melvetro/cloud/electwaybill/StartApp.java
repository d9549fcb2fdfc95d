/*
 * Replays start-up in two loops. The first drains the start requests the application queued,
 * building each service once and giving it one start command per request. The second builds the
 * launcher activity and then each activity the previous one started, stopping at the first that
 * starts none. The texts of that last screen are printed.
 */
package com.melvetro.cloud.electwaybill;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts the app: the stand-in server first, then, under Robolectric as Android would, the
 * application class of the manifest, the services it starts and its launcher activity, following
 * the screens it hands over to. Prints what the first screen shows. Run: {@code mvn -q -o test -Dtest=StartApp}
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startServer() {
        // Runs before any test, so waybill.server is set before the app's code reads it.
        StandInServer.url();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One instance per service, one start command per request.
        Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
        Intent request;
        // Polled until empty, so services started from within a start command are picked up too.
        while ((request = shadowOf(app).getNextStartedService()) != null) {
            String name = request.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), request).create());
            }
            // The start id is the number of distinct services built so far; for example, the first
            // request gets 1.
            services.get(name).withIntent(request).startCommand(0, services.size());
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // The launch intent is null when the manifest declares no launcher. screen then stays null
        // and collectTexts throws.
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            // Only the first activity a screen starts is followed, so the chain ends at the first
            // screen that starts none.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        StringBuilder shown = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), shown);
        System.out.println("Server: " + System.getProperty("waybill.server"));
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Services started: " + services.keySet());
        System.out.println("First screen: " + screen.getClass().getSimpleName() + shown);
    }

    /** The texts (or hints of empty fields) of the visible views, one a line. */
    private static void collectTexts(View view, StringBuilder out) {
        // Any visibility other than VISIBLE hides this view and, because the recursion is skipped,
        // its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint instead, as it would on screen. EditText is a
            // TextView, so input fields are included.
            CharSequence shown = TextUtils.isEmpty(text.getText()) ? text.getHint() : text.getText();
            if (!TextUtils.isEmpty(shown)) {
                out.append("\n  ").append(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
