package com.iapp.deshbhakti.ringtones.Independence.Day;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.iapp.deshbakti.ringtones.Independence.Day.R;

import unnamed.PickState;
import unnamed.RingtoneSetTask;
import unnamed.SongDao;
import unnamed.TabPagerAdapter;

/**
 * The app's one screen: a tab strip over a pager whose tab lists the ringtones.
 */
public class MainActivity extends AppCompatActivity {

    /** The player that the list's rows play their sounds on. */
    public static MediaPlayer mediaPlayer;

    /** RingtoneSetTask opens the contact picker with this request code. */
    public static final int REQUEST_PICK_CONTACT = 1;
    private static final int REQUEST_STORAGE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        SongDao songDao = new SongDao(this);
        if (songDao.getSongNamesByCategory("1").isEmpty()) {
            songDao.addDefaultSongs();
        }

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), new CharSequence[]{getString(R.string.tab_ringtones)}));
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        slidingTabLayout.setViewPager(viewPager);
    }

    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    /** Once storage may be written, the contact flow goes on with the sound it was started for. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            RingtoneSetTask ringtoneSetTask = new RingtoneSetTask(PickState.pickedFileName, PickState.pickedTitle, null, 100, this);
            ringtoneSetTask.execute(new String[]{""});
        }
    }

    /** The picked contact gets the sound that the contact flow registered as its ringtone. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, PickState.pickedUri);
            getContentResolver().update(data.getData(), values, null, null);
        }
    }
}
