/*
 * Drives a RecyclerView of collapsible groups whose header rows play a raw audio resource and
 * whose child rows apply that sound. Collapsing and expanding move child rows between the shared
 * items list and the header's children list, with expandedGroups flagging open headers by their
 * position in items. Playback goes through the static MainActivity.mediaPlayer and the static
 * playingFile, which together decide which header shows the pause icon and equalizer. The alarm,
 * notification and ringtone rows show a loaded interstitial, start loading a fresh one, then call
 * applyRingtone; the contact row starts RingtoneSetTask when the activity reports storage
 * permission.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.iapp.deshbakti.ringtones.Independence.Day.R;
import com.iapp.deshbhakti.ringtones.Independence.Day.MainActivity;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.util.ArrayList;
import java.util.List;

public class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * File name of the header now playing; static, so shared by every adapter instance, and set to
     * null when playback is stopped from its header.
     */
    public static String playingFile;
    boolean playerReady = false;
    boolean scrolling = false;
    boolean refreshing = false;
    boolean initialized = false;
    Context context;
    AudioManager audioManager;
    private List<ListItem> items;
    /**
     * One flag per position, sized once from the list passed to the constructor; it is indexed by
     * a header's current position in items.
     */
    boolean[] expandedGroups;
    boolean[] selectedItems;
    SongDao songStore;
    MainActivity activity;
    private InterstitialAd interstitialAd;
    private InterstitialAd nextInterstitialAd;

    /**
     * Both flag arrays take the starting list's size, and both interstitials begin loading here.
     */
    public RingtoneAdapter(MainActivity context, List<ListItem> items) {
        this.context = context;
        this.items = items;
        this.expandedGroups = new boolean[items.size()];
        this.selectedItems = new boolean[items.size()];
        this.songStore = new SongDao(context);
        activity = context;

        interstitialAd = createAd();
        requestAd();

        nextInterstitialAd = createSecondAd();
        requestSecondAd();
    }
    /**
     * Builds an interstitial for the fullscreen_ad_unit_id string; the listener's callbacks do
     * nothing, so load state is seen only through isLoaded().
     */
    private InterstitialAd createAd()
    {
        InterstitialAd interstitialAd=new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.fullscreen_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {

            }
        });
        return interstitialAd;
    }

    /**
     * Shows the ad only once it has finished loading; otherwise the tap goes on with no ad.
     */
    private void showAd() {
        if (interstitialAd!= null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    /**
     * Starts an asynchronous load of interstitialAd, so it must follow createAd; the request names
     * a test device.
     */
    private void requestAd() {
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("android_studio:ad_template").build();

        interstitialAd.loadAd(request);


    }

    /**
     * Same setup as createAd, for nextInterstitialAd.
     */
    private InterstitialAd createSecondAd()
    {
        InterstitialAd interstitialAd=new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.fullscreen_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {

            }
        });
        return interstitialAd;
    }

    private void requestSecondAd() {
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("android_studio:ad_template").build();

        nextInterstitialAd.loadAd(request);


    }

    /**
     * From API 23 writing system settings needs a user grant; without it a dialog's OK opens this
     * app's write-settings screen and the method returns having set nothing, so the user must tap
     * the row again. With the grant, RingtoneSetTask copies pathname from its raw resource, since
     * the source URL is null, and sets it for target.
     */
    public void applyRingtone(final String pathname, final String name, final int target, final Context context, final int groupOffset) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(context)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.sys_permission));
                builder.setMessage(context.getString(R.string.permission_msg));
                builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        @SuppressLint("WrongConstant") Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
                builder.setNegativeButton(context.getResources().getString(R.string.cancel), new CancelClickListener());
                builder.create().show();
                return;
            }
        }

        
        RingtoneSetTask ringtoneSetTask = new RingtoneSetTask(pathname,name,null,target,context);
        // The empty string only fills the varargs; the task works from its constructor fields.
        ringtoneSetTask.execute(new String[]{""});


    }

    /**
     * Cancel only closes the dialog, which AlertDialog does by itself.
     */
    private class CancelClickListener implements DialogInterface.OnClickListener
    {

        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Values 0 and 1 choose the header or child holder in onCreateViewHolder.
        return items.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // item is captured by the listeners below, so each click acts on the row bound here even
        // after positions shift.
        final ListItem item = items.get(position);
        switch (item.viewType) {
            case 0:
                final HeaderViewHolder header = (HeaderViewHolder) holder;
                header.item = item;
                header.title.setText(item.title);
                // Reset to the idle look first, because holders are recycled and may still show
                // another row's playing state.
                header.equalizer.stopBars();
                header.equalizer.setVisibility(View.GONE);
                header.playButton.setImageResource(R.drawable.ic_play);
                header.moreButton.setVisibility(View.VISIBLE);
                // Only the header whose file is playing, while the player runs, gets the pause
                // icon and animated bars; the notifyDataSetChanged calls after play and stop
                // rebind every row to refresh this.
                if (MainActivity.mediaPlayer.isPlaying() && playingFile.equals(item.fileName)) {
                    header.equalizer.animateBars();
                    header.equalizer.setVisibility(View.VISIBLE);
                    header.playButton.setImageResource(R.drawable.ic_pause);
                    header.moreButton.setVisibility(View.GONE);


                }

                // ListItem starts with children null, so every header counts as expanded on its
                // first tap, and the list must hold each header's child rows right after it.
                header.container.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // children are shown: collapse the group
                        if (item.children == null) {
                            // the removed children are kept on the header item
                            item.children = new ArrayList<ListItem>();
                            // The position comes from a lookup rather than the bound position,
                            // which may be stale after earlier inserts and removals.
                            int index = items.indexOf(header.item);
                            int count = 0;
                            // every following list item with the view
                            // type "1" is a child of this header
                            while (items.size() > index + 1 && items.get(index + 1).viewType == 1) {
                                // Removing at index + 1 pulls the next child into that slot; e.g.
                                // a header at 3 with children at 4 and 5 removes at 4 twice, count
                                // ends at 2, and rows 4 and 5 are reported removed.
                                item.children.add(items.remove(index + 1));
                                count++;
                            }
                            // tell the adapter about it (for animation)
                            notifyItemRangeRemoved(index + 1, count);
                            expandedGroups[index] = false;
                        }
                        // the group is collapsed: collapse the open groups, then show its children
                        else {

                            // Collapses every group flagged as open first, so at most one group is
                            // expanded at a time. The list may have shrunk below the flags' length.
                            for (int index = 0; index < expandedGroups.length && index < items.size(); index++) {
                                ListItem li = items.get(index);
                                if(expandedGroups[index]) {
                                    li.children = new ArrayList<ListItem>();
                                    int count = 0;
                                    // every following list item with the view
                                    // type "1" is a child of this header
                                    while (items.size() > index + 1 && items.get(index + 1).viewType == 1) {
                                        li.children.add(items.remove(index + 1));
                                        count++;
                                    }
                                    // tell the adapter about it (for animation)
                                    notifyItemRangeRemoved(index + 1, count);
                                    expandedGroups[index] = false;
                                }
                            }


                            // Looked up only after the loop, because collapsing a group above this
                            // header moves it up; e.g. a header at 5 moves to 3 when a group above
                            // loses two children.
                            int index = items.indexOf(header.item);
                            // start keeps the header position while index walks past each inserted
                            // child; with the header at 3 and two children, they go to 4 and 5,
                            // index ends at 5, and 5 - 3 = 2 rows are reported from 4.
                            int start = index;
                            // add all children to the list
                            for (ListItem child : item.children)
                                items.add(++index, child);
                            // tell the adapter (for animation)
                            notifyItemRangeInserted(start+1, index - start);
                            // null marks the group expanded again, so the next tap collapses it.
                            item.children = null;
                            expandedGroups[start] = true;
                        }
                    }
                });


                header.playButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // A tap on the header that is playing stops playback; any other tap starts
                        // this header's file, replacing whatever was playing.
                        if (MainActivity.mediaPlayer.isPlaying() && playingFile.equals(item.fileName)) {
                            // Cleared first so the rebind below shows every header as idle.
                            playingFile = null;

                            MainActivity.mediaPlayer.stop();
                            header.equalizer.stopBars();
                            header.equalizer.setVisibility(View.GONE);
                            header.playButton.setVisibility(View.VISIBLE);
                            header.moreButton.setVisibility(View.VISIBLE);
                            ((ImageView) v).setImageResource(R.drawable.ic_play);
                            notifyDataSetChanged();
                            return;
                        }

                        // Set before the player starts so the rebind at the end marks this header
                        // as playing.
                        playingFile = item.fileName;
                        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
                        // The old player is stopped and released before the static field is
                        // overwritten below.
                        if (MainActivity.mediaPlayer != null) {
                            MainActivity.mediaPlayer.stop();
                            MainActivity.mediaPlayer.reset();
                            MainActivity.mediaPlayer.release();
                        }

                        // the raw resource is named like the file without its extension
                        String resourceName = playingFile.substring(0, playingFile.lastIndexOf('.'));
                        // The file name must contain a dot; e.g. "song.mp3" looks up raw/song, and
                        // getIdentifier returns 0 when no raw resource has that name.
                        int resId = context.getResources().getIdentifier(resourceName, "raw", context.getPackageName());

                        // MediaPlayer.create returns a player already prepared, so start can
                        // follow directly, or null if the resource cannot be opened.
                        MainActivity.mediaPlayer = MediaPlayer.create(context, resId);


                        // The focus result is not checked; playback starts either way.
                        requestAudioFocus();
                        MainActivity.mediaPlayer.start();

                        notifyDataSetChanged();

                        // On completion the rebind finds the player no longer playing and restores
                        // the play icon.
                        MainActivity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener());
                    }

                    // Asks for lasting music focus with a new listener object on each call.
                    private boolean requestAudioFocus() {

                        int result = audioManager.requestAudioFocus(new AudioFocusListener(),
                                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

                        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
                    }

                    class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

                        @Override
                        public void onAudioFocusChange(int focusChange) {
                            // Any focus change, gain or loss, hides this header's bars but leaves
                            // the player running.
                            header.equalizer.stopBars();
                            header.equalizer.setVisibility(View.GONE);
                            header.moreButton.setVisibility(View.VISIBLE);
                        }
                    }


                    class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            notifyDataSetChanged();
                        }
                    }
                });


                break;

            case 1:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.item = item;
                itemViewHolder.title.setText(items.get(position).title);

                // Each of these three rows shows the loaded ad if any, swaps in a new interstitial
                // and starts its load so a later tap has a fresh one, then applies the sound
                // without waiting for the ad.
                itemViewHolder.alarmRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAd();
                        interstitialAd = createAd();
                        requestAd();
                        applyRingtone(item.fileName, item.title, RingtoneManager.TYPE_ALARM, context, position - 1);
                    }
                });
                itemViewHolder.notificationRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAd();
                        interstitialAd = createAd();
                        requestAd();
                        applyRingtone(item.fileName, item.title, RingtoneManager.TYPE_NOTIFICATION, context, position - 1);
                    }
                });
                itemViewHolder.ringtoneRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAd();
                        interstitialAd = createAd();
                        requestAd();
                        applyRingtone(item.fileName, item.title, RingtoneManager.TYPE_RINGTONE, context, position - 1);
                    }
                });
                itemViewHolder.contactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Stored in static PickState before the permission check, so they are set
                        // on both branches.
                        PickState.pickedFileName = item.fileName;
                        PickState.pickedTitle = item.title;
                        if (activity.hasStoragePermission()) {
                            // 100 is not a RingtoneManager type; RingtoneSetTask treats it as the
                            // contact flow and opens a contact picker instead of setting a
                            // default.
                            RingtoneSetTask ringtoneSetTask = new RingtoneSetTask(item.fileName, item.title, null, 100, context);
                            ringtoneSetTask.execute(new String[]{""});
                        }
                        else
                        {
                            activity.requestStoragePermission();
                        }

                    }
                });

                break;
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 0 or 1 gets null.
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recycle_header, parent, false));
            case 1:
                return new ItemViewHolder(((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recycler_child, parent, false));
        }
        return null;
    }
    
    /**
     * item is set on each bind and read by the expand handler to find the header in the list.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        EqualizerView equalizer;
        public ImageView playButton;
        public ImageView moreButton;
        public ListItem item;
        public TextView title;
        public RelativeLayout container;

        public HeaderViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.header_title);
            container = (RelativeLayout) view.findViewById(R.id.relativeFull);
            playButton = (ImageView) view.findViewById(R.id.btn_play);
            equalizer = (EqualizerView) view.findViewById(R.id.equalizer_view);
            moreButton = (ImageView) view.findViewById(R.id.moreImg);
        }
    }

    /**
     * Four tappable rows, one per way the sound can be applied.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ListItem item;
        public RelativeLayout notificationRow;
        public RelativeLayout alarmRow;
        public RelativeLayout ringtoneRow;
        public RelativeLayout contactRow;

        public ItemViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txt);
            notificationRow = (RelativeLayout) view.findViewById(R.id.relativeViewNotification);
            alarmRow = (RelativeLayout) view.findViewById(R.id.relativeViewAlaram);
            ringtoneRow = (RelativeLayout) view.findViewById(R.id.relativeViewRingtone);
            contactRow = (RelativeLayout) view.findViewById(R.id.relativeViewContact);
        }
    }
}
