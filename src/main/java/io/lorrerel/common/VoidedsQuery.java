/*
 * Defines a GraphQL query that fetches the voideds of one member in one project, plus the
 * immutable result tree it is decoded into. The query text asks for totalCount and a list of
 * edges, each holding a node with an id and a purchase_id that carries currency, price and an
 * item_id with store_item_id and name. The nested classes Data, Voideds, Edge, Node, PurchaseId
 * and ItemId each mirror one level of that tree. A response is read top-down: DataMapper reads
 * voideds, and each mapper passes nested objects to the mapper of the next class, ending at
 * ItemIdMapper. Each marshaller writes the same fields back in the same FIELDS order, and
 * Variables carries the two string arguments the query declares as required.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import type.CustomType;

/**
 * Data appears both as the second and the first type argument, and f maps a Data to itself, so the
 * decoded result is handed back without conversion.
 */
public final class VoidedsQuery implements t0.o_2<VoidedsQuery.Data, VoidedsQuery.Data, VoidedsQuery.Variables> {
  /**
   * The field names and nesting in this text are mirrored one for one by the FIELDS arrays of the
   * nested classes, so a field added here needs a matching descriptor, field, mapper read and
   * marshaller write.
   */
  public static final String QUERY_DOCUMENT = v0.k_2.a(
    "query Voideds($projectId: String!, $memberId: String!) {\n"
      + "  voideds(projectId: $projectId, memberId: $memberId) {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "    edges {\n"
      + "      __typename\n"
      + "      node {\n"
      + "        __typename\n"
      + "        id\n"
      + "        purchase_id {\n"
      + "          __typename\n"
      + "          item_id {\n"
      + "            __typename\n"
      + "            store_item_id\n"
      + "            name\n"
      + "          }\n"
      + "          currency\n"
      + "          price\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * Returns the same name that the query text declares after the query keyword.
   */
  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
    @Override
    public String a() { return "Voideds"; }
  };

  private final Variables variables;

  /**
   * Both values are passed to v0.r_2.b before Variables is built, matching the String!
   * declarations of the two query variables.
   */
  public VoidedsQuery(String projectId, String memberId) {
    v0.r_2.b(projectId, "projectId == null");
    v0.r_2.b(memberId, "memberId == null");
    this.variables = new Variables(projectId, memberId);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String b() {
    // Returns a fixed constant that does not depend on the variables, so every instance of this
    // query gives the same value.
    return "67e907340cc61c1c1afcd57c737288f9253474de6c1445fbb507a986db563355";
  }

  @Override
  public String e() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data f(Data data) { return data; }

  @Override
  public v0.m_2<Data> d() {
    // A fresh mapper is built on each call, and it builds its child mappers for each nested level
    // in turn.
    return new Data.DataMapper();
  }

  @Override
  public Variables g() {
    // The same Variables instance built in the constructor is returned every time, so the query's
    // arguments cannot change after construction.
    return variables;
  }

  @Override
  public t0.n_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public pa.h_2 c(boolean firstOption, boolean secondOption, t0.s_2 adapters) {
    // Passes this query and both flags unchanged to v0.h_2.a, so this class adds nothing of its
    // own to that step.
    return v0.h_2.a(this, firstOption, secondOption, adapters);
  }

  /**
   * The setters accept any value, including null; both values are checked only in build, so a
   * missing argument fails there and not when it is set.
   */
  public static final class Builder {
    private String projectId;

    private String memberId;

    Builder() {
    }

    public Builder setProjectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder setMemberId(String memberId) {
      this.memberId = memberId;
      return this;
    }

    public VoidedsQuery build() {
      v0.r_2.b(projectId, "projectId == null");
      v0.r_2.b(memberId, "memberId == null");
      // Building goes through the public constructor, so a query made by the builder and one made
      // directly end up with the same Variables.
      return new VoidedsQuery(projectId, memberId);
    }
  }

  public static class Data implements t0.m_2.b_2 {
    /**
     * The argument map links the projectId and memberId arguments of voideds to the query
     * variables of the same names. In every FIELDS array in this file, the fourth argument is true
     * for exactly the fields that the class lets be null.
     */
    static final t0.q_2[] FIELDS = {
      t0.q_2.f("voideds", "voideds", new v0.q_2<>(2)
.b("projectId", new v0.q_2<>(2)
.b("kind", "Variable")
.b("variableName", "projectId")
.a()
)
.b("memberId", new v0.q_2<>(2)
.b("kind", "Variable")
.b("variableName", "memberId")
.a()
)
.a(), true, Collections.emptyList())
    };

    final Voideds voideds;

    /**
     * The three transient caches are filled on first use. This only stays valid because every
     * field they are computed from is final.
     */
    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Data(Voideds voideds) {
      this.voideds = voideds;
    }

    public Voideds getVoideds() {
      return this.voideds;
    }

    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          // A null is written when voideds is absent, since there is no child marshaller to call.
          writer.f(FIELDS[0], voideds != null ? voideds.marshaller() : null);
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
        return ((this.voideds == null) ? (that.voideds == null) : this.voideds.equals(that.voideds));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The separate flag is needed because zero is a valid hash and cannot mark an empty cache.
      // With voideds null, h becomes 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003. Two
      // threads racing here compute the same value, so the duplicate write does no harm.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (voideds == null) ? 0 : voideds.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      // The built string is never null, so a null cache means it has not been built yet;
      // concurrent first calls may each build an equal string.
      if (stringCache == null) {
        stringCache = "Data{"
          + "voideds=" + voideds
          + "}";
      }
      return stringCache;
    }

    public static final class DataMapper implements v0.m_2<Data> {
      final Voideds.VoidedsMapper voidedsMapper = new Voideds.VoidedsMapper();

      @Override
      public Data a(v0.o_2 reader) {
        // The callback runs voidedsMapper against the reader for the nested object, so Voideds is
        // read with its own FIELDS descriptors.
        final Voideds voideds = reader.a(FIELDS[0], new v0.o_2.c_2<Voideds>() {
          @Override
          public Voideds a(v0.o_2 reader) {
            return voidedsMapper.a(reader);
          }
        });
        return new Data(voideds);
      }
    }
  }

  /**
   * One page of results: the total count plus the edges actually returned.
   */
  public static class Voideds {
    static final t0.q_2[] FIELDS = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.d("totalCount", "totalCount", null, false, Collections.emptyList()),
      t0.q_2.e("edges", "edges", null, true, Collections.emptyList())
    };

    final String typename;

    /**
     * Held as a primitive, so unlike edges it cannot be absent, and its descriptor passes false.
     */
    final int totalCount;

    final List<Edge> edges;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Voideds(String typename, int totalCount, List<Edge> edges) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.totalCount = totalCount;
      this.edges = edges;
    }

