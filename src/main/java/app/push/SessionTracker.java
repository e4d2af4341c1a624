package app.push;

import app.push.influence.model.Influence;

import java.util.List;

/**
 * The one tracker; it keeps the influences of the last session that ended.
 */
public class SessionTracker {
    public static final SessionTracker tracker = new SessionTracker();
    public List<Influence> lastInfluences;

    public static SessionTracker getTracker() {
        return tracker;
    }

    public void onSessionEnded(List<Influence> influences) {
        // Keeps the list itself, not a copy, so clearing that list elsewhere also empties
        // lastInfluences.
        lastInfluences = influences;
    }
}
