package app.shared;

/** Runs tasks on a new background thread. */
public final class TaskRunner {
    public final int kind;

    public TaskRunner(int kind) {
        this.kind = kind;
    }

    public void execute(Runnable task) {
        new Thread(task).start();
    }
}
