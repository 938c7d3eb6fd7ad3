/*
 * Names the two startup steps: loading startup data and Firebase Remote Config.
 */
package app.checkout;

public enum StartupStep {
    LOAD_STARTUP_DATA,
    FIREBASE_REMOTE_CONFIG
}
