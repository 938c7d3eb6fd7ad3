// Stand-in for Crashlytics' report sender: a report to the bytes sent (its fields as JSON).
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class DataTransportCrashlyticsReportSender {
    public static byte[] a(CrashlyticsReport report) {
        return new JSONObject(report.fields).toString().getBytes(StandardCharsets.UTF_8);
    }
}
