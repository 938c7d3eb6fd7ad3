// Stand-in for Firebase Performance's deferred frame action (a Runnable posted after the first draw) under the name the app uses.
package metrics;

public interface DeferredAction extends Runnable {
}
