/*
 * Body of an outcome source holding notification ids and in-app message ids as JSON arrays,
 * serialized by toJson under two fixed keys.
 */
package outcome.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutcomeSourceBody {

    public JSONArray notificationIds;
    public JSONArray inAppMessageIds;


    public OutcomeSourceBody() {
        // The no-argument constructor starts with two empty arrays, so toJson writes both keys as
        // empty lists.
        this(new JSONArray(), new JSONArray());
    }

    public OutcomeSourceBody(JSONArray notificationIds, JSONArray inAppMessageIds) {
        this.notificationIds = notificationIds;
        this.inAppMessageIds = inAppMessageIds;
    }

    public JSONArray getInAppMessageIds() {
        return inAppMessageIds;
    }

    public void setInAppMessageIds(JSONArray inAppMessageIds) {
        this.inAppMessageIds = inAppMessageIds;
    }

    public JSONArray getNotificationIds() {
        return notificationIds;
    }

    public void setNotificationIds(JSONArray notificationIds) {
        this.notificationIds = notificationIds;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // Both keys are written every time, but a null array set through a setter makes put remove
        // its key instead.
        json.put("notification_ids", notificationIds);
        json.put("in_app_message_ids", inAppMessageIds);

        return json;
    }

    @Override
    public String toString() {
        return "OSOutcomeSourceBody{" +
                "notificationIds=" + notificationIds +
                ", inAppMessagesIds=" + inAppMessageIds +
                '}';
    }
}
