// androidx ActivityResultContracts under a merged name: kind 0 is RequestMultiplePermissions, handed on to androidx's.
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

/**
 * The kind is stored but ignored: every instance acts as androidx's RequestMultiplePermissions,
 * whichever kind it is given.
 */
public final class ResultContract extends ActivityResultContract<String[], Map<String, Boolean>> {
    public final int kind;
    private final ActivityResultContracts.RequestMultiplePermissions permissions = new ActivityResultContracts.RequestMultiplePermissions();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String[] input) {
        return permissions.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        return permissions.getSynchronousResult(context, input);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        return permissions.parseResult(resultCode, intent);
    }
}
