/*
 * Checks that AdPage.setAds keeps the given list as it is and builds one MaterialInfo per ad,
 * copying title, extraToken as sign, imageWidth as width, and closeable.
 */
package com.nordevia.iz.bb.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.opos.mobad.model.data.AdItemData;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class AdPageTest {
    @Test
    public void setAdsKeepsTheAdsAndFillsOneMaterialInfoEach() {
        AdItemData first = new AdItemData();
        first.title = "first";
        first.extraToken = "sig";
        // width is 100 but imageWidth is 640, so the 640 asserted below shows that getWidth takes
        // imageWidth.
        first.width = 100;
        first.imageWidth = 640;
        first.closeable = true;
        AdItemData second = new AdItemData();
        second.title = "second";
        List<AdItemData> ads = Arrays.asList(first, second);

        AdPage page = new AdPage();
        page.setAds(ads);

        // The same list instance is expected back, not a copy.
        assertSame(ads, page.getAds());
        assertEquals(2, page.items.size());
        MaterialInfo info = page.items.get(0);
        assertEquals("first", info.getTitle());
        assertEquals("sig", info.sign);
        assertEquals(640, info.getWidth());
        assertTrue(info.closeable);
        assertEquals("second", page.items.get(1).getTitle());
    }
}
