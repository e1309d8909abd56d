/*
 * Shows picture units inside a DragScaleView. play adds a full-size ImageView, loads the chosen
 * unit's file through Universal Image Loader and hands the view and the picture to the container.
 * playNext drives an EffectImageView transition instead: it converts the bitmap for the screen's
 * colour mode, pairs it with the previous bitmap and animates the view's switchPercent with an
 * ObjectAnimator. That animator's duration follows the display speed and the container size. stop
 * cancels the animation, and the recycle listener releases the animator, handler, last bitmap and
 * unit list.
 */
package com.ralmezo.ledapp.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmezo.ledapp.entity.db.BxPicUnit;
import com.ralmezo.ledapp.entity.db.BxPicture;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.EffectImageView;

import java.util.ArrayList;
import java.util.Random;

/**
 * 图片播放
 * 1，入点播放
 * 2，停止播放
 * 3，释放资源
 */
public class ImagePlayer {


    private final Context mContext;
    private final BxPicture picture;
    /**
     * Units in play order; they can be swapped through setPicUnits and are emptied by the recycle
     * listener.
     */
    private ArrayList<BxPicUnit> picUnits;
    private final DragScaleView parentContainer;
    private EffectImageView.SwitchStyle mSwitchStyle;//动画样式
    /**
     * Screen colour mode; playNext only sets a bitmap for modes 1, 3, 7 and 255.
     */
    private final int mColorMode;
    /**
     * Card type whose "YQ" prefix decides which effect index range getSwitchStyle searches.
     */
    private final String  mCardType;
    /**
     * Outgoing image for the next transition, taken from the view each time a transition ends.
     */
    private Bitmap lastBitmap;
    /**
     * Target size used when decoding pictures in playNext, so it should be set through the setters
     * before playback.
     */
    private int mScreenWidth,mScreenHeight;

    public ImagePlayer(Context context,
                       BxPicture bxPicture,
                       ArrayList<BxPicUnit> bxPicUnits,
                       DragScaleView dragScaleView,
                       int mColorMode,
                       String  mCardType) {
        this.mContext = context;
        this.picture = bxPicture;
        this.picUnits = bxPicUnits;
        this.parentContainer = dragScaleView;
        this.mColorMode = mColorMode;
        this.mCardType = mCardType;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public void setScreenWidth(int mScreenWidth) {
        this.mScreenWidth = mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public void setScreenHeight(int mScreenHeight) {
        this.mScreenHeight = mScreenHeight;
    }

    private final boolean isPlaying = false;//表明显示是否自动播放
    //下面是自动播放的变量
    private ImageView currentImage1;
    private EffectImageView currentImage;
    private final int index = 0;
    private ObjectAnimator mAnimator;
    private BxPicUnit mPicUnit;

    /**
     * Created on the first play call, bound to the calling thread's looper, and dropped with all
     * pending callbacks by the recycle listener.
     */
    private Handler handler = null;

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * Stays -1 until play stores a position.
     */
    private int playPosition = -1;

    public ArrayList<BxPicUnit> getPicUnits() {
        return picUnits;
    }

    public void setPicUnits(ArrayList<BxPicUnit> picUnits) {
        this.picUnits = picUnits;
    }

    /**
     * Each call adds another ImageView to the container before checking the units. With no units,
     * all views are removed again; otherwise an out-of-range position falls back to the first
     * unit.
     */
    public void play(int playPosition){
        setPlayPosition(playPosition);
        if (handler == null){ //初始化handler
            handler = new Handler();
        }

        currentImage1 = new ImageView(mContext);
        currentImage1.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        parentContainer.addView(currentImage1,layoutParams);
        if (picUnits == null || picUnits.size() == 0){
            parentContainer.removeAllViews();
        }else{
            int position = (playPosition<picUnits.size()) ? playPosition : 0;
            mPicUnit = picUnits.get(position);
            ImageLoader.getInstance().displayImage("file://"+mPicUnit.getLocalPath(),currentImage1);
            parentContainer.setContent(currentImage1, picture);
        }

    }

    public void stop(){
        if (mAnimator != null){
            mAnimator.cancel();
        }
        if (currentImage != null){
            currentImage.clearAnimation();
        }
    }

    /**
     * 播放下一个图片
     */
    private void playNext(int playIndex) {
        // With no units the effect view is cleared and redrawn, and no transition starts.
        if (picUnits == null || picUnits.size() == 0){
            currentImage.setBitmap(null);
            currentImage.invalidate();
            return;
        }
        int position = (playIndex<picUnits.size()) ? playIndex : 0;
        mPicUnit = picUnits.get(position);

        mSwitchStyle = getSwitchStyle(mPicUnit.getDisplayEffects());

        // Decoded for the screen size, then converted to the panel's colour depth by the helper
        // that matches the colour mode.
        Bitmap bitmap = BitmapUtils.loadBitmap(mContext, mPicUnit.getLocalPath(), mScreenWidth, mScreenHeight);
        if (mColorMode ==1){
            currentImage.setBitmap(BitmapUtils.getSingleColorBitmap(bitmap));
        } else if (mColorMode ==3){
            currentImage.setBitmap(BitmapUtils.get2ColorBitmap(bitmap));
        } else if (mColorMode ==7){
            currentImage.setBitmap(BitmapUtils.get3ColorBitmap(bitmap));
        } else if (mColorMode ==255){
            currentImage.setBitmap(bitmap);
        }
        currentImage.setLastBitmap(lastBitmap);//上一张图
        currentImage.setSwitchStyle(mSwitchStyle);//设置切换样式
        // The animator and its listener are built once and reused; the recycle listener nulls the
        // animator, so the next call builds a new one.
        if (mAnimator == null){
            //播放过渡动画，实例化过渡动画
            mAnimator = ObjectAnimator.ofFloat(currentImage, "switchPercent",1.0f);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            mAnimator.setInterpolator(linearInterpolator);
            mAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    //取得上次播放的图片
                    lastBitmap = currentImage.getBitmap();
                    if (handler!= null){
                        //计算图片停留时间
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        },(mPicUnit.getStayTime()*1000));
                    }

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
        }
        // Duration grows with the larger container side: speed 2 on a 128 by 32 container gives 2
        // * 4 * 128 = 1024 ms. A container not yet measured counts as 400. The flicker effect
        // ignores size, so speed 2 gives 600 ms.
        int duration = Math.max(parentContainer.getWidth(), parentContainer.getHeight());
        if (duration == 0) duration = 400;
        if (mSwitchStyle==EffectImageView.SwitchStyle.BX06_FLICKER){
            //插入特殊的效果BX6_FILCKA
            mAnimator.setDuration( (mPicUnit.getDisplaySpeed()) *300);
        }else{
            //动画的播放速度,更具控件的宽度不同所得到的播放时长也不同
            mAnimator.setDuration( (mPicUnit.getDisplaySpeed()) *4*duration);//乘4得到延时毫秒、
        }
        mAnimator.start();
    }

