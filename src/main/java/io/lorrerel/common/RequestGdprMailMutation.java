/*
 * Defines the GraphQL mutation RequestGDPRMail for the Apollo client. It takes a required project
 * id and email and reads back a requestGDPRMail object holding __typename, key and expiredAt.
 * Variables hands the two inputs to Apollo both as a read-only value map and as a marshaller that
 * writes them as strings. Data and RequestGDPRMail each pair a Mapper, which reads the response in
 * field order, with a marshaller that writes it back. Instances come from the constructor or the
 * Builder, and both reject a null argument.
 */
package io.lorrerel.common;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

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

import okio.ByteString;

public final class RequestGdprMailMutation implements Mutation<RequestGdprMailMutation.Data, RequestGdprMailMutation.Data, RequestGdprMailMutation.Variables>, GraphqlOperation<RequestGdprMailMutation.Data, RequestGdprMailMutation.Data, RequestGdprMailMutation.Variables> {
  /**
   * Minified once at class load; the two variables fill the input object of requestGDPRMail.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation RequestGDPRMail($projectId: String!, $email: String!) {\n"
      + "  requestGDPRMail(input: {projectId: $projectId, email: $email}) {\n"
      + "    __typename\n"
      + "    key\n"
      + "    expiredAt\n"
      + "  }\n"
      + "}");

  /**
   * The name Apollo reports for this operation, shared by all instances.
   */
  public static final OperationName OPERATION = new OperationName() {
    @Override
    public String name() {
      return "RequestGDPRMail";
    }
  };

  private final Variables variables;

  /**
   * Both checks throw before Variables is built, so an instance always holds non-null inputs.
   */
  public RequestGdprMailMutation(String projectId, String email) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(email, "email == null");
    variables = new Variables(projectId, email);
  }

  /**
   * A constant id that Apollo can send in place of the full query document.
   */
  @Override
  public String operationId() {
    return "942b054daa61823a0d8aadc26c57d6e733f919d0391aa5cc8922a505572b1e9a";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped type, so it is returned unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION;
  }

  /**
   * Apollo builds the body; the two flags decide whether the id, the document text or both are
   * included.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps projectId before email in the map, and transient leaves it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String projectId;

    private final String email;

    Variables(String projectId, String email) {
      this.projectId = projectId;
      this.email = email;
      this.valueMap.put("projectId", projectId);
      this.valueMap.put("email", email);
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("projectId", projectId);
          writer.writeString("email", email);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single field whose input argument refers to the projectId and email variables; the true
     * flag allows the field to be null in the response.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("requestGDPRMail", "requestGDPRMail", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(2)
      .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "projectId")
      .build())
      .put("email", new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "email")
      .build())
      .build())
      .build(), true, Collections.emptyList())
    };

    final RequestGDPRMail requestGDPRMail;

    /**
     * toString and hashCode fill these caches on first use. Because the fields are volatile, other
     * threads see the cached values, and a race only computes the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(RequestGDPRMail requestGDPRMail) {
      this.requestGDPRMail = requestGDPRMail;
    }

    public RequestGDPRMail getRequestGDPRMail() {
      return this.requestGDPRMail;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when the response had no requestGDPRMail object.
          writer.writeObject(RESPONSE_FIELDS[0], requestGDPRMail != null ? requestGDPRMail.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "requestGDPRMail=" + requestGDPRMail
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
        return ((this.requestGDPRMail == null) ? (that.requestGDPRMail == null) : this.requestGDPRMail.equals(that.requestGDPRMail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with requestGDPRMail null, h is 1 × 1000003 XOR 0, which is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (requestGDPRMail == null) ? 0 : requestGDPRMail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused for every map call.
       */
      final RequestGDPRMail.Mapper requestGDPRMailFieldMapper = new RequestGDPRMail.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final RequestGDPRMail requestGDPRMail = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<RequestGDPRMail>() {
          @Override
          public RequestGDPRMail read(ResponseReader reader) {
            return requestGDPRMailFieldMapper.map(reader);
          }
        });
        return new Data(requestGDPRMail);
      }
    }
  }

  public static class RequestGDPRMail {
    /**
     * __typename is required (false), while key and expiredAt may be null (true), which matches
     * the constructor's null check on typename only.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("key", "key", null, true, Collections.emptyList()),
      ResponseField.forString("expiredAt", "expiredAt", null, true, Collections.emptyList())
    };

    final String typename;

    final String key;

    final String expiredAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RequestGDPRMail(String typename, String key, String expiredAt) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.key = key;
      this.expiredAt = expiredAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], key);
          writer.writeString(FIELDS[2], expiredAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RequestGDPRMail{"
          + "__typename=" + typename + ", "
          + "key=" + key + ", "
          + "expiredAt=" + expiredAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RequestGDPRMail) {
        RequestGDPRMail that = (RequestGDPRMail) o;
        // typename is compared directly because the constructor forbids null; key and expiredAt
        // compare null-safely.
        return this.typename.equals(that.typename)
         && ((this.key == null) ? (that.key == null) : this.key.equals(that.key))
         && ((this.expiredAt == null) ? (that.expiredAt == null) : this.expiredAt.equals(that.expiredAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash; a null field
        // adds 0.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (key == null) ? 0 : key.hashCode();
        h *= 1000003;
        h ^= (expiredAt == null) ? 0 : expiredAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RequestGDPRMail> {
      @Override
      public RequestGDPRMail map(ResponseReader reader) {
        // Reads the three fields in FIELDS order; a null __typename makes the constructor throw.
        final String __typename = reader.readString(FIELDS[0]);
        final String key = reader.readString(FIELDS[1]);
        final String expiredAt = reader.readString(FIELDS[2]);
        return new RequestGDPRMail(__typename, key, expiredAt);
      }
    }
  }

  /**
   * Setters return this for chaining; build repeats the constructor's null checks, so a missing
   * projectId or email throws there.
   */
  public static final class Builder {
    private String projectId;

    private String email;

    Builder() {
    }

    public Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public RequestGdprMailMutation build() {
      Utils.checkNotNull(projectId, "projectId == null");
      Utils.checkNotNull(email, "email == null");
      return new RequestGdprMailMutation(projectId, email);
    }
  }
}
