/*
 * Gives the app under test pictures picked from a gallery. install registers the provider for the
 * media store authority and empties the shared file list. pick then writes JPEG files and returns
 * a result intent whose clip data holds content uris numbered by each file's position in that
 * list. query maps such a uri back to its file's absolute path through the DATA column. install
 * must come before pick, since clearing the list restarts the numbering at 1.
 */
package com.lanvinix.android.landlord;

import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

/**
 * The device's media store as the gallery app leaves it: pictures the test writes as files, each
 * under a content://media uri whose DATA column names the file.
 */
final class Gallery extends ContentProvider {
    /**
     * Static so the test's calls and the provider instance Robolectric creates share it; entry i
     * belongs to uri number i + 1.
     */
    private static final List<File> files = new ArrayList<>();

    static void install() {
        files.clear();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** A small JPEG picture. */
    static byte[] jpeg() throws Exception {
        // A blank 8 by 8 RGB image is enough to produce valid JPEG bytes.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** The result the gallery gives when the user picks these pictures (written to dir) at once. */
    static Intent pick(File dir, String... names) throws Exception {
        ClipData clip = null;
        for (String name : names) {
            File file = new File(dir, name);
            Files.write(file.toPath(), jpeg());
            files.add(file);
            // The number is the list size after the add, so two names give uris ending in 1 and 2.
            Uri uri = Uri.parse("content://media/external/images/media/" + files.size());
            // The first uri creates the clip and later ones are added as items; with no names the
            // clip stays null.
            if (clip == null) clip = ClipData.newRawUri(name, uri);
            else clip.addItem(new ClipData.Item(uri));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        return result;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The last segment is the 1-based number from pick, so "2" reads entry 1; the projection,
        // selection and order are ignored.
        File file = files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{file.getAbsolutePath()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The provider is read-only: inserts, deletes and updates change nothing.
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
