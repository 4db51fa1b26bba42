/*
 * Drives the app by hand. start launches the launcher intent and prints the screen, then handles
 * each tap in turn: find looks for the target inside whatever shown returns, the tap is made, and
 * the main looper runs. If the tap started an activity, launch builds it, since Robolectric only
 * records started intents. Otherwise the current screen is printed again. show and find walk the
 * same visible view tree depth first.
 */
package com.dortanex.gamersguidedestiny;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android does, from the manifest's launcher activity, and prints each visible
 * view of the screen. -Dtap="Cheats,..." taps, in turn, the view with that text or id name and
 * prints the screen or dialog that follows. Not part of the test suite: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		// This is null when the manifest declares no launcher activity, and launch then fails.
		Activity activity = launch(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
		// With no property set, split gives one empty string, which is skipped; empty entries such
		// as those in "a,,b" are skipped too.
		for (String tap : System.getProperty("tap", "").split(","))
		{
			if (tap.isEmpty())
				continue;
			View view = find(shown(activity), tap);
			if (view == null)
				throw new IllegalArgumentException("nothing to tap: " + tap);
			System.out.println("tap " + tap);
			// Climbs from the found view to the child sitting directly in an AdapterView, if there
			// is one. List rows respond through the list's item click listener, not through their
			// own performClick. With no AdapterView above, the loop stops at the top view.
			View row = view;
			while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView))
				row = (View) row.getParent();
			if (row.getParent() instanceof AdapterView)
			{
				AdapterView<?> list = (AdapterView<?>) row.getParent();
				int position = list.getPositionForView(row);
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
			}
			else
				view.performClick();
			// Runs posted work, such as dialogs and initialization callbacks, before checking what
			// the tap led to.
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null)
				activity = launch(next);
			else
				show(shown(activity), "");
		}
	}

	/** The showing dialog, else the activity's content. */
	private static View shown(Activity activity)
	{
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog stays recorded after it is dismissed, so isShowing decides whether to
		// fall back to the content view.
		return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.findViewById(android.R.id.content);
	}

	private Activity launch(Intent intent) throws Exception
	{
		// Needs an explicit component. asSubclass throws if the class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Posted callbacks, such as banner loads and player cues, must run before the screen is
		// printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + type.getSimpleName() + " " + intent.getExtras());
		show(shown(activity), "");
		return activity;
	}

	private static View find(View view, String tap)
	{
		// Views that are not VISIBLE, and all of their children, are skipped both here and in
		// show.
		if (view.getVisibility() != View.VISIBLE)
			return null;
		// && binds tighter than ||. A view matches on its id entry name or on exact text, and a
		// parent is checked before its children, so the first match in child order wins.
		if (tap.equals(name(view)) || view instanceof TextView && tap.contentEquals(((TextView) view).getText()))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			View found = find(((ViewGroup) view).getChildAt(i), tap);
			if (found != null)
				return found;
		}
		return null;
	}

	private static void show(View view, String indent)
	{
		if (view.getVisibility() != View.VISIBLE)
			return;
		StringBuilder line = new StringBuilder(indent + view.getClass().getSimpleName() + " " + name(view));
		if (view instanceof TextView)
			line.append(" \"" + ((TextView) view).getText() + "\"");
		if (view instanceof ImageView)
			line.append(" image=" + drawable(((ImageView) view).getDrawable()));
		// Prints only backgrounds made from a resource; others give 0 here.
		if (view.getBackground() != null && shadowOf(view.getBackground()).getCreatedFromResId() > 0)
			line.append(" background=" + drawable(view.getBackground()));
		if (view instanceof WebView)
			line.append(" url=" + shadowOf((WebView) view).getLastLoadedUrl());
		// Prints only positive bottom margins, such as those the banner loads set.
		if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams && ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin > 0)
			line.append(" bottomMargin=" + ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin);
		System.out.println(line);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			show(((ViewGroup) view).getChildAt(i), indent + "  ");
	}

	private static String name(View view)
	{
		// A view with no id (negative) prints an empty name. Framework ids such as
		// android.R.id.content resolve to their entry name, "content".
		return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
	}

	private static String drawable(Drawable drawable)
	{
		int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
		// Gives "none" both for no drawable and for one not made from a resource.
		return id > 0 ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) : "none";
	}
}
