/*
 * Checks that SettingActivity's share list shows each share_array string in txt_share with its
 * icon in img_share.
 */
package com.dortanex.gamersguidedestiny;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest
{
	@Test
	public void shareOptionsShowEachStringWithItsIcon()
	{
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.listview1);
		String[] shares = activity.getResources().getStringArray(R.array.share_array);
		// The icon order must match the order of share_array: favourite, share, Facebook, then
		// Twitter.
		int[] icons = {R.drawable.fav_select, R.drawable.shareicon, R.drawable.facebookicon, R.drawable.twittericon};

		// Expects exactly four entries, one for each icon listed above.
		assertEquals(4, list.getAdapter().getCount());
		for (int position = 0; position < 4; position++)
		{
			View row = list.getAdapter().getView(position, null, list);
			assertEquals(shares[position], ((TextView) row.findViewById(R.id.txt_share)).getText().toString());
			assertEquals(icons[position], shadowOf(((ImageView) row.findViewById(R.id.img_share)).getDrawable()).getCreatedFromResId());
		}
	}
}
