/*
 * Describes one GraphQL mutation that asks the server to create a member for a given project,
 * store and id, and turns the reply into immutable value objects. The caller supplies the three
 * required strings through the constructor or through Builder, and they are kept in Variables. The
 * Apollo runtime reads queryDocument, name, operationId and variables, and composeRequestBody
 * hands the whole operation to OperationRequestBodyComposer. Replies are parsed by Data.Mapper,
 * which passes the inner reader to CreateMemberByThirdPartySDK.Mapper and then to Member.Mapper,
 * each reading the fields listed in its own $responseFields array. The three response classes
 * cache their toString and hashCode after the first call.
 */
package io.lorrerel.common;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import okio.ByteString;
import type.CustomType;

public final class CreateMemberByThirdPartySDKMutation implements Mutation<CreateMemberByThirdPartySDKMutation.Data, CreateMemberByThirdPartySDKMutation.Data, CreateMemberByThirdPartySDKMutation.Variables>, GraphqlOperation<CreateMemberByThirdPartySDKMutation.Data, CreateMemberByThirdPartySDKMutation.Data, CreateMemberByThirdPartySDKMutation.Variables> {
    /**
     * The minifier compacts this text into the query that is sent. The variable names $projectId,
     * $storeId and $id must match the keys that Variables writes, or the server receives no value
     * for them.
     */
    public static final String document = QueryDocumentMinifier.minify("mutation CreateMemberByThirdPartySDK($projectId: String!, $storeId: String!, $id: String!) {\n  createMemberByThirdPartySDK(input: {projectId: $projectId, storeId: $storeId, id: $id}) {\n    __typename\n    member {\n      __typename\n      id\n    }\n  }\n}");
    /**
     * Returned by name() and used as the operation name in the request, so the string must equal
     * the name declared in document.
     */
    public static final OperationName operation = new OperationName() {
        public String name() {
            return "CreateMemberByThirdPartySDK";
        }
    };

    /**
     * Built once in the constructor and never replaced, so every request composed from this
     * instance carries the same three values.
     */
    private final CreateMemberByThirdPartySDKMutation.Variables variables;

    /**
     * Rejects a null for any of the three arguments before Variables is built. All three are
     * declared String! in document, so none may be left out.
     */
    public CreateMemberByThirdPartySDKMutation(String projectId, String storeId, String id) {
        Utils.checkNotNull(projectId, "projectId == null");
        Utils.checkNotNull(storeId, "storeId == null");
        Utils.checkNotNull(id, "id == null");
        this.variables = new CreateMemberByThirdPartySDKMutation.Variables(projectId, storeId, id);
    }

    public String queryDocument() {
        return document;
    }

    /**
     * Lets the arguments be set by name instead of by position. See Builder.build for when nulls
     * are caught.
     */
    public static CreateMemberByThirdPartySDKMutation.Builder builder() {
        return new CreateMemberByThirdPartySDKMutation.Builder();
    }

    public OperationName name() {
        return operation;
    }

    // Hash identifying this operation for persisted queries.
    public String operationId() {
        return "a8a18c6b0fc68497331767c9ec3ba52af8631ec5adaa306693829b72dcc848fe";
    }

