package com.lanvinix.android.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * What the system file chooser hands the app: a content URI of another app's provider, with the file's
 * display name (this provider) and its bytes (registered with the content resolver: a provider's
 * ParcelFileDescriptor fails to close under Robolectric on Java 17 without --add-opens java.base/java.io).
 */
public class PickedFiles extends ContentProvider {

    static final String AUTHORITY = "com.example.files.documents";

    private static File folder;

    /** Registers the provider for the current test and returns the URI of the file as the chooser returns it. */
    static Uri pick(File file) {
        folder = file.getParentFile();
        Robolectric.setupContentProvider(PickedFiles.class, AUTHORITY);
        Uri uri = Uri.parse("content://" + AUTHORITY + "/document/" + file.getName());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    private static File file(Uri uri) {
        return new File(folder, uri.getLastPathSegment());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        File f = file(uri);
        if (f.isFile()) cursor.addRow(new Object[]{f.getName(), f.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "application/json";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
