/*
 * Checks the end of the flow: EditActivity writes the picture into a folder named Glob.app_name
 * under external storage, ShareActivity sends that file, and the album and viewer read it back.
 * The screens pass work through statics. finalbitmap holds the picture to save or preview, and
 * Glob._url the path of the written file, which the share screen reads. The saved helper puts
 * solid-colour images into the same folder so the share, album and viewer screens have something
 * to find.
 */
package com.zallario.mensalwarphotosuit;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.zallario.mensalwarphotosuit.SimpleLoader.SimpleArcDialog;
import com.zallario.mensalwarphotosuit.TokanData.Glob;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Save, share, album and viewer.
 */
public class SaveShareAlbumTest extends AppTest {

    /**
     * Writes a 30 by 20 image of one colour as PNG, whatever the name's extension says;
     * BitmapFactory decodes by content, so a .jpeg name still reads back. mkdirs returning false
     * for an existing folder is ignored.
     */
    private static File saved(String name, int color) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), Glob.app_name);
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void saveWritesAJpegUnderTheAppFolderThenOpensShare() throws Exception {
        // Set before the editor starts, as the suit screen would leave it.
        SuitActivity.finalbitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        EditActivity edit = start(EditActivity.class);
        // A file where the folder goes makes the write fail: the editor stays and says so.
        File blocker = new File(Environment.getExternalStorageDirectory(), Glob.app_name);
        assertTrue(blocker.createNewFile());
        edit.save.performClick();
        // One second of idling lets the save attempt end before its outcome is checked.
        idle(1000);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
        assertFalse(edit.isFinishing());
        // Removing the file lets the second save create the folder.
        assertTrue(blocker.delete());

        edit.save.performClick();
        // The second save first shows the SimpleArcDialog loader; the file is only checked after
        // idling.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SimpleArcDialog);
        idle(1000);

        File file = new File(Glob._url);
        // Glob._url now names the written file: a .jpeg directly in the app folder whose width
        // matches both the frame layout and finalbitmap.
        assertEquals(new File(Environment.getExternalStorageDirectory(), Glob.app_name), file.getParentFile());
        assertTrue(file.getName().endsWith(".jpeg"));
        Bitmap written = BitmapFactory.decodeFile(Glob._url);
        assertEquals(edit.mainframlayout.getWidth(), written.getWidth());
        assertEquals(EditActivity.finalbitmap.getWidth(), written.getWidth());
        assertStarted(ShareActivity.class);
        assertTrue(edit.isFinishing());
    }

    /**
     * Prepares what ShareActivity reads: Glob._url points at a green image in the app folder, and
     * EditActivity.finalbitmap is the bitmap its preview dialog must show.
     */
    private ShareActivity startShare() throws Exception {
        Glob._url = saved("20260101_120000.jpeg", Color.GREEN).getPath();
        EditActivity.finalbitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        return start(ShareActivity.class);
    }

    /**
     * The content URI must resolve through the app's provider authority to the file startShare
     * wrote: pixel (1, 1), inside its 30 by 20 size, reads back green.
     */
    private void assertSharesTheSavedFile(Intent share) throws Exception {
        assertEquals("image/*", share.getType());
        assertEquals(Glob.app_name, share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zallario.mensalwarphotosuit.provider", stream.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertEquals(Color.GREEN, BitmapFactory.decodeStream(in).getPixel(1, 1));
        }
    }

    @Test
    public void eachShareButtonSendsTheSavedFileToItsApp() throws Exception {
        ShareActivity share = startShare();
        // buttons and packages are paired by index: the i-th button must target the i-th package.
        int[] buttons = {R.id.ivFacebook, R.id.ivInsta, R.id.ivWhatsapp};
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp"};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent sent = nextStarted();
            assertEquals(packages[i], sent.getPackage());
            assertSharesTheSavedFile(sent);
        }
        // More sends the same share through a chooser rather than to one package.
        share.findViewById(R.id.ivMore).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSharesTheSavedFile(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void sharingToAnAppThatIsNotInstalledSaysSo() throws Exception {
        ShareActivity share = startShare();
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent no
        // installed activity handles; the screen must answer with a toast instead of crashing.
        shadowOf(app).checkActivities(true);
        share.findViewById(R.id.ivFacebook).performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareShowsThePreviewFullScreenGoesHomeOrToTheAlbum() throws Exception {
        ShareActivity share = startShare();
        // Tapping the preview opens a dialog whose iv_image shows the very finalbitmap object.
        share.findViewById(R.id.main_share_image).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        ImageView full = preview.findViewById(R.id.iv_image);
        assertSame(EditActivity.finalbitmap, ((BitmapDrawable) full.getDrawable()).getBitmap());

        share.findViewById(R.id.icCreation).performClick();
        assertStarted(MyAlbumActivity.class);
        assertTrue(share.isFinishing());

        // A fresh ShareActivity is needed, because the first one is already finishing after
        // opening the album.
        ShareActivity other = startShare();
        other.findViewById(R.id.icHome).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void albumListsTheSavedImagesNewestFirstAndOpensOne() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The album must list the newer name first, and its adapter items are file paths.
        File older = saved("20260101_120000.jpeg", Color.RED);
        File newer = saved("20260102_120000.jpeg", Color.BLUE);
        MyAlbumActivity album = start(MyAlbumActivity.class);
        GridView grid = album.gridView;
        assertEquals(View.GONE, album.noImage.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer.getPath(), grid.getAdapter().getItem(0));
        assertEquals(older.getPath(), grid.getAdapter().getItem(1));

        // performItemClick with no view still reaches the grid's item listener; position 0 is the
        // newer file, so its path travels in the imagepath extra.
        grid.performItemClick(null, 0, 0);
        assertEquals(newer.getPath(), assertStarted(ImageViewActivity.class).getStringExtra("imagepath"));
    }

    @Test
    public void albumWithNoImagesShowsThePlaceholder() {
        // Granting first means the placeholder reports an empty folder, not a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MyAlbumActivity album = start(MyAlbumActivity.class);
        assertEquals(View.VISIBLE, album.noImage.getVisibility());
        assertEquals(View.GONE, album.gridView.getVisibility());
    }

    @Test
    public void albumWithoutPermissionAsksForIt() throws Exception {
        // A file exists but READ_EXTERNAL_STORAGE is not granted, so the album asks with request
        // code 101 and keeps the placeholder.
        saved("20260101_120000.jpeg", Color.RED);
        MyAlbumActivity album = start(MyAlbumActivity.class);
        assertEquals(101, shadowOf(album).getLastRequestedPermission().requestCode);
        assertEquals(View.VISIBLE, album.noImage.getVisibility());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric only records permission requests, so the test grants the permission and
        // delivers the result itself; the album then loads its one file.
        album.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, album.noImage.getVisibility());
        assertEquals(View.VISIBLE, album.gridView.getVisibility());
        assertEquals(1, album.gridView.getAdapter().getCount());
    }

    @Test
    public void viewerLoadsTheImageFile() throws Exception {
        File file = saved("20260101_120000.png", Color.BLUE);
        ImageViewActivity viewer = start(ImageViewActivity.class,
                new Intent(app, ImageViewActivity.class).putExtra("imagepath", file.getPath()));
        ImageView image = viewer.findViewById(R.id.imageView);
        // The image arrives asynchronously: up to 250 rounds of idling the main looper and
        // sleeping 20 ms, about five seconds, give it time before the assertion fails.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            idle(0);
            Thread.sleep(20);
        }
        assertNotNull(image.getDrawable());
        // Drawing the view itself checks what is actually shown; the centre pixel must be the
        // file's blue.
        Bitmap shown = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(shown));
        assertEquals(Color.BLUE, shown.getPixel(image.getWidth() / 2, image.getHeight() / 2));
    }
}
