// Stand-in for Matisse (lxj fork, com.lxj:matisse, not served): only what this app calls.
package com.lxj.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Entry point: Matisse.from(activity).choose(...)...forResult(code), then the static readers. */
public final class Matisse {
    /** Extra a capturing picker puts its photo path under. */
    public static final String EXTRA_RESULT_CAPTURE_PATH = "extra_result_capture_path";
    private static Context sContext;
    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
        sContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(mActivity, mimeTypes);
    }

    /** The photo path a capture returned, or null when the result holds no capture. */
    public static String obtainCaptureImageResult(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_RESULT_CAPTURE_PATH);
    }

    /** File paths of the picked items (data uri or clip data); content uris are resolved or copied. */
    public static List<String> obtainSelectPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) return paths;
        ClipData clip = data.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
            for (int i = 0; i < clip.getItemCount(); i++) add(paths, clip.getItemAt(i).getUri());
        } else {
            add(paths, data.getData());
        }
        return paths;
    }

    /** The picked image's path (the system picker has no crop step, so the image is used whole). */
    public static String obtainCropResult(Intent data) {
        List<String> paths = obtainSelectPathResult(data);
        return paths.isEmpty() ? null : paths.get(0);
    }

    private static void add(List<String> out, Uri uri) {
        String p = toPath(uri);
        if (p != null) out.add(p);
    }

    private static String toPath(Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) return uri.getPath();
        if (!"content".equals(scheme) || sContext == null) return null;
        try (Cursor c = sContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String p = c.getString(0);
                if (p != null && new File(p).canRead()) return p;
            }
        } catch (RuntimeException ignored) {
            // no _data column: copy the content below
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(sContext.getContentResolver().getType(uri));
        File dir = new File(sContext.getCacheDir(), "matisse");
        dir.mkdirs();
        File f = new File(dir, "pick_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = sContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(f)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return f.getAbsolutePath();
        } catch (Exception e) {
            f.delete();
            return null;
        }
    }
}
