/*
 * Names seven states of a detection process; the code here defines no transitions.
 */
package camera.detection;

public enum DetectionState
{
    NOT_STARTED, DETECTING, DETECTED, CONFIRMING, CONFIRMED, SEARCHING, SEARCHED
}
