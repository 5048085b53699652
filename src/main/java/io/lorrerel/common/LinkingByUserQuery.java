/*
 * Describes a GraphQL query that fetches the linkingByUser field for a project id, username and
 * provider, and turns the reply into immutable value objects. All three arguments are optional.
 * Each is wrapped in Apollo's Input, so an argument can be left out of the request entirely or
 * sent as an explicit null. Variables writes only the defined arguments, both to the request
 * through its marshaller and to valueMap. Data.Mapper parses a response by handing the
 * linkingByUser object to LinkingByUser.Mapper, which in turn hands member_id to Member_id.Mapper.
 * Each response class caches its toString and hashCode on first use.
 */
package io.lorrerel.common;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

public final class LinkingByUserQuery implements Query<LinkingByUserQuery.Data, LinkingByUserQuery.Data, LinkingByUserQuery.Variables>, GraphqlOperation<LinkingByUserQuery.Data, LinkingByUserQuery.Data, LinkingByUserQuery.Variables> {
  /**
   * Variable names here use snake_case, such as $project_id. The keys written by Variables must
   * match these names exactly, not the camelCase Java names.
   */
  public static final String document = QueryDocumentMinifier.minify(
      "query LinkingByUser($project_id: String, $username: String, $provider: String) {\n"
          + "  linkingByUser(project_id: $project_id, username: $username, provider: $provider) {\n"
          + "    __typename\n"
          + "    id\n"
          + "    username\n"
          + "    member_id {\n"
          + "      __typename\n"
          + "      id\n"
          + "    }\n"
          + "  }\n"
          + "}"
  );

  public static final OperationName operation = new OperationName() {
    @Override
    public String name() {
      return "LinkingByUser";
    }
  };

  private final LinkingByUserQuery.Variables variables;

  /**
   * The null checks apply to the Input wrappers, not to the strings inside them, so an absent or
   * null-valued Input passes. Pass Input.absent() to leave an argument out.
   */
  public LinkingByUserQuery(
      Input<String> projectId, Input<String> username,
      Input<String> provider) {
    Utils.checkNotNull(projectId, "project_id == null");
    Utils.checkNotNull(username, "username == null");
    Utils.checkNotNull(provider, "provider == null");
    variables = new LinkingByUserQuery.Variables(projectId, username, provider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String queryDocument() {
    return document;
  }

  @Override
  public OperationName name() {
    return operation;
  }

  // Hash identifying this operation for persisted queries.
  @Override
  public String operationId() {
    return "f36bfaa6b766f10da84c8071bfe4ae881192f0e8f8b66e20accfdc0b9e2232c8";
  }

  /**
   * Both flags and the adapters are passed to the composer unchanged, and the composer decides
   * which parts of the body they select.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Every argument starts as absent, so a setter that is never called leaves that argument out of
   * the request.
   */
  public static final class Builder {
    private Input<String> projectId = Input.absent();

    private Input<String> username = Input.absent();

    private Input<String> provider = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the argument as defined even for null. So setProjectId(null) sends
     * project_id as an explicit null rather than leaving it out.
     */
    public Builder setProjectId(String projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder setProvider(String provider) {
      this.provider = Input.fromNullable(provider);
      return this;
    }

    public Builder setUsername(String username) {
      this.username = Input.fromNullable(username);
      return this;
    }

    /**
     * No checks are needed here because the wrappers are never null and every argument is optional
     * in document.
     */
    public LinkingByUserQuery build() {
      return new LinkingByUserQuery(projectId, username, provider);
    }
  }

  /**
   * Only defined arguments reach valueMap and the marshaller. Absent ones leave no key at all.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final Input<String> username;

    private final Input<String> provider;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    Variables(Input<String> projectId, Input<String> username,
        Input<String> provider) {
      this.projectId = projectId;
      this.username = username;
      this.provider = provider;
      // Example: builder().setUsername("u1").setProvider(null).build() gives a map with
      // username=u1 and provider=null, and no project_id key.
      if (projectId.defined) {
        this.valueMap.put("project_id", projectId.value);
      }
      if (username.defined) {
        this.valueMap.put("username", username.value);
      }
      if (provider.defined) {
        this.valueMap.put("provider", provider.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same defined checks as the constructor, so the request body and valueMap list
          // the same arguments.
          if (Variables.this.projectId.defined) {
            writer.writeString("project_id", (String) Variables.this.projectId.value);
          }
          if (Variables.this.username.defined) {
            writer.writeString("username", (String) Variables.this.username.value);
          }
          if (Variables.this.provider.defined) {
            writer.writeString("provider", (String) Variables.this.provider.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the arguments in insertion order (project_id, username, provider), minus
      // any that are absent.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The one top-level field, marked optional by true. Each of its three arguments is bound to
     * the variable of the same name.
     */
    static final ResponseField[] fields = {
        ResponseField.forObject("linkingByUser", "linkingByUser", new UnmodifiableMapBuilder<String, Object>(3)
            .put("project_id", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "project_id")
                    .build())
            .put("username", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "username")
                    .build())
            .put("provider", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "provider")
                    .build())
            .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

    final LinkingByUser linkingByUser;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(LinkingByUser linkingByUser) {
      this.linkingByUser = linkingByUser;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null linkingByUser is written as a null object, which keeps the shape that the
          // Mapper reads.
          writer.writeObject(fields[0], linkingByUser != null ? linkingByUser.marshaller() : null);
        }
      };
    }

