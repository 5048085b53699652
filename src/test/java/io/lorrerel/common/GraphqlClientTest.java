/*
 * Exercises GraphqlClient against two kinds of local HTTP endpoint: a BackendServer started for
 * each test, and fixedServer endpoints that give one canned status and body to every request.
 * setUp must run first, because it fills the LorreRel singleton's applicationContext and
 * deviceInfo before any client is built. tearDown stops the backend and every server collected in
 * fixed. Each call hands a CoreTestBase.Res to the client and blocks on it with
 * CoreTestBase.await, then checks either value or the error's code and message.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GraphqlClientTest {
    private BackendServer backend;
    /**
     * Every fixedServer endpoint is added here so tearDown can stop it; without that, its loopback
     * port stays bound after the test.
     */
    private final List<HttpServer> fixed = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // LorreRel is a process-wide singleton, so its context and device info are set on each run
        // before a GraphqlClient is made.
        LorreRel core = LorreRel.getInstance();
        core.applicationContext = RuntimeEnvironment.getApplication();
        core.deviceInfo = new LorreRelDeviceInfo(core.applicationContext);
        backend = new BackendServer().start();
    }

    @After
    public void tearDown() {
        backend.stop();
        // stop(0) shuts each server down without waiting for exchanges still in progress.
        for (HttpServer s : fixed) s.stop(0);
    }

    /** A server answering every request with the given status and body. */
    private String fixedServer(int status, String body) throws IOException {
        // Port 0 lets the OS choose a free loopback port, and the chosen port is read back from
        // getAddress() to build the URL returned below.
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.createContext("/", x -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The byte count of the UTF-8 body is sent as a fixed Content-Length; an empty body
            // would give 0, which HttpServer treats as a chunked response.
            x.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = x.getResponseBody()) {
                os.write(bytes);
            }
        });
        s.start();
        fixed.add(s);
        return "http://127.0.0.1:" + s.getAddress().getPort();
    }

    @Test
    public void queryAndMutationRoundTrip() throws Exception {
        GraphqlClient client = new GraphqlClient(backend.baseUrl());

        CoreTestBase.Res<Object> items = new CoreTestBase.Res<Object>();
        client.items("p1", "galaxy", "gem", null, items);
        // value holds the parsed ItemsQuery data once the client has filled the Res.
        ItemsQuery.Data data = (ItemsQuery.Data) CoreTestBase.await(items).value;
        // The backend returns two items for project p1 in the galaxy store; the second is gem_550,
        // whose first price prints as KRW 5900.
        assertEquals(2, data.items().edges().size());
        ItemsQuery.Node node = data.items().edges().get(1).node();
        assertEquals("gem_550", node.store_item_id());
        assertEquals("KRW 5900", node.prices().get(0).printPrice());

        CoreTestBase.Res<Object> created = new CoreTestBase.Res<Object>();
        client.createMember("p1", "google", "alice", "secret", created);
        // The new member's id from the mutation result is looked up on the backend, which shows
        // the username and password reached the server as sent.
        String id = ((CreateMemberMutation.Data) CoreTestBase.await(created).value).createMember().member().id();
        assertEquals("alice", backend.member(id).username);
        assertEquals("secret", backend.member(id).password);
    }

    @Test
    public void graphqlErrorsGiveServerCodeOrStateMessage() throws Exception {
        CoreTestBase.Res<Object> signIn = new CoreTestBase.Res<Object>();
        new GraphqlClient(backend.baseUrl()).signInV2("p1", "no-such-member", "google", "u", "pw", signIn);
        // A GraphQL error from the backend comes through with its own code, 406 here, and its own
        // message, and value is left null.
        assertEquals(406, CoreTestBase.await(signIn).error.getCode());
        assertEquals("member not found", signIn.error.getMessage());
        assertNull(signIn.value);

        CoreTestBase.Res<Object> state = new CoreTestBase.Res<Object>();
        // When the error carries a state map, the client reports code 4000 and takes its message
        // from the state entry, here the email list's "bad e-mail", not from the top-level "m".
        new GraphqlClient(fixedServer(200, "{\"errors\":[{\"message\":\"m\",\"state\":{\"email\":[\"bad e-mail\"]}}]}"))
                .getUserData(state);
        assertEquals(4000, CoreTestBase.await(state).error.getCode());
        assertEquals("bad e-mail", state.error.getMessage());
    }

    @Test
    public void transportFailuresGiveTheirCodes() throws Exception {
        CoreTestBase.Res<Object> http = new CoreTestBase.Res<Object>();
        new GraphqlClient(fixedServer(500, "boom")).getUserData(http);
        // A 500 status gives 4001, and the message includes the response body after "resBodyMsg -
        // ".
        assertEquals(4001, CoreTestBase.await(http).error.getCode());
        assertTrue(http.error.getMessage().contains("resBodyMsg - boom"));

        CoreTestBase.Res<Object> parse = new CoreTestBase.Res<Object>();
        new GraphqlClient(fixedServer(200, "not json")).getUserData(parse);
        // A 200 whose body is not JSON gives 4003.
        assertEquals(4003, CoreTestBase.await(parse).error.getCode());

        int closedPort;
        // Binding port 0 and closing the socket straight away leaves a loopback port with no
        // listener, so the connection fails and the client reports 4002.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        CoreTestBase.Res<Object> network = new CoreTestBase.Res<Object>();
        new GraphqlClient("http://127.0.0.1:" + closedPort).getUserData(network);
        assertEquals(4002, CoreTestBase.await(network).error.getCode());
    }
}
