/*
 * Packages the GraphQL InitializeGDPR query, which takes one required projectId and returns a
 * settings object with a nested list of story entries. InitializeGdprBuilder or the constructor
 * produces an InitializeGdprVariables that holds that id both as a one-entry map and as a writer
 * callback. Incoming data is read top-down: InitializeGdprDataMapper hands the initializeGDPR
 * object to InitializeGdprMapper, which reads each list item through GdprStoryMapper, and the
 * marshallers write the same tree back field by field. Each type's FIELDS array is indexed in the
 * same order by its mapper and its marshaller, so a change to the selection in QUERY_DOCUMENT must
 * be made in those three places together.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InitializeGdprQuery implements t0.o_2<InitializeGdprQuery.InitializeGdprData, InitializeGdprQuery.InitializeGdprData, InitializeGdprQuery.InitializeGdprVariables> {
    /**
     * Stored after passing through v0.k_2.a. The selected fields, nested gdprStory included, match
     * InitializeGdpr.FIELDS and GdprStory.FIELDS entry for entry, with __typename first in each.
     */
    public static final String QUERY_DOCUMENT = v0.k_2.a("query InitializeGDPR($projectId: String!) {\n"
            + "  initializeGDPR(projectId: $projectId) {\n"
            + "    __typename\n"
            + "    enable\n"
            + "    isAdApp\n"
            + "    eu\n"
            + "    country\n"
            + "    remoteIp\n"
            + "    gdprStory {\n"
            + "      __typename\n"
            + "      required\n"
            + "      title\n"
            + "      detailUrl\n"
            + "      key\n"
            + "    }\n"
            + "  }\n"
            + "}");

    /**
     * A shared instance whose a() yields the name that follows the query keyword in
     * QUERY_DOCUMENT.
     */
    public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
        @Override
        public String a() {
            return "InitializeGDPR";
        }
    };

    /**
     * Created once in the constructor and returned by g() on every call.
     */
    private final InitializeGdprVariables variables;

    /**
     * projectId goes through v0.r_2.b before the variables are built; it is the only value this
     * query sends.
     */
    public InitializeGdprQuery(String projectId) {
        v0.r_2.b(projectId, "projectId == null");
        variables = new InitializeGdprVariables(projectId);
    }

    public static InitializeGdprBuilder newBuilder() {
        return new InitializeGdprBuilder();
    }

    @Override
    public t0.n_2 a() {
        return OPERATION_NAME;
    }

    @Override
    public String b() {
        // Returns a constant string literal, the same for every instance regardless of projectId.
        return "906b89cf96c03c7af7f4281bddc8e1decba1b3075ce338d225fe38c8aabcfe4e";
    }

    @Override
    public pa.h_2 c(boolean requiredFields, boolean withQueryDocument, t0.s_2 scalarTypeAdapters) {
        // Delegates to v0.h_2.a with this query and the caller's flags and adapters, unchanged.
        return v0.h_2.a(this, requiredFields, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public v0.m_2<InitializeGdprData> d() {
        // Builds a new mapper per call. It creates its own InitializeGdprMapper, which in turn
        // creates a GdprStoryMapper.
        return new InitializeGdprData.InitializeGdprDataMapper();
    }

    @Override
    public String e() {
        return QUERY_DOCUMENT;
    }

    @Override
    public InitializeGdprVariables g() {
        return variables;
    }

    @Override
    public InitializeGdprData f(InitializeGdprData data) {
        // Returns the parsed data unchanged, so data and result share the InitializeGdprData type.
        return data;
    }

    /**
     * Holds projectId between setProjectId and build(); setProjectId returns the builder so calls
     * can be chained.
     */
    public static final class InitializeGdprBuilder {
        private String projectId;

        InitializeGdprBuilder() {
        }

        public InitializeGdprBuilder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        /**
         * projectId passes through v0.r_2.b here and again in the constructor.
         */
        public InitializeGdprQuery build() {
            v0.r_2.b(projectId, "projectId == null");
            return new InitializeGdprQuery(projectId);
        }

    }

    /**
     * Unchanging after construction. The map from c() and the writer from b() both carry just
     * projectId, so a new variable must be added to both.
     */
    public static final class InitializeGdprVariables extends t0.m_2.c_2 {
        /**
         * Keeps insertion order and is transient, so Java serialization skips it while the
         * projectId field is kept.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final String projectId;

        InitializeGdprVariables(String projectId) {
            this.projectId = projectId;
            this.valueMap.put("projectId", projectId);
        }

        @Override
        public Map<String, Object> c() {
            // A read-only view; the map is filled only in the constructor.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public v0.f_2 b() {
            return new v0.f_2() {
                @Override
                public void a(v0.g_2 writer) {
                    // Writes the same single key that valueMap holds.
                    writer.a("projectId", projectId);
                }
            };
        }
    }

    /**
     * Top-level response holder; equality, hash and text depend only on the nullable
     * initializeGdpr field.
     */
    public static class InitializeGdprData implements t0.m_2.b_2 {
        /**
         * Declares the initializeGDPR field with one argument, projectId, bound as a Variable
         * named projectId as in QUERY_DOCUMENT. The 1 and 2 passed to new v0.q_2 equal the number
         * of b calls made on each.
         */
        static final t0.q_2[] FIELDS = {
                t0.q_2.f("initializeGDPR", "initializeGDPR",
                        new v0.q_2<>(1)
                                .b("projectId",
                                        new v0.q_2<>(2)
                                                .b("kind", "Variable")
                                                .b("variableName", "projectId")
                                                .a()
                                )
                                .a(), true, Collections.emptyList())
        };

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        /**
         * Kept apart from cachedHashCode because a computed hash may be 0 and so cannot mark the
         * hash as not yet computed.
         */
        private transient volatile boolean hashCodeComputed;

        final InitializeGdpr initializeGdpr;

        /**
         * The parameter keeps the response spelling initializeGDPR while the field uses
         * initializeGdpr; toString prints the response spelling.
         */
        public InitializeGdprData(InitializeGdpr initializeGDPR) {
            this.initializeGdpr = initializeGDPR;
        }

        @Override
        public v0.n_2 a() {
            return new v0.n_2() {
                @Override
                public void a(v0.p_2 writer) {
                    // Writes null rather than calling marshaller() when the object is absent.
                    writer.f(FIELDS[0], initializeGdpr != null ? initializeGdpr.marshaller() : null);
                }
            };
        }

        public InitializeGdpr getInitializeGdpr() {
            return this.initializeGdpr;
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "initializeGDPR=" + initializeGdpr + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof InitializeGdprData) {
                InitializeGdprData that = (InitializeGdprData) o;
                return (this.initializeGdpr == null) ? (that.initializeGdpr == null)
                        : this.initializeGdpr.equals(that.initializeGdpr);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For a null initializeGdpr the result is 1 * 1000003 xor 0 = 1000003; otherwise the
            // nested hash is xored into 1000003.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (initializeGdpr == null) ? 0 : initializeGdpr.hashCode();
                // The value is stored before the volatile flag, so a reader that sees the flag set
                // also sees the hash.
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class InitializeGdprDataMapper implements v0.m_2<InitializeGdprData> {
            final InitializeGdpr.InitializeGdprMapper initializeGdprMapper = new InitializeGdpr.InitializeGdprMapper();

            @Override
            public InitializeGdprData a(v0.o_2 reader) {
                // Hands FIELDS[0] and a callback to the reader, and the nested object is built
                // only by initializeGdprMapper. It is stored as the reader returns it, null
                // included.
                final InitializeGdpr initializeGdpr = reader.a(FIELDS[0], new v0.o_2.c_2<InitializeGdpr>() {
                    @Override
                    public InitializeGdpr a(v0.o_2 reader) {
                        return initializeGdprMapper.a(reader);
                    }
                });
                return new InitializeGdprData(initializeGdpr);
            }
        }
    }

    /**
     * The settings object of the response: a required __typename, two nullable Booleans, three
     * nullable Strings and a nullable list of GdprStory.
     */
    public static class InitializeGdpr {
        /**
         * Index order is shared with marshaller() and InitializeGdprMapper: 0 __typename, 1
         * enable, 2 isAdApp, 3 eu, 4 country, 5 remoteIp, 6 gdprStory. q_2.a entries pair with
         * Boolean reads and writes, q_2.g with Strings and q_2.e with the list, and only
         * __typename has false as its fourth argument.
         */
        static final t0.q_2[] FIELDS = {
                t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
                t0.q_2.a("enable", "enable", null, true, Collections.emptyList()),
                t0.q_2.a("isAdApp", "isAdApp", null, true, Collections.emptyList()),
                t0.q_2.g("eu", "eu", null, true, Collections.emptyList()),
                t0.q_2.g("country", "country", null, true, Collections.emptyList()),
                t0.q_2.g("remoteIp", "remoteIp", null, true, Collections.emptyList()),
                t0.q_2.e("gdprStory", "gdprStory", null, true, Collections.emptyList())
        };

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        final String typename;

        final Boolean enable;

        final Boolean isAdApp;

        final String eu;

        final String country;

        final String remoteIp;

        final List<GdprStory> gdprStory;

        public InitializeGdpr(String typename, Boolean enable, Boolean isAdApp, String eu, String country, String remoteIp, List<GdprStory> gdprStory) {
            // Only typename goes through v0.r_2.b; every other value, the list included, is stored
            // as given.
            this.typename = v0.r_2.b(typename, "__typename == null");
            this.enable = enable;
            this.isAdApp = isAdApp;
            this.eu = eu;
            this.country = country;
            this.remoteIp = remoteIp;
            // The list reference is kept as passed, not copied, so changes the caller makes to
            // that list are seen here.
            this.gdprStory = gdprStory;
        }

        public v0.n_2 marshaller() {
            return new v0.n_2() {
                @Override
                public void a(v0.p_2 writer) {
                    writer.g(FIELDS[0], typename);
                    writer.a(FIELDS[1], enable);
                    writer.a(FIELDS[2], isAdApp);
                    writer.g(FIELDS[3], eu);
                    writer.g(FIELDS[4], country);
                    writer.g(FIELDS[5], remoteIp);
                    // The list is written through writer.b with a callback that receives the items
                    // as a raw List. Each item is cast to GdprStory and written with its own
                    // marshaller, so the list must hold only GdprStory objects, and a null element
                    // would throw NullPointerException at item.marshaller().
                    writer.b(FIELDS[6], gdprStory, new v0.p_2.b_2() {
                        @Override
                        public void a(List items, v0.p_2.a_2 listItemWriter) {
                            for (GdprStory item : (List<GdprStory>) items) {
                                listItemWriter.b(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "InitializeGDPR{"
                        + "__typename=" + typename + ", "
                        + "enable=" + enable + ", "
                        + "isAdApp=" + isAdApp + ", "
                        + "eu=" + eu + ", "
                        + "country=" + country + ", "
                        + "remoteIp=" + remoteIp + ", "
                        + "gdprStory=" + gdprStory
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof InitializeGdpr) {
                InitializeGdpr that = (InitializeGdpr) o;
                // Compares all seven fields, and every nullable field counts as equal when both
                // sides are null. The list is compared with List.equals, so element order matters.
                return this.typename.equals(that.typename)
                        && ((this.enable == null) ? (that.enable == null) : this.enable.equals(that.enable))
                        && ((this.isAdApp == null) ? (that.isAdApp == null) : this.isAdApp.equals(that.isAdApp))
                        && ((this.eu == null) ? (that.eu == null) : this.eu.equals(that.eu))
                        && ((this.country == null) ? (that.country == null) : this.country.equals(that.country))
                        && ((this.remoteIp == null) ? (that.remoteIp == null) : this.remoteIp.equals(that.remoteIp))
                        && ((this.gdprStory == null) ? (that.gdprStory == null) : this.gdprStory.equals(that.gdprStory));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-by-1000003-then-xor chain for all seven fields in declaration
            // order. Nulls add 0, ints wrap on overflow, and the list's own hashCode depends on
            // its elements.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (enable == null) ? 0 : enable.hashCode();
                h *= 1000003;
                h ^= (isAdApp == null) ? 0 : isAdApp.hashCode();
                h *= 1000003;
                h ^= (eu == null) ? 0 : eu.hashCode();
                h *= 1000003;
                h ^= (country == null) ? 0 : country.hashCode();
                h *= 1000003;
                h ^= (remoteIp == null) ? 0 : remoteIp.hashCode();
                h *= 1000003;
                h ^= (gdprStory == null) ? 0 : gdprStory.hashCode();
                cachedHashCode = h;
                // The flag is set after the hash is stored, so another thread that sees it true
                // reads the finished value.
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class InitializeGdprMapper implements v0.m_2<InitializeGdpr> {
            /**
             * Created with the mapper and reused for every list item it reads.
             */
            final GdprStory.GdprStoryMapper gdprStoryMapper = new GdprStory.GdprStoryMapper();

            @Override
            public InitializeGdpr a(v0.o_2 reader) {
                final String typename = reader.g(FIELDS[0]);
                // Booleans are read with reader.e, matching writer.a in the marshaller; strings
                // use reader.g.
                final Boolean enable = reader.e(FIELDS[1]);
                final Boolean isAdApp = reader.e(FIELDS[2]);
                final String eu = reader.g(FIELDS[3]);
                final String country = reader.g(FIELDS[4]);
                final String remoteIp = reader.g(FIELDS[5]);
                // The list is read through reader.d with a per-item callback. Each item is read as
                // an object via listItemReader.a and built by gdprStoryMapper, in the order the
                // reader supplies them.
                final List<GdprStory> gdprStory = reader.d(FIELDS[6], new v0.o_2.b_2<GdprStory>() {
                    @Override
                    public GdprStory a(v0.o_2.a_2 listItemReader) {
                        return listItemReader.a(new v0.o_2.c_2<GdprStory>() {
                            @Override
                            public GdprStory a(v0.o_2 reader) {
                                return gdprStoryMapper.a(reader);
                            }
                        });
                    }
                });
                return new InitializeGdpr(typename, enable, isAdApp, eu, country, remoteIp, gdprStory);
            }
        }
    }

    /**
     * One entry of the gdprStory list: a required __typename, a nullable Boolean required and
     * three nullable Strings.
     */
    public static class GdprStory {
        /**
         * Shared indices for marshaller() and GdprStoryMapper: 0 __typename, 1 required, 2 title,
         * 3 detailUrl, 4 key. required is declared with q_2.a like the Booleans of InitializeGdpr.
         */
        static final t0.q_2[] FIELDS = {
                t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
                t0.q_2.a("required", "required", null, true, Collections.emptyList()),
                t0.q_2.g("title", "title", null, true, Collections.emptyList()),
                t0.q_2.g("detailUrl", "detailUrl", null, true, Collections.emptyList()),
                t0.q_2.g("key", "key", null, true, Collections.emptyList())
        };

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        final String typename;

        final Boolean required;

        final String title;

        final String detailUrl;

        final String key;

        public GdprStory(String typename, Boolean required, String title, String detailUrl, String key) {
            // Only typename goes through v0.r_2.b; the other four may be null.
            this.typename = v0.r_2.b(typename, "__typename == null");
            this.required = required;
            this.title = title;
            this.detailUrl = detailUrl;
            this.key = key;
        }

        public v0.n_2 marshaller() {
            return new v0.n_2() {
                @Override
                public void a(v0.p_2 writer) {
                    writer.g(FIELDS[0], typename);
                    writer.a(FIELDS[1], required);
                    writer.g(FIELDS[2], title);
                    writer.g(FIELDS[3], detailUrl);
                    writer.g(FIELDS[4], key);
                }
            };
        }

        /**
         * Returns the nullable Boolean as stored, so unboxing it straight to boolean throws
         * NullPointerException when it is null.
         */
        public Boolean getRequired() {
            return this.required;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "GdprStory{"
                        + "__typename=" + typename + ", "
                        + "required=" + required + ", "
                        + "title=" + title + ", "
                        + "detailUrl=" + detailUrl + ", "
                        + "key=" + key
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GdprStory) {
                GdprStory that = (GdprStory) o;
                // Compares all five fields; nullable ones match when both are null.
                return this.typename.equals(that.typename)
                        && ((this.required == null) ? (that.required == null) : this.required.equals(that.required))
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.detailUrl == null) ? (that.detailUrl == null) : this.detailUrl.equals(that.detailUrl))
                        && ((this.key == null) ? (that.key == null) : this.key.equals(that.key));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Runs five rounds of multiplying by 1000003 and xoring a field. A story with only
            // __typename set hashes as that string's hash xored into 1000003, followed by four
            // more multiplications each xored with 0.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (required == null) ? 0 : required.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (detailUrl == null) ? 0 : detailUrl.hashCode();
                h *= 1000003;
                h ^= (key == null) ? 0 : key.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class GdprStoryMapper implements v0.m_2<GdprStory> {

            @Override
            public GdprStory a(v0.o_2 reader) {
                // Reads in FIELDS order. Whatever reader.g returns for __typename is passed to the
                // constructor, where it goes through v0.r_2.b.
                final String typename = reader.g(FIELDS[0]);
                final Boolean required = reader.e(FIELDS[1]);
                final String title = reader.g(FIELDS[2]);
                final String detailUrl = reader.g(FIELDS[3]);
                final String key = reader.g(FIELDS[4]);
                return new GdprStory(typename, required, title, detailUrl, key);
            }
        }
    }
}
