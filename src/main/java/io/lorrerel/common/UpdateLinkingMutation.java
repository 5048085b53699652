/*
 * Describes one GraphQL mutation for the Apollo client: the request text, the variables to send,
 * and the classes that turn the JSON reply into objects. Callers build an instance through
 * Builder, which wraps each of the five optional strings in an Input; the constructor packs them
 * into Variables, whose valueMap and marshaller both emit only defined values. When a reply
 * arrives, Data.Mapper reads the updateLinking object, UpdateLinking.Mapper reads its typename and
 * optional linking, and Linking.Mapper reads the typename and id. Each response class can also
 * marshal itself back into the same field layout through its SELECTIONS array, so field order and
 * array indexes must stay in step.
 */
package io.lorrerel.common;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import okio.ByteString;
import type.CustomType;

public final class UpdateLinkingMutation implements Mutation<UpdateLinkingMutation.Data, UpdateLinkingMutation.Data, UpdateLinkingMutation.Variables>, GraphqlOperation<UpdateLinkingMutation.Data, UpdateLinkingMutation.Data, UpdateLinkingMutation.Variables> {
  /**
   * Minified once at class load; the field names selected here must match Data.SELECTIONS,
   * UpdateLinking.SELECTIONS and Linking.SELECTIONS, so changing the selection set means changing
   * those arrays too.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation UpdateLinking($projectId: String, $memberId: String, $username: String, $provider: String, $email: String) {\n"
          + "  updateLinking(input: {projectId: $projectId, memberId: $memberId, username: $username, provider: $provider, email: $email}) {\n"
          + "    __typename\n"
          + "    linking {\n"
          + "      __typename\n"
          + "      id\n"
          + "    }\n"
          + "  }\n"
          + "}"
  );

  /**
   * Must equal the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateLinking";
    }
  };

  /**
   * Built once by the constructor and never replaced, so one mutation instance always sends the
   * same values.
   */
  private final Variables variables;

  /**
   * Each argument is an Input wrapper, not a raw string; a null wrapper throws
   * NullPointerException, while an absent wrapper is accepted and simply left out of the
   * variables.
   */
  public UpdateLinkingMutation(Input<String> projectId, Input<String> memberId,
      Input<String> username, Input<String> provider,
      Input<String> email) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(memberId, "memberId == null");
    Utils.checkNotNull(username, "username == null");
    Utils.checkNotNull(provider, "provider == null");
    Utils.checkNotNull(email, "email == null");
    variables = new Variables(projectId, memberId, username, provider, email);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fixed identifier returned for this operation; the request composer can send it in place of the
   * document text when persisted queries are in use.
   */
  @Override public String operationId() {
    return "31b70f5801190f3ce2a29b3bdfa320bf405d92420f174082f091d22c9c8f05bd";
  }

  /**
   * Delegates entirely to Apollo's composer; the two flags decide whether the query text and the
   * persisted-query extension go into the body.
   */
  @Override public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped result type, so the reply is returned unchanged.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  @Override public Variables variables() {
    return variables;
  }

  /**
   * A new mapper on each call; that mapper creates its nested mappers once and reuses them for
   * every object it reads.
   */
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every field starts as Input.absent(), so a setter that is never called leaves that variable
   * out of the request entirely.
   */
  public static final class Builder {
    private Input<String> projectId = Input.absent();

    private Input<String> memberId = Input.absent();

    private Input<String> username = Input.absent();

    private Input<String> provider = Input.absent();

    private Input<String> email = Input.absent();

    Builder() {
    }

    public Builder projectId(String projectId) {
      // Input.fromNullable marks the value as defined even when it is null, so calling this setter
      // with null sends an explicit null instead of omitting the variable; the other setters
      // behave the same way.
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder memberId(String memberId) {
      this.memberId = Input.fromNullable(memberId);
      return this;
    }

    public Builder username(String username) {
      this.username = Input.fromNullable(username);
      return this;
    }

    public Builder provider(String provider) {
      this.provider = Input.fromNullable(provider);
      return this;
    }

    public Builder email(String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    /**
     * Performs no checks, because all five variables are optional in the mutation text.
     */
    public UpdateLinkingMutation build() {
      return new UpdateLinkingMutation(projectId, memberId, username, provider, email);
    }
  }

  /**
   * Holds the five inputs and exposes them two ways, as valueMap and as marshaller; both test the
   * defined flag in the same order, so a new variable must be added to both.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so keys come out in the order projectId, memberId,
     * username, provider, email; transient keeps this derived map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> projectId;

    private final Input<String> memberId;

    private final Input<String> username;

    private final Input<String> provider;

    private final Input<String> email;

    Variables(Input<String> projectId, Input<String> memberId,
        Input<String> username, Input<String> provider,
        Input<String> email) {
      this.projectId = projectId;
      this.memberId = memberId;
      this.username = username;
      this.provider = provider;
      this.email = email;
      // Example: builder().projectId("p1").build() gives a valueMap of just {projectId=p1}; the
      // four untouched inputs stay absent and get no key.
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      if (memberId.defined) {
        this.valueMap.put("memberId", memberId.value);
      }
      if (username.defined) {
        this.valueMap.put("username", username.value);
      }
      if (provider.defined) {
        this.valueMap.put("provider", provider.value);
      }
      if (email.defined) {
        this.valueMap.put("email", email.value);
      }
    }

    /**
     * Used while the request body is composed; it writes the same defined fields as valueMap, and
     * a defined null value is written as a JSON null.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          if (projectId.defined) {
            writer.writeString("projectId", (String) projectId.value);
          }
          if (memberId.defined) {
            writer.writeString("memberId", (String) memberId.value);
          }
          if (username.defined) {
            writer.writeString("username", (String) username.value);
          }
          if (provider.defined) {
            writer.writeString("provider", (String) provider.value);
          }
          if (email.defined) {
            writer.writeString("email", (String) email.value);
          }
        }
      };
    }

    /**
     * Read-only view over the internal map; callers cannot add or remove entries through it.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
     /**
      * Its single entry is the updateLinking field; the arguments map binds each input key to a
      * variable of the same name, the true flag lets the field be null, and the empty list means
      * it is always selected.
      */
     final static ResponseField[] SELECTIONS = new ResponseField[] {
      ResponseField.forObject("updateLinking", "updateLinking", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(5)
          .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "projectId")
            .build())
          .put("memberId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "memberId")
            .build())
          .put("username", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "username")
            .build())
          .put("provider", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "provider")
            .build())
          .put("email", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "email")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

