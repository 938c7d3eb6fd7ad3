package app.codec;

/**
 * Abstract class declaring no members; a subclass gains only what Object provides.
 */
public abstract class ReservedBaseB {
}
