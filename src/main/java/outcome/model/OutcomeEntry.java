/*
 * Value holder that pairs an outcome name with the session it came from, set in the constructor
 * and readable through getters or the public fields.
 */
package outcome.model;

import app.push.influence.data.OutcomeSession;

public class OutcomeEntry {

    public String name;
    public OutcomeSession source;

    public OutcomeEntry(String name, OutcomeSession source) {
        this.name = name;
        this.source = source;
    }

    public OutcomeSession getSource() {
        return source;
    }
    public String getName() {
        return name;
    }
}
