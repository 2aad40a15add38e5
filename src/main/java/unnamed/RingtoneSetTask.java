/*
 * Copies a sound file into a folder named after the app on external storage and registers it in
 * the media store as a ringtone, notification, alarm or contact sound. onPreExecute shows a
 * progress dialog; doInBackground runs downloadFile off the main thread, which fetches sourceUrl
 * plus the file name when a URL is given, or else copies the raw resource of the same base name,
 * and returns "Success" or "fail". onPostExecute then runs applyDownloadResult, which dismisses
 * the dialog and inserts or updates the media store row. For target 100 it saves the row's URI in
 * PickState and opens a contact picker; for other types it sets the system default.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.iapp.deshbakti.ringtones.Independence.Day.R;
import com.iapp.deshbhakti.ringtones.Independence.Day.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RingtoneSetTask extends AsyncTask {

    String fileName, title, sourceUrl;
    int target;
    Context context;
    /**
     * Set by downloadFile and read by applyDownloadResult, so it holds a value only after the
     * background step ran.
     */
    File outputFile;

    public RingtoneSetTask(String fileName, String title, String sourceUrl, int target, Context context) {
        this.fileName = fileName;
        this.sourceUrl = sourceUrl;
        this.title = title;
        this.target = target;
        this.context = context;
    }

    protected void applyDownloadResult(String result) {
        ProgressDialogHelper.dismiss();
        if (result.equals("Success")) {
            ContentResolver resolver = this.context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put("_data", this.outputFile.getAbsolutePath());
            values.put("title", this.title);
            values.put("mime_type", "audio/*");
            values.put("_size", this.outputFile.length());
            values.put("artist", this.context.getString(R.string.app_name));
            // Targets are RingtoneManager's types, and 100 for the contact flow.
            switch (this.target) {
                case RingtoneManager.TYPE_RINGTONE:
                    values.put("is_ringtone", true);
                    Toast.makeText(this.context, this.title + this.context.getString(R.string.ringi_info_setringtoast), Toast.LENGTH_SHORT).show();
                    break;
                case RingtoneManager.TYPE_NOTIFICATION:
                    values.put("is_notification", true);
                    Toast.makeText(this.context, this.title + this.context.getString(R.string.ringi_info_setnotifitoast), Toast.LENGTH_SHORT).show();
                    break;
                // Any other target, including 100, lands here; only TYPE_ALARM shows a toast, and
                // every other value marks the file as a ringtone.
                default:
                    if (this.target == RingtoneManager.TYPE_ALARM) {
                        values.put("is_alarm", true);
                        Toast.makeText(this.context, this.title + this.context.getString(R.string.ringi_info_setalarmtoast), Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        values.put("is_ringtone", true);
                        break;
                    }
            }
            // getContentUriForPath picks the internal or external audio table from the path.
            Uri fileFromMediaDB = MediaStore.Audio.Media.getContentUriForPath(this.outputFile.getAbsolutePath());
            Cursor cursor = resolver.query(fileFromMediaDB, new String[]{"_id"}, "_data=?", new String[]{this.outputFile.getAbsolutePath()}, null);
            Uri uri = null;
            // No row for this path yet, or no cursor at all: a new row is inserted and its URI
            // used.
            if (cursor == null || cursor.getCount() <= 0) {
                if (cursor != null) cursor.close();
                uri = resolver.insert(fileFromMediaDB, values);
            } else {
                cursor.moveToFirst();
                long id = cursor.getLong(0);
                try {
                    // An existing row is updated in place and its id reused; an update failure is
                    // swallowed, so the row may keep its old flags.
                    resolver.update(fileFromMediaDB, values, "_data=?", new String[]{outputFile.getAbsolutePath()});
                } catch (Exception e) {

                }
                uri = ContentUris.withAppendedId(fileFromMediaDB, id);
                cursor.close();
            }
            if (uri != null) {
                // The contact flow needs the context to be a MainActivity; any failure starting
                // the picker is swallowed.
                if (this.target == 100) {
                    try {
                        PickState.pickedUri = uri.toString();
                        ((MainActivity) this.context).startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), MainActivity.REQUEST_PICK_CONTACT);
                    } catch (Throwable ignored) {
                    }
                } else {
                    // Needs the write-settings grant that applyRingtone checks before starting
                    // this task.
                    RingtoneManager.setActualDefaultRingtoneUri(this.context, this.target, uri);
                }
            }
        } else {
            Toast.makeText(this.context, this.context.getString(R.string.dwld_error), Toast.LENGTH_LONG).show();
        }
    }

    protected void reportProgress(String... progress) {

    }

    protected String downloadFile(String... params) {
        try {
            // mkdir creates only the last folder and its result is not checked; a missing folder
            // surfaces as an IOException from FileOutputStream below.
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + this.context.getResources().getString(R.string.app_name));
            dir.mkdir();
            this.outputFile = new File(dir, this.fileName);
            // An existing file is taken as complete and reported as success without copying.
            if (this.outputFile.exists()) {
                return "Success";
            }
            if (this.sourceUrl != null) {
                // Spaces are encoded, so "my tone.mp3" is requested as "my%20tone.mp3".
                URL url = new URL((this.sourceUrl + this.fileName).replace(" ", "%20"));
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(false);
                urlConnection.connect();
                FileOutputStream fileOutput = new FileOutputStream(this.outputFile);
                InputStream inputStream = urlConnection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int bufferLength = inputStream.read(buffer);
                    // read returns -1 at end of stream, caught by <= 0; the streams are closed
                    // only on this path.
                    if (bufferLength <= 0) {
                        fileOutput.close();
                        inputStream.close();
                        urlConnection.disconnect();
                        return "Success";
                    }
                    fileOutput.write(buffer, 0, bufferLength);
                }
            } else {
                // the raw resource is named like the file without its extension
                AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + fileName.substring(0, fileName.lastIndexOf('.'))), "r");

                byte[] buffer = new byte[1024];
                int len1 = 0;
                InputStream in = fd.createInputStream();
                FileOutputStream out = new FileOutputStream(outputFile);
                // Copies in 1 KB chunks until read returns -1.
                while ((len1 = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len1);
                }
                out.close();
                in.close();
                fd.close();

                return "Success";
            }
        } catch (IOException e) {
            Log.d("Error....", e.toString());
            // A partly written file would otherwise be taken for a finished one next time.
            this.outputFile.delete();
        }
        // Reached only after an IOException; other exceptions leave the method.
        return "fail";
    }



    @Override
    protected Object doInBackground(Object[] objs) {
        return downloadFile((String[]) objs);
    }

    @Override
    protected void onPostExecute(Object obj) {
        // Runs on the main thread, where applyDownloadResult's toasts and dialog dismissal must
        // happen.
        applyDownloadResult((String) obj);
    }

    @Override
    protected void onPreExecute() {
        // Shows the dialog that applyDownloadResult dismisses on either result.
        ProgressDialogHelper.show(context);
    }

    @Override
    protected void onProgressUpdate(Object[] progress) {
        reportProgress((String[]) progress);
    }
}