    public List<Edge> getEdges() {
      return this.edges;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          writer.d(FIELDS[1], totalCount);
          // The list is written through a callback that hands each edge's own marshaller to the
          // item writer. The raw List is cast back to List<Edge> because the callback interface
          // receives it untyped.
          writer.b(FIELDS[2], edges, new v0.p_2.b_2() {
            @Override
            public void a(List items, v0.p_2.a_2 listItemWriter) {
              for (Edge $item : (List<Edge>) items) {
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
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Voideds) {
        Voideds that = (Voideds) o;
        // typename is compared without a null guard, while edges gets one, following which fields
        // the descriptors mark as nullable.
        return this.typename.equals(that.typename) 
         && this.totalCount == that.totalCount 
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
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
        // The int count is XORed in directly, with no boxing.
        h ^= totalCount;
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Voideds{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "edges=" + edges
          + "}";
      }
      return stringCache;
    }

    public static final class VoidedsMapper implements v0.m_2<Voideds> {
      final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

      @Override
      public Voideds a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        final int totalCount = reader.c(FIELDS[1]);
        // Each list item goes through two callbacks: the list callback asks the item reader for an
        // object, and the inner callback maps that object with edgeMapper.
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
        return new Voideds(typename, totalCount, edges);
      }
    }
  }

  /**
   * One list entry wrapping a single node, which may be null.
   */
  public static class Edge {
    static final t0.q_2[] FIELDS = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.f("node", "node", null, true, Collections.emptyList())
    };

    final String typename;

    final Node node;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Edge(String typename, Node node) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.node = node;
    }

    public Node getNode() {
      return this.node;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          // As in Data, null is written for an absent node instead of calling a marshaller.
          writer.f(FIELDS[1], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Edge) {
        Edge that = (Edge) o;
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
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Edge{"
          + "__typename=" + typename + ", "
          + "node=" + node
          + "}";
      }
      return stringCache;
    }

    /**
     * Reads typename and then node, in FIELDS order, and delegates the node to the shared
     * nodeMapper.
     */
    public static final class EdgeMapper implements v0.m_2<Edge> {
      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Edge a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        final Node node = reader.a(FIELDS[1], new v0.o_2.c_2<Node>() {
          @Override
          public Node a(v0.o_2 reader) {
            return nodeMapper.a(reader);
          }
        });
        return new Edge(typename, node);
      }
    }
  }

