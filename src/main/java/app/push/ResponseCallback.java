package app.push;

/**
 * Receives the answer to a request.
 */
public interface ResponseCallback {
}
