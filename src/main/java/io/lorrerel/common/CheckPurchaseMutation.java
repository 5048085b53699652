/*
 * Packages the GraphQL CheckPurchase mutation: the document text, the variables sent with it, and
 * the types that read and write its one-object response. Callers build an instance through
 * CheckPurchaseBuilder or the constructor, and the three required ids plus two optional values
 * become a CheckPurchaseVariables. That object exposes the values both as an ordered map and as a
 * writer callback. A response is turned into objects by CheckPurchaseDataMapper, which hands the
 * nested object to CheckPurchaseMapper, and each object's marshaller writes it back using the same
 * FIELDS entries. Readers and writers share each FIELDS array by index, so the array order, its
 * mapper's reads and its marshaller's writes must be kept in step.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CheckPurchaseMutation implements t0.l_2<CheckPurchaseMutation.CheckPurchaseData, CheckPurchaseMutation.CheckPurchaseData, CheckPurchaseMutation.CheckPurchaseVariables> {
    /**
     * The text passes through v0.k_2.a before it is stored, and e() returns the stored result. The
     * selection of __typename, status and code here matches the three entries of
     * CheckPurchase.FIELDS.
     */
    public static final String QUERY_DOCUMENT = v0.k_2.a("mutation CheckPurchase($projectId: String!, $productId: String!, $storeId: String!, $paymentId: String, $userdata: String) {\n"
            + "  checkPurchase(input: {projectId: $projectId, productId: $productId, storeId: $storeId, paymentId: $paymentId, userdata: $userdata}) {\n"
            + "    __typename\n"
            + "    status\n"
            + "    code\n"
            + "  }\n"
            + "}");

    /**
     * A single shared instance whose a() yields the name written after the mutation keyword in
     * QUERY_DOCUMENT; the mutation's own a() returns this same object.
     */
    public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
        @Override
        public String a() {
            return "CheckPurchase";
        }
    };

    /**
     * Fixed at construction; g() hands out this same instance on every call.
     */
    private final CheckPurchaseVariables variables;

    /**
     * Every argument goes through v0.r_2.b before the variables are created, including the two
     * t0.j_2 wrappers, so the wrappers themselves must be passed even when the optional values are
     * left unset; the builder supplies t0.j_2.a() for them.
     */
    public CheckPurchaseMutation(String projectId, String productId, String storeId, t0.j_2<String> paymentId, t0.j_2<String> userdata) {
        v0.r_2.b(projectId, "projectId == null");
        v0.r_2.b(productId, "productId == null");
        v0.r_2.b(storeId, "storeId == null");
        v0.r_2.b(paymentId, "paymentId == null");
        v0.r_2.b(userdata, "userdata == null");
        variables = new CheckPurchaseVariables(projectId, productId, storeId, paymentId, userdata);
    }

    /**
     * Each call returns a new, empty builder; the three ids must be set before build().
     */
    public static CheckPurchaseBuilder newBuilder() {
        return new CheckPurchaseBuilder();
    }

    @Override
    public t0.n_2 a() {
        return OPERATION_NAME;
    }

    @Override
    public String b() {
        // Returns a constant string literal that is the same for every instance, whatever its
        // variables.
        return "a61f632d134cb5d9b173c0dc189f349f1e2dd831cee3b04354b6c86fce7ba179";
    }

    @Override
    public pa.h_2 c(boolean requiredFields, boolean withQueryDocument, t0.s_2 scalarTypeAdapters) {
        // Delegates entirely to v0.h_2.a, passing this operation along with the caller's flags and
        // adapters unchanged.
        return v0.h_2.a(this, requiredFields, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public v0.m_2<CheckPurchaseData> d() {
        // Builds a fresh mapper on each call, and each mapper holds its own nested
        // CheckPurchaseMapper.
        return new CheckPurchaseData.CheckPurchaseDataMapper();
    }

    @Override
    public String e() {
        return QUERY_DOCUMENT;
    }

    @Override
    public CheckPurchaseVariables g() {
        return variables;
    }

    @Override
    public CheckPurchaseData f(CheckPurchaseData data) {
        // Returns the parsed data unchanged, so the data and result types of this operation are
        // the same CheckPurchaseData.
        return data;
    }

    /**
     * Collects values across setter calls; each setter returns the builder itself, so calls can be
     * chained in any order before build().
     */
    public static final class CheckPurchaseBuilder {
        private String projectId;

        private String productId;

        private String storeId;

        /**
         * Holds t0.j_2.a() until setPaymentId replaces it with t0.j_2.b(value). The variables
         * later test the b flag of whichever one is held to decide whether paymentId is put in the
         * map and written.
         */
        private t0.j_2<String> paymentId = t0.j_2.a();

        /**
         * Same scheme as paymentId: the default from t0.j_2.a() stands until setUserdata wraps a
         * value with t0.j_2.b.
         */
        private t0.j_2<String> userdata = t0.j_2.a();

        CheckPurchaseBuilder() {
        }

        public CheckPurchaseBuilder setPaymentId(String paymentId) {
            this.paymentId = t0.j_2.b(paymentId);
            return this;
        }


        public CheckPurchaseBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }


        public CheckPurchaseBuilder setStoreId(String storeId) {
            this.storeId = storeId;
            return this;
        }


        public CheckPurchaseBuilder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }


        public CheckPurchaseBuilder setUserdata(String userdata) {
            this.userdata = t0.j_2.b(userdata);
            return this;
        }

        /**
         * Checks only the three plain strings here. paymentId and userdata hold either their
         * initial t0.j_2.a() or a setter's t0.j_2.b(...) result, and the constructor passes all
         * five through v0.r_2.b again.
         */
        public CheckPurchaseMutation build() {
            v0.r_2.b(projectId, "projectId == null");
            v0.r_2.b(productId, "productId == null");
            v0.r_2.b(storeId, "storeId == null");
            return new CheckPurchaseMutation(projectId, productId, storeId, paymentId, userdata);
        }

    }

    /**
     * An unchanging snapshot of the five values. The map from c() and the writer from b() must
     * list the same keys under the same conditions, so a new variable has to be added in both
     * places.
     */
    public static final class CheckPurchaseVariables extends t0.m_2.c_2 {
        /**
         * LinkedHashMap keeps insertion order, so c() lists projectId, productId and storeId
         * first, then paymentId and userdata when present. Being transient keeps the map out of
         * Java serialization while the individual fields stay.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final String projectId;

        private final String productId;

        private final String storeId;

        private final t0.j_2<String> paymentId;

        private final t0.j_2<String> userdata;

        CheckPurchaseVariables(String projectId, String productId, String storeId, t0.j_2<String> paymentId, t0.j_2<String> userdata) {
            this.projectId = projectId;
            this.productId = productId;
            this.storeId = storeId;
            this.paymentId = paymentId;
            this.userdata = userdata;
            this.valueMap.put("projectId", projectId);
            this.valueMap.put("productId", productId);
            this.valueMap.put("storeId", storeId);
            // An optional value is added only when its b flag is set, and then its a value is
            // stored; otherwise the key is absent from the map altogether.
            if (paymentId.b) {
                this.valueMap.put("paymentId", paymentId.a);
            }
            if (userdata.b) {
                this.valueMap.put("userdata", userdata.a);
            }
        }

        @Override
        public Map<String, Object> c() {
            // Callers get a read-only view; the map is filled only in the constructor, so the view
            // does not change after construction.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public v0.f_2 b() {
            // Writes the same keys in the same order as valueMap and skips paymentId and userdata
            // under the same b-flag test, so the map and the written form agree.
            return new v0.f_2() {
                @Override
                public void a(final v0.g_2 writer) {
                    writer.a("projectId", projectId);
                    writer.a("productId", productId);
                    writer.a("storeId", storeId);
                    if (paymentId.b) {
                        writer.a("paymentId", paymentId.a);
                    }
                    if (userdata.b) {
                        writer.a("userdata", userdata.a);
                    }
                }
            };
        }
    }

    /**
     * Top-level response holder with one nullable field, checkPurchase; equality, hashing and text
     * are all based on that field alone.
     */
    public static class CheckPurchaseData implements t0.m_2.b_2 {
        /**
         * The argument structure mirrors the input object of QUERY_DOCUMENT: each of the five
         * input keys maps to a kind of Variable and the variable's name. Each number given to a
         * new v0.q_2 equals the count of b calls that follow it: 1 for input, 5 for its keys and 2
         * per key.
         */
        static final t0.q_2[] FIELDS = {
                t0.q_2.f("checkPurchase", "checkPurchase", new v0.q_2<>(1)
                        .b("input", new v0.q_2<>(5)
                                .b("projectId", new v0.q_2<>(2)
                                        .b("kind", "Variable")
                                        .b("variableName", "projectId")
                                        .a())
                                .b("productId", new v0.q_2<>(2)
                                        .b("kind", "Variable")
                                        .b("variableName", "productId")
                                        .a())
                                .b("storeId", new v0.q_2<>(2)
                                        .b("kind", "Variable")
                                        .b("variableName", "storeId")
                                        .a())
                                .b("paymentId", new v0.q_2<>(2)
                                        .b("kind", "Variable")
                                        .b("variableName", "paymentId")
                                        .a())
                                .b("userdata", new v0.q_2<>(2)
                                        .b("kind", "Variable")
                                        .b("variableName", "userdata")
                                        .a())
                                .a())
                        .a(), true, Collections.emptyList())
        };

        /**
         * Set on the first toString call; volatile makes a value stored by one thread visible to
         * others.
         */
        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        /**
         * A separate flag is needed because 0 is a legal hash result and cannot mark the hash as
         * not yet computed.
         */
        private transient volatile boolean hashCodeComputed;

        final CheckPurchase checkPurchase;

        public CheckPurchaseData(CheckPurchase checkPurchase) {
            this.checkPurchase = checkPurchase;
        }

        @Override
        public v0.n_2 a() {
            return new v0.n_2() {
                @Override
                public void a(final v0.p_2 writer) {
                    // A missing checkPurchase is written as null instead of calling marshaller()
                    // on it.
                    writer.f(FIELDS[0], checkPurchase != null ? checkPurchase.marshaller() : null);
                }
            };
        }

        public CheckPurchase getCheckPurchase() {
            return this.checkPurchase;
        }

        @Override
        public String toString() {
            // Two threads racing here can each build the string, but both copies come from the
            // same final field, so the cached text is the same.
            if (this.cachedToString == null) {
                this.cachedToString = "Data{"
                        + "checkPurchase=" + checkPurchase + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CheckPurchaseData) {
                CheckPurchaseData that = (CheckPurchaseData) o;
                return (this.checkPurchase == null) ? (that.checkPurchase == null) : this.checkPurchase.equals(that.checkPurchase);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once. For a null checkPurchase, h is 1 * 1000003 = 1000003 xor 0, so the
            // hash is 1000003; otherwise 1000003 is xored with the nested object's hash.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (checkPurchase == null) ? 0 : checkPurchase.hashCode();
                // The hash is stored before the volatile flag is set, so a thread that sees
                // hashCodeComputed true also sees the stored value.
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class CheckPurchaseDataMapper implements v0.m_2<CheckPurchaseData> {
            /**
             * One nested mapper per data mapper, reused for every response it reads.
             */
            final CheckPurchase.CheckPurchaseMapper checkPurchaseMapper = new CheckPurchase.CheckPurchaseMapper();

            @Override
            public CheckPurchaseData a(v0.o_2 reader) {
                // The reader gets FIELDS[0] and a callback, and the nested object is built only
                // through checkPurchaseMapper. Whatever the reader returns, null included, is
                // stored as it is.
                final CheckPurchase checkPurchase = reader.a(FIELDS[0], new v0.o_2.c_2<CheckPurchase>() {
                    @Override
                    public CheckPurchase a(v0.o_2 reader) {
                        return checkPurchaseMapper.a(reader);
                    }
                });
                return new CheckPurchaseData(checkPurchase);
            }
        }
    }

    /**
     * The single object returned by checkPurchase: a required __typename plus nullable status and
     * code.
     */
    public static class CheckPurchase {
        /**
         * The indices are shared: 0 is __typename, 1 status and 2 code, in both marshaller() and
         * CheckPurchaseMapper. The fourth argument is false only for __typename, which is also the
         * only field the constructor passes to v0.r_2.b; status is declared with q_2.d, matching
         * the Integer it is read and written as.
         */
        static final t0.q_2[] FIELDS = {
                t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
                t0.q_2.d("status", "status", null, true, Collections.emptyList()),
                t0.q_2.g("code", "code", null, true, Collections.emptyList())
        };

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        final String typename;

        final Integer status;

        final String code;

        public CheckPurchase(String _typename, Integer status, String code) {
            this.typename = v0.r_2.b(_typename, "__typename == null");
            this.status = status;
            this.code = code;
        }

        public v0.n_2 marshaller() {
            return new v0.n_2() {
                @Override
                public void a(v0.p_2 writer) {
                    writer.g(FIELDS[0], typename);
                    // status is written with writer.d, the counterpart of reader.c in the mapper,
                    // while the strings use writer.g and reader.g.
                    writer.d(FIELDS[1], status);
                    writer.g(FIELDS[2], code);
                }
            };
        }

        public Integer getStatus() {
            return this.status;
        }

        public String getCode() {
            return this.code;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "CheckPurchase{"
                        + "__typename=" + typename + ", "
                        + "status=" + status + ", "
                        + "code=" + code
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CheckPurchase) {
                CheckPurchase that = (CheckPurchase) o;
                // Compares all three fields; status and code count as equal when both are null.
                return this.typename.equals(that.typename)
                        && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
                        && ((this.code == null) ? (that.code == null) : this.code.equals(that.code));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each step multiplies by 1000003 and then xors one field, so field order changes the
            // result, and int overflow simply wraps. With a null status and code the last two xors
            // add 0, leaving only their multiplications.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (status == null) ? 0 : status.hashCode();
                h *= 1000003;
                h ^= (code == null) ? 0 : code.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class CheckPurchaseMapper implements v0.m_2<CheckPurchase> {

            @Override
            public CheckPurchase a(v0.o_2 reader) {
                // Reads in FIELDS order and passes __typename straight to the constructor, which
                // runs it through v0.r_2.b.
                final String typename = reader.g(FIELDS[0]);
                final Integer status = reader.c(FIELDS[1]);
                final String code = reader.g(FIELDS[2]);
                return new CheckPurchase(typename, status, code);
            }
        }
    }
}
