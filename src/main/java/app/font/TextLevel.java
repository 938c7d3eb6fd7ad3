/*
 * Three text levels; FontRequestCallback maps each ordinal to its own font slot.
 */
package app.font;

public enum TextLevel { FIRST, SECOND, THIRD }
