// Glide's EngineKey under its minified name (Glide keeps its own package-private).
package P0;

public interface q_2 extends r_2 {
}
