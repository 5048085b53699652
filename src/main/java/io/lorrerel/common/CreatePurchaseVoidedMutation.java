/*
 * Builds a GraphQL mutation request that records a voided purchase, and maps the server's reply
 * into immutable value objects. Callers create it through Builder or the constructor, and the
 * arguments are packed into Variables. Variables can write them out through a v0.f_2 writer and
 * also exposes them as a read-only map. QUERY_DOCUMENT supplies the mutation text, while
 * Data.FIELDS binds each input of the createPurchaseVoided field to the variable of the same name.
 * On reply, DataMapper reads that field and hands it to CreatePurchaseVoidedMapper, which uses
 * PurchaseMapper, producing Data holding CreatePurchaseVoided holding Purchase2, and each level
 * can be written back through its marshaller in the same nesting.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import type.CustomType;

/**
 * The three type arguments tie the operation to its response type Data, the type returned by f,
 * and its variable holder Variables; f returns the parsed Data unchanged.
 */
public final class CreatePurchaseVoidedMutation implements t0.l_2<CreatePurchaseVoidedMutation.Data, CreatePurchaseVoidedMutation.Data, CreatePurchaseVoidedMutation.Variables> {
  /**
   * The text declares thirteen variables, and all but country, iapVersion and userdata are marked
   * with "!", matching the fields that Variables always writes. The selection asks only for
   * __typename and purchase with __typename and id, which is exactly what the mappers below read.
   */
  public static final String QUERY_DOCUMENT = v0.k_2.a("mutation createPurchaseVoided($projectId: String!, $voidedId: String!, $orderId: String!, $receipt: String!, $signature: String!, $itemId: String!, $storeId: String!, $country: String, $paymentId: String!, $currency: String!, $price: Float!, $iapVersion: Int, $userdata: String) {\n"
      + "  createPurchaseVoided(input: {projectId: $projectId, voidedId: $voidedId, orderId: $orderId, receipt: $receipt, signature: $signature, itemId: $itemId, storeId: $storeId, country: $country, paymentId: $paymentId, currency: $currency, price: $price, iapVersion: $ iapVersion, userdata: $userdata}) {\n"
      + "    __typename\n"
      + "    purchase {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Shared anonymous instance whose a() gives the same mutation name used in QUERY_DOCUMENT; the
   * operation's own a() returns this one object.
   */
  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
    @Override
    public String a() {
      return "createPurchaseVoided";
    }
  };

  /**
   * Built once in the constructor and returned as-is by g(), so each instance carries one fixed
   * set of inputs.
   */
  private final CreatePurchaseVoidedMutation.Variables variables;

  /**
   * Required strings arrive as plain values, while country, iapVersion and userdata arrive wrapped
   * in t0.j_2, whose b flag Variables checks later; price is a primitive double and so always has
   * a value.
   */
  public CreatePurchaseVoidedMutation(String projectId, String voidedId,
      String orderId, String receipt, String signature,
      String itemId, String storeId, t0.j_2<String> country,
      String paymentId, String currency, double price,
      t0.j_2<Integer> iapVersion, t0.j_2<String> userdata) {
    // Every argument except the primitive price goes through v0.r_2.b with a message naming it,
    // including the three t0.j_2 wrappers themselves, whatever their contents.
    v0.r_2.b(projectId, "projectId == null");
    v0.r_2.b(voidedId, "voidedId == null");
    v0.r_2.b(orderId, "orderId == null");
    v0.r_2.b(receipt, "receipt == null");
    v0.r_2.b(signature, "signature == null");
    v0.r_2.b(itemId, "itemId == null");
    v0.r_2.b(storeId, "storeId == null");
    v0.r_2.b(country, "country == null");
    v0.r_2.b(paymentId, "paymentId == null");
    v0.r_2.b(currency, "currency == null");
    v0.r_2.b(iapVersion, "iapVersion == null");
    v0.r_2.b(userdata, "userdata == null");
    variables = new CreatePurchaseVoidedMutation.Variables(projectId, voidedId, orderId, receipt, signature, itemId, storeId, country, paymentId, currency, price, iapVersion, userdata);
  }

