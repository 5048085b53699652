/*
 * Defines the InitializeV2 GraphQL query, which sends a project id and a store id and selects
 * platform, country, language, remote_ip, sendbox, project settings, maintenance data, update
 * data, per-store item lists and key/value config, then turns the response into nested value
 * classes. A query is built through the constructor or Builder, either of which puts both ids into
 * Variables; the interface methods then hand out the query text, the operation name, the variables
 * and a fresh DataMapper. DataMapper starts a top-down walk in which each mapper reads its class's
 * static fields array in index order and passes nested objects and list elements to child mappers.
 * Each value class's marshaller writes the same entries back in the same order. Every response
 * class keeps final fields and caches its hashCode and toString on first use.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The first two type arguments are both Data, which is what lets f() return its argument as is;
 * the third ties g() to this file's Variables class.
 */
public final class InitializeV2Query implements t0.o_2<InitializeV2Query.Data, InitializeV2Query.Data, InitializeV2Query.Variables> {
  /**
   * GraphQL text for the operation: two required String variables feed the single initializeV2
   * field, and every object selection asks for __typename, which sits at fields[0] of each nested
   * class below. Each selection lists its names in the same order as the matching fields array,
   * marshaller and mapper, so adding, removing or reordering a field here needs the same change in
   * all four places. The stored value is what v0.k_2.a returns for this literal, and e() returns
   * that stored value.
   */
  public static final String queryDocument = v0.k_2.a(
      "query InitializeV2($projectId: String!, $storeId: String!) {\n" +
      "  initializeV2(projectId: $projectId, storeId: $storeId) {\n" +
      "    __typename\n" +
      "    platform\n" +
      "    country\n" +
      "    language\n" +
      "    remote_ip\n" +
      "    sendbox\n" +
      "    project {\n" +
      "      __typename\n" +
      "      app_id {\n" +
      "        __typename\n" +
      "        google\n" +
      "        one\n" +
      "        galaxy\n" +
      "      }\n" +
      "      public_key {\n" +
      "        __typename\n" +
      "        google\n" +
      "        one\n" +
      "      }\n" +
      "      ncp {\n" +
      "        __typename\n" +
      "        objectstorage_access_key\n" +
      "        sens_push_service_id\n" +
      "      }\n" +
      "      hash_key\n" +
      "      plugin {\n" +
      "        __typename\n" +
      "        url\n" +
      "        member_migration\n" +
      "      }\n" +
      "    }\n" +
      "    maintenance {\n" +
      "      __typename\n" +
      "      store {\n" +
      "        __typename\n" +
      "        google\n" +
      "        one\n" +
      "        galaxy\n" +
      "      }\n" +
      "      store_id\n" +
      "      message {\n" +
      "        __typename\n" +
      "        default\n" +
      "        lang\n" +
      "        value\n" +
      "      }\n" +
      "      url\n" +
      "      startedAt\n" +
      "      endedAt\n" +
      "    }\n" +
      "    update {\n" +
      "      __typename\n" +
      "      store_id\n" +
      "      version\n" +
      "      version_code\n" +
      "      is_force\n" +
      "      project_id {\n" +
      "        __typename\n" +
      "        app_id {\n" +
      "          __typename\n" +
      "          google\n" +
      "          one\n" +
      "          galaxy\n" +
      "        }\n" +
      "      }\n" +
      "    }\n" +
      "    itemlist {\n" +
      "      __typename\n" +
      "      google {\n" +
      "        __typename\n" +
      "        store_item_id\n" +
      "      }\n" +
      "      one {\n" +
      "        __typename\n" +
      "        store_item_id\n" +
      "      }\n" +
      "      galaxy {\n" +
      "        __typename\n" +
      "        store_item_id\n" +
      "      }\n" +
      "    }\n" +
      "    config {\n" +
      "      __typename\n" +
      "      key\n" +
      "      value\n" +
      "    }\n" +
      "  }\n" +
      "}"
  );

  /**
   * Shared by every instance: the class-level a() returns this one object, and its own a() yields
   * "InitializeV2", the same name the query text declares after the query keyword.
   */
  public static final t0.n_2 operation = new t0.n_2() {
    @Override
    public String a() {
      return "InitializeV2";
    }
  };

  /**
   * Set once by the constructor and returned as is by g(), so one query object always carries the
   * same two ids.
   */
  private final InitializeV2Query.Variables variables;

  /**
   * Both ids go through v0.r_2.b with a message naming the argument before Variables is built;
   * Builder.build() makes the same two calls first, so ids from a Builder pass through them twice.
   */
  public InitializeV2Query(String projectId, String storeId) {
    v0.r_2.b(projectId, "projectId == null");
    v0.r_2.b(storeId, "storeId == null");
    variables = new InitializeV2Query.Variables(projectId, storeId);
  }

  @Override
  public t0.n_2 a() {
    return operation;
  }

  /**
   * Returns the same fixed 64-character literal for every instance; it does not depend on
   * projectId or storeId.
   */
  @Override
  public String b() {
    return "25a7b2ac3edd440b58f4b13a843b375b5d68251571e89f1d85315ea29160cbc9";
  }

  /**
   * Forwards this query and the three arguments unchanged to v0.h_2.a; nothing in this class reads
   * flag, otherFlag or scalarTypeAdapters itself.
   */
  @Override
  public pa.h_2 c(boolean flag, boolean otherFlag, t0.s_2 scalarTypeAdapters) {
    return v0.h_2.a(this, flag, otherFlag, scalarTypeAdapters);
  }

  /**
   * Builds a new DataMapper on every call, and each DataMapper's field initializers build a fresh
   * tree of child mappers down to the leaf types, so no mapper instance is shared between two
   * calls.
   */
  @Override
  public v0.m_2<InitializeV2Query.Data> d() {
    return new Data.DataMapper();
  }

  /**
   * Returns queryDocument, the value v0.k_2.a produced from the raw text, rather than the raw text
   * itself.
   */
  @Override
  public String e() {
    return queryDocument;
  }

  /**
   * Identity: the response Data is handed back without conversion.
   */
  @Override
  public InitializeV2Query.Data f(InitializeV2Query.Data queryData) {
    return queryData;
  }

  @Override
  public InitializeV2Query.Variables g() {
    return variables;
  }

  /**
   * Starts from a Builder whose ids are both null; build() is where they get passed through
   * v0.r_2.b.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and unchecked until build(); a Builder can be reused, and each build() creates a new
   * query from whatever ids it holds at that moment.
   */
  public static final class Builder {
    private String projectId;
    private String storeId;

    /**
     * Package-private, so code outside io.lorrerel.common obtains a Builder only through
     * builder().
     */
    Builder() {
    }

    /**
     * Stores the value as given, null included, and returns this so calls can be chained.
     */
    public Builder setProjectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder setStoreId(String storeId) {
      this.storeId = storeId;
      return this;
    }

    /**
     * Passes both ids through v0.r_2.b in the same order as the constructor, projectId first, then
     * delegates to the constructor, which repeats both calls.
     */
    public InitializeV2Query build() {
      v0.r_2.b(projectId, "projectId == null");
      v0.r_2.b(storeId, "storeId == null");
      return new InitializeV2Query(projectId, storeId);
    }
  }

  /**
   * Keeps the two ids twice: in plain fields read by the writer from b(), and in valueMap exposed
   * through c(). Both copies are set only in the constructor, so they cannot drift apart.
   */
  public static final class Variables extends t0.m_2.c_2 {
    private final String projectId;

    private final String storeId;

    /**
     * LinkedHashMap keeps insertion order, so c() always iterates projectId before storeId;
     * transient excludes it from default Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; within this file its only caller is InitializeV2Query's constructor, which
     * has already passed both ids through v0.r_2.b, so no call is repeated here.
     */
    Variables(String projectId, String storeId) {
      this.projectId = projectId;
      this.storeId = storeId;
      this.valueMap.put("projectId", projectId);
      this.valueMap.put("storeId", storeId);
    }

    /**
     * Each call returns a new writer object; its a() passes the ids under the names projectId and
     * storeId, matching the $projectId and $storeId variables of the query, and reads the final
     * fields through Variables.this rather than valueMap.
     */
    @Override
    public v0.f_2 b() {
      return new v0.f_2() {
        @Override
        public void a(v0.g_2 writer) {
          writer.a("projectId", Variables.this.projectId);
          writer.a("storeId", Variables.this.storeId);
        }
      };
    }

