// Glide's ResourceTranscoder under its minified name: a = transcode.
package b1;

public interface a_2 {
    P0.x_2 a(P0.x_2 resource, N0.i options);
}
