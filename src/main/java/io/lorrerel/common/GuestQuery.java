/*
 * Describes a GraphQL query that sends two required strings, projectId and deviceId, and reads
 * back one guest object with __typename, id, device_id, user_id, password and userdata. The query
 * is built directly or through builder(); either path checks both arguments and stores them in
 * GuestQueryVariables, which exposes them as an ordered map and as a writer callback. The mapper
 * from d() reads the guest field into GuestQueryData through Guest.GuestMapper. Each data class
 * can write itself back through its marshaller in the same FIELDS order. Response objects are
 * immutable and cache their toString and hashCode results.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre><code>
 * query Guest($projectId: String!, $deviceId: String!) {
 *   guest(projectId:$projectId, deviceId:$deviceId) {
 *     __typename
 *     id
 *     device_id
 *     user_id
 *     password
 *     userdata
 *   }
 * }
 * </code></pre>
 * Requests the guest record for a project ID and a device ID.
 */
public final class GuestQuery implements t0.o_2<GuestQuery.GuestQueryData, GuestQuery.GuestQueryData, GuestQuery.GuestQueryVariables> {
  /**
   * v0.k_2.a is applied once, when the class loads, and its result is what e() returns.
   */
  public static final String QUERY_DOCUMENT = v0.k_2.a(
    "query Guest($projectId: String!, $deviceId: String!) {\n"
      + "  guest(projectId:$projectId, deviceId:$deviceId) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    device_id\n"
      + "    user_id\n"
      + "    password\n"
      + "    userdata\n"
      + "  }\n"
      + "}"
  );