  @Override
  public t0.n_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public String b() {
    // Returns a constant string that is the same for every instance and does not depend on the
    // variables.
    return "5a254d4494530768d6c982e866d38920042f32bb4ac34aaeb66d22f54d9f7f00";
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Delegates to v0.h_2.a, passing this operation along with the two flags and the scalar adapters
   * unchanged.
   */
  @Override
  public pa.h_2 c(boolean useCustomTypeAdapters, boolean httpCacheCompositeQueries, t0.s_2 scalarTypeAdapters) {
    return v0.h_2.a(this, useCustomTypeAdapters, httpCacheCompositeQueries, scalarTypeAdapters);
  }

  /**
   * A new DataMapper is created on each call, and it builds its own CreatePurchaseVoidedMapper, so
   * no mapper state is shared between calls.
   */
  @Override
  public v0.m_2<CreatePurchaseVoidedMutation.Data> d() {
    return new CreatePurchaseVoidedMutation.Data.DataMapper();
  }

  @Override
  public String e() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreatePurchaseVoidedMutation.Variables g() {
    return variables;
  }

  @Override
  public CreatePurchaseVoidedMutation.Data f(Data data) {
    return data;
  }

  /**
   * Holds the inputs twice: as typed fields read by the writer from b(), and as valueMap returned
   * from c(). Both paths skip an optional input whose b flag is false, so the two views carry the
   * same keys.
   */
  public static final class Variables extends t0.m_2.c_2 {
    /**
     * LinkedHashMap keeps keys in insertion order, so c() lists them in declaration order:
     * projectId, voidedId and so on through storeId, then country only if its flag is set.
     * transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String projectId;

    private final String voidedId;

    private final String orderId;

    private final String receipt;

    private final String signature;

    private final String itemId;

    private final String storeId;

    private final t0.j_2<String> country;

    private final String paymentId;

    private final String currency;

    private final double price;

    private final t0.j_2<Integer> iapVersion;

    private final t0.j_2<String> userdata;

    Variables(String projectId, String voidedId, String orderId,
        String receipt, String signature, String itemId,
        String storeId, t0.j_2<String> country, String paymentId,
        String currency, double price, t0.j_2<Integer> iapVersion,
        t0.j_2<String> userdata) {
      this.projectId = projectId;
      this.voidedId = voidedId;
      this.orderId = orderId;
      this.receipt = receipt;
      this.signature = signature;
      this.itemId = itemId;
      this.storeId = storeId;
      this.country = country;
      this.paymentId = paymentId;
      this.currency = currency;
      this.price = price;
      this.iapVersion = iapVersion;
      this.userdata = userdata;
      this.valueMap.put("projectId", projectId);
      this.valueMap.put("voidedId", voidedId);
      this.valueMap.put("orderId", orderId);
      this.valueMap.put("receipt", receipt);
      this.valueMap.put("signature", signature);
      this.valueMap.put("itemId", itemId);
      this.valueMap.put("storeId", storeId);
      // Optional inputs are only included when they were set.
      if (country.b) {
        this.valueMap.put("country", country.a);
      }
      this.valueMap.put("paymentId", paymentId);
      this.valueMap.put("currency", currency);
      // price is autoboxed to Double and is always put, even when it is 0.0.
      this.valueMap.put("price", price);
      if (iapVersion.b) {
        this.valueMap.put("iapVersion", iapVersion.a);
      }
      if (userdata.b) {
        this.valueMap.put("userdata", userdata.a);
      }
    }

    /**
     * The callback reads the fields each time it runs, writing required entries in declaration
     * order and optional ones only when their b flag is true. price goes through writer.d and
     * iapVersion through writer.b, while every string uses writer.a.
     */
    @Override
    public v0.f_2 b() {
      return new v0.f_2() {
        @Override
        public void a(v0.g_2 writer) {
          writer.a("projectId", CreatePurchaseVoidedMutation.Variables.this.projectId);
          writer.a("voidedId", CreatePurchaseVoidedMutation.Variables.this.voidedId);
          writer.a("orderId", CreatePurchaseVoidedMutation.Variables.this.orderId);
          writer.a("receipt", CreatePurchaseVoidedMutation.Variables.this.receipt);
          writer.a("signature", CreatePurchaseVoidedMutation.Variables.this.signature);
          writer.a("itemId", CreatePurchaseVoidedMutation.Variables.this.itemId);
          writer.a("storeId", CreatePurchaseVoidedMutation.Variables.this.storeId);
          if (country.b) {
            // The cast recovers the element type from the wrapper's a field so the string overload
            // of writer.a is chosen.
            writer.a("country", (String) CreatePurchaseVoidedMutation.Variables.this.country.a);
          }
          writer.a("paymentId", CreatePurchaseVoidedMutation.Variables.this.paymentId);
          writer.a("currency", CreatePurchaseVoidedMutation.Variables.this.currency);
          writer.d("price", CreatePurchaseVoidedMutation.Variables.this.price);
          if (iapVersion.b) {
            writer.b("iapVersion", (Integer) CreatePurchaseVoidedMutation.Variables.this.iapVersion.a);
          }
          if (userdata.b) {
            writer.a("userdata", (String) CreatePurchaseVoidedMutation.Variables.this.userdata.a);
          }
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // Callers get a read-only view over the live map, so any put or remove through it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Response object for the createPurchaseVoided field: a __typename string plus the nested
   * purchase, which may be null.
   */
  public static class CreatePurchaseVoided {
    /**
     * Entries are looked up by index in the marshaller and the mapper, so index 0 must stay
     * __typename and index 1 must stay purchase.
     */
    static final t0.q_2[] FIELDS = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.f("purchase", "purchase", null, true, Collections.emptyList())
    };

    final String typename;

    final CreatePurchaseVoidedMutation.Purchase2 purchase;

    /**
     * Lazily filled caches; the separate hashCodeComputed flag lets a computed hash of 0 still
     * count as cached, and volatile makes a filled value visible to other threads.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * typename goes through v0.r_2.b while purchase is stored as given, so purchase may be null
     * and equals, hashCode and the marshaller each test it before use.
     */
    public CreatePurchaseVoided(String typename,
        CreatePurchaseVoidedMutation.Purchase2 purchase) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.purchase = purchase;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], CreatePurchaseVoidedMutation.CreatePurchaseVoided.this.typename);
          // A null purchase is written as null instead of calling its marshaller.
          writer.f(FIELDS[1], CreatePurchaseVoidedMutation.CreatePurchaseVoided.this.purchase != null ? CreatePurchaseVoidedMutation.CreatePurchaseVoided.this.purchase.marshaller() : null);
        }
      };
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatePurchaseVoided) {
        CreatePurchaseVoided that = (CreatePurchaseVoided) o;
        return ((this.typename.equals(that.typename)))
         && ((this.purchase == null) ? (that.purchase == null) : this.purchase.equals(that.purchase));
      }
      return false;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 1000003 and XORs in its hash, using 0 for a
     * null purchase: with typename hash t and purchase hash p the result is ((1000003 ^ t) *
     * 1000003) ^ p in wrapping int arithmetic. The fields are final, so caching stays consistent
     * with equals, and two threads racing on the first call compute the same value.
     */
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (purchase == null) ? 0 : purchase.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built on first call and then reused; the nested purchase's toString is cached the same
      // way.
      if (cachedToString == null) {
        cachedToString = "CreatePurchaseVoided{"
          + "__typename=" + typename + ", "
          + "purchase=" + purchase
          + "}";
      }
      return cachedToString;
    }

    /**
     * One PurchaseMapper is kept as a field and reused for every nested read this mapper performs.
     */
    public static final class CreatePurchaseVoidedMapper implements v0.m_2<CreatePurchaseVoidedMutation.CreatePurchaseVoided> {
      final CreatePurchaseVoidedMutation.Purchase2.PurchaseMapper purchaseMapper = new CreatePurchaseVoidedMutation.Purchase2.PurchaseMapper();

      @Override
      public CreatePurchaseVoidedMutation.CreatePurchaseVoided a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        // The nested object is read through a callback that passes the sub-reader to
        // purchaseMapper; whatever reader.a returns, including null, goes straight into the
        // constructor.
        final CreatePurchaseVoidedMutation.Purchase2 purchase = reader.a(FIELDS[1], new v0.o_2.c_2<CreatePurchaseVoidedMutation.Purchase2>() {
          @Override
          public CreatePurchaseVoidedMutation.Purchase2 a(
              v0.o_2 reader) {
            return purchaseMapper.a(reader);
          }
        });
        return new CreatePurchaseVoidedMutation.CreatePurchaseVoided(typename, purchase);
      }
    }
  }

  /**
   * Response object for the nested purchase selection; the constructor passes both of its fields
   * through v0.r_2.b.
   */
  public static class Purchase2 {
    /**
     * Index 1 is the entry built with CustomType.ID, which is why the marshaller and mapper cast
     * FIELDS[1] to t0.q_2.d_2.
     */
    static final t0.q_2[] FIELDS = {
      t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      t0.q_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    final String typename;

    final String id;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Unlike CreatePurchaseVoided, both fields pass through v0.r_2.b, and equals and hashCode then
     * call methods on them without null tests.
     */
    public Purchase2(String typename, String id) {
      this.typename = v0.r_2.b(typename, "__typename == null");
      this.id = v0.r_2.b(id, "id == null");
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], CreatePurchaseVoidedMutation.Purchase2.this.typename);
          // The cast is needed because writer.e takes the t0.q_2.d_2 subtype that FIELDS[1] was
          // built as.
          writer.e((t0.q_2.d_2) FIELDS[1], CreatePurchaseVoidedMutation.Purchase2.this.id);
        }
      };
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Purchase2) {
        Purchase2 that = (Purchase2) o;
        return ((this.typename.equals(that.typename)))
         && ((this.id.equals(that.id)));
      }
      return false;
    }

    /**
     * Same multiply-and-XOR scheme as CreatePurchaseVoided.hashCode, with id as the second field
     * and no null case.
     */
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The label is "Purchase" rather than the class name Purchase2.
        cachedToString = "Purchase{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return cachedToString;
    }

    public static final class PurchaseMapper implements v0.m_2<CreatePurchaseVoidedMutation.Purchase2> {
      @Override
      public CreatePurchaseVoidedMutation.Purchase2 a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        // The value read for the custom ID field is cast to String before construction.
        final String id = (String) reader.b((t0.q_2.d_2) FIELDS[1]);
        return new CreatePurchaseVoidedMutation.Purchase2(typename, id);
      }
    }
  }

  /**
   * Root of the response, holding only the createPurchaseVoided field, which may be null.
   */
  public static class Data implements t0.m_2.b_2 {
    /**
     * Apart from the field name, the entry carries an argument map. Under "input" it holds
     * thirteen entries, each a two-entry map marking its value as the variable of the same name,
     * mirroring the input object in QUERY_DOCUMENT. The capacities 1, 13 and 2 passed to v0.q_2
     * equal the number of entries added at each level.
     */
    static final t0.q_2[] FIELDS = {
      t0.q_2.f("createPurchaseVoided", "createPurchaseVoided", new v0.q_2<String, Object>(1)
        .b("input", new v0.q_2<String, Object>(13)
          .b("projectId", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "projectId")
          .a())
          .b("voidedId", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "voidedId")
          .a())
          .b("orderId", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "orderId")
          .a())
          .b("receipt", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "receipt")
          .a())
          .b("signature", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "signature")
          .a())
          .b("itemId", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "itemId")
          .a())
          .b("storeId", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "storeId")
          .a())
          .b("country", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "country")
          .a())
          .b("paymentId", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "paymentId")
          .a())
          .b("currency", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "currency")
          .a())
          .b("price", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "price")
          .a())
          .b("iapVersion", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "iapVersion")
          .a())
          .b("userdata", new v0.q_2<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "userdata")
          .a())
        .a())
      .a(), true, Collections.emptyList())
    };

    final CreatePurchaseVoidedMutation.CreatePurchaseVoided createPurchaseVoided;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * The argument is stored without any check, so a reply whose field is null gives a Data with a
     * null createPurchaseVoided.
     */
    public Data(CreatePurchaseVoidedMutation.CreatePurchaseVoided createPurchaseVoided) {
      this.createPurchaseVoided = createPurchaseVoided;
    }

    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.f(FIELDS[0], CreatePurchaseVoidedMutation.Data.this.createPurchaseVoided != null ? CreatePurchaseVoidedMutation.Data.this.createPurchaseVoided.marshaller() : null);
        }
      };
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.createPurchaseVoided == null) ? (that.createPurchaseVoided == null) : this.createPurchaseVoided.equals(that.createPurchaseVoided));
      }
      return false;
    }

    /**
     * With one field the result is 1000003 ^ h, where h is the field's hash, or exactly 1000003
     * when the field is null.
     */
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (createPurchaseVoided == null) ? 0 : createPurchaseVoided.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "createPurchaseVoided=" + createPurchaseVoided
          + "}";
      }
      return cachedToString;
    }

    /**
     * The mapper returned by d(): it reads FIELDS[0] and hands the nested object to its own
     * CreatePurchaseVoidedMapper.
     */
    public static final class DataMapper implements v0.m_2<CreatePurchaseVoidedMutation.Data> {
      final CreatePurchaseVoidedMutation.CreatePurchaseVoided.CreatePurchaseVoidedMapper createPurchaseVoidedMapper = new CreatePurchaseVoidedMutation.CreatePurchaseVoided.CreatePurchaseVoidedMapper();

      @Override
      public CreatePurchaseVoidedMutation.Data a(v0.o_2 reader) {
        final CreatePurchaseVoidedMutation.CreatePurchaseVoided createPurchaseVoided = reader.a(FIELDS[0], new v0.o_2.c_2<CreatePurchaseVoidedMutation.CreatePurchaseVoided>() {
          @Override
          public CreatePurchaseVoidedMutation.CreatePurchaseVoided a(
              v0.o_2 reader) {
            return createPurchaseVoidedMapper.a(reader);
          }
        });
        return new CreatePurchaseVoidedMutation.Data(createPurchaseVoided);
      }
    }
  }

  /**
   * Each setter stores its value and returns this for chaining; required inputs are not checked
   * until build().
   */
  public static final class Builder {
    private String projectId;

    private String voidedId;

    private String orderId;

    private String receipt;

    private String signature;

    private String itemId;

    private String storeId;

    /**
     * Optional inputs start as t0.j_2.a(), and their setters replace them with t0.j_2.b(value);
     * Variables later checks the b flag of whichever wrapper is held.
     */
    private t0.j_2<String> country = t0.j_2.a();

    private String paymentId;

    private String currency;

    /**
     * A primitive defaulting to 0.0, so build() still succeeds and sends price 0.0 if price(...)
     * is never called.
     */
    private double price;

    private t0.j_2<Integer> iapVersion = t0.j_2.a();

    private t0.j_2<String> userdata = t0.j_2.a();

    Builder() {
    }

    public Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder voidedId(String voidedId) {
      this.voidedId = voidedId;
      return this;
    }

    public Builder orderId(String orderId) {
      this.orderId = orderId;
      return this;
    }

    public Builder receipt(String receipt) {
      this.receipt = receipt;
      return this;
    }

    public Builder signature(String signature) {
      this.signature = signature;
      return this;
    }

    public Builder itemId(String itemId) {
      this.itemId = itemId;
      return this;
    }

    public Builder storeId(String storeId) {
      this.storeId = storeId;
      return this;
    }

    public Builder country(String country) {
      this.country = t0.j_2.b(country);
      return this;
    }

    public Builder paymentId(String paymentId) {
      this.paymentId = paymentId;
      return this;
    }

    public Builder currency(String currency) {
      this.currency = currency;
      return this;
    }

    public Builder price(double price) {
      this.price = price;
      return this;
    }

    public Builder iapVersion(Integer iapVersion) {
      this.iapVersion = t0.j_2.b(iapVersion);
      return this;
    }

    public Builder userdata(String userdata) {
      this.userdata = t0.j_2.b(userdata);
      return this;
    }

    /**
     * Runs the nine required strings through v0.r_2.b in constructor order, leaving out the three
     * wrappers. The constructor then repeats those checks along with the wrappers, and price needs
     * none.
     */
    public CreatePurchaseVoidedMutation build() {
      v0.r_2.b(projectId, "projectId == null");
      v0.r_2.b(voidedId, "voidedId == null");
      v0.r_2.b(orderId, "orderId == null");
      v0.r_2.b(receipt, "receipt == null");
      v0.r_2.b(signature, "signature == null");
      v0.r_2.b(itemId, "itemId == null");
      v0.r_2.b(storeId, "storeId == null");
      v0.r_2.b(paymentId, "paymentId == null");
      v0.r_2.b(currency, "currency == null");
      return new CreatePurchaseVoidedMutation(projectId, voidedId, orderId, receipt, signature, itemId, storeId, country, paymentId, currency, price, iapVersion, userdata);
    }
  }
}
