/*
 * Builds the InitializeUrls GraphQL query for one project and parses the three URL fields it
 * returns. The single required projectId goes into InitializeUrlsVariables, which supplies both
 * the value map and the request marshaller. On the response side, InitializeUrlsDataMapper reads
 * the nullable initializeUrls object and passes its nested reader to InitializeUrlsFieldMapper.
 * That mapper reads __typename and three nullable strings by index, in SELECTIONS order, and each
 * marshaller writes them back in the same order. The parsed objects are immutable and cache
 * toString and hashCode on first use.
 */
package io.lorrerel.common;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query wrapper for InitializeUrls. Data and wrapped data are the same type because wrapData
 * hands the parsed data back unchanged.
 */
public final class InitializeUrlsQuery implements Query<InitializeUrlsQuery.InitializeUrlsData, InitializeUrlsQuery.InitializeUrlsData, InitializeUrlsQuery.InitializeUrlsVariables>, GraphqlOperation<InitializeUrlsQuery.InitializeUrlsData, InitializeUrlsQuery.InitializeUrlsData, InitializeUrlsQuery.InitializeUrlsVariables> {
  /**
   * Opaque identifier that operationId() hands out unchanged.
   */
  public static final String OPERATION_ID = "8ca849effc722de9b09a549d57314a3b7d4762b83f551a7d77342b667f85fcef";

  /**
   * Minified once at class load. The selected names (initializeUrls, cs_term, cs_privacy,
   * cs_refund) must match the response names in the SELECTIONS arrays, because mapping looks
   * values up by them.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query InitializeUrls($projectId: String!) {\n"
          + "  initializeUrls(projectId: $projectId) {\n"
          + "    __typename\n"
          + "    cs_term\n"
          + "    cs_privacy\n"
          + "    cs_refund\n"
          + "  }\n"
          + "}"
  );

  /**
   * Returned by name(); matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION = new OperationName() {
    @Override
    public String name() {
      return "InitializeUrls";
    }
  };

  private final InitializeUrlsVariables variables;

  /**
   * A null projectId throws here; the builder applies the same check before it reaches this
   * constructor.
   */
  public InitializeUrlsQuery(String projectId) {
    Utils.checkNotNull(projectId, "projectId == null");
    variables = new InitializeUrlsVariables(projectId);
  }

  /**
   * Prepare a query builder that allows to fine-tune the operation before its execution.
   */
  public static InitializeUrlsQueryBuilder newBuilder() {
    return new InitializeUrlsQueryBuilder();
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
    return OperationRequestBodyComposer.compose(this, optimistic, cacheHeaders, scalarTypeAdapters);
  }

