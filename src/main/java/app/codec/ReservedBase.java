package app.codec;

/**
 * Empty abstract class with no members, so subclasses inherit nothing beyond Object.
 */
public abstract class ReservedBase {
}
