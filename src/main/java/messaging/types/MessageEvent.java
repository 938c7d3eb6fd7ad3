/*
 * Three constants each carry a fixed integer code, 0 to 2, which a() returns unchanged.
 */
package messaging.types;

public enum MessageEvent implements u3.b_2 {
    UNKNOWN_EVENT(0),

    MESSAGE_DELIVERED(1),

    MESSAGE_OPEN(2);

    public final int code;

    MessageEvent(int code) {
        this.code = code;
    }

    @Override
    public final int a() {
        return this.code;
    }
}
