/*
 * Checks, under Robolectric, that Puree.post turns an event into JSON and passes it to each
 * OutputPlugin registered for the event's class. It also checks that those plugins share one
 * Pipeline, and that posting an unregistered class, or posting before initialize, throws.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import u2.OutputPlugin;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PureeTest {

    /**
     * Its one field gives the expected JSON {"button":"ok"}.
     */
    static class Click implements Event {
        String button = "ok";
    }

    /**
     * This class is never given to addPlugin, so posting it must throw
     * PluginNotRegisteredException.
     */
    static class Unregistered implements Event {
    }

    /**
     * Keeps the Pipeline it was initialized with and every event it got, so plugins can be
     * compared.
     */
    static class Recorder implements OutputPlugin {
        Pipeline pipeline;
        final List<JsonObject> received = new ArrayList<>();

        @Override
        public void initialize(Pipeline pipeline) {
            this.pipeline = pipeline;
        }

        @Override
        public void receive(JsonObject event) {
            received.add(event);
        }
    }

    @Test
    public void postSerializesTheEventForEachPluginOfItsClass() {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        Puree.initialize(new PureeConfig.Builder(RuntimeEnvironment.getApplication())
                .addPlugin(Click.class, first).addPlugin(Click.class, second).build());
        Puree.post(new Click());
        assertEquals("{\"button\":\"ok\"}", first.received.get(0).toString());
        assertEquals(first.received, second.received);
        // Both plugins must have been initialized with the very same Pipeline instance.
        assertSame(first.pipeline, second.pipeline);
        try {
            Puree.post(new Unregistered());
            fail();
        } catch (Pipeline.PluginNotRegisteredException expected) {
        }
    }

    @Test(expected = Puree.PureeNotInitializedException.class)
    public void postBeforeInitializeThrows() {
        // Puree's instance is static, so it is cleared here and a test that ran earlier cannot
        // leave one behind.
        Puree.setInstance(null);
        Puree.post(new Click());
    }
}
