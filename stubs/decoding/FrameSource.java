// Stand-in for ML Kit's frame source (the image a bitmap came from) under the name the app uses.
package decoding;

public interface FrameSource {
}
