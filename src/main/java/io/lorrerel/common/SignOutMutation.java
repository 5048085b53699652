/*
 * Defines the GraphQL signOut mutation, which sends a member id, a store id and an optional
 * project id and reads back the signed-out member's id. A caller builds it through Builder or the
 * constructor. Variables holds the inputs and writes them into the request that composeRequestBody
 * assembles through Apollo's body composer. On a response, DataMapper reads the signOut object
 * through SignOutMapper, which reads the nullable member through MemberMapper. The results are
 * immutable Data, SignOut and Member values that can be marshalled back and that cache their
 * toString and hashCode.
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

public final class SignOutMutation implements Mutation<SignOutMutation.Data, SignOutMutation.Data, SignOutMutation.Variables>, GraphqlOperation<SignOutMutation.Data, SignOutMutation.Data, SignOutMutation.Variables> {

  /**
   * Minified once at class load. The variable names in this text must match the keys written by
   * Variables and the variable references in Data.FIELDS, or the server will not bind them.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation signOut($projectId: String, $memberId: ID!, $storeId: String!) {\n"
      + "  signOut(input: {projectId: $projectId, memberId: $memberId, storeId: $storeId}) {\n"
      + "    __typename\n"
      + "    member {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * The reported name equals the mutation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "signOut";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same instance on
   * every call.
   */
  private final SignOutMutation.Variables variables;

  /**
   * projectId is an Input wrapper so that "not given" can differ from a given value. checkNotNull
   * rejects a null wrapper, but it does not reject a wrapper holding null.
   */
  public SignOutMutation(Input<String> projectId, String memberId, String storeId) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(memberId, "memberId == null");
    Utils.checkNotNull(storeId, "storeId == null");
    variables = new SignOutMutation.Variables(projectId, memberId, storeId);
  }

  // Persisted-query id of this operation
  @Override
  public String operationId() {
    return "650bb90d1024eac532b9338fe3fc0d7837741fce0d3d8e2262eb7ed66b273da5";
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped result type, so no conversion is needed.
   */
  @Override
  public SignOutMutation.Data wrapData(SignOutMutation.Data data) {
    return data;
  }

  /**
   * Each call returns a fresh mapper together with its nested SignOut and Member mappers.
   */
  @Override
  public ResponseFieldMapper<SignOutMutation.Data> responseFieldMapper() {
    return new SignOutMutation.Data.DataMapper();
  }

  @Override
  public SignOutMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts absent, so an unset projectId is left out of both valueMap and the marshalled
     * request.
     */
    private Input<String> projectId = Input.absent();

    private String memberId;

    private String storeId;

    Builder() {
    }

    public Builder projectId(String projectId) {
      // fromNullable marks the input as defined even for null, so calling projectId(null) sends an
      // explicit null instead of omitting the field.
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder memberId(String memberId) {
      this.memberId = memberId;
      return this;
    }

    public Builder storeId(String storeId) {
      this.storeId = storeId;
      return this;
    }

    /**
     * Only memberId and storeId are required here. For example,
     * builder().memberId("m1").storeId("s1").build() yields a valueMap holding just memberId and
     * storeId.
     */
    public SignOutMutation build() {
      Utils.checkNotNull(memberId, "memberId == null");
      Utils.checkNotNull(storeId, "storeId == null");
      return new SignOutMutation(projectId, memberId, storeId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps the order projectId, memberId, storeId. It is filled only in the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> projectId;

    private final String memberId;

    private final String storeId;

    Variables(Input<String> projectId, String memberId, String storeId) {
      this.projectId = projectId;
      this.memberId = memberId;
      this.storeId = storeId;
      // projectId is only sent when it was explicitly set
      if (projectId.defined) {
        // The stored value can be null when projectId was set explicitly to null.
        valueMap.put("projectId", projectId.value);
      }
      valueMap.put("memberId", memberId);
      valueMap.put("storeId", storeId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Applies the same defined check as valueMap, so the marshalled request and valueMap list
      // the same keys.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          // memberId goes through the scalar adapter registered for CustomType.ID, not through
          // writeString.
          writer.writeCustom("memberId", CustomType.ID, memberId);
          writer.writeString("storeId", storeId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single nullable signOut field whose input argument references each variable by name. Index
     * 0 is shared by the marshaller and DataMapper.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("signOut", "signOut", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(3)
          .put("projectId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "projectId").build())
          .put("memberId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "memberId").build())
          .put("storeId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "storeId").build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SignOut signOut;

    /**
     * The cached string is built from the final field. Threads racing on first use therefore
     * compute equal values, and volatile makes the stored result visible to other threads.
     */
    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    /**
     * A separate flag is used because a computed hash of 0 cannot serve as the "not yet computed"
     * marker.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(SignOut signOut) {
      this.signOut = signOut;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null signOut is written as a null object rather than skipped.
          writer.writeObject(FIELDS[0], signOut != null ? signOut.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Data{"
          + "signOut=" + signOut
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // A null signOut equals only another null signOut.
        return ((this.signOut == null) ? (that.signOut == null) : this.signOut.equals(that.signOut));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the field hashes with the multiplier 1000003. With signOut null, h = 1 * 1000003 ^ 0
      // = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (signOut == null) ? 0 : signOut.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final SignOut.SignOutMapper signOutMapper = new SignOut.SignOutMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader hands the nested reader to the shared SignOutMapper, which
        // reads the object's own fields.
        final SignOut signOut = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<SignOut>() {
          @Override
          public SignOut read(ResponseReader reader) {
            return signOutMapper.map(reader);
          }
        });
        return new Data(signOut);
      }
    }
  }

  public static class SignOut {
    /**
     * __typename is non-null and member is nullable. SignOutMapper and marshaller() read these by
     * index, so the order matters.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("member", "member", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final Member member;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public SignOut(String typename, Member member) {
      // Rejects a response missing __typename. member may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.member = member;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], member != null ? member.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "SignOut{"
          + "__typename=" + typename + ", "
          + "member=" + member
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SignOut) {
        SignOut that = (SignOut) o;
        // typename is compared directly because the constructor guarantees it is non-null.
        return (this.typename.equals(that.typename))
         && ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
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
        // A null member contributes 0 to the hash, matching the null-safe check in equals.
        h ^= (member == null) ? 0 : member.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class SignOutMapper implements ResponseFieldMapper<SignOut> {
      final Member.MemberMapper memberMapper = new Member.MemberMapper();

      @Override
      public SignOut map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // A null member in the response becomes a SignOut with a null member.
        final Member member = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Member>() {
          @Override
          public Member read(ResponseReader reader) {
            return memberMapper.map(reader);
          }
        });
        return new SignOut(__typename, member);
      }
    }
  }

  public static class Member {
    /**
     * id is declared with the custom ID scalar and is non-null, so reading it depends on the ID
     * adapter configured in ScalarTypeAdapters.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Member(String typename, String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both fields are required, so a response lacking either fails here with a
      // NullPointerException.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which FIELDS[1] is,
          // having been built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Member{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Member) {
        Member that = (Member) o;
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id));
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
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class MemberMapper implements ResponseFieldMapper<Member> {
      @Override
      public Member map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Reading id uses the same cast, and the ID adapter converts the raw value into the String
        // stored in Member.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new Member(__typename, id);
      }
    }
  }
}
