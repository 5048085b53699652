/*
 * Sends the deleteLinking GraphQL mutation for a project id and an id, and turns the reply into
 * immutable value objects. The outer class holds the document text, the operation name and a
 * variables object built once in the constructor, and its overriding methods hand these out.
 * Replies are read top-down: DeleteLinkingDataMapper reads the deleteLinking field and passes its
 * object to DeleteLinkingPayloadMapper, which passes linking on to DeleteLinkingLinkingMapper.
 * Each response class writes itself back through a marshaller that walks its FIELDS array in the
 * same order the mapper reads it, and caches toString and hashCode after first use.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeleteLinkingMutation implements t0.l_2<DeleteLinkingMutation.DeleteLinkingData, DeleteLinkingMutation.DeleteLinkingData, DeleteLinkingMutation.DeleteLinkingVariables> {
  /**
   * Declares two non-null variables, projectId as String! and id as ID!, wraps them in an input
   * object, and selects only the deleted linking's id plus __typename at each level. The response
   * classes below mirror exactly this selection, so a field added here needs a matching FIELDS
   * entry, member and mapper read.
   */
  public static final String QUERY_DOCUMENT = v0.k_2.a(
    "mutation DeleteLinking($projectId: String!, $id: ID!) {\n"
        + "  deleteLinking(input: {projectId: $projectId, id: $id}) {\n"
        + "    __typename\n"
        + "    linking {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name returned here matches the name declared after the mutation keyword in QUERY_DOCUMENT.
   */
  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
    @Override
    public String a() {
      return "DeleteLinking";
    }
  };

  /**
   * Built once per instance, so every call to g() returns the same variables object.
   */
  private final DeleteLinkingMutation.DeleteLinkingVariables variables;

  /**
   * Each argument is passed to v0.r_2.b with a message naming it before the variables are built,
   * so callers who skip the builder go through the same calls.
   */
  public DeleteLinkingMutation(String projectId, String id) {
    v0.r_2.b(projectId, "projectId == null");
    v0.r_2.b(id, "id == null");
    variables = new DeleteLinkingMutation.DeleteLinkingVariables(projectId, id);
  }

  public static DeleteLinkingMutation.DeleteLinkingBuilder builder() {
    return new DeleteLinkingMutation.DeleteLinkingBuilder();
  }

  @Override
  public t0.n_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public String b() {
    // A constant string, identical for every instance whatever the variables are.
    return "eba92275d4825eb1c4abbedc9f006e53daee05575085ba147af948fc05a74e2a";
  }

  @Override
  public pa.h_2 c(boolean enableCaching, boolean autoPersistQueries,
      t0.s_2 scalarTypeAdapters) {
    // Passes this operation and the three arguments unchanged to v0.h_2.a and returns its result.
    return v0.h_2.a(this, enableCaching, autoPersistQueries,
        scalarTypeAdapters);
  }

  @Override
  public v0.m_2<DeleteLinkingMutation.DeleteLinkingData> d() {
    // A new mapper per call; it holds its own payload mapper, which in turn holds its own linking
    // mapper.
    return new DeleteLinkingMutation.DeleteLinkingData.DeleteLinkingDataMapper();
  }

  @Override
  public String e() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeleteLinkingMutation.DeleteLinkingData f(
      DeleteLinkingMutation.DeleteLinkingData data) {
    // The data type is also the result type in the class's type parameters, so the data passes
    // through unchanged.
    return data;
  }

  @Override
  public DeleteLinkingMutation.DeleteLinkingVariables g() {
    return variables;
  }

  public static final class DeleteLinkingVariables extends t0.m_2.c_2 {
    /**
     * LinkedHashMap keeps insertion order, so c() lists projectId before id; transient keeps the
     * map out of Java serialization while the two String fields stay.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String projectId;

    private final String id;

    DeleteLinkingVariables(String projectId, String id) {
      this.projectId = projectId;
      this.id = id;
      this.valueMap.put("projectId", projectId);
      this.valueMap.put("id", id);
    }

    @Override
    public v0.f_2 b() {
      return new v0.f_2() {
        @Override
        public void a(v0.g_2 writer) {
          // projectId goes through writer.a and id through the call typed with type.CustomType.ID, matching
          // String! and ID! in the document.
          writer.a("projectId", projectId);
          writer.f("id", type.CustomType.ID, id);
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // Callers get a read-only view whose mutators throw UnsupportedOperationException; the map
      // is only filled in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class DeleteLinkingData implements t0.m_2.b_2 {
    /**
     * May be null; equals, hashCode, toString and the marshaller each handle that case.
     */
    final DeleteLinkingMutation.DeleteLinkingPayload deleteLinking;

    /**
     * The argument chain passes the keys input, projectId, id, kind and variableName, mirroring
     * the input object in QUERY_DOCUMENT with both values taken from the variables of those names.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
        t0.q_2.f("deleteLinking", "deleteLinking", new v0.q_2<String, Object>(1).b("input", new v0.q_2<String, Object>(2).b("projectId", new v0.q_2<String, Object>(2).b("kind", "Variable").b("variableName", "projectId").a()).b("id", new v0.q_2<String, Object>(2).b("kind", "Variable").b("variableName", "id").a()).a()).a(), true, Collections.emptyList())
    };

    /**
     * The three cache fields are volatile so a value written by one thread is visible to others; a
     * race can only compute the same string or hash twice, since every field read is final.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public DeleteLinkingData(DeleteLinkingMutation.DeleteLinkingPayload deleteLinking) {
      this.deleteLinking = deleteLinking;
    }

    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          // A null payload is written as null instead of calling marshaller() on it.
          writer.f(FIELDS[0], deleteLinking != null ? deleteLinking.marshaller() : null);
        }
      };
    }

    public DeleteLinkingMutation.DeleteLinkingPayload getDeleteLinking() {
      return this.deleteLinking;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // Built on first call and kept; a null payload prints as deleteLinking=null.
        this.cachedToString = "Data{"
            + "deleteLinking=" + deleteLinking
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteLinkingMutation.DeleteLinkingData) {
        DeleteLinkingMutation.DeleteLinkingData that = (DeleteLinkingMutation.DeleteLinkingData) o;
        // Null-safe comparison, so two Data objects whose payloads are both null are equal.
        return (this.deleteLinking == null) ? (that.deleteLinking == null) : this.deleteLinking.equals(that.deleteLinking);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        // Start at 1, then for each field multiply by 1000003 and XOR in the field's hash, 0 for
        // null; with a null payload the result is 1000003.
        h *= 1000003;
        h ^= (deleteLinking == null) ? 0 : deleteLinking.hashCode();
        this.cachedHashCode = h;
        // The flag is written after the hash, so a thread that reads it as true also sees the
        // stored hash; cachedHashCode alone cannot mark completion because 0 is a valid hash.
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class DeleteLinkingDataMapper implements v0.m_2<DeleteLinkingMutation.DeleteLinkingData> {
      final DeleteLinkingMutation.DeleteLinkingPayload.DeleteLinkingPayloadMapper payloadFieldMapper = new DeleteLinkingMutation.DeleteLinkingPayload.DeleteLinkingPayloadMapper();

      @Override
      public DeleteLinkingMutation.DeleteLinkingData a(v0.o_2 reader) {
        // The nested callback hands the payload object to payloadFieldMapper; whatever reader.a
        // returns goes to the constructor as is.
        final DeleteLinkingMutation.DeleteLinkingPayload deleteLinking = reader.a(FIELDS[0], new v0.o_2.c_2<DeleteLinkingMutation.DeleteLinkingPayload>() {
          @Override
          public DeleteLinkingMutation.DeleteLinkingPayload a(v0.o_2 reader) {
            return payloadFieldMapper.a(reader);
          }
        });
        return new DeleteLinkingMutation.DeleteLinkingData(deleteLinking);
      }
    }
  }

  public static class DeleteLinkingPayload {
    final String typename;

    final DeleteLinkingMutation.DeleteLinkingLinking linking;

    /**
     * Order matters: marshaller() writes and the mapper reads index 0 as __typename and index 1 as
     * linking. The fourth argument is false for __typename and true for linking, matching that
     * only typename goes through v0.r_2.b in the constructor.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
        t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
        t0.q_2.f("linking", "linking", null, true, Collections.emptyList())};

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public DeleteLinkingPayload(String typename, DeleteLinkingMutation.DeleteLinkingLinking linking) {
      // typename is stored from v0.r_2.b's return value; equals and hashCode call its methods
      // directly and so depend on it being non-null.
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.linking = linking;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          writer.f(FIELDS[1], linking != null ? linking.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "DeleteLinking{"
            + "__typename=" + typename + ", "
            + "linking=" + linking
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteLinkingMutation.DeleteLinkingPayload) {
        DeleteLinkingMutation.DeleteLinkingPayload that = (DeleteLinkingMutation.DeleteLinkingPayload) o;
        // typename is compared directly, linking null-safely.
        return this.typename.equals(that.typename)
            && ((this.linking == null) ? (that.linking == null) : this.linking.equals(that.linking));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        // For a typename hash t and a null linking the result is (1000003 ^ t) * 1000003, with int
        // overflow wrapping silently.
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (linking == null) ? 0 : linking.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class DeleteLinkingPayloadMapper implements v0.m_2<DeleteLinkingMutation.DeleteLinkingPayload> {
      final DeleteLinkingMutation.DeleteLinkingLinking.DeleteLinkingLinkingMapper linkingFieldMapper = new DeleteLinkingMutation.DeleteLinkingLinking.DeleteLinkingLinkingMapper();

      @Override
      public DeleteLinkingMutation.DeleteLinkingPayload a(v0.o_2 reader) {
        // Reads in FIELDS order: __typename first, then linking through linkingFieldMapper.
        final String typename = reader.g(FIELDS[0]);
        final DeleteLinkingMutation.DeleteLinkingLinking linking = reader.a(FIELDS[1], new v0.o_2.c_2<DeleteLinkingMutation.DeleteLinkingLinking>() {
          @Override
          public DeleteLinkingMutation.DeleteLinkingLinking a(v0.o_2 reader) {
            return linkingFieldMapper.a(reader);
          }
        });
        return new DeleteLinkingMutation.DeleteLinkingPayload(typename, linking);
      }
    }
  }

  public static class DeleteLinkingLinking {
    final String typename;

    final String id;

    /**
     * id is the only entry built with t0.q_2.b and type.CustomType.ID. The casts to t0.q_2.d_2 in
     * marshaller() and the mapper rely on that.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
        t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
        t0.q_2.b("id", "id", null, false, type.CustomType.ID, Collections.emptyList())};

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both values go through v0.r_2.b, unlike the nullable linking and deleteLinking references
     * above.
     */
    public DeleteLinkingLinking(String typename, String id) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.id = v0.r_2.b(id, "id == null");
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          writer.e((t0.q_2.d_2) FIELDS[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Linking{"
            + "__typename=" + typename + ", "
            + "id=" + id
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteLinkingMutation.DeleteLinkingLinking) {
        DeleteLinkingMutation.DeleteLinkingLinking that = (DeleteLinkingMutation.DeleteLinkingLinking) o;
        // Both fields are compared without null checks, relying on the constructor.
        return this.typename.equals(that.typename)
            && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // For hashes t and i the result is ((1000003 ^ t) * 1000003) ^ i.
        h ^= this.id.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class DeleteLinkingLinkingMapper implements v0.m_2<DeleteLinkingMutation.DeleteLinkingLinking> {
      @Override
      public DeleteLinkingMutation.DeleteLinkingLinking a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        final String id = reader.b((t0.q_2.d_2) FIELDS[1]);
        return new DeleteLinkingMutation.DeleteLinkingLinking(typename, id);
      }
    }
  }

  /**
   * Fields start null; setters may be called in any order and repeatedly, the last value winning,
   * and each returns this for chaining.
   */
  public static final class DeleteLinkingBuilder {
    private String projectId;

    private String id;

    DeleteLinkingBuilder() {
    }

    public DeleteLinkingBuilder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public DeleteLinkingBuilder id(String id) {
      this.id = id;
      return this;
    }

    public DeleteLinkingMutation build() {
      // Passes both values to v0.r_2.b with the same messages the constructor uses, before
      // constructing.
      v0.r_2.b(projectId, "projectId == null");
      v0.r_2.b(id, "id == null");
      return new DeleteLinkingMutation(projectId, id);
    }
  }
}
