// Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar), which no registry serves.
// Only the members this project calls or overrides, written from its callers.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener;

/**
 * A horizontal bar with one thumb. The value runs from the minimum to the maximum; with steps set,
 * it snaps to the multiples of the step that lie in that range. Dragging the thumb moves the value;
 * letting it go reports the value to the final-value listener.
 */
public class CrystalSeekbar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GradientDrawable thumbDrawable = new GradientDrawable();
    private Bitmap thumbBitmap;
    private float minValue = 0f;
    private float maxValue = 100f;
    private float steps = 0f;
    private float minStartValue = 0f;
    private float value;
    private OnSeekbarFinalValueListener onSeekbarFinalValueListener;

    /**
     * Only this three-argument constructor exists here, and attrs reaches only View, so seekbar
     * attributes set in XML, such as the range, steps or colors, are not read; the library's
     * CrystalSeekbar also has one- and two-argument constructors and reads those attributes.
     */
    public CrystalSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(Color.LTGRAY);
        thumbDrawable.setShape(GradientDrawable.OVAL);
        thumbDrawable.setColor(Color.DKGRAY);
        init();
    }

    /** Puts the thumb at the start value, within the range and on a step. */
    protected void init() {
        value = snap(minStartValue);
        invalidate();
    }

    protected float getThumbWidth() {
        return getResources().getDisplayMetrics().density * 24;
    }

    protected float getThumbHeight() {
        return getResources().getDisplayMetrics().density * 24;
    }

    protected float getBarHeight() {
        return getResources().getDisplayMetrics().density * 4;
    }

    /** Draws the thumb drawable at the thumb's size. */
    protected Bitmap getBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) getThumbWidth()), Math.max(1, (int) getThumbHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public void setMinValue(Number minValue) {
        this.minValue = minValue.floatValue();
    }

    public void setMaxValue(Number maxValue) {
        this.maxValue = maxValue.floatValue();
    }

    public void setSteps(Number steps) {
        this.steps = steps.floatValue();
    }

    /** Taken up by the next init(). */
    public void setMinStartValue(Number minStartValue) {
        this.minStartValue = minStartValue.floatValue();
    }

    public void setOnSeekbarFinalValueListener(OnSeekbarFinalValueListener onSeekbarFinalValueListener) {
        this.onSeekbarFinalValueListener = onSeekbarFinalValueListener;
    }

    private float snap(float raw) {
        float clamped = Math.max(minValue, Math.min(maxValue, raw));
        if (steps <= 0f) return clamped;
        float snapped = Math.round(clamped / steps) * steps;
        if (snapped < minValue) snapped += steps;
        if (snapped > maxValue) snapped -= steps;
        return snapped < minValue ? clamped : snapped;
    }

    private float barStart() {
        return getPaddingLeft() + getThumbWidth() / 2;
    }

    private float barEnd() {
        return getWidth() - getPaddingRight() - getThumbWidth() / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(Math.max(getThumbHeight(), getBarHeight())) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float barHalf = getBarHeight() / 2;
        canvas.drawRect(barStart(), centerY - barHalf, barEnd(), centerY + barHalf, barPaint);
        if (thumbBitmap == null) thumbBitmap = getBitmap(thumbDrawable);
        float range = maxValue - minValue;
        float fraction = range > 0f ? (value - minValue) / range : 0f;
        float thumbCenterX = barStart() + fraction * (barEnd() - barStart());
        canvas.drawBitmap(thumbBitmap, thumbCenterX - thumbBitmap.getWidth() / 2f, centerY - thumbBitmap.getHeight() / 2f, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_CANCEL) {
            float length = barEnd() - barStart();
            float fraction = length > 0f ? (event.getX() - barStart()) / length : 0f;
            value = snap(minValue + fraction * (maxValue - minValue));
            invalidate();
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
            if (onSeekbarFinalValueListener != null) onSeekbarFinalValueListener.finalValue(value);
        }
        return true;
    }
}
