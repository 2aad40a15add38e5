/*
 * Drives MainActivity under Robolectric with the main looper paused. Each test gets a fresh
 * activity from setUp, clicks rows of the ringtone list and settles the looper. It then checks
 * views, the media player, toasts, saved files, system defaults and the rows of the in-memory
 * media provider. Static state from an earlier test is reset first, AsyncTask work runs inline,
 * and every sound reports a length of one minute. The helpers row, title, playImage and tapHeader
 * all settle before they read, so a caller never sees a layout one step behind.
 */
package com.iapp.deshbhakti.ringtones.Independence.Day;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.iapp.deshbakti.ringtones.Independence.Day.R;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.ListItem;
import unnamed.RingtoneAdapter;
import unnamed.RingtoneSetTask;
import unnamed.SongDao;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private LegacyMediaProvider mediaProvider;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // onCreate makes a player only when this static field is null, so clearing it gives each
        // test a fresh player instead of one left over from an earlier test.
        MainActivity.mediaPlayer = null;
        // The adapter's playingFile is static too; clearing it stops a row from showing as playing
        // because of an earlier test.
        RingtoneAdapter.playingFile = null;
        // Registered under the media authority, so the app's MediaStore inserts, queries and
        // updates land in this provider's rows.
        mediaProvider = Robolectric.setupContentProvider(LegacyMediaProvider.class, "media");
        // Robolectric plays the equalizer's looping animation through at once, which moves the
        // clock on by seconds, so the sounds here last a minute.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // AsyncTask background work runs inline on the caller's thread, so after execute the tests
        // only need to settle the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start and resume, so the pager and its
        // fragment exist when a test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment's RecyclerView; one test replaces its adapter.
        list = (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /**
     * Runs the main-looper tasks due within the next 100 ms of the paused clock; clicks, adapter
     * updates and posted task results take effect only after this.
     */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Settles first so the latest changes are laid out. A position with no laid-out view holder
     * makes the lookup return null, and this call then fails.
     */
    private View row(int position) {
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.header_title)).getText().toString();
    }

    /**
     * getCreatedFromResId gives the drawable's resource id, so it can be compared with R.drawable
     * values.
     */
    private int playImage(int position) {
        return shadowOf(((ImageView) row(position).findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId();
    }

    /**
     * relativeFull is the header's clickable area; settling lets the expand or collapse reach the
     * layout.
     */
    private void tapHeader(int position) {
        row(position).findViewById(R.id.relativeFull).performClick();
        settle();
    }

    /**
     * A saved sound is expected in a folder named after the app under external storage, e.g.
     * ringtone_1.mp3 inside it.
     */
    private File savedFile(String name) {
        return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/" + name);
    }

    /**
     * interstitialAd is private in RingtoneAdapter, so reflection reads it from the list's current
     * adapter.
     */
    private InterstitialAd currentAd() throws Exception {
        Field field = RingtoneAdapter.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(list.getAdapter());
    }

    @Test
    public void startShowsTheTabAndTheCollapsedRingtonesAndSeedsOnce() {
        // Child 0 of the tab layout is the strip that SlidingTabLayout adds in its constructor,
        // and the strip's first child is the one page's title.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0);
        assertEquals("Ringtones", ((TextView) strip.getChildAt(0)).getText().toString());
        // There are 35 rows, all of type 0: every group starts collapsed, so only headers show.
        assertEquals(35, list.getAdapter().getItemCount());
        for (int i = 0; i < 35; i++) {
            assertEquals(0, list.getAdapter().getItemViewType(i));
        }
        assertEquals("Ringtone 1", title(0));
        assertEquals("Ringtone 2", title(1));

        // A second activity runs onCreate over the same database. Category "1" is no longer empty,
        // so seeding is skipped and the count stays 35.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(35, new SongDao(activity).getSongNamesByCategory("1").size());
    }

    @Test
    public void aHeaderTapExpandsItsActionsAndCollapsesTheOpenOne() {
        // Opening group 0 inserts its action row right below it, so 35 rows become 36, with a
        // type-1 row at position 1.
        tapHeader(0);
        assertEquals(36, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(1));
        View child = row(1);
        assertEquals("Ringtone 1", ((TextView) child.findViewById(R.id.txt)).getText().toString());
        assertNotNull(child.findViewById(R.id.relativeViewContact));

        // Position 2 is now the second header. Tapping it closes group 0 first, so that header
        // moves up to 1 and its action row takes position 2, and the count stays 36.
        tapHeader(2);
        assertEquals(36, list.getAdapter().getItemCount());
        assertEquals(0, list.getAdapter().getItemViewType(1));
        assertEquals("Ringtone 2", title(1));
        assertEquals(1, list.getAdapter().getItemViewType(2));
        assertEquals("Ringtone 2", ((TextView) row(2).findViewById(R.id.txt)).getText().toString());

        // Position 1 is the open header, so this tap closes it; 35 rows remain, with Ringtone 3
        // back at position 2.
        tapHeader(1);
        assertEquals(35, list.getAdapter().getItemCount());
        assertEquals("Ringtone 3", title(2));
    }

    @Test
    public void aStartingListWithOpenGroupsStillExpandsAGroupAfterOneOfThemCollapses() {
        // In this list the first two groups arrive already open, each header followed by its
        // action row. The third group is closed and keeps its action row in children.
        List<ListItem> items = new ArrayList<ListItem>();
        for (int i = 1; i <= 2; i++) {
            items.add(new ListItem(0, "Ringtone " + i, "ringtone_" + i + ".mp3"));
            items.add(new ListItem(1, "Ringtone " + i, "ringtone_" + i + ".mp3"));
        }
        ListItem closed = new ListItem(0, "Ringtone 3", "ringtone_3.mp3");
        closed.children = Collections.singletonList(new ListItem(1, "Ringtone 3", "ringtone_3.mp3"));
        items.add(closed);
        list.setAdapter(new RingtoneAdapter(activity, items));

        // Closing group 1 leaves header 1, header 2, its action row and header 3: four rows, with
        // header 3 at position 3.
        tapHeader(0);
        assertEquals(4, list.getAdapter().getItemCount());
        // Opening header 3 must still add its action row at position 4, although another group has
        // been open since the start.
        tapHeader(3);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(4));
    }

    @Test
    public void playShowsPauseAndTheEqualizerOnItsRowUntilStoppedOrFinished() {
        // Play on the first row starts the shared MediaPlayer and switches that row to the pause
        // icon with a running equalizer.
        row(0).findViewById(R.id.btn_play).performClick();
        settle();
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, playImage(0));
        EqualizerView equalizer = row(0).findViewById(R.id.equalizer_view);
        assertEquals(View.VISIBLE, equalizer.getVisibility());
        assertTrue(equalizer.isAnimating());
        // The other rows stay as they were: the second keeps its play icon and hidden equalizer.
        assertEquals(R.drawable.ic_play, playImage(1));
        assertEquals(View.GONE, row(1).findViewById(R.id.equalizer_view).getVisibility());

        // A second tap on the playing row stops it; it does not restart it.
        row(0).findViewById(R.id.btn_play).performClick();
        settle();
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, playImage(0));
        assertEquals(View.GONE, row(0).findViewById(R.id.equalizer_view).getVisibility());

        // Starts another row so that it can run to its end.
        row(2).findViewById(R.id.btn_play).performClick();
        settle();
        assertEquals(R.drawable.ic_pause, playImage(2));
        // 61 seconds of clock passes the 60000 ms length set in setUp, so the player completes and
        // the row returns to the play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, playImage(2));
    }

    @Test
    public void eachActionCopiesTheSoundAndMakesItTheDefaultOfItsKind() throws Exception {
        tapHeader(0);
        // The three arrays line up by index: the action row, the default it should set and the
        // toast it should show.
        int[] rows = {R.id.relativeViewRingtone, R.id.relativeViewNotification, R.id.relativeViewAlaram};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        int[] toasts = {R.string.ringi_info_setringtoast, R.string.ringi_info_setnotifitoast, R.string.ringi_info_setalarmtoast};
        for (int i = 0; i < rows.length; i++) {
            // Read again on each pass, so the check is made on the ad the adapter holds at that
            // moment.
            InterstitialAd ad = currentAd();
            assertTrue(ad.isLoaded());
            row(1).findViewById(rows[i]).performClick();
            settle();
            assertFalse("the loaded ad is shown first", ad.isLoaded());
            // The toast is the sound's title followed by the action's message.
            assertEquals("Ringtone 1" + activity.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        File saved = savedFile("ringtone_1.mp3");
        // The first row inserted into the provider gets id 1, so the registered uri is the media
        // content uri for the saved path with 1 appended.
        Uri registered = Uri.withAppendedPath(MediaStore.Audio.Media.getContentUriForPath(saved.getAbsolutePath()), "1");
        for (int type : types) {
            assertEquals(registered, RingtoneManager.getActualDefaultRingtoneUri(activity, type));
        }
        // The saved copy must match the bundled raw sound byte for byte.
        try (InputStream raw = activity.getResources().openRawResource(R.raw.ringtone_1)) {
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        // Three actions leave one provider row, so the later actions reuse the row for the same
        // path and do not insert a second one. The last action, alarm, leaves is_alarm set.
        assertEquals(1, mediaProvider.rows.size());
        assertEquals(saved.getAbsolutePath(), mediaProvider.rows.get(0).getAsString("_data"));
        assertEquals(Boolean.TRUE, mediaProvider.rows.get(0).getAsBoolean("is_alarm"));
    }

    @Test
    public void withoutWriteSettingsTheActionAsksForItAndSetsNothing() {
        // With the WRITE_SETTINGS app op set to errored, the app may not change system settings.
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getOpPackageName(), AppOpsManager.MODE_ERRORED);
        tapHeader(0);
        row(1).findViewById(R.id.relativeViewRingtone).performClick();
        settle();

        // The missing permission brings up a dialog, and nothing is saved.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The positive button opened the write-settings screen with a package: uri that names this
        // app.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
        // Neither the copy nor the default ringtone was made.
        assertFalse(savedFile("ringtone_1.mp3").exists());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void contactActionAsksForStorageThenGivesThePickedContactTheSound() {
        // Opens group 4, whose header is at position 3, which puts its action row at position 4.
        tapHeader(3);
        row(4).findViewById(R.id.relativeViewContact).performClick();
        settle();
        // The contact action first asks for storage access and saves nothing yet.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertFalse(savedFile("ringtone_4.mp3").exists());
        // Takes the next activity started for a result, if there is one, off the queue, so the
        // later call finds the one that starts after the grant.
        shadowOf(activity).getNextStartedActivityForResult();

        // Grants the permission in the shadow application, so hasStoragePermission now returns
        // true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Calls the callback by hand, as the system would after the dialog. MainActivity then runs
        // RingtoneSetTask with the sound kept in PickState.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        assertTrue(savedFile("ringtone_4.mp3").exists());
        // Once the sound is saved, the flow opens the contacts picker for a result.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.intent.getData());

        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(contact));
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // The latest update statement is the one onActivityResult made on the picked contact,
        // contact 7.
        ShadowContentResolver.UpdateStatement update = resolver.getUpdateStatements().get(resolver.getUpdateStatements().size() - 1);
        assertEquals(contact, update.getUri());
        Uri registered = Uri.withAppendedPath(MediaStore.Audio.Media.getContentUriForPath(savedFile("ringtone_4.mp3").getAbsolutePath()), "1");
        // The contact's CUSTOM_RINGTONE holds the saved copy's registered media uri, with id 1 as
        // the provider's first row.
        assertEquals(registered.toString(), update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
    }

    @Test
    public void aSoundThatCannotBeOpenedIsReportedAsAnError() {
        // No source url is given, and the task cannot open a sound by this file name.
        new RingtoneSetTask("ringtone_missing.mp3", "Missing", null, RingtoneManager.TYPE_RINGTONE, activity).execute(new String[]{""});
        settle();
        assertEquals(activity.getString(R.string.dwld_error), ShadowToast.getTextOfLatestToast());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void aDownloadCutOffMidwayLeavesNoFileToBeTakenForDoneNextTime() throws Exception {
        // A loopback server on a free port, with a backlog of one connection, serves the download.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread serve = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
                    // Skips the request line and headers, up to the blank line that ends them.
                    while (!request.readLine().isEmpty()) {
                    }
                    // A chunked reply that announces one chunk of 400 hex, that is 1024 bytes. The
                    // socket then closes without the closing zero-length chunk, so the body ends
                    // early.
                    String head = "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n";
                    socket.getOutputStream().write((head + "x".repeat(1024) + "\r\n").getBytes(StandardCharsets.US_ASCII));
                } catch (IOException ignored) {
                }
            });
            serve.start();
            String source = "http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/";
            new RingtoneSetTask("ringtone_40.mp3", "Ringtone 40", source, RingtoneManager.TYPE_RINGTONE, activity).execute(new String[]{""});
            // execute ran the download inline on this thread; join waits for the server thread to
            // finish before the socket is closed.
            serve.join();
        }
        settle();
        assertEquals(activity.getString(R.string.dwld_error), ShadowToast.getTextOfLatestToast());
        // The partial file must be gone, so a later attempt does not find a file and take it as
        // finished.
        assertFalse(savedFile("ringtone_40.mp3").exists());
    }
}
