// Stand-in for the failure reason of the YouTube Android Player API, which is not served here.
package com.google.android.youtube.player;

public class YouTubeInitializationResult
{
}
