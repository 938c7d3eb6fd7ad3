// Stand-in for the measurement SDK's consent setting state under the name the app uses.
package app.measurement;

public enum SettingState {
    UNINITIALIZED('-'), POLICY('0'), DENIED('1'), GRANTED('2');

    public final char code;

    SettingState(char code) {
        this.code = code;
    }
}
