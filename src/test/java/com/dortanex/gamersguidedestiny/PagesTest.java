/*
 * Tests WebActivity, built from explicit title and web_url extras, and GuideActivity's list of
 * guide pages. open starts a page with any pair of extras, and background reads the drawable
 * resource id behind main_layout. This lets a test set the title apart from the page, which is how
 * the background is shown to follow the title alone.
 */
package com.dortanex.gamersguidedestiny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WebActivity's pages and GuideActivity's menu of them. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest
{
	private static WebActivity open(String title, String page)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("web_url", page);
		return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
	}

	private static int background(WebActivity activity)
	{
		return shadowOf(activity.findViewById(R.id.main_layout).getBackground()).getCreatedFromResId();
	}

	@Test
	public void pageShowsItsTitleBackgroundAndFile()
	{
		WebActivity activity = open("Hints", "Hints");

		assertEquals("Hints", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
		assertEquals(R.drawable.hints_bg, background(activity));
		assertEquals("file:///android_asset/Hints.html", shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
		// Only the FLAG_KEEP_SCREEN_ON bit is tested; other window flags do not matter.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void backgroundMatchesTitleIgnoringCaseAndElseIsTheGuides()
	{
		// "cHEATS" still gives cheat_bg, so the title is matched without regard to case.
		assertEquals(R.drawable.cheat_bg, background(open("cHEATS", "Cheats")));
		assertEquals(R.drawable.unlockables_bg, background(open("UNLOCKABLES", "Unlockables")));
		// A title matching no known page falls back to guide_bg, even though the page is Guide2.
		assertEquals(R.drawable.guide_bg, background(open("Medals guide", "Guide2")));
	}

	@Test
	public void guideMenuOpensEachGuidePage() throws Exception
	{
		GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.guide_list);

		// Position p must open Guide(p+1). For example, position 0 opens Guide1 and position 8
		// opens Guide9, each titled with that item's text.
		assertEquals(9, list.getAdapter().getCount());
		for (int position = 0; position < 9; position++)
		{
			list.performItemClick(null, position, position);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(list.getAdapter().getItem(position), intent.getStringExtra("title"));
			assertEquals("Guide" + (position + 1), intent.getStringExtra("web_url"));
			// Throws if the asset is missing, so every menu entry must have its page file.
			activity.getAssets().open("Guide" + (position + 1) + ".html").close();
		}
	}
}
