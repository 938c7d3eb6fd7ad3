// Stand-in for a Play services provider hook (nothing to call) under the name the flag provider uses.
package hooks;

public interface ProviderHook {
}
