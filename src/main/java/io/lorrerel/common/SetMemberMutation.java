/*
 * Builds the GraphQL mutation named setMember, which sends up to thirteen optional input values
 * and reads back the updated member record. Builder collects each value in a t0.j_2 wrapper, and
 * build() hands all thirteen to the constructor, which checks every wrapper and packs them into
 * Variables. Variables exposes the flagged values both as an ordered map and as a writer callback.
 * A response is read top-down by DataMapper, SetMemberMapper, MemberMapper and AgreeMapper, each
 * delegating the nested object to the next. The result is a tree of immutable Data, SetMember,
 * Member and Agree objects, each able to write itself back out and caching its toString and
 * hashCode.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import type.CustomType;
import type.GdprInput;

public final class SetMemberMutation implements t0.l_2<SetMemberMutation.Data, SetMemberMutation.Data, SetMemberMutation.Variables> {
  /**
   * Every $variable declared here has a matching key written by Variables, and the selection set
   * must stay in step with the FIELDS arrays of Data, SetMember, Member and Agree, because the
   * mappers and marshallers read and write strictly by those arrays. Every object level selects
   * __typename, which the SetMember, Member and Agree constructors require to be non-null.
   */
  public static final String QUERY_DOCUMENT = v0.k_2.a("mutation setMember($projectId: String, $adid: String, $device: String, $network: String, $version: String, $model: String, $token: String, $push: Boolean, $night: Boolean, $ad: Boolean, $agree_termsofuse:Boolean, $agree_privacypolicy:Boolean, $gdpr:GDPRInput) {\n"
      + "  setMember(input: {projectId: $projectId, adid: $adid, device: $device, network: $network, version: $version, model: $model, token: $token, push: $push, night: $night, ad: $ad, agree_termsofuse: $agree_termsofuse, agree_privacypolicy: $agree_privacypolicy, gdpr: $gdpr}) {\n"
      + "    __typename\n"
      + "    member {\n"
      + "      __typename\n"
      + "      id\n"
      + "      push\n"
      + "      night\n"
      + "      ad\n"
      + "      agree {\n"
      + "        __typename\n"
      + "        termsofuse\n"
      + "        privacypolicy\n"
      + "        termsofuseAt\n"
      + "        privacypolicyAt\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Set once in the constructor and returned unchanged by g().
   */
  private final Variables variables;

  /**
   * Each wrapper, not the value inside it, goes to v0.r_2.b with a message naming the parameter.
   * Builder always supplies a wrapper, t0.j_2.a() for fields never set, so build() never passes a
   * null wrapper here.
   */
  public SetMemberMutation(t0.j_2<String> projectId, t0.j_2<String> adid, t0.j_2<String> device, t0.j_2<String> network, t0.j_2<String> version, t0.j_2<String> model, t0.j_2<String> token, t0.j_2<Boolean> push, t0.j_2<Boolean> night, t0.j_2<Boolean> ad, t0.j_2<Boolean> agree_termsofuse, t0.j_2<Boolean> agree_privacypolicy, t0.j_2<GdprInput> gdpr) {
    v0.r_2.b(projectId, "projectId == null");
    v0.r_2.b(adid, "adid == null");
    v0.r_2.b(device, "device == null");
    v0.r_2.b(network, "network == null");
    v0.r_2.b(version, "version == null");
    v0.r_2.b(model, "model == null");
    v0.r_2.b(token, "token == null");
    v0.r_2.b(push, "push == null");
    v0.r_2.b(night, "night == null");
    v0.r_2.b(ad, "ad == null");
    v0.r_2.b(agree_termsofuse, "agree_termsofuse == null");
    v0.r_2.b(agree_privacypolicy, "agree_privacypolicy == null");
    v0.r_2.b(gdpr, "gdpr == null");
    // Variables is created only after all thirteen checks, so it receives exactly the wrappers
    // that were checked.
    variables = new Variables(projectId, adid, device, network, version, model, token, push, night, ad, agree_termsofuse, agree_privacypolicy, gdpr);
  }

  /**
   * Returns the same fixed string on every call, independent of the variables given.
   */
  @Override public String b() {
    return "330eb5396d5ae277c4267263b4b870bdd471fe870ca1bcc49db8a28434ba20ef";
  }

  @Override public String e() {
    return QUERY_DOCUMENT;
  }

  /**
   * OPERATION_NAME is declared at the end of the class, and its a() yields "setMember".
   */
  @Override public t0.n_2 a() {
    return OPERATION_NAME;
  }

  /**
   * Passes this mutation and all three arguments through to v0.h_2.a unchanged. Nothing here
   * depends on the flags.
   */
  @Override public pa.h_2 c(
      boolean withOperationId, final boolean withQueryDocument, final t0.s_2 scalarTypeAdapters) {
    return v0.h_2.a(this, withOperationId, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * A new DataMapper on every call. Constructing it also builds the nested SetMemberMapper,
   * MemberMapper and AgreeMapper chain through their field initializers.
   */
  @Override public v0.m_2<Data> d() {
    return new Data.DataMapper();
  }

  /**
   * The data type and the result type are both Data, as the type arguments on the class show. The
   * parsed response is returned as is.
   */
  @Override public Data f(final Data responseData) {
    return responseData;
  }

  @Override public Variables g() {
    return variables;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every field starts as t0.j_2.a(), and each setter replaces it with t0.j_2.b(value). Calling a
   * setter twice keeps the last value. build() reads the current fields, so it can be called
   * repeatedly and each call yields a separate mutation.
   */
  public static final class Builder {
    private t0.j_2<String> projectId = t0.j_2.a();

    private t0.j_2<String> adid = t0.j_2.a();

    private t0.j_2<String> device = t0.j_2.a();

    private t0.j_2<String> network = t0.j_2.a();

    private t0.j_2<String> version = t0.j_2.a();

    private t0.j_2<String> model = t0.j_2.a();

    private t0.j_2<String> token = t0.j_2.a();

    private t0.j_2<Boolean> push = t0.j_2.a();

    private t0.j_2<Boolean> night = t0.j_2.a();

    private t0.j_2<Boolean> ad = t0.j_2.a();

    private t0.j_2<Boolean> agree_termsofuse = t0.j_2.a();

    private t0.j_2<Boolean> agree_privacypolicy = t0.j_2.a();

    private t0.j_2<GdprInput> gdpr = t0.j_2.a();

    /**
     * Package-private, so code outside this package obtains a Builder through builder().
     */
    Builder() {
    }

    /**
     * Each setter wraps its argument with t0.j_2.b, even when that argument is null, and returns
     * this so that calls can be chained.
     */
    public Builder projectId(String projectId) {
      this.projectId = t0.j_2.b(projectId);
      return this;
    }

    public Builder adid(String adid) {
      this.adid = t0.j_2.b(adid);
      return this;
    }

    public Builder device(String device) {
      this.device = t0.j_2.b(device);
      return this;
    }

    public Builder network(String network) {
      this.network = t0.j_2.b(network);
      return this;
    }

    public Builder version(String version) {
      this.version = t0.j_2.b(version);
      return this;
    }

    public Builder model(String model) {
      this.model = t0.j_2.b(model);
      return this;
    }

    public Builder token(String token) {
      this.token = t0.j_2.b(token);
      return this;
    }

    /**
     * The Boolean setters take boxed Boolean, so null can be passed through to t0.j_2.b like any
     * other value.
     */
    public Builder push(Boolean push) {
      this.push = t0.j_2.b(push);
      return this;
    }

    public Builder night(Boolean night) {
      this.night = t0.j_2.b(night);
      return this;
    }

    public Builder ad(Boolean ad) {
      this.ad = t0.j_2.b(ad);
      return this;
    }

    public Builder agree_termsofuse(Boolean agree_termsofuse) {
      this.agree_termsofuse = t0.j_2.b(agree_termsofuse);
      return this;
    }

    public Builder agree_privacypolicy(Boolean agree_privacypolicy) {
      this.agree_privacypolicy = t0.j_2.b(agree_privacypolicy);
      return this;
    }

    /**
     * The GdprInput is stored as an object here and only turned into output later, through its
     * marshaller() in Variables.b().
     */
    public Builder gdpr(GdprInput gdpr) {
      this.gdpr = t0.j_2.b(gdpr);
      return this;
    }

    public SetMemberMutation build() {
      return new SetMemberMutation(projectId, adid, device, network, version, model, token, push, night, ad, agree_termsofuse, agree_privacypolicy, gdpr);
    }
  }

  /**
   * Holds the thirteen wrappers as given, plus a map of just the flagged ones, built once in the
   * constructor.
   */
  public static final class Variables extends t0.m_2.c_2 {
    /**
     * LinkedHashMap keeps insertion order, so c() lists keys in the fixed order of the
     * constructor's checks. Being transient, the map is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final t0.j_2<String> projectId;

    private final t0.j_2<String> adid;

    private final t0.j_2<String> device;

    private final t0.j_2<String> network;

    private final t0.j_2<String> version;

    private final t0.j_2<String> model;

    private final t0.j_2<String> token;

    private final t0.j_2<Boolean> push;

    private final t0.j_2<Boolean> night;

    private final t0.j_2<Boolean> ad;

    private final t0.j_2<Boolean> agree_termsofuse;

    private final t0.j_2<Boolean> agree_privacypolicy;

    private final t0.j_2<GdprInput> gdpr;

    /**
     * A wrapper whose flag b is false is left out of the map entirely rather than stored as null.
     * For example, if only token("x") and push(true) were set on the builder, the map is {token=x,
     * push=true}, in that order, because token is checked before push.
     */
    Variables(t0.j_2<String> projectId, t0.j_2<String> adid, t0.j_2<String> device, t0.j_2<String> network, t0.j_2<String> version, t0.j_2<String> model, t0.j_2<String> token, t0.j_2<Boolean> push, t0.j_2<Boolean> night, t0.j_2<Boolean> ad, t0.j_2<Boolean> agree_termsofuse, t0.j_2<Boolean> agree_privacypolicy, t0.j_2<GdprInput> gdpr) {
      this.projectId = projectId;
      this.adid = adid;
      this.device = device;
      this.network = network;
      this.version = version;
      this.model = model;
      this.token = token;
      this.push = push;
      this.night = night;
      this.ad = ad;
      this.agree_termsofuse = agree_termsofuse;
      this.agree_privacypolicy = agree_privacypolicy;
      this.gdpr = gdpr;
      if (projectId.b) {
        this.valueMap.put("projectId", projectId.a);
      }
      if (adid.b) {
        this.valueMap.put("adid", adid.a);
      }
      if (device.b) {
        this.valueMap.put("device", device.a);
      }
      if (network.b) {
        this.valueMap.put("network", network.a);
      }
      if (version.b) {
        this.valueMap.put("version", version.a);
      }
      if (model.b) {
        this.valueMap.put("model", model.a);
      }
      if (token.b) {
        this.valueMap.put("token", token.a);
      }
      if (push.b) {
        this.valueMap.put("push", push.a);
      }
      if (night.b) {
        this.valueMap.put("night", night.a);
      }
      if (ad.b) {
        this.valueMap.put("ad", ad.a);
      }
      if (agree_termsofuse.b) {
        this.valueMap.put("agree_termsofuse", agree_termsofuse.a);
      }
      if (agree_privacypolicy.b) {
        this.valueMap.put("agree_privacypolicy", agree_privacypolicy.a);
      }
      // Unlike b(), the map holds the GdprInput object itself, not its marshalled form.
      if (gdpr.b) {
        this.valueMap.put("gdpr", gdpr.a);
      }
    }

    /**
     * The map never changes after the constructor, so this read-only view always shows the same
     * entries.
     */
    @Override public Map<String, Object> c() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Returns a new callback on each call, which reads the final wrappers. It tests the same flags
     * in the same order as the constructor, so the written variables and the c() map always hold
     * the same names. Strings go through writer.a, Booleans through writer.g and gdpr through
     * writer.e, each cast from the wrapper's a value.
     */
    @Override
    public v0.f_2 b() {
      return new v0.f_2() {
        @Override
        public void a(v0.g_2 writer) {
          if (projectId.b) {
            writer.a("projectId", (String) projectId.a);
          }
          if (adid.b) {
            writer.a("adid", (String) adid.a);
          }
          if (device.b) {
            writer.a("device", (String) device.a);
          }
          if (network.b) {
            writer.a("network", (String) network.a);
          }
          if (version.b) {
            writer.a("version", (String) version.a);
          }
          if (model.b) {
            writer.a("model", (String) model.a);
          }
          if (token.b) {
            writer.a("token", (String) token.a);
          }
          // The Boolean variables switch from writer.a to writer.g, and each one is written only
          // when its flag is set.
          if (push.b) {
            writer.g("push", (Boolean) push.a);
          }
          if (night.b) {
            writer.g("night", (Boolean) night.a);
          }
          if (ad.b) {
            writer.g("ad", (Boolean) ad.a);
          }
          if (agree_termsofuse.b) {
            writer.g("agree_termsofuse", (Boolean) agree_termsofuse.a);
          }
          if (agree_privacypolicy.b) {
            writer.g("agree_privacypolicy", (Boolean) agree_privacypolicy.a);
          }
          if (gdpr.b) {
            // gdpr is written through its marshaller() result. A flagged but null value is written as null,
            // because marshaller() is never called on null.
            writer.e("gdpr", gdpr.a != null ? ((GdprInput) gdpr.a).marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed response. Its one field, setMember, may be null, because nothing checks it.
   */
  public static class Data implements t0.m_2.b_2 {
    /**
     * One object field, whose "input" argument maps each of the thirteen input names to a {kind:
     * Variable, variableName: same name} entry. The numbers given to v0.q_2 equal the number of b
     * entries that follow before its a(): 1, 13 and 2. Across these FIELDS arrays, entries passed
     * false are exactly the ones the constructors check with v0.r_2.b, and entries passed true are
     * left unchecked.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.f("setMember", "setMember", new v0.q_2<String, Object>(1)
        .b("input", new v0.q_2<String, Object>(13)
          .b("projectId", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "projectId")
            .a())
          .b("adid", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "adid")
            .a())
          .b("device", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "device")
            .a())
          .b("network", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "network")
            .a())
          .b("version", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "version")
            .a())
          .b("model", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "model")
            .a())
          .b("token", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "token")
            .a())
          .b("push", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "push")
            .a())
          .b("night", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "night")
            .a())
          .b("ad", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "ad")
            .a())
          .b("agree_termsofuse", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "agree_termsofuse")
            .a())
          .b("agree_privacypolicy", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "agree_privacypolicy")
            .a())
          .b("gdpr", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "gdpr")
            .a())
          .a())
        .a(), true, Collections.emptyList())
    };

    final SetMember setMember;

    /**
     * Built lazily on the first toString. All fields are final and the nested objects are
     * immutable, so two threads that race here build equal strings.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot itself mean "not yet
     * computed". hashCode writes $hashCode before setting this flag.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(SetMember setMember) {
      this.setMember = setMember;
    }

    public SetMember setMember() {
      return this.setMember;
    }

    /**
     * Writes setMember through its own marshaller, or writes null when it is absent, mirroring the
     * null case that DataMapper allows.
     */
    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(final v0.p_2 writer) {
          writer.f(FIELDS[0], setMember != null ? setMember.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "setMember=" + setMember
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison, because setMember is the only field and is allowed to be null.
        return (this.setMember == null) ? (that.setMember == null) : this.setMember.equals(that.setMember);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null setMember, h = 1000003 ^ 0 = 1000003, and that value is then returned
      // on every later call.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= (setMember == null) ? 0 : setMember.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The nested mapper is a field, so one instance is reused for every response this DataMapper
     * reads.
     */
    public static final class DataMapper implements v0.m_2<Data> {
      final SetMember.SetMemberMapper setMemberFieldMapper = new SetMember.SetMemberMapper();

      @Override
      public Data a(v0.o_2 reader) {
        // Reads the object at FIELDS[0], and the callback hands the nested reader to
        // SetMemberMapper. Whatever reader.a returns, including null, becomes the field.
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
    /**
     * The marshaller and the mapper both address entries by index (0 is __typename, 1 is member),
     * so the order here must stay fixed.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.f("member", "member", null, true, Collections.emptyList())
    };

    final String __typename;

    final Member member;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SetMember(String __typename, Member member) {
      // __typename is required, while member may be null, matching the false/true flags in FIELDS.
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.member = member;
    }

    public Member member() {
      return this.member;
    }

    /**
     * Writes the entries in FIELDS order, and delegates member to Member.marshaller() or writes
     * null.
     */
    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(final v0.p_2 writer) {
          writer.g(FIELDS[0], __typename);
          writer.f(FIELDS[1], member != null ? member.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SetMember{"
          + "__typename=" + __typename + ", "
          + "member=" + member
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SetMember) {
        SetMember that = (SetMember) o;
        // __typename is compared directly because the constructor has already checked it against
        // null. member is compared null-safely.
        return this.__typename.equals(that.__typename)
         && (this.member == null ? that.member == null : this.member.equals(that.member));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The running value is multiplied by 1000003 between fields, so the field order affects the
      // result. Example: with a null member, the final step XORs 0, leaving (1000003 ^
      // typenameHash) * 1000003 in int arithmetic, where overflow simply wraps.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (member == null) ? 0 : member.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class SetMemberMapper implements v0.m_2<SetMember> {
      final Member.MemberMapper memberFieldMapper = new Member.MemberMapper();

      @Override
      public SetMember a(v0.o_2 reader) {
        // Reads in FIELDS order: __typename first, then the nested member through MemberMapper.
        final String __typename = reader.g(FIELDS[0]);
        final Member member = reader.a(FIELDS[1], new v0.o_2.c_2<Member>() {
          @Override
          public Member a(v0.o_2 reader) {
            return memberFieldMapper.a(reader);
          }
        });
        return new SetMember(__typename, member);
      }
    }
  }

  public static class Member {
    /**
     * The index layout 0 to 5 is shared by the marshaller and the mapper. q_2.a entries are the
     * Boolean flags, q_2.b is the CustomType.ID field, and q_2.f is the nested object.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      t0.q_2.a("push", "push", null, true, Collections.emptyList()),
      t0.q_2.a("night", "night", null, true, Collections.emptyList()),
      t0.q_2.a("ad", "ad", null, true, Collections.emptyList()),
      t0.q_2.f("agree", "agree", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final Boolean push;

    final Boolean night;

    final Boolean ad;

    final Agree agree;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked. The three Booleans and agree may be null, as their true
     * flags in FIELDS allow.
     */
    public Member(String __typename, String id, Boolean push, Boolean night, Boolean ad, Agree agree) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.id = v0.r_2.b(id, "id == null");
      this.push = push;
      this.night = night;
      this.ad = ad;
      this.agree = agree;
    }

    /**
     * Only push, night and ad have accessors. __typename, id and agree are reached through their
     * package-private fields.
     */
    public Boolean push() {
      return this.push;
    }

    public Boolean night() {
      return this.night;
    }

    public Boolean ad() {
      return this.ad;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(final v0.p_2 writer) {
          writer.g(FIELDS[0], __typename);
          // The id entry is cast to t0.q_2.d_2 both here and in MemberMapper, because it is the
          // CustomType.ID entry.
          writer.e((t0.q_2.d_2) FIELDS[1], id);
          writer.a(FIELDS[2], push);
          writer.a(FIELDS[3], night);
          writer.a(FIELDS[4], ad);
          writer.f(FIELDS[5], agree != null ? agree.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Member{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "push=" + push + ", "
          + "night=" + night + ", "
          + "ad=" + ad + ", "
          + "agree=" + agree
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Member) {
        Member that = (Member) o;
        // __typename and id are compared directly because the constructor has checked both. The
        // other four fields are compared null-safely, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.push == null ? that.push == null : this.push.equals(that.push))
         && (this.night == null ? that.night == null : this.night.equals(that.night))
         && (this.ad == null ? that.ad == null : this.ad.equals(that.ad))
         && (this.agree == null ? that.agree == null : this.agree.equals(that.agree));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as SetMember: start at 1000003, XOR each field's hash (0 for null), and
      // multiply by 1000003 between fields, in declaration order.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (push == null) ? 0 : push.hashCode();
        h *= 1000003;
        h ^= (night == null) ? 0 : night.hashCode();
        h *= 1000003;
        h ^= (ad == null) ? 0 : ad.hashCode();
        h *= 1000003;
        h ^= (agree == null) ? 0 : agree.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads each entry with the reader call that matches its FIELDS kind: g for __typename, b for
     * id, e for the Booleans, and a with an AgreeMapper callback for agree.
     */
    public static final class MemberMapper implements v0.m_2<Member> {
      final Agree.AgreeMapper agreeFieldMapper = new Agree.AgreeMapper();

      @Override
      public Member a(v0.o_2 reader) {
        final String __typename = reader.g(FIELDS[0]);
        final String id = reader.b((t0.q_2.d_2) FIELDS[1]);
        final Boolean push = reader.e(FIELDS[2]);
        final Boolean night = reader.e(FIELDS[3]);
        final Boolean ad = reader.e(FIELDS[4]);
        final Agree agree = reader.a(FIELDS[5], new v0.o_2.c_2<Agree>() {
          @Override
          public Agree a(v0.o_2 reader) {
            return agreeFieldMapper.a(reader);
          }
        });
        return new Member(__typename, id, push, night, ad, agree);
      }
    }
  }

  /**
   * termsofuse and privacypolicy are Strings, while termsofuseAt and privacypolicyAt are Integers.
   * Every field except __typename may be null.
   */
  public static class Agree {
    /**
     * q_2.d marks the two Integer entries, which writer.d writes and reader.c reads. The other
     * entries are String entries, handled with g.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("termsofuse", "termsofuse", null, true, Collections.emptyList()),
      t0.q_2.g("privacypolicy", "privacypolicy", null, true, Collections.emptyList()),
      t0.q_2.d("termsofuseAt", "termsofuseAt", null, true, Collections.emptyList()),
      t0.q_2.d("privacypolicyAt", "privacypolicyAt", null, true, Collections.emptyList())
    };

    final String __typename;

    final String termsofuse;

    final String privacypolicy;

    final Integer termsofuseAt;

    final Integer privacypolicyAt;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Agree(String __typename, String termsofuse, String privacypolicy, Integer termsofuseAt, Integer privacypolicyAt) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.termsofuse = termsofuse;
      this.privacypolicy = privacypolicy;
      this.termsofuseAt = termsofuseAt;
      this.privacypolicyAt = privacypolicyAt;
    }

    /**
     * Writes the five entries in FIELDS order, passing nulls straight to the writer because no
     * nested object needs a check.
     */
    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(final v0.p_2 writer) {
          writer.g(FIELDS[0], __typename);
          writer.g(FIELDS[1], termsofuse);
          writer.g(FIELDS[2], privacypolicy);
          writer.d(FIELDS[3], termsofuseAt);
          writer.d(FIELDS[4], privacypolicyAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Agree{"
          + "__typename=" + __typename + ", "
          + "termsofuse=" + termsofuse + ", "
          + "privacypolicy=" + privacypolicy + ", "
          + "termsofuseAt=" + termsofuseAt + ", "
          + "privacypolicyAt=" + privacypolicyAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Agree) {
        Agree that = (Agree) o;
        // __typename is compared directly, and the four nullable fields are compared with
        // null-safe checks.
        return this.__typename.equals(that.__typename)
         && (this.termsofuse == null ? that.termsofuse == null : this.termsofuse.equals(that.termsofuse))
         && (this.privacypolicy == null ? that.privacypolicy == null : this.privacypolicy.equals(that.privacypolicy))
         && (this.termsofuseAt == null ? that.termsofuseAt == null : this.termsofuseAt.equals(that.termsofuseAt))
         && (this.privacypolicyAt == null ? that.privacypolicyAt == null : this.privacypolicyAt.equals(that.privacypolicyAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme over the five fields in declaration order, where a null field
      // contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (termsofuse == null) ? 0 : termsofuse.hashCode();
        h *= 1000003;
        h ^= (privacypolicy == null) ? 0 : privacypolicy.hashCode();
        h *= 1000003;
        h ^= (termsofuseAt == null) ? 0 : termsofuseAt.hashCode();
        h *= 1000003;
        h ^= (privacypolicyAt == null) ? 0 : privacypolicyAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The leaf of the mapper chain. It reads five scalars and has no nested mapper.
     */
    public static final class AgreeMapper implements v0.m_2<Agree> {
      @Override
      public Agree a(v0.o_2 reader) {
        final String __typename = reader.g(FIELDS[0]);
        final String termsofuse = reader.g(FIELDS[1]);
        final String privacypolicy = reader.g(FIELDS[2]);
        final Integer termsofuseAt = reader.c(FIELDS[3]);
        final Integer privacypolicyAt = reader.c(FIELDS[4]);
        return new Agree(__typename, termsofuse, privacypolicy, termsofuseAt, privacypolicyAt);
      }
    }
  }

  /**
   * Declared after the nested classes, but as a static final field it is set during class
   * initialization, before any instance exists, so a() never returns null.
   */
  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
    @Override
    public String a() {
      return "setMember";
    }
  };
}
