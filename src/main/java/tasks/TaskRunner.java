/*
 * Runs a job that produces a value and returns that value.
 */
package tasks;

public interface TaskRunner {
    interface Job<T> {
        T execute();
    }

    <T> T run(Job<T> job);
}
