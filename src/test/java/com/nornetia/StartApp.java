/*
 * Launches MainActivity under Robolectric and prints the visible, non-empty text of each
 * bottom-bar page in menu order, then of every dialog shown; it is a quick look at the screens,
 * not a set of checks. It reuses AppTest.select to switch pages and gives queued network replies
 * about a second per page to arrive. No preferences or server URL are set here, so the app runs
 * with whatever DataHolder and server.url already hold.
 */
package com.nornetia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornetia.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Not a test: the README's start command prints what each page and any dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            View page = AppTest.select(activity, menu.getItem(i).getItemId()).requireView();
            // Twenty rounds of idling and 50 ms sleeps (about one second) let OkHttp replies post
            // their rows before printing.
            for (int tick = 0; tick < 20; tick++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            System.out.println("== " + menu.getItem(i).getTitle());
            print(page);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("== Dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        // A depth-first walk, so text prints in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
