/*
 * Describes a GraphQL query named NoticeType that takes a required projectId and storeId plus an
 * optional type, and asks for noticeApp with its count, base URL and edges whose nodes carry an
 * id, image entries, a url and a scheme. Callers build it through Builder or the constructor, and
 * the variables are fixed once in Variables, which offers them both as an ordered map and through
 * a writer callback. Responses are read top-down: DataMapper reads noticeApp and hands nested
 * objects to NoticeAppMapper, EdgeMapper, NodeMapper and ImageMapper in turn. Each model keeps a
 * FIELDS table whose indexes its mapper and marshaller share, holds final fields and caches
 * toString and hashCode lazily.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import type.CustomType;

/**
 * Data fills both result type slots of t0.o_2, which is why f can return its argument unchanged.
 */
public final class NoticeTypeQuery implements t0.o_2<NoticeTypeQuery.Data, NoticeTypeQuery.Data, NoticeTypeQuery.Variables> {
  /**
   * In the GraphQL text, the trailing "!" makes projectId and storeId non-null variables while
   * type has none, so the server accepts the query with type omitted; e() returns the value
   * produced by v0.k_2.a from this text.
   */
  public static final String QUERY_DOCUMENT = v0.k_2.a(
    "query NoticeType($projectId: String!, $storeId: String!, $type: String) {\n"
      + "  noticeApp(projectId: $projectId, storeId: $storeId, type: $type) {\n"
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
   * One shared instance whose a() gives the same name as the operation in QUERY_DOCUMENT; the
   * query's own a() returns it rather than creating a new one.
   */
  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
    @Override
    public String a() {
      return "NoticeType";
    }
  };

  private final Variables variables;

  /**
   * Unlike build(), this constructor passes type to v0.r_2.b as well, so direct callers must hand
   * in a t0.j_2 wrapper even when they want no type.
   */
  public NoticeTypeQuery(
      String projectId,
      String storeId,
      t0.j_2<String> type) {
    v0.r_2.b(projectId, "projectId == null");
    v0.r_2.b(storeId, "storeId == null");
    v0.r_2.b(type, "type == null");
    variables = new Variables(projectId, storeId, type);
  }

  @Override
  public String b() {
    // A literal constant that is not derived from QUERY_DOCUMENT, so editing the query text leaves
    // this value as it is.
    return "8f6b8daa89fdde062d2ad759187a7a8ecfd75b9eb62c0fc452f123a46036c2c6";
  }

  @Override
  public String e() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data f(Data data) {
    return data;
  }

  @Override
  public pa.h_2 c(boolean cacheHeaders, boolean isMainThread,
      t0.s_2 scalarTypeAdapters) {
    // Forwards this query and the three arguments unchanged to v0.h_2.a.
    return v0.h_2.a(this, cacheHeaders, isMainThread, scalarTypeAdapters);
  }

  @Override
  public t0.n_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public Variables g() {
    return variables;
  }

  @Override
  public v0.m_2<Data> d() {
    // Each call creates a fresh mapper, and with it a fresh chain of NoticeApp, Edge, Node and
    // Image mappers.
    return new Data.DataMapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String projectId;

    private String storeId;

    /**
     * Starts from t0.j_2.a() so that build() has a wrapper for type even when type(String) is
     * never called.
     */
    private t0.j_2<String> type = t0.j_2.a();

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

    public Builder type(String type) {
      // Replaces the default with t0.j_2.b(type); calling this again overwrites the earlier value.
      this.type = t0.j_2.b(type);
      return this;
    }

    /**
     * Only the two required ids are checked here; type needs no check because the field is
     * initialised with a wrapper.
     */
    public NoticeTypeQuery build() {
      v0.r_2.b(projectId, "projectId == null");
      v0.r_2.b(storeId, "storeId == null");
      return new NoticeTypeQuery(projectId, storeId, type);
    }
  }

  public static final class Variables extends t0.m_2.c_2 {
    private final String projectId;

    private final String storeId;

    private final t0.j_2<String> type;

    /**
     * Filled once in the constructor; LinkedHashMap keeps the order projectId, storeId, type for
     * anyone iterating c(). Being transient, it is left out of default Java serialization.
     */
    private final transient Map<String, Object> values = new LinkedHashMap<>();

