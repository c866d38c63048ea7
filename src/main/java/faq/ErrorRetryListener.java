/*
 * One-method callback: onRetry takes no arguments and returns nothing.
 */
package faq;

public interface ErrorRetryListener {
    
    public abstract void onRetry();
}
