/*
 * Describes a GraphQL mutation that calls setMember with a project id and user data, then reads
 * back the member's typename and id. Callers fill a Builder, whose two optional values the
 * constructor hands to Variables. Variables puts only the values whose flag b is set into its map
 * and its writer, so unset ones are left out of the request. A response is read by DataMapper,
 * which passes the setMember object to SetMemberMapper and that one's member to MemberMapper,
 * giving Data holding SetMember holding Member. Each of these three value classes works out its
 * hashCode and toString on first use and keeps the result.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SetUserDataMutation
  implements t0.l_2<SetUserDataMutation.Data, SetUserDataMutation.Data, SetUserDataMutation.Variables> {
  /**
   * The query declares both variables as nullable String, which fits a Builder that may leave
   * either unset; the argument map in Data.FIELDS mirrors this input object, so the two have to
   * change together.
   */
  public static final String QUERY_DOCUMENT = v0.k_2.a(
    "mutation setUserData($projectId: String, $userdata:String) {\n"
      + "  setMember(input: {projectId: $projectId, userdata: $userdata}) {\n"
      + "    __typename\n"
      + "    member {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * One shared instance returned by a(); its a() yields the fixed operation name used in the query
   * text.
   */
  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
    @Override public String a() {
      return "setUserData";
    }
  };

  private final Variables variables;

  /**
   * Builder starts both fields from t0.j_2.a(), so a mutation built without calling a setter still
   * receives a wrapper for each variable.
   */
  public SetUserDataMutation(t0.j_2<String> projectId,
      t0.j_2<String> userdata) {
    v0.r_2.b(projectId, "projectId == null");
    v0.r_2.b(userdata, "userdata == null");
    variables = new Variables(projectId, userdata);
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
    // Returns a fixed 64-character hex constant; nothing here derives it from QUERY_DOCUMENT.
    return "03170e388d9bed237999e9d099aecd8ad4112bf4e0fff17aba73f03fea017f02";
  }

  @Override
  public pa.h_2 c(final boolean useCache, final boolean useHttpCache,
      final t0.s_2 scalarTypeAdapters) {
    return v0.h_2.a(this, useCache, useHttpCache,
      scalarTypeAdapters);
  }

  @Override
  public v0.m_2<Data> d() {
    // A new DataMapper is made on each call, and each one holds its own SetMember and Member
    // mappers.
    return new Data.DataMapper();
  }

  @Override
  public String e() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Variables g() {
    return variables;
  }

  /**
   * The parsed Data is returned as is, since Data serves as both result types of the operation.
   */
  @Override
  public Data f(final Data data) {
    return data;
  }

  /**
   * Each setter wraps its argument with t0.j_2.b and returns this for chaining; calling a setter
   * twice keeps the last value.
   */
  public static final class Builder {
    private t0.j_2<String> projectId = t0.j_2.a();
    private t0.j_2<String> userdata = t0.j_2.a();

    Builder() {
    }

    public SetUserDataMutation build() {
      return new SetUserDataMutation(projectId, userdata);
    }

    public Builder setProjectId(String projectId) {
      this.projectId = t0.j_2.b(projectId);
      return this;
    }

    public Builder setUserdata(String userdata) {
      this.userdata = t0.j_2.b(userdata);
      return this;
    }
  }

  /**
   * Keeps the two wrappers plus a LinkedHashMap of only the set values, in the order projectId
   * then userdata; the map is transient, so Java serialization skips it.
   */
  public static final class Variables extends t0.m_2.c_2 {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final t0.j_2<String> projectId;

    private final t0.j_2<String> userdata;

    Variables(t0.j_2<String> projectId, t0.j_2<String> userdata) {
      this.projectId = projectId;
      this.userdata = userdata;
      // For example, a Builder given only setProjectId("p1") yields a map holding just
      // projectId=p1, and the writer below writes only that key.
      if (projectId.b) {
        this.valueMap.put("projectId", projectId.a);
      }
      if (userdata.b) {
        this.valueMap.put("userdata", userdata.a);
      }
    }

    @Override
    public v0.f_2 b() {
      // The writer repeats the constructor's b checks, so the map and the written fields list the
      // same keys; the casts expect field a to hold a String.
      return new v0.f_2() {
        @Override
        public void a(v0.g_2 writer) {
          if (projectId.b) {
            writer.a("projectId", (String) projectId.a);
          }
          if (userdata.b) {
            writer.a("userdata", (String) userdata.a);
          }
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // Read-only view over the live map: callers cannot add keys, but they see the same map, not
      // a copy.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements t0.m_2.b_2 {
    /**
     * The only response field is setMember; its argument map nests input, then one entry per
     * variable with kind Variable and the variable name, matching the setMember input in
     * QUERY_DOCUMENT.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
     t0.q_2.f("setMember", "setMember", new v0.q_2<>(1)
       .b("input", new v0.q_2<>(2)
         .b("projectId", new v0.q_2<>(2)
           .b("kind", "Variable")
           .b("variableName", "projectId").a())
         .b("userdata", new v0.q_2<>(2)
           .b("kind", "Variable")
           .b("variableName", "userdata").a())
         .a())
       .a(), true, Collections.emptyList())
    };

    final SetMember setMember;

    /**
     * These transient volatile fields cache toString and hashCode; since setMember is final, a
     * value computed once stays valid, and two threads racing at worst compute it twice.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(SetMember setMember) {
      this.setMember = setMember;
    }

    @Override public v0.n_2 a() {
      return new v0.n_2() {
        @Override public void a(v0.p_2 writer) {
          t0.q_2 $field = FIELDS[0];
          // A null setMember is written as null instead of a marshaller.
          writer.f($field, setMember != null ? setMember.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.setMember == null) ? (that.setMember == null) : this.setMember.equals(that.setMember);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Seed 1 times 1000003, XORed with the field's hash; with setMember null the result is
        // exactly 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (setMember == null) ? 0 : setMember.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Data{"
          + "setMember=" + setMember
          + "}";
      }
      return cachedString;
    }

    public static final class DataMapper implements v0.m_2<Data> {
      /**
       * Made once per DataMapper and reused for every response it reads.
       */
      final SetMember.SetMemberMapper setMemberFieldMapper = new SetMember.SetMemberMapper();

      @Override
      public Data a(v0.o_2 reader) {
        // reader.a gets FIELDS[0] and a callback through which the nested mapper reads the
        // setMember object; its result goes straight into Data.
        final SetMember setMember = reader.a(FIELDS[0], new v0.o_2.c_2<SetMember>() {
          @Override
          public SetMember a(v0.o_2 reader) {
            return setMemberFieldMapper.a(reader);
          }
        });
        return new Data(setMember);
      }
    }
  }

  public static class SetMember {
    static final t0.q_2[] FIELDS = new t0.q_2[] {
     t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
     t0.q_2.f("member", "member", null, true, Collections.emptyList())
    };

    final String typename;

    final Member member;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public SetMember(String typename, Member member) {
      // typename goes through v0.r_2.b with a "__typename == null" message and the returned value
      // is stored; member gets no such check, and equals, hashCode and the marshaller all allow it
      // to be null.
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.member = member;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override public void a(v0.p_2 writer) {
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
      if (o instanceof SetMember) {
        SetMember that = (SetMember) o;
        return (this.typename.equals(that.typename))
         && (this.member == null ? that.member == null : this.member.equals(that.member));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Same multiply-and-XOR pattern as Data, applied field by field in declaration order with
        // wrapping int arithmetic; a null member adds 0.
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
      if (cachedString == null) {
        cachedString = "SetMember{"
          + "__typename=" + typename + ", "
          + "member=" + member
          + "}";
      }
      return cachedString;
    }

    public static final class SetMemberMapper implements v0.m_2<SetMember> {
      final Member.MemberMapper memberFieldMapper = new Member.MemberMapper();

      @Override
      public SetMember a(v0.o_2 reader) {
        // Fields are read in FIELDS order: typename first, then member through a nested callback.
        final String typename = reader.g(FIELDS[0]);
        final Member member = reader.a(FIELDS[1], new v0.o_2.c_2<Member>() {
          @Override
          public Member a(v0.o_2 reader) {
            return memberFieldMapper.a(reader);
          }
        });
        return new SetMember(typename, member);
      }
    }
  }

  public static class Member {
    /**
     * id is declared with type.CustomType.ID, so both the marshaller and the mapper reach it
     * through a cast of FIELDS[1] to t0.q_2.d_2 rather than as a plain string field.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
     t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
     t0.q_2.b("id", "id", null, false, type.CustomType.ID, Collections.emptyList())
    };

    final String typename;

    final String id;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Member(String typename, String id) {
      // Both values go through v0.r_2.b with "== null" messages, and equals, hashCode and toString
      // then use them without null checks.
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.id = v0.r_2.b(id, "id == null");
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          // The cast relies on FIELDS[1] being the entry built by t0.q_2.b; reordering FIELDS
          // would break it here and in MemberMapper.
          writer.e((t0.q_2.d_2) FIELDS[1], id);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Member) {
        Member that = (Member) o;
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id));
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
      // Built on the first call and returned unchanged afterwards.
      if (cachedString == null) {
        cachedString = "Member{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return cachedString;
    }

    public static final class MemberMapper implements v0.m_2<Member> {
      @Override
      public Member a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        // The value read for id is cast to String, so an adapter yielding any other type makes
        // this throw ClassCastException.
        final String id = (String) reader.b((t0.q_2.d_2) FIELDS[1]);
        return new Member(typename, id);
      }
    }
  }
}
