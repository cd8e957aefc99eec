/*
 * Draws the ImageView's current drawable into a new bitmap at the drawable's intrinsic size. It
 * passes the bitmap to ImageUtil.saveBitmap and shows the resulting path, or a failure message, in
 * a toast.
 */
package com.jallanex.SDK.UIKit.tilibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

import com.jallanex.MengTai.Utils.ImageUtil;

/**
 * 图片查看器里长按图片的动作: 把当前显示的图片存成文件.
 */
public class ImageTools {

    private ImageTools() {
    }

    public static void handleImageAction(ImageView imageView, Context context) {
        Drawable drawable = imageView.getDrawable();
        // A missing drawable, or one with no intrinsic size such as a plain color, cannot give
        // bitmap dimensions, so it is treated as not yet loaded.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            Toast.makeText(context, "图片未加载完成", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // 画到新位图上; 画完还原 ImageView 设的边界
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
        // A null path from saveBitmap is treated as failure.
        String path = ImageUtil.saveBitmap(bitmap, context);
        Toast.makeText(context, path != null ? "图片已保存: " + path : "图片保存失败", Toast.LENGTH_SHORT).show();
    }
}
