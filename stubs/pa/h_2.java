// Hands on to okio's ByteString (Apollo 2.5.14's request body) under the obfuscated name the generated operations use.
package pa;

import okio.ByteString;

public final class h_2 {

    public final ByteString bytes;

    public h_2(ByteString bytes) {
        this.bytes = bytes;
    }
}
