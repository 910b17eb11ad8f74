/*
 * Drives WelcomeLogoActivity under Robolectric through its start-up branches: the consent dialog
 * on first start, declining or agreeing, skipping consent once "isAgree" is stored, and the
 * version, network and device dialogs that follow a settings file listing no apps, a stopped
 * server or an empty Android id. setUp starts a server and clears LaunchBackend.records, which
 * several tests read afterwards to see what the app reported. tearDown stops the server and clears
 * the launch.settings property so one test's settings file does not reach the next. Waiting for
 * asynchronous work goes through runUntil, which alternates main-looper time with short real
 * sleeps.
 */
package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ralbenix.qyxyxxmfc.MainActivity;
import com.ralbenix.qyxyxxmfc.R;
import com.ralbenix.qyxyxxmfc.manage.MyApplication;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import B0.D_2;
import app.core.DispatchHolder;
import server.LaunchBackend;
import server.StubServer;
import storage.PreferencesHelper;

/** The start-up flow as the launcher starts it, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeFlowTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test; backendDownShowsNetworkDialog stops this one before building
        // the activity.
        server = StubServer.start(0);
        LaunchBackend.records.clear();
        // A new process starts with these unset.
        MyApplication.adState = 0;
        // Reset to empty before each test so agreeingStoresConsentAndReachesMain sees b set by the
        // flow itself and not left over from an earlier test.
        com.bumptech.glide.c.b = com.bumptech.glide.c.e = com.bumptech.glide.c.c_3 = com.bumptech.glide.c.d_3 = "";
        // Gives the device a non-empty Android id; noDeviceIdShowsDeviceDialog replaces it with an
        // empty one.
        setDeviceId("test-device");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("launch.settings");
    }

    @Test
    public void firstStartShowsConsentAndDecliningFinishes() {
        // setup() runs create, start and resume, so the consent dialog is already showing when
        // getLatestDialog reads it.
        WelcomeLogoActivity activity = Robolectric.buildActivity(WelcomeLogoActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView decline = consent.findViewById(R.id.tv_left);
        assertEquals("不同意并退出", decline.getText().toString());
        decline.performClick();
        assertFalse(consent.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeingStoresConsentAndReachesMain() throws Exception {
        WelcomeLogoActivity activity = Robolectric.buildActivity(WelcomeLogoActivity.class).setup().get();
        // tv_right is the other button of the same consent dialog; clicking it must store the flag
        // and lead on to MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(PreferencesHelper.preferences.getBoolean("isAgree", false));
        assertMainStarted(activity);
        // After MainActivity has started, a non-empty UUID must be stored and b must hold
        // "100000001".
        assertFalse(PreferencesHelper.preferences.getString("UUID", "").isEmpty());
        assertEquals("100000001", com.bumptech.glide.c.b);
    }

    @Test
    public void secondStartSkipsConsent() throws Exception {
        // With consent stored beforehand no dialog is built, so getLatestDialog returns null.
        agreed();
        WelcomeLogoActivity activity = Robolectric.buildActivity(WelcomeLogoActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertMainStarted(activity);
    }

    @Test
    public void unknownAppShowsVersionDialog() throws Exception {
        // The temporary file lists no apps and reaches the app through the launch.settings
        // property; the first backend record must then mention the version error.
        File settings = File.createTempFile("launch", ".json");
        Files.writeString(settings.toPath(), "{\"apps\":[]}");
        System.setProperty("launch.settings", settings.getPath());
        agreed();
        Robolectric.buildActivity(WelcomeLogoActivity.class).setup();
        assertDialog("请尝试前往应用商店升级应用版本后重试！");
        assertTrue(LaunchBackend.records.get(0).contains("版本异常"));
    }

    @Test
    public void backendDownShowsNetworkDialog() throws Exception {
        // Stopped before the activity starts, so the launch request cannot reach the server.
        server.stop(0);
        agreed();
        Robolectric.buildActivity(WelcomeLogoActivity.class).setup();
        assertDialog("为了正常使用应用功能，请您检查网络后重新打开软件。");
    }

    @Test
    public void noDeviceIdShowsDeviceDialog() throws Exception {
        setDeviceId("");
        agreed();
        Robolectric.buildActivity(WelcomeLogoActivity.class).setup();
        assertDialog("设备信息错误或被屏蔽，无法提供完整服务，请先开启相关权限");
        assertEquals("设备信息异常", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        runUntil(() -> !LaunchBackend.records.isEmpty());
        assertTrue(LaunchBackend.records.get(0).contains("设备信息异常"));
    }

    @Test
    public void backFromBackgroundRestartsAtSplash() throws Exception {
        agreed();
        // Zeroed before MainActivity is built, as a new process would have it.
        MyApplication.startedActivities = 0;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        // A real 600 ms pause between stop and restart, after which the restart must start
        // WelcomeLogoActivity and finish MainActivity.
        Thread.sleep(600);
        main.restart();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WelcomeLogoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void destroyStopsWaitingForTheAdSdk() throws Exception {
        // The private ready field of D_2.a is set false through reflection so waitForSdk has to
        // wait. The activity is only created, then destroyed before ready is restored, and a
        // second of looper time afterwards must leave splashSlot null.
        Field ready = D_2.class.getDeclaredField("ready");
        ready.setAccessible(true);
        ready.set(D_2.a, false);
        ActivityController<WelcomeLogoActivity> splash = Robolectric.buildActivity(WelcomeLogoActivity.class).create();
        splash.get().waitForSdk();
        splash.destroy();
        ready.set(D_2.a, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("no ad load after destroy", splash.get().splashSlot);
    }

    @Test
    public void missingOaidMethodReportsTheError() {
        boolean[] failed = {false};
        // The callback's e() sets the flag and d is ignored; since the assert follows at once, k
        // must call e() before it returns.
        new DispatchHolder(ApplicationProvider.getApplicationContext()).k(new S1.b() {
            @Override public void d(String oaid) {}
            @Override public void e() { failed[0] = true; }
        });
        assertTrue(failed[0]);
    }

    /**
     * getInstance runs first so the static preferences field is ready before use; commit() writes
     * synchronously, so the activity built next reads the stored flag.
     */
    private static void agreed() {
        PreferencesHelper.getInstance(ApplicationProvider.getApplicationContext());
        PreferencesHelper.preferences.edit().putBoolean("isAgree", true).commit();
    }

    private static void setDeviceId(String id) {
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    private static void assertMainStarted(WelcomeLogoActivity activity) throws InterruptedException {
        // Waits for a recorded start and consumes it, then runs the whole 200-round loop (done is
        // never true, so 20 s of looper time) to show that no second start follows.
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ralbenix.qyxyxxmfc.MainActivity", next.getComponent().getClassName());
        runUntil(() -> false);
        assertNull("main is started once", shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    private static void assertDialog(String message) throws InterruptedException {
        // The latest dialog can change while waiting, so both the wait and the assert read it
        // afresh; no dialog or no message view reads as "".
        runUntil(() -> messageOf(ShadowDialog.getLatestDialog()).equals(message));
        assertEquals(message, messageOf(ShadowDialog.getLatestDialog()));
    }

    private static String messageOf(Dialog dialog) {
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }

    /** Runs the main looper, letting the HTTP threads answer, until done or 20 s of app time. */
    private static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper 100 ms and sleeps 10 ms of real time so HTTP threads can
        // post their answers; 200 rounds give 20 s of looper time and about 2 s of sleep. On
        // timeout it returns quietly and the caller's assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
