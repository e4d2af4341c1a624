package app.push.influence.data;

/**
 * The session that an outcome is credited to.
 */
public class OutcomeSession {
}
