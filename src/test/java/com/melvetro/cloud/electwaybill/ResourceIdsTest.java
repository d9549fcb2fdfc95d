/*
 * Resolves numeric resource ids against the built resources and checks that each still maps to the
 * expected entry name, type or value. A resource change that renumbers the table therefore fails
 * here rather than inside the app.
 */
package com.melvetro.cloud.electwaybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ids that the code writes as numbers still name the resources they named. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void literalIdsResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("tap_to_reload", res.getResourceEntryName(2131689634));
        // Comparing with R.string checks the value as well as the entry name.
        assertEquals(res.getString(R.string.tap_to_reload), res.getString(2131689634));
        assertEquals("navigation_drawer_open", res.getResourceEntryName(2131689585));
        assertEquals("ic_dialog_loading", res.getResourceEntryName(2131558441));
        assertEquals("mipmap", res.getResourceTypeName(2131558441));
        // A non-null drawable shows the id loads as a real image with no theme given.
        assertNotNull(res.getDrawable(2131558441, null));
    }
}
