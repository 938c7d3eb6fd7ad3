// Glide's RequestManagerRetriever.RequestManagerFactory under a shortened package: Glide's call is handed on to build with this package's types.
package manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

public interface RequestManagerFactory extends RequestManagerRetriever.RequestManagerFactory {
    RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context);

    @Override
    default RequestManager build(Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        return build(glide, Lifecycle.of(lifecycle), RequestManagerTreeNode.of(treeNode), context);
    }
}
