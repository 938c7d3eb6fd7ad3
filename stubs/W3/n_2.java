// Stand-in for Firebase Remote Config's ConfigMetadataClient under its minified name.
package W3;

public final class n_2 {
}
