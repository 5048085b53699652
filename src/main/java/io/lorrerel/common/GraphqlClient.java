/*
 * Wraps an Apollo GraphQL client and its OkHttp client so the SDK can call one method per server
 * operation and get the outcome through a ResultCallback. Each public method builds one operation
 * from its arguments and enqueues it asynchronously. The caller's callback is wrapped in
 * ResponseCallback, which ApolloCallback delivers through the shared main-thread Handler. Every
 * HTTP request passes through HeaderInterceptor, then RetryInterceptor, then the logging
 * interceptor. Headers are read from the LorreRel singleton at send time, so its store, device
 * info and context must be available when a request goes out. ResponseCallback turns transport,
 * parse and GraphQL errors into LorreRelError codes 4000 to 4003 or a code supplied by the server.
 */
package io.lorrerel.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.exception.ApolloHttpException;
import com.apollographql.apollo.exception.ApolloNetworkException;
import com.apollographql.apollo.exception.ApolloParseException;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.Logger;
import com.ihsanbal.logging.LoggingInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import type.GdprInput;

/**
 * This class is used for client with graphql server
 */
public class GraphqlClient {
    /**
     * The base url with "/graphql" appended, fixed in the constructor and used as Apollo's server
     * URL.
     */
    private String graphqlUrl;
    /**
     * A single OkHttp client shared by every operation, so all of them run through the same three
     * interceptors.
     */
    private OkHttpClient okHttpClient;
    private ApolloClient apolloClient;
    /**
     * Sent unchanged as the graphqlversion header on every request by HeaderInterceptor.
     */
    private final String graphqlVersion = "2";
    /**
     * Bound to the main looper and passed to every ApolloCallback, so ResultCallback methods run
     * on the UI thread rather than on Apollo's worker thread.
     */
    private Handler handler;

    /**
     * Builds both clients once. The url passed in is the server root, not the GraphQL endpoint
     * itself.
     */
    public GraphqlClient(String url) {
        handler = new Handler(Looper.getMainLooper());

        // A url that does not start with "http" is only logged, and construction carries on with
        // it. A null url passes this check and becomes the string "null/graphql".
        if (url != null && !url.startsWith("http")) {
            LorreRelLog.e("url was wrong!");
        }
        // The suffix is appended as plain text, so a base ending in "/" produces a double slash
        // before graphql.
        graphqlUrl = url + "/graphql";
        LorreRelLog.d("graphql url is " + graphqlUrl);

        // OkHttp runs application interceptors in the order they are added. Headers are therefore
        // set once, before retries, and each retry resends that same request. The logger comes
        // after retry, so every attempt is logged separately.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new RetryInterceptor())
                .addInterceptor(new LoggingInterceptor.Builder()
                        .loggable(true)
                        .setLevel(Level.BASIC)
                        // log priority 4 (INFO)
                        .log(4)
                        .logger(new Logger() {
                            @Override
                            public void log(int level, String tag, String msg) {
                                // Log lines produced before LorreRel reports ready are dropped
                                // instead of being forwarded to LorreRelLog.
                                if (LorreRel.getInstance().isReady()) {
                                    LorreRelLog.log(level, msg);
                                }
                            }
                        })
                        .build())
                .build();

        // Giving Apollo this OkHttp client makes every query and mutation pass through the
        // interceptors above.
        apolloClient = ApolloClient.builder()
                .serverUrl(graphqlUrl)
                .okHttpClient(okHttpClient)
                .build();
    }

