// Stands in for the settings callback the merged holder implements.
package app.tasks;

public interface SettingsCallback {
    Object wrapList(Settings list);
}
