package com.iapp.deshbhakti.ringtones.Independence.Day;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iapp.deshbakti.ringtones.Independence.Day.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app as MainActivity under Robolectric, on a screen tall enough for the whole list, and
 * prints what its first screen shows: the tab title, then the rows of the list.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class StartApp {

    @Test
    public void start() {
        Robolectric.setupContentProvider(LegacyMediaProvider.class, "media");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0);
        System.out.println("[" + ((TextView) strip.getChildAt(0)).getText() + "]");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  > " + ((TextView) list.getChildAt(i).findViewById(R.id.header_title)).getText());
        }
    }
}
