// Stand-in for a Firebase service component made by a component factory under the name the flag provider uses.
package services;

public final class ServiceComponent {
}
