/*
 * A dialog decodes the image file at the given path into one bitmap, shows it in CropView and lets
 * the user drag a red rectangle over it. On "crop" the rectangle, held in view coordinates, is
 * mapped back onto the bitmap's pixels and the cut-out goes to the callback as a success.
 * "Cancel", or a file that didn't decode, only dismisses. CropView keeps the rectangle between
 * touch events and draws it over the image on each redraw.
 */
package com.synevik.library;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.obmenix.dekraopelapp.R;

/**
 * Shows the image a VIN was read from and lets the user drag a box over the VIN; "crop" hands the
 * part of the image inside the box back to the callback, "cancel" closes without a result.
 */
public class i41 extends Dialog {
    private final String imagePath;
    private final Callback2<Bitmap> callback;

    public i41(@NonNull Context context, @Nullable String imagePath, @NonNull Callback2<Bitmap> callback) {
        super(context);
        this.imagePath = imagePath;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_crop);
        // decodeFile gives null for a null path or an undecodable file; the crop button then
        // closes without a result.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        CropView cropView = findViewById(R.id.ivCrop);
        cropView.setImageBitmap(bitmap);
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btnCrop).setOnClickListener(v -> {
            // The same bitmap that is shown is cut, so the box maps onto the pixel size it is
            // displayed at.
            Bitmap cropped = bitmap == null ? null : cropView.crop(bitmap);
            dismiss();
            if (cropped != null) {
                callback.onResult(Resource2.success(cropped));
            }
        });
    }

    /** The image with the box the user drags from one corner to the other. */
    public static class CropView extends AppCompatImageView {
        /**
         * View coordinates: left/top is where the finger went down and right/bottom follow it, so
         * the box can be inverted until crop sorts it.
         */
        private final RectF box = new RectF();
        private final Paint paint = new Paint();

        public CropView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A new press starts a zero-size box at the touch point; every other action moves
                // the opposite corner.
                box.set(event.getX(), event.getY(), event.getX(), event.getY());
            } else {
                box.right = event.getX();
                box.bottom = event.getY();
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawRect(box, paint);
        }

        /** The part of the bitmap under the box; the whole bitmap while no box is drawn. */
        Bitmap crop(Bitmap bitmap) {
            RectF area = new RectF(box);
            area.sort();
            // A box under one pixel either way, or a view not yet laid out, yields the whole
            // bitmap.
            if (area.width() < 1 || area.height() < 1 || getWidth() == 0 || getHeight() == 0) {
                return bitmap;
            }
            // The mapping takes the image as scaled uniformly to fit and centred. View 1000x800
            // with bitmap 2000x1000 gives scale 0.5, left 0, top 150, so a box top of 250 maps to
            // pixel row 200.
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            float left = (getWidth() - bitmap.getWidth() * scale) / 2;
            float top = (getHeight() - bitmap.getHeight() * scale) / 2;
            // The start is clamped to the last pixel and the end to the full size, so at least one
            // pixel remains.
            int x = clamp((area.left - left) / scale, bitmap.getWidth() - 1);
            int y = clamp((area.top - top) / scale, bitmap.getHeight() - 1);
            int right = clamp((area.right - left) / scale, bitmap.getWidth());
            int bottom = clamp((area.bottom - top) / scale, bitmap.getHeight());
            // Math.max(1, …) keeps a box lying wholly off the image valid: both edges clamp to 0
            // and the width becomes 1.
            return Bitmap.createBitmap(bitmap, x, y, Math.max(1, right - x), Math.max(1, bottom - y));
        }

        private static int clamp(float value, int max) {
            // Clamping runs before the cast, and the cast truncates the fraction.
            return (int) Math.max(0, Math.min(max, value));
        }
    }
}
