/*
 * Base with title and subtitle getters that return null unless a subclass overrides them.
 */
package app.content;

public abstract class TextProvider {

    public String getTitle() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }

}
