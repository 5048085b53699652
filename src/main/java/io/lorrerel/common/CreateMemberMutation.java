/*
 * Describes a GraphQL mutation that creates a member for a project and store, and maps its reply
 * into immutable value objects. Callers build it through Builder, which requires projectId and
 * storeId; username and password are held as wrappers. The resulting Variables keep both a
 * key-value map and a writer, and the two emit the same keys under the same conditions. The
 * response is read top-down: Data.Mapper reads createMember through CreateMemberPayload.Mapper,
 * which reads member through Member.Mapper. Each level's marshaller writes the object back using
 * the same FIELDS entries, and each response class caches its hashCode and toString after first
 * use.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CreateMemberMutation implements t0.l_2<CreateMemberMutation.Data, CreateMemberMutation.Data, CreateMemberMutation.Variables> {
  /**
   * Returned by e(); its variable names must stay in step by hand with the keys Variables writes
   * and with the variableName entries in Data.FIELDS.
   */
  public static final String QUERY_DOCUMENT = v0.k_2.a(
    "mutation CreateMember($projectId: String!, $storeId: String!, $username: String, $password: String) {\n"
      + "  createMember(input: {projectId: $projectId, storeId: $storeId, username: $username, password: $password}) {\n"
      + "    __typename\n"
      + "    member {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * Single shared instance returned by a(); the name it yields matches the operation name declared
   * in QUERY_DOCUMENT.
   */
  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
    @Override public String a() {
      return "CreateMember";
    }
  };

  private final CreateMemberMutation.Variables variables;

  /**
   * All four arguments go through the same v0.r_2.b check with a "== null" message before
   * Variables is built, including the username and password wrappers themselves, not only the two
   * ids.
   */
  public CreateMemberMutation(String projectId, String storeId, t0.j_2<java.lang.String> username, t0.j_2<java.lang.String> password) {
    v0.r_2.b(projectId, "projectId == null");
    v0.r_2.b(storeId, "storeId == null");
    v0.r_2.b(username, "username == null");
    v0.r_2.b(password, "password == null");
    variables = new CreateMemberMutation.Variables(projectId, storeId, username, password);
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
    return "5911c1574afd5134c9dcd72326d6da25721ec5b40bc9537daf558fd1fecd172c";
  }

  @Override
  public pa.h_2 c(boolean cacheStatus, boolean withQueryDocument, t0.s_2 scalarTypeAdapters) {
    return v0.h_2.a(this, cacheStatus, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * A fresh Data.Mapper per call; it creates one CreateMemberPayload.Mapper that it reuses for
   * every read.
   */
  @Override public v0.m_2<CreateMemberMutation.Data> d() {
    return new CreateMemberMutation.Data.Mapper();
  }

  @Override public String e() {
    return QUERY_DOCUMENT;
  }

  @Override public CreateMemberMutation.Variables g() {
    return variables;
  }

  /**
   * Returns the parsed data unchanged, which is why Data appears as both the parsed and the
   * wrapped type parameter.
   */
  @Override public CreateMemberMutation.Data f(CreateMemberMutation.Data data) {
    return data;
  }

  public static final class Builder {
    private String projectId;

    private String storeId;

    /**
     * build() checks only projectId and storeId, so this initial t0.j_2.a() value is what reaches
     * the constructor when username(...) is never called; the same holds for password.
     */
    private t0.j_2<java.lang.String> username = t0.j_2.a();

    private t0.j_2<java.lang.String> password = t0.j_2.a();

    Builder() {
    }

    public Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder storeId(String storeId) {
      this.storeId = storeId;
      return this;
    }

    public Builder username(String username) {
      this.username = t0.j_2.b(username);
      return this;
    }

    public Builder password(String password) {
      this.password = t0.j_2.b(password);
      return this;
    }

    /**
     * Only the two required ids are checked here; the constructor then repeats these checks and
     * adds checks on the two wrappers.
     */
    public CreateMemberMutation build() {
      v0.r_2.b(projectId, "projectId == null");
      v0.r_2.b(storeId, "storeId == null");
      return new CreateMemberMutation(projectId, storeId, username, password);
    }
  }

  /**
   * Holds the operation variables in two forms, valuesMap for c() and the writer built by b().
   * Both include projectId and storeId unconditionally, and include username or password only when
   * that wrapper's b flag is true.
   */
  public static final class Variables extends t0.m_2.c_2 {
    private final String projectId;

    private final String storeId;

    private final t0.j_2<java.lang.String> username;

    private final t0.j_2<java.lang.String> password;

    /**
     * Insertion order is kept, so c() lists projectId, storeId, username, password in that order,
     * skipping any optional entry whose flag is false; the map is filled only in the constructor.
     */
    private final transient Map<java.lang.String, Object> valuesMap = new LinkedHashMap<>();

    Variables(String projectId, String storeId, t0.j_2<java.lang.String> username, t0.j_2<java.lang.String> password) {
      this.projectId = projectId;
      this.storeId = storeId;
      this.username = username;
      this.password = password;
      this.valuesMap.put("projectId", projectId);
      this.valuesMap.put("storeId", storeId);
      // For example, with username.b true and password.b false the map ends with three entries
      // (projectId, storeId, username); password is left out rather than stored as null.
      if (username.b) {
        this.valuesMap.put("username", username.a);
      }
      if (password.b) {
        this.valuesMap.put("password", password.a);
      }
    }

    @Override
    public v0.f_2 b() {
      return new v0.f_2() {
        // Mirrors the constructor's conditions key by key, so the written variables and the map
        // from c() agree; a change to one branch needs the same change in the other.
        @Override public void a(v0.g_2 writer) {
          writer.a("projectId", projectId);
          writer.a("storeId", storeId);
          if (username.b) {
            writer.a("username", username.a);
          }
          if (password.b) {
            writer.a("password", password.a);
          }
        }
      };
    }

    @Override
    public Map<java.lang.String, Object> c() {
      // Read-only view over valuesMap, so callers cannot add or remove variables after
      // construction.
      return Collections.unmodifiableMap(valuesMap);
    }
  }

  public static class Data implements t0.m_2.b_2 {
    /**
     * Describes createMember with a single argument, input, whose four entries each refer to an
     * operation variable ({kind: Variable, variableName: ...}) rather than a literal, mirroring
     * the input object in QUERY_DOCUMENT. The integer given to each v0.q_2 equals the number of
     * entries added to it.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.f("createMember", "createMember", new v0.q_2<>(1)
       .b("input", new v0.q_2<>(4)
        .b("projectId", new v0.q_2<>(2)
         .b("kind", "Variable")
         .b("variableName", "projectId")
        .a())
        .b("storeId", new v0.q_2<>(2)
         .b("kind", "Variable")
         .b("variableName", "storeId")
        .a())
        .b("username", new v0.q_2<>(2)
         .b("kind", "Variable")
         .b("variableName", "username")
        .a())
        .b("password", new v0.q_2<>(2)
         .b("kind", "Variable")
         .b("variableName", "password")
        .a())
      .a())
      .a(), true, Collections.emptyList())
    };

    /**
     * May be null; equals, hashCode and the marshaller each handle the null case.
     */
    final CreateMemberPayload createMember;

    /**
     * Caches for toString and hashCode; createMember is final, so if two threads race, the second
     * computation yields the same value and only repeats work.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateMemberPayload createMember) {
      this.createMember = createMember;
    }

    public CreateMemberPayload createMember() {
      return this.createMember;
    }

    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          // Writes a null field when createMember is absent instead of calling a marshaller on it.
          writer.f(FIELDS[0], createMember != null ? createMember.marshaller() : null);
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
        return ((this.createMember == null) ? (that.createMember == null) : this.createMember.equals(that.createMember));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: h starts at 1, becomes 1000003 after the multiply, then is XORed with the
      // payload hash, so a Data with null createMember hashes to 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createMember == null) ? 0 : createMember.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createMember=" + createMember
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements v0.m_2<Data> {
      final CreateMemberPayload.Mapper createMemberFieldMapper = new CreateMemberPayload.Mapper();

      @Override
      public Data a(v0.o_2 reader) {
        // The callback passes the nested reader to the one CreateMemberPayload.Mapper this mapper
        // owns.
        final CreateMemberPayload createMember = reader.a(FIELDS[0], new v0.o_2.c_2<CreateMemberPayload>() {
          @Override
          public CreateMemberPayload a(v0.o_2 reader) {
            return createMemberFieldMapper.a(reader);
          }
        });
        return new Data(createMember);
      }
    }
  }

  public static class CreateMemberPayload {
    /**
     * Index 0 is __typename and index 1 is member; the marshaller and Mapper address entries by
     * these indices, so reordering the array changes which field each call handles. The boolean is
     * true only for member, the one field this class null-guards.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.f("member", "member", null, true, Collections.emptyList())
    };

    final String typename;

    final Member member;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateMemberPayload(String typename, Member member) {
      // Only typename goes through v0.r_2.b, and its return value is stored; member is kept as
      // given and may be null.
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.member = member;
    }

    public Member member() {
      return this.member;
    }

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
      if (o instanceof CreateMemberPayload) {
        CreateMemberPayload that = (CreateMemberPayload) o;
        // typename is compared without a null guard, while member uses a null-aware comparison.
        return this.typename.equals(that.typename)
         && ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same multiply-by-1000003-then-XOR step as Data, applied per field in declaration order;
        // int overflow wraps around.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (member == null) ? 0 : member.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateMember{"
          + "__typename=" + typename + ", "
          + "member=" + member
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements v0.m_2<CreateMemberPayload> {
      final Member.Mapper memberFieldMapper = new Member.Mapper();

      @Override
      public CreateMemberPayload a(v0.o_2 reader) {
        // Reads in FIELDS order: __typename first, then the member object through the reused
        // Member.Mapper.
        final String typename = reader.g(FIELDS[0]);
        final Member member = reader.a(FIELDS[1], new v0.o_2.c_2<Member>() {
          @Override
          public Member a(v0.o_2 reader) {
            return memberFieldMapper.a(reader);
          }
        });
        return new CreateMemberPayload(typename, member);
      }
    }
  }

  public static class Member {
    /**
     * id is declared with type.CustomType.ID via t0.q_2.b, and both the marshaller and the Mapper
     * cast this entry to t0.q_2.d_2; if the entry built here is not a t0.q_2.d_2, those casts
     * throw ClassCastException.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.b("id", "id", null, false, type.CustomType.ID, Collections.emptyList())
    };

    final String typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values pass through v0.r_2.b and its return value is stored; equals and hashCode then
     * use them without null guards.
     */
    public Member(String typename, String id) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.id = v0.r_2.b(id, "id == null");
    }

    public String id() {
      return this.id;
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
      if (o instanceof Member) {
        Member that = (Member) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Member{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements v0.m_2<Member> {
      @Override
      public Member a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        // id is read through reader.b with the cast entry, unlike __typename, which is read with
        // reader.g.
        final String id = reader.b((t0.q_2.d_2) FIELDS[1]);
        return new Member(typename, id);
      }
    }
  }
}
