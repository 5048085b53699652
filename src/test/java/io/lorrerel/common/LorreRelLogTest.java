/*
 * Drives LorreRelLog through its modes in a single test and reads its output back from
 * Robolectric's ShadowLog. After initialize, the tag names the calling class and line. After
 * setExternal, one line goes out under the LorreRelLog tag. After onDestroy, nothing is written.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LorreRelLogTest {

    /**
     * Only lines whose message starts with the "LORREREL: " prefix followed by the given text are
     * counted, so output from other code is ignored.
     */
    private static List<ShadowLog.LogItem> logged(String msg) {
        List<ShadowLog.LogItem> items = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("LORREREL: " + msg)) items.add(item);
        }
        return items;
    }

    @Test
    public void taggerTagsTheCallerAndSetExternalLeavesOneAndroidLogger() {
        LorreRelLog.initialize();
        // The line number is captured on the same source line as the w call, so it matches the
        // tag; moving the call onto its own line would break the check.
        int line = new Throwable().getStackTrace()[0].getLineNumber(); LorreRelLog.w("tagged");
        ShadowLog.LogItem item = logged("tagged").get(0);
        assertEquals(Log.WARN, item.type);
        assertEquals("LorreRelLogTest:" + line, item.tag);

        LorreRelLog.setExternal();
        LorreRelLog.e("plain", new IllegalStateException("boom"));
        // Exactly one match shows that only one Android logger is left after setExternal.
        assertEquals(1, logged("plain").size());
        item = logged("plain").get(0);
        assertEquals("LorreRelLog", item.tag);
        assertEquals(Log.ERROR, item.type);
        assertTrue(item.msg.contains("boom"));

        LorreRelLog.onDestroy();
        LorreRelLog.i("dropped");
        assertEquals(0, logged("dropped").size());
    }
}
