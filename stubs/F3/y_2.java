// emoji2's MetadataRepo under its minified name (members only: R8-merged emoji internals): o = the root of the emoji trie.
package F3;

public final class y_2 {
    public final h0.r_2 o;

    public y_2(h0.r_2 root) {
        this.o = root;
    }
}
