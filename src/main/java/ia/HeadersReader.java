/*
 * Reads a header block from a BufferedSource and adds each line to a Headers.Builder through
 * OkHttp's lenient parser until an empty line ends the block. headerLimit starts at 262144 and is
 * shared by every readLine call, so it bounds the whole block rather than each line.
 */
package ia;

import okhttp3.Headers;
import okhttp3.internal.Internal;

import java.io.IOException;

import okio.BufferedSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeadersReader {

    public static final Companion Companion = new Companion(null);

    private final BufferedSource source;
    private long headerLimit;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public HeadersReader(BufferedSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        this.headerLimit = 262144;
    }

    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String line = readLine();
            if (line.length() == 0) {
                return builder.build();
            }
            Internal.instance.addLenient(builder, line);
        }
    }

    public final String readLine() throws IOException {
        // readUtf8LineStrict throws EOFException if no line end comes within the remaining limit.
        String line = this.source.readUtf8LineStrict(this.headerLimit);
        // Subtracts chars, not bytes, without the terminator; a 100-char line leaves 262044.
        this.headerLimit -= line.length();
        return line;
    }
}
