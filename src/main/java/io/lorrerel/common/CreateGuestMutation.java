/*
 * Builds the createGuest GraphQL mutation and turns its response back into typed objects. The
 * three required strings and the two optional Input values go into CreateGuestVariables. That
 * class feeds both the value map and the request marshaller, and it leaves absent optional values
 * out of both. When the response comes back, the data mapper reads the createGuest object and
 * hands its nested reader to CreateGuestDataMapper. That mapper in turn hands the guest object to
 * CreateGuestGuestMapper. Each level reads by position in its own SELECTIONS array, and its
 * marshaller writes in that same order. The parsed objects are immutable and cache toString and
 * hashCode on first use.
 */
package io.lorrerel.common;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import okio.ByteString;
import type.CustomType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation wrapper for createGuest. As with the query, wrapData returns the parsed data
 * unchanged.
 */
public final class CreateGuestMutation implements Mutation<CreateGuestMutation.CreateGuestMutationData, CreateGuestMutation.CreateGuestMutationData, CreateGuestMutation.CreateGuestVariables>, GraphqlOperation<CreateGuestMutation.CreateGuestMutationData, CreateGuestMutation.CreateGuestMutationData, CreateGuestMutation.CreateGuestVariables> {
  /**
   * Opaque identifier that operationId() hands out unchanged; nothing here computes it.
   */
  public static final String OPERATION_ID = "798719c95d04119170a351b39729c04497abd533e982313c5c1370996849e0c8";

