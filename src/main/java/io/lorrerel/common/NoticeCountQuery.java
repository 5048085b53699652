/*
 * Defines a GraphQL query that fetches a notice listing for one project and store: a total count,
 * a base URL, and edges whose nodes carry an id, a list of localized images, a URL and a scheme.
 * Callers create it with both ids, either directly or through Builder, and the Apollo runtime then
 * asks it for its name, document, variables, request body and response mapper. Responses are
 * parsed top-down by a chain of mappers, DataMapper to NoticeAppMapper to EdgeMapper to NodeMapper
 * to ImageMapper. Each mapper reads fields in the order of its class's FIELDS array and builds a
 * value object with final fields. Each value class can write itself back through a marshaller
 * using the same FIELDS, and caches its toString and hashCode after the first call.
 */
package io.lorrerel.common;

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
import java.util.List;
import java.util.Map;
import okio.ByteString;
import type.CustomType;

public final class NoticeCountQuery implements Query<NoticeCountQuery.Data, NoticeCountQuery.Data, NoticeCountQuery.Variables>, GraphqlOperation<NoticeCountQuery.Data, NoticeCountQuery.Data, NoticeCountQuery.Variables> {
  /**
   * Minified once when the class loads. The selection set must stay in step with the FIELDS arrays
   * of Data, NoticeApp, Edge, Node and Image, because the mappers read only the response names
   * listed there. A field added here without a matching ResponseField entry is fetched but never
   * read. __typename is requested on every object because each constructor below rejects a null
   * typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query NoticeCount($projectId: String!, $storeId: String!) {\n"
          + "  noticeApp(projectId: $projectId, storeId: $storeId) {\n"
          + "    __typename\n"
          + "    totalCount\n"
          + "    baseUrl\n"
          + "    edges {\n"
          + "      __typename\n"
          + "      node {\n"
          + "        __typename\n"
          + "        id\n"
          + "        image {\n"
          + "          __typename\n"
          + "          lang\n"
          + "          value\n"
          + "          default\n"
          + "        }\n"
          + "        url\n"
          + "        scheme\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}"
  );

  /**
   * A single shared name for all instances; it matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NoticeCount";
    }
  };

  /**
   * Built once in the constructor and never replaced, so a given query instance always sends the
   * same two ids.
   */
  private final NoticeCountQuery.Variables variables;

