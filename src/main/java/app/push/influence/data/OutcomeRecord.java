package app.push.influence.data;

/**
 * A stored influence of an outcome.
 */
public class OutcomeRecord {
}
