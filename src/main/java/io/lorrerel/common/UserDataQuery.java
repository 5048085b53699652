/*
 * Describes the argument-free GraphQL query UserData, which reads the __typename and userdata of
 * the member object, for use with the Apollo client. The client builds the request through
 * composeRequestBody. It then maps the response with responseFieldMapper: DataMapper reads the
 * nullable "member" object and hands it to MemberMapper, which reads the two string fields in
 * FIELDS order. Data and Member hold final fields; their marshallers write the same fields back,
 * and their hash codes and strings are cached after first use.
 */
package io.lorrerel.common;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import okio.ByteString;

public final class UserDataQuery implements Query<UserDataQuery.Data, UserDataQuery.Data, Operation.Variables>, GraphqlOperation<UserDataQuery.Data, UserDataQuery.Data, Operation.Variables> {
  /**
   * minify strips the line breaks and indentation once, when the class loads, so the request
   * carries a compact document.
   */
  public static final String QUERY = QueryDocumentMinifier.minify("query UserData {\n"
      + "  member {\n"
      + "    __typename\n"
      + "    userdata\n"
      + "  }\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UserData";
    }
  };

  /**
   * The query takes no arguments, so every instance returns the shared EMPTY_VARIABLES.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    // A constant identifier for this operation, which composeRequestBody can include when
    // withOperationId is true.
    return "e83bac63b4a00e1654446d17f0c86a7b50e4dc6fe3d3c0fa9df7e5c37b8e8ffa";
  }

  @Override
  public String queryDocument() {
    return QUERY;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ByteString composeRequestBody(boolean withTypenameFields, boolean withOperationId, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withTypenameFields, withOperationId, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Package-private, so outside code obtains a builder only through builder().
     */
    Builder() {
    }

    public UserDataQuery build() {
      return new UserDataQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The true flag marks member as nullable, so a response with "member": null still maps to a
     * Data whose member is null.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("member", "member", null, true, Collections.emptyList())
    };

    final Member member;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Data(Member member) {
      this.member = member;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null member is written as a null object instead of calling marshaller on it.
          writer.writeObject(FIELDS[0], member != null ? member.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The fields are final, so a hash computed once stays valid. Threads racing here compute the
      // same value, and volatile makes it visible. With a null member the result is 1 × 1000003 =
      // 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (member == null) ? 0 : member.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        StringBuilder builder = new StringBuilder("Data{");
        builder.append("member=").append(member);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Member.MemberMapper memberMapper = new Member.MemberMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader runs only for a non-null member object; otherwise member stays null.
        final Member member = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Member>() {
          @Override
          public Member read(ResponseReader reader) {
            return memberMapper.map(reader);
          }
        });
        return new Data(member);
      }
    }
  }

  public static class Member {
    /**
     * The order matters: MemberMapper reads, and the marshaller writes, FIELDS[0] and then
     * FIELDS[1]. __typename is non-nullable (false) and userdata nullable (true).
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("userdata", "userdata", null, true, Collections.emptyList())
    };

    final String typename;

    final String userdata;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Member(String typename, String userdata) {
      // checkNotNull throws with the message "__typename == null" when typename is null, so a
      // response without __typename fails to map. userdata may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.userdata = userdata;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], userdata);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Member) {
        Member that = (Member) o;
        return this.typename.equals(that.typename)
         && ((this.userdata == null) ? (that.userdata == null) : this.userdata.equals(that.userdata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same scheme as in Data, with one multiply-and-xor step per field and int overflow
      // wrapping around. With userdata null, the result is (1000003 ^ typename.hashCode()) *
      // 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (userdata == null) ? 0 : userdata.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        StringBuilder builder = new StringBuilder("Member{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("userdata=").append(userdata);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    public static final class MemberMapper implements ResponseFieldMapper<Member> {
      @Override
      public Member map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String userdata = reader.readString(FIELDS[1]);
        return new Member(typename, userdata);
      }
    }
  }
}
