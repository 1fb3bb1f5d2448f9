/*
 * Robolectric tests that start MainActivity against a MockWebServer, seeding DataHolder's
 * preferences before each launch. They check the pages, the fragments restored after recreation,
 * the products request and its cancellation, the headers that clients send, and the dialogs that
 * response headers trigger. Each test clears the REST singleton and points server.url at the mock
 * server, so the client is rebuilt for it. start replaces any activity already running, and
 * tearDown destroys the last one. Main-looper work runs only when a test calls idle, and waitFor
 * polls because replies arrive on OkHttp threads.
 */
package com.nornetia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornetia.data.DataHolder;
import com.nornetia.network.retrofit.RestCoreRetrofit;
import com.nornetia.ui.base.BaseFragment;
import com.nornetia.ui.main.MainActivity;
import com.nornetia.ui.widget.NoSwipePager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a new server with no queued
     * replies and a request count of zero.
     */
    private final MockWebServer mServer = new MockWebServer();
    private ActivityController<MainActivity> mController;

    @Before
    public void setUp() throws Exception {
        // The REST client is a singleton built once: each test builds its own.
        Field instance = RestCoreRetrofit.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Clearing the static field makes the next getInstance() build a client for this test's
        // server URL.
        instance.set(null, null);
        // mServer.url() starts the server if it is not running; NetworkUtils.getBaseServerUrl
        // reads this property instead of BuildConfig.SERVER_URL.
        System.setProperty("server.url", mServer.url("/v1").toString());
    }

    @After
    public void tearDown() throws Exception {
        finish();
        mServer.shutdown();
    }

    private void finish() {
        // Skips an activity that is already destroyed, so finish() can run both within a test and
        // again in tearDown.
        if (mController != null && !mController.get().isDestroyed()) {
            mController.pause().stop().destroy();
        }
    }

    private MainActivity start(int notificationsCount) {
        finish();
        // commit() finishes the write before the activity is built. The token becomes the "Bearer
        // token" Authorization value that the header test expects.
        MyApplication.getInstance().getSharedPreferences(DataHolder.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putLong(DataHolder.KEY_USER_ID, 42).putInt(DataHolder.KEY_NOTIFICATIONS_COUNT, notificationsCount)
                .putString(DataHolder.KEY_USER_ACCESS_TOKEN, "token").commit();
        // setup() drives create, start, post-create, resume and visible, so the EventBus
        // registration in onStart is active.
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        return mController.get();
    }

    /** Selects the bottom-bar item; returns the page shown. */
    static BaseFragment select(MainActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        // Runs the work the selection posted to the main looper, so the page's fragment has a view
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        NoSwipePager pager = activity.findViewById(R.id.pager);
        return ((MainActivity.BottomBarAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    private static String title(BaseFragment page) {
        return ((TextView) page.requireView().findViewById(R.id.title)).getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 tries, 20 ms apart (about five seconds), each running the main looper so that
        // posted UI work such as list.post takes effect.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails with an assertion instead of
        // passing silently.
        assertTrue(condition.getAsBoolean());
    }

    private static OkHttpClient okHttp() {
        // The Retrofit client's call factory is its OkHttpClient; its dispatcher counts the calls
        // that are still running.
        return (OkHttpClient) RestCoreRetrofit.getInstance().getClient().callFactory();
    }

    /** The headers sent with a GET that the server answers with this code and headers. */
    private String get(Retrofit retrofit, String path, int code, String... headers) throws Exception {
        // The empty body lets the call complete. Headers.of takes names and values in turn, so
        // header arguments must come in pairs.
        mServer.enqueue(new MockResponse().setResponseCode(code).setHeaders(Headers.of(headers)).setBody(""));
        ((OkHttpClient) retrofit.callFactory()).newCall(new Request.Builder().url(mServer.url(path)).build()).execute().close();
        // The synchronous call above has already finished, so takeRequest() returns at once with
        // the recorded request.
        RecordedRequest request = mServer.takeRequest();
        // String.join writes an absent header as null, giving results such as
        // null|null|null|Bearer token.
        return String.join("|", request.getHeader("Accept"), request.getHeader("X-Request-ID"), request.getHeader("X-Customer-Id"),
                request.getHeader("Authorization"));
    }

    /** The message of the one dialog that the reply shows, marked when it can't be dismissed; or null. */
    private String prompt(int code, String path, String... headers) throws Exception {
        // Forgets earlier dialogs, so only the dialogs shown for this reply are counted.
        ShadowDialog.reset();
        get(RestCoreRetrofit.getInstance().getClient(), path, code, headers);
        // At most one dialog per reply, even when several prompt headers arrive together.
        assertTrue(ShadowDialog.getShownDialogs().size() <= 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText() + (shadowOf(dialog).isCancelable() ? "" : " (must)");
    }

    @Test
    public void tabsShowTheFivePagesInOrderUnderTheBadge() {
        // Three stored notifications put a badge of 3 on the dashboard item.
        MainActivity activity = start(3);
        assertEquals(3, ((BottomNavigationView) activity.findViewById(R.id.navigation)).getBadge(R.id.navigation_dashboard).getNumber());
        // The dashboard's member list is hidden, unlike with DashboardDefaultServices, which would
        // show it.
        assertEquals(View.GONE, select(activity, R.id.navigation_dashboard).requireView().findViewById(R.id.list).getVisibility());
        // The diary arguments carry the user id 42 seeded by start, read under DiaryFragment's
        // key.
        assertEquals(42, select(activity, R.id.navigation_training).requireArguments().getLong("user_id"));
        assertEquals("Training diary", title(select(activity, R.id.navigation_training)));
        assertEquals("Nutrition diary", title(select(activity, R.id.navigation_nutrition)));
        assertEquals("Products", title(select(activity, R.id.navigation_products)));
        ((ListView) select(activity, R.id.navigation_more).requireView().findViewById(R.id.list)).performItemClick(null, 1, 1);
        // Position 1 in the More list is the privacy row, so clicking it starts a view intent for
        // that page.
        assertEquals("https://vendor.example/pages/privacy", shadowOf(activity).getNextStartedActivity().getDataString());
        // An id that is not a menu item maps to index 0.
        assertEquals(0, new MainServices().convertPageIdToPageIndex(R.id.title));
        // NoSwipePager refuses even a null event, because it never reads the event.
        assertFalse(activity.findViewById(R.id.pager).onTouchEvent(null));
    }

    @Test
    public void recreationReusesTheRestoredFragments() {
        // A count of 0 adds no badge, so getBadge returns null.
        assertNull(((BottomNavigationView) start(0).findViewById(R.id.navigation)).getBadge(R.id.navigation_dashboard));
        // recreate() destroys the activity and builds a new one from saved state, so the
        // FragmentManager restores the earlier pages.
        mController.recreate();
        FragmentManager fragments = mController.get().getSupportFragmentManager();
        // With the pager's default offscreen limit of one, two pages had fragments before
        // recreation; the dashboard tab must reuse the restored fragment rather than a new
        // instance.
        assertEquals(2, fragments.getFragments().size());
        assertSame(fragments.getFragments().get(0), select(mController.get(), R.id.navigation_dashboard));
    }

    @Test
    public void productsListsTheItemsOrStaysEmptyAndLeavingCancelsTheRequest() throws Exception {
        // Replies are used in order: the first launch gets two items and the second gets the 500.
        mServer.enqueue(new MockResponse().setBody("[{\"title\":\"Bar\"},{\"title\":\"Shaker\"}]"));
        mServer.enqueue(new MockResponse().setResponseCode(500));
        ListView list = select(start(0), R.id.navigation_products).requireView().findViewById(R.id.list);
        waitFor(() -> list.getCount() == 2);
        // Rows follow the order of the JSON array, so row 1 is the second object's title.
        assertEquals("Shaker", list.getItemAtPosition(1));
        // The fragment's URL argument resolves under the /v1 base set in setUp.
        assertEquals("/v1/products", mServer.takeRequest().getPath());

        // start() first finishes the previous activity, whose onDestroyView cancels its call.
        ListView failed = select(start(0), R.id.navigation_products).requireView().findViewById(R.id.list);
        // Waits until the 500 has been received and its call has ended, so the empty count is not
        // read too early.
        waitFor(() -> mServer.getRequestCount() == 2 && okHttp().dispatcher().runningCallsCount() == 0);
        assertEquals(0, failed.getCount());

        // No reply is queued for this third request, so MockWebServer holds it open; finishing the
        // activity must cancel it, leaving no call running.
        select(start(0), R.id.navigation_products);
        waitFor(() -> mServer.getRequestCount() == 3);
        finish();
        waitFor(() -> okHttp().dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void requestsCarryTheHeadersThatLaterCallsChange() throws Exception {
        start(0);
        RestCoreRetrofit rest = RestCoreRetrofit.getInstance();
        // As the expected string shows, this client sends the versioned JSON Accept, 5 as
        // X-Request-ID, 7 as X-Customer-Id, and the stored token.
        assertEquals("application/json;versions=1|5|7|Bearer token", get(rest.getClient(5, true, 7), "/", 200));
        // This client drops Accept and both ids but keeps Authorization, and the next client adds
        // them back, because the header changes carry over to later requests.
        assertEquals("null|null|null|Bearer token", get(rest.getClient(false), "/", 200));
        assertEquals("application/json;versions=1|9|11|Bearer token", get(rest.getClient(9, 11), "/", 200));
    }

    @Test
    public void promptHeadersShowOneDialogInTheirOrder() throws Exception {
        MainActivity activity = start(0);
        // With both update and email headers present, only the update prompt shows, non-cancelable
        // because its value is must.
        assertEquals("Update the app. (must)", prompt(200, "/", "x-update-app", "must", "x-email-validation", "must"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work so the started intent is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.leclubfitness.programs",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Email wins over policy here, even though the policy value is must.
        assertEquals("Validate your email.", prompt(200, "/", "x-email-validation", "should", "x-policy-validation", "must"));
        // A must policy wins over an update that is only should, and MUST in capitals counts as
        // must.
        assertEquals("Accept our policy. (must)", prompt(200, "/", "x-update-app", "should", "x-policy-validation", "MUST"));
        assertEquals("Update the app.", prompt(200, "/", "x-update-app", "should"));
        // A 500 reply shows no prompt, whatever its headers.
        assertNull(prompt(500, "/", "x-update-app", "must"));
        // The logout path shows no prompt.
        assertNull(prompt(200, "/v1/users/logout", "x-update-app", "must"));
        // Club athlete validation wins and leaves nominal mode, where the other prompts stop.
        assertEquals("Your club must validate you.", prompt(200, "/", "x-club-athlete-validation", "true", "x-update-app", "must"));
        // The pending flag stays stored in DataHolder, so even a must update now shows nothing.
        assertNull(prompt(200, "/", "x-update-app", "must"));
    }
}
