/*
 * When a session ends, it warns if AppLogger has no session controller yet, cleans up the
 * controller if one exists, and then always reports the last influences to the session tracker.
 */
package app.push;

import app.push.influence.model.Influence;

import java.util.List;

public class SessionEndingHandler implements SessionEvents.SessionEndListener {
    @Override
    public void onSessionEnding(List<Influence> lastInfluences) {
        if(AppLogger.getSessionController() == null) {
            AppLogger.log(AppLogger.LogLevel.WARN, "OneSignal onSessionEnding called before init!");
        }

        if(AppLogger.getSessionController() != null) {
            AppLogger.getSessionController().cleanUp();
        }

        SessionTracker.getTracker().onSessionEnded(lastInfluences);
    }
}
