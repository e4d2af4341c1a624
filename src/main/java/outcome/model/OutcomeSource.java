/*
 * Groups the direct and indirect bodies of an outcome's source. toJson writes each body present
 * under its own key.
 */
package outcome.model;

import org.json.JSONException;
import org.json.JSONObject;

public class OutcomeSource {

    public OutcomeSourceBody directBody;
    public OutcomeSourceBody indirectBody;


    public OutcomeSource(OutcomeSourceBody directBody, OutcomeSourceBody indirectBody) {
        this.directBody = directBody;
        this.indirectBody = indirectBody;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public OutcomeSource setDirectBody(OutcomeSourceBody directBody) {
        this.directBody = directBody;
        return this;
    }

    public OutcomeSourceBody getDirectBody() {
        return directBody;
    }

    public OutcomeSource setIndirectBody(OutcomeSourceBody indirectBody) {
        this.indirectBody = indirectBody;
        return this;
    }

    public OutcomeSourceBody getIndirectBody() {
        return indirectBody;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // Each body is written only when set, so with both null toJson returns an empty object.
        if (directBody != null)
            json.put("direct", directBody.toJson());
        if (indirectBody != null)
            json.put("indirect", indirectBody.toJson());

        return json;
    }

    @Override
    public String toString() {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}';
    }
}
