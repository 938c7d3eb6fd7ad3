/*
 * Four constants each carry a fixed integer code, 0 to 3, which a() returns unchanged.
 */
package messaging.types;

public enum MessageType implements u3.b_2 {
    UNKNOWN(0),

    DATA_MESSAGE(1),

    TOPIC(2),

    DISPLAY_NOTIFICATION(3);

    public final int code;

    MessageType(int code) {
        this.code = code;
    }

    @Override
    public final int a() {
        return this.code;
    }
}