    /**
     * Keeps only the two topmost children: with five children the first three are removed, and
     * with two or fewer nothing changes.
     */
    private void clearViewsNotOnTop() {
        //只保留最上层的2个View
        final int childCount = parentContainer.getChildCount();
        if (childCount >= 3) {
            parentContainer.removeViews(0, childCount - 2);
        }
    }


    /**
     * Cancels and drops the animator, removes every pending handler message, recycles the last
     * bitmap if it is still live, and empties the unit list.
     */
    private final EffectImageView.OnRecycleListener  recycleListener = new EffectImageView.OnRecycleListener(){
        @Override
        public void onRecycle() {
            //回收资源
            if (mAnimator != null){
                mAnimator.cancel();
                mAnimator = null;
            }
            if (handler != null){
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (lastBitmap != null && !lastBitmap.isRecycled()){
                lastBitmap.recycle();
                lastBitmap = null;
            }
            if (picUnits != null){
                picUnits.clear();
            }
            mSwitchStyle = null;

        }
    };

    /**
     * Finds the effect whose index equals the given value; for non-"YQ" card types it searches the
     * index plus 200, so effect 5 becomes 205. When nothing matches, the result is STATIC.
     */
    private EffectImageView.SwitchStyle getSwitchStyle(int position) {
        EffectImageView.SwitchStyle switchStyle = EffectImageView.SwitchStyle.STATIC;
        EffectImageView.SwitchStyle[] switchStyles = EffectImageView.SwitchStyle.values();
        if (!mCardType.startsWith("YQ")){
            position += 200;
        }
        for (EffectImageView.SwitchStyle style : switchStyles) {
            if (style.getIndexValue() == position) {
                switchStyle = style;
                break;
            }
        }

        // Random display picks 0 to 46, moving 1 to 2, and the bx06 random style picks 0 to 47.
        // Both resolve the pick through this same method, so non-"YQ" cards get the 200 offset
        // added again.
        if (switchStyle == EffectImageView.SwitchStyle.RANDOM_DISPLAY) {
            int vTmp = new Random().nextInt(47);
            if (vTmp == 1) {
                vTmp = 2;
            }
            switchStyle = getSwitchStyle(vTmp);
        } else if (switchStyle==EffectImageView.SwitchStyle.BX06_RANDOM){
            int vTmp = new Random().nextInt(48);
            switchStyle = getSwitchStyle(vTmp);
        }
        return switchStyle;
    }
    private final int SPEED_PARAM = 4;//播放速度，值越小播放速度越快


}
