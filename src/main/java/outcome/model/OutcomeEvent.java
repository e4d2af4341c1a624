/*
 * Outcome event holding an id, an optional source, a weight and a timestamp. toJson builds the
 * request body and leaves out the source, weight or timestamp when they are unset.
 */
package outcome.model;

import org.json.JSONException;
import org.json.JSONObject;

public class OutcomeEvent {

    public String outcomeId;
    public OutcomeSource outcomeSource;
    /**
     * The weight is boxed, and toJson unboxes it, so a null weight makes toJson throw.
     */
    public Float weight;
    public long timestamp;


    public OutcomeEvent(String outcomeId, OutcomeSource outcomeSource, float weight) {
        // Timestamp 0 means unset, and toJson leaves it out.
        this(outcomeId, outcomeSource, weight, 0);
    }

    public OutcomeEvent(String outcomeId, OutcomeSource outcomeSource, float weight, long timestamp) {
        this.outcomeId = outcomeId;
        this.outcomeSource = outcomeSource;
        this.weight = weight;
        this.timestamp = timestamp;
    }

    public String getOutcomeId() {
        return outcomeId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public OutcomeSource getOutcomeSource() {
        return outcomeSource;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Float getWeight() {
        return weight;
    }

    /**
     * True with no source, or with a source that has neither body; a source with only an indirect
     * body gives false.
     */
    public boolean hasNoSource() {
        return outcomeSource == null || (outcomeSource.getDirectBody() == null && outcomeSource.getIndirectBody() == null);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("id", outcomeId);
        // The sources key is written only when a source exists; its bodies decide its contents.
        if (outcomeSource != null)
            json.put("sources", outcomeSource.toJson());

        // Only positive weights are sent, so a weight of 0.0 yields just id and sources.
        if (weight > 0)
            json.put("weight", weight);

        // A zero timestamp, as set by the three-argument constructor, is omitted.
        if (timestamp > 0)
            json.put("timestamp", timestamp);

        return json;
    }

    @Override
    public String toString() {
        return "OSOutcomeEventParams{" +
                "outcomeId='" + outcomeId + '\'' +
                ", outcomeSource=" + outcomeSource +
                ", weight=" + weight +
                ", timestamp=" + timestamp +
                '}';
    }
}
