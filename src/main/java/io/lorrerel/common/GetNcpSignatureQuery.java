/*
 * Builds a GraphQL query that sends a project id, a method string and a url string and asks for a
 * signature, an access key and a timestamp, then maps the reply into immutable objects. Callers
 * either pass all three strings to the constructor or call builder(), then setProjectId, setMethod
 * and setUrl, then build(). Variables always carries all three values. Data.Mapper reads the
 * single getNcpSignature field and passes its object to GetNcpSignature.Mapper, which reads four
 * strings by FIELDS index. The same FIELDS arrays drive the marshallers, so reading and writing
 * line up by index.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetNcpSignatureQuery implements t0.o_2<GetNcpSignatureQuery.Data, GetNcpSignatureQuery.Data, GetNcpSignatureQuery.Variables> {

    /**
     * All three variables are declared String!, which GraphQL treats as non-null. The selection
     * must stay in step with GetNcpSignature.FIELDS and its mapper, which read these same four
     * fields.
     */
    public static final String QUERY_DOCUMENT = v0.k_2.a(
        "query getNcpSignature($projectId: String!, $method: String!, $url: String!) {\n"+
        "  getNcpSignature(projectId: $projectId, method: $method, url: $url) {\n"+
        "    __typename\n" +
        "    signature\n" +
        "    accesskey\n" +
        "    timestamp\n" +
        "  }\n" +
        "}"
    );

     public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
        @Override
        public String a() {
            // Matches the operation name getNcpSignature declared in QUERY_DOCUMENT.
            return "getNcpSignature";
        }
    };

    private final GetNcpSignatureQuery.Variables variables;

    /**
     * Each argument goes through v0.r_2.b with its own message before Variables is built.
     * Builder.build makes the same three calls before reaching here, so on the builder path each
     * value is passed to v0.r_2.b twice.
     */
    public GetNcpSignatureQuery( String projectId,  String method,  String url) {
        v0.r_2.b(projectId, "projectId == null");
        v0.r_2.b(method, "method == null");
        v0.r_2.b(url, "url == null");
        variables = new GetNcpSignatureQuery.Variables(projectId, method, url);
    }

    public static GetNcpSignatureQuery.Builder builder() {
        return new GetNcpSignatureQuery.Builder();
    }

    // operation id
    @Override
    public String b() {
        return "df0d8355c76e8ce0858a90f7fa9c7e1a282a6986d383d27196b63865f1e73f76";
    }

    // query document
    @Override
    public String e() {
        return QUERY_DOCUMENT;
    }

    // wraps the parsed data
    @Override
    public GetNcpSignatureQuery.Data f(GetNcpSignatureQuery.Data data) {
        // Returns its argument unchanged, so the query's result type is Data itself.
        return data;
    }

    // query variables
    @Override
    public GetNcpSignatureQuery.Variables g() {
        return variables;
    }

    // mapper for the response data
    @Override
    public v0.m_2<GetNcpSignatureQuery.Data> d() {
        return new GetNcpSignatureQuery.Data.Mapper();
    }

    // operation name
    @Override
    public t0.n_2 a() {
        return OPERATION_NAME;
    }

    // delegates to the shared v0.h_2 helper
    @Override
    public pa.h_2 c(boolean enableCaching, boolean withCiteFragments, t0.s_2 scalarTypeAdapters) {
        return v0.h_2.a(this, enableCaching, withCiteFragments, scalarTypeAdapters);
    }

    public static final class Variables extends t0.m_2.c_2 {
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final  String projectId;

        private final  String method;

        private final  String url;

        /**
         * Unlike an optional variable, each of the three values is stored with no condition, in
         * the order projectId, method, url. LinkedHashMap keeps that order for c().
         */
        Variables( String projectId,  String method,  String url) {
            this.projectId = projectId;
            this.method = method;
            this.url = url;
            valueMap.put("projectId", projectId);
            valueMap.put("method", method);
            valueMap.put("url", url);
        }

        // writes the variables
        @Override
        public v0.f_2 b() {
            return new v0.f_2() {
                @Override
                public void a( v0.g_2 writer) {
                    // Writes the three values through writer.a in the same order as valueMap, with
                    // no check on any of them.
                    writer.a("projectId", projectId);
                    writer.a("method", method);
                    writer.a("url", url);
                }
            };
        }

        // variable values by name
        @Override
        public Map<String, Object> c() {
            // Collections.unmodifiableMap returns a read-only view rather than a copy; since
            // valueMap is filled only in the constructor, the view never changes after
            // construction.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class Data implements t0.m_2.b_2 {

        final GetNcpSignatureQuery.GetNcpSignature getNcpSignature;

        /**
         * Caching toString and hashCode is sound here because the single field is final and
         * GetNcpSignature's fields are final Strings.
         */
        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Argument map with three entries, one each for projectId, method and url. Each is bound
         * to the query variable of the same name, matching the call getNcpSignature(projectId:
         * $projectId, method: $method, url: $url) in QUERY_DOCUMENT. The mapper and the marshaller
         * both address this entry as FIELDS[0].
         */
        static final t0.q_2[] FIELDS = {
                t0.q_2.f("getNcpSignature", "getNcpSignature",
                        new v0.q_2<String, Object>(3)
                                .b("projectId", new v0.q_2<String, Object>(2)
                                        .b("kind", "Variable")
                                        .b("variableName", "projectId")
                                        .a()
                                )
                                .b("method", new v0.q_2<String, Object>(2)
                                        .b("kind", "Variable")
                                        .b("variableName", "method")
                                        .a()
                                )
                                .b("url", new v0.q_2<String, Object>(2)
                                        .b("kind", "Variable")
                                        .b("variableName", "url")
                                        .a()
                                ).a(), true, Collections.emptyList())
        };

        public Data( GetNcpSignatureQuery.GetNcpSignature getNcpSignature) {
            this.getNcpSignature = getNcpSignature;
        }

        // writes this data
        @Override
        public v0.n_2 a() {
            return new v0.n_2() {
                @Override
                public void a( v0.p_2 writer) {
                    // A null getNcpSignature is passed to the writer as null instead of calling
                    // marshaller() on it.
                    writer.f(FIELDS[0], getNcpSignature != null ? getNcpSignature.marshaller() : null);
                }
            };
        }

        public GetNcpSignatureQuery.GetNcpSignature getNcpSignature2() {
            return this.getNcpSignature;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{"
                        + "getNcpSignature=" + getNcpSignature
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetNcpSignatureQuery.Data) {
                GetNcpSignatureQuery.Data that = (GetNcpSignatureQuery.Data) o;
                return ((this.getNcpSignature == null) ? (that.getNcpSignature == null) : this.getNcpSignature.equals(that.getNcpSignature));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With a null field the result is 1 * 1000003 ^ 0 = 1000003; otherwise it is 1000003
            // XOR the nested object's own cached hash.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (this.getNcpSignature == null) ? 0 : this.getNcpSignature.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class Mapper implements v0.m_2<GetNcpSignatureQuery.Data> {
            /**
             * Created once per Data.Mapper and reused for every response it reads.
             */
            final GetNcpSignatureQuery.GetNcpSignature.Mapper getNcpSignatureFieldMapper = new GetNcpSignatureQuery.GetNcpSignature.Mapper();

            @Override
            public GetNcpSignatureQuery.Data a( v0.o_2 reader) {
                // The nested reader for the getNcpSignature object goes to
                // getNcpSignatureFieldMapper. The result is wrapped in Data as it is, and Data
                // accepts null.
                final GetNcpSignatureQuery.GetNcpSignature getNcpSignature = reader.a(GetNcpSignatureQuery.Data.FIELDS[0], new v0.o_2.c_2<GetNcpSignatureQuery.GetNcpSignature>() {
                    @Override
                    public GetNcpSignatureQuery.GetNcpSignature a( v0.o_2 reader) {
                        return getNcpSignatureFieldMapper.a(reader);
                    }
                });
                return new GetNcpSignatureQuery.Data(getNcpSignature);
            }
        }
    }

    /**
     * Only __typename is declared with false in FIELDS and passed through v0.r_2.b. signature,
     * accesskey and timestamp are declared with true and stored as given, so callers of their
     * getters must handle null.
     */
    public static class GetNcpSignature {

        final  String typename;

        final  String signature;

        final  String accesskey;

        final  String timestamp;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * The mapper and the marshaller share indices 0 to 3: __typename, signature, accesskey,
         * timestamp. Inserting a field means shifting every later index in both.
         */
        static final t0.q_2[] FIELDS = {
                t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
                t0.q_2.g("signature", "signature", null, true, Collections.emptyList()),
                t0.q_2.g("accesskey", "accesskey", null, true, Collections.emptyList()),
                t0.q_2.g("timestamp", "timestamp", null, true, Collections.emptyList())
        };

        public GetNcpSignature( String typename,  String signature,  String accesskey,  String timestamp) {
            this.typename = v0.r_2.b(typename, "__typename == null");
            this.signature = signature;
            this.accesskey = accesskey;
            this.timestamp = timestamp;
        }

        public String getSignature() {
            return this.signature;
        }

        public String getAccesskey() {
            return this.accesskey;
        }

        public String getTimestamp() {
            return this.timestamp;
        }

        /**
         * Writes the four strings with writer.g in FIELDS order, mirroring the reader.g calls in
         * Mapper.
         */
        public v0.n_2 marshaller() {
            return new v0.n_2() {
                @Override
                public void a( v0.p_2 writer) {
                    writer.g(FIELDS[0], typename);
                    writer.g(FIELDS[1], signature);
                    writer.g(FIELDS[2], accesskey);
                    writer.g(FIELDS[3], timestamp);
                }
            };
        }

        @Override
        public String toString() {
            // Built once from all four values and cached; a null field shows up as the text null.
            if (this.cachedToString == null) {
                this.cachedToString = "GetNcpSignature{"
                        + "__typename=" + typename + ", "
                        + "signature=" + signature + ", "
                        + "accesskey=" + accesskey + ", "
                        + "timestamp=" + timestamp
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetNcpSignatureQuery.GetNcpSignature) {
                GetNcpSignatureQuery.GetNcpSignature that = (GetNcpSignatureQuery.GetNcpSignature) o;
                // typename.equals is called without a null check, relying on a non-null typename.
                // The other three fields are compared null-safely, so two objects with equal
                // typename and all three optional fields null are equal.
                return this.typename.equals(that.typename)
                        && ((this.signature == null) ? (that.signature == null) : this.signature.equals(that.signature))
                        && ((this.accesskey == null) ? (that.accesskey == null) : this.accesskey.equals(that.accesskey))
                        && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each step multiplies by 1000003 and XORs in the next field's hash, with int overflow
            // wrapping silently, so the order of fields matters and a null field adds 0. With all
            // three optional fields null the result is (((1000003 ^ t) * 1000003) * 1000003) *
            // 1000003, where t is typename.hashCode().
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.signature == null) ? 0 : this.signature.hashCode();
                h *= 1000003;
                h ^= (this.accesskey == null) ? 0 : this.accesskey.hashCode();
                h *= 1000003;
                h ^= (this.timestamp == null) ? 0 : this.timestamp.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class Mapper implements v0.m_2<GetNcpSignatureQuery.GetNcpSignature> {

            @Override
            public GetNcpSignatureQuery.GetNcpSignature a( v0.o_2 reader) {
                // Reads the four fields as strings by index and passes them on without checks,
                // leaving the typename requirement to the constructor.
                final  String typename = reader.g(GetNcpSignatureQuery.GetNcpSignature.FIELDS[0]);
                final  String signature = reader.g(GetNcpSignatureQuery.GetNcpSignature.FIELDS[1]);
                final  String accesskey = reader.g(GetNcpSignatureQuery.GetNcpSignature.FIELDS[2]);
                final  String timestamp = reader.g(GetNcpSignatureQuery.GetNcpSignature.FIELDS[3]);
                return new GetNcpSignatureQuery.GetNcpSignature(typename, signature, accesskey, timestamp);
            }
        }
    }

    /**
     * Fields start null. Setters only store values and may be called in any order or repeatedly,
     * with the last call winning. build() passes each field to v0.r_2.b before constructing, so
     * all three setters are meant to be called before build().
     */
    public static final class Builder {
        private  String projectId;

        private  String method;

        private  String url;

        Builder() {
        }

        public GetNcpSignatureQuery.Builder setProjectId( String projectId) {
            this.projectId = projectId;
            return this;
        }

        public GetNcpSignatureQuery.Builder setMethod( String method) {
            this.method = method;
            return this;
        }

        public GetNcpSignatureQuery.Builder setUrl( String url) {
            this.url = url;
            return this;
        }

        public GetNcpSignatureQuery build() {
            v0.r_2.b(projectId, "projectId == null");
            v0.r_2.b(method, "method == null");
            v0.r_2.b(url, "url == null");
            return new GetNcpSignatureQuery(projectId, method, url);
        }
    }
}
