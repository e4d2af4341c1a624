/*
 * Storage contract for outcome events. It saves, lists and sends outcomes, saves direct and
 * indirect outcomes separately, keeps a set of influence ids, and loads influence records by
 * influence type.
 */
package outcome.api;

import app.push.ResponseCallback;
import app.push.influence.data.OutcomeRecord;
import outcome.model.OutcomeEvent;

import java.util.List;
import java.util.Set;

public interface OutcomeStore {

    List<OutcomeEvent> getOutcomes();

    List<OutcomeRecord> loadInfluences(String influenceType, List<OutcomeRecord> influences);

    void saveOutcome(OutcomeEvent event);

    /**
     * The send result is reported through the ResponseCallback rather than a return value.
     */
    void sendOutcome(String id, int shouldRepeat, OutcomeEvent event, ResponseCallback response);

    void saveInfluenceIds(Set<String> ids);

    Set<String> getInfluenceIds();

    void saveDirectOutcome(OutcomeEvent event);

    void saveIndirectOutcome(OutcomeEvent event);
}
