package com.brasator.attendance.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Maps a file:// or content:// uri to the path of its file, and makes the camera's photo uris.
 */
public class FileUtils {

    /**
     * This must equal the provider authority declared in the manifest, or getUriForFile throws
     * IllegalArgumentException.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.brasator.attendance.fileprovider";

    /**
     * A camera intent that writes a new photo in the app's pictures directory, through the app's
     * FileProvider; its uri is the intent's EXTRA_OUTPUT.
     */
    public static Intent newCameraIntent(Context context) {
        // The name has one-second resolution. Two photos taken in the same second share a name,
        // and the second overwrites the first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        File photo = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + timeStamp + ".jpg");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, photo));
        // These flags let the camera app write the photo through the FileProvider uri.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return takePictureIntent;
    }

    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Photos shared through the app's FileProvider live in the app's pictures directory.
        if (FILE_PROVIDER_AUTHORITY.equals(uri.getAuthority())) {
            // Only the last segment is kept, so this holds only for files directly in the pictures
            // directory, as newCameraIntent creates them.
            return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment()).getAbsolutePath();
        }
        String path = null;
        // For other content uris, this asks the provider for its file-path column. The result is
        // null when the provider returns no row.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks this
                // column.
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }
}