    /**
     * Wraps valueMap in an unmodifiable view: callers cannot put or remove entries, and since
     * valueMap is filled only in the constructor, the view always shows the same two entries.
     */
    @Override
    public Map<String, java.lang.Object> c() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response, holding the one initializeV2 object; DataMapper builds it and a() writes
   * it back out.
   */
  public static class Data implements t0.m_2.b_2 {
    /**
     * Single entry for the initializeV2 field; its argument map has two entries, each a kind of
     * Variable plus a variableName, mirroring initializeV2(projectId: $projectId, storeId:
     * $storeId) in the query text. Across the fields arrays, the fourth argument is false exactly
     * for the values whose constructor routes them through v0.r_2.b. It is true here, and Data's
     * constructor checks nothing.
     */
    static final t0.q_2[] fields = {
      t0.q_2.f("initializeV2", "initializeV2", new v0.q_2<String, Object>(2)
          .b("projectId", new v0.q_2<String, Object>(2)
              .b("kind", "Variable")
              .b("variableName", "projectId")
              .a())
          .b("storeId", new v0.q_2<String, Object>(2)
              .b("kind", "Variable")
              .b("variableName", "storeId")
              .a())
          .a(), true, Collections.emptyList())
    };

    /**
     * May be null: the constructor stores it unchecked, so a(), equals, hashCode and toString each
     * handle the null case.
     */
    final InitializeV2Query.InitializeV2 initializeV2;

