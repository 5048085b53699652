/*
 * Before each test the SDK is started with project p1, a member with id "7" and token "token-7" is
 * put in the backend, and the same token and device id are written into the SDK's settings so
 * calls run as that member. Res records whichever callback kind a call uses, and await spins the
 * main looper until it is done, since answers are delivered there.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import host.Sdk;

/** The SDK started as Unity starts it against the backend stand-in, with a signed-in member. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class CoreTestBase {
    BackendServer backend;
    /**
     * A new member per test, because JUnit builds a new instance for each test.
     */
    BackendServer.Member member = new BackendServer.Member();
    LorreRel core = LorreRel.getInstance();
    Context context;
    Activity activity;

    /** Records a result of any of the SDK's callback kinds. */
    static class Res<T> implements ResultCallback<T>, LorreRelCallback<T>, ResultCallback2 {
        /**
         * value stays null when the no-argument onSuccess is called; done is set by every
         * callback.
         */
        T value;
        LorreRelError error;
        boolean done;

        @Override
        public void onSuccess(T result) {
            value = result;
            done = true;
        }

        @Override
        public void onSuccess() {
            done = true;
        }

        @Override
        public void onFailure(LorreRelError e) {
            error = e;
            done = true;
        }
    }

    @Before
    public void startSdk() throws Exception {
        Sdk.start("p1");
        backend = Sdk.server;
        activity = Sdk.controller.get();
        context = activity.getApplicationContext();
        // The backend must exist first, so these steps follow Sdk.start; the member is keyed by
        // its id.
        member.id = "7";
        member.token = "token-7";
        backend.members.put(member.id, member);
        // The SDK sends this token and device id, which match the member just stored.
        core.setting.setSessionToken(member.token);
        core.setting.setDeviceId(member.id);
    }

    @After
    public void stopSdk() {
        Sdk.stop();
    }

    /** Runs the main looper until the condition holds (answers come back on it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Idles the looper, then sleeps 10 ms so other threads can post answers, for at most 15
        // seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Returns the same Res once any of its callbacks has run.
     */
    static <T> Res<T> await(Res<T> res) throws InterruptedException {
        waitFor(() -> res.done);
        return res;
    }
}
