/*
 * Describes the signInV2 GraphQL mutation for the Apollo client. It carries the minified mutation
 * text and its identifier, packs the caller's sign-in values into Variables, and maps the JSON
 * reply into a tree of immutable Data, SignInV2, Member and Gdpr objects. A caller builds an
 * instance through Builder; the client calls variables() and composeRequestBody() to send it and
 * responseFieldMapper() to parse the reply, each mapper handing nested objects to the next one
 * down. Every response class can also write itself back out through its marshaller, and it caches
 * hashCode and toString on first use.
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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * GraphQL Mutation request operation for signInV2
 */
public final class SignInV2Query implements Mutation<SignInV2Query.Data, SignInV2Query.Data, SignInV2Query.Variables>, GraphqlOperation<SignInV2Query.Data, SignInV2Query.Data, SignInV2Query.Variables> {
  /**
   * Returned by operationId() as the fixed identifier of this operation; it is a constant and does
   * not follow edits to QUERY_DOCUMENT, so both must be changed together.
   */
  public static final String OPERATION_ID = "14e766c0153b93f636c983917e36a713fd4bd64a0d5f2cb940523e347bcfcfce";

  /**
   * The selection set here must match the FIELDS arrays of the response classes, because the
   * mappers read exactly those fields by position; adding a field to the text without a FIELDS
   * entry leaves it unread.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
        "mutation signInV2($projectId: String, $memberId: ID!, $storeId: String!, $username: String, $password: String!) {\n"
        + "  signInV2(input: {projectId: $projectId, memberId: $memberId, storeId: $storeId, username: $username, password: $password}) {\n"
        + "    __typename\n"
        + "    token\n"
        + "    member {\n"
        + "      __typename\n"
        + "      push\n"
        + "      night\n"
        + "      ad\n"
        + "      gdpr {\n"
        + "        __typename\n"
        + "        checked_story_category_ids\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "signInV2";
    }
  };

  private final SignInV2Query.Variables variables;

  /**
   * Checks only that each Input wrapper is non-null, not that it holds a value, so an absent
   * projectId or username passes and is simply left out of the request.
   */
  public SignInV2Query(Input<String> projectId, String memberId, String storeId,
      Input<String> username, String password) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(memberId, "memberId == null");
    Utils.checkNotNull(storeId, "storeId == null");
    Utils.checkNotNull(username, "username == null");
    Utils.checkNotNull(password, "password == null");
    variables = new SignInV2Query.Variables(projectId, memberId, storeId, username, password);
  }

  /**
   * The builder starts projectId and username as absent, so a caller only has to set memberId,
   * storeId and password.
   */
  public static SignInV2Query.Builder builder() {
    return new Builder();
  }

  @Override public String operationId() {
    return OPERATION_ID;
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override public SignInV2Query.Data wrapData(SignInV2Query.Data data) {
    return data;
  }

  @Override public SignInV2Query.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is returned on each call, and it creates the nested SignInV2, Member and Gdpr
   * mappers once per instance.
   */
  @Override public ResponseFieldMapper<SignInV2Query.Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ByteString composeRequestBody(
      boolean optimistic,
      boolean cacheHeaders,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Serialization is left to Apollo's composer, which uses this operation's query document,
    // identifier and the Variables marshaller to build the request body.
    return OperationRequestBodyComposer.compose(this, optimistic, cacheHeaders, scalarTypeAdapters);
  }

  /**
   * Holds the request variables twice: as an ordered map for valueMap() and as a marshaller in marshaller(). Both
   * must list the same keys under the same defined checks, or the two forms disagree.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, so valueMap() lists keys in the order the constructor adds them;
     * transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> projectId;

    private final String memberId;

    private final String storeId;

    private final Input<String> username;

    private final String password;

    Variables(Input<String> projectId, String memberId, String storeId,
        Input<String> username, String password) {
      this.projectId = projectId;
      this.memberId = memberId;
      this.storeId = storeId;
      this.username = username;
      this.password = password;
      // Only defined Inputs become map entries: an absent projectId leaves no key at all, while
      // one defined with null keeps the key with a null value.
      if (projectId.defined) {
        valueMap.put("projectId", projectId.value);
      }
      valueMap.put("memberId", memberId);
      valueMap.put("storeId", storeId);
      if (username.defined) {
        valueMap.put("username", username.value);
      }
      valueMap.put("password", password);
    }

    @Override public Map<String, Object> valueMap() {
      // Wrapped read-only so callers cannot change the variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws java.io.IOException {
          if (projectId.defined) {
            writer.writeString("projectId", (String) projectId.value);
          }
          // memberId is written as the ID custom scalar rather than a plain string, so the adapter
          // registered for that type decides how it is encoded; the other fields go out as
          // strings.
          writer.writeCustom("memberId", type.CustomType.ID, memberId);
          writer.writeString("storeId", storeId);
          if (username.defined) {
            writer.writeString("username", (String) username.value);
          }
          writer.writeString("password", password);
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * The single root field. Its argument map binds each input key to the variable of the same
     * name, mirroring the input object in QUERY_DOCUMENT, and the true marks signInV2 as optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("signInV2", "signInV2",
        new UnmodifiableMapBuilder<String, Object>(1).put("input",
          new UnmodifiableMapBuilder<>(5)
            .put("projectId",
              new UnmodifiableMapBuilder(2).put("kind", "Variable")
                .put("variableName", "projectId")
              .build())
            .put("memberId",
              new UnmodifiableMapBuilder(2).put("kind", "Variable")
                .put("variableName", "memberId")
              .build())
            .put("storeId",
              new UnmodifiableMapBuilder(2).put("kind", "Variable")
                .put("variableName", "storeId")
              .build())
            .put("username",
              new UnmodifiableMapBuilder(2).put("kind", "Variable")
                .put("variableName", "username")
              .build())
            .put("password",
              new UnmodifiableMapBuilder(2).put("kind", "Variable")
                .put("variableName", "password")
              .build())
          .build()).build(),
      true, Collections.emptyList())
    };

    final SignInV2Query.SignInV2 signInV2;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(SignInV2Query.SignInV2 signInV2) {
      this.signInV2 = signInV2;
    }

    public SignInV2Query.SignInV2 getSignInV2() {
      return this.signInV2;
    }

    @Override public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // A null signInV2 is written as an explicit null rather than skipped.
          writer.writeObject(FIELDS[0], signInV2 != null ? signInV2.marshaller() : null);
        }
      };
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SignInV2Query.Data) {
        SignInV2Query.Data that = (SignInV2Query.Data) o;
        // Equality depends only on signInV2, so two Data objects parsed from identical replies
        // compare equal.
        return ((this.signInV2 == null) ? (that.signInV2 == null) : this.signInV2.equals(that.signInV2));
      }
      return false;
    }

    @Override public int hashCode() {
      // Worked example: with signInV2 null, h = 1 * 1000003 = 1000003, and XOR with 0 leaves
      // 1000003. The flags are volatile but unsynchronized, so concurrent first calls may each
      // compute it, and all get the same value because the fields are final.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (signInV2 == null) ? 0 : signInV2.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "signInV2=" + signInV2
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements ResponseFieldMapper<SignInV2Query.Data> {
      final SignInV2Query.SignInV2.SignInV2Mapper signInV2FieldMapper = new SignInV2Query.SignInV2.SignInV2Mapper();

      @Override
      public SignInV2Query.Data map(ResponseReader reader) {
        // The nested mapper is used only to build the signInV2 object; a null signInV2 in the
        // reply becomes a Data holding null.
        final SignInV2Query.SignInV2 signInV2 = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<SignInV2Query.SignInV2>() {
          @Override
          public SignInV2Query.SignInV2 read(ResponseReader reader) {
            return signInV2FieldMapper.map(reader);
          }
        });
        return new SignInV2Query.Data(signInV2);
      }
    }
  }

  public static class SignInV2 {
    /**
     * The marshaller and mapper index these by position, so __typename, token and member must stay
     * at 0, 1 and 2. Only __typename is non-optional, matching the constructor check.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.emptyList()),
      ResponseField.forObject("member", "member", null, true, Collections.emptyList())
    };

    final String __typename;

    final String token;

    final SignInV2Query.Member member;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public SignInV2(String __typename, String token, SignInV2Query.Member member) {
      // A reply without __typename fails here with a NullPointerException from checkNotNull, while
      // token and member may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.token = token;
      this.member = member;
    }

    public String getToken() {
      return this.token;
    }

    public SignInV2Query.Member getMember() {
      return this.member;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], token);
          writer.writeObject(FIELDS[2], member != null ? member.marshaller() : null);
        }
      };
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SignInV2Query.SignInV2) {
        SignInV2Query.SignInV2 that = (SignInV2Query.SignInV2) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other fields use a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.token == null) ? (that.token == null) : this.token.equals(that.token))
         && ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
      }
      return false;
    }

    @Override public int hashCode() {
      // Each field folds in as multiply by 1000003 then XOR, so field order changes the result and
      // int overflow simply wraps; a null field contributes 0.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        h *= 1000003;
        h ^= (member == null) ? 0 : member.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "SignInV2{"
          + "__typename=" + __typename + ", "
          + "token=" + token + ", "
          + "member=" + member
          + "}";
      }
      return cachedToString;
    }

    public static final class SignInV2Mapper implements ResponseFieldMapper<SignInV2Query.SignInV2> {
      final SignInV2Query.Member.MemberMapper memberFieldMapper = new SignInV2Query.Member.MemberMapper();

      @Override
      public SignInV2Query.SignInV2 map(ResponseReader reader) {
        // Fields are read in FIELDS order, and the constructor then enforces that __typename is
        // present.
        final String __typename = reader.readString(FIELDS[0]);
        final String token = reader.readString(FIELDS[1]);
        final SignInV2Query.Member member = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<SignInV2Query.Member>() {
          @Override
          public SignInV2Query.Member read(ResponseReader reader) {
            return memberFieldMapper.map(reader);
          }
        });
        return new SignInV2Query.SignInV2(__typename, token, member);
      }
    }
  }

  public static class Member {
    /**
     * Positions 0 to 4 are used by the marshaller and MemberMapper. push, night and ad are
     * nullable Booleans, so a missing flag stays null instead of becoming false.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("push", "push", null, true, Collections.emptyList()),
      ResponseField.forBoolean("night", "night", null, true, Collections.emptyList()),
      ResponseField.forBoolean("ad", "ad", null, true, Collections.emptyList()),
      ResponseField.forObject("gdpr", "gdpr", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean push;

    final Boolean night;

    final Boolean ad;

    final SignInV2Query.Gdpr gdpr;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Member(String __typename, Boolean push, Boolean night, Boolean ad,
        SignInV2Query.Gdpr gdpr) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.push = push;
      this.night = night;
      this.ad = ad;
      this.gdpr = gdpr;
    }

    public Boolean getPush() {
      return this.push;
    }

    public Boolean getNight() {
      return this.night;
    }

    public Boolean getAd() {
      return this.ad;
    }

    public SignInV2Query.Gdpr getGdpr() {
      return this.gdpr;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The boxed values are passed through, so a null flag goes back out as null and does not
          // default to false.
          writer.writeBoolean(FIELDS[1], push);
          writer.writeBoolean(FIELDS[2], night);
          writer.writeBoolean(FIELDS[3], ad);
          writer.writeObject(FIELDS[4], gdpr != null ? gdpr.marshaller() : null);
        }
      };
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SignInV2Query.Member) {
        SignInV2Query.Member that = (SignInV2Query.Member) o;
        // Boxed Booleans are compared with equals, so null only matches null, and true never
        // matches a missing flag.
        return this.__typename.equals(that.__typename)
         && ((this.push == null) ? (that.push == null) : this.push.equals(that.push))
         && ((this.night == null) ? (that.night == null) : this.night.equals(that.night))
         && ((this.ad == null) ? (that.ad == null) : this.ad.equals(that.ad))
         && ((this.gdpr == null) ? (that.gdpr == null) : this.gdpr.equals(that.gdpr));
      }
      return false;
    }

    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (push == null) ? 0 : push.hashCode();
        h *= 1000003;
        h ^= (night == null) ? 0 : night.hashCode();
        h *= 1000003;
        h ^= (ad == null) ? 0 : ad.hashCode();
        h *= 1000003;
        h ^= (gdpr == null) ? 0 : gdpr.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "Member{"
          + "__typename=" + __typename + ", "
          + "push=" + push + ", "
          + "night=" + night + ", "
          + "ad=" + ad + ", "
          + "gdpr=" + gdpr
          + "}";
      }
      return cachedToString;
    }

    public static final class MemberMapper implements ResponseFieldMapper<SignInV2Query.Member> {
      final SignInV2Query.Gdpr.GdprMapper gdprFieldMapper = new SignInV2Query.Gdpr.GdprMapper();

      @Override
      public SignInV2Query.Member map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Boolean push = reader.readBoolean(FIELDS[1]);
        final Boolean night = reader.readBoolean(FIELDS[2]);
        final Boolean ad = reader.readBoolean(FIELDS[3]);
        // gdpr is read through the nested GdprMapper, the last level of the response tree.
        final SignInV2Query.Gdpr gdpr = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<SignInV2Query.Gdpr>() {
          @Override
          public SignInV2Query.Gdpr read(ResponseReader reader) {
            return gdprFieldMapper.map(reader);
          }
        });
        return new SignInV2Query.Member(__typename, push, night, ad, gdpr);
      }
    }
  }

  public static class Gdpr {
    /**
     * Position 0 is the type name and position 1 the optional list of category ids; the marshaller
     * and GdprMapper both rely on this order.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("checked_story_category_ids", "checked_story_category_ids", null, true, Collections.emptyList())
    };

    final String __typename;

    final List<String> checked_story_category_ids;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Gdpr(String __typename, List<String> checked_story_category_ids) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The list is kept by reference exactly as passed in; this constructor makes no copy.
      this.checked_story_category_ids = checked_story_category_ids;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The unchecked cast expects every item to be a String, which matches lists built by
          // GdprMapper, whose item reader reads strings.
          writer.writeList(FIELDS[1], checked_story_category_ids, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SignInV2Query.Gdpr) {
        SignInV2Query.Gdpr that = (SignInV2Query.Gdpr) o;
        return this.__typename.equals(that.__typename)
         && ((this.checked_story_category_ids == null) ? (that.checked_story_category_ids == null) : this.checked_story_category_ids.equals(that.checked_story_category_ids));
      }
      return false;
    }

    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (checked_story_category_ids == null) ? 0 : checked_story_category_ids.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "Gdpr{"
          + "__typename=" + __typename + ", "
          + "checked_story_category_ids=" + checked_story_category_ids
          + "}";
      }
      return cachedToString;
    }

    public static final class GdprMapper implements ResponseFieldMapper<SignInV2Query.Gdpr> {
      @Override
      public SignInV2Query.Gdpr map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Each list element is read with readString, so the ids stay strings.
        final List<String> checked_story_category_ids = reader.readList(FIELDS[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new SignInV2Query.Gdpr(__typename, checked_story_category_ids);
      }
    }
  }

  public static final class Builder {
    /**
     * Absent by default, so projectId is omitted from the request unless its setter is called.
     */
    private Input<String> projectId = Input.absent();

    private String memberId;

    private String storeId;

    private Input<String> username = Input.absent();

    private String password;

    Builder() {
    }

    public SignInV2Query.Builder projectId(String projectId) {
      // fromNullable marks the Input as defined even for null, so projectId(null) sends an
      // explicit null instead of leaving the key out.
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public SignInV2Query.Builder memberId(String memberId) {
      this.memberId = memberId;
      return this;
    }

    public SignInV2Query.Builder storeId(String storeId) {
      this.storeId = storeId;
      return this;
    }

    public SignInV2Query.Builder username(String username) {
      // Same rule as projectId: calling username(null) sends an explicit null, while never calling
      // it omits the key.
      this.username = Input.fromNullable(username);
      return this;
    }

    public SignInV2Query.Builder password(String password) {
      this.password = password;
      return this;
    }

    public SignInV2Query build() {
      // The three required values fail fast here with a NullPointerException; the constructor then
      // checks the Input wrappers, which the builder never leaves null.
      Utils.checkNotNull(memberId, "memberId == null");
      Utils.checkNotNull(storeId, "storeId == null");
      Utils.checkNotNull(password, "password == null");
      return new  SignInV2Query(projectId, memberId, storeId, username, password);
    }
  }
}
