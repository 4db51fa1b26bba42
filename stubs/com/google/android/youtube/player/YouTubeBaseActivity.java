// Stand-in for the activity base of the YouTube Android Player API, which is not served here.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity
{
}
