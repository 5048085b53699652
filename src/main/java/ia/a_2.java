package ia;

import ba.t_2;

import java.io.EOFException;

import pa.g_2;

import t9.f_2;
import t9.i_2;

/**
 * Reads text lines from source under one length budget, shared by every read on this instance.
 */
public final class a_2 {

    public static final a_3 c = new a_3(null);

    private final g_2 source;
    private long a;

    public static final class a_3 {
        private a_3() {
        }

        public a_3(f_2 $constructor_marker) {
            this();
        }
    }

    public a_2(g_2 source) {
        i_2.e(source, "source");
        this.source = source;
        // Budget starts at 262144 and is never reset.
        this.a = 262144;
    }

    /**
     * Collects lines until the first empty line, which is consumed but not added. An EOFException
     * from the source propagates.
     */
    public final t_2 a() throws EOFException {
        t_2.a_2 builder = new t_2.a_2();
        while (true) {
            String line = b();
            if (line.length() == 0) {
                return builder.e();
            }
            builder.b(line);
        }
    }

    /**
     * For example, 262144 becomes 262124 after a 20-char line.
     */
    public final String b() throws EOFException {
        String line = this.source.O(this.a);
        this.a -= line.length();
        return line;
    }
}
