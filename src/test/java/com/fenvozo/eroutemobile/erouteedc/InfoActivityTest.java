/*
 * Sets Dutch before the screen is built, so onCreate must load the Dutch about text. The close
 * icon must then finish the screen through the shared header handler.
 */
package com.fenvozo.eroutemobile.erouteedc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest extends TestSupport {

	@Test
	public void showsTheAboutTextInTheChosenLanguageAndCloses() {
		app.setLanguageType("nl");
		InfoActivity info = Robolectric.setupActivity(InfoActivity.class);
		assertEquals(app.getString(R.string.nl_info), text(info, R.id.txtAboutUs));
		info.findViewById(R.id.imgBlueClose).performClick();
		assertTrue(info.isFinishing());
	}
}
