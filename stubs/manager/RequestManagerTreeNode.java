// Glide's manager.RequestManagerTreeNode under a shortened package.
package manager;

import com.bumptech.glide.RequestManager;

import java.util.Set;

public interface RequestManagerTreeNode extends com.bumptech.glide.manager.RequestManagerTreeNode {
    /** A Glide tree node as this type, handing the call on to it. */
    static RequestManagerTreeNode of(com.bumptech.glide.manager.RequestManagerTreeNode node) {
        if (node instanceof RequestManagerTreeNode) {
            return (RequestManagerTreeNode) node;
        }
        return new RequestManagerTreeNode() {
            public Set<RequestManager> getDescendants() {
                return node.getDescendants();
            }
        };
    }
}
