// Stand-in for Firebase Remote Config's ConfigFetchHandler under its minified name (no fetch service here).
package W3;

public final class i {
}