    Variables(
        String projectId,
        String storeId,
        t0.j_2<String> type) {
      this.projectId = projectId;
      this.storeId = storeId;
      this.type = type;
      this.values.put("projectId", projectId);
      this.values.put("storeId", storeId);
      // The "type" key is added only when the wrapper's b flag is true, so the map has either two
      // or three entries.
      if (type.b) {
        this.values.put("type", type.a);
      }
    }

    @Override
    public Map<String, Object> c() {
      // Callers get a read-only view of values, so they cannot add or remove variables after
      // construction.
      return Collections.unmodifiableMap(values);
    }

    @Override
    public v0.f_2 b() {
      // Writes the same keys in the same order as values and applies the same b check to type, so
      // the map and the written form always agree.
      return new v0.f_2() {
        @Override
        public void a(v0.g_2 writer) {
          writer.a("projectId", Variables.this.projectId);
          writer.a("storeId", Variables.this.storeId);
          if (Variables.this.type.b) {
            writer.a("type", (String)Variables.this.type.a);
          }
        }
      };
    }
  }

  public static class Data implements t0.m_2.b_2 {
    /**
     * The single entry describes noticeApp with three arguments, projectId, storeId and type, each
     * paired with "kind" "Variable" and a "variableName" of the same name, tying the field to the
     * query variables. Its boolean argument is true, matching the unchecked, possibly null
     * noticeApp field.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.f("noticeApp", "noticeApp", new v0.q_2(3)
        .b("projectId", new v0.q_2(2)
          .b("kind", "Variable")
          .b("variableName", "projectId")
          .a())
        .b("storeId", new v0.q_2(2)
          .b("kind", "Variable")
          .b("variableName", "storeId")
          .a())
        .b("type", new v0.q_2(2)
          .b("kind", "Variable")
          .b("variableName", "type")
          .a())
        .a(), true, Collections.emptyList())
        };

    final NoticeApp noticeApp;

    /**
     * These three transient volatile fields cache toString and hashCode; because every other field
     * is final, a cached value computed once stays consistent.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag lets a hash that happens to be 0 still count as cached. cachedHashCode is
     * written before the flag, and both are volatile, so a thread that sees the flag true also
     * sees the hash.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(NoticeApp noticeApp) {
      this.noticeApp = noticeApp;
    }

    public NoticeApp getNoticeApp() {
      return this.noticeApp;
    }

    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          // A missing noticeApp is written with a null marshaller instead of calling marshaller()
          // on null.
          writer.f(FIELDS[0], noticeApp != null ? noticeApp.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once; they produce equal text, so the second
      // write does no harm.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "noticeApp=" + noticeApp
          + "}";
      }
      return cachedToString;
    }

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
      // Worked example: with noticeApp null, h goes 1, then 1 * 1000003 = 1000003, then 1000003 ^
      // 0, so the hash is 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (noticeApp == null) ? 0 : noticeApp.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements v0.m_2<Data> {
      final NoticeApp.NoticeAppMapper noticeAppMapper = new NoticeApp.NoticeAppMapper();

      @Override
      public Data a(v0.o_2 reader) {
        // The reader calls back into this anonymous reader for the nested object, which delegates
        // to the single noticeAppMapper held by this mapper.
        final NoticeApp noticeApp = reader.a(FIELDS[0], new v0.o_2.c_2<NoticeApp>() {
          @Override
          public NoticeApp a(v0.o_2 reader) {
            return noticeAppMapper.a(reader);
          }
        });
        return new Data(noticeApp);
      }
    }
  }

  public static class NoticeApp {
    /**
     * The boolean argument is true exactly for the fields the constructor stores without a
     * v0.r_2.b call (here only edges), and false for typename, totalCount and baseUrl. Mapper and
     * marshaller address entries by index, so inserting an entry shifts those indexes.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.d("totalCount", "totalCount", null, false, Collections.emptyList()),
      t0.q_2.g("baseUrl", "baseUrl", null, false, Collections.emptyList()),
      t0.q_2.e("edges", "edges", null, true, Collections.emptyList())
    };

    final String typename;

    final int totalCount;

    final String baseUrl;

    final List<Edge> edges;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * typename and baseUrl go through v0.r_2.b with a message naming them, while edges is stored
     * as given and may be null.
     */
    public NoticeApp(String typename, int totalCount, String baseUrl, List<Edge> edges) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.totalCount = totalCount;
      this.baseUrl = v0.r_2.b(baseUrl, "baseUrl == null");
      this.edges = edges;
    }

