/*
 * Runs generated Apollo operations with no network. composeRequestBody gives the JSON body that
 * would be posted, and parse reads a canned response into the generated Data classes. Each test
 * builds an operation with its builder and checks the operationName, variables and query text in
 * the body. It then parses a response and reads fields back, covering nested lists, an input
 * object and null fields. One test also serializes the parsed data back to JSON, to check that the
 * marshallers write what the mappers read.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.OperationDataJsonSerializer;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import java.util.Arrays;
import okio.ByteString;
import org.junit.Test;
import type.GdprInput;

/** The operations as Apollo 2.5.14 runs them: request body out, canned response in, through the t0/v0 hand-on. */
public class OperationsTest {

    /**
     * Fixtures are written with single quotes to avoid escaping, and every ' becomes ", so a
     * fixture cannot hold a literal single quote.
     */
    private static ByteString json(String s) {
        return ByteString.encodeUtf8(s.replace('\'', '"'));
    }

    @Test
    public void obfuscatedQueryComposesAndParsesNestedLists() throws Exception {
        Query<NoticeTypeQuery.Data, NoticeTypeQuery.Data, NoticeTypeQuery.Variables> query =
                NoticeTypeQuery.builder().projectId("p").storeId("s").build();
        String body = query.composeRequestBody().utf8();
        // The body is passed as the assertion message, so a failure prints it.
        assertTrue(body, body.contains("\"operationName\":\"NoticeType\""));
        assertTrue(body, body.contains("\"variables\":{\"projectId\":\"p\",\"storeId\":\"s\"}"));
        assertTrue(body, body.contains("\"query\":\"query NoticeType("));

        String data = "{'noticeApp':{'__typename':'N','totalCount':1,'baseUrl':'b','edges':[{'__typename':'E','node':"
                + "{'__typename':'Nd','id':'7','image':[{'__typename':'I','lang':'en','value':'v','default':true}],"
                + "'url':'u','scheme':'s'}}]}}";
        // parse expects the response wrapped in a top-level data object.
        Response<NoticeTypeQuery.Data> response = query.parse(json("{'data':" + data + "}"));
        assertFalse(response.hasErrors());
        NoticeTypeQuery.NoticeApp app = response.getData().getNoticeApp();
        assertEquals(1, app.getTotalCount());
        NoticeTypeQuery.Node node = app.getEdges().get(0).getNode();
        assertEquals("7", node.id);
        assertEquals("en", node.getImage().get(0).getLang());
        // The JSON key is default, but it is read through getDefaultValue.
        assertEquals(Boolean.TRUE, node.getImage().get(0).getDefaultValue());
        // and back out through the obfuscated marshallers
        assertEquals(json("{'data':" + data + "}").utf8(), OperationDataJsonSerializer.serialize(response.getData()).replace("\n", ""));

        // CcuEnableQuery's builder uses setId rather than the bare setter names that
        // NoticeTypeQuery's builder uses.
        String ccu = CcuEnableQuery.builder().setId("9").build().composeRequestBody().utf8();
        assertTrue(ccu, ccu.contains("\"variables\":{\"id\":\"9\"}"));
    }

    @Test
    public void mutationMarshalsGdprInputAndParsesMember() throws Exception {
        // The body check below expects gdpr's fields in the order status,
        // checked_story_category_ids, email.
        GdprInput gdpr = GdprInput.builder().status(1).checked_story_category_ids(Arrays.asList("a", "b")).email("e@x").build();
        Mutation<SetMemberMutation.Data, SetMemberMutation.Data, SetMemberMutation.Variables> mutation =
                SetMemberMutation.builder().projectId("p").push(true).gdpr(gdpr).build();
        String body = mutation.composeRequestBody().utf8();
        assertTrue(body, body.contains("\"variables\":{\"projectId\":\"p\",\"push\":true,"
                + "\"gdpr\":{\"status\":1,\"checked_story_category_ids\":[\"a\",\"b\"],\"email\":\"e@x\"}}"));

        Response<SetMemberMutation.Data> response = mutation.parse(json("{'data':{'setMember':{'__typename':'S','member':"
                + "{'__typename':'M','id':'42','push':true,'night':null,'ad':false,'agree':{'__typename':'A',"
                + "'termsofuse':'y','privacypolicy':'n','termsofuseAt':5,'privacypolicyAt':6}}}}}"));
        SetMemberMutation.Member member = response.getData().setMember().member();
        assertEquals("42", member.id);
        assertEquals(Boolean.TRUE, member.push());
        // night is null in the response and comes back as null, not as false.
        assertNull(member.night());
        // termsofuseAt is a boxed Integer, so it is compared with Integer.valueOf(5).
        assertEquals(Integer.valueOf(5), member.agree.termsofuseAt);
    }

    @Test
    public void mendedPackageMutationComposesAndParses() throws Exception {
        // CreateGuestMutation is built with newBuilder, and its data type is
        // CreateGuestMutationData, unlike the other operations here.
        CreateGuestMutation mutation = CreateGuestMutation.newBuilder().projectId("p").deviceId("d").userId("u").build();
        String body = mutation.composeRequestBody().utf8();
        assertTrue(body, body.contains("\"variables\":{\"projectId\":\"p\",\"deviceId\":\"d\",\"userId\":\"u\"}"));

        Response<CreateGuestMutation.CreateGuestMutationData> response = mutation.parse(json("{'data':{'createGuest':"
                + "{'__typename':'C','guest':{'__typename':'G','project_id':'p','id':'g1','device_id':'d','user_id':'u',"
                + "'password':null,'userdata':null}}}}"));
        assertEquals("g1", response.getData().createGuest.guest.id);
        // The JSON key user_id is read into the field userId.
        assertEquals("u", response.getData().createGuest.guest.userId);
    }
}
