package app.push;

import app.push.influence.model.Influence;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the influences of the current session until the session ends.
 */
public class SessionController {
    public final List<Influence> influences = new ArrayList<>();

    public void cleanUp() {
        // Empties the same list in place, so anyone holding it sees it empty.
        influences.clear();
    }
}
