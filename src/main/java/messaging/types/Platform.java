/*
 * Four constants map to the integer codes 0 to 3, which a() returns unchanged for u3.b_2;
 * UNKNOWN_OS holds code 0.
 */
package messaging.types;

public enum Platform implements u3.b_2 {
    UNKNOWN_OS(0),
    /**
     * <code>ANDROID = 1;</code>
     */
    ANDROID(1),
    /**
     * <code>IOS = 2;</code>
     */
    IOS(2),
    /**
     * <code>WEB = 3;</code>
     */
    WEB(3);

    public final int code;

    Platform(int code) {
        this.code = code;
    }

    @Override
    public final int a() {
        return this.code;
    }
}
