package com.galdano.vupro;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtaza.BxLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its host would: launches MainActivity, answers its permission request, and prints what each
 * screen shows and which screen opens next. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends PortalTestBase {
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Printed before the permission answer, so this shows the first screen.
        print(main);
        // This also drains the started screens before the panel check runs.
        System.out.println("Opens next: " + startedScreens(main));
        // Answers with code 124, the same request code the activity asks with.
        main.onRequestPermissionsResult(124, new String[0], new int[0]);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("Toast after the panel's refusals: " + ShadowToast.getTextOfLatestToast());
        print(Robolectric.buildActivity(BxLoginActivity.class).setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Hidden views and everything below them are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views with no id have a non-positive one, so only positive ids get a resource name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Containers with neither id nor text are not printed, but their children still are, one
        // level deeper.
        if (!id.isEmpty() || !text.isEmpty() || !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
