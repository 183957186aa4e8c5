/*
 * Shared setup for the Robolectric tests: one StationServer runs per test class, and its API and
 * web addresses reach the app through system properties. Each test puts loopj on a single-thread
 * pool, and static helpers run the main looper, wait on conditions in real time, and read or
 * launch the activities the app asked to start.
 */
package cn.com.calladex.pchkapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.http.HttpManager;

import com.facebook.soloader.SoLoader;
import com.loopj.android.http.AsyncHttpClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StationServer;

/**
 * Base of the tests: starts the server replacement before Robolectric creates FWApplication and
 * points the app at it; the app's HTTP replies come back through the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A static single-thread executor; installed as loopj's pool, it runs requests strictly one
     * after another.
     */
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();
    /**
     * Started once per test class and stopped after it; subclasses read its URLs and recorded
     * devices.
     */
    protected static StationServer server;

    @BeforeClass
    public static void startServer() {
        // Robolectric's ApplicationInfo has no native library folder, which Fresco's SoLoader
        // scans; the library's test mode skips that scan.
        SoLoader.setInTestMode();
        server = StationServer.start();
        // Set before any test of the class runs, so the application Robolectric creates for each
        // test sees these addresses.
        System.setProperty("station.api.url", server.baseUrl());
        System.setProperty("station.web.url", server.webUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * loopj shares one HttpContext between all its requests, and under load a request may read
     * another one's released connection from it ("Adapter is detached"). Sending one request at a
     * time keeps the exchanges with the server replacement reliable.
     */
    @Before
    public void sendOneRequestAtATime() {
        AsyncHttpClient client = ReflectionHelpers.getField(HttpManager.getInstance(), "client");
        // The identity check skips the reset when an earlier test already installed this executor.
        if (client.getThreadPool() != SERIAL) {
            client.setThreadPool(SERIAL);
        }
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each pass runs queued main-thread work such as HTTP callbacks, then sleeps 10 ms so
            // background threads can progress; the deadline is checked before idling.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs work queued by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run the delayed work due within the given time. */
    public static void idleFor(long millis) {
        // Advances Robolectric's paused clock rather than real time; idleFor(0) runs just the
        // tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must be explicit; an
            // implicit one has no component and fails here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
