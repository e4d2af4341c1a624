/*
 * Callback that receives a JSON response together with a ResponseCallback to use when handling
 * fails.
 */
package outcome.api;

import app.push.ResponseCallback;

import org.json.JSONObject;

public interface OutcomeCallback {
    void handleResult(JSONObject response, ResponseCallback onFailure);
}
