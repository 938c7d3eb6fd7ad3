/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.ui.click;

public abstract class EnumSwitchMaps {
}
