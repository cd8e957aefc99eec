/*
 * Turns an image file into a smaller, upright copy in the app's cache. compressAndSave reads the
 * EXIF rotation from the original, decodes it at reduced size, rotates the pixels by that angle
 * and hands the result to saveBitmap, which writes it to a timestamped path from
 * generateImageFilePath. A step that makes a new bitmap recycles the one it replaces, so a bitmap
 * passed in must not be used afterwards, and a failure yields null instead of a path.
 */
package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片处理工具类.
 */
public class ImageUtil {

    /**
     * Appended to the cache directory, giving paths of the form cache/Pictures/yyyyMMddHHmmss.jpg.
     */
    private final static String PICTURES_DIR = "/Pictures";

    public final static String JPG_SUFFIX = ".jpg";

    public final static String DATE_FORMAT = "yyyyMMddHHmmss";

    private ImageUtil() {
    }

    /**
     * 获取缓存文件的文件夹，注意该方法不会检查dirPath是否真的存在，使用时需要先检查该文件夹
     * 是否已经存在
     *
     * @param context Context
     * @return 缓存文件夹路径
     */
    private static String getCacheDirPath(Context context) {
        String cachePath;
        // External cache is chosen when storage is mounted or is built into the device; only
        // removable storage that is not mounted falls back to internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    /**
     * 生成图片文件路径，图片文件名采用当前系统时间
     *
     * @param context Context
     * @return 图片文件路径
     */
    public static String generateImageFilePath(Context context) {

        File imageDir = new File(getCacheDirPath(context) + PICTURES_DIR);
        if (!imageDir.exists()) {
            // mkdirs also creates missing parent folders; its result is ignored and the path is
            // returned either way.
            imageDir.mkdirs();
        }

        // The timestamp has one-second resolution, so two calls within the same second return the
        // same path and the later save overwrites the earlier file.
        String photoDate = new SimpleDateFormat(
                DATE_FORMAT, Locale.getDefault()).format(new Date(System.currentTimeMillis()));

        String fileNameSuffix = "/" + photoDate + JPG_SUFFIX;

        return imageDir + fileNameSuffix;
    }

    /**
     * 将Bitmap以png格式保存到缓存目录.
     *
     * @param bitmap 位图
     * @param context 上下文
     * @return 位图保存的路径
     */
    public static String saveBitmap(Bitmap bitmap, Context context) {

        String filePath = generateImageFilePath(context);

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(filePath);
            // Quality 100 is passed, but the PNG encoder is lossless and does not use it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning null here still runs the finally block, so the stream is closed and the
            // bitmap recycled on failure too.
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (bitmap != null) {
                    // The bitmap is recycled whether or not the write worked, so its pixels are
                    // gone once this method returns.
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return filePath;

    }

    /**
     * 将图片文件读为Bitmap的方法，读取的过程中会进行图片尺寸的缩放，从而很大程度上解决
     * OOM的问题
     *
     * @param imagePath 图片路径
     * @return 位图
     */
    public static Bitmap decodeSampledBitmap(String imagePath) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Pixels are decoded in one pass with a fixed sample size of 10 whatever the image's size,
        // so small and large images are shrunk by the same factor; decodeFile returns null if the
        // path cannot be decoded.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 10;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

        return bitmap;
    }

    /**
     * 会对imagePath路径的图片进行尺寸的压缩，之后旋转为正确的角度，最后保存到指定的路径
     *
     * @param imagePath    原始文件的路径
     * @param context      上下文
     * @return 压缩且旋转完的图片保存到的路径
     */
    public static String compressAndSave(String imagePath, Context context) {
        // EXIF is read from the original before decoding, because the saved copy carries no
        // orientation tag and the rotation is baked into its pixels instead.
        int rotation = readExifRotation(imagePath);

        Bitmap decodeBitmap = decodeSampledBitmap(imagePath);
        if (decodeBitmap == null) {
            return null;
        }
        Bitmap rotateBitmap = rotateBitmap(rotation, decodeBitmap);

        return saveBitmap(rotateBitmap, context);
    }

    /**
     * 读取图片文件exif中记录的旋转角度.
     *
     * @param imagePath 图片文件所在的路径
     * @return 图片文件的旋转角度
     */
    public static int readExifRotation(String imagePath) {
        // Stays 0 for normal, undefined, mirrored and transposed orientations and when the file
        // cannot be read; for example ORIENTATION_ROTATE_270 gives 270.
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotation;
    }

    /**
     * 旋转的方法，操作图片，根据传入的角度与图片本身的角度进行合成。
     *
     * @param rotation 旋转度数
     * @param source   源图片的 Bitmap
     * @return 经旋转而绘制完成的 Bitmap
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap source) {

        Matrix mtx = new Matrix();
        // Rotates clockwise by the given degrees; createBitmap shifts the result back to the
        // origin, so a 400x300 bitmap rotated by 90 comes out 300x400.
        mtx.postRotate(rotation);

        Bitmap rotatedBmp = null;

        try {
            rotatedBmp = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), mtx, true);
        } catch (OutOfMemoryError e) {
            // 内存不足时沿用原图
        }

        // When memory ran out, the unrotated source is returned so the caller still gets an image.
        if (rotatedBmp == null) {
            rotatedBmp = source;
        }

        // Source is recycled only when a separate bitmap was made; with rotation 0 createBitmap
        // may hand back source itself, which must stay usable.
        if (source != rotatedBmp) {
            source.recycle();
        }

        return rotatedBmp;

    }

}
