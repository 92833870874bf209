// Stand-in for Luban's top.zibin.luban.Luban (Luban is not served): compresses the pictures it is given. Each
// file over 100 KB is decoded scaled down (long side at most 1280 px, turned upright by its EXIF orientation)
// and re-encoded as JPEG into the cache directory; smaller files, and files that are not pictures, are handed
// back as they are. The result keeps the input order.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final long IGNORE_BYTES = 100 * 1024;
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** Compresses now, on the calling thread. */
        public List<File> get() throws IOException {
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
            List<File> files = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                files.add(compress(new File(paths.get(i)), new File(dir, System.currentTimeMillis() + "_" + i + ".jpg")));
            }
            return files;
        }

        private File compress(File in, File out) throws IOException {
            if (in.length() <= IGNORE_BYTES) return in;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(in.getPath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return in;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(in.getPath(), options);
            if (bitmap == null) return in;
            Matrix m = new Matrix();
            float scale = Math.min(1f, MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
            m.postScale(scale, scale);
            m.postRotate(new ExifInterface(in.getPath()).getRotationDegrees());
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            try (OutputStream os = new FileOutputStream(out)) {
                upright.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                if (upright != bitmap) upright.recycle();
                bitmap.recycle();
            }
            return out;
        }
    }
}