  /**
   * Both ids are checked before Variables is built, so a null argument stops construction before
   * any state is stored.
   */
  public NoticeCountQuery(String projectId, String storeId) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(storeId, "storeId == null");
    variables = new NoticeCountQuery.Variables(projectId, storeId);
  }

  /**
   * Returns an empty Builder; set both ids with the chained setters, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Returns the same constant for every instance, whatever projectId and storeId hold.
    return "f426ef7c0d3917abb02db1bcdbf46f27f0f3ff3b0d5eec62d2d8d687f94bce23";
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Passes this object to the library composer, which pulls the name, operationId, document and
    // variables from the methods here; the two flags are handed on unchanged and decide what the
    // body includes.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ResponseFieldMapper<NoticeCountQuery.Data> responseFieldMapper() {
    // Each call returns a fresh DataMapper, which builds its own chain of child mappers down to
    // ImageMapper.
    return new NoticeCountQuery.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NoticeCountQuery.Data wrapData(NoticeCountQuery.Data data) {
    // Identity, because the raw response type and the wrapped type are the same Data class.
    return data;
  }

  @Override
  public NoticeCountQuery.Variables variables() {
    return variables;
  }

  /**
   * Mutable holder whose setters accept any value, null included, and return this for chaining;
   * nothing is validated until build().
   */
  public static final class Builder {
    private String projectId;

    private String storeId;

    Builder() {
    }

    public Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder storeId(String storeId) {
      this.storeId = storeId;
      return this;
    }

    public NoticeCountQuery build() {
      // Checks each id here so that an unset one is reported by name before the constructor runs
      // its own identical checks.
      Utils.checkNotNull(projectId, "projectId == null");
      Utils.checkNotNull(storeId, "storeId == null");
      return new NoticeCountQuery(projectId, storeId);
    }
  }

  /**
   * Holds the two ids in two forms: the final fields, which the marshaller writes into the
   * request, and valueMap, which callers read by variable name.
   */
  public static final class Variables extends Operation.Variables {
    private final String projectId;

    private final String storeId;

    /**
     * LinkedHashMap keeps insertion order, so iteration yields projectId before storeId; transient
     * leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String projectId, String storeId) {
      this.projectId = projectId;
      this.storeId = storeId;
      this.valueMap.put("projectId", projectId);
      this.valueMap.put("storeId", storeId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller that writes both ids as strings under the names
      // $projectId and $storeId use in QUERY_DOCUMENT.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("projectId", projectId);
          writer.writeString("storeId", storeId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change entries, though it reflects the
      // internal map.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed response. Its single field, noticeApp, is declared optional and so may be
   * null.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument is a map of kind Variable plus variableName, so projectId and storeId are
     * bound to the operation's Variables rather than fixed here. The true flag marks noticeApp as
     * optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("noticeApp", "noticeApp", new UnmodifiableMapBuilder<String, Object>(2)
      .put("projectId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
          .put("variableName", "projectId").build())
      .put("storeId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
          .put("variableName", "storeId").build()).build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final NoticeApp noticeApp;

    /**
     * Filled in on first use and reused afterwards. The three cache fields are transient, so they
     * are not serialized, and volatile, so a value written by one thread is visible to the others.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Data(NoticeApp noticeApp) {
      this.noticeApp = noticeApp;
    }

    public NoticeApp getNoticeApp() {
      return this.noticeApp;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null noticeApp is written as a null object instead of calling marshaller() on null.
          writer.writeObject(Data.FIELDS[0], noticeApp != null ? noticeApp.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and then returned as is; concurrent first calls may each build the
      // string, and the last write is kept.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "noticeApp=" + noticeApp
          + "}";
      }
      return cachedToString;}

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.noticeApp == null) ? (that.noticeApp == null) : this.noticeApp.equals(that.noticeApp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With noticeApp null, h is 1000003 ^ 0 = 1000003. cachedHashCode is written before
      // hashCodeMemoized, and both are volatile, so a thread that reads the flag as true also sees
      // the stored hash.
      if (!hashCodeMemoized) {
        int h = 1000003;
        h ^= (noticeApp == null) ? 0 : noticeApp.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Holds one NoticeAppMapper, created with the DataMapper and reused on every map call.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final NoticeApp.NoticeAppMapper noticeAppMapper = new NoticeApp.NoticeAppMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested noticeApp object is handed to noticeAppMapper through an ObjectReader, which
        // continues the mapper chain one level down.
        final NoticeApp noticeApp = reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<NoticeApp>() {
          @Override
          public NoticeApp read(ResponseReader reader) {
            return noticeAppMapper.map(reader);
          }
        });
        return new Data(noticeApp);
      }
    }
  }

  public static class NoticeApp {
    /**
     * The first three fields are required (optional flag false) and edges is optional. The mapper
     * and the marshaller both address these entries by index, so reordering this array changes
     * what each index means.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("baseUrl", "baseUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    /**
     * Primitive int, so a required field with no null state.
     */
    final int totalCount;

    final String baseUrl;

    final List<Edge> edges;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * typename and baseUrl are rejected when null, while edges may be null, matching the optional
     * flags in FIELDS.
     */
    public NoticeApp(String typename, int totalCount, String baseUrl,
        List<Edge> edges) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.baseUrl = Utils.checkNotNull(baseUrl, "baseUrl == null");
      this.edges = edges;
    }

    public int getTotalCount() {
      return this.totalCount;
    }

    public String getBaseUrl() {
      return this.baseUrl;
    }

    public List<Edge> getEdges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes the four fields in FIELDS order, with each edge written through its own marshaller.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], totalCount);
          writer.writeString(FIELDS[2], baseUrl);
          writer.writeList(FIELDS[3], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List responseWriter, ResponseWriter.ListItemWriter writer) {
              // The parameter named responseWriter is the edges list itself; it is cast to
              // List<Edge>, and each element is written in list order.
              for (Edge responseFieldMarshaller : ((List<Edge>) responseWriter)) {
                writer.writeObject(responseFieldMarshaller.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "NoticeApp{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "baseUrl=" + baseUrl + ", "
          + "edges=" + edges
          + "}";
      }
      return cachedToString;}

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NoticeApp) {
        NoticeApp that = (NoticeApp) o;
        // typename and baseUrl are compared directly because the constructor guarantees they are
        // non-null. edges gets a null check, and List.equals compares its elements in order.
        return (this.typename.equals(that.typename))
         && (this.totalCount == that.totalCount)
         && (this.baseUrl.equals(that.baseUrl))
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // Starts at 1000003, then for each field XORs its hash and multiplies by 1000003 before
        // the next one, so field order affects the result; int overflow simply wraps. totalCount
        // is XORed in as its raw value, so a count of 7 flips the low bits of the running product.
        int h = 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= baseUrl.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the four fields in FIELDS order. One EdgeMapper is created with this mapper and reused
     * for every edge of every response.
     */
    public static final class NoticeAppMapper implements ResponseFieldMapper<NoticeApp> {
      final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

      @Override
      public NoticeApp map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final int totalCount = reader.readInt(FIELDS[1]);
        final String baseUrl = reader.readString(FIELDS[2]);
        // Each list item is read as an object and mapped by edgeMapper, so edges holds Edge values
        // in response order.
        final List<Edge> edges = reader.readList(FIELDS[3], new ResponseReader.ListReader<Edge>() {
          @Override
          public Edge read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Edge>() {
              @Override
              public Edge read(ResponseReader reader) {
                return edgeMapper.map(reader);
              }
            });
          }
        });
        return new NoticeApp(typename, totalCount, baseUrl, edges);
      }
    }
  }

  /**
   * One entry of the edges list, wrapping an optional node.
   */
  public static class Edge {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final Node node;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * typename must be non-null; node may be null because FIELDS marks it optional.
     */
    public Edge(String typename, Node node) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.node = node;
    }

    public Node getNode() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A null node is written as a null object rather than calling marshaller() on null.
          writer.writeObject(FIELDS[1], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Edge{"
          + "__typename=" + typename + ", "
          + "node=" + node
          + "}";
      }
      return cachedToString;}

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        // typename needs no null check because the constructor guarantees it is set; node is
        // compared null-safely.
        return (this.typename.equals(that.typename))
         && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1000003;
        // Same scheme as NoticeApp: XOR the typename hash, multiply by 1000003, then XOR the node
        // hash, or 0 when node is null.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads typename and then node, delegating node to a NodeMapper that is created once and
     * reused.
     */
    public static final class EdgeMapper implements ResponseFieldMapper<Edge> {
      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Node node = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Node>() {
          @Override
          public Node read(ResponseReader reader) {
            return nodeMapper.map(reader);
          }
        });
        return new Edge(typename, node);
      }
    }
  }

  public static class Node {
    /**
     * id is read as the custom scalar CustomType.ID and is required. The image list, url and
     * scheme are optional and may therefore arrive as null.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("scheme", "scheme", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    /**
     * Holds the response field named image; toString labels it image as well.
     */
    final List<Image> images;

    final String url;

    final String scheme;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * typename and id are rejected when null; images, url and scheme are stored as given.
     */
    public Node(String typename, String id, List<Image> images,
        String url, String scheme) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.images = images;
      this.url = url;
      this.scheme = scheme;
    }

    public List<Image> getImages() {
      return this.images;
    }

    public String getUrl() {
      return this.url;
    }

    public String getScheme() {
      return this.scheme;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // FIELDS[1] was created with forCustomType, so the cast to CustomTypeField holds, and it
          // lets the writer see which scalar type id belongs to.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          // Each Image in the list is written through its own marshaller, in list order.
          writer.writeList(FIELDS[2], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List responseWriter, ResponseWriter.ListItemWriter writer) {
              for (Image responseFieldMarshaller : ((List<Image>) responseWriter)) {
                writer.writeObject(responseFieldMarshaller.marshaller());
              }
            }
          });
          writer.writeString(FIELDS[3], url);
          writer.writeString(FIELDS[4], scheme);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Node{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "image=" + images + ", "
          + "url=" + url + ", "
          + "scheme=" + scheme
          + "}";
      }
      return cachedToString;}

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id))
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.scheme == null) ? (that.scheme == null) : this.scheme.equals(that.scheme));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (scheme == null) ? 0 : scheme.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final Image.ImageMapper imageMapper = new Image.ImageMapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Same cast as in the marshaller; the scalar read through CustomType.ID is stored as a
        // String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // Each list item is read as an object and mapped by imageMapper, which keeps the
        // response's order.
        final List<Image> images = reader.readList(FIELDS[2], new ResponseReader.ListReader<Image>() {
          @Override
          public Image read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Image>() {
              @Override
              public Image read(ResponseReader reader) {
                return imageMapper.map(reader);
              }
            });
          }
        });
        final String url = reader.readString(FIELDS[3]);
        final String scheme = reader.readString(FIELDS[4]);
        return new Node(typename, id, images, url, scheme);
      }
    }
  }

  /**
   * One localized image entry of a node. Every field except typename is optional and may be null.
   */
  public static class Image {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lang", "lang", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("default", "default", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String lang;

    final String value;

    /**
     * Holds the response field default, which cannot be a Java field name because it is a keyword;
     * getDefault and the toString label default_ refer to this field.
     */
    final Boolean isDefault;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Image(String typename, String lang, String value,
        Boolean isDefault) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.lang = lang;
      this.value = value;
      this.isDefault = isDefault;
    }

    public String getLang() {
      return this.lang;
    }

    public String getValue() {
      return this.value;
    }

    public Boolean getDefault() {
      return this.isDefault;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], lang);
          writer.writeString(FIELDS[2], value);
          // Boxed Boolean, so a null isDefault is passed to the writer as null.
          writer.writeBoolean(FIELDS[3], isDefault);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Image{"
          + "__typename=" + typename + ", "
          + "lang=" + lang + ", "
          + "value=" + value + ", "
          + "default_=" + isDefault
          + "}";
      }
      return cachedToString;}

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        // Every optional field is compared null-safely; two images with the same lang and value
        // but a different isDefault are not equal.
        return (this.typename.equals(that.typename))
         && ((this.lang == null) ? (that.lang == null) : this.lang.equals(that.lang))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.isDefault == null) ? (that.isDefault == null) : this.isDefault.equals(that.isDefault));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // Each nullable field contributes 0 when null. For example, an Image with only typename
        // set hashes as ((1000003 ^ t) * 1000003) and is then multiplied and XORed with 0 three
        // more times, where t is the typename hash.
        int h = 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (lang == null) ? 0 : lang.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (isDefault == null) ? 0 : isDefault.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * The last link of the mapper chain: it reads four scalars in FIELDS order and has no child
     * mapper.
     */
    public static final class ImageMapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String lang = reader.readString(FIELDS[1]);
        final String value = reader.readString(FIELDS[2]);
        final Boolean isDefault = reader.readBoolean(FIELDS[3]);
        return new Image(typename, lang, value, isDefault);
      }
    }
  }
}
