/*
 * Describes the coupon-redeeming GraphQL mutation for the Apollo client. number and projectId are
 * required strings, checked for null in Builder.build and again in the constructor, while storeId
 * and userData are optional Input values. Variables always emits the two required values and emits
 * each optional one only when it is defined. The reply is read from Data.Mapper through
 * UseCoupon.Mapper down to CouponLog.Mapper, and each level can also marshal itself back using the
 * positions in its SELECTIONS array.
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

public final class UseCouponMutation implements Mutation<UseCouponMutation.Data, UseCouponMutation.Data, UseCouponMutation.Variables>, GraphqlOperation<UseCouponMutation.Data, UseCouponMutation.Data, UseCouponMutation.Variables> {
  /**
   * number and projectId are non-null (String!) in this text, which matches the plain String
   * parameters and the null checks; the selection set must agree with the SELECTIONS arrays below.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation useCoupon($number: String!, $projectId: String!, $storeId: String, $userData: String) {\n"
          + "  useCoupon(input: {number: $number, projectId: $projectId, storeId: $storeId, userData: $userData}) {\n"
          + "    __typename\n"
          + "    couponlog {\n"
          + "      __typename\n"
          + "      id\n"
          + "    }\n"
          + "  }\n"
          + "}"
  );

  /**
   * Must equal the operation name inside QUERY_DOCUMENT, including its lowercase first letter.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "useCoupon";
    }
  };

  private final Variables variables;

  /**
   * The required values arrive as plain strings and the optional ones as Input wrappers; any null
   * argument throws NullPointerException, even a null wrapper for an optional field.
   */
  public UseCouponMutation(String number, String projectId,
      Input<String> storeId, Input<String> userData) {
    Utils.checkNotNull(number, "number == null");
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(storeId, "storeId == null");
    Utils.checkNotNull(userData, "userData == null");
    variables = new Variables(number, projectId, storeId, userData);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fixed identifier returned for this operation; the request composer can send it in place of the
   * document text when persisted queries are in use.
   */
  @Override public String operationId() {
    return "7a52357b49fb43477e8874423b750402d495cb8a76989da0a1ba81a448bfec03";
  }

  @Override public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped result type, so the reply is returned unchanged.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  @Override public Variables variables() {
    return variables;
  }

  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The required fields start as null and the optional ones start absent; forgetting number or
   * projectId makes build throw, while forgetting an optional field only leaves it out of the
   * request.
   */
  public static final class Builder {
    private String number;

    private String projectId;

    private Input<String> storeId = Input.absent();

    private Input<String> userData = Input.absent();

    Builder() {
    }

    public Builder number(String number) {
      this.number = number;
      return this;
    }

    public Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder storeId(String storeId) {
      // Input.fromNullable marks the value as defined even when it is null, so passing null sends
      // an explicit null instead of omitting storeId; userData works the same way.
      this.storeId = Input.fromNullable(storeId);
      return this;
    }

    public Builder userData(String userData) {
      this.userData = Input.fromNullable(userData);
      return this;
    }

    /**
     * Checks the required fields before construction so the failure names the missing value; the
     * constructor repeats the same checks for direct callers.
     */
    public UseCouponMutation build() {
      Utils.checkNotNull(number, "number == null");
      Utils.checkNotNull(projectId, "projectId == null");
      return new UseCouponMutation(number, projectId, storeId, userData);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order keeps number and projectId first, followed by whichever optional keys are
     * defined.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String number;

    private final String projectId;

    private final Input<String> storeId;

    private final Input<String> userData;

    Variables(String number, String projectId, Input<String> storeId,
        Input<String> userData) {
      this.number = number;
      this.projectId = projectId;
      this.storeId = storeId;
      this.userData = userData;
      // The required values are put in unconditionally, so these two keys are always present.
      this.valueMap.put("number", number);
      this.valueMap.put("projectId", projectId);
      // Example: setting number "A1" and projectId "p" only gives {number=A1, projectId=p}; adding
      // storeId(null) adds storeId=null as well.
      if (storeId.defined) {
        this.valueMap.put("storeId", storeId.value);
      }
      if (userData.defined) {
        this.valueMap.put("userData", userData.value);
      }
    }

    /**
     * Writes the same fields in the same order as valueMap, and must be kept in step with it when
     * a variable is added.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("number", number);
          writer.writeString("projectId", projectId);
          if (storeId.defined) {
            writer.writeString("storeId", (String) storeId.value);
          }
          if (userData.defined) {
            writer.writeString("userData", (String) userData.value);
          }
        }
      };
    }

    /**
     * Read-only view, so callers cannot change the variables after construction.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
     /**
      * A single selection, useCoupon, whose four input arguments each bind to the variable of the
      * same name; true makes the field nullable, and the empty list means no conditions apply.
      */
     final static ResponseField[] SELECTIONS = new ResponseField[] {
      ResponseField.forObject("useCoupon", "useCoupon", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(4)
          .put("number", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "number")
            .build())
          .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "projectId")
            .build())
          .put("storeId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "storeId")
            .build())
          .put("userData", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "userData")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

     /**
      * Null when the server returns null for useCoupon.
      */
     final UseCoupon useCoupon;

    /**
     * Lazy caches for toString and hashCode; because the data is final, racing threads store
     * identical values.
     */
    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeInitialized;

    public Data(UseCoupon useCoupon) {
      this.useCoupon = useCoupon;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null field at selection index 0.
          writer.writeObject(SELECTIONS[0], useCoupon != null ? useCoupon.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "Data{"
          + "useCoupon=" + useCoupon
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
        return ((this.useCoupon == null) ? (that.useCoupon == null) : this.useCoupon.equals(that.useCoupon));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeInitialized) {
        int h = 1;
        h *= 1000003;
        // Example: with no useCoupon, h stays 1 * 1000003 = 1000003.
        h ^= (useCoupon == null) ? 0 : useCoupon.hashCode();
        hashCode = h;
        hashCodeInitialized = true;
      }
      return hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and reused for each nested object it reads.
       */
      final UseCoupon.Mapper useCouponMapper = new UseCoupon.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Passes the nested useCoupon object to UseCoupon.Mapper through an ObjectReader callback.
        final UseCoupon useCoupon = reader.readObject(SELECTIONS[0], new ResponseReader.ObjectReader<UseCoupon>() {
          @Override
          public UseCoupon read(ResponseReader reader) {
            return useCouponMapper.map(reader);
          }
        });
        return new Data(useCoupon);
      }
    }
  }

  /**
   * Payload of useCoupon: the server's __typename plus an optional couponlog record.
   */
  public static class UseCoupon {
     /**
      * Index 0 holds the required __typename and index 1 the nullable couponlog; the marshaller
      * and the Mapper both rely on these positions.
      */
     final static ResponseField[] SELECTIONS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())  ,
      ResponseField.forObject("couponlog", "couponlog", null, true, Collections.<ResponseField.Condition>emptyList())  };

     final String typename;

     final CouponLog couponlog;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeInitialized;

    public UseCoupon(String typename, CouponLog couponlog) {
      // A reply without __typename fails here with NullPointerException.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.couponlog = couponlog;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(SELECTIONS[0], typename);
          writer.writeObject(SELECTIONS[1], couponlog != null ? couponlog.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "UseCoupon{"
          + "__typename=" + typename + ", "
          + "couponlog=" + couponlog
          + "}";
      }
      return toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UseCoupon) {
        UseCoupon that = (UseCoupon) o;
        // typename was checked non-null at construction, so only couponlog needs a null-safe
        // comparison.
        return this.typename.equals(that.typename)
         && ((this.couponlog == null) ? (that.couponlog == null) : this.couponlog.equals(that.couponlog));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hash = ((1 * 1000003) ^ typename hash) * 1000003 ^ (couponlog hash, or 0 when it is null),
      // with int overflow wrapping silently.
      if (!hashCodeInitialized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (couponlog == null) ? 0 : couponlog.hashCode();
        hashCode = h;
        hashCodeInitialized = true;
      }
      return hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UseCoupon> {
      final CouponLog.Mapper couponlogMapper = new CouponLog.Mapper();

      @Override
      public UseCoupon map(ResponseReader reader) {
        // Fields are read in SELECTIONS order.
        final String typename = reader.readString(SELECTIONS[0]);
        final CouponLog couponlog = reader.readObject(SELECTIONS[1], new ResponseReader.ObjectReader<CouponLog>() {
          @Override
          public CouponLog read(ResponseReader reader) {
            return couponlogMapper.map(reader);
          }
        });
        return new UseCoupon(typename, couponlog);
      }
    }
  }

  /**
   * The coupon log entry created by the mutation, identified by its id.
   */
  public static class CouponLog {
     /**
      * id uses the custom scalar CustomType.ID and is non-nullable.
      */
     final static ResponseField[] SELECTIONS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())  ,
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())  };

     final String typename;

     final String id;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeInitialized;

    public CouponLog(String typename, String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // A missing id makes construction throw NullPointerException.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(SELECTIONS[0], typename);
          // The cast is required because writeCustom expects a CustomTypeField, while the array is
          // typed ResponseField.
          writer.writeCustom((ResponseField.CustomTypeField) SELECTIONS[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "Couponlog{"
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
      if (o instanceof CouponLog) {
        CouponLog that = (CouponLog) o;
        // Both fields are guaranteed non-null, so they are compared directly.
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
        h ^= id.hashCode();
        hashCode = h;
        hashCodeInitialized = true;
      }
      return hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CouponLog> {
      @Override
      public CouponLog map(ResponseReader reader) {
        final String typename = reader.readString(SELECTIONS[0]);
        // The ID scalar is converted to a String by the registered scalar adapters.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) SELECTIONS[1]);
        return new CouponLog(typename, id);
      }
    }
  }
}