    /**
     * Passes both flags and the scalar adapters through to the composer unchanged. The composer
     * reads document, name and variables from this instance.
     */
    public ByteString composeRequestBody(boolean cacheable, boolean useCache, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, cacheable, useCache, scalarTypeAdapters);
    }

    /**
     * Each call returns a fresh Data.Mapper, which creates its own nested mappers, so no mapper
     * state is shared between responses.
     */
    public ResponseFieldMapper<CreateMemberByThirdPartySDKMutation.Data> responseFieldMapper() {
        return new CreateMemberByThirdPartySDKMutation.Data.Mapper();
    }

    public CreateMemberByThirdPartySDKMutation.Variables variables() {
        return this.variables;
    }

    /**
     * Data is both the raw and the wrapped type here, so the parsed response is returned as it is.
     */
    public CreateMemberByThirdPartySDKMutation.Data wrapData(CreateMemberByThirdPartySDKMutation.Data data) {
        return data;
    }

    /**
     * Setters only store values. They may be called in any order or more than once, with the last
     * call winning, and checks happen only in build().
     */
    public static final class Builder {
        private String projectId;
        private String storeId;
        private String id;

        Builder() {
        }

        public CreateMemberByThirdPartySDKMutation.Builder setId(String id) {
            this.id = id;
            return this;
        }

        public CreateMemberByThirdPartySDKMutation.Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public CreateMemberByThirdPartySDKMutation.Builder setStoreId(String storeId) {
            this.storeId = storeId;
            return this;
        }

        /**
         * Fields start as null, so leaving out any setter makes this throw. For example,
         * builder().setProjectId("p").setStoreId("s").build() fails on the id check before any
         * mutation is constructed. The constructor then repeats the same three checks.
         */
        public CreateMemberByThirdPartySDKMutation build() {
            Utils.checkNotNull(this.projectId, "projectId == null");
            Utils.checkNotNull(this.storeId, "storeId == null");
            Utils.checkNotNull(this.id, "id == null");
            return new CreateMemberByThirdPartySDKMutation(this.projectId, this.storeId, this.id);
        }
    }

    /**
     * Holds the three mutation arguments in two forms: the fields, which the marshaller writes
     * into the request, and valueMap, keyed by the GraphQL variable names.
     */
    public static final class Variables extends Operation.Variables {
        private final String projectId;

        private final String storeId;

        private final String id;
        /**
         * A LinkedHashMap keeps insertion order, so valueMap() lists projectId, storeId and id in
         * that order. Because it is transient, Java serialization leaves it out.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(String projectId, String storeId, String id) {
            this.projectId = projectId;
            this.storeId = storeId;
            this.id = id;
            this.valueMap.put("projectId", projectId);
            this.valueMap.put("storeId", storeId);
            this.valueMap.put("id", id);
        }

        /**
         * Writes each argument as a string under its variable name. It runs each time a request
         * body is composed, and because the fields are final the output is the same on every call.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("projectId", CreateMemberByThirdPartySDKMutation.Variables.this.projectId);
                    writer.writeString("storeId", CreateMemberByThirdPartySDKMutation.Variables.this.storeId);
                    writer.writeString("id", CreateMemberByThirdPartySDKMutation.Variables.this.id);
                }
            };
        }

        /**
         * Returns a read-only view, so callers cannot add or remove variables. The backing map is
         * filled only in the constructor.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Root of the parsed response. It holds the single top-level mutation field, which may be
     * null.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the one top-level field: its response name, its field name, its arguments, and
         * true, which marks it optional. The arguments nest the three values under input, each as
         * a Variable reference by name. This mirrors the input object in document, so the runtime
         * can resolve the arguments from Variables.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("createMemberByThirdPartySDK", "createMemberByThirdPartySDK", (new UnmodifiableMapBuilder(1)).put("input", (new UnmodifiableMapBuilder(3)).put("projectId", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "projectId").build()).put("storeId", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "storeId").build()).put("id", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "id").build()).build()).build(), true, Collections.emptyList())};

        final CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK createMemberByThirdPartySDK;
        /**
         * These three fields cache toString and hashCode. They are transient so that a
         * deserialized copy recomputes them, and volatile so that a value written by one thread is
         * seen by others.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK createMemberByThirdPartySDK) {
            this.createMemberByThirdPartySDK = createMemberByThirdPartySDK;
        }

        /**
         * Writes the nested object through its own marshaller, or a null object when the field is
         * absent, so Data is written back in the same shape it was read.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(CreateMemberByThirdPartySDKMutation.Data.$responseFields[0], CreateMemberByThirdPartySDKMutation.Data.this.createMemberByThirdPartySDK != null ? CreateMemberByThirdPartySDKMutation.Data.this.createMemberByThirdPartySDK.marshaller() : null);
                }
            };
        }

        public CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK getCreateMemberByThirdPartySDK() {
            return this.createMemberByThirdPartySDK;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CreateMemberByThirdPartySDKMutation.Data) {
                CreateMemberByThirdPartySDKMutation.Data that = (CreateMemberByThirdPartySDKMutation.Data) o;
                // Two Data values are equal when both nested results are null or when the nested
                // results are equal.
                return this.createMemberByThirdPartySDK == null ? that.createMemberByThirdPartySDK == null : this.createMemberByThirdPartySDK.equals(that.createMemberByThirdPartySDK);
            } else {
                return false;
            }
        }

        /**
         * Computed once and then memoized. With a null nested result, h is 1 * 1000003 = 1000003,
         * XOR 0, which gives 1000003. The hash is stored before the flag is set, so a thread that
         * sees the flag as true also sees the stored hash.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.createMemberByThirdPartySDK == null ? 0 : this.createMemberByThirdPartySDK.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Built on the first call and reused afterwards. The fields are final, so the cached
         * string never goes stale.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{createMemberByThirdPartySDK=" + this.createMemberByThirdPartySDK + "}";
            }

            return this.$toString;
        }

        /**
         * Reads the top-level object and passes its inner reader to the single
         * CreateMemberByThirdPartySDK.Mapper held in the field below.
         */
        public static final class Mapper implements ResponseFieldMapper<CreateMemberByThirdPartySDKMutation.Data> {
            final CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK.Mapper createMemberByThirdPartySDKFieldMapper = new CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK.Mapper();

            public Mapper() {
            }

            @Override
            public CreateMemberByThirdPartySDKMutation.Data map(ResponseReader reader) {
                // readObject calls the ObjectReader only when the response holds an object for
                // this field. For a JSON null it returns null, and Data is built with a null
                // nested result.
                return new CreateMemberByThirdPartySDKMutation.Data((CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK) reader.readObject(CreateMemberByThirdPartySDKMutation.Data.$responseFields[0], new ResponseReader.ObjectReader<CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK>() {
                    public CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK read(ResponseReader reader) {
                        return CreateMemberByThirdPartySDKMutation.Data.Mapper.this.createMemberByThirdPartySDKFieldMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * The mutation's result object. It holds the GraphQL __typename, which the constructor
     * requires, and an optional member.
     */
    public static class CreateMemberByThirdPartySDK {
        /**
         * Order matters because the marshaller and Mapper address these entries by index: 0 is
         * __typename (required, false) and 1 is member (optional, true).
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("member", "member", null, true, Collections.emptyList())};

        final String typename;

        final CreateMemberByThirdPartySDKMutation.Member member;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public CreateMemberByThirdPartySDK(String typename, CreateMemberByThirdPartySDKMutation.Member member) {
            // __typename is non-null in the response, so a missing value fails here. Otherwise it
            // would fail later in equals or hashCode, which use typename without null checks.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.member = member;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK.$responseFields[0], CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK.this.typename);
                    writer.writeObject(CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK.$responseFields[1], CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK.this.member != null ? CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK.this.member.marshaller() : null);
                }
            };
        }

        public CreateMemberByThirdPartySDKMutation.Member getMember() {
            return this.member;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK) {
                CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK that = (CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK) o;
                // typename is compared directly because the constructor guarantees it is non-null.
                // member may be null, so it is compared null-safely.
                return this.typename.equals(that.typename) && (this.member == null ? that.member == null : this.member.equals(that.member));
            } else {
                return false;
            }
        }

        /**
         * Uses the same scheme as Data, folding in two fields: h = ((1 * 1000003) ^ typename hash)
         * * 1000003 ^ member hash, with 0 for a null member. Int overflow wraps silently.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.member == null ? 0 : this.member.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "CreateMemberByThirdPartySDK{__typename=" + this.typename + ", member=" + this.member + "}";
            }

            return this.$toString;
        }

        public static final class Mapper implements ResponseFieldMapper<CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK> {
            final CreateMemberByThirdPartySDKMutation.Member.Mapper memberFieldMapper = new CreateMemberByThirdPartySDKMutation.Member.Mapper();

            public Mapper() {
            }

            @Override
            public CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK map(ResponseReader reader) {
                // Reads __typename first and then member, in the order of $responseFields. A null
                // __typename makes the constructor throw.
                return new CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK(reader.readString(CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK.$responseFields[0]), (CreateMemberByThirdPartySDKMutation.Member) reader.readObject(CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK.$responseFields[1], new ResponseReader.ObjectReader<CreateMemberByThirdPartySDKMutation.Member>() {
                    public CreateMemberByThirdPartySDKMutation.Member read(ResponseReader reader) {
                        return CreateMemberByThirdPartySDKMutation.CreateMemberByThirdPartySDK.Mapper.this.memberFieldMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * The created member, carrying only its __typename and its id. Both are required.
     */
    public static class Member {
        /**
         * id is declared as the custom scalar CustomType.ID, so it is written with writeCustom and
         * read with readCustomType rather than as a plain string.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())};

        final String typename;

        final String id;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Member(String typename, String id) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Both checks run, so every Member has a non-null typename and id, which equals and
            // hashCode rely on.
            this.id = Utils.checkNotNull(id, "id == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CreateMemberByThirdPartySDKMutation.Member.$responseFields[0], CreateMemberByThirdPartySDKMutation.Member.this.typename);
                    // The cast is valid because $responseFields[1] was created by forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) CreateMemberByThirdPartySDKMutation.Member.$responseFields[1], CreateMemberByThirdPartySDKMutation.Member.this.id);
                }
            };
        }

        public String getId() {
            return this.id;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CreateMemberByThirdPartySDKMutation.Member) {
                CreateMemberByThirdPartySDKMutation.Member that = (CreateMemberByThirdPartySDKMutation.Member) o;
                return this.typename.equals(that.typename) && this.id.equals(that.id);
            } else {
                return false;
            }
        }

        /**
         * Same scheme as the other classes: start at 1, then for each field multiply by 1000003
         * and XOR its hash, here typename and then id.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Member{__typename=" + this.typename + ", id=" + this.id + "}";
            }

            return this.$toString;
        }

        public static final class Mapper implements ResponseFieldMapper<CreateMemberByThirdPartySDKMutation.Member> {
            public Mapper() {
            }

            @Override
            public CreateMemberByThirdPartySDKMutation.Member map(ResponseReader reader) {
                // The value from readCustomType is cast to String. Converting the ID scalar is
                // left to the scalar adapters that the runtime supplies.
                return new CreateMemberByThirdPartySDKMutation.Member(reader.readString(CreateMemberByThirdPartySDKMutation.Member.$responseFields[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) CreateMemberByThirdPartySDKMutation.Member.$responseFields[1]));
            }
        }
    }
}
