// Stand-in for the measurement SDK's consent state lookup under the name the app uses.
package app.measurement;

public final class SettingStates {
    /** The state with that code; UNINITIALIZED for an unknown code. */
    public static SettingState fromCode(char code) {
        for (SettingState state : SettingState.values()) {
            if (state.code == code) {
                return state;
            }
        }
        return SettingState.UNINITIALIZED;
    }
}