  public static class Node {
    /**
     * id is declared through t0.q_2.b with CustomType.ID rather than as a plain string. Both the
     * marshaller and the mapper cast this descriptor to t0.q_2.d_2, which raises
     * ClassCastException if that factory returns another type.
     */
    static final t0.q_2[] FIELDS = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      t0.q_2.f("purchase_id", "purchase_id", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final PurchaseId purchaseId;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Node(String typename, String id, PurchaseId purchaseId) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.id = v0.r_2.b(id, "id == null");
      this.purchaseId = purchaseId;
    }

    public String getId() {
      return this.id;
    }

    public PurchaseId getPurchaseId() {
      return this.purchaseId;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          // The cast descriptor selects writer.e, the custom-type writer, instead of the plain
          // string writer used for typename.
          writer.e((t0.q_2.d_2) FIELDS[1], id);
          writer.f(FIELDS[2], purchaseId != null ? purchaseId.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.typename.equals(that.typename) 
         && this.id.equals(that.id) 
         && ((this.purchaseId == null) ? (that.purchaseId == null) : this.purchaseId.equals(that.purchaseId));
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
        h ^= (purchaseId == null) ? 0 : purchaseId.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Node{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "purchase_id=" + purchaseId
          + "}";
      }
      return stringCache;
    }

    public static final class NodeMapper implements v0.m_2<Node> {
      final PurchaseId.PurchaseIdMapper purchaseIdMapper = new PurchaseId.PurchaseIdMapper();

      @Override
      public Node a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        // reader.b returns an untyped value for the custom field, and it is cast to String here; a
        // value of any other type fails with ClassCastException before the Node constructor runs.
        final String id = (String) reader.b((t0.q_2.d_2) FIELDS[1]);
        final PurchaseId purchaseId = reader.a(FIELDS[2], new v0.o_2.c_2<PurchaseId>() {
          @Override
          public PurchaseId a(v0.o_2 reader) {
            return purchaseIdMapper.a(reader);
          }
        });
        return new Node(typename, id, purchaseId);
      }
    }
  }

  /**
   * The purchase data behind a voided node: the item bought, its currency and its price.
   */
  public static class PurchaseId {
    /**
     * price is declared with t0.q_2.c, then read with reader.f and written with writer.c, so its
     * descriptor, read and write calls all differ from those of the string fields.
     */
    static final t0.q_2[] FIELDS = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.f("item_id", "item_id", null, true, Collections.emptyList()),
      t0.q_2.g("currency", "currency", null, false, Collections.emptyList()),
      t0.q_2.c("price", "price", null, false, Collections.emptyList())
    };

    final String typename;

    final ItemId itemId;

    final String currency;

