// Stand-in for Firebase encoders' ObjectEncoder (encodes a value into a destination context) under the name the app uses.
package encoding;

public interface Encoder {
    void encode(Object value, Object destination);
}
