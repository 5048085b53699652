/*
 * Represents one GraphQL createPurchase mutation. The constructor or CreatePurchaseBuilder
 * collects twelve inputs into a CreatePurchaseVariables, which exposes them two ways: as an
 * ordered map and through a writer callback. The accessor overrides return the query text, the
 * operation name and a fixed id string. A response flows the other way: the mapper from d() reads
 * CreatePurchaseData, whose mapper reads CreatePurchase, which reads Purchase2, and each level has
 * a marshaller that writes the same FIELDS back in the same order. The value classes compute and
 * cache hashCode and toString on first use.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CreatePurchaseMutation implements t0.l_2<CreatePurchaseMutation.CreatePurchaseData, CreatePurchaseMutation.CreatePurchaseData, CreatePurchaseMutation.CreatePurchaseVariables> {

  /**
   * Variables marked ! here (nine, including price) match the eight String checks in build() plus
   * the primitive double price; country, iapVersion and userdata lack ! and are carried as t0.j_2
   * wrappers instead.
   */
  public static final String QUERY_DOCUMENT = v0.k_2.a(
    "mutation createPurchase($projectId: String!, $orderId: String!, $receipt: String!, $signature: String!, $itemId: String!, $storeId: String!, $country: String, $paymentId: String!, $currency: String!, $price: Float!, $iapVersion: Int, $userdata: String) {\n"
    + "  createPurchase(input: {projectId: $projectId, orderId: $orderId, receipt: $receipt, signature: $signature, itemId: $itemId, storeId: $storeId, country: $country, paymentId: $paymentId, currency: $currency, price: $price, iapVersion: $iapVersion, userdata: $userdata}) {\n"
    + "    __typename\n"
    + "    purchase {\n"
    + "      __typename\n"
    + "      id\n"
    + "    }\n"
    + "  }\n"
    + "}"
  );

  /**
   * The string returned here must stay equal to the operation name in QUERY_DOCUMENT.
   */
  public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
      @Override
      public String a() {
          return "createPurchase";
      }
  };

  private final CreatePurchaseVariables variables;

  /**
   * Every reference argument goes through v0.r_2.b, including the three t0.j_2 wrappers
   * themselves, so an absent optional is passed as a wrapper such as the builder's t0.j_2.a()
   * default rather than as null; price is primitive and is not checked.
   */
  public CreatePurchaseMutation(String projectId, String orderId, String receipt, String signature, String itemId, String storeId, t0.j_2<String> country, String paymentId, String currency, double price, t0.j_2<Integer> iapVersion, t0.j_2<String> userdata) {
    v0.r_2.b(projectId, "projectId == null");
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
    this.variables = new CreatePurchaseVariables(projectId, orderId, receipt, signature, itemId, storeId, country, paymentId, currency, price, iapVersion, userdata);
  }

  /**
   * @return the operation name.
   */
  @Override
  public t0.n_2 a() {
    return OPERATION_NAME;
  }

  /**
   * @return the operation id hash.
   */
  @Override
  public String b() {
    // The same constant is returned for every instance, whatever the variables hold.
    return "0a2c66ecc7cce50a9262f63baadfb7786d09264f6ae68535e01e6a929d6de417";
  }

  /**
   * @return the query document.
   */
  @Override
  public String e() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreatePurchaseData f(CreatePurchaseData data) {
    return data;
  }

  @Override
  public v0.m_2<CreatePurchaseData> d() {
    // A new mapper is created on each call; it is the entry point of the read chain
    // CreatePurchaseDataMapper, then CreatePurchaseMapper, then PurchaseMapper.
    return new CreatePurchaseData.CreatePurchaseDataMapper();
  }

  @Override
  public pa.h_2 c(boolean stream, boolean async, t0.s_2 scalarTypeAdapters) {
    // All work is delegated to v0.h_2.a, passing this operation and the caller's flags and
    // adapters through unchanged.
    return v0.h_2.a(this, stream, async, scalarTypeAdapters);
  }

  @Override
  public CreatePurchaseVariables g() {
    // Returns the single variables instance built in the constructor, not a copy.
    return this.variables;
  }

  public static class CreatePurchase {
    /**
     * Marshaller and mapper address these entries by position, [0] for __typename and [1] for
     * purchase, so reordering the array breaks both. The fourth argument is false for __typename
     * and true for purchase, in step with the constructor checking only __typename.
     */
    final static t0.q_2[] FIELDS = new t0.q_2[] {
            t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
            t0.q_2.f("purchase", "purchase", null, true, Collections.emptyList())
    };

    final String typename;
    final Purchase2 purchase;
    private transient volatile String toStringCache;
    private transient volatile int hashCodeCache;
    private transient volatile boolean hashCodeComputed;

    public CreatePurchase(String __typename, Purchase2 purchase) {
      this.typename = v0.r_2.b(__typename, "__typename == null");
      this.purchase = purchase;
    }

    public v0.n_2 marshaller() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          writer.g(FIELDS[0], CreatePurchase.this.typename);
          // writer.f is still called for a null purchase, with a null marshaller in place of
          // Purchase2.marshaller().
          writer.f(FIELDS[1], CreatePurchase.this.purchase != null ? CreatePurchase.this.purchase.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatePurchase) {
        CreatePurchase createPurchase = (CreatePurchase) o;
        // purchase is compared null-safely, so two instances that both lack a purchase are equal
        // when their typenames match.
        return this.typename.equals(createPurchase.typename) && ((this.purchase == null) ? (createPurchase.purchase == null) : this.purchase.equals(createPurchase.purchase));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h starts at 1 and becomes 1000003, is XORed with typename's hash, is
      // multiplied by 1000003 again (int overflow wraps), then is XORed with purchase's hash or 0.
      // hashCodeCache is written before the volatile flag, so a thread that sees the flag reads
      // the stored value; racing threads only repeat the same computation.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (purchase == null) ? 0 : purchase.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      // Caching is valid because both fields are final; concurrent first calls may each build an
      // equal string.
      if (toStringCache == null) {
        toStringCache = "CreatePurchase{"
                + "__typename=" + typename + ", "
                + "purchase=" + purchase
                + "}";
      }
      return toStringCache;
    }

    public static final class CreatePurchaseMapper implements v0.m_2<CreatePurchase> {
      /**
       * One nested mapper is created per CreatePurchaseMapper and reused for every response it
       * reads.
       */
      final Purchase2.PurchaseMapper purchaseFieldMapper = new Purchase2.PurchaseMapper();

      @Override
      public CreatePurchase a(v0.o_2 reader) {
        final String typename = reader.g(FIELDS[0]);
        // The callback hands the nested reader to PurchaseMapper, so Purchase2 is built from the
        // sub-object rather than from this level's fields.
        final Purchase2 purchase = reader.a(FIELDS[1], new v0.o_2.c_2<Purchase2>() {
          @Override
          public Purchase2 a(v0.o_2 reader) {
            return purchaseFieldMapper.a(reader);
          }
        });
        return new CreatePurchase(typename, purchase);
      }
    }
  }

