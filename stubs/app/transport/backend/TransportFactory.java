// Stand-in for Google's datatransport backend factory (of Crashlytics' event transport) under the name the app uses.
package app.transport.backend;

public interface TransportFactory {
}