  @Override
  public ResponseFieldMapper<InitializeUrlsData> responseFieldMapper() {
    return new InitializeUrlsData.InitializeUrlsDataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public InitializeUrlsVariables variables() {
    return variables;
  }

  @Override
  public InitializeUrlsData wrapData(InitializeUrlsData data) {
    return data;
  }

  /**
   * Stores the variable twice: as a typed field for the marshaller and in a transient ordered map
   * for valueMap(). With only one variable, the map always has exactly one key.
   */
  public static final class InitializeUrlsVariables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String projectId;

    InitializeUrlsVariables(String projectId) {
      this.projectId = projectId;
      valueMap.put("projectId", projectId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws java.io.IOException {
          writer.writeString("projectId", projectId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the internal map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class InitializeUrlsData implements Operation.Data {
    /**
     * One nullable initializeUrls object; its projectId argument refers to the projectId variable
     * by name rather than holding the value itself.
     */
    static final ResponseField[] SELECTIONS = {
      ResponseField.forObject("initializeUrls", "initializeUrls", new UnmodifiableMapBuilder<java.lang.String, Object>(1)
        .put("projectId", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "projectId")
        .build())
      .build(), true, Collections.emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    final InitializeUrlsField initializeUrls;

    public InitializeUrlsData(InitializeUrlsField initializeUrls) {
      this.initializeUrls = initializeUrls;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null initializeUrls, which SELECTIONS allows, is written as a null object.
          writer.writeObject(SELECTIONS[0], initializeUrls != null ? initializeUrls.marshaller() : null);
        }
      };
    }

    /**
     * May return null when the response has no initializeUrls object, so callers must check before
     * reading the URLs.
     */
    public InitializeUrlsField getInitializeUrls() {
      return this.initializeUrls;
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Data{"
          + "initializeUrls=" + initializeUrls
        + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InitializeUrlsData) {
        InitializeUrlsData that = (InitializeUrlsData) o;
        return ((this.initializeUrls == null) ? (that.initializeUrls == null) : this.initializeUrls.equals(that.initializeUrls));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in the field hash; a null initializeUrls
        // gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (initializeUrls == null) ? 0 : initializeUrls.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class InitializeUrlsDataMapper implements ResponseFieldMapper<InitializeUrlsData> {
      /**
       * Built once per data mapper and reused on every map call.
       */
      final InitializeUrlsField.InitializeUrlsFieldMapper initializeUrlsFieldMapper = new InitializeUrlsField.InitializeUrlsFieldMapper();

      @Override
      public InitializeUrlsData map(ResponseReader reader) {
        // The reader passed to read covers only the initializeUrls object.
        final InitializeUrlsField initializeUrls = reader.readObject(SELECTIONS[0], new ResponseReader.ObjectReader<InitializeUrlsField>() {
          @Override
          public InitializeUrlsField read(ResponseReader reader) {
            return initializeUrlsFieldMapper.map(reader);
          }
        });

        return new InitializeUrlsData(initializeUrls);
      }
    }
  }

  /**
   * Only projectId can be set. It starts null, so build() fails unless projectId was called with a
   * non-null value.
   */
  public static final class InitializeUrlsQueryBuilder {
    private String projectId;

    InitializeUrlsQueryBuilder() {
    }

    public InitializeUrlsQueryBuilder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public InitializeUrlsQuery build() {
      Utils.checkNotNull(projectId, "projectId == null");
      return new InitializeUrlsQuery(projectId);
    }
  }

  /**
   * Immutable holder for the initializeUrls payload; only __typename is required, and any of the
   * three URLs may be null.
   */
  public static class InitializeUrlsField {
    static final ResponseField[] SELECTIONS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("cs_term", "cs_term", null, true, Collections.emptyList()),
      ResponseField.forString("cs_privacy", "cs_privacy", null, true, Collections.emptyList()),
      ResponseField.forString("cs_refund", "cs_refund", null, true, Collections.emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    final String typename;

    final String csTerm;

    final String csPrivacy;

    final String csRefund;

    public InitializeUrlsField(String typename, String csTerm,
        String csPrivacy, String csRefund) {
      // A missing __typename fails here during mapping; the URL fields accept null as they come.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.csTerm = csTerm;
      this.csPrivacy = csPrivacy;
      this.csRefund = csRefund;
    }

    /**
     * Writes in SELECTIONS order, the same order that InitializeUrlsFieldMapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(SELECTIONS[0], typename);
          writer.writeString(SELECTIONS[1], csTerm);
          writer.writeString(SELECTIONS[2], csPrivacy);
          writer.writeString(SELECTIONS[3], csRefund);
        }
      };
    }

    /**
     * 개인정보처리방침 URL
     */
    public String getCsPrivacy() {
      return this.csPrivacy;
    }

    /**
     * 환불 규정 URL
     */
    public String getCsRefund() {
      return this.csRefund;
    }

    /**
     * 이용약관 URL
     */
    public String getCsTerm() {
      return this.csTerm;
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "InitializeUrls{"
          + "__typename=" + typename + ", "
          + "cs_term=" + csTerm + ", "
          + "cs_privacy=" + csPrivacy + ", "
          + "cs_refund=" + csRefund
        + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InitializeUrlsField) {
        InitializeUrlsField that = (InitializeUrlsField) o;
        // __typename is compared directly because the constructor forbids null there; the URL
        // fields use null-safe comparison, so two nulls count as equal.
        return ((this.typename.equals(that.typename)))
          && ((this.csTerm == null) ? (that.csTerm == null) : this.csTerm.equals(that.csTerm))
          && ((this.csPrivacy == null) ? (that.csPrivacy == null) : this.csPrivacy.equals(that.csPrivacy))
          && ((this.csRefund == null) ? (that.csRefund == null) : this.csRefund.equals(that.csRefund));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds in the four fields in order; a null URL contributes 0 before the next multiply by
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (csTerm == null) ? 0 : csTerm.hashCode();
        h *= 1000003;
        h ^= (csPrivacy == null) ? 0 : csPrivacy.hashCode();
        h *= 1000003;
        h ^= (csRefund == null) ? 0 : csRefund.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class InitializeUrlsFieldMapper implements ResponseFieldMapper<InitializeUrlsField> {
      @Override
      public InitializeUrlsField map(ResponseReader reader) {
        // Indexes follow SELECTIONS, so reordering that array means changing these reads and the
        // marshaller together.
        final String typename = reader.readString(SELECTIONS[0]);
        final String csTerm = reader.readString(SELECTIONS[1]);
        final String csPrivacy = reader.readString(SELECTIONS[2]);
        final String csRefund = reader.readString(SELECTIONS[3]);
        return new InitializeUrlsField(typename, csTerm, csPrivacy, csRefund);
      }
    }
  }
}
