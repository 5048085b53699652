/*
 * Describes the "Items" GraphQL operation and turns its response into typed objects, exposing
 * query text, operation name, variables and response mapper through overridden methods. Callers
 * set the required variables (offset, per_page, projectId, type) and any of the optional ones
 * (search, query, deleted) through Builder, which builds a Variables object once in the
 * constructor. A response is read by DataMapper, which hands each nested object to ItemsMapper,
 * then EdgeMapper, NodeMapper and PriceMapper in turn. Each of Data, Items, Edge, Node and Price
 * keeps a static FIELDS array that its mapper reads and its writer method writes by fixed index,
 * so the array order is a contract inside each class. Each of them also caches toString and
 * hashCode lazily, since all their fields are final.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Items query
 */
public final class ItemsQuery implements t0.o_2<ItemsQuery.Data, ItemsQuery.Data, ItemsQuery.Variables> {
  /**
   * The "!" marks offset, per_page, projectId and type as required, matching the constructor and
   * build() checks, while search, query and deleted may be left out. Every field selected here has
   * a matching FIELDS entry in Items, Edge, Node or Price, so adding a field to this text also
   * needs a FIELDS entry, a constructor field and mapper and writer lines in that class.
   */
  public static final String QUERY_DOCUMENT = v0.k_2.a(
      "query Items($offset: Int!, $per_page: Int!, $projectId: String!, $type: String!, $search: String, $query: String, $deleted: Boolean) {\n"
          + "  items(offset: $offset, per_page: $per_page, projectId: $projectId, type: $type, search: $search, query: $query, deleted: $deleted) {\n"
          + "    __typename\n"
          + "    totalCount\n"
          + "    edges {\n"
          + "      __typename\n"
          + "      node {\n"
          + "        __typename\n"
          + "        type\n"
          + "        name\n"
          + "        store_item_id\n"
          + "        prices {\n"
          + "          __typename\n"
          + "          currency\n"
          + "          price\n"
          + "          printPrice\n"
          + "        }\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}"
  );

