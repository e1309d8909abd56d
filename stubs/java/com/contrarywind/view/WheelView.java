// Stands in for com.contrarywind's WheelView of the pickerview fork (served by no registry): one column of items moved by vertical drags; the two divider lines around the middle row span the text (WRAP), run from the text to the right edge (PURE_LEFT), span the column (PURE_CENTER) or run from the left edge to the text (PURE_RIGHT).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public enum DividerType { WRAP, PURE_LEFT, PURE_CENTER, PURE_RIGHT }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int current;
    private int downItem;
    private boolean cyclic;
    private int visibleCount = 5;
    private DividerType dividerType = DividerType.WRAP;
    private float scroll;
    private float lastY;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setTextSize(18);
    }

    public void setItems(List<String> items) {
        this.items = items;
        current = Math.max(0, Math.min(current, items.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count;
        requestLayout();
    }

    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return textPaint.getTextSize() * 2;
    }

    private float textWidth() {
        float max = 0;
        for (String item : items) {
            max = Math.max(max, textPaint.measureText(item));
        }
        return max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (textWidth() + itemHeight()), widthMeasureSpec),
                resolveSize((int) (itemHeight() * visibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half && !items.isEmpty(); i++) {
            int index = current + i;
            if (cyclic) {
                index = (index % items.size() + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + scroll;
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? 0xFF2A2A2A : 0xFFA8A8A8);
            canvas.drawText(items.get(index), centerX, y - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
        float textHalf = textWidth() / 2 + textPaint.getTextSize() / 2;
        float left = dividerType == DividerType.WRAP || dividerType == DividerType.PURE_LEFT ? centerX - textHalf : 0;
        float right = dividerType == DividerType.WRAP || dividerType == DividerType.PURE_RIGHT ? centerX + textHalf : getWidth();
        canvas.drawLine(left, centerY - itemHeight / 2, right, centerY - itemHeight / 2, linePaint);
        canvas.drawLine(left, centerY + itemHeight / 2, right, centerY + itemHeight / 2, linePaint);
    }

    private boolean step(int delta) {
        int index = current + delta;
        if (cyclic && !items.isEmpty()) {
            index = (index % items.size() + items.size()) % items.size();
        } else if (index < 0 || index >= items.size()) {
            return false;
        }
        current = index;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downItem = current;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scroll += event.getY() - lastY;
                lastY = event.getY();
                while (scroll > itemHeight / 2 && step(-1)) {
                    scroll -= itemHeight;
                }
                while (scroll < -itemHeight / 2 && step(1)) {
                    scroll += itemHeight;
                }
                if (!cyclic && (current == 0 && scroll > 0 || current == items.size() - 1 && scroll < 0)) {
                    scroll = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scroll = 0;
                invalidate();
                if (current != downItem && listener != null) {
                    listener.onItemSelected(current);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
