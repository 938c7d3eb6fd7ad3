// Stand-in for Play services' Api.ApiOptions (the options of a Google API client) under the name the sign-in code uses.
package K1;

public interface Options {
}
