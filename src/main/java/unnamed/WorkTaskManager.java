package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work tasks one after another on a single background thread, so loads that depend on each
 * other's order (pages of a chat) keep it.
 */
public class WorkTaskManager {
    private static final WorkTaskManager INSTANCE = new WorkTaskManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "work-task");
        thread.setDaemon(true);
        return thread;
    });

    public static WorkTaskManager getInstance() {
        return INSTANCE;
    }

    public void execWorkTask(Runnable task) {
        executor.execute(task);
    }
}