    /**
     * Lazy caches for toString and hashCode. They are volatile so a value one thread stores is
     * visible to the next reader on another thread, and transient so default serialization leaves
     * them out. The same trio appears in every value class below.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Returns a new marshaller on each call; the conditional passes null instead of calling
     * marshaller() on a missing initializeV2, which would otherwise throw NullPointerException.
     */
    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.f(fields[0], initializeV2 != null ? initializeV2.marshaller() : null);
        }
      };
    }

    public Data(InitializeV2Query.InitializeV2 initializeV2) {
      this.initializeV2 = initializeV2;
    }

    public InitializeV2Query.InitializeV2 getInitializeV2() {
      return this.initializeV2;
    }

    /**
     * A null or non-Data argument fails the instanceof test and yields false; otherwise
     * initializeV2 alone decides equality, and two null values count as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.initializeV2 == null) ? (that.initializeV2 == null) : this.initializeV2.equals(that.initializeV2));
      }
      return false;
    }

    /**
     * Computed once, then served from the cache. Worked example with a null initializeV2: h starts
     * at 1, becomes 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (initializeV2 == null) ? 0 : initializeV2.hashCode();
        // The hash is stored before the flag. Both are volatile, so a thread that sees
        // hashCodeComputed true also sees the stored hash; with the order reversed it could return
        // 0. Two threads racing here compute and store the same number.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Built once; concatenation turns a null initializeV2 into the text null, giving
     * Data{initializeV2=null}, and otherwise embeds the nested object's own cached toString.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "initializeV2=" + initializeV2
          + "}";
      }
      return cachedToString;
    }

    /**
     * Owns one InitializeV2Mapper, created with the DataMapper and reused for every response it
     * maps.
     */
    public static final class DataMapper implements v0.m_2<Data> {
      final InitializeV2Query.InitializeV2.InitializeV2Mapper initializeV2Mapper = new InitializeV2Query.InitializeV2.InitializeV2Mapper();

      @Override
      public Data a(v0.o_2 reader) {
        // Hands fields[0] and a callback to reader.a; the callback only delegates to
        // initializeV2Mapper, and whatever reader.a returns, null included, goes to Data's
        // constructor unchecked.
        final InitializeV2Query.InitializeV2 initializeV2 = reader.a(fields[0], new v0.o_2.c_2<InitializeV2Query.InitializeV2>() {
          @Override
          public InitializeV2Query.InitializeV2 a(v0.o_2 reader) {
            return initializeV2Mapper.a(reader);
          }
        });
        return new Data(initializeV2);
      }
    }
  }

  /**
   * Main payload of the response: scalars first, then four nested objects and one list, held in
   * the index order that fields, marshaller and InitializeV2Mapper all share.
   */
  public static class InitializeV2 {
    /**
     * The factory call follows the value's Java type throughout this file: g for String, a for
     * Boolean, f for a nested object and e for a list. The writer side pairs them with g, a, f and
     * b, and the reader side with g, e, a and d, so a new field needs the matching call in all
     * three places.
     */
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("platform", "platform", null, true, Collections.emptyList()),
      t0.q_2.g("country", "country", null, true, Collections.emptyList()),
      t0.q_2.g("language", "language", null, true, Collections.emptyList()),
      t0.q_2.g("remote_ip", "remote_ip", null, true, Collections.emptyList()),
      t0.q_2.a("sendbox", "sendbox", null, true, Collections.emptyList()),
      t0.q_2.f("project", "project", null, true, Collections.emptyList()),
      t0.q_2.f("maintenance", "maintenance", null, true, Collections.emptyList()),
      t0.q_2.f("update", "update", null, true, Collections.emptyList()),
      t0.q_2.f("itemlist", "itemlist", null, true, Collections.emptyList()),
      t0.q_2.e("config", "config", null, true, Collections.emptyList())
    };

    /**
     * The only value here that the constructor routes through v0.r_2.b; equals and hashCode call
     * methods on it without a null test, unlike the other fields.
     */
    final String __typename;

    final String platform;

    final String country;

    final String language;

    /**
     * Java name for the remote_ip field; fields, the marshaller and toString keep the underscored
     * name.
     */
    final String remoteIp;

    /**
     * Boolean rather than boolean, so an absent value stays null; like every Boolean in this file
     * it is written with writer.a and read with reader.e.
     */
    final Boolean sendbox;

    final InitializeV2Query.Project project;

    final InitializeV2Query.Maintenance maintenance;

    final InitializeV2Query.Update update;

    final InitializeV2Query.Itemlist itemlist;

    /**
     * Stored as passed, not copied; because hashCode and toString are cached, they reflect the
     * list's contents at their first call.
     */
    final List<Config> config;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Writes the eleven values in index order 0 to 10. Each nested object contributes its own
     * marshaller, or null when absent, so a whole subtree is written by chaining marshallers down
     * from here.
     */
    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.g(fields[1], platform);
          writer.g(fields[2], country);
          writer.g(fields[3], language);
          writer.g(fields[4], remoteIp);
          writer.a(fields[5], sendbox);
          writer.f(fields[6], project != null ? project.marshaller() : null);
          writer.f(fields[7], maintenance != null ? maintenance.marshaller() : null);
          writer.f(fields[8], update != null ? update.marshaller() : null);
          writer.f(fields[9], itemlist != null ? itemlist.marshaller() : null);
          // The raw List is cast to List<Config>, and each element's own marshaller is handed to
          // listItemWriter.b in list order; a null element would throw NullPointerException at
          // item.marshaller().
          writer.b(fields[10], config, new v0.p_2.b_2() {
            @Override
            public void a(List items, v0.p_2.a_2 listItemWriter) {
              for (Config item : (List<Config>) items) {
                listItemWriter.b(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Only __typename is passed through v0.r_2.b; the other ten values, including the list, are
     * stored as given and may be null.
     */
    public InitializeV2(String __typename, String platform,
        String country, String language, String remoteIp,
        Boolean sendbox, InitializeV2Query.Project project,
        InitializeV2Query.Maintenance maintenance, InitializeV2Query.Update update,
        InitializeV2Query.Itemlist itemlist, List<Config> config) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.platform = platform;
      this.country = country;
      this.language = language;
      this.remoteIp = remoteIp;
      this.sendbox = sendbox;
      this.project = project;
      this.maintenance = maintenance;
      this.update = update;
      this.itemlist = itemlist;
      this.config = config;
    }

    public String getCountry() {
      return this.country;
    }

    public String getRemoteIp() {
      return this.remoteIp;
    }

    public Boolean getSendbox() {
      return this.sendbox;
    }

    public InitializeV2Query.Project getProject() {
      return this.project;
    }

    public InitializeV2Query.Maintenance getMaintenance() {
      return this.maintenance;
    }

    public InitializeV2Query.Update getUpdate() {
      return this.update;
    }

    public InitializeV2Query.Itemlist getItemlist() {
      return this.itemlist;
    }

    public List<Config> getConfig() {
      return this.config;
    }

    /**
     * __typename is compared directly; every other field uses a null-safe comparison in which two
     * nulls match. Nested objects compare through their own equals, so two trees are equal only if
     * every level matches, and the config lists must hold equal elements in the same order, as
     * List.equals requires.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InitializeV2) {
        InitializeV2 that = (InitializeV2) o;
        return this.__typename.equals(that.__typename)
         && ((this.platform == null) ? (that.platform == null) : this.platform.equals(that.platform))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country))
         && ((this.language == null) ? (that.language == null) : this.language.equals(that.language))
         && ((this.remoteIp == null) ? (that.remoteIp == null) : this.remoteIp.equals(that.remoteIp))
         && ((this.sendbox == null) ? (that.sendbox == null) : this.sendbox.equals(that.sendbox))
         && ((this.project == null) ? (that.project == null) : this.project.equals(that.project))
         && ((this.maintenance == null) ? (that.maintenance == null) : this.maintenance.equals(that.maintenance))
         && ((this.update == null) ? (that.update == null) : this.update.equals(that.update))
         && ((this.itemlist == null) ? (that.itemlist == null) : this.itemlist.equals(that.itemlist))
         && ((this.config == null) ? (that.config == null) : this.config.equals(that.config));
      }
      return false;
    }

    /**
     * Same scheme as Data, one step per field: multiply by 1000003, then XOR in the field's hash,
     * or 0 for null, with int overflow wrapping silently. Position matters: the __typename hash
     * goes through ten further multiplications while config's goes through none, so swapping two
     * values generally changes the result.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (platform == null) ? 0 : platform.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (language == null) ? 0 : language.hashCode();
        h *= 1000003;
        h ^= (remoteIp == null) ? 0 : remoteIp.hashCode();
        h *= 1000003;
        h ^= (sendbox == null) ? 0 : sendbox.hashCode();
        h *= 1000003;
        h ^= (project == null) ? 0 : project.hashCode();
        h *= 1000003;
        h ^= (maintenance == null) ? 0 : maintenance.hashCode();
        h *= 1000003;
        h ^= (update == null) ? 0 : update.hashCode();
        h *= 1000003;
        h ^= (itemlist == null) ? 0 : itemlist.hashCode();
        h *= 1000003;
        h ^= (config == null) ? 0 : config.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Uses the underscored name remote_ip as its label. Nested objects and the list contribute
     * their own toString, and since each nested class caches too, a subtree's text is normally
     * built once per object.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "InitializeV2{"
          + "__typename=" + __typename + ", "
          + "platform=" + platform + ", "
          + "country=" + country + ", "
          + "language=" + language + ", "
          + "remote_ip=" + remoteIp + ", "
          + "sendbox=" + sendbox + ", "
          + "project=" + project + ", "
          + "maintenance=" + maintenance + ", "
          + "update=" + update + ", "
          + "itemlist=" + itemlist + ", "
          + "config=" + config
          + "}";
      }
      return cachedToString;
    }

    /**
     * Creates its five child mappers once; they hold nothing but further mappers, so reusing them
     * for every object read carries no state from one read to the next.
     */
    public static final class InitializeV2Mapper implements v0.m_2<InitializeV2> {
      final InitializeV2Query.Project.ProjectMapper projectMapper = new InitializeV2Query.Project.ProjectMapper();

      final InitializeV2Query.Maintenance.MaintenanceMapper maintenanceMapper = new InitializeV2Query.Maintenance.MaintenanceMapper();

      final InitializeV2Query.Update.UpdateMapper updateMapper = new InitializeV2Query.Update.UpdateMapper();

      final InitializeV2Query.Itemlist.ItemlistMapper itemlistMapper = new InitializeV2Query.Itemlist.ItemlistMapper();

      final InitializeV2Query.Config.ConfigMapper configMapper = new InitializeV2Query.Config.ConfigMapper();

      /**
       * Reads the values in the same index order as fields and the query selection, 0 to 10, and
       * only then calls the constructor, where __typename goes through v0.r_2.b.
       */
      @Override
      public InitializeV2 a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final String platform = reader.g(fields[1]);
        final String country = reader.g(fields[2]);
        final String language = reader.g(fields[3]);
        final String remoteIp = reader.g(fields[4]);
        final Boolean sendbox = reader.e(fields[5]);
        // Nested objects go through reader.a with a callback that only delegates to the matching
        // child mapper; the same pattern repeats for maintenance, update and itemlist.
        final InitializeV2Query.Project project = reader.a(fields[6], new v0.o_2.c_2<InitializeV2Query.Project>() {
          @Override
          public InitializeV2Query.Project a(v0.o_2 reader) {
            return projectMapper.a(reader);
          }
        });
        final InitializeV2Query.Maintenance maintenance = reader.a(fields[7], new v0.o_2.c_2<InitializeV2Query.Maintenance>() {
          @Override
          public InitializeV2Query.Maintenance a(v0.o_2 reader) {
            return maintenanceMapper.a(reader);
          }
        });
        final InitializeV2Query.Update update = reader.a(fields[8], new v0.o_2.c_2<InitializeV2Query.Update>() {
          @Override
          public InitializeV2Query.Update a(v0.o_2 reader) {
            return updateMapper.a(reader);
          }
        });
        final InitializeV2Query.Itemlist itemlist = reader.a(fields[9], new v0.o_2.c_2<InitializeV2Query.Itemlist>() {
          @Override
          public InitializeV2Query.Itemlist a(v0.o_2 reader) {
            return itemlistMapper.a(reader);
          }
        });
        // Lists take two callback levels: reader.d gets one that receives a listItemReader per
        // element, and that one passes listItemReader.a an inner callback delegating to
        // configMapper.
        final List<Config> config = reader.d(fields[10], new v0.o_2.b_2<Config>() {
          @Override
          public Config a(v0.o_2.a_2 listItemReader) {
            return listItemReader.a(new v0.o_2.c_2<Config>() {
              @Override
              public Config a(v0.o_2 reader) {
                return configMapper.a(reader);
              }
            });
          }
        });
        return new InitializeV2(__typename, platform, country, language, remoteIp, sendbox, project, maintenance, update, itemlist, config);
      }
    }
  }

  /**
   * Project-level settings: three nested objects, the hash_key String and a nested plugin, in the
   * index order 0 to 5 shared by fields, marshaller and ProjectMapper.
   */
  public static class Project {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.f("app_id", "app_id", null, true, Collections.emptyList()),
      t0.q_2.f("public_key", "public_key", null, true, Collections.emptyList()),
      t0.q_2.f("ncp", "ncp", null, true, Collections.emptyList()),
      t0.q_2.g("hash_key", "hash_key", null, true, Collections.emptyList()),
      t0.q_2.f("plugin", "plugin", null, true, Collections.emptyList())
    };

    final String __typename;

    final InitializeV2Query.AppId appId;

    final InitializeV2Query.PublicKey publicKey;

    final InitializeV2Query.Ncp ncp;

    /**
     * Java name for hash_key; read with reader.g and written with writer.g at index 4, between ncp
     * and plugin.
     */
    final String hashKey;

    final InitializeV2Query.Plugin plugin;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Writes index 0 to 5 in order; the four nested entries pass null rather than calling
     * marshaller() on an absent object.
     */
    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.f(fields[1], appId != null ? appId.marshaller() : null);
          writer.f(fields[2], publicKey != null ? publicKey.marshaller() : null);
          writer.f(fields[3], ncp != null ? ncp.marshaller() : null);
          writer.g(fields[4], hashKey);
          writer.f(fields[5], plugin != null ? plugin.marshaller() : null);
        }
      };
    }

    /**
     * Routes only __typename through v0.r_2.b; the four nested objects and hashKey may be null.
     */
    public Project(String __typename, InitializeV2Query.AppId appId,
        InitializeV2Query.PublicKey publicKey, InitializeV2Query.Ncp ncp,
        String hashKey, InitializeV2Query.Plugin plugin) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.appId = appId;
      this.publicKey = publicKey;
      this.ncp = ncp;
      this.hashKey = hashKey;
      this.plugin = plugin;
    }

    public InitializeV2Query.AppId getAppId() {
      return this.appId;
    }

    public InitializeV2Query.PublicKey getPublicKey() {
      return this.publicKey;
    }

    public InitializeV2Query.Ncp getNcp() {
      return this.ncp;
    }

    public String getHashKey() {
      return this.hashKey;
    }

    public InitializeV2Query.Plugin getPlugin() {
      return this.plugin;
    }

    /**
     * __typename is compared directly and the other five fields null-safely, with nested AppId,
     * PublicKey, Ncp and Plugin compared through their own equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Project) {
        Project that = (Project) o;
        return this.__typename.equals(that.__typename)
         && ((this.appId == null) ? (that.appId == null) : this.appId.equals(that.appId))
         && ((this.publicKey == null) ? (that.publicKey == null) : this.publicKey.equals(that.publicKey))
         && ((this.ncp == null) ? (that.ncp == null) : this.ncp.equals(that.ncp))
         && ((this.hashKey == null) ? (that.hashKey == null) : this.hashKey.equals(that.hashKey))
         && ((this.plugin == null) ? (that.plugin == null) : this.plugin.equals(that.plugin));
      }
      return false;
    }

    /**
     * Worked case with all five nullable fields null: after the __typename step h is 1000003 XOR
     * the typename hash. Each later step multiplies by 1000003 and XORs 0, so that value is
     * multiplied by 1000003 five more times, wrapping on overflow.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (appId == null) ? 0 : appId.hashCode();
        h *= 1000003;
        h ^= (publicKey == null) ? 0 : publicKey.hashCode();
        h *= 1000003;
        h ^= (ncp == null) ? 0 : ncp.hashCode();
        h *= 1000003;
        h ^= (hashKey == null) ? 0 : hashKey.hashCode();
        h *= 1000003;
        h ^= (plugin == null) ? 0 : plugin.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Labels use the underscored query names app_id, public_key and hash_key rather than the Java
     * field names.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Project{"
          + "__typename=" + __typename + ", "
          + "app_id=" + appId + ", "
          + "public_key=" + publicKey + ", "
          + "ncp=" + ncp + ", "
          + "hash_key=" + hashKey + ", "
          + "plugin=" + plugin
          + "}";
      }
      return cachedToString;
    }

    /**
     * Holds one mapper per nested type and reuses them for every Project it reads.
     */
    public static final class ProjectMapper implements v0.m_2<Project> {
      final InitializeV2Query.AppId.AppIdMapper appIdMapper = new InitializeV2Query.AppId.AppIdMapper();

      final InitializeV2Query.PublicKey.PublicKeyMapper publicKeyMapper = new InitializeV2Query.PublicKey.PublicKeyMapper();

      final InitializeV2Query.Ncp.NcpMapper ncpMapper = new InitializeV2Query.Ncp.NcpMapper();

      final InitializeV2Query.Plugin.PluginMapper pluginMapper = new InitializeV2Query.Plugin.PluginMapper();

      @Override
      public Project a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final InitializeV2Query.AppId appId = reader.a(fields[1], new v0.o_2.c_2<InitializeV2Query.AppId>() {
          @Override
          public InitializeV2Query.AppId a(v0.o_2 reader) {
            return appIdMapper.a(reader);
          }
        });
        final InitializeV2Query.PublicKey publicKey = reader.a(fields[2], new v0.o_2.c_2<InitializeV2Query.PublicKey>() {
          @Override
          public InitializeV2Query.PublicKey a(v0.o_2 reader) {
            return publicKeyMapper.a(reader);
          }
        });
        final InitializeV2Query.Ncp ncp = reader.a(fields[3], new v0.o_2.c_2<InitializeV2Query.Ncp>() {
          @Override
          public InitializeV2Query.Ncp a(v0.o_2 reader) {
            return ncpMapper.a(reader);
          }
        });
        // hash_key is read between ncp and plugin so the reads stay in fields index order, 4 after
        // 3.
        final String hashKey = reader.g(fields[4]);
        final InitializeV2Query.Plugin plugin = reader.a(fields[5], new v0.o_2.c_2<InitializeV2Query.Plugin>() {
          @Override
          public InitializeV2Query.Plugin a(v0.o_2 reader) {
            return pluginMapper.a(reader);
          }
        });
        return new Project(__typename, appId, publicKey, ncp, hashKey, plugin);
      }
    }
  }

  /**
   * Fields under project.app_id. AppId1 and Store have the same four String fields, but equals
   * checks instanceof its own class, so an AppId never equals either of them, even with identical
   * values.
   */
  public static class AppId {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("google", "google", null, true, Collections.emptyList()),
      t0.q_2.g("one", "one", null, true, Collections.emptyList()),
      t0.q_2.g("galaxy", "galaxy", null, true, Collections.emptyList())
    };

    final String __typename;

    final String google;

    final String one;

    final String galaxy;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.g(fields[1], google);
          writer.g(fields[2], one);
          writer.g(fields[3], galaxy);
        }
      };
    }

    /**
     * Only __typename goes through v0.r_2.b; google, one and galaxy may each be null.
     */
    public AppId(String __typename, String google, String one,
        String galaxy) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.google = google;
      this.one = one;
      this.galaxy = galaxy;
    }

    public String getGoogle() {
      return this.google;
    }

    public String getOne() {
      return this.one;
    }

    public String getGalaxy() {
      return this.galaxy;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppId) {
        AppId that = (AppId) o;
        return this.__typename.equals(that.__typename)
         && ((this.google == null) ? (that.google == null) : this.google.equals(that.google))
         && ((this.one == null) ? (that.one == null) : this.one.equals(that.one))
         && ((this.galaxy == null) ? (that.galaxy == null) : this.galaxy.equals(that.galaxy));
      }
      return false;
    }

    /**
     * With google, one and galaxy all null, h ends as 1000003 XOR the typename hash, multiplied by
     * 1000003 three more times with int wraparound.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (google == null) ? 0 : google.hashCode();
        h *= 1000003;
        h ^= (one == null) ? 0 : one.hashCode();
        h *= 1000003;
        h ^= (galaxy == null) ? 0 : galaxy.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Prints the label App_id, the query's field name, rather than the class name.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "App_id{"
          + "__typename=" + __typename + ", "
          + "google=" + google + ", "
          + "one=" + one + ", "
          + "galaxy=" + galaxy
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads the four Strings in fields order and builds the AppId; it holds no state, so one
     * instance serves any number of reads.
     */
    public static final class AppIdMapper implements v0.m_2<AppId> {
      @Override
      public AppId a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final String google = reader.g(fields[1]);
        final String one = reader.g(fields[2]);
        final String galaxy = reader.g(fields[3]);
        return new AppId(__typename, google, one, galaxy);
      }
    }
  }

  /**
   * Fields under project.public_key: only google and one, without galaxy, each nullable.
   */
  public static class PublicKey {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("google", "google", null, true, Collections.emptyList()),
      t0.q_2.g("one", "one", null, true, Collections.emptyList())
    };

    final String __typename;

    final String google;

    final String one;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.g(fields[1], google);
          writer.g(fields[2], one);
        }
      };
    }

    /**
     * Only __typename is routed through v0.r_2.b.
     */
    public PublicKey(String __typename, String google, String one) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.google = google;
      this.one = one;
    }

    public String getOne() {
      return this.one;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PublicKey) {
        PublicKey that = (PublicKey) o;
        return this.__typename.equals(that.__typename)
         && ((this.google == null) ? (that.google == null) : this.google.equals(that.google))
         && ((this.one == null) ? (that.one == null) : this.one.equals(that.one));
      }
      return false;
    }

    /**
     * Three steps after the seed, for typename, google and one; with both nullable values null, h
     * is (1000003 XOR typename hash) * 1000003 * 1000003, with int wraparound.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (google == null) ? 0 : google.hashCode();
        h *= 1000003;
        h ^= (one == null) ? 0 : one.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The label Public_key follows the query's field name.
        cachedToString = "Public_key{"
          + "__typename=" + __typename + ", "
          + "google=" + google + ", "
          + "one=" + one
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads index 0 to 2 in order and keeps no state between reads.
     */
    public static final class PublicKeyMapper implements v0.m_2<PublicKey> {
      @Override
      public PublicKey a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final String google = reader.g(fields[1]);
        final String one = reader.g(fields[2]);
        return new PublicKey(__typename, google, one);
      }
    }
  }

  /**
   * Fields under project.ncp: two nullable Strings whose Java names are camel-case forms of
   * objectstorage_access_key and sens_push_service_id.
   */
  public static class Ncp {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("objectstorage_access_key", "objectstorage_access_key", null, true, Collections.emptyList()),
      t0.q_2.g("sens_push_service_id", "sens_push_service_id", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Carried under the underscored name objectstorage_access_key in fields, the marshaller and
     * toString.
     */
    final String objectStorageAccessKey;

    final String sensPushServiceId;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.g(fields[1], objectStorageAccessKey);
          writer.g(fields[2], sensPushServiceId);
        }
      };
    }

    /**
     * Only __typename is routed through v0.r_2.b; both other Strings may be null.
     */
    public Ncp(String __typename, String objectStorageAccessKey,
        String sensPushServiceId) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.objectStorageAccessKey = objectStorageAccessKey;
      this.sensPushServiceId = sensPushServiceId;
    }

    public String getSensPushServiceId() {
      return this.sensPushServiceId;
    }

    /**
     * Compares __typename directly and the two other Strings null-safely.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Ncp) {
        Ncp that = (Ncp) o;
        return this.__typename.equals(that.__typename)
         && ((this.objectStorageAccessKey == null) ? (that.objectStorageAccessKey == null) : this.objectStorageAccessKey.equals(that.objectStorageAccessKey))
         && ((this.sensPushServiceId == null) ? (that.sensPushServiceId == null) : this.sensPushServiceId.equals(that.sensPushServiceId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two steps after the typename step, one per nullable String, each contributing 0 when null.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (objectStorageAccessKey == null) ? 0 : objectStorageAccessKey.hashCode();
        h *= 1000003;
        h ^= (sensPushServiceId == null) ? 0 : sensPushServiceId.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Prints both values as held, under their underscored names.
        cachedToString = "Ncp{"
          + "__typename=" + __typename + ", "
          + "objectstorage_access_key=" + objectStorageAccessKey + ", "
          + "sens_push_service_id=" + sensPushServiceId
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads index 0 to 2 in order and keeps no state between reads.
     */
    public static final class NcpMapper implements v0.m_2<Ncp> {
      @Override
      public Ncp a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final String objectStorageAccessKey = reader.g(fields[1]);
        final String sensPushServiceId = reader.g(fields[2]);
        return new Ncp(__typename, objectStorageAccessKey, sensPushServiceId);
      }
    }
  }

  /**
   * Fields under project.plugin: a nullable url String and a nullable member_migration Boolean.
   */
  public static class Plugin {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("url", "url", null, true, Collections.emptyList()),
      t0.q_2.a("member_migration", "member_migration", null, true, Collections.emptyList())
    };

    final String __typename;

    final String url;

    /**
     * Java name for member_migration; null when the value is absent, which is distinct from false.
     */
    final Boolean memberMigration;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.g(fields[1], url);
          writer.a(fields[2], memberMigration);
        }
      };
    }

    /**
     * Only __typename is routed through v0.r_2.b.
     */
    public Plugin(String __typename, String url, Boolean memberMigration) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.url = url;
      this.memberMigration = memberMigration;
    }

    public String getUrl() {
      return this.url;
    }

    public Boolean getMemberMigration() {
      return this.memberMigration;
    }

    /**
     * memberMigration uses Boolean.equals, so TRUE and FALSE differ and null matches only null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Plugin) {
        Plugin that = (Plugin) o;
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.memberMigration == null) ? (that.memberMigration == null) : this.memberMigration.equals(that.memberMigration));
      }
      return false;
    }

    /**
     * memberMigration is the last step: Boolean.hashCode gives 1231 for true and 1237 for false,
     * and null contributes 0, so XORing these into the same prior value gives three different
     * results.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (memberMigration == null) ? 0 : memberMigration.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Labels member_migration with the query's underscored name.
        cachedToString = "Plugin{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "member_migration=" + memberMigration
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads url with reader.g and member_migration with reader.e, in index order.
     */
    public static final class PluginMapper implements v0.m_2<Plugin> {
      @Override
      public Plugin a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final String url = reader.g(fields[1]);
        final Boolean memberMigration = reader.e(fields[2]);
        return new Plugin(__typename, url, memberMigration);
      }
    }
  }

  /**
   * Maintenance data: a nested store, a store_id, a list of messages, a url, and startedAt and
   * endedAt. Those last two and __typename are the three values its constructor routes through
   * v0.r_2.b. startedAt and endedAt are kept as Strings; nothing here parses or compares them as
   * times.
   */
  public static class Maintenance {
    /**
     * Besides __typename, startedAt and endedAt are the entries with false as the fourth argument;
     * message uses e, the list factory.
     */
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.f("store", "store", null, true, Collections.emptyList()),
      t0.q_2.g("store_id", "store_id", null, true, Collections.emptyList()),
      t0.q_2.e("message", "message", null, true, Collections.emptyList()),
      t0.q_2.g("url", "url", null, true, Collections.emptyList()),
      t0.q_2.g("startedAt", "startedAt", null, false, Collections.emptyList()),
      t0.q_2.g("endedAt", "endedAt", null, false, Collections.emptyList())
    };

    final String __typename;

    final InitializeV2Query.Store store;

    final String storeId;

    /**
     * List of Message objects, stored as passed, in the order the mapper produced.
     */
    final List<Message> message;

    final String url;

    final String startedAt;

    final String endedAt;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Writes index 0 to 6; the message list goes between store_id and url, so its callback runs in
     * the middle of the sequence.
     */
    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.f(fields[1], store != null ? store.marshaller() : null);
          writer.g(fields[2], storeId);
          writer.b(fields[3], message, new v0.p_2.b_2() {
            @Override
            public void a(List items, v0.p_2.a_2 listItemWriter) {
              // Each Message writes itself through its own marshaller; a null element would throw
              // NullPointerException at item.marshaller().
              for (Message item : (List<Message>) items) {
                listItemWriter.b(item.marshaller());
              }
            }
          });
          writer.g(fields[4], url);
          writer.g(fields[5], startedAt);
          writer.g(fields[6], endedAt);
        }
      };
    }

    /**
     * __typename, startedAt and endedAt go through v0.r_2.b in that order; store, storeId, message
     * and url are stored as given and may be null.
     */
    public Maintenance(String __typename, InitializeV2Query.Store store,
        String storeId, List<Message> message, String url,
        String startedAt, String endedAt) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.store = store;
      this.storeId = storeId;
      this.message = message;
      this.url = url;
      this.startedAt = v0.r_2.b(startedAt, "startedAt == null");
      this.endedAt = v0.r_2.b(endedAt, "endedAt == null");
    }

    public InitializeV2Query.Store getStore() {
      return this.store;
    }

    public List<Message> getMessage() {
      return this.message;
    }

    public String getUrl() {
      return this.url;
    }

    public String getStartedAt() {
      return this.startedAt;
    }

    public String getEndedAt() {
      return this.endedAt;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Maintenance) {
        Maintenance that = (Maintenance) o;
        // startedAt and endedAt are compared directly, like __typename, while the four nullable
        // fields use null-safe comparisons.
        return this.__typename.equals(that.__typename)
         && ((this.store == null) ? (that.store == null) : this.store.equals(that.store))
         && ((this.storeId == null) ? (that.storeId == null) : this.storeId.equals(that.storeId))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && this.startedAt.equals(that.startedAt)
         && this.endedAt.equals(that.endedAt);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven steps after the seed; startedAt and endedAt contribute their hash without a null
      // test.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (store == null) ? 0 : store.hashCode();
        h *= 1000003;
        h ^= (storeId == null) ? 0 : storeId.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= startedAt.hashCode();
        h *= 1000003;
        h ^= endedAt.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Labels store_id with the query's underscored name; message prints through the list's
        // toString, which embeds each Message's own.
        cachedToString = "Maintenance{"
          + "__typename=" + __typename + ", "
          + "store=" + store + ", "
          + "store_id=" + storeId + ", "
          + "message=" + message + ", "
          + "url=" + url + ", "
          + "startedAt=" + startedAt + ", "
          + "endedAt=" + endedAt
          + "}";
      }
      return cachedToString;
    }

    /**
     * Holds a StoreMapper for the nested store and a MessageMapper for each message element, both
     * reused across reads.
     */
    public static final class MaintenanceMapper implements v0.m_2<Maintenance> {
      final InitializeV2Query.Store.StoreMapper storeMapper = new InitializeV2Query.Store.StoreMapper();

      final InitializeV2Query.Message.MessageMapper messageMapper = new InitializeV2Query.Message.MessageMapper();

      @Override
      public Maintenance a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final InitializeV2Query.Store store = reader.a(fields[1], new v0.o_2.c_2<InitializeV2Query.Store>() {
          @Override
          public InitializeV2Query.Store a(v0.o_2 reader) {
            return storeMapper.a(reader);
          }
        });
        final String storeId = reader.g(fields[2]);
        // Two callback levels, as for config: one call per element, each delegating to
        // messageMapper.
        final List<Message> message = reader.d(fields[3], new v0.o_2.b_2<Message>() {
          @Override
          public Message a(v0.o_2.a_2 listItemReader) {
            return listItemReader.a(new v0.o_2.c_2<Message>() {
              @Override
              public Message a(v0.o_2 reader) {
                return messageMapper.a(reader);
              }
            });
          }
        });
        final String url = reader.g(fields[4]);
        // startedAt and endedAt are read last, at indexes 5 and 6, and the constructor then routes
        // both through v0.r_2.b.
        final String startedAt = reader.g(fields[5]);
        final String endedAt = reader.g(fields[6]);
        return new Maintenance(__typename, store, storeId, message, url, startedAt, endedAt);
      }
    }
  }

  /**
   * Store fields under maintenance.store: the same four Strings as AppId and AppId1, but a
   * separate class, so instances never equal those types.
   */
  public static class Store {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("google", "google", null, true, Collections.emptyList()),
      t0.q_2.g("one", "one", null, true, Collections.emptyList()),
      t0.q_2.g("galaxy", "galaxy", null, true, Collections.emptyList())
    };

    final String __typename;

    final String google;

    final String one;

    final String galaxy;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.g(fields[1], google);
          writer.g(fields[2], one);
          writer.g(fields[3], galaxy);
        }
      };
    }

    /**
     * Only __typename goes through v0.r_2.b; each store value may be null.
     */
    public Store(String __typename, String google, String one,
        String galaxy) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.google = google;
      this.one = one;
      this.galaxy = galaxy;
    }

    public String getGoogle() {
      return this.google;
    }

    public String getOne() {
      return this.one;
    }

    public String getGalaxy() {
      return this.galaxy;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Store) {
        Store that = (Store) o;
        return this.__typename.equals(that.__typename)
         && ((this.google == null) ? (that.google == null) : this.google.equals(that.google))
         && ((this.one == null) ? (that.one == null) : this.one.equals(that.one))
         && ((this.galaxy == null) ? (that.galaxy == null) : this.galaxy.equals(that.galaxy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four steps after the seed, one per field, with null Strings contributing 0.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (google == null) ? 0 : google.hashCode();
        h *= 1000003;
        h ^= (one == null) ? 0 : one.hashCode();
        h *= 1000003;
        h ^= (galaxy == null) ? 0 : galaxy.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The label Store matches both the class and the query field.
        cachedToString = "Store{"
          + "__typename=" + __typename + ", "
          + "google=" + google + ", "
          + "one=" + one + ", "
          + "galaxy=" + galaxy
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads the four Strings in index order and keeps no state between reads.
     */
    public static final class StoreMapper implements v0.m_2<Store> {
      @Override
      public Store a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final String google = reader.g(fields[1]);
        final String one = reader.g(fields[2]);
        final String galaxy = reader.g(fields[3]);
        return new Store(__typename, google, one, galaxy);
      }
    }
  }

  /**
   * One entry of maintenance.message: a default flag, a lang String and a value String, all
   * nullable. The query field default is held as isDefault because default is a reserved word in
   * Java.
   */
  public static class Message {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.a("default", "default", null, true, Collections.emptyList()),
      t0.q_2.g("lang", "lang", null, true, Collections.emptyList()),
      t0.q_2.g("value", "value", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Java name for the default field; read with reader.e and written with writer.a at index 1.
     */
    final Boolean isDefault;

    final String lang;

    final String value;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.a(fields[1], isDefault);
          writer.g(fields[2], lang);
          writer.g(fields[3], value);
        }
      };
    }

    /**
     * Only __typename goes through v0.r_2.b.
     */
    public Message(String __typename, Boolean isDefault, String lang,
        String value) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.isDefault = isDefault;
      this.lang = lang;
      this.value = value;
    }

    public Boolean getIsDefault() {
      return this.isDefault;
    }

    public String getLang() {
      return this.lang;
    }

    public String getValue() {
      return this.value;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Message) {
        Message that = (Message) o;
        return this.__typename.equals(that.__typename)
         && ((this.isDefault == null) ? (that.isDefault == null) : this.isDefault.equals(that.isDefault))
         && ((this.lang == null) ? (that.lang == null) : this.lang.equals(that.lang))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // isDefault contributes 1231, 1237 or 0 for true, false or null before the lang and value
      // steps.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (isDefault == null) ? 0 : isDefault.hashCode();
        h *= 1000003;
        h ^= (lang == null) ? 0 : lang.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The label default_ differs from both the query name default and the Java field name
        // isDefault.
        cachedToString = "Message{"
          + "__typename=" + __typename + ", "
          + "default_=" + isDefault + ", "
          + "lang=" + lang + ", "
          + "value=" + value
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads the flag with reader.e between the typename and the two Strings, keeping index order 0
     * to 3.
     */
    public static final class MessageMapper implements v0.m_2<Message> {
      @Override
      public Message a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final Boolean isDefault = reader.e(fields[1]);
        final String lang = reader.g(fields[2]);
        final String value = reader.g(fields[3]);
        return new Message(__typename, isDefault, lang, value);
      }
    }
  }

  /**
   * Update data: store_id and project_id are required next to __typename. version and version_code
   * are held as nullable Strings, not numbers, and is_force as a nullable Boolean.
   */
  public static class Update {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("store_id", "store_id", null, false, Collections.emptyList()),
      t0.q_2.g("version", "version", null, true, Collections.emptyList()),
      t0.q_2.g("version_code", "version_code", null, true, Collections.emptyList()),
      t0.q_2.a("is_force", "is_force", null, true, Collections.emptyList()),
      t0.q_2.f("project_id", "project_id", null, false, Collections.emptyList())
    };

    final String __typename;

    final String storeId;

    final String version;

    final String versionCode;

    final Boolean isForce;

    /**
     * Nested ProjectId, which in turn carries an AppId1; the constructor routes it through
     * v0.r_2.b.
     */
    final InitializeV2Query.ProjectId projectId;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.g(fields[1], storeId);
          writer.g(fields[2], version);
          writer.g(fields[3], versionCode);
          writer.a(fields[4], isForce);
          // Written without the null conditional the other nested fields use; projectId is one of
          // the three values the constructor routes through v0.r_2.b.
          writer.f(fields[5], projectId.marshaller());
        }
      };
    }

    /**
     * Routes __typename, store_id and project_id through v0.r_2.b, in that order; version,
     * versionCode and isForce may be null.
     */
    public Update(String __typename, String storeId, String version,
        String versionCode, Boolean isForce,
        InitializeV2Query.ProjectId projectId) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.storeId = v0.r_2.b(storeId, "store_id == null");
      this.version = version;
      this.versionCode = versionCode;
      this.isForce = isForce;
      this.projectId = v0.r_2.b(projectId, "project_id == null");
    }

    public String getStoreId() {
      return this.storeId;
    }

    public String getVersion() {
      return this.version;
    }

    /**
     * Returned as the String held from the response; any numeric conversion is up to the caller.
     */
    public String getVersionCode() {
      return this.versionCode;
    }

    public Boolean getIsForce() {
      return this.isForce;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Update) {
        Update that = (Update) o;
        // storeId and projectId are compared directly, the nested ProjectId through its own
        // equals.
        return this.__typename.equals(that.__typename)
         && this.storeId.equals(that.storeId)
         && ((this.version == null) ? (that.version == null) : this.version.equals(that.version))
         && ((this.versionCode == null) ? (that.versionCode == null) : this.versionCode.equals(that.versionCode))
         && ((this.isForce == null) ? (that.isForce == null) : this.isForce.equals(that.isForce))
         && this.projectId.equals(that.projectId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // storeId and projectId hash without null tests; the three nullable fields between them
      // contribute 0 when null.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.storeId.hashCode();
        h *= 1000003;
        h ^= (version == null) ? 0 : version.hashCode();
        h *= 1000003;
        h ^= (versionCode == null) ? 0 : versionCode.hashCode();
        h *= 1000003;
        h ^= (isForce == null) ? 0 : isForce.hashCode();
        h *= 1000003;
        h ^= projectId.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Labels use the underscored names store_id, version_code, is_force and project_id.
        cachedToString = "Update{"
          + "__typename=" + __typename + ", "
          + "store_id=" + storeId + ", "
          + "version=" + version + ", "
          + "version_code=" + versionCode + ", "
          + "is_force=" + isForce + ", "
          + "project_id=" + projectId
          + "}";
      }
      return cachedToString;
    }

    /**
     * Holds a ProjectIdMapper, which in turn holds an AppId1Mapper, so reading an Update walks two
     * levels of nesting under project_id.
     */
    public static final class UpdateMapper implements v0.m_2<Update> {
      final InitializeV2Query.ProjectId.ProjectIdMapper projectIdMapper = new InitializeV2Query.ProjectId.ProjectIdMapper();

      @Override
      public Update a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final String storeId = reader.g(fields[1]);
        final String version = reader.g(fields[2]);
        final String versionCode = reader.g(fields[3]);
        final Boolean isForce = reader.e(fields[4]);
        // project_id goes through reader.a and projectIdMapper like any nested object; only the
        // Update constructor treats it as required.
        final InitializeV2Query.ProjectId projectId = reader.a(fields[5], new v0.o_2.c_2<InitializeV2Query.ProjectId>() {
          @Override
          public InitializeV2Query.ProjectId a(v0.o_2 reader) {
            return projectIdMapper.a(reader);
          }
        });
        return new Update(__typename, storeId, version, versionCode, isForce, projectId);
      }
    }
  }

  /**
   * The project_id object of update, holding only __typename and a nullable app_id of type AppId1.
   */
  public static class ProjectId {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.f("app_id", "app_id", null, true, Collections.emptyList())
    };

    final String __typename;

    final InitializeV2Query.AppId1 appId;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Passes null for an absent appId instead of calling its marshaller.
     */
    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.f(fields[1], appId != null ? appId.marshaller() : null);
        }
      };
    }

    /**
     * Only __typename goes through v0.r_2.b; appId may be null.
     */
    public ProjectId(String __typename, InitializeV2Query.AppId1 appId) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.appId = appId;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProjectId) {
        ProjectId that = (ProjectId) o;
        return this.__typename.equals(that.__typename)
         && ((this.appId == null) ? (that.appId == null) : this.appId.equals(that.appId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two steps after the seed; a null appId contributes 0, leaving (1000003 XOR typename hash)
      // * 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (appId == null) ? 0 : appId.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Prints the label Project_id, after the query field name.
        cachedToString = "Project_id{"
          + "__typename=" + __typename + ", "
          + "app_id=" + appId
          + "}";
      }
      return cachedToString;
    }

    /**
     * Holds one AppId1Mapper, reused for every ProjectId read.
     */
    public static final class ProjectIdMapper implements v0.m_2<ProjectId> {
      final InitializeV2Query.AppId1.AppId1Mapper appId1Mapper = new InitializeV2Query.AppId1.AppId1Mapper();

      @Override
      public ProjectId a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final InitializeV2Query.AppId1 appId = reader.a(fields[1], new v0.o_2.c_2<InitializeV2Query.AppId1>() {
          @Override
          public InitializeV2Query.AppId1 a(v0.o_2 reader) {
            return appId1Mapper.a(reader);
          }
        });
        return new ProjectId(__typename, appId);
      }
    }
  }

  /**
   * The app_id object under update.project_id: the same four Strings as AppId, kept as its own
   * class, so update data and project data never compare equal.
   */
  public static class AppId1 {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("google", "google", null, true, Collections.emptyList()),
      t0.q_2.g("one", "one", null, true, Collections.emptyList()),
      t0.q_2.g("galaxy", "galaxy", null, true, Collections.emptyList())
    };

    final String __typename;

    final String google;

    final String one;

    final String galaxy;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.g(fields[1], google);
          writer.g(fields[2], one);
          writer.g(fields[3], galaxy);
        }
      };
    }

    /**
     * Only __typename goes through v0.r_2.b; google, one and galaxy may be null.
     */
    public AppId1(String __typename, String google, String one,
        String galaxy) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.google = google;
      this.one = one;
      this.galaxy = galaxy;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppId1) {
        AppId1 that = (AppId1) o;
        return this.__typename.equals(that.__typename)
         && ((this.google == null) ? (that.google == null) : this.google.equals(that.google))
         && ((this.one == null) ? (that.one == null) : this.one.equals(that.one))
         && ((this.galaxy == null) ? (that.galaxy == null) : this.galaxy.equals(that.galaxy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (google == null) ? 0 : google.hashCode();
        h *= 1000003;
        h ^= (one == null) ? 0 : one.hashCode();
        h *= 1000003;
        h ^= (galaxy == null) ? 0 : galaxy.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The label App_id1 distinguishes it from AppId's App_id in printed output.
        cachedToString = "App_id1{"
          + "__typename=" + __typename + ", "
          + "google=" + google + ", "
          + "one=" + one + ", "
          + "galaxy=" + galaxy
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads the four Strings in index order and keeps no state between reads.
     */
    public static final class AppId1Mapper implements v0.m_2<AppId1> {
      @Override
      public AppId1 a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final String google = reader.g(fields[1]);
        final String one = reader.g(fields[2]);
        final String galaxy = reader.g(fields[3]);
        return new AppId1(__typename, google, one, galaxy);
      }
    }
  }

  /**
   * Store item ids grouped into three nullable lists, google, one and galaxy, each with its own
   * element class; those element classes share the same two required fields.
   */
  public static class Itemlist {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.e("google", "google", null, true, Collections.emptyList()),
      t0.q_2.e("one", "one", null, true, Collections.emptyList()),
      t0.q_2.e("galaxy", "galaxy", null, true, Collections.emptyList())
    };

    final String __typename;

    final List<Google> google;

    final List<One> one;

    final List<Galaxy> galaxy;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Writes __typename and then the three lists in index order 1 to 3, each through its own
     * callback.
     */
    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.b(fields[1], google, new v0.p_2.b_2() {
            @Override
            public void a(List items, v0.p_2.a_2 listItemWriter) {
              // Casts the raw List to List<Google> and writes each element's own marshaller in
              // list order; a null element would throw NullPointerException here. The one and
              // galaxy callbacks below do the same for their types.
              for (Google item : (List<Google>) items) {
                listItemWriter.b(item.marshaller());
              }
            }
          });
          writer.b(fields[2], one, new v0.p_2.b_2() {
            @Override
            public void a(List items, v0.p_2.a_2 listItemWriter) {
              for (One item : (List<One>) items) {
                listItemWriter.b(item.marshaller());
              }
            }
          });
          writer.b(fields[3], galaxy, new v0.p_2.b_2() {
            @Override
            public void a(List items, v0.p_2.a_2 listItemWriter) {
              for (Galaxy item : (List<Galaxy>) items) {
                listItemWriter.b(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Only __typename is routed through v0.r_2.b; each list is stored as given, not copied, and
     * may be null.
     */
    public Itemlist(String __typename, List<Google> google,
        List<One> one, List<Galaxy> galaxy) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.google = google;
      this.one = one;
      this.galaxy = galaxy;
    }

    public List<Google> getGoogle() {
      return this.google;
    }

    public List<One> getOne() {
      return this.one;
    }

    public List<Galaxy> getGalaxy() {
      return this.galaxy;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Itemlist) {
        Itemlist that = (Itemlist) o;
        // Lists compare with List.equals, so the same elements must appear in the same order. An
        // empty list and null are not equal, since null matches only null.
        return this.__typename.equals(that.__typename)
         && ((this.google == null) ? (that.google == null) : this.google.equals(that.google))
         && ((this.one == null) ? (that.one == null) : this.one.equals(that.one))
         && ((this.galaxy == null) ? (that.galaxy == null) : this.galaxy.equals(that.galaxy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For galaxy, the last step, an empty list XORs in 1, the List.hashCode of an empty list,
      // and null XORs in 0, so those two cases end one bit apart.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (google == null) ? 0 : google.hashCode();
        h *= 1000003;
        h ^= (one == null) ? 0 : one.hashCode();
        h *= 1000003;
        h ^= (galaxy == null) ? 0 : galaxy.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Each list prints through its own toString, which embeds every element's cached text.
        cachedToString = "Itemlist{"
          + "__typename=" + __typename + ", "
          + "google=" + google + ", "
          + "one=" + one + ", "
          + "galaxy=" + galaxy
          + "}";
      }
      return cachedToString;
    }

    /**
     * One mapper per element type, each reused across reads and holding no state.
     */
    public static final class ItemlistMapper implements v0.m_2<Itemlist> {
      final InitializeV2Query.Google.GoogleMapper googleMapper = new InitializeV2Query.Google.GoogleMapper();

      final InitializeV2Query.One.OneMapper oneMapper = new InitializeV2Query.One.OneMapper();

      final InitializeV2Query.Galaxy.GalaxyMapper galaxyMapper = new InitializeV2Query.Galaxy.GalaxyMapper();

      @Override
      public Itemlist a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        // Each list is read with reader.d and a two-level callback: the outer one receives a
        // listItemReader per element, and the inner one delegates to googleMapper. The one and
        // galaxy reads repeat this shape.
        final List<Google> google = reader.d(fields[1], new v0.o_2.b_2<Google>() {
          @Override
          public Google a(v0.o_2.a_2 listItemReader) {
            return listItemReader.a(new v0.o_2.c_2<Google>() {
              @Override
              public Google a(v0.o_2 reader) {
                return googleMapper.a(reader);
              }
            });
          }
        });
        final List<One> one = reader.d(fields[2], new v0.o_2.b_2<One>() {
          @Override
          public One a(v0.o_2.a_2 listItemReader) {
            return listItemReader.a(new v0.o_2.c_2<One>() {
              @Override
              public One a(v0.o_2 reader) {
                return oneMapper.a(reader);
              }
            });
          }
        });
        final List<Galaxy> galaxy = reader.d(fields[3], new v0.o_2.b_2<Galaxy>() {
          @Override
          public Galaxy a(v0.o_2.a_2 listItemReader) {
            return listItemReader.a(new v0.o_2.c_2<Galaxy>() {
              @Override
              public Galaxy a(v0.o_2 reader) {
                return galaxyMapper.a(reader);
              }
            });
          }
        });
        // Lists go to the constructor as returned by reader.d, null included.
        return new Itemlist(__typename, google, one, galaxy);
      }
    }
  }

  /**
   * Element of itemlist.google: store_item_id is the second value the constructor routes through
   * v0.r_2.b, and equals, hashCode and toString use both values without null tests.
   */
  public static class Google {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("store_item_id", "store_item_id", null, false, Collections.emptyList())
    };

    final String __typename;

    /**
     * Java name for store_item_id.
     */
    final String storeItemId;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.g(fields[1], storeItemId);
        }
      };
    }

    public Google(String __typename, String storeItemId) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.storeItemId = v0.r_2.b(storeItemId, "store_item_id == null");
    }

    public String getStoreItemId() {
      return this.storeItemId;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Google) {
        Google that = (Google) o;
        return this.__typename.equals(that.__typename)
         && this.storeItemId.equals(that.storeItemId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two steps: h = ((1000003 XOR typename hash) * 1000003) XOR storeItemId hash, with int
      // wraparound.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.storeItemId.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Google{"
          + "__typename=" + __typename + ", "
          + "store_item_id=" + storeItemId
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads index 0 and 1 in order and keeps no state between reads.
     */
    public static final class GoogleMapper implements v0.m_2<Google> {
      @Override
      public Google a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final String storeItemId = reader.g(fields[1]);
        return new Google(__typename, storeItemId);
      }
    }
  }

  /**
   * Element of itemlist.one, the same shape as Google and Galaxy; the instanceof check in equals
   * keeps the three types apart, even for identical ids.
   */
  public static class One {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("store_item_id", "store_item_id", null, false, Collections.emptyList())
    };

    final String __typename;

    final String storeItemId;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.g(fields[1], storeItemId);
        }
      };
    }

    /**
     * Both values go through v0.r_2.b, __typename first.
     */
    public One(String __typename, String storeItemId) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.storeItemId = v0.r_2.b(storeItemId, "store_item_id == null");
    }

    public String getStoreItemId() {
      return this.storeItemId;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof One) {
        One that = (One) o;
        return this.__typename.equals(that.__typename)
         && this.storeItemId.equals(that.storeItemId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-step hash as Google, so a One and a Google with equal values hash alike yet are
      // never equal.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.storeItemId.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "One{"
          + "__typename=" + __typename + ", "
          + "store_item_id=" + storeItemId
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads index 0 and 1 in order and keeps no state between reads.
     */
    public static final class OneMapper implements v0.m_2<One> {
      @Override
      public One a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final String storeItemId = reader.g(fields[1]);
        return new One(__typename, storeItemId);
      }
    }
  }

  /**
   * Element of itemlist.galaxy, with the same required __typename and store_item_id as Google and
   * One.
   */
  public static class Galaxy {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("store_item_id", "store_item_id", null, false, Collections.emptyList())
    };

    final String __typename;

    final String storeItemId;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.g(fields[1], storeItemId);
        }
      };
    }

    /**
     * Both values go through v0.r_2.b, __typename first.
     */
    public Galaxy(String __typename, String storeItemId) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.storeItemId = v0.r_2.b(storeItemId, "store_item_id == null");
    }

    public String getStoreItemId() {
      return this.storeItemId;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Galaxy) {
        Galaxy that = (Galaxy) o;
        return this.__typename.equals(that.__typename)
         && this.storeItemId.equals(that.storeItemId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.storeItemId.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Galaxy{"
          + "__typename=" + __typename + ", "
          + "store_item_id=" + storeItemId
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads index 0 and 1 in order and keeps no state between reads.
     */
    public static final class GalaxyMapper implements v0.m_2<Galaxy> {
      @Override
      public Galaxy a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final String storeItemId = reader.g(fields[1]);
        return new Galaxy(__typename, storeItemId);
      }
    }
  }

  /**
   * One key/value pair from the config list; all three values are routed through v0.r_2.b. Nothing
   * in this file merges or deduplicates entries, so a list with two pairs for one key keeps both,
   * in the order read.
   */
  public static class Config {
    static final t0.q_2[] fields = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("key", "key", null, false, Collections.emptyList()),
      t0.q_2.g("value", "value", null, false, Collections.emptyList())
    };

    final String __typename;

    final String key;

    final String value;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(fields[0], __typename);
          writer.g(fields[1], key);
          writer.g(fields[2], value);
        }
      };
    }

    /**
     * Passes __typename, key and value through v0.r_2.b, in that order.
     */
    public Config(String __typename, String key, String value) {
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.key = v0.r_2.b(key, "key == null");
      this.value = v0.r_2.b(value, "value == null");
    }

    public String getKey() {
      return this.key;
    }

    public String getValue() {
      return this.value;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Config) {
        Config that = (Config) o;
        // All three are compared without null tests, unlike the nullable fields of the other
        // classes.
        return this.__typename.equals(that.__typename)
         && this.key.equals(that.key)
         && this.value.equals(that.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three steps after the seed, one each for __typename, key and value, all without null
      // tests.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.key.hashCode();
        h *= 1000003;
        h ^= this.value.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Prints key and value exactly as held.
        cachedToString = "Config{"
          + "__typename=" + __typename + ", "
          + "key=" + key + ", "
          + "value=" + value
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads index 0 to 2 in order and passes all three to the constructor; it keeps no state
     * between reads.
     */
    public static final class ConfigMapper implements v0.m_2<Config> {
      @Override
      public Config a(v0.o_2 reader) {
        final String __typename = reader.g(fields[0]);
        final String key = reader.g(fields[1]);
        final String value = reader.g(fields[2]);
        return new Config(__typename, key, value);
      }
    }
  }
}
