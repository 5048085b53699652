/*
 * Describes one GraphQL mutation, CreateLinking, which sends up to six string inputs and selects
 * the resulting linking's id. Callers fill a Builder, whose build() passes each wrapped value to
 * the constructor, where it is checked and collected into Variables. Variables both exposes the
 * set inputs as a map and writes them out through a writer. Responses go the other way: DataMapper
 * reads createLinking through CreateLinkingMapper, which reads linking through LinkingMapper, and
 * each response class has a marshaller that writes it back with the same nesting. The mappers and
 * marshallers index the FIELDS arrays by position.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import type.CustomType;

 public final class CreateLinkingMutation implements t0.l_2<CreateLinkingMutation.Data, CreateLinkingMutation.Data, CreateLinkingMutation.Variables> {
  /**
   * The query text keeps explicit line breaks and is passed through v0.k_2.a before being stored;
   * its six variable names must match the keys used in Variables and in Data.FIELDS.
   */
  public static final String OPERATION_DEFINITION = v0.k_2.a("mutation CreateLinking($projectId: String, $memberId: String, $username: String, $password: String, $provider: String, $email: String) {\n"
      + "  createLinking(input: {projectId: $projectId, memberId: $memberId, username: $username, password: $password, provider: $provider, email: $email}) {\n"
      + "    __typename\n"
      + "    linking {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Returns the same name as the operation declared in OPERATION_DEFINITION.
   */
  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
    @Override public String a() {
      return "CreateLinking";
    }
  };

  private final Variables variables;

  /**
   * Each argument is a t0.j_2 wrapper rather than a raw String and is checked by v0.r_2.b with a
   * message naming it; Variables reads each wrapper's b flag to decide whether that input is sent.
   */
  public CreateLinkingMutation(t0.j_2<String> projectId,
                               t0.j_2<String> memberId, t0.j_2<String> username,
                               t0.j_2<String> password, t0.j_2<String> provider,
                               t0.j_2<String> email) {
    v0.r_2.b(projectId, "projectId == null");
    v0.r_2.b(memberId, "memberId == null");
    v0.r_2.b(username, "username == null");
    v0.r_2.b(password, "password == null");
    v0.r_2.b(provider, "provider == null");
    v0.r_2.b(email, "email == null");
    variables = new Variables(projectId, memberId, username, password, provider, email);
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
    // Returns a fixed 64-character hex constant; it is not computed from OPERATION_DEFINITION at
    // runtime, so editing the query text leaves it unchanged.
    return "7146daa83ddb0d6e0913c9b09b6f3034d33a078a1d11a52c854a79026bfd6c81";
  }

  @Override
  public String e() {
    return OPERATION_DEFINITION;
  }

  @Override
  public Data f(Data data) {
    return data;
  }

  @Override
  public Variables g() {
    return variables;
  }

  @Override
  public v0.m_2<Data> d() {
    return new Data.DataMapper();
  }

  @Override
  public pa.h_2 c(boolean useHttpCache, boolean optimisticCache,
                          t0.s_2 scalarTypeAdapters) {
    // Passes this operation, the two cache flags and the scalar adapters unchanged to v0.h_2.a.
    return v0.h_2.a(this, useHttpCache, optimisticCache, scalarTypeAdapters);
  }

  public static final class Builder {
    /**
     * Every field starts from t0.j_2.a(), and a setter replaces it with t0.j_2.b(value), so an
     * input whose setter is never called keeps that default.
     */
    private t0.j_2<String> projectId = t0.j_2.a();

    private t0.j_2<String> memberId = t0.j_2.a();

    private t0.j_2<String> username = t0.j_2.a();

    private t0.j_2<String> password = t0.j_2.a();

    private t0.j_2<String> provider = t0.j_2.a();

    private t0.j_2<String> email = t0.j_2.a();

    Builder() {
    }

    /**
     * Setters chain by returning this; calling one twice keeps only the last value.
     */
    public Builder setProjectId(String projectId) {
      this.projectId = t0.j_2.b(projectId);
      return this;
    }

    public Builder setMemberId(String memberId) {
      this.memberId = t0.j_2.b(memberId);
      return this;
    }

    public Builder setUsername(String username) {
      this.username = t0.j_2.b(username);
      return this;
    }

    public Builder setPassword(String password) {
      this.password = t0.j_2.b(password);
      return this;
    }

    public Builder setProvider(String provider) {
      this.provider = t0.j_2.b(provider);
      return this;
    }

    public Builder setEmail(String email) {
      this.email = t0.j_2.b(email);
      return this;
    }

    /**
     * Each call makes a new mutation and so a new Variables map, so one Builder can produce
     * several independent mutations.
     */
    public CreateLinkingMutation build() {
      return new CreateLinkingMutation(projectId, memberId, username, password, provider, email);
    }
  }

  public static class Data implements t0.m_2.b_2 {
    /**
     * A single top-level selection, createLinking, whose argument tree mirrors the input object in
     * OPERATION_DEFINITION: six keys, each tagged kind Variable and naming the variable of the
     * same name. Renaming an input means editing this tree, the query text and Variables together.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
        t0.q_2.f("createLinking", "createLinking", new v0.q_2<>(1).b("input", new v0.q_2<>(6).b("projectId", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "projectId").a()).b("memberId", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "memberId").a()).b("username", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "username").a()).b("password", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "password").a()).b("provider", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "provider").a()).b("email", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "email").a()).a()).a(), true, Collections.emptyList())
    };

    final CreateLinking createLinking;

    /**
     * These transient volatile fields memoise toString and hashCode; the cached results stay
     * correct because createLinking is final and CreateLinking's own fields are final too.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(CreateLinking createLinking) {
      this.createLinking = createLinking;
    }

    public CreateLinking getCreateLinking() {
      return this.createLinking;
    }

    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          // A null createLinking is written as a null field instead of calling a marshaller.
          writer.f(FIELDS[0], createLinking != null ? createLinking.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Data{"
            + "createLinking=" + createLinking
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equality depends only on createLinking, compared null-safely.
        return ((this.createLinking == null) ? (that.createLinking == null) : this.createLinking.equals(that.createLinking));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // hashCodeComputed is written after cachedHashCode, so volatile ordering lets a thread that
      // sees true also see the stored hash; two racing threads at worst compute the same value
      // twice. With createLinking null the result is 1 * 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (createLinking == null) ? 0 : createLinking.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements v0.m_2<Data> {
      /**
       * Held as a field so one DataMapper reuses the same nested mapper for every response it
       * reads.
       */
      final CreateLinking.CreateLinkingMapper createLinkingFieldMapper = new CreateLinking.CreateLinkingMapper();

      @Override
      public Data a(v0.o_2 reader) {
        // The nested object is mapped by a callback that forwards the reader it receives to
        // CreateLinkingMapper; its result, possibly null, goes straight into Data.
        final CreateLinking createLinking = reader.a(FIELDS[0], new v0.o_2.c_2<CreateLinking>() {
          @Override
          public CreateLinking a(v0.o_2 reader) {
            return createLinkingFieldMapper.a(reader);
          }
        });

        return new Data(createLinking);
      }
    }
  }

  public static class CreateLinking {
    /**
     * Order matters: the marshaller and the mapper address __typename as FIELDS[0] and linking as
     * FIELDS[1].
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
        t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
        t0.q_2.f("linking", "linking", null, true, Collections.emptyList())
    };

    final String typename;

    final Linking linking;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CreateLinking(String typename, Linking linking) {
      // __typename is required while linking may be null; equals, hashCode and the marshaller each
      // guard against a null linking.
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
      if (cachedString == null) {
        cachedString = "CreateLinking{"
            + "__typename=" + typename + ", "
            + "linking=" + linking
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateLinking) {
        CreateLinking that = (CreateLinking) o;
        return this.typename.equals(that.typename)
         && ((this.linking == null) ? (that.linking == null) : this.linking.equals(that.linking));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Mixing steps: start at 1, multiply to 1000003, XOR the typename hash, multiply by
        // 1000003 again with int overflow wrapping, then XOR the linking hash, or 0 when linking
        // is null.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (linking == null) ? 0 : linking.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class CreateLinkingMapper implements v0.m_2<CreateLinking> {
      final Linking.LinkingMapper linkingFieldMapper = new Linking.LinkingMapper();

      @Override
      public CreateLinking a(v0.o_2 reader) {
        // Reads __typename and then linking in FIELDS order; a null typename is then rejected by
        // the constructor.
        final String typename = reader.g(FIELDS[0]);
        final Linking linking = reader.a(FIELDS[1], new v0.o_2.c_2<Linking>() {
          @Override
          public Linking a(v0.o_2 reader) {
            return linkingFieldMapper.a(reader);
          }
        });

        return new CreateLinking(typename, linking);
      }
    }
  }

  public static class Linking {
    /**
     * The id entry is built with CustomType.ID, and the casts of FIELDS[1] to t0.q_2.d_2 in the
     * marshaller and the mapper depend on how this entry is built.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
        t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
        t0.q_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    final String typename;

    final String id;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both values are required, so a response missing either one fails here during mapping.
     */
    public Linking(String typename, String id) {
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
      if (cachedString == null) {
        cachedString = "Linking{"
            + "__typename=" + typename + ", "
            + "id=" + id
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Linking) {
        Linking that = (Linking) o;
        // Both fields are non-null after construction, so they are compared without null guards.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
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

    public static final class LinkingMapper implements v0.m_2<Linking> {
      @Override
      public Linking a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        // The value returned for the custom scalar is cast to String; any other type would raise a
        // ClassCastException here.
        final String id = (String) reader.b((t0.q_2.d_2) FIELDS[1]);
        return new Linking(typename, id);
      }
    }
  }

  public static final class Variables extends t0.m_2.c_2 {
    private final t0.j_2<String> projectId;

    private final t0.j_2<String> memberId;

    private final t0.j_2<String> username;

    private final t0.j_2<String> password;

    private final t0.j_2<String> provider;

    private final t0.j_2<String> email;

    /**
     * Transient and insertion-ordered, so c() lists the flagged inputs in the order projectId,
     * memberId, username, password, provider, email.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(t0.j_2<String> projectId, t0.j_2<String> memberId, t0.j_2<String> username, t0.j_2<String> password, t0.j_2<String> provider, t0.j_2<String> email) {
      this.projectId = projectId;
      this.memberId = memberId;
      this.username = username;
      this.password = password;
      this.provider = provider;
      this.email = email;
      // Only inputs that were explicitly set are included.
      if (projectId.b) {
        valueMap.put("projectId", projectId.a);
      }
      if (memberId.b) {
        valueMap.put("memberId", memberId.a);
      }
      if (username.b) {
        valueMap.put("username", username.a);
      }
      if (password.b) {
        valueMap.put("password", password.a);
      }
      if (provider.b) {
        valueMap.put("provider", provider.a);
      }
      if (email.b) {
        valueMap.put("email", email.a);
      }
    }

    @Override
    public Map<String, Object> c() {
      // Callers get a read-only view, so the map cannot be changed through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public v0.f_2 b() {
      // Writes the same inputs, under the same keys, conditions and order, as the constructor puts
      // into valueMap, so the two lists must be edited together; for example, with only provider
      // and email flagged, both carry provider and then email.
      return new v0.f_2() {
        @Override
        public void a(v0.g_2 writer) {
          if (projectId.b) {
            writer.a("projectId", (String) projectId.a);
          }
          if (memberId.b) {
            writer.a("memberId", (String) memberId.a);
          }
          if (username.b) {
            writer.a("username", (String) username.a);
          }
          if (password.b) {
            writer.a("password", (String) password.a);
          }
          if (provider.b) {
            writer.a("provider", (String) provider.a);
          }
          if (email.b) {
            writer.a("email", (String) email.a);
          }
        }
      };
    }
  }
}