    final double price;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public PurchaseId(String typename, ItemId itemId, String currency, double price) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.itemId = itemId;
      this.currency = v0.r_2.b(currency, "currency == null");
      this.price = price;
    }

    public ItemId getItemId() {
      return this.itemId;
    }

    public String getCurrency() {
      return this.currency;
    }

    public double getPrice() {
      return this.price;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          writer.f(FIELDS[1], itemId != null ? itemId.marshaller() : null);
          writer.g(FIELDS[2], currency);
          writer.c(FIELDS[3], price);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PurchaseId) {
        PurchaseId that = (PurchaseId) o;
        // Prices are compared by their bit patterns, so two NaN prices are equal while 0.0 and
        // -0.0 are not. This matches Double.hashCode below, so equal objects always hash the same.
        return this.typename.equals(that.typename) 
         && ((this.itemId == null) ? (that.itemId == null) : this.itemId.equals(that.itemId)) 
         && this.currency.equals(that.currency) 
         && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price);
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
        h ^= (itemId == null) ? 0 : itemId.hashCode();
        h *= 1000003;
        h ^= currency.hashCode();
        h *= 1000003;
        // Double.valueOf(price).hashCode() folds the 64-bit pattern into an int by XORing its
        // upper and lower halves.
        h ^= Double.valueOf(price).hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        // The label uses the GraphQL field name Purchase_id rather than the class name, and ItemId
        // does the same with Item_id.
        stringCache = "Purchase_id{"
          + "__typename=" + typename + ", "
          + "item_id=" + itemId + ", "
          + "currency=" + currency + ", "
          + "price=" + price
          + "}";
      }
      return stringCache;
    }

    public static final class PurchaseIdMapper implements v0.m_2<PurchaseId> {
      final ItemId.ItemIdMapper itemIdMapper = new ItemId.ItemIdMapper();

      @Override
      public PurchaseId a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        // item_id is read between typename and currency, keeping the mapper in the same order as
        // FIELDS and the marshaller.
        final ItemId itemId = reader.a(FIELDS[1], new v0.o_2.c_2<ItemId>() {
          @Override
          public ItemId a(v0.o_2 reader) {
            return itemIdMapper.a(reader);
          }
        });
        final String currency = reader.g(FIELDS[2]);
        final double price = reader.f(FIELDS[3]);
        return new PurchaseId(typename, itemId, currency, price);
      }
    }
  }

  /**
   * The innermost level; all three of its strings are required, so it has no nested mapper and no
   * null branches.
   */
  public static class ItemId {
    static final t0.q_2[] FIELDS = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.g("store_item_id", "store_item_id", null, false, Collections.emptyList()),
      t0.q_2.g("name", "name", null, false, Collections.emptyList())
    };

    final String typename;

    final String storeItemId;

    final String name;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public ItemId(String typename, String storeItemId, String name) {
      // Each of the three values is passed to v0.r_2.b, and the value it returns is what the field
      // stores.
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.storeItemId = v0.r_2.b(storeItemId, "store_item_id == null");
      this.name = v0.r_2.b(name, "name == null");
    }

    public String getStoreItemId() {
      return this.storeItemId;
    }

    public String getName() {
      return this.name;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          writer.g(FIELDS[1], storeItemId);
          writer.g(FIELDS[2], name);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ItemId) {
        ItemId that = (ItemId) o;
        return this.typename.equals(that.typename) 
         && this.storeItemId.equals(that.storeItemId) 
         && this.name.equals(that.name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example for an empty name: h = 1000003 ^ typename hash, times 1000003, XOR storeItemId
      // hash, times 1000003, XOR 0. Integer overflow wraps silently, which is harmless for a hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= storeItemId.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Item_id{"
          + "__typename=" + typename + ", "
          + "store_item_id=" + storeItemId + ", "
          + "name=" + name
          + "}";
      }
      return stringCache;
    }

    public static final class ItemIdMapper implements v0.m_2<ItemId> {
      @Override
      public ItemId a(v0.o_2 reader) {
        // All three reads use the plain string reader, in FIELDS order.
        final String typename = reader.g(FIELDS[0]);
        final String storeItemId = reader.g(FIELDS[1]);
        final String name = reader.g(FIELDS[2]);
        return new ItemId(typename, storeItemId, name);
      }
    }
  }

  public static final class Variables extends t0.m_2.c_2 {
    /**
     * LinkedHashMap keeps projectId before memberId in iteration order. The map is transient, so
     * only the two string fields take part in Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String projectId;

    private final String memberId;

    Variables(String projectId, String memberId) {
      this.projectId = projectId;
      this.memberId = memberId;
      // Both entries are stored even when a value is null, because the constructor does no
      // checking of its own; VoidedsQuery and Builder check before calling it.
      this.valueMap.put("projectId", projectId);
      this.valueMap.put("memberId", memberId);
    }

    @Override
    public v0.f_2 b() {
      return new v0.f_2() {
        @Override
        public void a(v0.g_2 writer) {
          // The variables are written in the same order as they are declared in the query text.
          writer.a("projectId", projectId);
          writer.a("memberId", memberId);
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // Callers get a read-only view: a put on it throws UnsupportedOperationException, and the
      // view still reads the same backing map.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
