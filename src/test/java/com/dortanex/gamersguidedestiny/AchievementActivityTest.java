/*
 * Runs AchievementActivity under Robolectric against a gamerguide.sqlite that TestDatabase writes
 * first. One test checks that the list follows id order and that a tapped row's dialog shows that
 * row; the other checks that with no file the list is empty. The helpers read back a view's text
 * and the drawable resource id its image came from.
 */
package com.dortanex.gamersguidedestiny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AchievementActivityTest
{
	@Test
	public void rowsAreListedInIdOrderAndATapShowsThatRow()
	{
		// Ids go in as 2 then 1, so "First" at position 0 shows the rows are sorted by id. The ps
		// and xbox columns hold swapped file names in the two rows, which proves each image view
		// reads its own column; "ps_icon.png" maps to R.drawable.ps_icon.
		TestDatabase.write("CREATE TABLE achievements (id INTEGER, title TEXT, description TEXT, ps TEXT, trophy TEXT, xbox TEXT, points TEXT)",
				"INSERT INTO achievements VALUES (?, ?, ?, ?, ?, ?, ?)",
				new Object[] {2, "Second", "Do the second thing.", "xbox_icon.png", "trophy_gold", "ps_icon.png", "90"},
				new Object[] {1, "First", "Do the first thing.", "ps_icon.png", "trophy_bronze", "xbox_icon.png", "15"});
		// The file must exist before setup, because setup runs onCreate, which reads it.
		AchievementActivity activity = Robolectric.buildActivity(AchievementActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.listView1);

		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("First", text(first, R.id.txt_achiev_title));
		assertEquals(R.drawable.ps_icon, image(first, R.id.img_achievement));
		assertEquals(R.drawable.xbox_icon, image(first, R.id.img_trophy));

		// Position 1 is the id 2 row. Its ps column names xbox_icon, so image_ps must show
		// xbox_icon, and its xbox column names ps_icon, so img_xbox must show ps_icon.
		list.performItemClick(null, 1, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		View shown = dialog.getWindow().getDecorView();
		assertEquals("Second", text(shown, R.id.txt_title));
		assertEquals("90", text(shown, R.id.txt_point));
		assertEquals("Do the second thing.", text(shown, R.id.txt_description));
		assertEquals(R.drawable.trophy_gold, image(shown, R.id.img_medal));
		assertEquals(R.drawable.xbox_icon, image(shown, R.id.image_ps));
		assertEquals(R.drawable.ps_icon, image(shown, R.id.img_xbox));
		// The dialog is not cancelable, so only btn_ok can close it, as the next two lines check.
		assertFalse(shadowOf(dialog).isCancelable());
		shown.findViewById(R.id.btn_ok).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void withoutADatabaseFileTheListIsEmpty()
	{
		// Nothing is written first, so the activity must cope with no database file and give an
		// empty adapter.
		AchievementActivity activity = Robolectric.buildActivity(AchievementActivity.class).setup().get();

		assertEquals(0, ((ListView) activity.findViewById(R.id.listView1)).getAdapter().getCount());
	}

	private static String text(View parent, int id)
	{
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static int image(View parent, int id)
	{
		return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
