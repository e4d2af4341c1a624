/*
 * Exercises several push-library helpers under Robolectric: a job runner's thread priority,
 * session-ending cleanup and reporting, a wrapper around a GoogleApiClient, and outcome events'
 * JSON and source checks. Objects are built directly, and results are read from return values,
 * static fields or Robolectric's captured log.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.push.influence.model.Influence;
import outcome.model.OutcomeEvent;
import outcome.model.OutcomeSource;
import outcome.model.OutcomeSourceBody;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void runnerProcessesTheJobOnItsQueuesWorkerAtTopPriority() throws Exception {
        // A one-element array lets the lambda record the priority it saw, since a captured local
        // must be effectively final; join() then makes that write visible here before the assert.
        final int[] priority = {0};
        Thread thread = new Thread(new PriorityJobRunner(new JobQueue(), () -> priority[0] = Thread.currentThread().getPriority()));
        thread.start();
        thread.join();
        // The job must see the maximum priority on the thread that ran it, not the priority that
        // thread inherited from the test thread.
        assertEquals(Thread.MAX_PRIORITY, priority[0]);
    }

    @Test
    public void sessionEndCleansUpWhenItCanAndAlwaysTellsTheTracker() {
        List<Influence> influences = Collections.singletonList(new Influence());
        // With no controller set the handler has nothing to clean, and the first entry logged
        // under AppLogger.TAG must be a warning.
        AppLogger.sessionController = null;
        new SessionEndingHandler().onSessionEnding(influences);
        assertEquals(Log.WARN, ShadowLog.getLogsForTag(AppLogger.TAG).get(0).type);
        // assertSame shows the tracker keeps the very list passed in, not a copy, and is told even
        // when cleanup was skipped.
        assertSame(influences, SessionTracker.getTracker().lastInfluences);

        AppLogger.sessionController = new SessionController();
        // One stale influence in the controller lets the next assert show that the handler emptied
        // it.
        AppLogger.sessionController.influences.add(new Influence());
        List<Influence> next = new ArrayList<>();
        new SessionEndingHandler().onSessionEnding(next);
        assertTrue(AppLogger.sessionController.influences.isEmpty());
        assertSame(next, SessionTracker.getTracker().lastInfluences);
        // Still one entry, so the path with a controller logs nothing more under that tag;
        // ShadowLog keeps entries for the whole test method.
        assertEquals(1, ShadowLog.getLogsForTag(AppLogger.TAG).size());
    }

    /**
     * GoogleApiClient subclass that records each connect and disconnect in calls, and throws from
     * connect while fail is set, before recording anything.
     */
    public static class Client extends GoogleApiClient {
        public List<String> calls = new ArrayList<>();
        public boolean fail;

        @Override
        public void connect() {
            if (fail) throw new IllegalStateException("no service");
            calls.add("connect");
        }

        @Override
        public void disconnect() {
            calls.add("disconnect");
        }
    }

    @Test
    public void wrapperReachesTheClientAndSwallowsItsFailure() {
        Client client = new Client();
        GoogleApiWrapper wrapper = new GoogleApiWrapper(client);
        wrapper.connect();
        wrapper.disconnect();
        assertEquals(List.of("connect", "disconnect"), client.calls);
        client.fail = true;
        wrapper.connect();
        // Still 2: the failing connect threw before adding to calls, and the wrapper kept the
        // IllegalStateException from reaching this test.
        assertEquals(2, client.calls.size());
    }

    @Test
    public void outcomesTurnIntoJsonByTheirRules() throws Exception {
        JSONObject bare = new OutcomeEvent("id1", null, 0f).toJson();
        // Weight 0 with the three-argument constructor yields only the id key, with no weight,
        // timestamp or sources.
        assertEquals("{\"id\":\"id1\"}", bare.toString());
        OutcomeSourceBody body = new OutcomeSourceBody(new JSONArray().put("n1"), new JSONArray().put("m1"));
        // 1.5f is exact in float, so comparing with a zero delta holds.
        JSONObject full = new OutcomeEvent("id2", new OutcomeSource(body, null), 1.5f, 42L).toJson();
        assertEquals(1.5, full.getDouble("weight"), 0);
        assertEquals(42L, full.getLong("timestamp"));
        JSONObject sources = full.getJSONObject("sources");
        // A null indirect body leaves no key, while the direct body writes both id arrays under
        // fixed names.
        assertFalse(sources.has("indirect"));
        assertEquals("n1", sources.getJSONObject("direct").getJSONArray("notification_ids").get(0));
        assertEquals("m1", sources.getJSONObject("direct").getJSONArray("in_app_message_ids").get(0));
        // Negative weight and timestamp are left out of the JSON, as zero weight is.
        assertFalse(new OutcomeEvent("id3", null, -1f, -5L).toJson().has("weight"));
        assertFalse(new OutcomeEvent("id3", null, -1f, -5L).toJson().has("timestamp"));

        // hasNoSource is true for a missing source and for a source with both bodies null; an
        // empty indirect body already counts as a source.
        assertTrue(new OutcomeEvent("a", null, 1f).hasNoSource());
        assertTrue(new OutcomeEvent("a", new OutcomeSource(null, null), 1f).hasNoSource());
        assertFalse(new OutcomeEvent("a", new OutcomeSource(null, new OutcomeSourceBody()), 1f).hasNoSource());
    }
}
