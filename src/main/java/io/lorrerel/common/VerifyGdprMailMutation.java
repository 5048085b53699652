/*
 * Describes one GraphQL mutation, VerifyGDPRMail, that sends a project id, email and key and reads
 * back a typename and an optional integer status. The outer class holds the query text, operation
 * name and variables, and a builder collects the three inputs before constructing it.
 * VerifyGdprMailVariables writes the inputs in a fixed order. The nested mappers rebuild
 * VerifyGdprMailData and VerifyGdprMailResult from a reader field by field, following their
 * responseFields arrays. The variable names are spelled out separately in the query text, the
 * value map, the writer and the response field arguments, so all four must agree.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VerifyGdprMailMutation implements t0.l_2<VerifyGdprMailMutation.VerifyGdprMailData, VerifyGdprMailMutation.VerifyGdprMailData,
        VerifyGdprMailMutation.VerifyGdprMailVariables> {
    /**
     * The document declares all three variables as non-null String and asks for __typename and
     * status on the payload, matching the two fields VerifyGdprMailResult reads.
     */
    public static final String queryDocument = v0.k_2.a("mutation VerifyGDPRMail($projectId: String!, $email: String!, $key: String!) {\n" +
            "  verifyGDPRMail(input: {projectId: $projectId, email: $email, key: $key}) {\n" +
            "    __typename\n" +
            "    status\n" +
            "  }\n" +
            "}");

    public static final t0.n_2 operationName = new t0.n_2() {
        public String a() {
            return "VerifyGDPRMail";
        }
    };

    private final VerifyGdprMailVariables variables;

    /**
     * Each argument goes through the helper with a message naming it, in declaration order, before
     * the variables are built; the builder makes the same calls, then calls this constructor,
     * which makes them again.
     */
    public VerifyGdprMailMutation(String projectId, String email, String key) {
        v0.r_2.b(projectId, "projectId == null");
        v0.r_2.b(email, "email == null");
        v0.r_2.b(key, "key == null");
        this.variables = new VerifyGdprMailVariables(projectId, email, key);
    }

    public String b() {
        return "68e7fb69931a08e7e2f36ff42a313651d93ad132a11d0bcc1f57abb8367ef638";
    }

    public pa.h_2 c(boolean autoPersist, boolean withQueryDocument, t0.s_2 scalarTypeAdapters) {
        return v0.h_2.a(this, autoPersist, withQueryDocument, scalarTypeAdapters);
    }

    public String e() {
        return queryDocument;
    }

    /**
     * Returns the parsed data unchanged, which is why the same data class fills both type
     * parameters.
     */
    public VerifyGdprMailData f(VerifyGdprMailData data) {
        return data;
    }

    public VerifyGdprMailVariables g() {
        return variables;
    }

    public t0.n_2 a() {
        return operationName;
    }

    public v0.m_2<VerifyGdprMailData> d() {
        return new VerifyGdprMailData.VerifyGdprMailDataMapper();
    }

    public static VerifyGdprMailBuilder builder() {
        return new VerifyGdprMailBuilder();
    }

    /**
     * Setters may be called in any order and repeated, the last value winning; nothing is checked
     * until build.
     */
    public static final class VerifyGdprMailBuilder {
        private String projectId;
        private String email;
        private String key;

        VerifyGdprMailBuilder() {
        }

        public VerifyGdprMailBuilder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public VerifyGdprMailBuilder email(String email) {
            this.email = email;
            return this;
        }

        public VerifyGdprMailBuilder key(String key) {
            this.key = key;
            return this;
        }

        public VerifyGdprMailMutation build() {
            v0.r_2.b(projectId, "projectId == null");
            v0.r_2.b(email, "email == null");
            v0.r_2.b(key, "key == null");
            return new VerifyGdprMailMutation(projectId, email, key);
        }
    }

    public static final class VerifyGdprMailVariables extends t0.m_2.c_2 {
        private final String projectId;
        private final String email;
        private final String key;

        /**
         * Insertion order keeps projectId, email, key, the same order the writer uses; transient,
         * so Java serialization skips the map while the three fields are kept.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        VerifyGdprMailVariables(String projectId, String email, String key) {
            this.projectId = projectId;
            this.email = email;
            this.key = key;
            this.valueMap.put("projectId", projectId);
            this.valueMap.put("email", email);
            this.valueMap.put("key", key);
        }

        public v0.f_2 b() {
            return new v0.f_2() {
                public void a(v0.g_2 writer) {
                    writer.a("projectId", VerifyGdprMailVariables.this.projectId);
                    writer.a("email", VerifyGdprMailVariables.this.email);
                    writer.a("key", VerifyGdprMailVariables.this.key);
                }
            };
        }

        /**
         * Returns a read-only view over the map; puts through this view throw
         * UnsupportedOperationException.
         */
        public Map<String, Object> c() {
            return Collections.unmodifiableMap(valueMap);
        }
    }


    public static class VerifyGdprMailData implements t0.m_2.b_2 {
        final VerifyGdprMailResult verifyGdprMail;

        /**
         * Single field description: verifyGDPRMail takes an input object whose projectId, email
         * and key entries each point to a variable by name (kind Variable) instead of holding a
         * literal value.
         */
        static final t0.q_2[] responseFields = {
                t0.q_2.f("verifyGDPRMail", "verifyGDPRMail",
                        new v0.q_2<>(1).b("input",
                                new v0.q_2<>(3)
                                        .b("projectId",
                                                new v0.q_2<>(2)
                                                        .b("kind", "Variable")
                                                        .b("variableName", "projectId")
                                                        .a())
                                        .b("email",
                                                new v0.q_2<>(2)
                                                        .b("kind", "Variable")
                                                        .b("variableName", "email")
                                                        .a())
                                        .b("key",
                                                new v0.q_2<>(2)
                                                        .b("kind", "Variable")
                                                        .b("variableName", "key")
                                                        .a())
                                        .a())
                                .a(), true, Collections.emptyList())
        };

        /**
         * Filled lazily; this works because verifyGdprMail is final, so a recomputed value is the
         * same as long as the result's own hashCode and toString do not change.
         */
        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public VerifyGdprMailData(VerifyGdprMailResult verifyGdprMail) {
            this.verifyGdprMail = verifyGdprMail;
        }

        public v0.n_2 a() {
            return new v0.n_2() {
                public void a(v0.p_2 writer) {
                    // A null result is written as null instead of calling its marshaller.
                    writer.f(VerifyGdprMailData.responseFields[0], VerifyGdprMailData.this.verifyGdprMail != null ? VerifyGdprMailData.this.verifyGdprMail.marshaller() : null);
                }
            };
        }

        public VerifyGdprMailResult getVerifyGdprMail() {
            return this.verifyGdprMail;
        }

        public boolean equals(Object objA) {
            if(objA == this) {
                return true;
            }
            if (objA instanceof VerifyGdprMailData) {
                VerifyGdprMailData that = (VerifyGdprMailData) objA;
                return (this.verifyGdprMail == null) ? (that.verifyGdprMail == null) : this.verifyGdprMail.equals(that.verifyGdprMail);
            }
            return false;
        }

        public int hashCode() {
            // The flag is written after the value and both are volatile, so a reader that sees the
            // flag also sees the value; a race only recomputes the same number. Example: a null
            // result gives 1 * 1000003 ^ 0 = 1000003.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (this.verifyGdprMail == null) ? 0 : this.verifyGdprMail.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Data{verifyGDPRMail=" + this.verifyGdprMail + "}";
            }
            return this.cachedString;
        }

        public static final class VerifyGdprMailDataMapper implements v0.m_2<VerifyGdprMailData> {
            final VerifyGdprMailMutation.VerifyGdprMailResult.VerifyGdprMailResultMapper verifyGdprMailResultFieldMapper = new VerifyGdprMailMutation.VerifyGdprMailResult.VerifyGdprMailResultMapper();


            public VerifyGdprMailMutation.VerifyGdprMailData a(v0.o_2 reader) {
                // Reads field 0 and lets a nested callback build the result from its sub-reader
                // with the mapper's shared result mapper.
                return new VerifyGdprMailData(reader.a(VerifyGdprMailData.responseFields[0], new v0.o_2.c_2<VerifyGdprMailMutation.VerifyGdprMailResult>() {

                    public VerifyGdprMailMutation.VerifyGdprMailResult a(v0.o_2 reader) {
                        return verifyGdprMailResultFieldMapper.a(reader);
                    }
                }));
            }
        }
    }

    public static class VerifyGdprMailResult {
        final String typename;

        final Integer status;

        /**
         * Order matters: the marshaller and the mapper both use index 0 for __typename and 1 for
         * status.
         */
        static final t0.q_2[] responseFields = {t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),t0.q_2.d("status", "status", null, true, Collections.emptyList())};

        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public VerifyGdprMailResult(String typename, Integer status) {
            // The typename goes through the helper and its return value is stored; status is kept
            // as given and may be null.
            this.typename = v0.r_2.b(typename, "__typename == null");
            this.status = status;
        }

        public v0.n_2 marshaller() {
            return new v0.n_2() {
                public void a(v0.p_2 writer) {
                    writer.g(VerifyGdprMailResult.responseFields[0], VerifyGdprMailResult.this.typename);
                    writer.d(VerifyGdprMailResult.responseFields[1], VerifyGdprMailResult.this.status);
                }
            };
        }

        public boolean equals(Object objA) {
            if (objA == this) {
                return true;
            }
            if (objA instanceof VerifyGdprMailResult) {
                VerifyGdprMailResult that = (VerifyGdprMailResult) objA;
                return this.typename.equals(that.typename) && ((this.status == null) ? (that.status == null) : this.status.equals(that.status));
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Same scheme as the data hash with two fields: start at 1000003, XOR the typename
                // hash, multiply by 1000003 with int overflow, then XOR the status hash, or 0 when
                // status is null.
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.status == null) ? 0 : this.status.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedString == null) {
                // Example: typename "T" and status 1 give "VerifyGDPRMail{__typename=T,
                // status=1}"; a null status prints as "null".
                this.cachedString = "VerifyGDPRMail{__typename=" + this.typename + ", status=" + this.status + "}";
            }
            return this.cachedString;
        }

        public static final class VerifyGdprMailResultMapper implements v0.m_2<VerifyGdprMailResult> {
            public VerifyGdprMailMutation.VerifyGdprMailResult a(v0.o_2 reader) {
                // Reads __typename, then status, in the same order the marshaller writes them.
                return new VerifyGdprMailResult(
                        reader.g(VerifyGdprMailResult.responseFields[0]),
                        reader.c(VerifyGdprMailResult.responseFields[1]));
            }
        }
    }
}