  /**
   * The name returned matches the operation name written after "query" in QUERY_DOCUMENT.
   */
  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
    public String a() {
      return "Items";
    }
  };

  /**
   * Built once in the constructor; g() hands back this same instance on every call.
   */
  private final ItemsQuery.Variables variables;

  /**
   * offset and perPage are primitives, so only the two strings and the three optional wrappers go
   * through v0.r_2.b with a message naming the argument. The wrappers themselves must be passed
   * even when no value is meant to be sent; Builder supplies t0.j_2.a() for that case.
   */
  public ItemsQuery(int offset, int perPage, String projectId, String type, t0.j_2<String> search, t0.j_2<String> query, t0.j_2<Boolean> deleted) {
    v0.r_2.b(projectId, "projectId == null");
    v0.r_2.b(type, "type == null");
    v0.r_2.b(search, "search == null");
    v0.r_2.b(query, "query == null");
    v0.r_2.b(deleted, "deleted == null");
    variables = new ItemsQuery.Variables(offset, perPage, projectId, type, search, query, deleted);
  }

  @Override
  public t0.n_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public String b() {
    // Returns a fixed string literal; nothing here computes it from QUERY_DOCUMENT.
    return "404357fea188177f9e027074331f3c8f7f3cb2fd059f36bbabec56ddb837599b";
  }

  @Override
  public String e() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ItemsQuery.Data f(ItemsQuery.Data data) {
    return data;
  }

  @Override
  public pa.h_2 c(boolean autoPersistQueries, boolean optimizePayload, t0.s_2 scalarTypeAdapters) {
    return v0.h_2.a(this, autoPersistQueries, optimizePayload, scalarTypeAdapters);
  }

  @Override
  public ItemsQuery.Variables g() {
    return variables;
  }

  @Override
  public v0.m_2<ItemsQuery.Data> d() {
    return new Data.DataMapper();
  }

  /**
   * The Builder constructor has package access, so code outside this package has to obtain one
   * here.
   */
  public static ItemsQuery.Builder builder( ) {
    return new ItemsQuery.Builder();
  }

  /**
   * offset and perPage stay 0 if their setters are never called, and projectId and type stay null
   * until set, which build() then passes to v0.r_2.b before construction.
   */
  public static final class Builder {
    private  int offset;

    private  int perPage;

    private String projectId;

    private String type;

    /**
     * Each optional value starts as t0.j_2.a() and is replaced only when its setter runs;
     * Variables reads the wrapper's b flag to decide whether the value is sent at all.
     */
    private t0.j_2<String> search = t0.j_2.a();

    private t0.j_2<String> query = t0.j_2.a();

    private t0.j_2<Boolean> deleted = t0.j_2.a();

    Builder() {
    }

    public ItemsQuery.Builder offset(int offset) {
      this.offset = offset;
      return this;
    }

    public ItemsQuery.Builder perPage(int perPage) {
      this.perPage = perPage;
      return this;
    }

    public ItemsQuery.Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public ItemsQuery.Builder type(String type) {
      this.type = type;
      return this;
    }

    /**
     * Any String, null included, is wrapped with t0.j_2.b and replaces the default wrapper; query
     * and deleted follow the same pattern.
     */
    public ItemsQuery.Builder search(String search) {
      this.search = t0.j_2.b(search);
      return this;
    }

    public ItemsQuery.Builder query(String query) {
      this.query = t0.j_2.b(query);
      return this;
    }

    public ItemsQuery.Builder deleted(Boolean deleted) {
      this.deleted = t0.j_2.b(deleted);
      return this;
    }

    /**
     * The two required strings are checked here and again in the constructor; a builder used with
     * no setters passes offset 0 and perPage 0.
     */
    public ItemsQuery build() {
      v0.r_2.b(projectId, "projectId == null");
      v0.r_2.b(type, "type == null");
      return new ItemsQuery(offset, perPage, projectId, type, search, query, deleted);
    }
  }

  /**
   * Holds the variables twice over: as a map for c() and as a writer in b(). Both must send the
   * same keys under the names the query uses, so perPage goes out as "per_page". For a builder
   * with only search set, the map has five entries: offset, per_page, projectId, type, search.
   */
  public static final class Variables extends t0.m_2.c_2 {
    /**
     * A LinkedHashMap keeps insertion order, so entries come out in the order the constructor adds
     * them, required ones first. It is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int offset;

    private final int perPage;

    private final String projectId;

    private final String type;

    private final t0.j_2<String> search;

    private final t0.j_2<String> query;

    private final t0.j_2<Boolean> deleted;

    Variables(int offset, int perPage, String projectId, String type, t0.j_2<String> search, t0.j_2<String> query, t0.j_2<Boolean> deleted) {
      this.offset = offset;
      this.perPage = perPage;
      this.projectId = projectId;
      this.type = type;
      this.search = search;
      this.query = query;
      this.deleted = deleted;
      this.valueMap.put("offset", offset);
      this.valueMap.put("per_page", perPage);
      this.valueMap.put("projectId", projectId);
      this.valueMap.put("type", type);
      // optional variables are only sent when they were set
      if (search.b) {
        // Whatever search.a holds is stored once the flag is set, and LinkedHashMap accepts null
        // values, so a present wrapper around null still adds the key.
        this.valueMap.put("search", search.a);
      }
      if (query.b) {
        this.valueMap.put("query", query.a);
      }
      if (deleted.b) {
        this.valueMap.put("deleted", deleted.a);
      }
    }

    @Override
    public v0.f_2 b() {
      return new v0.f_2() {
        @Override
        public void a(v0.g_2 writer) {
          writer.b("offset", offset);
          writer.b("per_page", perPage);
          writer.a("projectId", projectId);
          writer.a("type", type);
          // Uses the same flag checks as the constructor, so the written variables and the map
          // from c() always carry the same set of optional keys.
          if (search.b) {
            writer.a("search", search.a);
          }
          if (query.b) {
            writer.a("query", query.a);
          }
          if (deleted.b) {
            writer.g("deleted", deleted.a);
          }
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * 상품 정보
   */
  public static class Data implements t0.m_2.b_2 {
    /**
     * A single entry describes the "items" field; its argument map links each of the seven query
     * arguments to the variable of the same name through a two-entry map of "kind" and
     * "variableName". The numbers passed to v0.q_2 equal the count of entries then added: 7
     * arguments, 2 keys each. Across the FIELDS arrays in this class, the boolean is true on
     * fields whose constructor accepts null and false on those passed through v0.r_2.b.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
        t0.q_2.f("items", "items", new v0.q_2<>(7).b("offset", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "offset").a()).b("per_page", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "per_page").a()).b("projectId", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "projectId").a()).b("type", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "type").a()).b("search", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "search").a()).b("query", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "query").a()).b("deleted", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "deleted").a()).a(), true, Collections
        .emptyList())
    };

    /**
     * May be null; every use below checks for that before calling into Items.
     */
    final Items items;

    /**
     * Built on the first toString call and reused after that; two threads may both build it at
     * once, but with final fields they build equal strings.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Set only after cachedHashCode is stored, and both are volatile, so a thread that reads true
     * here also reads the stored hash.
     */
    private transient volatile boolean hashCodeCalculated;

    public Data(Items items) {
      this.items = items;
    }

    public Items items() {
      return items;
    }

    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.f(FIELDS[0], items != null ? items.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "items=" + items
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ItemsQuery.Data) {
        ItemsQuery.Data that = (ItemsQuery.Data) o;
        // Two Data objects with null items are equal; otherwise Items.equals decides.
        return (this.items == null) ? (that.items == null) : this.items.equals(that.items);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeCalculated) {
        // Starts at 1, multiplies by 1000003 and XORs in each field's hash; with null items the
        // result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads FIELDS[0] as a nested object and passes the nested reader to the shared itemsMapper,
     * which is reused for every response this mapper reads.
     */
    public static final class DataMapper implements v0.m_2<ItemsQuery.Data> {
      final Items.ItemsMapper itemsMapper = new Items.ItemsMapper();

      @Override
      public ItemsQuery.Data a(v0.o_2 reader) {
        final Items items = reader.a(FIELDS[0], new v0.o_2.c_2<Items>() {
          @Override
          public Items a(v0.o_2 reader) {
            return itemsMapper.a(reader);
          }
        });
        return new ItemsQuery.Data(items);
      }
    }
  }

  /**
   * 상품 정보
   */
  public static class Items {
    /**
     * Index 0 is __typename, 1 is totalCount and 2 is edges; the marshaller and ItemsMapper both
     * use these indices, so inserting an entry shifts every index after it.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
        t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
        t0.q_2.d("totalCount", "totalCount", null, false, Collections.emptyList()),
        t0.q_2.e("edges", "edges", null, true, Collections.emptyList())
    };

    final String __typename;

    final int totalCount;

    final List<Edge> edges;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public Items(String __typename, int totalCount, List<Edge> edges) {
      // __typename is stored from the value v0.r_2.b returns and must be given; totalCount is a
      // primitive, and edges may be null.
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.totalCount = totalCount;
      this.edges = edges;
    }

    public List<Edge> edges() {
      return edges;
    }

    /**
     * Writes fields in FIELDS order. edges goes through a list callback that receives a raw List,
     * so it is cast to List<Edge> and each element is written through its own Edge marshaller.
     */
    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], __typename);
          writer.d(FIELDS[1], totalCount);
          writer.b(FIELDS[2], edges, new v0.p_2.b_2() {
            @Override
            public void a(List items, v0.p_2.a_2 listItemWriter) {
              for (final Edge item : (List<Edge>) items) {
                listItemWriter.b(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Items{"
            + "__typename=" + __typename + ", "
            + "totalCount=" + totalCount + ", "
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
      if (o instanceof ItemsQuery.Items) {
        ItemsQuery.Items that = (ItemsQuery.Items) o;
        // __typename is compared directly because the constructor requires it; edges uses
        // List.equals, which compares elements in order, so the same edges in a different order
        // are not equal.
        return (this.__typename.equals(that.__typename))
            && (this.totalCount == that.totalCount)
            && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds three fields in the same multiply-then-XOR steps as Data. For __typename hash t,
      // totalCount 5 and null edges the result is ((((1 * 1000003) ^ t) * 1000003) ^ 5) * 1000003
      // ^ 0, with int overflow wrapping around as Java arithmetic does.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads __typename, totalCount and edges in FIELDS order; each list element is read as a
     * nested object and handed to the shared edgeMapper.
     */
    public static final class ItemsMapper implements v0.m_2<Items> {
      final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

      @Override
      public Items a(v0.o_2 reader) {
        final String __typename = reader.g(FIELDS[0]);
        final int totalCount = reader.c(FIELDS[1]);
        final List<Edge> edges = reader.d(FIELDS[2], new v0.o_2.b_2<Edge>() {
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
        return new Items(__typename, totalCount, edges);
      }
    }
  }

  public static class Edge {
    /**
     * Index 0 is __typename and index 1 is node, used by the marshaller and EdgeMapper alike.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
        t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
        t0.q_2.f("node", "node", null, true, Collections.emptyList())
    };

    final String __typename;

    final ItemsQuery.Node node;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public Edge(String __typename, ItemsQuery.Node node) {
      // Only __typename is required; node may be null.
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.node = node;
    }

    public ItemsQuery.Node node() {
      return node;
    }

    public v0.n_2 marshaller() {
      // Writes node through its own marshaller, or null when there is no node.
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], __typename);
          writer.f(FIELDS[1], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Edge{"
            + "__typename=" + __typename + ", "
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
      if (o instanceof ItemsQuery.Edge) {
        ItemsQuery.Edge that = (ItemsQuery.Edge) o;
        // Compares the required __typename directly and node null-safely, so two edges with no
        // node and the same __typename are equal.
        return (this.__typename.equals(that.__typename))
            && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines __typename and node in the same way as Items; a null node adds 0 in the XOR step.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads __typename, then reads node as a nested object through the shared nodeMapper.
     */
    public static final class EdgeMapper implements v0.m_2<ItemsQuery.Edge> {
      final ItemsQuery.Node.NodeMapper nodeMapper = new ItemsQuery.Node.NodeMapper();

      @Override
      public ItemsQuery.Edge a(v0.o_2 reader) {
        final String __typename = reader.g(FIELDS[0]);
        final ItemsQuery.Node node = reader.a(FIELDS[1], new v0.o_2.c_2<ItemsQuery.Node>() {
          @Override
          public ItemsQuery.Node a(v0.o_2 reader) {
            return nodeMapper.a(reader);
          }
        });
        return new ItemsQuery.Edge(__typename, node);
      }
    }
  }

  public static class Node {
    /**
     * Five entries in the order __typename, type, name, store_item_id, prices; the marshaller and
     * NodeMapper read and write by these indices.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
        t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
        t0.q_2.g("type", "type", null, true, Collections.emptyList()),
        t0.q_2.g("name", "name", null, false, Collections.emptyList()),
        t0.q_2.g("store_item_id", "store_item_id", null, false, Collections.emptyList()),
        t0.q_2.e("prices", "prices", null, true, Collections.emptyList())
    };

    final String __typename;

    final String type;

    final String name;

    final String store_item_id;

    final List<Price> prices;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public Node(String __typename, String type, String name, String store_item_id,
        List<Price> prices) {
      // __typename, name and store_item_id go through v0.r_2.b and are stored from its result;
      // type and prices may be null.
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.type = type;
      this.name = v0.r_2.b(name, "name == null");
      this.store_item_id = v0.r_2.b(store_item_id, "store_item_id == null");
      this.prices = prices;
    }

    public String name() {
      return this.name;
    }

    public List<Price> prices() {
      return this.prices;
    }

    public String store_item_id() {
      return this.store_item_id;
    }


    public v0.n_2 marshaller() {
      // Writes the four strings through writer.g, then prices as a list whose elements are each
      // written by their own Price marshaller.
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], __typename);
          writer.g(FIELDS[1], type);
          writer.g(FIELDS[2], name);
          writer.g(FIELDS[3], store_item_id);
          writer.b(FIELDS[4], prices, new v0.p_2.b_2() {
            @Override
            public void a(List items, v0.p_2.a_2 listItemWriter) {
              for (final Price item : (List<Price>) items) {
                listItemWriter.b(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Node{"
            + "__typename=" + __typename + ", "
            + "type=" + type + ", "
            + "name=" + name + ", "
            + "store_item_id=" + store_item_id + ", "
            + "prices=" + prices
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ItemsQuery.Node) {
        ItemsQuery.Node that = (ItemsQuery.Node) o;
        // Required fields are compared directly, while type and prices are compared null-safely;
        // prices uses List.equals, so price order matters.
        return (this.__typename.equals(that.__typename))
            && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
            && (this.name.equals(that.name))
            && (this.store_item_id.equals(that.store_item_id))
            && ((this.prices == null) ? (that.prices == null) : this.prices.equals(that.prices));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Feeds the five fields into the hash in FIELDS order; the same fields feed equals, so equal
      // nodes always give equal hashes.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= store_item_id.hashCode();
        h *= 1000003;
        h ^= (prices == null) ? 0 : prices.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the four strings in FIELDS order, then reads prices as a list, each element as a
     * nested object passed to the shared priceMapper.
     */
    public static final class NodeMapper implements v0.m_2<ItemsQuery.Node> {
      final ItemsQuery.Price.PriceMapper priceMapper = new ItemsQuery.Price.PriceMapper();

      @Override
      public ItemsQuery.Node a(v0.o_2 reader) {
        final String __typename = reader.g(FIELDS[0]);
        final String type = reader.g(FIELDS[1]);
        final String name = reader.g(FIELDS[2]);
        final String store_item_id = reader.g(FIELDS[3]);
        final List<ItemsQuery.Price> prices = reader.d(FIELDS[4], new v0.o_2.b_2<ItemsQuery.Price>() {
          @Override
          public ItemsQuery.Price a(v0.o_2.a_2 listItemReader) {
            return listItemReader.a(new v0.o_2.c_2<ItemsQuery.Price>() {
              @Override
              public ItemsQuery.Price a(v0.o_2 reader) {
                return priceMapper.a(reader);
              }
            });
          }
        });
        return new ItemsQuery.Node(__typename, type, name, store_item_id, prices);
      }
    }
  }

  public static class Price {
    /**
     * currency, price and printPrice are all read and kept as strings with no parsing, and only
     * __typename is required.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
        t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
        t0.q_2.g("currency", "currency", null, true, Collections.emptyList()),
        t0.q_2.g("price", "price", null, true, Collections.emptyList()),
        t0.q_2.g("printPrice", "printPrice", null, true, Collections.emptyList())
    };

    final String __typename;

    final String currency;

    final String price;

    final String printPrice;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public Price(String __typename, String currency, String price,
        String printPrice) {
      // __typename is checked through v0.r_2.b; the three price strings may each be null.
      this.__typename = v0.r_2.b(__typename, "__typename == null");
      this.currency = currency;
      this.price = price;
      this.printPrice = printPrice;
    }

    public String currency() {
      return this.currency;
    }

    public String price() {
      return this.price;
    }

    public String printPrice() {
      return this.printPrice;
    }


    public v0.n_2 marshaller() {
      // Writes the four strings in FIELDS order; Price has no nested objects, so no list callback
      // is needed.
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], __typename);
          writer.g(FIELDS[1], currency);
          writer.g(FIELDS[2], price);
          writer.g(FIELDS[3], printPrice);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Price{"
            + "__typename=" + __typename + ", "
            + "currency=" + currency + ", "
            + "price=" + price + ", "
            + "printPrice=" + printPrice
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ItemsQuery.Price) {
        ItemsQuery.Price that = (ItemsQuery.Price) o;
        // Compares __typename directly and each of the three price strings null-safely.
        return (this.__typename.equals(that.__typename))
            && ((this.currency == null) ? (that.currency == null) : this.currency.equals(that.currency))
            && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
            && ((this.printPrice == null) ? (that.printPrice == null) : this.printPrice.equals(that.printPrice));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines __typename and the three price strings; each null string adds 0 in its XOR step.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (currency == null) ? 0 : currency.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : price.hashCode();
        h *= 1000003;
        h ^= (printPrice == null) ? 0 : printPrice.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    /**
     * As the innermost mapper it needs no nested mapper field and simply reads four strings in
     * FIELDS order.
     */
    public static final class PriceMapper implements v0.m_2<ItemsQuery.Price> {
      @Override
      public ItemsQuery.Price a(v0.o_2 reader) {
        final String __typename = reader.g(FIELDS[0]);
        final String currency = reader.g(FIELDS[1]);
        final String price = reader.g(FIELDS[2]);
        final String printPrice = reader.g(FIELDS[3]);
        return new ItemsQuery.Price(__typename, currency, price, printPrice);
      }
    }
  }
}
