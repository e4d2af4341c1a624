package app.push;

/**
 * A queue owns one worker, and the worker's process runs a job on the calling thread.
 */
public class JobQueue {
    public final Worker worker = new Worker();

    public static Worker getWorker(JobQueue queue) {
        return queue.worker;
    }

    public static class Worker {
        public void process(Job job) {
            // No thread is started, so the job finishes before process returns.
            job.run();
        }
    }
}
