package com.galreren.scilla.clo_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;

import com.galreren.scilla.clo_android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void aboutUsLinksItsAddressAndHidesSettings() {
        AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class).setup().get();

        Spanned text = (Spanned) aboutUs.aboutustxt.getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals(29, text.getSpanStart(links[0]));
        assertEquals(49, text.getSpanEnd(links[0]));
        assertEquals(aboutUs.getString(R.string.about_url), links[0].getURL());
        assertEquals(View.GONE, aboutUs.settingButton.getVisibility());
        assertNotNull(aboutUs.findViewById(R.id.back_button));
    }
}
