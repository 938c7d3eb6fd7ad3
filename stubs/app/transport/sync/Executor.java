// Stand-in for Google's datatransport executor under the name the app uses.
package app.transport.sync;

public interface Executor {
}
