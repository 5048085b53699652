/*
 * Describes one GraphQL mutation, CreatePurchaseByThirdPartySDK, and carries its variables and the
 * typed shape of its reply. A caller fills a Builder or calls the constructor directly; the
 * required arguments are checked and then frozen in a Variables object. The overridden methods
 * hand out the query text, the operation name, those variables and a Data.Mapper. The mapper reads
 * a reply from a v0.o_2 reader into Data, which holds a CreatePurchaseByThirdPartySDK node, which
 * in turn holds a Purchase2 with the purchase id. Each level also has a marshaller that writes it
 * back field by field, in the same order as its FIELDS array.
 */
package io.lorrerel.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CreatePurchaseByThirdPartySDKMutation implements t0.l_2<CreatePurchaseByThirdPartySDKMutation.Data, CreatePurchaseByThirdPartySDKMutation.Data, CreatePurchaseByThirdPartySDKMutation.Variables> {
    /**
     * The GraphQL text declares six required variables, marked with !, and two optional ones,
     * paymentId and uniqueId; the reply selects only __typename and the purchase id, which is all
     * that Purchase2 can hold.
     */
    public static final String OPERATION_DEFINITION = v0.k_2.a("mutation CreatePurchaseByThirdPartySDK($projectId: String!, $productId: String!, $storeId: String!, $currency: String!, $price: Float!, $transactionId: String!, $paymentId: String, $uniqueId: String) {\n"
            + "  createPurchaseByThirdPartySDK(input: {projectId: $projectId, productId: $productId, storeId: $storeId, currency: $currency, price: $price, transactionId: $transactionId, paymentId: $paymentId, uniqueId: $uniqueId}) {\n"
            + "    __typename\n"
            + "    purchase {\n"
            + "      __typename\n"
            + "      id\n"
            + "    }\n"
            + "  }\n"
            + "}");

    /**
     * Anonymous constant whose a() returns the operation name, the same name that follows the
     * mutation keyword in OPERATION_DEFINITION.
     */
    public static final t0.n_2 OPERATION_NAME = new t0.n_2() {
        @Override
        public String a() {
            return "CreatePurchaseByThirdPartySDK";
        }
    };

    private final Variables variables;

    /**
     * Takes the two optional values already wrapped in t0.j_2, so callers that skip the Builder
     * must wrap them too; price is a primitive double and so is not among the checked arguments.
     */
    public CreatePurchaseByThirdPartySDKMutation(String projectId, String productId, String storeId, String currency, double price, String transactionId,
            t0.j_2<String> paymentId, t0.j_2<String> uniqueId) {
        v0.r_2.b(projectId, "projectId == null");
        v0.r_2.b(productId, "productId == null");
        v0.r_2.b(storeId, "storeId == null");
        v0.r_2.b(currency, "currency == null");
        v0.r_2.b(transactionId, "transactionId == null");
        // Unlike the required strings, these two are wrappers; the Builder always supplies them
        // from its t0.j_2.a() defaults when no setter was called.
        v0.r_2.b(paymentId, "paymentId == null");
        v0.r_2.b(uniqueId, "uniqueId == null");
        // Variables fills its value map in its own constructor, so the arguments are fixed from
        // this point on and g() always returns this same object.
        variables = new Variables(projectId, productId, storeId, currency, price, transactionId, paymentId, uniqueId);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String e() {
        return OPERATION_DEFINITION;
    }

    @Override
    public String b() {
        return "3275b9b062e94182b2807e31e00896bb32295d8777705dfa65370043658d0550";
    }

    /**
     * Delegates to v0.h_2.a with this operation, passing the two flags and the adapters on
     * unchanged.
     */
    @Override
    public pa.h_2 c(boolean firstFlag, boolean secondFlag, t0.s_2 adapters) {
        return v0.h_2.a(this, firstFlag, secondFlag, adapters);
    }

    /**
     * Each call returns a new Data.Mapper, and that mapper creates its own
     * CreatePurchaseByThirdPartySDK.Mapper for the nested node.
     */
    @Override
    public v0.m_2<Data> d() {
        return new Data.Mapper();
    }

    @Override
    public t0.n_2 a() {
        return OPERATION_NAME;
    }

    @Override
    public Variables g() {
        return variables;
    }

    /**
     * Returns the parsed reply unchanged, since the interface's two reply type parameters are both
     * Data.
     */
    @Override
    public Data f(Data data) {
        return data;
    }

    public static class Data implements t0.m_2.b_2 {
        /**
         * Describes the one root field and its arguments: an input map of eight entries, each
         * itself a two-entry map naming a variable, so every argument is taken from the variables
         * rather than written inline. The sizes given to each v0.q_2 (1, 8, 2) match the number of
         * entries put into it. The true here lines up with the Java side, where this node may be
         * null, while the required __typename fields pass false.
         */
        static final t0.q_2[] FIELDS = { t0.q_2.f("createPurchaseByThirdPartySDK", "createPurchaseByThirdPartySDK", new v0.q_2<>(1).b("input", new v0.q_2<>(8)
                .b("projectId", new v0.q_2<>(2).b("kind", "Variable")
                        .b("variableName", "projectId").a())
                .b("productId", new v0.q_2<>(2).b("kind", "Variable")
                        .b("variableName", "productId").a())
                .b("storeId", new v0.q_2<>(2).b("kind", "Variable").b(
                        "variableName", "storeId").a())
                .b("currency", new v0.q_2<>(2).b("kind", "Variable").b(
                        "variableName", "currency").a())
                .b("price", new v0.q_2<>(2).b("kind", "Variable").b("variableName", "price").a())
                .b("transactionId", new v0.q_2<>(2).b("kind", "Variable")
                        .b("variableName", "transactionId").a())
                .b("paymentId", new v0.q_2<>(2).b("kind", "Variable")
                        .b("variableName", "paymentId").a())
                .b("uniqueId", new v0.q_2<>(2).b("kind", "Variable")
                        .b("variableName", "uniqueId").a()).a()).a(), true, Collections.emptyList()) };

        /**
         * May be null; the marshaller, equals, hashCode and toString each test for that before
         * using it.
         */
        final CreatePurchaseByThirdPartySDK createPurchaseByThirdPartySDK;

        public Data(CreatePurchaseByThirdPartySDK createPurchaseByThirdPartySDK) {
            this.createPurchaseByThirdPartySDK = createPurchaseByThirdPartySDK;
        }

        @Override
        public v0.n_2 a() {
            return new v0.n_2() {
                @Override
                public void a(v0.p_2 writer) {
                    // A null node is written as a null value instead of calling marshaller() on
                    // it.
                    writer.f(FIELDS[0], createPurchaseByThirdPartySDK != null ? createPurchaseByThirdPartySDK.marshaller() : null);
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
                return (this.createPurchaseByThirdPartySDK == null) ? (that.createPurchaseByThirdPartySDK == null) : this.createPurchaseByThirdPartySDK.equals(that.createPurchaseByThirdPartySDK);
            }
            return false;
        }

        /**
         * hashCode caches its result in these two fields; the one field it reads is final, so the
         * cached value stays correct.
         */
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile int $hashCode;

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // With a null node the result is (1 * 1000003) ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (createPurchaseByThirdPartySDK == null) ? 0 : createPurchaseByThirdPartySDK.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        @Override
        public String toString() {
            // Built on the first call and reused; since the field it prints is final, every later
            // call returns an equal string.
            if ($toString == null) {
                $toString = "Data{"
                        + "createPurchaseByThirdPartySDK=" + createPurchaseByThirdPartySDK
                        + "}";
            }
            return $toString;
        }

        public static final class Mapper implements v0.m_2<Data> {
            final CreatePurchaseByThirdPartySDK.Mapper createPurchaseByThirdPartySDKMapper = new CreatePurchaseByThirdPartySDK.Mapper();

            @Override
            public Data a(v0.o_2 reader) {
                // reader.a is given FIELDS[0] and a callback that forwards its nested v0.o_2 to
                // the child mapper; whatever reader.a returns, null included, is stored in Data.
                final CreatePurchaseByThirdPartySDK createPurchaseByThirdPartySDK = reader.a(FIELDS[0],
                        new v0.o_2.c_2<CreatePurchaseByThirdPartySDK>() {
                    @Override
                    public CreatePurchaseByThirdPartySDK a(v0.o_2 reader) {
                        return createPurchaseByThirdPartySDKMapper.a(reader);
                    }
                });
                return new Data(createPurchaseByThirdPartySDK);
            }
        }
    }

    /**
     * Middle level of the reply: a __typename that equals and hashCode dereference without a null
     * test, and a purchase node that may be null.
     */
    public static class CreatePurchaseByThirdPartySDK {
        static final t0.q_2[] FIELDS = {
                t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
                t0.q_2.f("purchase", "purchase", null, true, Collections.emptyList())
        };

        final String typename;

        final Purchase2 purchase;

        public CreatePurchaseByThirdPartySDK(String typename, Purchase2 purchase) {
            // The value returned by v0.r_2.b is what gets stored, while purchase is stored as
            // given with no call at all.
            this.typename = v0.r_2.b(typename, "__typename == null");
            this.purchase = purchase;
        }

        public v0.n_2 marshaller() {
            return new v0.n_2() {
                @Override
                public void a(v0.p_2 writer) {
                    // Writes the fields in FIELDS order, typename first, the same order in which
                    // the Mapper reads them.
                    writer.g(FIELDS[0], typename);
                    writer.f(FIELDS[1], purchase != null ? purchase.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreatePurchaseByThirdPartySDK) {
                CreatePurchaseByThirdPartySDK that = (CreatePurchaseByThirdPartySDK) o;
                // typename is compared with equals directly, unlike purchase, which gets a null
                // test first.
                return this.typename.equals(that.typename)
                        && (this.purchase == null ? that.purchase == null : this.purchase.equals(that.purchase));
            }
            return false;
        }

        private transient volatile boolean $hashCodeMemoized;
        private transient volatile int $hashCode;

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Folds each field in turn: h = ((1 * 1000003) ^ hash(typename)) * 1000003 ^
                // hash(purchase), with 0 standing in for a null purchase.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (purchase == null) ? 0 : purchase.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "CreatePurchaseByThirdPartySDK{"
                        + "__typename=" + typename + ", "
                        + "purchase=" + purchase
                        + "}";
            }
            return $toString;
        }

        public static final class Mapper implements v0.m_2<CreatePurchaseByThirdPartySDK> {
            final Purchase2.Mapper purchaseFieldMapper = new Purchase2.Mapper();

            @Override
            public CreatePurchaseByThirdPartySDK a(v0.o_2 reader) {
                // Reads __typename first and then purchase, the order that both FIELDS and the
                // marshaller use.
                final String typename = reader.g(FIELDS[0]);
                final Purchase2 purchase = reader.a(FIELDS[1], new v0.o_2.c_2<Purchase2>() {
                    @Override
                    public Purchase2 a(v0.o_2 reader) {
                        return purchaseFieldMapper.a(reader);
                    }
                });
                return new CreatePurchaseByThirdPartySDK(typename, purchase);
            }
        }
    }

    /**
     * Innermost reply object: the type name and the id of the purchase returned by the mutation,
     * both passed through v0.r_2.b in the constructor.
     */
    public static class Purchase2 {
        static final t0.q_2[] FIELDS = {
                t0.q_2.g("__typename", "__typename", null, false, Collections.emptyList()),
                t0.q_2.b("id", "id", null, false, type.CustomType.ID, Collections.emptyList())
        };

        final String typename;

        final String id;

        public Purchase2(String typename, String id) {
            this.typename = v0.r_2.b(typename, "__typename == null");
            // equals and hashCode dereference both fields without a null test.
            this.id = v0.r_2.b(id, "id == null");
        }

        public v0.n_2 marshaller() {
            return new v0.n_2() {
                @Override
                public void a(v0.p_2 writer) {
                    writer.g(FIELDS[0], typename);
                    writer.e((t0.q_2.d_2) FIELDS[1], id);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Purchase2) {
                Purchase2 that = (Purchase2) o;
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id);
            }
            return false;
        }

        private transient volatile boolean $hashCodeMemoized;
        private transient volatile int $hashCode;

        @Override
        public int hashCode() {
            // Same folding as the node above; two Purchase2 objects with equal typename and id get
            // the same value, consistent with equals, which compares exactly these two fields.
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

        private transient volatile String $toString;

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Purchase{"
                        + "__typename=" + typename + ", "
                        + "id=" + id
                        + "}";
            }
            return $toString;
        }

        public static final class Mapper implements v0.m_2<Purchase2> {
            @Override
            public Purchase2 a(v0.o_2 reader) {
                final String typename = reader.g(FIELDS[0]);
                // The id is read with reader.b and the same cast the marshaller uses, while
                // __typename is read with reader.g.
                final String id = reader.b((t0.q_2.d_2) FIELDS[1]);
                return new Purchase2(typename, id);
            }
        }
    }

    /**
     * Holds the arguments both as typed fields, which the writer from b() uses, and in valueMap,
     * which c() returns. Both are filled from the same constructor arguments, with the same keys
     * in the same order.
     */
    public static final class Variables extends t0.m_2.c_2 {

        private final String projectId;

        private final String productId;

        private final String storeId;

        private final String currency;

        private final double price;

        private final String transactionId;

        private final t0.j_2<String> paymentId;

        private final t0.j_2<String> uniqueId;

        /**
         * LinkedHashMap keeps insertion order, so c() lists the variables in the order the
         * constructor puts them; transient leaves the map out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String projectId, String productId, String storeId, String currency, double price, String transactionId, t0.j_2<String> paymentId, t0.j_2<String> uniqueId) {
            this.projectId = projectId;
            this.productId = productId;
            this.storeId = storeId;
            this.currency = currency;
            this.price = price;
            this.transactionId = transactionId;
            this.paymentId = paymentId;
            this.uniqueId = uniqueId;
            this.valueMap.put("projectId", projectId);
            this.valueMap.put("productId", productId);
            this.valueMap.put("storeId", storeId);
            this.valueMap.put("currency", currency);
            this.valueMap.put("price", price);
            this.valueMap.put("transactionId", transactionId);
            // An optional variable enters the map only when its wrapper's b is true; otherwise the
            // key is absent altogether. For example, with paymentId.b true and uniqueId.b false,
            // the map holds seven keys: the six required ones plus paymentId.
            if (paymentId.b) {
                this.valueMap.put("paymentId", paymentId.a);
            }
            if (uniqueId.b) {
                this.valueMap.put("uniqueId", uniqueId.a);
            }
        }

        @Override
        public v0.f_2 b() {
            return new v0.f_2() {
                @Override
                public void a(v0.g_2 writer) {
                    writer.a("projectId", Variables.this.projectId);
                    writer.a("productId", Variables.this.productId);
                    writer.a("storeId", Variables.this.storeId);
                    writer.a("currency", Variables.this.currency);
                    // price goes through writer.d rather than writer.a, since it is a double; in
                    // valueMap it is held boxed as a Double.
                    writer.d("price", Variables.this.price);
                    writer.a("transactionId", Variables.this.transactionId);
                    if (Variables.this.paymentId.b) {
                        // The cast follows the flag test above: the value is written only when b
                        // is true, under the same key used in valueMap.
                        writer.a("paymentId", (String) Variables.this.paymentId.a);
                    }
                    if (Variables.this.uniqueId.b) {
                        writer.a("uniqueId", (String) Variables.this.uniqueId.a);
                    }
                }
            };
        }

        @Override
        public Map<String, Object> c() {
            // Read-only view over valueMap: callers cannot add or remove variables through it.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Collects arguments through chained setters; unset strings stay null and reach the checks in
     * build(), while price stays 0.0 if setPrice is never called.
     */
    public static final class Builder {
        private String projectId;

        private String productId;

        private String storeId;

        private String currency;

        private double price;

        private String transactionId;

        /**
         * Both optional wrappers start from t0.j_2.a(), so build() always has a wrapper to pass;
         * the setters replace them with t0.j_2.b of the given value.
         */
        private t0.j_2<String> paymentId = t0.j_2.a();

        private t0.j_2<String> uniqueId = t0.j_2.a();

        Builder() {
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setStoreId(String storeId) {
            this.storeId = storeId;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder setPrice(double price) {
            this.price = price;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setPaymentId(String paymentId) {
            // Each call replaces the previous wrapper, so only the last value set is sent.
            this.paymentId = t0.j_2.b(paymentId);
            return this;
        }

        public Builder setUniqueId(String uniqueId) {
            this.uniqueId = t0.j_2.b(uniqueId);
            return this;
        }

        /**
         * Runs the five required-string checks, and the constructor runs them again along with the
         * two wrappers; the Builder keeps its fields afterwards, so a second build() makes another
         * mutation with the same values.
         */
        public CreatePurchaseByThirdPartySDKMutation build() {
            v0.r_2.b(projectId, "projectId == null");
            v0.r_2.b(productId, "productId == null");
            v0.r_2.b(storeId, "storeId == null");
            v0.r_2.b(currency, "currency == null");
            v0.r_2.b(transactionId, "transactionId == null");
            return new CreatePurchaseByThirdPartySDKMutation(projectId, productId, storeId, currency, price, transactionId, paymentId, uniqueId);
        }
    }
}
