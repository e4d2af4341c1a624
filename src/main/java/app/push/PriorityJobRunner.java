/*
 * A Runnable that raises the thread running it to maximum priority, then passes its job to the
 * worker that JobQueue.getWorker returns for the dispatcher.
 */
package app.push;

public class PriorityJobRunner implements Runnable {
    public final JobQueue dispatcher;
    public final Job job;

    public PriorityJobRunner(JobQueue dispatcher, Job job){
        this.dispatcher = dispatcher;
        this.job = job;
    }

    @Override
    public void run() {
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        JobQueue.getWorker(this.dispatcher)
                .process(job);
    }
}
