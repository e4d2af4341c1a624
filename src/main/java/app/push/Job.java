package app.push;

/**
 * One piece of work that a queue's worker runs.
 */
public interface Job {
    /**
     * Runs on whichever thread calls Worker.process.
     */
    void run();
}