  /**
   * Returns the same name, "Guest", that QUERY_DOCUMENT declares for the operation.
   */
  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
    @Override
    public String a() {
      return "Guest";
    }
  };

  private final GuestQuery.GuestQueryVariables variables;

  /**
   * Both arguments go to v0.r_2.b as plain strings, with no wrapper type, since the query text
   * declares both variables as required.
   */
  public GuestQuery(String projectId, String deviceId) {
    v0.r_2.b(projectId, "projectId == null");
    v0.r_2.b(deviceId, "deviceId == null");
    this.variables = new GuestQuery.GuestQueryVariables(projectId, deviceId);
  }

  @Override
  public t0.n_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public String b() {
    // A fixed constant, the same for every GuestQuery whatever its projectId or deviceId.
    return "8898016c851d8e9b647ea9990a56faeb41a070506a0ddfc21289b9136637948b";
  }

  @Override
  public pa.h_2 c(boolean withResourceScope, boolean useHttpGetMethodForQueries, t0.s_2 adapters) {
    // Delegates to v0.h_2.a, passing this query together with the flags and adapters unchanged.
    return v0.h_2.a(this, withResourceScope, useHttpGetMethodForQueries, adapters);
  }

  @Override
  public v0.m_2<GuestQuery.GuestQueryData> d() {
    return new GuestQuery.GuestQueryData.GuestQueryDataMapper();
  }

  @Override
  public String e() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GuestQuery.GuestQueryVariables g() {
    return variables;
  }

  /**
   * GuestQueryData serves as both the data type and the result type, so the response passes
   * through unchanged.
   */
  @Override
  public GuestQuery.GuestQueryData f(GuestQuery.GuestQueryData data) {
    return data;
  }

  public static GuestQuery.GuestQueryBuilder builder() {
    return new GuestQuery.GuestQueryBuilder();
  }

  public static final class GuestQueryBuilder {
    private String projectId;

    private String deviceId;

    GuestQueryBuilder() {
    }

    public GuestQuery.GuestQueryBuilder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public GuestQuery.GuestQueryBuilder deviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    /**
     * Each field reaches v0.r_2.b here, with its own message, before the constructor repeats the
     * same checks.
     */
    public GuestQuery build() {
      v0.r_2.b(projectId, "projectId == null");
      v0.r_2.b(deviceId, "deviceId == null");
      return new GuestQuery(
        projectId,
        deviceId
      );
    }
  }

  public static final class GuestQueryVariables extends t0.m_2.c_2 {
    private final String projectId;

    private final String deviceId;

    /**
     * LinkedHashMap keeps projectId before deviceId, which is the order c() reports; transient
     * keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    GuestQueryVariables(String projectId, String deviceId) {
      this.projectId = projectId;
      this.deviceId = deviceId;
      this.valueMap.put("projectId", projectId);
      // Both keys are always put. b() below writes the same two values in the same order, so the
      // map and the written variables agree.
      this.valueMap.put("deviceId", deviceId);
    }

    @Override
    public v0.f_2 b() {
      return new v0.f_2() {
        @Override
        public void a(v0.g_2 writer) {
          writer.a("projectId", GuestQueryVariables.this.projectId);
          writer.a("deviceId", GuestQueryVariables.this.deviceId);
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // Callers get a read-only view backed by valueMap, so changing it through the result throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class GuestQueryData implements t0.m_2.b_2 {
    /**
     * One entry describes the guest field, whose projectId and deviceId arguments are objects of
     * kind Variable that name the query variables of the same names. GuestQueryData's marshaller
     * and its mapper both address this entry as FIELDS[0].
     */
    static final t0.q_2[] FIELDS = {
      t0.q_2.f("guest", "guest", new v0.q_2<>(2)
        .b("projectId", new v0.q_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "projectId")
          .a())
        .b("deviceId", new v0.q_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "deviceId")
          .a())
        .a(), true, Collections.emptyList())
    };

    final Guest guest;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public GuestQueryData(Guest guest) {
      this.guest = guest;
    }

    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          // A null guest is written with a null marshaller instead of calling marshaller() on it.
          writer.f(FIELDS[0], guest != null ? guest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Caching works because guest is final; concurrent first calls each build identical text.
      if (stringCache == null) {
        stringCache = "Data{"
          + "guest=" + guest
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GuestQuery.GuestQueryData) {
        GuestQuery.GuestQueryData that = (GuestQuery.GuestQueryData) o;
        // Two instances are equal when both guest values are null, or when Guest.equals reports
        // them equal.
        return (this.guest == null) ? (that.guest == null) : this.guest.equals(that.guest);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // hashCodeCache is written before the volatile flag is set, so a reader that sees the flag
      // as true sees the hash too. With a null guest the result is 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (guest == null) ? 0 : guest.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class GuestQueryDataMapper implements v0.m_2<GuestQuery.GuestQueryData> {
      final GuestQuery.Guest.GuestMapper guestMapper = new GuestQuery.Guest.GuestMapper();

      @Override
      public GuestQuery.GuestQueryData a(v0.o_2 reader) {
        // The callback hands the nested reader to guestMapper, which has no fields and is reused
        // across calls.
        final GuestQuery.Guest guest = reader.a(FIELDS[0], new v0.o_2.c_2<GuestQuery.Guest>() {
          @Override
          public GuestQuery.Guest a(v0.o_2 reader) {
            return guestMapper.a(reader);
          }
        });
        return new GuestQuery.GuestQueryData(guest);
      }
    }
  }

  public static class Guest {
    /**
     * Index order is shared with marshaller() and GuestMapper: 0 __typename, 1 id, 2 device_id, 3
     * user_id, 4 password, 5 userdata. Both sides cast FIELDS[1] to t0.q_2.d_2, so they rely on
     * index 1 holding the entry built with t0.q_2.b and type.CustomType.ID. The fourth argument is
     * false for the four fields the constructor checks and true for password and userdata.
     */
    static final t0.q_2[] FIELDS = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.b("id", "id", null, false, type.CustomType.ID, Collections.emptyList()),
      t0.q_2.g("device_id", "device_id", null, false, Collections.emptyList()),
      t0.q_2.g("user_id", "user_id", null, false, Collections.emptyList()),
      t0.q_2.g("password", "password", null, true, Collections.emptyList()),
      t0.q_2.g("userdata", "userdata", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String device_id;

    final String user_id;

    final String password;

    final String userdata;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Guest(String __typename, String id, String device_id, String user_id, String password,
        String userdata) {
      // Four fields go through v0.r_2.b. password and userdata are stored as given and may be
      // null, which equals and hashCode handle with null checks.
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.id = v0.r_2.b(id, "id == null");
      this.device_id = v0.r_2.b(device_id, "device_id == null");
      this.user_id = v0.r_2.b(user_id, "user_id == null");
      this.password = password;
      this.userdata = userdata;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], Guest.this.__typename);
          // id is written with writer.e and the cast entry rather than with writer.g, the only
          // field written this way.
          writer.e((t0.q_2.d_2) FIELDS[1], Guest.this.id);
          writer.g(FIELDS[2], Guest.this.device_id);
          writer.g(FIELDS[3], Guest.this.user_id);
          writer.g(FIELDS[4], Guest.this.password);
          writer.g(FIELDS[5], Guest.this.userdata);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Guest{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "device_id=" + device_id + ", "
          + "user_id=" + user_id + ", "
          + "password=" + password + ", "
          + "userdata=" + userdata
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GuestQuery.Guest) {
        GuestQuery.Guest that = (GuestQuery.Guest) o;
        // Required fields are compared directly and the two fields that may be null are compared
        // null-safely, all in FIELDS order.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.device_id.equals(that.device_id)
         && this.user_id.equals(that.user_id)
         && ((this.password == null) ? (that.password == null) : this.password.equals(that.password))
         && ((this.userdata == null) ? (that.userdata == null) : this.userdata.equals(that.userdata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Each of the six fields is folded in as h = (h * 1000003) ^ fieldHash, using 0 for a null
        // password or userdata. The steps follow FIELDS order, so swapping two of them changes the
        // hash of the same object.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= device_id.hashCode();
        h *= 1000003;
        h ^= user_id.hashCode();
        h *= 1000003;
        h ^= (password == null) ? 0 : password.hashCode();
        h *= 1000003;
        h ^= (userdata == null) ? 0 : userdata.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class GuestMapper implements v0.m_2<GuestQuery.Guest> {
      @Override
      public GuestQuery.Guest a(v0.o_2 reader) {
        final String __typename = reader.g(FIELDS[0]);
        // id is read with reader.b and the cast FIELDS[1], mirroring writer.e in the marshaller;
        // the other five fields use reader.g.
        final String id = reader.b((t0.q_2.d_2) FIELDS[1]);
        final String device_id = reader.g(FIELDS[2]);
        final String user_id = reader.g(FIELDS[3]);
        final String password = reader.g(FIELDS[4]);
        final String userdata = reader.g(FIELDS[5]);
        // Whatever the reader returned for the four required fields reaches the constructor's
        // v0.r_2.b checks.
        return new GuestQuery.Guest(__typename, id, device_id, user_id, password, userdata);
      }
    }
  }
}
