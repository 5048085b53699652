/*
 * Describes a GraphQL mutation that deletes a member given an id, a store id and an optional
 * project id, and maps its response into objects. DOCUMENT and OPERATION_NAME carry the operation
 * text and name. Variables holds the inputs both as a read-only map and as a writer callback that
 * emits projectId only under its flag. On a response, DataMapper reads deleteMember through
 * DeleteMemberMapper, which uses MemberMapper, building Data, then DeleteMember, then Member. Each
 * of these can write itself back through its own marshaller. Builder collects the inputs and calls
 * the public constructor.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeleteMemberMutation implements t0.l_2<DeleteMemberMutation.Data, DeleteMemberMutation.Data, DeleteMemberMutation.Variables> {
    /**
     * In this GraphQL text id and storeId are non-null (ID!, String!) while projectId may be null,
     * which is why only projectId is held behind a flag.
     */
    public static final String DOCUMENT = v0.k_2.a(
      "mutation DeleteMember($projectId: String, $id: ID!, $storeId: String!) {\n"
          + "  deleteMember(input: {projectId: $projectId, id: $id, storeId: $storeId}) {\n"
          + "    __typename\n"
          + "    member {\n"
          + "      __typename\n"
          + "      id\n"
          + "    }\n"
          + "  }\n"
          + "}"
      
    );
  
    public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
      @Override
      public String a() {
        // Matches the mutation name in DOCUMENT's header; the two must stay in step.
        return "DeleteMember";
      }
    };
  
    private final DeleteMemberMutation.Variables variables;
  
    /**
     * Takes projectId already wrapped in t0.j_2, while Builder wraps a plain String for the
     * caller.
     */
    public DeleteMemberMutation(t0.j_2<String> projectId, String id,
        String storeId) {
      v0.r_2.b(projectId, "projectId == null");
      v0.r_2.b(id, "id == null");
      v0.r_2.b(storeId, "storeId == null");
      variables = new DeleteMemberMutation.Variables(projectId, id, storeId);
    }
  
    public static Builder builder() {
      return new Builder();
    }
  
    @Override
    public t0.n_2 a() {
      return OPERATION_NAME;
    }
  
    @Override
    public String b() {
      return "6dd3a70e3cd1cab7fdc766cb8ae8173894688c6f6009625dd9885e54f4d000ed";
    }
  
    @Override
    public String e() {
      return DOCUMENT;
    }
  
    /**
     * Returns the response data unchanged; Data serves as both type arguments here.
     */
    @Override
    public DeleteMemberMutation.Data f(DeleteMemberMutation.Data data) {
      return data;
    }
  
    @Override
    public pa.h_2 c(boolean firstFlag, boolean secondFlag,
        t0.s_2 scalarTypeAdapters) {
      return v0.h_2.a(this, firstFlag, secondFlag, scalarTypeAdapters);
    }
  
    /**
     * Builds a new DataMapper on each call.
     */
    @Override public v0.m_2<DeleteMemberMutation.Data> d() {
      return new DeleteMemberMutation.Data.DataMapper();
    }
  
    @Override public DeleteMemberMutation.Variables g() {
      return variables;
    }
  
    public static final class Variables extends t0.m_2.c_2 {
  
      /**
       * Insertion order fixes key order: projectId when included, then id, then storeId. Being
       * transient, the map is left out of Java serialization.
       */
      private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
  
      private final t0.j_2<String> projectId;
  
      private final String id;
  
      private final String storeId;
  
      Variables(t0.j_2<String> projectId, String id,
          String storeId) {
        this.projectId = projectId;
        this.id = id;
        this.storeId = storeId;
        // projectId enters the map only when its b flag is true. The writer below uses the same
        // test, so the map and the written variables hold the same keys.
        if (projectId.b) {
          this.valueMap.put("projectId", projectId.a);
        }
        this.valueMap.put("id", id);
        this.valueMap.put("storeId", storeId);
      }
  
      @Override
      public v0.f_2 b() {
        return new v0.f_2() {
          @Override
          public void a(v0.g_2 writer) {
            if (projectId.b) {
              writer.a("projectId", (String)projectId.a);
            }
            // id is written with the ID custom type to match $id: ID! in DOCUMENT; the other two
            // go out as plain strings.
            writer.f("id", type.CustomType.ID, id);
            writer.a("storeId", storeId);
          }
        };
      }
  
      @Override
      public Map<String, Object> c() {
        // Callers get a read-only view; any attempt to change it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(valueMap);
      }
    }
  
    public static class Data implements t0.m_2.b_2 {
      /**
       * The key/value pairs mirror DOCUMENT's input object: projectId, id and storeId each appear
       * as a kind Variable entry naming the variable of the same name.
       */
      static final t0.q_2[] FIELDS = new t0.q_2[] {
          t0.q_2.f("deleteMember", "deleteMember",
          new v0.q_2<>(1)
            .b("input",
              new v0.q_2<>(3)
                .b("projectId",
                  new v0.q_2<>(2)
                    .b("kind", "Variable")
                    .b("variableName", "projectId")
                    .a())
                .b("id",
                  new v0.q_2<>(2)
                    .b("kind", "Variable")
                    .b("variableName", "id")
                    .a())
                .b("storeId",
                  new v0.q_2<>(2)
                    .b("kind", "Variable")
                    .b("variableName", "storeId")
                    .a())
                .a())
            .a(), true, Collections.emptyList())
      };
  
      final DeleteMemberMutation.DeleteMember deleteMember;
  
      private transient volatile String cachedToString;
  
      private transient volatile int cachedHashCode;
  
      private transient volatile boolean hashCodeComputed;
  
      public Data(DeleteMemberMutation.DeleteMember deleteMember) {
        this.deleteMember = deleteMember;
      }
  
      @Override
      public v0.n_2 a() {
        return new v0.n_2() {
          @Override
          public void a(v0.p_2 writer) {
            // A null deleteMember is written as null rather than skipped.
            writer.f(FIELDS[0], deleteMember != null ? deleteMember.marshaller() : null);
          }
        };
      }
  
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DeleteMemberMutation.Data) {
          DeleteMemberMutation.Data that = (DeleteMemberMutation.Data) o;
          // Two Data are equal when their deleteMember values are both null or are equal.
          return (this.deleteMember == null) ? (that.deleteMember == null) : this.deleteMember.equals(that.deleteMember);
        }
        return false;
      }
  
      @Override
      public int hashCode() {
        // The fields are final, so a thread that races in and recomputes gets the same value.
        // cachedHashCode is written before the volatile flag, so a thread that sees the flag also
        // sees the value. With a null deleteMember, h = 1 * 1000003 ^ 0 = 1000003.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= (deleteMember == null) ? 0 : deleteMember.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }
  
      @Override
      public String toString() {
        // Built on first use. Because the fields are final the text never goes stale, and a racing
        // thread that builds it twice gets equal text.
        if (cachedToString == null) {
          cachedToString = "Data{"
            + "deleteMember=" + deleteMember
            + "}";
        }
        return cachedToString;
      }
  
      public static final class DataMapper implements v0.m_2<DeleteMemberMutation.Data> {
        /**
         * Created once per DataMapper and reused for every read.
         */
        final DeleteMemberMutation.DeleteMember.DeleteMemberMapper deleteMemberFieldMapper = new DeleteMemberMutation.DeleteMember.DeleteMemberMapper();
  
        @Override
        public DeleteMemberMutation.Data a(v0.o_2 reader) {
          final DeleteMemberMutation.DeleteMember deleteMember = reader.a(FIELDS[0], new v0.o_2.c_2<DeleteMemberMutation.DeleteMember>() {
            @Override
            public DeleteMemberMutation.DeleteMember a(v0.o_2 reader) {
              return deleteMemberFieldMapper.a(reader);
            }
          });
          return new DeleteMemberMutation.Data(deleteMember);
        }
      }
    }
  
    public static class DeleteMember {
      /**
       * The marshaller and mapper read these entries by index, so [0] must stay __typename and [1]
       * must stay member.
       */
      static final t0.q_2[] FIELDS = new t0.q_2[] {
          t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
          t0.q_2.f("member", "member", null, true, Collections.emptyList())
      };
  
      final String typename;
  
      final DeleteMemberMutation.Member member;
  
      private transient volatile String cachedToString;
  
      private transient volatile int cachedHashCode;
  
      private transient volatile boolean hashCodeComputed;
  
      public DeleteMember(String typename, DeleteMemberMutation.Member member) {
        this.typename = v0.r_2.b(typename, "__typename == null");
        this.member = member;
      }
  
      /**
       * Writes __typename, then member through member's own marshaller, or null when there is no
       * member.
       */
      public v0.n_2 marshaller() {
        return new v0.n_2() {
          @Override
          public void a(v0.p_2 writer) {
            writer.g(FIELDS[0], typename);
            writer.f(FIELDS[1], member != null ? member.marshaller() : null);
          }
        };
      }
  
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DeleteMemberMutation.DeleteMember) {
          DeleteMemberMutation.DeleteMember that = (DeleteMemberMutation.DeleteMember) o;
          // typename is compared without a null check, while member may be null on both sides.
          return ((this.typename.equals(that.typename)) && ((this.member == null) ? (that.member == null) : this.member.equals(that.member)));
        }
        return false;
      }
  
      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // Same scheme as Data: h starts at 1, and each field is mixed in by multiplying by
          // 1000003 and then XOR-ing its hash, with null counting as 0.
          h ^= typename.hashCode();
          h *= 1000003;
          h ^= (member == null) ? 0 : member.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }
  
      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "DeleteMember{"
            + "__typename=" + typename + ", "
            + "member=" + member
            + "}";
        }
        return cachedToString;
      }
  
      public static final class DeleteMemberMapper implements v0.m_2<DeleteMemberMutation.DeleteMember> {
        final DeleteMemberMutation.Member.MemberMapper memberFieldMapper = new DeleteMemberMutation.Member.MemberMapper();
  
        @Override
        public DeleteMemberMutation.DeleteMember a(v0.o_2 reader) {
          // Fields are read in FIELDS order, __typename first and then member.
          final String typename = reader.g(FIELDS[0]);
          final DeleteMemberMutation.Member member = reader.a(FIELDS[1], new v0.o_2.c_2<DeleteMemberMutation.Member>() {
            @Override
            public DeleteMemberMutation.Member a(v0.o_2 reader) {
              return memberFieldMapper.a(reader);
            }
          });
          return new DeleteMemberMutation.DeleteMember(typename, member);
        }
      }
    }
  
    public static class Member {
      /**
       * FIELDS[1] is cast to t0.q_2.d_2 in both the marshaller and the mapper, so this entry must
       * keep its index and its CustomType.ID form.
       */
      static final t0.q_2[] FIELDS = new t0.q_2[] {
          t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
          t0.q_2.b("id", "id", null, false, type.CustomType.ID, Collections.emptyList())
      };
  
      final String typename;
  
      final String id;
  
      private transient volatile String cachedToString;
  
      private transient volatile int cachedHashCode;
  
      private transient volatile boolean hashCodeComputed;
  
      public Member(String typename, String id) {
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
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DeleteMemberMutation.Member) {
          DeleteMemberMutation.Member that = (DeleteMemberMutation.Member) o;
          // typename and id are both compared directly, with no null handling, unlike
          // DeleteMember.member.
          return ((this.typename.equals(that.typename)) && (this.id.equals(that.id)));
        }
        return false;
      }
  
      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= typename.hashCode();
          h *= 1000003;
          h ^= id.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }
  
      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Member{"
            + "__typename=" + typename + ", "
            + "id=" + id
            + "}";
        }
        return cachedToString;
      }
  
      public static final class MemberMapper implements v0.m_2<DeleteMemberMutation.Member> {
        @Override
        public DeleteMemberMutation.Member a(v0.o_2 reader) {
          final String typename = reader.g(FIELDS[0]);
          final String id = reader.b((t0.q_2.d_2) FIELDS[1]);
          return new DeleteMemberMutation.Member(typename, id);
        }
      }
    }
  
    public static final class Builder {
      /**
       * Keeps the value from t0.j_2.a() until projectId(String) replaces it, so build passes that
       * default when projectId is never called.
       */
      private t0.j_2<String> projectId = t0.j_2.a();
  
      private String id;
  
      private String storeId;
  
      /**
       * Package-private, so code outside this package gets a Builder through builder().
       */
      Builder() {
      }
  
      public Builder projectId(String projectId) {
        this.projectId = t0.j_2.b(projectId);
        return this;
      }
  
      public Builder id(String id) {
        this.id = id;
        return this;
      }
  
      public Builder storeId(String storeId) {
        this.storeId = storeId;
        return this;
      }
  
      /**
       * Passes the fields as they stand; a setter may be called again before build, and the last
       * value wins.
       */
      public DeleteMemberMutation build() {
        v0.r_2.b(id, "id == null");
        v0.r_2.b(storeId, "storeId == null");
        return new DeleteMemberMutation(projectId, id, storeId);
      }
    }
  }
