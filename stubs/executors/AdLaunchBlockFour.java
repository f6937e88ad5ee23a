// Stand-in for com.google.firebase.concurrent.DirectExecutor (Firebase, not served): runs each
// command at once on the calling thread.
package executors;

import java.util.concurrent.Executor;

public enum AdLaunchBlockFour implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