    public LinkingByUser getLinkingByUser() {
      return linkingByUser;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.linkingByUser == null) ? (that.linkingByUser == null)
            : this.linkingByUser.equals(that.linkingByUser);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized on the first call. With linkingByUser null, the result is 1 * 1000003 ^ 0 =
      // 1000003. $hashCode is written before the flag and both are volatile, so a reader that sees
      // the flag also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (linkingByUser == null) ? 0 : linkingByUser.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Built once and reused afterwards. The field is final, so the cached string stays accurate.
      if ($toString == null) {
        $toString = "Data{"
          + "linkingByUser=" + linkingByUser
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final LinkingByUser.Mapper linkingByUserFieldMapper = new LinkingByUser.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // When the response has null here, readObject returns null without calling the reader, so
        // Data may hold a null linkingByUser.
        final LinkingByUser linkingByUser = reader.readObject(fields[0], new ResponseReader.ObjectReader<LinkingByUser>() {
          @Override
          public LinkingByUser read(ResponseReader reader) {
            return linkingByUserFieldMapper.map(reader);
          }
        });
        return new Data(linkingByUser);
      }
    }
  }

  public static class LinkingByUser {
    /**
     * The indexes are fixed: 0 is __typename, 1 is id (the custom ID scalar), 2 is username, and 3
     * is member_id, the only optional one. The marshaller and Mapper both address the entries by
     * these positions.
     */
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("username", "username", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("member_id", "member_id", null, true, Collections.<ResponseField.Condition>emptyList())
        };

    final String typename;

    final String id;

    final String username;

    final Member_id memberId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * typename, id and username are required and rejected when null. Only memberId may be null,
     * which matches the optional flag on fields[3].
     */
    public LinkingByUser(String typename, String id, String username, Member_id memberId) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.username = Utils.checkNotNull(username, "username == null");
      this.memberId = memberId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // The cast holds because fields[1] was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
          writer.writeString(fields[2], username);
          writer.writeObject(fields[3], memberId != null ? memberId.marshaller() : null);
        }
      };
    }

    public Member_id getMemberId() {
      return memberId;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LinkingByUser) {
        LinkingByUser that = (LinkingByUser) o;
        // The three required fields are compared directly, which works because the constructor
        // forbids nulls. memberId is compared null-safely.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.username.equals(that.username)
         && ((this.memberId == null) ? (that.memberId == null) : this.memberId.equals(that.memberId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Processes each field in turn: multiply by 1000003, then XOR its hash, using 0 for a null
      // memberId. There are four rounds, and int overflow wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= username.hashCode();
        h *= 1000003;
        h ^= (memberId == null) ? 0 : memberId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Labels the last value member_id, the GraphQL name, rather than the Java field name.
      if ($toString == null) {
        $toString = "LinkingByUser{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "username=" + username + ", "
          + "member_id=" + memberId
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<LinkingByUser> {
      final Member_id.Mapper memberIdFieldMapper = new Member_id.Mapper();

      @Override
      public LinkingByUser map(ResponseReader reader) {
        // Reads in the order of fields. A missing required value is caught by the constructor call
        // at the end.
        final String typename = reader.readString(fields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String username = reader.readString(fields[2]);
        final Member_id memberId = reader.readObject(fields[3], new ResponseReader.ObjectReader<Member_id>() {
          @Override
          public Member_id read(ResponseReader reader) {
            return memberIdFieldMapper.map(reader);
          }
        });
        return new LinkingByUser(typename, id, username, memberId);
      }
    }
  }

  /**
   * Nested object selected under member_id, carrying its __typename and id. Both are required.
   */
  public static class Member_id {
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

    final String typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Member_id(String typename, String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        }
      };
    }

    public String getId() {
      return id;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Member_id) {
        Member_id that = (Member_id) o;
        // Both fields are non-null by construction, so they are compared without null guards.
        return this.typename.equals(that.typename) && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of the same scheme: ((1 * 1000003) ^ typename hash) * 1000003 ^ id hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Member_id{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Member_id> {
      @Override
      public Member_id map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // The ID custom scalar is read through the runtime's scalar adapters and assigned to a
        // String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        return new Member_id(typename, id);
      }
    }
  }
}
