// Stand-in for Play services' Clock under the name the app uses.
package time;

public interface Clock {
    long now();
}
