// Stand-in for the TakePhoto library's TakePhotoImpl: starts the system camera (ACTION_IMAGE_CAPTURE
// into the given file, shared through the app's FileProvider "<package>.fileprovider") or the image
// picker (ACTION_GET_CONTENT, the picked image is copied to the cache), then compresses the file when
// a CompressConfig is set (JPEG scaled and re-encoded until within maxPixel and maxSize) and reports it.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    public static final int RC_PICK_PICTURE_FROM_CAPTURE = 1003;
    public static final int RC_PICK_PICTURE_FROM_GALLERY = 1005;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
            showCompressDialog = savedInstanceState.getBoolean("showCompressDialog");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("compressConfig", compressConfig);
        outState.putBoolean("showCompressDialog", showCompressDialog);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        // The flag is only kept and saved here, and no dialog is ever shown. When it is true, the
        // library puts up a progress dialog while it compresses.
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Uri target = outPutUri;
        if ("file".equals(outPutUri.getScheme())) {
            target = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(outPutUri.getPath()));
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, RC_PICK_PICTURE_FROM_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, RC_PICK_PICTURE_FROM_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_PICTURE_FROM_CAPTURE && requestCode != RC_PICK_PICTURE_FROM_GALLERY) return;
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        File file;
        try {
            if (requestCode == RC_PICK_PICTURE_FROM_CAPTURE) {
                file = new File(outPutUri.getPath());
            } else {
                if (data == null || data.getData() == null) throw new IOException("没有获取到图片");
                file = copyToCache(data.getData());
            }
            if (resultCode != Activity.RESULT_OK || !file.isFile()) throw new IOException("没有获取到图片");
        } catch (IOException e) {
            listener.takeFail(null, e.getMessage());
            return;
        }
        TImage image = new TImage(file.getPath());
        TResult result = TResult.of(image);
        if (compressConfig == null) {
            image.setCompressPath(file.getPath());
            listener.takeSuccess(result);
            return;
        }
        try {
            File out = file;
            if (compressConfig.isEnableReserveRaw()) {
                File dir = new File(activity.getCacheDir(), "takephoto_compress");
                dir.mkdirs();
                out = new File(dir, file.getName());
            }
            // Compression runs on the calling thread here, inside onActivityResult. The library
            // compresses on a worker thread and reports back when it is done.
            image.setCompressPath(compress(file, compressConfig, out));
            image.setCompressed(true);
            listener.takeSuccess(result);
        } catch (IOException e) {
            listener.takeFail(result, e.getMessage());
        }
    }

    private File copyToCache(Uri uri) throws IOException {
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("没有获取到图片");
        OutputStream os = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) os.write(buffer, 0, n);
        } finally {
            in.close();
            os.close();
        }
        return file;
    }

    /**
     * Writes the image to out, within the config's limits, and returns its path; an image already
     * within them is left as it is and its own path returned.
     */
    static String compress(File file, CompressConfig config, File out) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("图片无法解析");
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= config.getMaxPixel() && file.length() <= config.getMaxSize()) return file.getPath();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= config.getMaxPixel()) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) throw new IOException("图片无法解析");
        float scale = Math.min(1f, (float) config.getMaxPixel() / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        ByteArrayOutputStream bytes;
        while (true) {
            int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
            Bitmap scaled = scale < 1f ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap;
            int quality = 90;
            do {
                bytes = new ByteArrayOutputStream();
                scaled.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                quality -= 10;
            } while (bytes.size() > config.getMaxSize() && quality > 0);
            if (scaled != bitmap) scaled.recycle();
            if (bytes.size() <= config.getMaxSize() || Math.max(width, height) <= 16) break;
            scale *= 0.8f;
        }
        bitmap.recycle();
        OutputStream os = new FileOutputStream(out);
        try {
            bytes.writeTo(os);
        } finally {
            os.close();
        }
        return out.getPath();
    }
}
