// The request manager Glide's annotation processor generates for an app (GlideRequests), under a shortened package: a plain Glide RequestManager.
package glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, manager.Lifecycle lifecycle, manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
