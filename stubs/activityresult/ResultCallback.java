// androidx Activity Result API's ActivityResultCallback under the name the app uses (onResult = onActivityResult).
package activityresult;

import androidx.activity.result.ActivityResultCallback;

@SuppressWarnings("rawtypes")
public interface ResultCallback extends ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
