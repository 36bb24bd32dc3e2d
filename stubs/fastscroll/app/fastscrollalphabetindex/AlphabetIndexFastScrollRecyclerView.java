/*
 * Stand-in, written for this project, for the A-Z index-bar list view of a library that no
 * registry reachable here serves. It has the constructors that layout inflation uses and the
 * setters that the fragments call. When the adapter is a SectionIndexer it draws a bar along the
 * right edge with the section letters spread evenly over its height; a touch on a letter scrolls
 * that section's first row to the top, and the touched letter is drawn in the highlight colour.
 */
package fastscroll.app.fastscrollalphabetindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AlphabetIndexFastScrollRecyclerView extends RecyclerView {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int highlightTextColor = Color.WHITE;
    private boolean highlightVisible;
    private float barWidth;
    private float barAlpha = 1f;
    private int touchedSection = -1;

    public AlphabetIndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Text size of the letters, in sp. */
    public void setIndexTextSize(int size) {
        textPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    /** Width of the bar, in dp. */
    public void setIndexbarWidth(float width) {
        barWidth = width * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setIndexBarTextColor(String color) {
        textPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setIndexBarColor(String color) {
        barPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setIndexbarHighLateTextColor(String color) {
        highlightTextColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
        highlightVisible = visible;
        invalidate();
    }

    /** Opacity of the bar, from 0 (clear) to 1 (solid). */
    public void setIndexBarTransparentValue(float value) {
        barAlpha = value;
        invalidate();
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        return adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : new Object[0];
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections.length == 0) {
            return;
        }
        float left = getWidth() - barWidth;
        int color = barPaint.getColor();
        barPaint.setAlpha(Math.round(255 * barAlpha));
        canvas.drawRect(left, 0, getWidth(), getHeight(), barPaint);
        barPaint.setColor(color);
        float slot = (float) getHeight() / sections.length;
        float centerX = left + barWidth / 2;
        int textColor = textPaint.getColor();
        for (int i = 0; i < sections.length; i++) {
            float centerY = slot * i + slot / 2;
            if (i == touchedSection && highlightVisible) {
                // the letter in the highlight colour, on a disc of the text colour so that it shows
                canvas.drawCircle(centerX, centerY, Math.min(barWidth, slot) / 2, textPaint);
                textPaint.setColor(highlightTextColor);
            }
            canvas.drawText(sections[i].toString(), centerX,
                    centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            textPaint.setColor(textColor);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return onBar(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchedSection >= 0 || onBar(event)) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchedSection = -1;
            } else {
                scrollToSection(event.getY());
            }
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean onBar(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && sections().length > 0
                && event.getX() >= getWidth() - barWidth;
    }

    private void scrollToSection(float y) {
        Object[] sections = sections();
        int section = (int) (y * sections.length / getHeight());
        touchedSection = Math.max(0, Math.min(section, sections.length - 1));
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(touchedSection);
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }
}
