/*
 * Handles one CameraX in-memory capture started by the fragment's shutter. It converts a JPEG
 * frame to a bitmap, saves it against the gallery's selected target through the fragment's static
 * accessors, records the image entity, and opens its preview dialog. It runs on the fragment's
 * camera executor. The shutter view is re-enabled after success, failure or a capture error.
 */
package com.obmenix.catchapp.ui.activity.camera;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.relation.TargetAndImageFile;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synevik.library.ImageConverter;
import com.synevik.library.Logger2;

import java.io.File;

class PhotoCaptureCallback extends ImageCapture.OnImageCapturedCallback
{
    /**
     * Shutter view to re-enable; it may be null.
     */
    final View view;
    final AbstractCameraFragment owner;

    PhotoCaptureCallback(AbstractCameraFragment owner, View view)
    {
        this.owner = owner;
        this.view = view;
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public void onCaptureSuccess(@NonNull ImageProxy imageProxy)
    {
        Bitmap bitmap = null;
        Image image = imageProxy.getImage();
        try
        {
            // Если формат не JPEG выходим
            if (image.getFormat() != ImageFormat.JPEG) return;
            // Конвертируем изображение в BitMap
            bitmap = ImageConverter.INSTANCE.toBitmap(image);
            // Uses the item selected when the capture completes, not the one selected when the
            // shutter was tapped.
            Object item = owner.galleryAdapter.getSelectedItem();
            // Throws when the selected item is not a TargetAndImageFile. The catch block logs it.
            var selectedItem = (TargetAndImageFile) item;

            // Сохраняем изображение
            File     outputFile = AbstractCameraFragment.saveCapturedBitmap(owner, bitmap, selectedItem);
            ImageFileEntity imageFile = AbstractCameraFragment.createImageEntity(owner,
                                                                                 selectedItem,
                                                                                 outputFile.getAbsolutePath());
            // Opens the preview for the saved image with type 0 and no anchor view.
            AbstractCameraFragment.invokeItemAction(owner, imageFile, 0, null);
        }
        catch (Exception e)
        {
            Logger2.error(AbstractCameraFragment.getLogTag(owner), e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        finally
        {
            // The 500 ms delay keeps the shutter disabled briefly after each capture, so one tap
            // cannot trigger two captures.
            if (view != null) view.postDelayed(() -> reenableViewAfterCapture(view), 500);
            // Освобождаем ресурсы
            imageProxy.close();
            // The image belongs to the proxy, and both are closed here whether saving succeeded or
            // failed.
            image.close();
            if (bitmap != null) bitmap.recycle();
        }
    }

    private static void reenableViewAfterCapture(View view)
    {
        view.setEnabled(true);
    }

    @Override
    public void onError(@NonNull ImageCaptureException exception)
    {
        Log.e(AbstractCameraFragment.getLogTag(owner), "Photo capture failed - error: " + exception.getMessage());
        if (view != null) view.post(() -> reenableViewAfterError(view));
    }

    private static void reenableViewAfterError(View view)
    {
        view.setEnabled(true);
    }
}
