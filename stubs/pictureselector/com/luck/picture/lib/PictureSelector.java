/*
 * Stand-in for PictureSelector 2.2.x (com.luck.picture.lib.PictureSelector), which no registry
 * serves for the support library. Instead of its own album and camera screens it asks the host:
 * openGallery(...).forResult(code) starts ACTION_GET_CONTENT for images and openCamera(...)
 * starts ACTION_IMAGE_CAPTURE, from the activity or fragment given to create(), so the answer comes
 * back to its onActivityResult. obtainMultipleResult then turns that answer into LocalMedia entries
 * whose path is a local file (content is copied into the app's cache) and, when the request asked
 * for cropping, whose cutPath is a centre crop at the requested aspect ratio.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    final Activity mActivity;
    final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * Only used before openExternalPreview; the preview is the host's viewer, which has its own
     * look.
     */
    public PictureSelectionModel themeStyle(int themeStyle) {
        return new PictureSelectionModel(this, PictureMimeType.ofImage(), false);
    }

    /**
     * The pictures of the answer to the last forResult: the picked Uri(s), or the camera's
     * thumbnail. Empty when there is no answer.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel request = PictureSelectionModel.lastRequest;
        if (data == null || request == null) {
            return result;
        }
        Context context = request.context;
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        try {
            List<String> paths = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    paths.add(toFile(context, dir, clipData.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                paths.add(toFile(context, dir, data.getData()));
            } else if (data.getParcelableExtra("data") instanceof Bitmap) {
                // the camera's answer without an output file: its thumbnail
                File file = new File(dir, "camera_" + request.requestTime + ".jpg");
                writeJpeg((Bitmap) data.getParcelableExtra("data"), file);
                paths.add(file.getAbsolutePath());
            }
            for (String path : paths) {
                LocalMedia media = new LocalMedia(path, 0, request.mimeType, "image/jpeg");
                if (request.enableCrop) {
                    media.setCutPath(crop(path, dir, request.aspectRatioX, request.aspectRatioY));
                }
                result.add(media);
            }
        } catch (IOException e) {
            Log.e("PictureSelector", "Can't read the picked picture", e);
        }
        return result;
    }

    /**
     * A file Uri is used in place; other content is copied into dir (the same Uri always gives the
     * same copy).
     */
    private static String toFile(Context context, File dir, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(dir, "pick_" + Integer.toHexString(uri.toString().hashCode()) + "."
                + (extension == null ? "jpg" : extension));
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("No content at " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * The largest centred part of the picture with the ratio x:y (the whole picture when no ratio
     * is set), written as a new JPEG. A file that is not a picture is handed back as it is.
     */
    private static String crop(String path, File dir, int x, int y) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cutWidth = width;
        int cutHeight = height;
        if (x > 0 && y > 0) {
            if ((long) width * y > (long) height * x) {
                cutWidth = height * x / y;
            } else {
                cutHeight = width * y / x;
            }
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (width - cutWidth) / 2, (height - cutHeight) / 2, cutWidth, cutHeight);
        File file = new File(dir, "crop_" + new File(path).getName().replaceFirst("\\.[^.]*$", "") + ".jpg");
        writeJpeg(cut, file);
        return file.getAbsolutePath();
    }

    private static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }
}
