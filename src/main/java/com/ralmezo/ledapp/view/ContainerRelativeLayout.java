/*
 * A RelativeLayout that, when the current program has borders enabled, paints a tiled border image
 * around its four edges in onDraw. The image is chosen from the current program's border type and
 * the colour mode of its screen, both looked up from shared singletons on every draw. getContent
 * exposes the first child, or null when there is none.
 */
package com.ralmezo.ledapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.util.BitmapUtils;

public class ContainerRelativeLayout extends RelativeLayout {

    private final Context context;

    public ContainerRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // A ViewGroup skips onDraw by default; clearing this flag lets the border paint.
        setWillNotDraw(false);
    }

    public ContainerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setWillNotDraw(false);
    }

    public ContainerRelativeLayout(Context c) {
        super(c);
        this.context = c;
        setWillNotDraw(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public View getContent() {
        if (getChildCount() == 0)
            return null;
        return getChildAt(0);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw runs before children are dispatched, so the border is painted beneath child
        // views.
        super.onDraw(canvas);

        if (BxCurProgramInfo.getInstance().curProgram.getBordersEnable()) {
            setFrame(canvas);
        }
    }

    // Tiles the border image along the top, right, bottom and left edges
    private void setFrame(Canvas canvas) {
        Paint paint = new Paint();
        // For bitmaps only the paint's alpha takes effect, so tiles are drawn at 160/255 opacity.
        paint.setColor(Color.argb(160, 0, 0, 0));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        long screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        int colorDepth = BxScreenDB.getInstance(context).getEntity(screenId).getColorMode();
        Bitmap bitmap = BitmapUtils.getFrameImageFromAsset(context, BxCurProgramInfo.getInstance().curProgram.getBordersType(), colorDepth);
        Matrix matrix = new Matrix();
        Bitmap bottomBitmap = null;
        Bitmap leftBitmap = null;
        Bitmap rightBitmap = null;
        // Tile count rounds up so the edge is fully covered: width 100 with 32-pixel tiles needs
        // 4, the last one running past the edge.
        int topIndex = (int) Math.ceil((double) getWidth() / (double) bitmap.getWidth());
        for (int i = 0; i < topIndex; i++) {
            canvas.drawBitmap(bitmap, (bitmap.getWidth()) * i, 0, paint);
        }

        matrix.setRotate(90, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
        // A 90-degree rotation swaps dimensions, so each right tile is bitmap.getHeight() wide and
        // bitmap.getWidth() tall, hence the x offset and vertical step below.
        rightBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        int rightIndex = (int) Math.ceil((double) getHeight() / (double) bitmap.getWidth());
        for (int i = 0; i < rightIndex; i++) {
            canvas.drawBitmap(rightBitmap, getWidth() - bitmap.getHeight(), bitmap.getWidth() * i, paint);
        }
        matrix.setRotate(180, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
        bottomBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        int bottomIndex = (int) Math.ceil((double) getWidth() / (double) bitmap.getWidth());
        for (int i = 0; i < bottomIndex; i++) {
            // Flipped 180 degrees and aligned so its bottom touches the view's bottom edge.
            canvas.drawBitmap(bottomBitmap, bitmap.getWidth() * i, getHeight() - bitmap.getHeight(), paint);
        }
        matrix.setRotate(-90, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
        // Mirrors the right edge, anchored at x 0 and stepped down by the original tile width.
        leftBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        int leftIndex = (int) Math.ceil((double) getHeight() / (double) bitmap.getWidth());
        for (int i = 0; i < leftIndex; i++) {
            canvas.drawBitmap(leftBitmap, 0, bitmap.getWidth() * i, paint);
        }
    }
}