     /**
      * Null when the server returns null for updateLinking.
      */
     final UpdateLinking updateLinking;

    /**
     * These three fields cache toString and hashCode lazily; since the data fields are final, two
     * threads that race on the first call compute the same value.
     */
    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeInitialized;

    public Data(UpdateLinking updateLinking) {
      this.updateLinking = updateLinking;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 is the only selection; a null child is written as a null field.
          writer.writeObject(SELECTIONS[0], updateLinking != null ? updateLinking.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "Data{"
          + "updateLinking=" + updateLinking
          + "}";
      }
      return toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both children are null or the children are equal.
        return ((this.updateLinking == null) ? (that.updateLinking == null) : this.updateLinking.equals(that.updateLinking));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null child, h = 1 * 1000003 = 1000003, then XOR 0 leaves 1000003 as the
      // cached hash.
      if (!hashCodeInitialized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateLinking == null) ? 0 : updateLinking.hashCode();
        hashCode = h;
        hashCodeInitialized = true;
      }
      return hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper, then reused for every updateLinking object it reads.
       */
      final UpdateLinking.Mapper updateLinkingMapper = new UpdateLinking.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Hands the nested JSON object to UpdateLinking.Mapper through an ObjectReader callback.
        final UpdateLinking updateLinking = reader.readObject(SELECTIONS[0], new ResponseReader.ObjectReader<UpdateLinking>() {
          @Override
          public UpdateLinking read(ResponseReader reader) {
            return updateLinkingMapper.map(reader);
          }
        });
        return new Data(updateLinking);
      }
    }
  }

  /**
   * Payload of updateLinking: the server's __typename plus an optional linking object.
   */
  public static class UpdateLinking {
     /**
      * __typename is non-nullable (false) and linking is nullable (true); index 0 and index 1 are
      * referred to by position in the marshaller and in the Mapper.
      */
     final static ResponseField[] SELECTIONS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())  ,
      ResponseField.forObject("linking", "linking", null, true, Collections.<ResponseField.Condition>emptyList())  };

     final String typename;

     final Linking linking;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeInitialized;

    public UpdateLinking(String typename, Linking linking) {
      // A reply without __typename fails here with NullPointerException.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.linking = linking;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(SELECTIONS[0], typename);
          writer.writeObject(SELECTIONS[1], linking != null ? linking.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "UpdateLinking{"
          + "__typename=" + typename + ", "
          + "linking=" + linking
          + "}";
      }
      return toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateLinking) {
        UpdateLinking that = (UpdateLinking) o;
        // typename needs no null check, because the constructor has already rejected null.
        return this.typename.equals(that.typename)
         && ((this.linking == null) ? (that.linking == null) : this.linking.equals(that.linking));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: h = 1000003 ^ typename.hashCode(), then h = h * 1000003 ^ (linking hash, or 0
      // when linking is null); the int multiplications may overflow and wrap, which is harmless
      // for hashing.
      if (!hashCodeInitialized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (linking == null) ? 0 : linking.hashCode();
        hashCode = h;
        hashCodeInitialized = true;
      }
      return hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateLinking> {
      final Linking.Mapper linkingMapper = new Linking.Mapper();

      @Override
      public UpdateLinking map(ResponseReader reader) {
        // Reads the fields in SELECTIONS order; typename must be present or the constructor
        // throws.
        final String typename = reader.readString(SELECTIONS[0]);
        final Linking linking = reader.readObject(SELECTIONS[1], new ResponseReader.ObjectReader<Linking>() {
          @Override
          public Linking read(ResponseReader reader) {
            return linkingMapper.map(reader);
          }
        });
        return new UpdateLinking(typename, linking);
      }
    }
  }

  /**
   * The created linking record, identified by its id.
   */
  public static class Linking {
     /**
      * id is declared as the custom scalar CustomType.ID and is non-nullable, so the reader
      * converts it through the registered scalar adapters.
      */
     final static ResponseField[] SELECTIONS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())  ,
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())  };

     final String typename;

     final String id;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeInitialized;

    public Linking(String typename, String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // A reply that lacks id cannot build a Linking and throws NullPointerException.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(SELECTIONS[0], typename);
          // The cast is needed because writeCustom takes a CustomTypeField, while SELECTIONS is
          // typed as plain ResponseField.
          writer.writeCustom((ResponseField.CustomTypeField) SELECTIONS[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "Linking{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Linking) {
        Linking that = (Linking) o;
        // Both fields are non-null by construction, so they are compared directly.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeInitialized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Same multiply-and-XOR scheme as UpdateLinking, with no null branch because id can never
        // be null.
        h ^= id.hashCode();
        hashCode = h;
        hashCodeInitialized = true;
      }
      return hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Linking> {
      @Override
      public Linking map(ResponseReader reader) {
        final String typename = reader.readString(SELECTIONS[0]);
        // The custom scalar is read back as a String through the ID adapter.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) SELECTIONS[1]);
        return new Linking(typename, id);
      }
    }
  }
}
