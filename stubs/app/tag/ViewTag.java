// Stands in for the tag object InstantAppDetector.setViewTag stores on a view (nothing reads its members).
package app.tag;

public class ViewTag {
}
