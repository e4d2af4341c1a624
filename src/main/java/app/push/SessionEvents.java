/*
 * Declares the callback that receives an ending session's last influences.
 */
package app.push;

import app.push.influence.model.Influence;

import java.util.List;

public class SessionEvents {

    public interface SessionEndListener {
        void onSessionEnding(List<Influence> lastInfluences);
    }
}
