/*
 * Checks that MenuItem2.clone copies the submenu list and its items, so that renaming or adding
 * items in the copy leaves the original tree as it was.
 */
package nl.ixlevik.ixlevik.app.model.gson.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuItem2Test {

    @Test
    public void cloneCopiesTheSubmenuTreeSoEditsStayInTheCopy() {
        MenuItem2 leaf = new MenuItem2("Shoes", 1, "https://shop.test/shoes");
        ArrayList<MenuItem2> children = new ArrayList<>();
        children.add(leaf);
        MenuItem2 root = new MenuItem2("Women", 1);
        root.setSubMenus(children);

        // The clone is renamed and extended below, so if it shared the list or the items, the
        // original would change too.
        MenuItem2 copy = root.clone();
        copy.getSubMenus().get(0).setName("Boots");
        copy.getSubMenus().add(new MenuItem2("Bags", 1));

        // The clone must hold its own list object, not the original list.
        assertNotSame(root.getSubMenus(), copy.getSubMenus());
        assertEquals(1, root.getSubMenus().size());
        assertEquals("Shoes", root.getSubMenus().get(0).getName());
        // A leaf that has no submenus clones to a null list, not to an empty one.
        assertNull(leaf.clone().getSubMenus());
    }
}
