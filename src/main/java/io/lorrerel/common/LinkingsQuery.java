/*
 * Describes a paged GraphQL query that lists linkings, each node carrying an id, a username and a
 * provider, and maps the reply into immutable value objects. Builder sets the optional offset and
 * per_page values. Variables include each value only when its wrapper's b flag is true, in both
 * the map and the writer. Parsing runs Data.Mapper, then Linkings.Mapper, which reads the edges
 * list item by item through Edge.Mapper and Node.Mapper. Each class's marshaller writes the same
 * FIELDS back out in the same order, and every response class caches hashCode and toString after
 * the first call.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LinkingsQuery implements t0.o_2<LinkingsQuery.Data, LinkingsQuery.Data, LinkingsQuery.Variables> {
  /**
   * Both variables are nullable Int in this text; their names must stay in step with the keys in
   * Variables and the variableName entries in Data.FIELDS.
   */
  public static final String QUERY_DOCUMENT = v0.k_2.a(
    "query Linkings($offset: Int, $per_page: Int) {\n"
      + "  linkings(offset:$offset, per_page:$per_page) {\n"
      + "    __typename\n"
      + "    edges {\n"
      + "      __typename\n"
      + "      node {\n"
      + "        __typename\n"
      + "        id\n"
      + "        username\n"
      + "        provider\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
    @Override public String a() {
      return "Linkings";
    }
  };

  private final LinkingsQuery.Variables variables;

  /**
   * There are no required plain values here: both arguments are wrappers checked with v0.r_2.b,
   * and Builder always passes its current wrapper for each.
   */
  public LinkingsQuery(t0.j_2<java.lang.Integer> offset, t0.j_2<java.lang.Integer> per_page) {
    v0.r_2.b(offset, "offset == null");
    v0.r_2.b(per_page, "per_page == null");
    variables = new LinkingsQuery.Variables(offset, per_page);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public t0.n_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public String b() {
    return "a19587152377a7f553d2e61d7f03a6e7f03724eb58ea24be1a97b9b93187282d";
  }

  @Override
  public pa.h_2 c(boolean cacheStatus, boolean withQueryDocument, t0.s_2 scalarTypeAdapters) {
    return v0.h_2.a(this, cacheStatus, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Returns a new Data.Mapper each call; each one builds its own chain of nested mappers, which it
   * then reuses for every list item it reads.
   */
  @Override public v0.m_2<LinkingsQuery.Data> d() {
    return new LinkingsQuery.Data.Mapper();
  }

  @Override public String e() {
    return QUERY_DOCUMENT;
  }

  @Override public LinkingsQuery.Variables g() {
    return variables;
  }

  /**
   * Identity: the parsed Data is returned as is, matching the two Data type parameters.
   */
  @Override public LinkingsQuery.Data f(LinkingsQuery.Data data) {
    return data;
  }

  public static final class Builder {
    /**
     * These initial values reach the constructor when offset(...) or per_page(...) is never
     * called; build() has no checks of its own and passes both wrappers through.
     */
    private t0.j_2<java.lang.Integer> offset = t0.j_2.a();

    private t0.j_2<java.lang.Integer> per_page = t0.j_2.a();

    Builder() {
    }

    /**
     * The boxed value is wrapped with t0.j_2.b and replaces whatever an earlier call set.
     */
    public Builder offset(Integer offset) {
      this.offset = t0.j_2.b(offset);
      return this;
    }

    public Builder per_page(Integer per_page) {
      this.per_page = t0.j_2.b(per_page);
      return this;
    }

    public LinkingsQuery build() {
      return new LinkingsQuery(offset, per_page);
    }
  }

  /**
   * Keeps offset and per_page both in a map and in a writer; each emits a variable only when its
   * wrapper's b flag is true, so an unset page parameter is omitted rather than sent.
   */
  public static final class Variables extends t0.m_2.c_2 {
    private final t0.j_2<java.lang.Integer> offset;

    private final t0.j_2<java.lang.Integer> per_page;

    /**
     * Insertion-ordered and filled only in the constructor, so c() lists offset before per_page
     * whenever both are present.
     */
    private final transient Map<java.lang.String, Object> valuesMap = new LinkedHashMap<>();

    Variables(t0.j_2<java.lang.Integer> offset, t0.j_2<java.lang.Integer> per_page) {
      this.offset = offset;
      this.per_page = per_page;
      // For example, if offset.b is true with 20 in a and per_page.b is false, the map is
      // {offset=20} and the writer also emits only offset.
      if (offset.b) {
        this.valuesMap.put("offset", offset.a);
      }
      if (per_page.b) {
        this.valuesMap.put("per_page", per_page.a);
      }
    }

    @Override
    public v0.f_2 b() {
      return new v0.f_2() {
        // Integer values go through writer.b, whereas string variables elsewhere use writer.a; the
        // conditions here must match the constructor's so the map and the written variables agree.
        @Override public void a(v0.g_2 writer) {
          if (offset.b) {
            writer.b("offset", offset.a);
          }
          if (per_page.b) {
            writer.b("per_page", per_page.a);
          }
        }
      };
    }

    @Override
    public Map<java.lang.String, Object> c() {
      // Read-only view of valuesMap; the backing map is not changed after construction.
      return Collections.unmodifiableMap(valuesMap);
    }
  }

  public static class Data implements t0.m_2.b_2 {
    /**
     * The linkings field takes two arguments, offset and per_page, each described as a reference
     * to the operation variable of the same name rather than a literal; the integer given to each
     * v0.q_2 equals its entry count.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.f("linkings", "linkings", new v0.q_2<>(2)
       .b("offset", new v0.q_2<>(2)
        .b("kind", "Variable")
        .b("variableName", "offset")
       .a())
       .b("per_page", new v0.q_2<>(2)
        .b("kind", "Variable")
        .b("variableName", "per_page")
       .a())
      .a(), true, Collections.emptyList())
    };

    /**
     * May be null; equals, hashCode and the marshaller each check for it, so a Data with null
     * linkings hashes to 1000003 (1 * 1000003, XOR 0).
     */
    final Linkings linkings;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Linkings linkings) {
      this.linkings = linkings;
    }

    public Linkings linkings() {
      return this.linkings;
    }

    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.f(FIELDS[0], linkings != null ? linkings.marshaller() : null);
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
        return ((this.linkings == null) ? (that.linkings == null) : this.linkings.equals(that.linkings));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (linkings == null) ? 0 : linkings.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "linkings=" + linkings
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements v0.m_2<Data> {
      final Linkings.Mapper linkingsFieldMapper = new Linkings.Mapper();

      @Override
      public Data a(v0.o_2 reader) {
        // The callback hands the nested reader to the single Linkings.Mapper held by this mapper.
        final Linkings linkings = reader.a(FIELDS[0], new v0.o_2.c_2<Linkings>() {
          @Override
          public Linkings a(v0.o_2 reader) {
            return linkingsFieldMapper.a(reader);
          }
        });
        return new Data(linkings);
      }
    }
  }

  public static class Linkings {
    /**
     * Index 0 is __typename and index 1 is the edges list, built with t0.q_2.e rather than the
     * t0.q_2.f used for single nested objects; the marshaller and Mapper address both entries by
     * index.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.e("edges", "edges", null, true, Collections.emptyList())
    };

    final String typename;

    /**
     * May be null and is stored as given without copying; equals and hashCode defer to the List's
     * own methods, so element order matters.
     */
    final List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Linkings(String typename, List<Edge> edges) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.edges = edges;
    }

    public List<Edge> edges() {
      return this.edges;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          // The list callback receives the raw list and casts it back to List<Edge>; each element
          // is dereferenced for its marshaller, so the list must hold no null elements.
          writer.b(FIELDS[1], edges, new v0.p_2.b_2() {
            @Override
            public void a(List items, v0.p_2.a_2 listItemWriter) {
              for (Edge item : (List<Edge>) items) {
                listItemWriter.b(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Linkings) {
        Linkings that = (Linkings) o;
        return this.typename.equals(that.typename)
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes typename and then edges with the same multiply-by-1000003-then-XOR step; the List
      // hash in turn depends on each Edge's own cached hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Linkings{"
          + "__typename=" + typename + ", "
          + "edges=" + edges
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements v0.m_2<Linkings> {
      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public Linkings a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        // Reads the list with reader.d: for each item, the item reader reads one nested object,
        // and the callback passes it to the shared Edge.Mapper, so one mapper instance parses
        // every edge.
        final List<Edge> edges = reader.d(FIELDS[1], new v0.o_2.b_2<Edge>() {
          @Override
          public Edge a(v0.o_2.a_2 listItemReader) {
            return listItemReader.a(new v0.o_2.c_2<Edge>() {
              @Override
              public Edge a(v0.o_2 reader) {
                return edgeFieldMapper.a(reader);
              }
            });
          }
        });
        return new Linkings(typename, edges);
      }
    }
  }

  public static class Edge {
    /**
     * Index 0 is __typename and index 1 is node; node is the nullable object and is null-guarded
     * throughout Edge.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.f("node", "node", null, true, Collections.emptyList())
    };

    final String typename;

    final Node node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * typename is checked through v0.r_2.b; node may be null and is stored as given.
     */
    public Edge(String typename, Node node) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.node = node;
    }

    public Node node() {
      return this.node;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          // A null node is written as a null field instead of calling its marshaller.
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
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + typename + ", "
          + "node=" + node
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements v0.m_2<Edge> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        // Delegates to the Node.Mapper owned by this Edge.Mapper, which is itself reused for every
        // list item.
        final Node node = reader.a(FIELDS[1], new v0.o_2.c_2<Node>() {
          @Override
          public Node a(v0.o_2 reader) {
            return nodeFieldMapper.a(reader);
          }
        });
        return new Edge(typename, node);
      }
    }
  }

  public static class Node {
    /**
     * Four scalar entries are read and written by index: 0 __typename, 1 id with
     * type.CustomType.ID, 2 username, 3 provider. Entry 1 is cast to t0.q_2.d_2 in both the
     * marshaller and the Mapper, so the cast requires that entry to be a t0.q_2.d_2. All four
     * flags are false, matching the unguarded use of every field.
     */
    static final t0.q_2[] FIELDS = new t0.q_2[] {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.b("id", "id", null, false, type.CustomType.ID, Collections.emptyList()),
      t0.q_2.g("username", "username", null, false, Collections.emptyList()),
      t0.q_2.g("provider", "provider", null, false, Collections.emptyList())
    };

    final String typename;

    final String id;

    final String username;

    final String provider;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(String typename, String id, String username,
        String provider) {
      // All four values pass through v0.r_2.b with their own messages; equals, hashCode and
      // toString then use them without null guards.
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.id = v0.r_2.b(id, "id == null");
      this.username = v0.r_2.b(username, "username == null");
      this.provider = v0.r_2.b(provider, "provider == null");
    }

    public String id() {
      return this.id;
    }

    public String provider() {
      return this.provider;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], typename);
          writer.e((t0.q_2.d_2) FIELDS[1], id);
          writer.g(FIELDS[2], username);
          writer.g(FIELDS[3], provider);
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
         && this.username.equals(that.username)
         && this.provider.equals(that.provider);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Four rounds of multiply by 1000003 then XOR, in the order typename, id, username,
        // provider; reordering the rounds changes the result for the same data.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= username.hashCode();
        h *= 1000003;
        h ^= provider.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "username=" + username + ", "
          + "provider=" + provider
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements v0.m_2<Node> {
      @Override
      public Node a(v0.o_2 reader) {
        // Reads in FIELDS index order; id uses reader.b with the cast entry, while the three plain
        // strings use reader.g.
        final String typename = reader.g(FIELDS[0]);
        final String id = reader.b((t0.q_2.d_2) FIELDS[1]);
        final String username = reader.g(FIELDS[2]);
        final String provider = reader.g(FIELDS[3]);
        return new Node(typename, id, username, provider);
      }
    }
  }
}
