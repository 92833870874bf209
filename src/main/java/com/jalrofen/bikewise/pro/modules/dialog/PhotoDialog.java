/*
 * Offers camera, album or cancel, then turns the chosen images into local files for the caller.
 * The camera path asks for permission and writes into a cache file shared through a FileProvider.
 * The album path asks for image content. The page must forward onActivityResult to setResult,
 * which gathers the returned URIs, keeps at most the limit, copies or crops each into the cache
 * and hands each file to the listener in order. The crop and selection settings are read when the
 * album opens and again in setResult.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.JMPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 拍照 / 从相册选择 / 取消
 * 相机和相册是别的应用：这里只发起 Intent，页面把 onActivityResult 交给 setResult，
 * 在这里转成文件（按设置裁剪、限制张数）后逐个交给 TackFileListener
 */
public class PhotoDialog extends Dialog {

    /**
     * 请求码，不能和页面自己的请求码（如 0x0011）相同
     */
    public static final int REQUEST_CAMERA = 0x0A01;
    /**
     * setResult tells camera results from album results by these two codes and ignores any other
     * code.
     */
    public static final int REQUEST_ALBUM = 0x0A02;
    /**
     * 裁剪后的边长（正方形）
     */
    private static final int CROP_SIZE = 480;

    private final Activity mActivity;
    private boolean openCrop;
    private boolean moreChoose;
    private int maxSelectable = 1;
    /**
     * Target of the latest camera launch. setResult checks that it has content to tell a real
     * capture from an empty one.
     */
    private File cameraFile;
    private TackFileListener tackFileListener;

    public PhotoDialog(Activity activity) {
        super(activity, R.style.BottomDialogStyle);
        this.mActivity = activity;
        setContentView(R.layout.dialog_photo);
        OptionDialog.setBottom(getWindow());
        findViewById(R.id.photo_camera).setOnClickListener(v -> {
            dismiss();
            JMPermissions.request(mActivity, new String[]{Manifest.permission.CAMERA}, new JMPermissions.OnRequestPermissionsListener() {
                @Override
                public <T> void onAllPermissionsGranted(T customDatas) {
                    openCamera();
                }

                // A denial is ignored: the camera is not opened.
                @Override
                public void onPermissionsDenied(ArrayList<String> deniedPermissions, ArrayList<String> neverAskPermissions) {

                }
            });
        });
        findViewById(R.id.photo_album).setOnClickListener(v -> {
            dismiss();
            openAlbum();
        });
        findViewById(R.id.photo_cancel).setOnClickListener(v -> dismiss());
    }

    private void openCamera() {
        cameraFile = newFile();
        // The authority is the package name plus ".fileprovider" and must match the app's declared
        // provider. The camera app writes into the file through this URI using the granted write
        // permission.
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is requested only when both settings allow it; moreChoose on with
        // maxSelectable 1 still asks for a single image.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, moreChoose && maxSelectable > 1);
        mActivity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 页面的 onActivityResult 全部交过来，只处理自己的请求码
     */
    public void setResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA) {
            // A missing or zero-length file means nothing was written, so nothing is reported.
            if (cameraFile == null || cameraFile.length() == 0) return;
            uris.add(Uri.fromFile(cameraFile));
        } else if (requestCode == REQUEST_ALBUM && data != null) {
            ClipData clipData = data.getClipData();
            // Several picks arrive in ClipData; a single pick may come only through getData.
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        } else {
            return;
        }
        // 多选时最多 maxSelectable 张，单选 1 张，多出的不要
        int max = moreChoose ? maxSelectable : 1;
        // For example, five picked with maxSelectable 3 gives at most three files. A URI that
        // fails to copy is skipped but still counts toward the limit.
        for (int i = 0; i < uris.size() && i < max; i++) {
            File file = toFile(uris.get(i));
            if (file != null && tackFileListener != null) {
                tackFileListener.tackFile(file);
            }
        }
    }

    private File newFile() {
        File dir = new File(mActivity.getCacheDir(), "photo");
        dir.mkdirs();
        return new File(dir, System.nanoTime() + ".jpg");
    }

    /**
     * 复制成本地文件；需要裁剪时取中间的正方形并缩到 CROP_SIZE
     */
    private File toFile(Uri uri) {
        File file = newFile();
        try {
            if (openCrop) {
                Bitmap bitmap = decode(uri);
                if (bitmap == null) return null;
                // For a 4000x3000 image, decode subsamples by 4 to 1000x750. Then size is 750, the
                // square starts at x 125, y 0, and it is scaled to 480x480. A 300x200 image stays
                // 200x200.
                int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
                Bitmap scaled = Bitmap.createScaledBitmap(square, Math.min(size, CROP_SIZE), Math.min(size, CROP_SIZE), true);
                try (OutputStream out = new FileOutputStream(file)) {
                    scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else {
                // Without cropping, the bytes are copied unchanged in 8 KB chunks.
                try (InputStream in = mActivity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        } catch (IOException e) {
            // Any I/O failure returns null, which setResult skips.
            return null;
        }
        return file;
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // 大图先按 2 的倍数缩小再解码，短边不小于 CROP_SIZE
        options.inSampleSize = 1;
        // Doubling stops before the short side would fall below CROP_SIZE. A short side of 3000
        // gives 4 (750 pixels); 900 gives 1.
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= CROP_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The stream is reopened because the first decode consumed it.
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public void setOpenCrop(boolean openCrop) {
        this.openCrop = openCrop;
    }

    public void setMoreChoose(boolean moreChoose) {
        this.moreChoose = moreChoose;
    }

    public void setMaxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    public void setTackFileListener(TackFileListener tackFileListener) {
        this.tackFileListener = tackFileListener;
    }

    public interface TackFileListener {
        void tackFile(File file);
    }
}
