/*
 * Builds one GraphQL query that fetches two records for a project, a maintenance record and an
 * app-update record, and turns the response into final-field value objects and back. A caller
 * builds the query through Builder or the constructor, which wraps the arguments in a Variables
 * instance that g() hands out. A response is read by DataMapper, which descends through one nested
 * mapper per object type. The marshaller() methods walk the same tree in the opposite direction.
 * Each value class keeps a static FIELDS array that both its mapper and its marshaller index by
 * position, so that order is shared state all of them depend on.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CheckAppStatusQuery implements t0.o_2<CheckAppStatusQuery.Data, CheckAppStatusQuery.Data, CheckAppStatusQuery.Variables> {
  /**
   * The text is passed through v0.k_2.a, and that result is what e() returns. Both root fields
   * take $projectId, but only updateApp takes $storeId. $storeId is declared as String without
   * '!', so the operation accepts it being left out, which is what Variables does when no store id
   * was set. Any field added here also needs a FIELDS entry, a constructor parameter and mapper
   * and marshaller steps in the matching class.
   */
  public static final String QUERY_DOCUMENT = v0.k_2.a(
    "query CheckAppStatus($projectId: String!, $storeId: String) {\n"
      + "  maintenanceApp(projectId: $projectId) {\n"
      + "    __typename\n"
      + "    store {\n"
      + "      __typename\n"
      + "      google\n"
      + "      one\n"
      + "      galaxy\n"
      + "    }\n"
      + "    store_id\n"
      + "    message {\n"
      + "      __typename\n"
      + "      default\n"
      + "      lang\n"
      + "      value\n"
      + "    }\n"
      + "    url\n"
      + "    startedAt\n"
      + "    endedAt\n"
      + "  }\n"
      + "  updateApp(projectId: $projectId, storeId: $storeId) {\n"
      + "    __typename\n"
      + "    store_id\n"
      + "    version\n"
      + "    version_code\n"
      + "    is_force\n"
      + "    project_id {\n"
      + "      __typename\n"
      + "      app_id {\n"
      + "        __typename\n"
      + "        google\n"
      + "        one\n"
      + "        galaxy\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * One shared instance serves every query object; the name it returns matches the operation name
   * written in QUERY_DOCUMENT.
   */
  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
    @Override public String a() {
      return "CheckAppStatus";
    }
  };

  /**
   * Built once in the constructor and returned as the same object by every g() call.
   */
  private final Variables variables;

  /**
   * Both arguments go through v0.r_2.b before use, so a storeId wrapper must be passed even when
   * there is no store id. Builder passes t0.j_2.a() in that case.
   */
  public CheckAppStatusQuery(String projectId, t0.j_2<String> storeId) {
    v0.r_2.b(projectId, "projectId == null");
    v0.r_2.b(storeId, "storeId == null");
    variables = new Variables(projectId, storeId);
  }

  /**
   * The identifier is a literal, so it is not recomputed when QUERY_DOCUMENT changes.
   */
  @Override public String b() {
    return "ccb1fff812b23c8e24b6383f87b5b520acda98dc8bd65fb93bd28b4271a0257d";
  }

  /**
   * The whole request body is produced by v0.h_2.a; this method passes the query itself and the
   * three arguments through unchanged.
   */
  @Override public pa.h_2 c(boolean autoPersistQueries, boolean withQueryDocument, t0.s_2 scalarTypeAdapters) {
    return v0.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override public String e() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity mapping, because the raw response type and the exposed data type are both Data.
   */
  @Override public Data f(Data data) {
    return data;
  }

  /**
   * Each call returns a new DataMapper, and that mapper builds its own nested mappers, so no
   * mapper state is shared between calls.
   */
  @Override public v0.m_2<Data> d() {
    return new Data.DataMapper();
  }

  @Override public t0.n_2 a() {
    return OPERATION_NAME;
  }

  @Override public Variables g() {
    return variables;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and unchecked until build(); setters can be called in any order, and a later call
   * overwrites an earlier one.
   */
  public static final class Builder {
    private String projectId;

    /**
     * This default is what reaches the constructor when setStoreId is never called.
     */
    private t0.j_2<String> storeId = t0.j_2.a();

    Builder() {
    }

    public Builder setProjectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    /**
     * Replaces the default with the t0.j_2.b wrapper. Variables then reads that wrapper's b flag
     * to decide whether storeId is sent.
     */
    public Builder setStoreId(String storeId) {
      this.storeId = t0.j_2.b(storeId);
      return this;
    }

    /**
     * Only projectId is checked here. storeId starts with a value and is checked again by the
     * constructor.
     */
    public CheckAppStatusQuery build() {
      v0.r_2.b(projectId, "projectId == null");
      return new CheckAppStatusQuery(projectId, storeId);
    }
  }

  /**
   * Root of the response. Either branch can be null, and a null branch is written back as null by
   * a().
   */
  public static class Data implements t0.m_2.b_2 {
    /**
     * Each argument map binds a field argument to an operation variable through the "kind" and
     * "variableName" entries. The variable names must match $projectId and $storeId in
     * QUERY_DOCUMENT and the keys that Variables puts. Index 0 is maintenanceApp and index 1 is
     * updateApp, the positions that DataMapper and a() use.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {t0.q_2.f("maintenanceApp", "maintenanceApp", new v0.q_2<String, Object>(1).b("projectId", new v0.q_2<String, Object>(2).b("kind", "Variable").b("variableName", "projectId").a()).a(), true, Collections.emptyList()), t0.q_2.f("updateApp", "updateApp", new v0.q_2<String, Object>(2).b("projectId", new v0.q_2<String, Object>(2).b("kind", "Variable").b("variableName", "projectId").a()).b("storeId", new v0.q_2<String, Object>(2).b("kind", "Variable").b("variableName", "storeId").a()).a(), true, Collections.emptyList())};

    final MaintenanceApp maintenanceApp;

    final UpdateApp updateApp;

    /**
     * Filled on the first toString() call; volatile so a string written by one thread is seen by
     * others.
     */
    private transient volatile java.lang.String cachedString;

    private transient volatile int cachedHashCode;

    /**
     * Turned true only after cachedHashCode is stored, so a thread that reads true also sees the
     * finished hash.
     */
    private transient volatile boolean hashCodeMemoized;

    public Data(MaintenanceApp maintenanceApp, UpdateApp updateApp) {
      this.maintenanceApp = maintenanceApp;
      this.updateApp = updateApp;
    }

    public MaintenanceApp getMaintenanceApp() {
      return this.maintenanceApp;
    }

    public UpdateApp getUpdateApp() {
      return this.updateApp;
    }

    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          // A missing branch is passed as a null marshaller instead of calling marshaller() on
          // null.
          writer.f(FIELDS[0], maintenanceApp != null ? maintenanceApp.marshaller() : null);
          writer.f(FIELDS[1], updateApp != null ? updateApp.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string. Because every field is final, both store equal
      // text.
      if (this.cachedString == null) {
        this.cachedString = "Data{"
          + "maintenanceApp=" + maintenanceApp + ", "
          + "updateApp=" + updateApp
          + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.maintenanceApp == null) ? (that.maintenanceApp == null) : this.maintenanceApp.equals(that.maintenanceApp))
         && ((this.updateApp == null) ? (that.updateApp == null) : this.updateApp.equals(that.updateApp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starting from h = 1, each field multiplies by 1000003 and then XORs in that field's hash,
      // with int overflow wrapping. With both fields null: 1 * 1000003 = 1000003, XOR 0 leaves
      // 1000003, and 1000003 * 1000003 = 1000006000009 wraps to -721379959, so the result is
      // -721379959.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (maintenanceApp == null) ? 0 : maintenanceApp.hashCode();
        h *= 1000003;
        h ^= (updateApp == null) ? 0 : updateApp.hashCode();
        // The hash is stored before the flag is set. Reversing the two writes would let another
        // thread see the flag as true while cachedHashCode still holds 0.
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Holds one nested mapper per branch, reused by every a() call on this instance.
     */
    public static final class DataMapper implements v0.m_2<Data> {
      final MaintenanceApp.MaintenanceAppMapper maintenanceAppMapper = new MaintenanceApp.MaintenanceAppMapper();

      final UpdateApp.UpdateAppMapper updateAppMapper = new UpdateApp.UpdateAppMapper();

      @Override
      public Data a(v0.o_2 reader) {
        // The callback hands the nested reader to maintenanceAppMapper. How a null or absent
        // object is handled is decided by reader.a.
        final MaintenanceApp maintenanceApp = reader.a(FIELDS[0], new v0.o_2.c_2<MaintenanceApp>() {
          @Override
          public MaintenanceApp a(v0.o_2 reader) {
            return maintenanceAppMapper.a(reader);
          }
        });
        final UpdateApp updateApp = reader.a(FIELDS[1], new v0.o_2.c_2<UpdateApp>() {
          @Override
          public UpdateApp a(v0.o_2 reader) {
            return updateAppMapper.a(reader);
          }
        });
        // Each branch is read through its own FIELDS index, 0 and then 1, matching the order a()
        // writes them.
        return new Data(maintenanceApp, updateApp);
      }
    }
  }

  /**
   * Holds the operation variables in two forms: a map from c() and a writer from b(). Both must
   * send the same keys.
   */
  public static final class Variables extends t0.m_2.c_2 {

    private final String projectId;

    private final t0.j_2<String> storeId;

    /**
     * A LinkedHashMap keeps insertion order, so projectId always comes before storeId.
     */
    private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

    Variables(String projectId, t0.j_2<String> storeId) {
      this.projectId = projectId;
      this.storeId = storeId;
      // projectId is always present. When storeId was never set, the map holds only this key.
      this.variableValues.put("projectId", projectId);
      // storeId is only sent when it was set explicitly
      if (storeId.b) {
        this.variableValues.put("storeId", storeId.a);
      }
    }

    @Override public Map<String, Object> c() {
      // Callers get a read-only view of the same map, not a copy, and cannot add or remove
      // variables through it.
      return Collections.unmodifiableMap(variableValues);
    }

    @Override
    public v0.f_2 b() {
      // Writes projectId unconditionally and storeId under the same b-flag test as the
      // constructor, so the written variables and c() agree.
      return new v0.f_2() {
        @Override
        public void a(v0.g_2 writer) {
          writer.a("projectId", projectId);
          if (storeId.b) {
            writer.a("storeId", (String) storeId.a);
          }
        }
      };
    }
  }

  /**
   * The maintenance record. __typename, startedAt and endedAt are required; store, store_id,
   * message and url may be null.
   */
  public static class MaintenanceApp {
    /**
     * The entries built with false as the fourth argument (__typename, startedAt, endedAt) are
     * exactly the ones the constructor passes through v0.r_2.b. Keep the two in step when changing
     * either. "message" is built with t0.q_2.e and is read and written as a list.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()), t0.q_2.f("store", "store", null, true, Collections.emptyList()), t0.q_2.g("store_id", "store_id", null, true, Collections.emptyList()), t0.q_2.e("message", "message", null, true, Collections.emptyList()), t0.q_2.g("url", "url", null, true, Collections.emptyList()), t0.q_2.g("startedAt", "startedAt", null, false, Collections.emptyList()), t0.q_2.g("endedAt", "endedAt", null, false, Collections.emptyList())};

    final String typename;

    final Store store;

    final String storeId;

    /**
     * Holds the response field "message", which arrives as a list and is exposed through
     * getMessages().
     */
    final List<Message2> messages;

    final String url;

    final String startedAt;

    final String endedAt;

    private transient volatile java.lang.String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public MaintenanceApp(String typename, Store store,
        String storeId, List<Message2> messages, String url,
        String startedAt, String endedAt) {
      // Each required field stores the value returned by v0.r_2.b, with a message naming the
      // response field.
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.store = store;
      this.storeId = storeId;
      this.messages = messages;
      this.url = url;
      this.startedAt = v0.r_2.b(startedAt, "startedAt == null");
      this.endedAt = v0.r_2.b(endedAt, "endedAt == null");
    }

    public Store getStore() {
      return this.store;
    }

    public List<Message2> getMessages() {
      return this.messages;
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

    public v0.n_2 marshaller() {
      // Writes the seven fields in FIELDS order, giving a null marshaller for a missing store.
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          writer.f(FIELDS[1], store != null ? store.marshaller() : null);
          writer.g(FIELDS[2], storeId);
          // The list callback gives each Message2 its own marshaller through listItemWriter. The
          // raw List is cast back to List<Message2> because the callback signature is untyped.
          writer.b(FIELDS[3], messages, new v0.p_2.b_2() {
            @Override
            public void a(List items, v0.p_2.a_2 listItemWriter) {
              for (Message2 item : (List<Message2>) items) {
                listItemWriter.b(item.marshaller());
              }
            }
          });
          writer.g(FIELDS[4], url);
          writer.g(FIELDS[5], startedAt);
          writer.g(FIELDS[6], endedAt);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "MaintenanceApp{"
          + "__typename=" + typename + ", "
          + "store=" + store + ", "
          + "store_id=" + storeId + ", "
          + "message=" + messages + ", "
          + "url=" + url + ", "
          + "startedAt=" + startedAt + ", "
          + "endedAt=" + endedAt
          + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MaintenanceApp) {
        MaintenanceApp that = (MaintenanceApp) o;
        // Required fields are compared without null checks because the constructor has already
        // gated them. Optional fields count two nulls as equal.
        return (this.typename.equals(that.typename))
         && ((this.store == null) ? (that.store == null) : this.store.equals(that.store))
         && ((this.storeId == null) ? (that.storeId == null) : this.storeId.equals(that.storeId))
         && ((this.messages == null) ? (that.messages == null) : this.messages.equals(that.messages))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && (this.startedAt.equals(that.startedAt))
         && (this.endedAt.equals(that.endedAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme as Data, applied over seven fields. A null optional field
      // contributes 0, while required fields call hashCode() directly.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (store == null) ? 0 : store.hashCode();
        h *= 1000003;
        h ^= (storeId == null) ? 0 : storeId.hashCode();
        h *= 1000003;
        h ^= (messages == null) ? 0 : messages.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= startedAt.hashCode();
        h *= 1000003;
        h ^= endedAt.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Each MaintenanceApp read uses this mapper's one Store mapper and one Message2 mapper.
     */
    public static final class MaintenanceAppMapper implements v0.m_2<MaintenanceApp> {
      final Store.StoreMapper storeMapper = new Store.StoreMapper();

      final Message2.MessageMapper messageMapper = new Message2.MessageMapper();

      @Override
      public MaintenanceApp a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        final Store store = reader.a(FIELDS[1], new v0.o_2.c_2<Store>() {
          @Override
          public Store a(v0.o_2 reader) {
            return storeMapper.a(reader);
          }
        });
        final String storeId = reader.g(FIELDS[2]);
        // reader.d reads the list, calling the callback once per element. Each element is handed
        // to messageMapper through listItemReader.
        final List<Message2> messages = reader.d(FIELDS[3], new v0.o_2.b_2<Message2>() {
          @Override
          public Message2 a(v0.o_2.a_2 listItemReader) {
            return listItemReader.a(new v0.o_2.c_2<Message2>() {
              @Override
              public Message2 a(v0.o_2 reader) {
                return messageMapper.a(reader);
              }
            });
          }
        });
        final String url = reader.g(FIELDS[4]);
        final String startedAt = reader.g(FIELDS[5]);
        final String endedAt = reader.g(FIELDS[6]);
        // Whatever the reader returned for __typename, startedAt and endedAt goes straight into
        // the constructor's v0.r_2.b checks.
        return new MaintenanceApp(typename, store, storeId, messages, url, startedAt, endedAt);
      }
    }
  }

  /**
   * The store object inside maintenanceApp. Only __typename is required.
   */
  public static class Store {
    static final t0.q_2[] FIELDS = new t0.q_2[] {t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()), t0.q_2.g("google", "google", null, true, Collections.emptyList()), t0.q_2.g("one", "one", null, true, Collections.emptyList()), t0.q_2.g("galaxy", "galaxy", null, true, Collections.emptyList())};

    final String typename;

    final String google;

    final String one;

    final String galaxy;

    private transient volatile java.lang.String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Store(String typename, String google, String one,
        String galaxy) {
      // Only typename is checked; google, one and galaxy are stored as given, null included.
      this.typename = v0.r_2.b(typename, "__typename == null");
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

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          // Writes fields in the same order StoreMapper reads them.
          writer.g(FIELDS[0], typename);
          writer.g(FIELDS[1], google);
          writer.g(FIELDS[2], one);
          writer.g(FIELDS[3], galaxy);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "Store{"
          + "__typename=" + typename + ", "
          + "google=" + google + ", "
          + "one=" + one + ", "
          + "galaxy=" + galaxy
          + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof test means a Store never equals an AppId, even with identical field values.
      if (o instanceof Store) {
        Store that = (Store) o;
        return (this.typename.equals(that.typename))
         && ((this.google == null) ? (that.google == null) : this.google.equals(that.google))
         && ((this.one == null) ? (that.one == null) : this.one.equals(that.one))
         && ((this.galaxy == null) ? (that.galaxy == null) : this.galaxy.equals(that.galaxy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses four fields; for example, typename alone with the other three null gives ((1000003 ^
      // typename.hashCode()) * 1000003), XORed with 0 three times and multiplied by 1000003 in
      // between.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (google == null) ? 0 : google.hashCode();
        h *= 1000003;
        h ^= (one == null) ? 0 : one.hashCode();
        h *= 1000003;
        h ^= (galaxy == null) ? 0 : galaxy.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Stateless, so one instance can serve any number of reads.
     */
    public static final class StoreMapper implements v0.m_2<Store> {
      @Override
      public Store a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        final String google = reader.g(FIELDS[1]);
        final String one = reader.g(FIELDS[2]);
        final String galaxy = reader.g(FIELDS[3]);
        return new Store(typename, google, one, galaxy);
      }
    }
  }

  /**
   * One entry of the maintenance message list. Only __typename is required.
   */
  public static class Message2 {
    static final t0.q_2[] FIELDS = new t0.q_2[] {t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()), t0.q_2.a("default", "default", null, true, Collections.emptyList()), t0.q_2.g("lang", "lang", null, true, Collections.emptyList()), t0.q_2.g("value", "value", null, true, Collections.emptyList())};

    final String typename;

    /**
     * Holds the response field "default", which cannot be a Java field name because default is a
     * reserved word.
     */
    final Boolean isDefault;

    final String lang;

    final String value;

    private transient volatile java.lang.String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Message2(String typename, Boolean isDefault, String lang,
        String value) {
      this.typename = v0.r_2.b(typename, "__typename == null");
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

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          // The Boolean goes out through writer.a, and is read in through reader.e by
          // MessageMapper. is_force in UpdateApp uses the same pair.
          writer.a(FIELDS[1], isDefault);
          writer.g(FIELDS[2], lang);
          writer.g(FIELDS[3], value);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        // The labels give the response names ("Message", "default_") rather than the Java names
        // Message2 and isDefault.
        this.cachedString = "Message{"
          + "__typename=" + typename + ", "
          + "default_=" + isDefault + ", "
          + "lang=" + lang + ", "
          + "value=" + value
          + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Message2) {
        Message2 that = (Message2) o;
        return (this.typename.equals(that.typename))
         && ((this.isDefault == null) ? (that.isDefault == null) : this.isDefault.equals(that.isDefault))
         && ((this.lang == null) ? (that.lang == null) : this.lang.equals(that.lang))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Boolean.hashCode() is 1231 for true and 1237 for false, so null, true and false all hash
        // differently.
        h ^= (isDefault == null) ? 0 : isDefault.hashCode();
        h *= 1000003;
        h ^= (lang == null) ? 0 : lang.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the four fields in FIELDS order and passes them on to the constructor unchanged.
     */
    public static final class MessageMapper implements v0.m_2<Message2> {
      @Override
      public Message2 a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        final Boolean isDefault = reader.e(FIELDS[1]);
        final String lang = reader.g(FIELDS[2]);
        final String value = reader.g(FIELDS[3]);
        return new Message2(typename, isDefault, lang, value);
      }
    }
  }

  /**
   * The update record. __typename, store_id and project_id are required; version, version_code and
   * is_force may be null.
   */
  public static class UpdateApp {
    /**
     * store_id and project_id carry false as the fourth argument, matching the two extra v0.r_2.b
     * checks in the constructor. project_id is built with t0.q_2.f and read through a nested
     * mapper.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()), t0.q_2.g("store_id", "store_id", null, false, Collections.emptyList()), t0.q_2.g("version", "version", null, true, Collections.emptyList()), t0.q_2.g("version_code", "version_code", null, true, Collections.emptyList()), t0.q_2.a("is_force", "is_force", null, true, Collections.emptyList()), t0.q_2.f("project_id", "project_id", null, false, Collections.emptyList())};

    final String typename;

    final String storeId;

    final String version;

    final String versionCode;

    final Boolean isForce;

    final ProjectId projectId;

    private transient volatile java.lang.String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public UpdateApp(String typename, String storeId, String version,
        String versionCode, Boolean isForce, ProjectId projectId) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      // The checked value lands in storeId, which equals() and hashCode() then use without a null
      // test.
      this.storeId = v0.r_2.b(storeId, "store_id == null");
      this.version = version;
      this.versionCode = versionCode;
      this.isForce = isForce;
      // Because projectId passes this check, marshaller(), equals() and hashCode() dereference it
      // without guarding.
      this.projectId = v0.r_2.b(projectId, "project_id == null");
    }

    public String getStoreId() {
      return this.storeId;
    }

    public String getVersion() {
      return this.version;
    }

    public String getVersionCode() {
      return this.versionCode;
    }

    public Boolean getIsForce() {
      return this.isForce;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          writer.g(FIELDS[1], storeId);
          writer.g(FIELDS[2], version);
          writer.g(FIELDS[3], versionCode);
          writer.a(FIELDS[4], isForce);
          // No null guard is needed here, unlike the optional objects elsewhere, because the
          // constructor gated projectId.
          writer.f(FIELDS[5], projectId.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "UpdateApp{"
          + "__typename=" + typename + ", "
          + "store_id=" + storeId + ", "
          + "version=" + version + ", "
          + "version_code=" + versionCode + ", "
          + "is_force=" + isForce + ", "
          + "project_id=" + projectId
          + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateApp) {
        UpdateApp that = (UpdateApp) o;
        // storeId and projectId are compared directly because the constructor guarantees they are
        // set. version, versionCode and isForce count two nulls as equal.
        return (this.typename.equals(that.typename))
         && (this.storeId.equals(that.storeId))
         && ((this.version == null) ? (that.version == null) : this.version.equals(that.version))
         && ((this.versionCode == null) ? (that.versionCode == null) : this.versionCode.equals(that.versionCode))
         && ((this.isForce == null) ? (that.isForce == null) : this.isForce.equals(that.isForce))
         && (this.projectId.equals(that.projectId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six fields feed the multiply-then-XOR chain. storeId and projectId always contribute their
      // own hash, never 0.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= storeId.hashCode();
        h *= 1000003;
        h ^= (version == null) ? 0 : version.hashCode();
        h *= 1000003;
        h ^= (versionCode == null) ? 0 : versionCode.hashCode();
        h *= 1000003;
        h ^= (isForce == null) ? 0 : isForce.hashCode();
        h *= 1000003;
        h ^= projectId.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Holds a ProjectId mapper reused for every UpdateApp read.
     */
    public static final class UpdateAppMapper implements v0.m_2<UpdateApp> {
      final ProjectId.ProjectIdMapper projectIdMapper = new ProjectId.ProjectIdMapper();

      @Override
      public UpdateApp a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        final String storeId = reader.g(FIELDS[1]);
        final String version = reader.g(FIELDS[2]);
        final String versionCode = reader.g(FIELDS[3]);
        final Boolean isForce = reader.e(FIELDS[4]);
        // The nested project_id object is read through projectIdMapper and then checked by the
        // UpdateApp constructor.
        final ProjectId projectId = reader.a(FIELDS[5], new v0.o_2.c_2<ProjectId>() {
          @Override
          public ProjectId a(v0.o_2 reader) {
            return projectIdMapper.a(reader);
          }
        });
        return new UpdateApp(typename, storeId, version, versionCode, isForce, projectId);
      }
    }
  }

  /**
   * The project_id object inside updateApp. It wraps an optional app_id object.
   */
  public static class ProjectId {
    static final t0.q_2[] FIELDS = new t0.q_2[] {t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()), t0.q_2.f("app_id", "app_id", null, true, Collections.emptyList())};

    final String typename;

    final AppId appId;

    private transient volatile java.lang.String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public ProjectId(String typename, AppId appId) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.appId = appId;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          // A missing appId is written as a null marshaller.
          writer.f(FIELDS[1], appId != null ? appId.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        // The labels use the response names Project_id and app_id.
        this.cachedString = "Project_id{"
          + "__typename=" + typename + ", "
          + "app_id=" + appId
          + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProjectId) {
        ProjectId that = (ProjectId) o;
        return (this.typename.equals(that.typename))
         && ((this.appId == null) ? (that.appId == null) : this.appId.equals(that.appId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (appId == null) ? 0 : appId.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Holds one AppId mapper and reads __typename before app_id, in FIELDS order.
     */
    public static final class ProjectIdMapper implements v0.m_2<ProjectId> {
      final AppId.AppIdMapper appIdMapper = new AppId.AppIdMapper();

      @Override
      public ProjectId a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        final AppId appId = reader.a(FIELDS[1], new v0.o_2.c_2<AppId>() {
          @Override
          public AppId a(v0.o_2 reader) {
            return appIdMapper.a(reader);
          }
        });
        return new ProjectId(typename, appId);
      }
    }
  }

  /**
   * Same layout and rules as Store: only __typename is required. It is a distinct class, so the
   * two never compare equal.
   */
  public static class AppId {
    static final t0.q_2[] FIELDS = new t0.q_2[] {t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()), t0.q_2.g("google", "google", null, true, Collections.emptyList()), t0.q_2.g("one", "one", null, true, Collections.emptyList()), t0.q_2.g("galaxy", "galaxy", null, true, Collections.emptyList())};

    final String typename;

    final String google;

    final String one;

    final String galaxy;

    private transient volatile java.lang.String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public AppId(String typename, String google, String one,
        String galaxy) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.google = google;
      this.one = one;
      this.galaxy = galaxy;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          writer.g(FIELDS[1], google);
          writer.g(FIELDS[2], one);
          writer.g(FIELDS[3], galaxy);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        // The label uses the response name App_id.
        this.cachedString = "App_id{"
          + "__typename=" + typename + ", "
          + "google=" + google + ", "
          + "one=" + one + ", "
          + "galaxy=" + galaxy
          + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppId) {
        AppId that = (AppId) o;
        return (this.typename.equals(that.typename))
         && ((this.google == null) ? (that.google == null) : this.google.equals(that.google))
         && ((this.one == null) ? (that.one == null) : this.one.equals(that.one))
         && ((this.galaxy == null) ? (that.galaxy == null) : this.galaxy.equals(that.galaxy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same four-field multiply-then-XOR chain as Store, so equal field values give the
      // same number in both classes even though equals() keeps them apart.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (google == null) ? 0 : google.hashCode();
        h *= 1000003;
        h ^= (one == null) ? 0 : one.hashCode();
        h *= 1000003;
        h ^= (galaxy == null) ? 0 : galaxy.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Stateless, like StoreMapper; it reads the four strings in FIELDS order.
     */
    public static final class AppIdMapper implements v0.m_2<AppId> {
      @Override
      public AppId a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        final String google = reader.g(FIELDS[1]);
        final String one = reader.g(FIELDS[2]);
        final String galaxy = reader.g(FIELDS[3]);
        return new AppId(typename, google, one, galaxy);
      }
    }
  }
}
