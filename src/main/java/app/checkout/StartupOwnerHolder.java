/*
 * Holds a single StartupFragment reference, fixed at construction.
 */
package app.checkout;

public final class StartupOwnerHolder 
{
    public final StartupFragment owner;

    public StartupOwnerHolder(StartupFragment owner) { this.owner = owner; }
}
