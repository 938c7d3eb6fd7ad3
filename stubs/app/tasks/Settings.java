// Stands in for the settings list type the merged settings callback takes.
package app.tasks;

public class Settings {
}