    /**
     * Sends only the project id and adid through SetMemberMutation. No other member field is set
     * on the builder.
     */
    public void setAppId(String projectId, String adid, ResultCallback callback) {
        SetMemberMutation query = SetMemberMutation.builder()
                .projectId(projectId)
                .adid(adid)
                .build();

        // enqueue returns at once. ResponseCallback later maps the outcome to onSuccess or
        // onFailure, and ApolloCallback posts that call through handler to the main thread.
        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void setAgree(String projectId, boolean agree, boolean agreeMkt, ResultCallback callback) {
        // This checks the SDK-wide session token. When it is empty the method
        // returns without calling the callback, so the caller gets no result at all.
        if (TextUtils.isEmpty(LorreRel.getInstance().getToken())) {
            LorreRelLog.i("setAgree was ignored because of empty token.");
            return;
        }

        // agree is sent as the terms-of-use flag and agreeMkt as the privacy-policy flag. No other
        // member field is set.
        SetMemberMutation query = SetMemberMutation.builder()
                .projectId(projectId)
                .agree_termsofuse(agree)
                .agree_privacypolicy(agreeMkt)
                .build();

        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void setDeviceInfo(String projectId, String device, String model, String osVersion, String appVersion, ResultCallback callback) {
        // osVersion is sent as the version field, next to the device name and model.
        SetMemberMutation query = SetMemberMutation.builder()
                .projectId(projectId)
                .device(device)
                .model(model)
                .version(osVersion)
                .build();

        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void setGDPR(String projectId, int status, List<String> checkedIds, String email, ResultCallback callback) {
        // Gated on the same session token that HeaderInterceptor sends as the Bearer Authorization
        // header. When the token is empty, the method returns quietly and callback is never
        // invoked.
        if (TextUtils.isEmpty(LorreRel.getInstance().getToken())) {
            LorreRelLog.i("setGDPR was ignored because of empty token.");
            return;
        }

        // Status, the checked category ids and the email are grouped into one nested input object,
        // which is then set on the member mutation.
        GdprInput gdpr = GdprInput.builder()
                .status(status)
                .checked_story_category_ids(checkedIds)
                .email(email)
                .build();

        SetMemberMutation query = SetMemberMutation.builder()
                .projectId(projectId)
                .gdpr(gdpr)
                .build();

        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void setPushEnable(String projectId, String token, boolean isPush, boolean isNightPush, boolean isAdsPush, ResultCallback callback) {
        // The token here is the argument passed in and goes into the mutation variables. It is
        // separate from the session token that HeaderInterceptor reads for the Authorization
        // header.
        SetMemberMutation query = SetMemberMutation.builder()
                .projectId(projectId)
                .token(token)
                .push(isPush)
                .night(isNightPush)
                .ad(isAdsPush)
                .build();

        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void setUserData(String projectId, String userdata, ResultCallback callback) {
        // Sends the project id and a userdata string as they are. This client does not parse or
        // validate the userdata.
        SetUserDataMutation query = SetUserDataMutation.builder()
                .setProjectId(projectId)
                .setUserdata(userdata)
                .build();
        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void signInV2(String projectId, String memberId, String storeId, String username, String password, ResultCallback callback) {
        // Member id and store id are sent alongside the username and password as variables of a
        // single operation.
        SignInV2Query query = SignInV2Query.builder()
                .projectId(projectId)
                .memberId(memberId)
                .storeId(storeId)
                .username(username)
                .password(password)
                .build();
        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void signOut(String projectId, String memberId, String storeId, ResultCallback callback) {
        // The member is identified by memberId and storeId within the project.
        SignOutMutation query = SignOutMutation.builder()
                .projectId(projectId)
                .memberId(memberId)
                .storeId(storeId)
                .build();
        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void updateLinking(String projectId, String memberId, String username, String provider, String email, ResultCallback callback) {
        UpdateLinkingMutation query = UpdateLinkingMutation.builder()
                .projectId(projectId)
                .memberId(memberId)
                .username(username)
                .provider(provider)
                .email(email)
                .build();
        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void useCoupon(String number, String projectId, String storeId, String userData, ResultCallback callback) {
        // The coupon number, the store and the caller's userData travel together in one mutation.
        UseCouponMutation query = UseCouponMutation.builder()
                .number(number)
                .projectId(projectId)
                .storeId(storeId)
                .userData(userData)
                .build();
        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void getUserData(ResultCallback callback) {
        // The query has no variables, so only the headers set by HeaderInterceptor (token, device
        // id, adid and the rest) tell the server who is asking.
        UserDataQuery query = UserDataQuery.builder().build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void requestPhoneVerify(String projectId, String email, String key, ResultCallback callback) {
        VerifyGdprMailMutation query = VerifyGdprMailMutation.builder()
                .projectId(projectId)
                .email(email)
                .key(key)
                .build();
        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void requestChatSetup(String projectId, ResultCallback callback) {
        // The project id is passed through the builder's setId.
        CcuEnableQuery query = CcuEnableQuery.builder()
                .setId(projectId)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void checkAppStatus(String projectId, String storeId, ResultCallback callback) {
        CheckAppStatusQuery query = CheckAppStatusQuery.builder()
                .setProjectId(projectId)
                .setStoreId(storeId)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void checkPurchase(String projectId, String productId, String storeId, String paymentId, String userdata, ResultCallback callback) {
        // Checks one purchase, identified by product, store and payment id, within the project.
        CheckPurchaseMutation query = CheckPurchaseMutation.newBuilder()
                .setProjectId(projectId)
                .setProductId(productId)
                .setStoreId(storeId)
                .setPaymentId(paymentId)
                .setUserdata(userdata)
                .build();
        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void createGuest(String projectId, String deviceId, String userId, String password, String userData, ResultCallback callback) {
        // Device id, user id and password are sent together when the guest account is created.
        CreateGuestMutation query = CreateGuestMutation.newBuilder()
                .projectId(projectId)
                .deviceId(deviceId)
                .userId(userId)
                .password(password)
                .userData(userData)
                .build();
        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void createLinking(String projectId, String memberId, String username, String password, String provider, String email, ResultCallback callback) {
        // Attaches the provider identity described by username, password, provider and email to
        // the given member.
        CreateLinkingMutation query = CreateLinkingMutation.builder()
                .setProjectId(projectId)
                .setMemberId(memberId)
                .setUsername(username)
                .setPassword(password)
                .setProvider(provider)
                .setEmail(email)
                .build();

        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void createMember(String projectId, String storeId, String username, String password, ResultCallback callback) {
        CreateMemberMutation query = CreateMemberMutation.builder()
                .projectId(projectId)
                .storeId(storeId)
                .username(username)
                .password(password)
                .build();

        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void createMemberByThirdPartySDK(String projectId, String storeId, String id, ResultCallback callback) {
        CreateMemberByThirdPartySDKMutation query = CreateMemberByThirdPartySDKMutation.builder()
                .setProjectId(projectId)
                .setStoreId(storeId)
                .setId(id)
                .build();

        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void createPurchase(String projectId, String orderId, String receipt, String signature, String itemId,
                           String storeId, String country, String paymentId, String currency,
                           double price, int iapVersion, String userdata, ResultCallback callback) {
        // Every purchase field is passed through as it is. price stays a double and iapVersion an
        // int, and neither is rounded or checked here.
        CreatePurchaseMutation query = CreatePurchaseMutation.newBuilder()
                .projectId(projectId)
                .orderId(orderId)
                .receipt(receipt)
                .signature(signature)
                .itemId(itemId)
                .storeId(storeId)
                .country(country)
                .paymentId(paymentId)
                .currency(currency)
                .price(price)
                .iapVersion(iapVersion)
                .userdata(userdata)
                .build();

        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void createPurchaseByThirdPartySDK(String projectId, String productId, String storeId, String currency, double price, String transactionId, String paymentId, String uniqueId, ResultCallback callback) {
        // Records a purchase made outside this client's own purchase flow, keyed by transaction id
        // and unique id.
        CreatePurchaseByThirdPartySDKMutation query = CreatePurchaseByThirdPartySDKMutation.builder()
                .setProjectId(projectId)
                .setProductId(productId)
                .setStoreId(storeId)
                .setCurrency(currency)
                .setPrice(price)
                .setTransactionId(transactionId)
                .setPaymentId(paymentId)
                .setUniqueId(uniqueId)
                .build();

        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void createPurchaseVoided(String projectId, String voidedId, String orderId, String receipt, String signature,
                            String itemId, String storeId, String country, String paymentId,
                            String currency, double price, int iapVersion, String userdata, ResultCallback callback) {
        // Same fields as createPurchase plus voidedId, which ties the voided purchase to its
        // original order.
        CreatePurchaseVoidedMutation query = CreatePurchaseVoidedMutation.builder()
                .projectId(projectId)
                .voidedId(voidedId)
                .orderId(orderId)
                .receipt(receipt)
                .signature(signature)
                .itemId(itemId)
                .storeId(storeId)
                .country(country)
                .paymentId(paymentId)
                .currency(currency)
                .price(price)
                .iapVersion(iapVersion)
                .userdata(userdata)
                .build();

        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }


    public void deleteLinking(String projectId, String id, ResultCallback callback) {
        // Removes the linking with the given id within the project.
        DeleteLinkingMutation query = DeleteLinkingMutation.builder()
                .projectId(projectId)
                .id(id)
                .build();
        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void deleteMember(String projectId, String id, String storeId, ResultCallback callback) {
        DeleteMemberMutation query = DeleteMemberMutation.builder()
                .projectId(projectId)
                .id(id)
                .storeId(storeId)
                .build();
        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void guest(String projectId, String deviceId, ResultCallback callback) {
        // Looks up the guest for this device id within the project.
        GuestQuery query = GuestQuery.builder()
                .projectId(projectId)
                .deviceId(deviceId)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void items(String projectId, String type, String search, String itemQuery, ResultCallback callback) {
        // Asks for one page from offset 0 with room for 10000 items and leaves deleted items out,
        // which in effect fetches the whole list in one call. Items past 10000 are not requested.
        ItemsQuery query = ItemsQuery.builder()
                .offset(0)
                .perPage(10000)
                .projectId(projectId)
                .type(type)
                .search(search)
                .query(itemQuery)
                .deleted(false)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void getNcpSignature(String projectId, String method, String url, ResultCallback callback) {
        // Passes the HTTP method and url whose signature is being asked for. Only the server's
        // answer is returned through the callback.
        GetNcpSignatureQuery query = GetNcpSignatureQuery.builder()
                .setProjectId(projectId)
                .setMethod(method)
                .setUrl(url)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void noticeCount(String projectId, String storeId, ResultCallback callback) {
        NoticeCountQuery query = NoticeCountQuery.builder()
                .projectId(projectId)
                .storeId(storeId)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void noticeType(String projectId, String storeId, String type, ResultCallback callback) {
        // Like noticeCount, but narrowed to a single notice type.
        NoticeTypeQuery query = NoticeTypeQuery.builder()
                .projectId(projectId)
                .storeId(storeId)
                .type(type)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void projectInfo(String id, ResultCallback callback) {
        // The project is looked up by its id alone.
        ProjectInfoQuery query = ProjectInfoQuery.builder()
                .id(id)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void checkAppStatusUpdateUrl(String projectId, String storeId, ResultCallback callback) {
        CheckAppStatusUpdateUrlQuery query = CheckAppStatusUpdateUrlQuery.builder()
                .projectId(projectId)
                .storeId(storeId)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void fetchStore(String projectId, String memberId, ResultCallback callback) {
        // Despite the method name, this runs VoidedsQuery for the given member and project.
        VoidedsQuery query = VoidedsQuery.builder()
                .setProjectId(projectId)
                .setMemberId(memberId)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void initializeGDPR(String projectId, ResultCallback callback) {
        // Only the project id is sent. The response body is handed to the callback untouched.
        InitializeGdprQuery query = InitializeGdprQuery.newBuilder()
                .setProjectId(projectId)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void initializeUrls(String projectId, ResultCallback callback) {
        InitializeUrlsQuery query = InitializeUrlsQuery.newBuilder()
                .projectId(projectId)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void initializeV2(String projectId, String storeId, ResultCallback callback) {
        // Starts from the project and store pair, just as checkAppStatus does.
        InitializeV2Query query = InitializeV2Query.builder()
                .setProjectId(projectId)
                .setStoreId(storeId)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void linkingByUser(String projectId, String username, String provider, ResultCallback callback) {
        // Looks up linkings by username and provider within the project.
        LinkingByUserQuery query = LinkingByUserQuery.builder()
                .setProjectId(projectId)
                .setUsername(username)
                .setProvider(provider)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void linkings(ResultCallback callback) {
        // No project or member is given. The server relies on request headers, and at most 1000
        // linkings come back from offset 0.
        LinkingsQuery query = LinkingsQuery.builder()
                .offset(0)
                .per_page(1000)
                .build();
        apolloClient.query(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    public void sendLogout(String projectId, String email, ResultCallback callback) {
        // Despite the method name, this sends RequestGdprMailMutation with the project id and
        // email.
        RequestGdprMailMutation query = RequestGdprMailMutation.builder()
                .projectId(projectId)
                .email(email)
                .build();
        apolloClient.mutate(query).enqueue(new ApolloCallback<>(new ResponseCallback<>(callback), handler));
    }

    /**
     * Rebuilds each outgoing request with the SDK's headers. It reads LorreRel state on every
     * request, so a token changed between calls takes effect on the next one.
     */
    private class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();

            Request.Builder requestBuilder = originalRequest.newBuilder()
                                                     .method(originalRequest.method(), originalRequest.body());

            // Optional headers are added only when their value is non-empty, so a missing token
            // sends no Authorization header rather than an empty "Bearer ".
            if (!TextUtils.isEmpty(LorreRel.getInstance().getToken())) {
                requestBuilder.header("Authorization", "Bearer " + LorreRel.getInstance().getToken());
            }

            if (!TextUtils.isEmpty(LorreRel.getInstance().getChannelToken())) {
                requestBuilder.header("channeltoken", LorreRel.getInstance().getChannelToken());
            }

            if (!TextUtils.isEmpty(LorreRel.getInstance().getChannelId())) {
                requestBuilder.header("channelid", LorreRel.getInstance().getChannelId());
            }

            if (!TextUtils.isEmpty(LorreRel.getInstance().getChannel())) {
                requestBuilder.header("loginchannel", LorreRel.getInstance().getChannel());
            }

            if (!TextUtils.isEmpty(LorreRel.getInstance().getAdid())) {
                requestBuilder.header("adid", LorreRel.getInstance().getAdid());
            }

            // These headers are set on every request. OkHttp rejects a null header value, so each
            // getter below must return non-null or the request fails with an exception.
            requestBuilder.header("graphqlversion", graphqlVersion);
            requestBuilder.header("language", LorreRelLocale.getServerLanguage(LorreRel.getInstance().getApplicationContext()));
            // Locale.ENGLISH keeps the lower-casing of the enum name the same on devices with
            // other default locales. For example, a constant named ABC is sent as "abc".
            requestBuilder.header("storeid", LorreRel.getInstance().getStore().name().toLowerCase(Locale.ENGLISH));
            requestBuilder.header("sdkversion", LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.sdk_version));
            requestBuilder.header("versionname", LorreRel.getInstance().getDeviceInfo().getVersionName());
            requestBuilder.header("versioncode", LorreRel.getInstance().getDeviceInfo().getVersionCode());
            requestBuilder.header("packageId", LorreRel.getInstance().getDeviceInfo().getPackageId());
            requestBuilder.header("deviceId", LorreRel.getInstance().getAID());
            requestBuilder.header("platform", "android");

            Request request = requestBuilder.build();

            // header() replaces any value already present under the same name, so these values win
            // over ones set earlier in the chain.
            return chain.proceed(request);
        }
    }

    /**
     * Retries only when the call throws. Any response that comes back, including an HTTP error
     * status such as 500, is passed on without a retry.
     */
    private class RetryInterceptor implements Interceptor {
        /**
         * Turns any exception from the rest of the chain into null, after logging it, so that the
         * caller can count attempts.
         */
        private Response executeRequest(Interceptor.Chain chain, Request request) {
            Response response = null;
            try {
                response = chain.proceed(request);
            } catch (Exception e) {
                LorreRelLog.e("doRequest was fail", e);
            }
            return response;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response response = executeRequest(chain, request);

            int tryCount = 0;
            // Allows at most 3 retries after the first try, for 4 attempts in all. For example, if
            // the first two attempts throw and the third returns, the loop stops with tryCount at
            // 2.
            while (response == null && tryCount < 3) {
                // Builds an identical copy of the request, so each retry sends the same url,
                // headers and body.
                request = request.newBuilder().build();
                tryCount++;
                LorreRelLog.w("Request retry count is " + tryCount);
                response = executeRequest(chain, request);
            }

            // After the fourth failed attempt, a message-less IOException is thrown. Apollo
            // reports an IOException from the HTTP call as ApolloNetworkException, so the caller
            // receives code 4002.
            if (response == null) {
                IOException e = new IOException();
                throw e;
            }

            return response;
        }
    }

    /**
     * Turns Apollo's callback set into the SDK's two-method ResultCallback. Each path below calls
     * callback exactly once, and none of them checks it for null.
     */
    private class ResponseCallback<T> extends ApolloCall.Callback<T> {
        ResultCallback callback;

        public ResponseCallback(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onHttpError(ApolloHttpException e) {
            // Without a raw response there is no body to show, so only the exception message goes
            // out with code 4001.
            if (null == e.rawResponse()) {
                callback.onFailure(new LorreRelError(4001, e.getMessage()));
            } else {
                String res = "did not work";
                String req = "did not work";
                // Only the request body's size is logged next to the response. If it can't be
                // read, the text stays "did not work".
                try {
                    // Reads the request body's declared length rather than its content. For
                    // example, a body of 120 bytes is shown as "120 bytes".
                    req = e.rawResponse().request().body().contentLength() + " bytes";
                } catch (IOException requestException) {
                }
                try {
                    // string() consumes the body, and it can be read only once.
                    res = e.rawResponse().body().string();
                } catch (IOException responseException) {
                }
                String errorMsg = "reqBodyMsg - " + req + "\n" +
                        e.rawResponse().toString() + "\n" +
                        "resBodyMsg - " + res;

                LorreRelLog.e(errorMsg);
                // The whole text, made of request size, response status line and response body, is
                // passed to the caller, not only logged.
                callback.onFailure(new LorreRelError(4001, errorMsg));
                // Closing releases the connection back to OkHttp's pool once the body has been
                // read.
                e.rawResponse().close();
            }
        }

        @Override
        public void onNetworkError(ApolloNetworkException e) {
            // This path is also taken when RetryInterceptor gives up after its fourth attempt.
            callback.onFailure(new LorreRelError(4002, e.getMessage()));
            LorreRelLog.e(e.toString());
        }

        @Override
        public void onParseError(ApolloParseException e) {
            callback.onFailure(new LorreRelError(4003, e.getMessage()));
            LorreRelLog.e(e.toString());
        }

        /**
         * Apollo sends HTTP, network and parse errors to the overrides above. Any other
         * ApolloException kind ends here and is reported to the caller with code 4000.
         */
        @Override
        public void onFailure(ApolloException response) {
            // The caller sees the exception message with code 4000, the same code used for GraphQL
            // errors that carry no code of their own.
            callback.onFailure(new LorreRelError(4000, response.getMessage()));
            LorreRelLog.e(response.toString());
        }

        /**
         * A response that has errors counts as a failure even if it also carries data, and that
         * data is then not delivered.
         */
        @Override
        public void onResponse(com.apollographql.apollo.api.Response<T> response) {
            final String errorKey = "state";
            if (response.hasErrors()) {
                String errorMsg = "";
                try {
                    LorreRelLog.e(response.errors().toString());
                    // First tier: expects the first error's "state" attribute to map field names
                    // to message lists. For example, {"email": ["already used"]} yields "already
                    // used" with code 4000. A missing "state" gives null here, and the next line
                    // then throws into the second tier.
                    Map<String, List<String>> message = (Map<String, List<String>>) response.errors().get(0).customAttributes().get(errorKey);

                    Iterator<String> iter = message.keySet().iterator();
                    // Only the first key's first message is used. An empty "state" map leaves
                    // errorMsg as "" and still reports code 4000.
                    if (iter.hasNext()) {
                        String key = (String) iter.next();
                        // A list that is not an ArrayList fails this cast and falls through to the
                        // second tier.
                        List<String> errArry = (ArrayList<String>) message.get(key);
                        errorMsg = errArry.get(0);
                    }
                    callback.onFailure(new LorreRelError(4000, errorMsg));
                } catch (Exception e) {
                    // Second tier: the first error's own message, with the code taken from its
                    // "code" attribute.
                    LorreRelLog.e("Graphql response have been error 1");
                    try {
                        errorMsg = response.errors().get(0).message();
                        // The value is converted to text and then parsed. For example, 4010 gives
                        // "4010" and then 4010. A missing code becomes the text "null", whose
                        // parse throws and moves on to the third tier.
                        int errorCode = Integer.parseInt(String.valueOf(response.errors().get(0).customAttributes().get("code")));
                        callback.onFailure(new LorreRelError(errorCode, errorMsg));
                    } catch (Exception e2) {
                        LorreRelLog.e("Graphql response have been error 2");
                        try {
                            // Third tier: the whole error list, turned into text, becomes the
                            // message with code 4000.
                            errorMsg = response.errors().toString();
                            callback.onFailure(new LorreRelError(4000, errorMsg));
                        } catch (Exception e3) {
                            LorreRelLog.e("Graphql response have been error 3", e3);
                            // Last fallback. A failure is still reported, so the caller is not
                            // left waiting.
                            errorMsg = "something wrong";
                            callback.onFailure(new LorreRelError(4000, errorMsg));
                        }
                    }
                }
            } else {
                // The typed data object is passed through without any checking. Casting it to the
                // expected operation's Data type is up to the caller.
                callback.onSuccess(response.data());
            }

        }
    }
}
