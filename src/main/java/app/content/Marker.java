/*
 * Empty abstract type with no members, usable only as a common supertype.
 */
package app.content;

public abstract class Marker {
}
