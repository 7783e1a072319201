package com.galdano.vupro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import portal.PortalServer;
import secure.strings.kit.runtime.core.decode.StringDecoder;

/** Starts the portal stand-in on a free port, points the panel setting at it and gives the device its id. */
public abstract class PortalTestBase {
    protected PortalServer server;
    protected String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which is read back through port().
        server = new PortalServer("stubs/data/portal.json", 0);
        base = "http://127.0.0.1:" + server.port() + "/";
        // Both settings must be set before an activity starts, so the app's requests reach this
        // server.
        System.setProperty("panel.url", base);
        System.setProperty("portals.url", base + "portals");
        // Stores the device id under the decoded setting name before any activity reads it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                StringDecoder.debase("ScKit-e892970b1015e77ada2e0268c2c6877e", "ScKit-b74be70535c72261"), "device-1");
    }

    @After
    public void stopServer() {
        // Stopped after each test, so the next test gets a new server and port.
        server.stop();
    }

    /** The screens that the activity opened, newest first. */
    public static List<String> startedScreens(Activity activity) {
        List<String> screens = new ArrayList<>();
        // Drains the queue of started intents, so each call sees only what started since the
        // previous call.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents with no component are skipped.
            if (intent.getComponent() != null) screens.add(intent.getComponent().getClassName());
        }
        return screens;
    }

    /** Clicks OK in the activity's dialog and checks that the app ends (a SecurityManager catches System.exit). */
    public static void assertOkEndsTheApp(FragmentActivity activity) throws Exception {
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)).getDialog();
        // Every permission is allowed so that only System.exit is blocked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            SecurityException exit = assertThrows(SecurityException.class, () -> {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                // Runs the looper, so an exit posted by the click happens inside assertThrows.
                waitFor(() -> true);
            });
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Always removed, so later tests do not keep the manager.
            System.setSecurityManager(null);
        }
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms give the ten seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle before the final check, so work posted during the last sleep still counts.
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