    public String getBaseUrl() {
      return this.baseUrl;
    }

    public List<Edge> getEdges() {
      return this.edges;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          // Writes in FIELDS order, and each edge in the list is written through that edge's own
          // marshaller.
          writer.g(FIELDS[0], typename);
          writer.d(FIELDS[1], totalCount);
          writer.g(FIELDS[2], baseUrl);
          writer.b(FIELDS[3], edges, new v0.p_2.b_2() {
            @Override
            public void a(List list, v0.p_2.a_2 listItemWriter) {
              for (Edge $item : (List<Edge>) list) {
                listItemWriter.b($item.marshaller());
              }
            }
          });
        }
      };
    }

    public int getTotalCount() {
      return this.totalCount;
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
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NoticeApp) {
        NoticeApp that = (NoticeApp) o;
        // typename and baseUrl are compared without a null guard, unlike edges, which uses the
        // null-safe form.
        return this.typename.equals(that.typename)
         && this.totalCount == that.totalCount
         && this.baseUrl.equals(that.baseUrl)
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Each step multiplies by 1000003 and XORs in the next field in declaration order;
        // totalCount is XORed in directly as an int. With typename hash t, the running value after
        // the first field is 1000003 ^ t.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= baseUrl.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class NoticeAppMapper implements v0.m_2<NoticeApp> {
      final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

      @Override
      public NoticeApp a(v0.o_2 reader) {
        // Reads fields in FIELDS order; each list item is handed to the shared edgeMapper through
        // the nested reader callbacks.
        final String __typename = reader.g(FIELDS[0]);
        final int totalCount = reader.c(FIELDS[1]);
        final String baseUrl = reader.g(FIELDS[2]);
        final List<Edge> edges = reader.d(FIELDS[3], new v0.o_2.b_2<Edge>() {
          @Override
          public Edge a(v0.o_2.a_2 listItemReader) {
            return listItemReader.a(new v0.o_2.c_2<Edge>() {
              @Override
              public Edge a(v0.o_2 reader) {
                return edgeMapper.a(reader);
              }
            });
          }
        });
        return new NoticeApp(__typename, totalCount, baseUrl, edges);
      }
    }
  }

  public static class Edge {
    /**
     * node carries true because the constructor accepts a null node; typename carries false.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.f("node", "node", null, true, Collections.emptyList())
    };

    final String typename;

    final Node node;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename goes through v0.r_2.b; node may be null.
     */
    public Edge(String typename, Node node) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.node = node;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          // As in Data, a null node is written with a null marshaller.
          writer.f(FIELDS[1], node != null ? node.marshaller() : null);
        }
      };
    }

    public Node getNode() {
      return this.node;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Edge{"
          + "__typename=" + typename + ", "
          + "node=" + node
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        // The null-safe comparison on node lets two edges without a node be equal.
        return this.typename.equals(that.typename)
         && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Worked example: with node null the result is ((1000003 ^ t) * 1000003) ^ 0, where t is
        // typename's hash.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class EdgeMapper implements v0.m_2<Edge> {
      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Edge a(v0.o_2 reader) {
        final String __typename = reader.g(FIELDS[0]);
        // The nested node object is passed through the callback to the single nodeMapper kept by
        // this mapper.
        final Node node = reader.a(FIELDS[1], new v0.o_2.c_2<Node>() {
          @Override
          public Node a(v0.o_2 reader) {
            return nodeMapper.a(reader);
          }
        });
        return new Edge(__typename, node);
      }
    }
  }

  public static class Node {
    /**
     * id is the only entry built with t0.q_2.b and CustomType.ID; image, url and scheme carry true
     * because the constructor accepts them as null.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      t0.q_2.e("image", "image", null, true, Collections.emptyList()),
      t0.q_2.g("url", "url", null, true, Collections.emptyList()),
      t0.q_2.g("scheme", "scheme", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final List<Image> image;

    final String url;

    final String scheme;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * typename and id go through v0.r_2.b; image, url and scheme are stored as given.
     */
    public Node(String typename, String id, List<Image> image, String url, String scheme) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.id = v0.r_2.b(id, "id == null");
      this.image = image;
      this.url = url;
      this.scheme = scheme;
    }

    public List<Image> getImage() {
      return this.image;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          // The cast to t0.q_2.d_2 here and in NodeMapper depends on FIELDS[1] staying the
          // t0.q_2.b entry; replacing it with another kind of entry would make the cast throw
          // ClassCastException.
          writer.e((t0.q_2.d_2) FIELDS[1], id);
          writer.b(FIELDS[2], image, new v0.p_2.b_2() {
            @Override
            public void a(List list, v0.p_2.a_2 listItemWriter) {
              for (Image $item : (List<Image>) list) {
                listItemWriter.b($item.marshaller());
              }
            }
          });
          writer.g(FIELDS[3], url);
          writer.g(FIELDS[4], scheme);
        }
      };
    }

    public String getScheme() {
      return this.scheme;
    }

    public String getUrl() {
      return this.url;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Node{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "image=" + image + ", "
          + "url=" + url + ", "
          + "scheme=" + scheme
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // typename and id are compared directly, while the three nullable fields use the null-safe
        // form.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.scheme == null) ? (that.scheme == null) : this.scheme.equals(that.scheme));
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
        h *= 1000003;
        // Null image, url or scheme each contribute 0 to their XOR step, so they still advance the
        // multiplication chain.
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (scheme == null) ? 0 : scheme.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class NodeMapper implements v0.m_2<Node> {
      final Image.ImageMapper imageMapper = new Image.ImageMapper();

      @Override
      public Node a(v0.o_2 reader) {
        final String __typename = reader.g(FIELDS[0]);
        // id is read through the custom-type reader call rather than g, matching how the
        // marshaller writes it.
        final String id = reader.b((t0.q_2.d_2) FIELDS[1]);
        // Each image list item is read through the nested callbacks by the shared imageMapper
        // before url and scheme are read.
        final List<Image> image = reader.d(FIELDS[2], new v0.o_2.b_2<Image>() {
          @Override
          public Image a(v0.o_2.a_2 listItemReader) {
            return listItemReader.a(new v0.o_2.c_2<Image>() {
              @Override
              public Image a(v0.o_2 reader) {
                return imageMapper.a(reader);
              }
            });
          }
        });
        final String url = reader.g(FIELDS[3]);
        final String scheme = reader.g(FIELDS[4]);
        return new Node(__typename, id, image, url, scheme);
      }
    }
  }

  public static class Image {
    /**
     * The response key "default" maps to the Java field defaultValue because default is a reserved
     * word in Java; lang, value and default carry true since the constructor accepts null for all
     * three.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("lang", "lang", null, true, Collections.emptyList()),
      t0.q_2.g("value", "value", null, true, Collections.emptyList()),
      t0.q_2.a("default", "default", null, true, Collections.emptyList())
    };

    final String typename;

    final String lang;

    final String value;

    final Boolean defaultValue;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename goes through v0.r_2.b; a null defaultValue is kept as null rather than turned
     * into false.
     */
    public Image(String typename, String lang, String value, Boolean defaultValue) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.lang = lang;
      this.value = value;
      this.defaultValue = defaultValue;
    }

    public Boolean getDefaultValue() {
      return this.defaultValue;
    }

    public String getLang() {
      return this.lang;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          writer.g(FIELDS[1], lang);
          writer.g(FIELDS[2], value);
          // defaultValue is written as a Boolean and may be null.
          writer.a(FIELDS[3], defaultValue);
        }
      };
    }

    public String getValue() {
      return this.value;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Image{"
          + "__typename=" + typename + ", "
          + "lang=" + lang + ", "
          + "value=" + value + ", "
          + "default_=" + defaultValue
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.typename.equals(that.typename)
         && ((this.lang == null) ? (that.lang == null) : this.lang.equals(that.lang))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.defaultValue == null) ? (that.defaultValue == null) : this.defaultValue.equals(that.defaultValue));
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
        h ^= (lang == null) ? 0 : lang.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false; null contributes 0, so null,
        // true and false all hash differently.
        h ^= (defaultValue == null) ? 0 : defaultValue.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ImageMapper implements v0.m_2<Image> {
      @Override
      public Image a(v0.o_2 reader) {
        final String __typename = reader.g(FIELDS[0]);
        final String lang = reader.g(FIELDS[1]);
        final String value = reader.g(FIELDS[2]);
        // The Boolean result of reader.e is passed straight to the constructor, so an absent value
        // in the response stays null.
        final Boolean defaultValue = reader.e(FIELDS[3]);
        return new Image(__typename, lang, value, defaultValue);
      }
    }
  }
}
