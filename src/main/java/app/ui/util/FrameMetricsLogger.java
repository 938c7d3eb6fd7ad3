/*
 * Copies frame counts onto a Firebase performance trace as metrics, then logs one debug line with
 * them.
 */
package app.ui.util;

import com.google.firebase.perf.metrics.Trace;

public abstract class FrameMetricsLogger {

    public static final logging.PerfLogger LOG = logging.PerfLogger.getInstance();

    public static void recordFrameMetrics(Trace trace, metrics.FrameCounts counts) {
        int total = counts.totalFrames;
        // Counts of zero or less are not put on the trace, but the log line still prints all three
        // values.
        if (total > 0) {
            trace.putMetric("_fr_tot", total);
        }
        int slow = counts.slowFrames;
        if (slow > 0) {
            trace.putMetric("_fr_slo", slow);
        }
        int frozen = counts.frozenFrames;
        if (frozen > 0) {
            trace.putMetric("_fr_fzn", frozen);
        }
        String str = "Screen trace: " + trace.o + " _fr_tot:" + counts.totalFrames + " _fr_slo:" + slow + " _fr_fzn:" + frozen;
        LOG.debug(str);
    }
}