/**
 * Unlike CreatePurchase, both fields go through v0.r_2.b in the constructor. toString labels
 * instances "Purchase", not "Purchase2".
 */
public static class Purchase2 {
  /**
   * id is built with t0.q_2.b and type.CustomType.ID, and both the marshaller and PurchaseMapper
   * cast FIELDS[1] to t0.q_2.d_2; switching that entry to another factory would make those casts
   * fail.
   */
  final static t0.q_2[] FIELDS = new t0.q_2[] {
          t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
          t0.q_2.b("id", "id", null, false, type.CustomType.ID, Collections.emptyList())
  };

  final String typename;
  final String id;
  private transient volatile String toStringCache;
  private transient volatile int hashCodeCache;
  private transient volatile boolean hashCodeComputed;

  public Purchase2(String __typename, String id) {
    this.typename = v0.r_2.b(__typename, "__typename == null");
    this.id = v0.r_2.b(id, "id == null");
  }

  public v0.n_2 marshaller() {
    return new v0.n_2() {
      @Override
      public void a(v0.p_2 writer) {
        writer.g(FIELDS[0], Purchase2.this.typename);
        writer.e((t0.q_2.d_2) FIELDS[1], Purchase2.this.id);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Purchase2) {
      Purchase2 purchase = (Purchase2) o;
      return this.typename.equals(purchase.typename) && this.id.equals(purchase.id);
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
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    if (toStringCache == null) {
      toStringCache = "Purchase{"
              + "__typename=" + typename + ", "
              + "id=" + id
              + "}";
    }
    return toStringCache;
  }

  public static final class PurchaseMapper implements v0.m_2<Purchase2> {
    @Override
    public Purchase2 a(v0.o_2 reader) {
      final String typename = reader.g(FIELDS[0]);
      // reader.b returns Object for a custom-typed field, so the result is cast to String to match
      // the id field.
      final String id = (String) reader.b((t0.q_2.d_2) FIELDS[1]);
      return new Purchase2(typename, id);
    }
  }
}

  public static class CreatePurchaseData implements t0.m_2.b_2 {
    /**
     * The argument map mirrors createPurchase(input: {...}) in QUERY_DOCUMENT: one "input" key
     * whose twelve entries each pair kind "Variable" with a variableName equal to the entry's key.
     * The numbers passed to new v0.q_2<>(...) equal the number of b(...) entries that follow each:
     * 1, 12 and 2.
     */
    final static t0.q_2[] FIELDS = new t0.q_2[] {
            t0.q_2.f("createPurchase", "createPurchase", new v0.q_2<>(1)
                    .b("input", new v0.q_2<>(12)
                            .b("projectId", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "projectId").a())
                            .b("orderId", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "orderId").a())
                            .b("receipt", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "receipt").a())
                            .b("signature", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "signature").a())
                            .b("itemId", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "itemId").a())
                            .b("storeId", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "storeId").a())
                            .b("country", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "country").a())
                            .b("paymentId", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "paymentId").a())
                            .b("currency", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "currency").a())
                            .b("price", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "price").a())
                            .b("iapVersion", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "iapVersion").a())
                            .b("userdata", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "userdata").a())
                            .a()).a(), true, Collections.emptyList())
    };

    final CreatePurchase createPurchase;
    private transient volatile String toStringCache;
    private transient volatile int hashCodeCache;
    private transient volatile boolean hashCodeComputed;

    public CreatePurchaseData(CreatePurchase createPurchase) {
      this.createPurchase = createPurchase;
    }

    @Override
    public v0.n_2 a() {
      return new v0.n_2() {
        @Override
        public void a(v0.p_2 writer) {
          // As in CreatePurchase, a missing createPurchase is written with a null marshaller
          // rather than skipped.
          writer.f(FIELDS[0], CreatePurchaseData.this.createPurchase != null ? CreatePurchaseData.this.createPurchase.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatePurchaseData) {
        CreatePurchaseData data = (CreatePurchaseData) o;
        return (this.createPurchase == null) ? (data.createPurchase == null) : this.createPurchase.equals(data.createPurchase);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With one field the result is 1000003 XORed with createPurchase's hash, or exactly
        // 1000003 when it is null.
        h ^= (createPurchase == null) ? 0 : createPurchase.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
                + "createPurchase=" + createPurchase
                + "}";
      }
      return toStringCache;
    }

    public static final class CreatePurchaseDataMapper implements v0.m_2<CreatePurchaseData> {
      /**
       * This mapper builds the CreatePurchaseMapper once, and that mapper in turn holds the
       * PurchaseMapper.
       */
      final CreatePurchase.CreatePurchaseMapper createPurchaseFieldMapper = new CreatePurchase.CreatePurchaseMapper();

      @Override
      public CreatePurchaseData a(v0.o_2 reader) {
        final CreatePurchase createPurchase = reader.a(FIELDS[0], new v0.o_2.c_2<CreatePurchase>() {
          @Override
          public CreatePurchase a(v0.o_2 reader) {
            return createPurchaseFieldMapper.a(reader);
          }
        });
        return new CreatePurchaseData(createPurchase);
      }
    }
  }

  public static final class CreatePurchaseVariables extends t0.m_2.c_2 {
    /**
     * LinkedHashMap keeps insertion order, so c() lists the variables in the same order as the
     * query's variable declarations. The map is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String projectId;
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

    CreatePurchaseVariables(String projectId, String orderId, String receipt, String signature, String itemId, String storeId, t0.j_2<String> country, String paymentId, String currency, double price, t0.j_2<Integer> iapVersion, t0.j_2<String> userdata) {
      this.projectId = projectId;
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
      this.valueMap.put("orderId", orderId);
      this.valueMap.put("receipt", receipt);
      this.valueMap.put("signature", signature);
      this.valueMap.put("itemId", itemId);
      this.valueMap.put("storeId", storeId);
      // optional inputs are only included when they were set
      if (country.b) {
        this.valueMap.put("country", country.a);
      }
      this.valueMap.put("paymentId", paymentId);
      this.valueMap.put("currency", currency);
      // The double is autoboxed to Double; price is always present, unlike the three wrapped
      // optionals.
      this.valueMap.put("price", price);
      if (iapVersion.b) {
        this.valueMap.put("iapVersion", iapVersion.a);
      }
      if (userdata.b) {
        this.valueMap.put("userdata", userdata.a);
      }
    }

    /**
     * Callers get a read-only view; the backing map is only filled in the constructor.
     */
    @Override public Map<String, Object> c() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public v0.f_2 b() {
      // Writes the same keys, in the same order and under the same .b conditions, as the
      // constructor puts into valueMap, so the two views agree. For example, with country set and
      // iapVersion unset, "country" is written and "iapVersion" is omitted. price uses writer.d
      // and iapVersion uses writer.b; the other values use writer.a.
      return new v0.f_2() {
        @Override public void a(v0.g_2 writer) {
          writer.a("projectId", CreatePurchaseVariables.this.projectId);
          writer.a("orderId", CreatePurchaseVariables.this.orderId);
          writer.a("receipt", CreatePurchaseVariables.this.receipt);
          writer.a("signature", CreatePurchaseVariables.this.signature);
          writer.a("itemId", CreatePurchaseVariables.this.itemId);
          writer.a("storeId", CreatePurchaseVariables.this.storeId);
          if (CreatePurchaseVariables.this.country.b) {
            writer.a("country", (String) CreatePurchaseVariables.this.country.a);
          }
          writer.a("paymentId", CreatePurchaseVariables.this.paymentId);
          writer.a("currency", CreatePurchaseVariables.this.currency);
          writer.d("price", CreatePurchaseVariables.this.price);
          if (CreatePurchaseVariables.this.iapVersion.b) {
            writer.b("iapVersion", (Integer) CreatePurchaseVariables.this.iapVersion.a);
          }
          if (CreatePurchaseVariables.this.userdata.b) {
            writer.a("userdata", (String) CreatePurchaseVariables.this.userdata.a);
          }
        }
      };
    }
  }

  public static CreatePurchaseBuilder newBuilder() {
    return new CreatePurchaseBuilder();
  }

  public static final class CreatePurchaseBuilder {
    private String projectId;
    private String orderId;
    private String receipt;
    private String signature;
    private String itemId;
    private String storeId;
    /**
     * The optionals start as t0.j_2.a() so build() never passes null wrappers to the constructor's
     * checks; each setter replaces the default with t0.j_2.b(value).
     */
    private t0.j_2<String> country = t0.j_2.a();
    private String paymentId;
    private String currency;
    /**
     * price stays 0.0 if price(...) is never called, and build() has no check for it.
     */
    private double price;
    private t0.j_2<Integer> iapVersion = t0.j_2.a();
    private t0.j_2<String> userdata = t0.j_2.a();

    CreatePurchaseBuilder() {

    }

    public CreatePurchaseBuilder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public CreatePurchaseBuilder orderId(String orderId) {
      this.orderId = orderId;
      return this;
    }

    public CreatePurchaseBuilder receipt(String receipt) {
      this.receipt = receipt;
      return this;
    }

    public CreatePurchaseBuilder signature(String signature) {
      this.signature = signature;
      return this;
    }

    public CreatePurchaseBuilder itemId(String itemId) {
      this.itemId = itemId;
      return this;
    }

    public CreatePurchaseBuilder storeId(String storeId) {
      this.storeId = storeId;
      return this;
    }

    public CreatePurchaseBuilder country(String country) {
      this.country = t0.j_2.b(country);
      return this;
    }

    public CreatePurchaseBuilder paymentId(String paymentId) {
      this.paymentId = paymentId;
      return this;
    }

    public CreatePurchaseBuilder currency(String currency) {
      this.currency = currency;
      return this;
    }

    public CreatePurchaseBuilder price(double price) {
      this.price = price;
      return this;
    }

    public CreatePurchaseBuilder iapVersion(Integer iapVersion) {
      this.iapVersion = t0.j_2.b(iapVersion);
      return this;
    }

    public CreatePurchaseBuilder userdata(String userdata) {
      this.userdata = t0.j_2.b(userdata);
      return this;
    }

    /**
     * Only the eight required String fields are checked here; the constructor then repeats them
     * and also checks the three wrappers.
     */
    public CreatePurchaseMutation build() {
      v0.r_2.b(projectId, "projectId == null");
      v0.r_2.b(orderId, "orderId == null");
      v0.r_2.b(receipt, "receipt == null");
      v0.r_2.b(signature, "signature == null");
      v0.r_2.b(itemId, "itemId == null");
      v0.r_2.b(storeId, "storeId == null");
      v0.r_2.b(paymentId, "paymentId == null");
      v0.r_2.b(currency, "currency == null");
      return new CreatePurchaseMutation(projectId, orderId, receipt, signature, itemId, storeId, country, paymentId, currency, price, iapVersion, userdata);
    }
  }
}
