package nl.ixlevik.ixlevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeric ids that the code names resolve to the resources pinned in res/values/public.xml. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void pinnedIdsResolveInTheAppsResources() {
        Context context = RuntimeEnvironment.getApplication();
        // The application must be the app's own class, or the ids below would not be checked
        // against the app's resources.
        assertTrue(context instanceof ApptonizeApplication);
        // The literal must equal the generated constant. Any change to the pinned ids in
        // public.xml fails here first.
        assertEquals(2131886107, R.string.account_deletion);
        assertEquals("Account deletion", context.getString(2131886107));

        // AddressAdapter's row layout and the views AddressViewHolder finds in it.
        View row = LayoutInflater.from(context).inflate(2131558507, null);
        // Only the first view's type is checked; for the rest, being found is enough.
        assertTrue(row.findViewById(2131361889) instanceof TextView);
        assertNotNull(row.findViewById(2131362136));
        assertNotNull(context.getDrawable(2131232085));
    }
}
