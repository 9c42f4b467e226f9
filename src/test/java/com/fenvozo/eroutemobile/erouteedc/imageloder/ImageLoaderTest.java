package com.fenvozo.eroutemobile.erouteedc.imageloder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvozo.eroutemobile.erouteedc.NetworkAdapter;
import com.fenvozo.eroutemobile.erouteedc.R;
import com.fenvozo.eroutemobile.erouteedc.SearchActivity;
import com.fenvozo.eroutemobile.erouteedc.TestSupport;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest extends TestSupport {

	@Test
	public void theNetworkListShowsEachCardIconFromItsUrlAndCachesIt() throws Exception {
		loadNetworks();
		SearchActivity search = startSearch("select_network");
		NetworkAdapter adapter = new NetworkAdapter(search, app, app);
		ImageView pin = adapter.getView(2, null, new LinearLayout(search)).findViewById(R.id.imgNetworkPin);
		waitFor(() -> pin.getDrawable() instanceof BitmapDrawable);

		String url = "http://localhost:8080/icons/truckpass.png";
		File cached = new File(new File(app.getCacheDir(), "images"), String.valueOf(url.hashCode()));
		assertTrue(cached.isFile());
		stopServer();
		assertNotNull(new ImageLoader(app).getBitmap(url));

		ImageView again = new ImageView(search);
		new ImageLoader(app).DisplayImage(url, again);
		waitFor(() -> again.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void anImageThatCannotBeHadGivesNull() {
		assertNull(new ImageLoader(app).getBitmap("http://localhost:8080/icons/none.png"));
		assertEquals(0, new File(app.getCacheDir(), "images").list().length);
	}
}
