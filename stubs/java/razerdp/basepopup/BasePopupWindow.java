// Stands in for razerdp's BasePopupWindow 2.x (library served by no registry): a full-window layer that dims the screen and places the content by gravity, in the window or beside an anchor.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final int width;
    private final int height;
    private final PopupWindow window;
    private final Layer layer;
    private View contentView;
    private View anchor;
    private int gravity = Gravity.CENTER;
    private int offsetX;
    private boolean alignBackground;
    private boolean outSideDismiss = true;
    private Animation showAnimation;
    private Animation dismissAnimation;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this(context, false);
    }

    public BasePopupWindow(Context context, boolean delayInit) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, delayInit);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this(context, width, height, false);
    }

    public BasePopupWindow(Context context, int width, int height, boolean delayInit) {
        this.context = context;
        this.width = width;
        this.height = height;
        layer = new Layer(context);
        window = new PopupWindow(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOnDismissListener(() -> {
            if (!dismissing) {
                dismiss();
            }
        });
        if (!delayInit) {
            getContentView();
        }
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, layer, false);
    }

    public View getContentView() {
        if (contentView == null) {
            contentView = onCreateContentView();
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            layer.addView(contentView, new FrameLayout.LayoutParams(
                    width != ViewGroup.LayoutParams.WRAP_CONTENT || params == null ? width : params.width,
                    height != ViewGroup.LayoutParams.WRAP_CONTENT || params == null ? height : params.height));
            if (showAnimation == null) {
                showAnimation = onCreateShowAnimation();
            }
            if (dismissAnimation == null) {
                dismissAnimation = onCreateDismissAnimation();
            }
        }
        return contentView;
    }

    public <T extends View> T findViewById(int id) {
        return getContentView().findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BasePopupWindow setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        this.alignBackground = alignBackground;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    public BasePopupWindow setShowAnimation(Animation showAnimation) {
        this.showAnimation = showAnimation;
        return this;
    }

    public BasePopupWindow setDismissAnimation(Animation dismissAnimation) {
        this.dismissAnimation = dismissAnimation;
        return this;
    }

    protected Animation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                          int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        Animation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        animation.setDuration(300);
        return animation;
    }

    protected Animation getDefaultAlphaAnimation() {
        return getDefaultAlphaAnimation(true);
    }

    protected Animation getDefaultAlphaAnimation(boolean in) {
        Animation animation = new AlphaAnimation(in ? 0f : 1f, in ? 1f : 0f);
        animation.setDuration(300);
        return animation;
    }

    public void showPopupWindow() {
        showPopupWindow(null);
    }

    public void showPopupWindow(View anchorView) {
        getContentView();
        anchor = anchorView;
        View parent = anchorView != null ? anchorView.getRootView() : ((Activity) context).getWindow().getDecorView();
        if (parent.getWindowToken() == null) {
            parent.post(() -> showPopupWindow(anchorView));
            return;
        }
        dismissing = false;
        window.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        if (showAnimation != null) {
            contentView.startAnimation(showAnimation);
        }
    }

    public void dismiss() {
        if (dismissing || !window.isShowing()) {
            return;
        }
        dismissing = true;
        if (dismissAnimation == null) {
            window.dismiss();
            return;
        }
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                layer.post(window::dismiss);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(dismissAnimation);
    }

    private final class Layer extends FrameLayout {
        private final Rect frame = new Rect();
        private boolean downOutside;

        Layer(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            frame.set(0, 0, right - left, bottom - top);
            if (anchor != null) {
                int[] at = new int[2];
                int[] self = new int[2];
                anchor.getLocationOnScreen(at);
                getLocationOnScreen(self);
                frame.set(at[0] - self[0], at[1] - self[1], at[0] - self[0] + anchor.getWidth(), at[1] - self[1] + anchor.getHeight());
            }
            int w = contentView.getMeasuredWidth();
            int h = contentView.getMeasuredHeight();
            int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int x = horizontal == Gravity.LEFT ? frame.left : horizontal == Gravity.RIGHT ? frame.right - w : frame.centerX() - w / 2;
            int y;
            if (anchor == null) {
                y = vertical == Gravity.TOP ? frame.top : vertical == Gravity.BOTTOM ? frame.bottom - h : frame.centerY() - h / 2;
            } else {
                y = vertical == Gravity.TOP ? frame.top - h : vertical == Gravity.BOTTOM ? frame.bottom : frame.centerY() - h / 2;
            }
            x += offsetX;
            contentView.layout(x, y, x + w, y + h);
        }

        @Override
        protected void dispatchDraw(android.graphics.Canvas canvas) {
            int top = alignBackground && anchor != null ? frame.bottom : 0;
            canvas.save();
            canvas.clipRect(0, top, getWidth(), getHeight());
            // The dim colour is fixed in this stub, while the library lets setBackgroundColor
            // change it.
            canvas.drawColor(0x80000000);
            canvas.restore();
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downOutside = event.getX() < contentView.getLeft() || event.getX() >= contentView.getRight()
                        || event.getY() < contentView.getTop() || event.getY() >= contentView.getBottom();
            } else if (event.getAction() == MotionEvent.ACTION_UP && downOutside && outSideDismiss) {
                dismiss();
            }
            return true;
        }
    }
}
