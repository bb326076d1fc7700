/*
 * Layout view for a text sticker that inflates its own child layout and prepares drawing state. It
 * holds a fixed list of colour schemes chosen by a wrapping index, and a text size and stroke
 * scale that together set stroke width. It also exposes a centred stroke Paint with the sticker
 * font for measuring. The bitmap is held separately and must be set before it is read.
 */
package com.almefen.typing.keyboard.arabickeyboard.textsticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.almefen.typing.keyboard.arabickeyboard.R;

import java.util.ArrayList;

public final class TextStickerCanvas extends ConstraintLayout {
    private int colorIndex;
    public Bitmap bitmap;
    /**
     * Holds five entries after construction, so the modulo in getCurrentColorCombo never divides
     * by zero.
     */
    private final ArrayList<ColorComboModel> colorCombos;
    private final int canvasSize;
    private final float strokeScale;
    private final float textSize;
    private final Paint measuringPaint;
    private final Typeface typeface;

    public TextStickerCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_text_sticker_canvas, this);
        this.typeface = ResourcesCompat.getFont(context, R.font.sticker);
        ArrayList<ColorComboModel> colorCombos = new ArrayList<ColorComboModel>();
        colorCombos.add(new ColorComboModel("#ffffff", "#5f8c6b", "#333333"));
        colorCombos.add(new ColorComboModel("#ffffff", "#8E5969", "#333333"));
        colorCombos.add(new ColorComboModel("#ffffff", "#326A8C", "#333333"));
        colorCombos.add(new ColorComboModel("#ffffff", "#AE655E", "#333333"));
        colorCombos.add(new ColorComboModel("#ffffff", "#343F55", "#333333"));
        this.colorCombos = colorCombos;
        this.canvasSize = 512;
        // The value is read but not used.
        getResources().getInteger(2131427380);
        // Must be assigned before the applyTextSize calls below. Read earlier, the final field
        // would still be 0, and 250 / 0.0f gives an infinite stroke width.
        this.strokeScale = getResources().getInteger(R.integer.textSticker_stroke_scale_ios);
        float textSize = 250.0F;
        this.textSize = textSize;
        this.measuringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint = this.measuringPaint;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTypeface(typeface);
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        this.measuringPaint.setTypeface(typeface);
        strokePaint.setStyle(Paint.Style.STROKE);
        this.applyTextSize(strokePaint, textSize);
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setTextAlign(Paint.Align.CENTER);
        this.measuringPaint.setTypeface(typeface);
        fillPaint.setStyle(Paint.Style.FILL);
        this.applyTextSize(fillPaint, textSize);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.measuringPaint.setTypeface(typeface);
        textPaint.setStyle(Paint.Style.FILL);
        this.applyTextSize(textPaint, textSize);
    }

    /**
     * Stroke width scales with text size: with size 250 and a stroke scale of 10, the width would
     * be 25. A stroke scale of 0 yields infinity, because this is float division.
     */
    public final void applyTextSize(Paint paint, float textSize) {
        paint.setTextSize(textSize);
        paint.setStrokeWidth(textSize / this.strokeScale);
    }

    /**
     * Reads the resource on every call and passes the value through DpConverter.dpToPx.
     */
    private final int getLineMarginVertical() {
        return DpConverter.dpToPx(this.getResources().getInteger(R.integer.textSticker_line_margin_vertical_ios));
    }

    private final ColorComboModel getCurrentColorCombo() {
        // Wraps the index, so 7 % 5 = 2 selects the third scheme. A negative index stays negative
        // under %, so -1 % 5 = -1, and get then throws IndexOutOfBoundsException.
        return this.colorCombos.get(this.colorIndex % this.colorCombos.size());
    }

    public final int getColorIndex() {
        return this.colorIndex;
    }

    /**
     * Stores any int; wrapping happens only when the scheme is read.
     */
    public final void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    /**
     * Throws NullPointerException until a bitmap has been set, either through setBitmap or through
     * the public field.
     */
    public final Bitmap getBitmap() {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            throw new NullPointerException();
        }
        return bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final Paint getMeasuringPaint() {
        return this.measuringPaint;
    }
}
