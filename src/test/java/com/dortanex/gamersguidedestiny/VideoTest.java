/*
 * Tests the video screens. VideoGuideActivity's grid is filled from the video_guide table that
 * TestDatabase writes, and a tap opens VideoPlayActivity with that row's title and url. play
 * starts the player with given extras. cued reads back the video id that was cued, since
 * YouTubePlayerView's player writes that id as the view's text.
 */
package com.dortanex.gamersguidedestiny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** VideoGuideActivity's grid and the VideoPlayActivity it opens. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest
{
	@Test
	public void aTapOnTheGridOpensThePlayerWithThatRow()
	{
		// Ids go in as 2 then 1, so "video1.png" at position 0 shows the id ordering, and that the
		// image column names the drawable video1.
		TestDatabase.write("CREATE TABLE video_guide (id INTEGER, title TEXT, image TEXT, url TEXT)",
				"INSERT INTO video_guide VALUES (?, ?, ?, ?)",
				new Object[] {2, "Second video", "video2.png", "secondId"},
				new Object[] {1, "First video", "video1.png", "firstId"});
		VideoGuideActivity activity = Robolectric.buildActivity(VideoGuideActivity.class).setup().get();
		GridView grid = activity.findViewById(R.id.gridView1);

		assertEquals(2, grid.getAdapter().getCount());
		ImageView first = grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageView1);
		assertEquals(R.drawable.video1, shadowOf(first.getDrawable()).getCreatedFromResId());
		// Position 1 is the id 2 row. The player gets its extras as "title" and "url", not
		// "web_url".
		grid.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Second video", intent.getStringExtra("title"));
		assertEquals("secondId", intent.getStringExtra("url"));
	}

	private static VideoPlayActivity play(String url)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
		intent.putExtra("title", "A video");
		intent.putExtra("url", url);
		VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
		// YouTubePlayerView's initialize posts its callback, so without this idle nothing is cued
		// and the text stays empty.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String cued(VideoPlayActivity activity)
	{
		return ((TextView) activity.findViewById(R.id.youtubeplayerview)).getText().toString();
	}

	@Test
	public void thePlayerShowsTheTitleAndCuesTheUrl()
	{
		VideoPlayActivity activity = play("someVideoId");

		assertEquals("A video", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("someVideoId", cued(activity));
	}

	@Test
	public void withoutAUrlTheFallbackVideoIsCued()
	{
		// A null url extra must lead the activity to cue the fixed id given here.
		assertEquals("Q_aj5ROfakM", cued(play(null)));
	}

	@Test
	public void aRestoredPlayerIsNotCuedAgain()
	{
		VideoPlayActivity activity = play("someVideoId");
		List<String> cued = new ArrayList<String>();
		// The interface has one method, so this lambda simply records every id it is asked to cue.
		YouTubePlayer player = cued::add;

		// play has already cued through the view's own player. This call passes a new player with
		// wasRestored true, and no cue may reach it.
		activity.onInitializationSuccess(activity.findViewById(R.id.youtubeplayerview), player, true);

		assertTrue(cued.isEmpty());
	}
}
