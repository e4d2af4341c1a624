package app.push.influence.model;

/**
 * What influenced a session.
 */
public class Influence {
}
