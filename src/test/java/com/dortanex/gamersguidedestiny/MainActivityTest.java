/*
 * Checks MainActivity's first start. The gamerguide.sqlite asset is copied byte for byte into the
 * files dir, an existing copy is kept, and a failed copy leaves no file. Each button must start
 * its screen with the right extras, and loaded banners must set the bottom margins. assertOpens
 * clicks one button and checks the single intent that click started.
 */
package com.dortanex.gamersguidedestiny;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void buttonsOpenTheirScreensAndTheDatabaseIsCopied() throws Exception
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		File copy = new File(activity.getFilesDir(), "gamerguide.sqlite");
		try (InputStream asset = activity.getAssets().open("gamerguide.sqlite"))
		{
			// This compares the whole content, so a copy cut short or one that kept an old file
			// fails here.
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
		}
		// Web pages pass the same string as both title and web_url. The other screens get neither
		// extra, so both are read as null.
		assertOpens(activity, R.id.btn_cheat, WebActivity.class, "Cheats");
		assertOpens(activity, R.id.btn_hints, WebActivity.class, "Hints");
		assertOpens(activity, R.id.btn_unlock, WebActivity.class, "Unlockables");
		assertOpens(activity, R.id.btn_guide, GuideActivity.class, null);
		assertOpens(activity, R.id.btn_achiev, AchievementActivity.class, null);
		assertOpens(activity, R.id.btn_video_guide, VideoGuideActivity.class, null);
		assertOpens(activity, R.id.btn_buy, SettingActivity.class, null);
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call sees only the intent from
	 * its own click. For a web page, opening page + ".html" from the assets throws if the file is
	 * absent; for example, "Cheats" needs Cheats.html.
	 */
	private static void assertOpens(Activity activity, int button, Class<?> screen, String page) throws Exception
	{
		activity.findViewById(button).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(page, intent.getStringExtra("title"));
		assertEquals(page, intent.getStringExtra("web_url"));
		if (page != null)
			activity.getAssets().open(page + ".html").close();
	}

	@Test
	public void anExistingDatabaseFileIsNotOverwritten() throws Exception
	{
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gamerguide.sqlite");
		// A three-byte file stands in place before onCreate runs. If the copy overwrote it, the
		// bytes would no longer be 1, 2, 3.
		Files.write(file.toPath(), new byte[] {1, 2, 3});

		Robolectric.buildActivity(MainActivity.class).setup();

		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void aFailedCopyLeavesNoFileBehind()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The field is pointed at a name with no matching asset, so writeDatabase fails while
		// reading the asset. It must then delete whatever it had created.
		activity.DATABASE_NAME = "missing.sqlite";

		activity.writeDatabase();

		assertFalse(new File(activity.getFilesDir(), "missing.sqlite").exists());
	}

	@Test
	public void loadedBannersGiveTheLayoutsTheirBottomMargins()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GuideActivity guides = Robolectric.buildActivity(GuideActivity.class).setup().get();
		// AdView reports its load through post, so the margins change only after the main looper
		// runs the queued tasks.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals((int) main.getResources().getDimension(R.dimen.banner_bottom_margin_main), bottomMargin(main.findViewById(R.id.main_layout)));
		// Each screen has its own dimension: the main screen uses banner_bottom_margin_main on
		// main_layout, and the guide list uses banner_bottom_margin.
		assertEquals((int) main.getResources().getDimension(R.dimen.banner_bottom_margin), bottomMargin(guides.findViewById(R.id.guide_list)));
	}

	private static int bottomMargin(View view)
	{
		// This cast assumes the parent layout gives margin params; any other kind throws
		// ClassCastException.
		return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
	}
}