  /**
   * Minified once when the class loads. Every response name selected here (createGuest, guest and
   * its seven fields) must also appear in the SELECTIONS arrays below, because the mappers look
   * values up by those names; a field added here without a matching ResponseField is never read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation createGuest($projectId: String!, $deviceId: String!, $userId: String!, $password: String, $userData: String) {\n"
          + "  createGuest(input: {projectId: $projectId, deviceId: $deviceId, userId: $userId, password: $password, userData: $userData}) {\n"
          + "    __typename\n"
          + "    guest {\n"
          + "      __typename\n"
          + "      project_id\n"
          + "      id\n"
          + "      device_id\n"
          + "      user_id\n"
          + "      password\n"
          + "      userdata\n"
          + "    }\n"
          + "  }\n"
          + "}"
  );

  /**
   * Returned by name(); its value matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION = new OperationName() {
    @Override
    public String name() {
      return "createGuest";
    }
  };

  private final CreateGuestVariables variables;

  /**
   * All five arguments must be non-null, including the two Input wrappers: to leave password or
   * userData out, pass Input.absent() rather than null, or checkNotNull throws.
   */
  public CreateGuestMutation(String projectId, String deviceId,
      String userId, Input<String> password, Input<String> userData) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(deviceId, "deviceId == null");
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(password, "password == null");
    Utils.checkNotNull(userData, "userData == null");
    // The variables are built once here and never change, so every variables() call returns this
    // same instance.
    variables = new CreateGuestVariables(projectId, deviceId, userId, password, userData);
  }

  /**
   * Prepare a mutation builder that allows to fine-tune the operation before its execution.
   */
  public static CreateGuestMutationBuilder newBuilder() {
    return new CreateGuestMutationBuilder();
  }

  @Override
  public OperationName name() {
    return OPERATION;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public ByteString composeRequestBody(boolean optimistic, boolean cacheHeaders, ScalarTypeAdapters
                              scalarTypeAdapters) {
    // Delegates building the body to the library composer, passing this operation so it can read
    // the document, name, id and variables through the methods of this class.
    return OperationRequestBodyComposer.compose(this, optimistic, cacheHeaders, scalarTypeAdapters);
  }

  @Override
  public ResponseFieldMapper<CreateGuestMutationData> responseFieldMapper() {
    // Each call makes a new mapper; it holds its own CreateGuestDataMapper, which holds its own
    // CreateGuestGuestMapper.
    return new CreateGuestMutationData.CreateGuestMutationDataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateGuestVariables variables() {
    return variables;
  }

  @Override
  public CreateGuestMutationData wrapData(CreateGuestMutationData data) {
    return data;
  }

  /**
   * Holds the variables twice: as typed fields for the marshaller and as valueMap for valueMap().
   * The map is a LinkedHashMap, so keys keep insertion order (projectId, deviceId, userId, then
   * the optional ones), and it is transient, so Java serialization skips it.
   */
  public static final class CreateGuestVariables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String projectId;

    private final String deviceId;

    private final String userId;

    private final Input<String> password;

    private final Input<String> userData;

    CreateGuestVariables(String projectId, String deviceId,
        String userId, Input<String> password,
        Input<String> userData) {
      this.projectId = projectId;
      this.deviceId = deviceId;
      this.userId = userId;
      this.password = password;
      this.userData = userData;
      valueMap.put("projectId", projectId);
      valueMap.put("deviceId", deviceId);
      valueMap.put("userId", userId);
      // Only a defined Input adds a key. Input.optional(null) is still defined, so
      // builder.password(null) puts "password" with a null value, while never calling password()
      // leaves Input.absent() and adds no key at all.
      if (password.defined) {
        valueMap.put("password", password.value);
      }
      if (userData.defined) {
        valueMap.put("userData", userData.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws java.io.IOException {
          // Writes the same keys, in the same order and with the same defined checks, as the
          // constructor uses for valueMap, so both views of the variables agree.
          writer.writeString("projectId", projectId);
          writer.writeString("deviceId", deviceId);
          writer.writeString("userId", userId);
          if (password.defined) {
            writer.writeString("password", password.value);
          }
          if (userData.defined) {
            writer.writeString("userData", userData.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the internal map rather than a copy.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class CreateGuestMutationData implements Operation.Data {
    /**
     * One entry, the nullable createGuest object. Its argument map mirrors the document's input
     * object: each of the five keys refers to a variable by name, and it is listed even when that
     * optional variable is absent from valueMap.
     */
    static final ResponseField[] SELECTIONS = {
      ResponseField.forObject("createGuest", "createGuest", new UnmodifiableMapBuilder<java.lang.String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<java.lang.String, Object>(5)
          .put("projectId", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "projectId")
          .build())
          .put("deviceId", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "deviceId")
          .build())
          .put("userId", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "userId")
          .build())
          .put("password", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "password")
          .build())
          .put("userData", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "userData")
          .build())
        .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * This cache and the two hash fields below are filled lazily on first use and skipped by
     * serialization.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because a computed hash of 0 could not otherwise be told from "not
     * yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    final CreateGuestData createGuest;

    public CreateGuestMutationData(CreateGuestData createGuest) {
      this.createGuest = createGuest;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null createGuest is written as a null object rather than skipped.
          writer.writeObject(SELECTIONS[0], createGuest != null ? createGuest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Data{"
          + "createGuest=" + createGuest
        + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateGuestMutationData) {
        CreateGuestMutationData that = (CreateGuestMutationData) o;
        return ((this.createGuest == null) ? (that.createGuest == null) : this.createGuest.equals(that.createGuest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in the field hash. With a null createGuest
        // the result is 1 × 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createGuest == null) ? 0 : createGuest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CreateGuestMutationDataMapper implements ResponseFieldMapper<CreateGuestMutationData> {
      /**
       * Created once per mapper and reused on every map call.
       */
      final CreateGuestData.CreateGuestDataMapper createGuestDataMapper = new CreateGuestData.CreateGuestDataMapper();

      @Override
      public CreateGuestMutationData map(ResponseReader reader) {
        // The reader passed to read is scoped to the createGuest object, so CreateGuestDataMapper
        // sees only that object's fields.
        final CreateGuestData createGuest = reader.readObject(SELECTIONS[0], new ResponseReader.ObjectReader<CreateGuestData>() {
          @Override
          public CreateGuestData read(ResponseReader reader) {
            return createGuestDataMapper.map(reader);
          }
        });

        return new CreateGuestMutationData(createGuest);
      }
    }
  }

  /**
   * Collects arguments through fluent setters. The required strings start null, and build()
   * rejects them if they are never set. The optional ones start as Input.absent(), so an optional
   * variable that is never set is left out of the request.
   */
  public static final class CreateGuestMutationBuilder {
    private String projectId;

    private String deviceId;

    private String userId;

    private Input<String> password = Input.absent();

    private Input<String> userData = Input.absent();

    CreateGuestMutationBuilder() {
    }

    public CreateGuestMutationBuilder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public CreateGuestMutationBuilder deviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public CreateGuestMutationBuilder userId(String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * Wraps even a null argument as a defined Input, so calling this with null sends an explicit
     * null instead of omitting the variable.
     */
    public CreateGuestMutationBuilder password(String password) {
      this.password = Input.optional(password);
      return this;
    }

    public CreateGuestMutationBuilder userData(String userData) {
      this.userData = Input.optional(userData);
      return this;
    }

    /**
     * Checks the required fields here so that a missing one fails in build(); the constructor
     * repeats the checks for direct callers.
     */
    public CreateGuestMutation build() {
      Utils.checkNotNull(projectId, "projectId == null");
      Utils.checkNotNull(deviceId, "deviceId == null");
      Utils.checkNotNull(userId, "userId == null");
      return new CreateGuestMutation(projectId, deviceId, userId, password, userData);
    }
  }

  /**
   * Immutable view of the guest object inside the response, built by CreateGuestGuestMapper and
   * written back by marshaller().
   */
  public static class CreateGuestGuest {
    /**
     * __typename, project_id, id, device_id and user_id are non-null (false), while password and
     * userdata are nullable. id is a custom scalar (CustomType.ID), so it goes through
     * readCustomType and writeCustom instead of the string methods.
     */
    static final ResponseField[] SELECTIONS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("project_id", "project_id", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("device_id", "device_id", null, false, Collections.emptyList()),
      ResponseField.forString("user_id", "user_id", null, false, Collections.emptyList()),
      ResponseField.forString("password", "password", null, true, Collections.emptyList()),
      ResponseField.forString("userdata", "userdata", null, true, Collections.emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    final String typename;

    final String id;

    final String projectId;

    final String deviceId;

    final String userId;

    final String password;

    final String userdata;

    /**
     * The parameter order (typename, projectId, id) differs from the field order, and the mapper
     * passes its values in this parameter order. The five non-null fields throw through
     * checkNotNull, with the GraphQL field name in the message, so a response missing one of them
     * fails during mapping.
     */
    public CreateGuestGuest(String typename, String projectId, String id,
        String deviceId, String userId, String password,
        String userdata) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.projectId = Utils.checkNotNull(projectId, "project_id == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.deviceId = Utils.checkNotNull(deviceId, "device_id == null");
      this.userId = Utils.checkNotNull(userId, "user_id == null");
      this.password = password;
      this.userdata = userdata;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(SELECTIONS[0], typename);
          writer.writeString(SELECTIONS[1], projectId);
          // The cast is needed because writeCustom takes a CustomTypeField; it holds only while
          // SELECTIONS[2] is still created by forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) SELECTIONS[2], id);
          writer.writeString(SELECTIONS[3], deviceId);
          writer.writeString(SELECTIONS[4], userId);
          writer.writeString(SELECTIONS[5], password);
          writer.writeString(SELECTIONS[6], userdata);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Guest{"
          + "__typename=" + typename + ", "
          + "project_id=" + projectId + ", "
          + "id=" + id + ", "
          + "device_id=" + deviceId + ", "
          + "user_id=" + userId + ", "
          + "password=" + password + ", "
          + "userdata=" + userdata
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateGuestGuest) {
        CreateGuestGuest that = (CreateGuestGuest) o;
        // The non-null fields use plain equals because the constructor already rejected null for
        // them; only password and userdata need the null-safe form.
        return this.typename.equals(that.typename)
         && this.projectId.equals(that.projectId)
         && this.id.equals(that.id)
         && this.deviceId.equals(that.deviceId)
         && this.userId.equals(that.userId)
         && ((this.password == null) ? (that.password == null) : this.password.equals(that.password))
         && ((this.userdata == null) ? (that.userdata == null) : this.userdata.equals(that.userdata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For each of the seven fields in turn, multiplies by 1000003 and then XORs in its hash; a
        // null password or userdata counts as 0.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= projectId.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= deviceId.hashCode();
        h *= 1000003;
        h ^= userId.hashCode();
        h *= 1000003;
        h ^= (password == null) ? 0 : password.hashCode();
        h *= 1000003;
        h ^= (userdata == null) ? 0 : userdata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CreateGuestGuestMapper implements ResponseFieldMapper<CreateGuestGuest> {
      @Override
      public CreateGuestGuest map(ResponseReader reader) {
        // Fields are read by index in SELECTIONS order, so reordering that array means changing
        // these indexes and the marshaller's together.
        final String typename = reader.readString(SELECTIONS[0]);
        final String projectId = reader.readString(SELECTIONS[1]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) SELECTIONS[2]);
        final String deviceId = reader.readString(SELECTIONS[3]);
        final String userId = reader.readString(SELECTIONS[4]);
        final String password = reader.readString(SELECTIONS[5]);
        final String userdata = reader.readString(SELECTIONS[6]);
        return new CreateGuestGuest(typename, projectId, id, deviceId, userId, password, userdata);
      }
    }
  }

  /**
   * Immutable view of the createGuest payload: its required __typename plus the nullable guest
   * object.
   */
  public static class CreateGuestData {
    static final ResponseField[] SELECTIONS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("guest", "guest", null, true, Collections.emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    final String typename;

    final CreateGuestGuest guest;

    public CreateGuestData(String typename,
        CreateGuestGuest guest) {
      // Only __typename is checked; guest may be null, which matches the nullable flag on
      // SELECTIONS[1].
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.guest = guest;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(SELECTIONS[0], typename);
          // Same pattern as the top level: a null guest is written as a null object.
          writer.writeObject(SELECTIONS[1], guest != null ? guest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "CreateGuest{"
          + "__typename=" + typename + ", "
          + "guest=" + guest
        + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateGuestData) {
        CreateGuestData that = (CreateGuestData) o;
        return this.typename.equals(that.typename)
         && ((this.guest == null) ? (that.guest == null) : this.guest.equals(that.guest));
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
        h ^= (guest == null) ? 0 : guest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CreateGuestDataMapper implements ResponseFieldMapper<CreateGuestData> {
      final CreateGuestGuest.CreateGuestGuestMapper createGuestGuestMapper = new CreateGuestGuest.CreateGuestGuestMapper();

      @Override
      public CreateGuestData map(ResponseReader reader) {
        final String typename = reader.readString(SELECTIONS[0]);
        // The reader passed to read is scoped to the guest object, whose fields
        // CreateGuestGuestMapper then reads.
        final CreateGuestGuest guest = reader.readObject(SELECTIONS[1], new ResponseReader.ObjectReader<CreateGuestGuest>() {
          @Override
          public CreateGuestGuest read(ResponseReader reader) {
            return createGuestGuestMapper.map(reader);
          }
        });

        return new CreateGuestData(typename, guest);
      }
    }
  }
}
