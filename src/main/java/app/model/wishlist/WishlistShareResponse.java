package app.model.wishlist;

import java.io.Serializable;

/**
 * Reply of wishlist/shareurl: the link under which the shared wishlist can be opened.
 */
public class WishlistShareResponse implements Serializable {

    /**
     * This is null when the reply has no url key, since Gson leaves the field unset.
     */
    public String getUrl () { return url; }

    private String url;
}
