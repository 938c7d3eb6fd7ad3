// Stand-in for Firebase's FirebaseOptions: the project values read from the app's string resources (google_api_key, google_app_id, project_id).
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    public final String apiKey;
    public final String applicationId;
    public final String projectId;

    FirebaseOptions(String apiKey, String applicationId, String projectId) {
        this.apiKey = apiKey;
        this.applicationId = applicationId;
        this.projectId = projectId;
    }

    /**
     * Firebase gives null when google_app_id is missing or empty; this stub always builds options.
     */
    static FirebaseOptions fromResource(Context context) {
        return new FirebaseOptions(string(context, "google_api_key"), string(context, "google_app_id"), string(context, "project_id"));
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
