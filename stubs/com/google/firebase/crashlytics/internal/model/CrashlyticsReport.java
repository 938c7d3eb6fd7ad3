// Stand-in for Crashlytics' report model: the fields of one report.
package com.google.firebase.crashlytics.internal.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CrashlyticsReport {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
