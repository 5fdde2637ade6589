/*
 * A test-only content provider plays the app a file picker would open, serving files the test
 * writes into a temporary folder by content uri. install() must run before write(), since it
 * creates the folder that both write() and the provider's methods resolve names against and
 * registers the provider under its authority. write() returns a uri whose last path segment is the
 * file name. query() and openFile() map that segment back to the file, reporting its name and size
 * or opening it read-only. The provider accepts no changes.
 */
package com.lanvinix.android.support;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** The other app a file picker would open: it hands out content uris of files the test writes. */
public class PickedFiles extends ContentProvider {
    /**
     * The same authority is used to register the provider and to build every uri write() returns,
     * so the two must stay equal.
     */
    private static final String AUTHORITY = "com.lanvinix.test.pickedfiles";
    /**
     * Static and shared by the static helpers and the provider instance Robolectric creates; each
     * install() replaces it, so files written before that call can no longer be reached.
     */
    private static File dir;

    /** Registers the provider for the current test, over an empty folder. */
    public static void install() throws IOException {
        dir = Files.createTempDirectory("picked").toFile();
        Robolectric.setupContentProvider(PickedFiles.class, AUTHORITY);
    }

    /** Writes a file the user can pick, and returns its content uri. */
    public static Uri write(String name, byte[] content) throws IOException {
        // The name is resolved inside dir, and a file of the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content);
        }
        return Uri.parse("content://" + AUTHORITY + "/" + name);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        File file = new File(dir, uri.getLastPathSegment());
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // A name that does not exist gives a cursor with both columns but no rows, so a caller's
        // moveToFirst() returns false.
        if (file.exists()) cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode is ignored and the file is always opened read-only; a missing file throws
        // FileNotFoundException.
        return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Anything not ending in ".pdf", a keystore file included, is reported as image/jpeg.
        return uri.getLastPathSegment().endsWith(".pdf") ? "application/pdf" : "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
