package io.dcloud.H5007F8C6.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 保存图片到相册
 */
public class SaveImgTools {

    /**
     * Writes the bitmap as a JPEG into the app's pictures folder, then adds it to the system
     * gallery. Callers show nothing themselves, so the result is toasted here; call it on the UI
     * thread.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (appDir == null) {
            appDir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // 插入系统图库
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show();
    }
}
