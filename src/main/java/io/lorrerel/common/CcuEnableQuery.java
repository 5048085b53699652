/*
 * Builds a GraphQL query that asks for the ccu_enable flag and __typename of one project, chosen
 * by an optional id variable, and maps the reply into immutable objects. A caller gets an instance
 * from builder(), may call setId, then calls build(); the query keeps one Variables object for its
 * whole life. Data.Mapper reads the project field and passes its nested object to Project.Mapper,
 * which reads the two scalars by their FIELDS index. Data and Project can also write themselves
 * back out through their marshallers, which use the same FIELDS arrays, so reading and writing
 * line up by index.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CcuEnableQuery implements t0.o_2<CcuEnableQuery.Data, CcuEnableQuery.Data, CcuEnableQuery.Variables> {

    /**
     * The text matches the FIELDS arrays below: the project field with its id argument at the top,
     * then __typename and ccu_enable inside it. A field added here also needs an entry in the
     * matching FIELDS array and its mapper.
     */
    public static final String QUERY_DOCUMENT = v0.k_2.a(
            "query CCUEnable($id: ID) {\n" +
                    "  project(id: $id) {\n" +
                    "    __typename\n" +
                    "    ccu_enable\n" +
                    "  }\n" +
                    "}"
    );

    public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
        @Override
        public String a() {
            // Matches the operation name CCUEnable declared in QUERY_DOCUMENT.
            return "CCUEnable";
        }
    };

    private final CcuEnableQuery.Variables variables;

    /**
     * Takes the id wrapper itself rather than a String. The wrapper goes to v0.r_2.b with the
     * message "id == null" and is then handed to Variables, which checks id.b to decide whether
     * the variable is sent.
     */
    public CcuEnableQuery(t0.j_2<String> id) {
        v0.r_2.b(id, "id == null");
        variables = new CcuEnableQuery.Variables(id);
    }

    public static CcuEnableQuery.Builder builder() {
        return new CcuEnableQuery.Builder();
    }

    // operation id
    @Override
    public String b() {
        return "e4759601cd4c03f6942e7359f71ba478f8d67a0b983c6179850abba28bb2724d";
    }

    // query document
    @Override
    public String e() {
        return QUERY_DOCUMENT;
    }

    // wraps the parsed data
    @Override
    public CcuEnableQuery.Data f(CcuEnableQuery.Data data) {
        // Returns its argument unchanged, so the query's result type is Data itself.
        return data;
    }

    // query variables
    @Override
    public CcuEnableQuery.Variables g() {
        return variables;
    }

    // mapper for the response data
    @Override
    public v0.m_2<CcuEnableQuery.Data> d() {
        return new CcuEnableQuery.Data.Mapper();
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

    /**
     * Both the value map and the writer below include id only when id.b is true. When it is false
     * the map stays empty and nothing is written, rather than an id entry holding null.
     */
    public static final class Variables extends t0.m_2.c_2 {
        /**
         * Filled once in the constructor and never changed afterwards; LinkedHashMap keeps
         * insertion order, and c() hands out only a read-only view.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final t0.j_2<String> id;

        Variables(t0.j_2<String> id) {
            this.id = id;
            if (id.b) {
                valueMap.put("id", id.a);
            }
        }

        // writes the variables
        @Override
        public v0.f_2 b() {
            return new v0.f_2() {
                @Override
                public void a(v0.g_2 writer) {
                    if (id.b) {
                        writer.f("id", type.CustomType.ID, id.a != null ? id.a : null);
                    }
                }
            };
        }

        // variable values by name
        @Override
        public Map<String, Object> c() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class Data implements t0.m_2.b_2 {

        final CcuEnableQuery.Project project;

        /**
         * toString and hashCode results are memoised in these transient volatile fields. This
         * works because project is final and Project's fields are final Strings and Booleans, so a
         * cached value never goes stale.
         */
        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * One entry for the project field. Its argument map binds the field's id argument to the
         * query variable named id, matching project(id: $id) in QUERY_DOCUMENT. Data.Mapper and
         * the marshaller both address it as FIELDS[0].
         */
        final static t0.q_2[] FIELDS = {
                t0.q_2.f("project", "project",
                        new v0.q_2<String, Object>(1)
                                .b("id", new v0.q_2<String, Object>(2)
                                        .b("kind", "Variable")
                                        .b("variableName", "id")
                                        .a())
                        .a(), true, Collections.emptyList())
        };

        public Data(CcuEnableQuery.Project project) {
            this.project = project;
        }

        // writes this data
        @Override
        public v0.n_2 a() {
            return new v0.n_2() {
                @Override
                public void a(v0.p_2 writer) {
                    // A null project is passed as null in place of a marshaller, which avoids
                    // calling marshaller() on a missing object.
                    writer.f(CcuEnableQuery.Data.FIELDS[0], project != null ? project.marshaller() : null);
                }
            };
        }

        public CcuEnableQuery.Project getProject() {
            return this.project;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{"
                        + "project=" + project
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CcuEnableQuery.Data) {
                CcuEnableQuery.Data that = (CcuEnableQuery.Data) o;
                return ((this.project == null) ? (that.project == null) : this.project.equals(that.project));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed on the first call, then cached. Both fields are volatile and the flag is
            // written after the value, so a thread that sees the flag set also sees the value.
            // With a null project the result is 1 * 1000003 ^ 0 = 1000003.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (this.project == null) ? 0 : this.project.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class Mapper implements v0.m_2<CcuEnableQuery.Data> {
            /**
             * One Project.Mapper per Data.Mapper, reused for every response this mapper reads.
             */
            final CcuEnableQuery.Project.Mapper projectFieldMapper = new CcuEnableQuery.Project.Mapper();

            @Override
            public CcuEnableQuery.Data a(v0.o_2 reader) {
                // The callback forwards the nested reader to projectFieldMapper. Whatever reader.a
                // returns becomes Data.project, and Data accepts null there.
                final CcuEnableQuery.Project project = reader.a(CcuEnableQuery.Data.FIELDS[0], new v0.o_2.c_2<CcuEnableQuery.Project>() {
                    @Override
                    public CcuEnableQuery.Project a(v0.o_2 reader) {
                        return projectFieldMapper.a(reader);
                    }
                });
                return new CcuEnableQuery.Data(project);
            }
        }
    }

    public static class Project {

        final String typename;

        final Boolean ccu_enable;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Index 0 is __typename, declared through t0.q_2.g and paired with reader.g and writer.g.
         * Index 1 is ccu_enable, declared through t0.q_2.a and paired with reader.e and writer.a.
         * Inserting a field means shifting these indices in both the mapper and the marshaller.
         */
        final static t0.q_2[] FIELDS = {
                t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
                t0.q_2.a("ccu_enable", "ccu_enable", null, true, Collections.emptyList())
        };

        /**
         * Only typename goes through v0.r_2.b. equals and hashCode call typename's methods without
         * a null check, so they depend on it being non-null, while ccu_enable may be null and is
         * handled as such.
         */
        public Project(String typename, Boolean ccu_enable) {
            this.typename = v0.r_2.b(typename, "__typename == null");
            this.ccu_enable = ccu_enable;
        }

        /**
         * The boxed value can be null, since neither the constructor nor the mapper requires it,
         * so callers must check before unboxing.
         */
        public Boolean getCcuEnable() {
            return this.ccu_enable;
        }

        public v0.n_2 marshaller() {
            return new v0.n_2() {
                @Override
                public void a(v0.p_2 writer) {
                    writer.g(CcuEnableQuery.Project.FIELDS[0], typename);
                    writer.a(CcuEnableQuery.Project.FIELDS[1], ccu_enable);
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Project{"
                        + "__typename=" + typename + ", "
                        + "ccu_enable=" + ccu_enable
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Project) {
                Project that = (Project) o;
                return this.typename.equals(that.typename)
                        && ((this.ccu_enable == null) ? (that.ccu_enable == null) : this.ccu_enable.equals(that.ccu_enable));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computes ((1000003 ^ typename.hashCode()) * 1000003) ^ c, with int overflow
            // wrapping. Here c is 0 for a null ccu_enable, 1231 for true and 1237 for false, the
            // standard Boolean hash codes.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.ccu_enable == null) ? 0 : this.ccu_enable.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class Mapper implements v0.m_2<CcuEnableQuery.Project> {

            @Override
            public CcuEnableQuery.Project a(v0.o_2 reader) {
                final String typename = reader.g(CcuEnableQuery.Project.FIELDS[0]);
                final Boolean ccu_enable = reader.e(CcuEnableQuery.Project.FIELDS[1]);
                return new CcuEnableQuery.Project(typename, ccu_enable);
            }
        }
    }

    public static final class Builder {

        /**
         * setId replaces this with t0.j_2.b(id); calling setId more than once keeps only the last
         * value.
         */
        private t0.j_2<String> id = t0.j_2.a();

        Builder() {
        }

        public CcuEnableQuery.Builder setId(String id) {
            this.id = t0.j_2.b(id);
            return this;
        }

        public CcuEnableQuery build() {
            return new CcuEnableQuery(id);
        }
    }

}
