/*
 * Describes one GraphQL query that sends a required projectId and an optional storeId and reads
 * back an updateApp object holding __typename and url. A CheckAppStatusUpdateUrlQuery is created
 * directly or through builder(), and its constructor wraps the arguments in
 * CheckAppStatusUpdateUrlVariables, which exposes them both as an ordered map and as a writer
 * callback. On the response side, the mapper from d() reads the updateApp field into UpdateAppData
 * through UpdateApp.UpdateAppMapper. Each data class can write itself back through a marshaller in
 * the same field order. Data objects are immutable and cache their toString and hashCode results.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre><code>
 * query CheckAppStatusUpdateUrl($projectId: String!, $storeId: String) {
 *   updateApp(projectId: $projectId, storeId: $storeId) {
 *     __typename
 *     url
 *   }
 * }
 * </code></pre>
 */
public final class CheckAppStatusUpdateUrlQuery implements t0.o_2<CheckAppStatusUpdateUrlQuery.UpdateAppData, CheckAppStatusUpdateUrlQuery.UpdateAppData, CheckAppStatusUpdateUrlQuery.CheckAppStatusUpdateUrlVariables> {
  /**
   * The query text is passed through v0.k_2.a once, when the class loads, and e() returns that
   * stored result rather than the raw literal.
   */
  public static final String QUERY_DOCUMENT = v0.k_2.a(
    "query CheckAppStatusUpdateUrl($projectId: String!, $storeId: String) {\n"
      + "  updateApp(projectId: $projectId, storeId: $storeId) {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "}"
  );

  /**
   * The returned name matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
    @Override
    public String a() {
      return "CheckAppStatusUpdateUrl";
    }
  };

  private final CheckAppStatusUpdateUrlQuery.CheckAppStatusUpdateUrlVariables variables;

  /**
   * Both arguments go to v0.r_2.b, so direct callers face the same checks as the builder; storeId
   * is the wrapper itself, so a caller with no store passes what t0.j_2.a() returns, as the
   * builder does by default.
   */
  public CheckAppStatusUpdateUrlQuery(String projectId, t0.j_2<String> storeId) {
    v0.r_2.b(projectId, "projectId == null");
    v0.r_2.b(storeId, "storeId == null");
    this.variables = new CheckAppStatusUpdateUrlQuery.CheckAppStatusUpdateUrlVariables(projectId, storeId);
  }

  @Override
  public t0.n_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public String b() {
    // Returns a fixed constant that does not depend on the variables, so every instance of this
    // query gives the same value.
    return "bddf950666fdd693d343d9d0435bf80c0fd25e503107294adca9acb9abcd0eb3";
  }

  @Override
  public pa.h_2 c(boolean withResourceScope, boolean useHttpGetMethodForQueries, t0.s_2 adapters) {
    // Delegates to v0.h_2.a, handing over this query together with the flags and adapters
    // unchanged.
    return v0.h_2.a(this, withResourceScope, useHttpGetMethodForQueries, adapters);
  }

  @Override
  public v0.m_2<CheckAppStatusUpdateUrlQuery.UpdateAppData> d() {
    return new CheckAppStatusUpdateUrlQuery.UpdateAppData.UpdateAppDataMapper();
  }

  @Override
  public String e() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CheckAppStatusUpdateUrlQuery.CheckAppStatusUpdateUrlVariables g() {
    return variables;
  }

  /**
   * Response data and final result share the UpdateAppData type, so the data is returned as is,
   * with no conversion.
   */
  @Override
  public CheckAppStatusUpdateUrlQuery.UpdateAppData f(CheckAppStatusUpdateUrlQuery.UpdateAppData data) {
    return data;
  }

  public static CheckAppStatusUpdateUrlQuery.CheckAppStatusUpdateUrlBuilder builder() {
    return new CheckAppStatusUpdateUrlQuery.CheckAppStatusUpdateUrlBuilder();
  }

  public static final class CheckAppStatusUpdateUrlBuilder {
    private String projectId;

    /**
     * Starts from t0.j_2.a() so that build() never hands the constructor a null storeId when
     * storeId(...) was never called.
     */
    private t0.j_2<String> storeId = t0.j_2.a();

    CheckAppStatusUpdateUrlBuilder() {
    }

    public CheckAppStatusUpdateUrlQuery.CheckAppStatusUpdateUrlBuilder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    /**
     * Replaces the default with the result of t0.j_2.b(storeId), and it does so even when the
     * string passed in is null.
     */
    public CheckAppStatusUpdateUrlQuery.CheckAppStatusUpdateUrlBuilder storeId(String storeId) {
      this.storeId = t0.j_2.b(storeId);
      return this;
    }

    public CheckAppStatusUpdateUrlQuery build() {
      // Only projectId is checked here, because storeId starts from the field initializer rather
      // than from null.
      v0.r_2.b(projectId, "projectId == null");
      return new CheckAppStatusUpdateUrlQuery(
        projectId,
        storeId
      );
    }
  }

  public static final class CheckAppStatusUpdateUrlVariables extends t0.m_2.c_2 {
    private final String projectId;

    private final t0.j_2<String> storeId;

    /**
     * LinkedHashMap keeps insertion order, so c() lists projectId first and storeId second when
     * present; transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    CheckAppStatusUpdateUrlVariables(String projectId, t0.j_2<String> storeId) {
      this.projectId = projectId;
      this.storeId = storeId;
      this.valueMap.put("projectId", projectId);
      // storeId.a is added only when storeId.b is true, so otherwise the key is absent rather than
      // mapped to null. b() below applies the same test, which keeps the map and the written
      // variables in step.
      if (storeId.b) {
        this.valueMap.put("storeId", storeId.a);
      }
    }

    @Override
    public v0.f_2 b() {
      return new v0.f_2() {
        @Override
        public void a(v0.g_2 writer) {
          writer.a("projectId", CheckAppStatusUpdateUrlVariables.this.projectId);
          if (storeId.b) {
            writer.a("storeId", CheckAppStatusUpdateUrlVariables.this.storeId.a);
          }
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // Callers get a read-only view backed by valueMap, so calling put on the result throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class UpdateAppData implements t0.m_2.b_2 {
    /**
     * The single entry describes the updateApp response field and its two arguments, each an
     * object of kind Variable that names the query variable projectId or storeId. The marshaller
     * and the mapper both address it as FIELDS[0].
     */
    static final t0.q_2[] FIELDS = {
      t0.q_2.f("updateApp", "updateApp", new v0.q_2<>(2)
        .b("projectId", new v0.q_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "projectId")
          .a())
        .b("storeId", new v0.q_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "storeId")
          .a())
        .a(), true, Collections.emptyList())
    };

    final CheckAppStatusUpdateUrlQuery.UpdateApp updateApp;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public UpdateAppData(CheckAppStatusUpdateUrlQuery.UpdateApp updateApp) {
      this.updateApp = updateApp;
    }

    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          // A null updateApp is written with a null marshaller instead of calling marshaller() on
          // it.
          writer.f(FIELDS[0], updateApp != null ? updateApp.marshaller() : null);
        }
      };
    }

    public CheckAppStatusUpdateUrlQuery.UpdateApp getUpdateApp() {
      return this.updateApp;
    }

    @Override
    public String toString() {
      // Caching works because updateApp is final; if two threads build the string at the same
      // moment, both produce the same text.
      if (stringCache == null) {
        stringCache = "Data{"
          + "updateApp=" + updateApp
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateAppData) {
        UpdateAppData that = (UpdateAppData) o;
        // Two instances are equal when both updateApp values are null, or when UpdateApp.equals
        // reports them equal.
        return (this.updateApp == null) ? (that.updateApp == null) : this.updateApp.equals(that.updateApp);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // hashCodeCache is stored before the volatile hashCodeComputed is set, so a thread that sees
      // the flag as true also sees the stored hash. With a null updateApp the result is 1 *
      // 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (updateApp == null) ? 0 : updateApp.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class UpdateAppDataMapper implements v0.m_2<UpdateAppData> {
      final CheckAppStatusUpdateUrlQuery.UpdateApp.UpdateAppMapper updateAppMapper = new CheckAppStatusUpdateUrlQuery.UpdateApp.UpdateAppMapper();

      @Override
      public UpdateAppData a(v0.o_2 reader) {
        // The callback hands the nested reader to the shared updateAppMapper, which has no fields,
        // so one instance serves every call.
        final CheckAppStatusUpdateUrlQuery.UpdateApp updateApp = reader.a(FIELDS[0], new v0.o_2.c_2<UpdateApp>() {
          @Override
          public UpdateApp a(v0.o_2 reader) {
            return updateAppMapper.a(reader);
          }
        });
        return new UpdateAppData(updateApp);
      }
    }
  }

  public static class UpdateApp {
    /**
     * Index order is shared: marshaller() writes and UpdateAppMapper reads FIELDS[0] as __typename
     * and FIELDS[1] as url. The fourth argument is false for __typename and true for url, matching
     * the fact that only __typename is checked in the constructor.
     */
    static final t0.q_2[] FIELDS = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("url", "url", null, true, Collections.emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public UpdateApp(String __typename, String url) {
      // __typename goes through v0.r_2.b, while url is stored as given and may be null; equals and
      // hashCode call methods on __typename without a null test.
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.url = url;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], UpdateApp.this.__typename);
          writer.g(FIELDS[1], UpdateApp.this.url);
        }
      };
    }

    public String getUrl() {
      return this.url;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "UpdateApp{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateApp) {
        UpdateApp that = (UpdateApp) o;
        // __typename is compared directly and url with a null-safe check, matching which of the
        // two may be null.
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Each field is folded in as h = (h * 1000003) ^ hash. With a null url the last step XORs
        // 0, giving (1000003 ^ T) * 1000003, where T is the hash of __typename.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class UpdateAppMapper implements v0.m_2<UpdateApp> {
      @Override
      public CheckAppStatusUpdateUrlQuery.UpdateApp a(v0.o_2 reader) {
        // Reads follow FIELDS order, and whatever reader.g returns for __typename reaches the
        // constructor's v0.r_2.b check.
        final String __typename = reader.g(FIELDS[0]);
        final String url = reader.g(FIELDS[1]);
        return new CheckAppStatusUpdateUrlQuery.UpdateApp(__typename, url);
      }
    }
  }
}
