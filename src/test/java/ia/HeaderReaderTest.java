/*
 * Checks that HeadersReader reads header lines from an okio buffer up to the blank line and leaves
 * the body unread, and that its length budget covers all of its reads, not each call alone.
 */
package ia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.EOFException;

import okhttp3.Headers;
import okhttp3.internal.Internal;
import okio.Buffer;
import org.junit.BeforeClass;
import org.junit.Test;

public class HeaderReaderTest {

    @BeforeClass
    public static void setUpOkHttp() {
        // Sets OkHttp's Internal instance, which a plain test never gets from loading
        // OkHttpClient.
        Internal.initializeInstanceForTests();
    }

    @Test
    public void readsHeaderLinesUntilTheBlankLine() throws Exception {
        Buffer source = new Buffer().writeUtf8("Content-Type: text/plain\r\nX-A: 1\r\nX-A: 2\r\n\r\nbody");
        Headers headers = new HeadersReader(source).readHeaders();
        // The two X-A lines are kept as two entries, giving three in all.
        assertEquals(3, headers.size());
        assertEquals("text/plain", headers.get("Content-Type"));
        assertEquals(2, headers.values("X-A").size());
        assertEquals("body", source.readUtf8());
    }

    @Test
    public void budgetIsSharedByAllReads() throws Exception {
        // Each line holds over 100000 characters; the first block has one such line and the second
        // has two, so the second read fails with EOFException once the running total passes the
        // budget.
        String line = "X-Long: " + "v".repeat(100000) + "\n";
        HeadersReader reader = new HeadersReader(new Buffer().writeUtf8(line + "\n" + line + line + "\n"));
        reader.readHeaders();
        try {
            reader.readHeaders();
            fail();
        } catch (EOFException expected) {
        }
    }
}
