/*
 * Base for popups built on BasePopupWindow. A subclass constructor calls initClick to wire the
 * shared title-bar views, may set the title and icons, then calls setPopup. setPopup binds
 * annotated views with ButterKnife, opens the "app" SpCache, registers on the event bus and runs
 * init, then data. Title-bar clicks pass through one listener that dismisses on the cancel icon
 * and hands every other view to the subclass click. dismiss releases the binding and the bus
 * registration once, and the startActivity helpers launch screens from the stored context.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.wwah.common.cache.SpCache;
import cn.wwah.common.event.BusFactory;

import com.github.fastshape.MyTextView;
import com.nguyenhoanglam.progresslayout.ProgressLayout;
import com.ralmezo.ledshow.R;

import razerdp.basepopup.BasePopupWindow;

public abstract class MyBasePopupWindow extends BasePopupWindow {
    protected String TAG = this.getClass().getSimpleName();
    public Context mContext;
    /**
     * The popup that the cancel icon dismisses; setPopup stores it, and each subclass shown here
     * passes itself.
     */
    private BasePopupWindow basePopupWindow;

    /**
     * 布局框绑定
     */
    protected Unbinder mUnBind;

    /**
     * 进度条布局
     */
    protected ProgressLayout pl;

    private ImageView iv_popup_window_title_left, iv_popup_window_title_right, iv_popup_window_cancel;
    private TextView tv_popup_window_title;
    private MyTextView mtv_popup_window_determine;


    /**
     * 本地缓存
     */
    protected SpCache spCache;

    /**
     * Only this constructor stores mContext, which setPopup reads for SpCache and the
     * startActivity helpers use to launch screens.
     */
    public MyBasePopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    public MyBasePopupWindow(Context context, boolean delayInit) {
        super(context, delayInit);
    }

    public MyBasePopupWindow(Context context, int width, int height) {
        super(context, width, height);
    }

    public MyBasePopupWindow(Context context, int width, int height, boolean delayInit) {
        super(context, width, height, delayInit);
    }

    protected void setPopup(BasePopupWindow basePopupWindow){
        this.basePopupWindow = basePopupWindow;
        // Binds this object's annotated fields and methods against the popup's content view. The
        // returned Unbinder is what dismiss releases, and a non-null value marks the popup as set
        // up.
        mUnBind = ButterKnife.bind(MyBasePopupWindow.this, basePopupWindow.getContentView());
        spCache = new SpCache(mContext, "app");
        // 注册需要执行的事件
        BusFactory.getBus().register(this);

        //初始化控件
        init();

        //获取控件数据
        data();
    }


    /**
     * 初始化控件
     */
    protected abstract void init();

    /**
     * 处理控件数据
     */
    protected abstract void data();

    protected void initClick(){
        // Each of these five views must exist in the content layout: findViewById returns null for
        // a missing one, and the setOnClickListener calls below then throw. Call this before
        // setPopupTitle, which does nothing while the title view is still null.
        iv_popup_window_title_left = (ImageView) findViewById(R.id.iv_popup_window_title_left);
        tv_popup_window_title = (TextView) findViewById(R.id.tv_popup_window_title);
        iv_popup_window_title_right = (ImageView) findViewById(R.id.iv_popup_window_title_right);
        mtv_popup_window_determine = (MyTextView) findViewById(R.id.mtv_popup_window_determine);
        iv_popup_window_cancel = (ImageView) findViewById(R.id.iv_popup_window_cancel);

        iv_popup_window_title_left.setOnClickListener(mOnClickListener);
        iv_popup_window_title_right.setOnClickListener(mOnClickListener);
        mtv_popup_window_determine.setOnClickListener(mOnClickListener);
        iv_popup_window_cancel.setOnClickListener(mOnClickListener);
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Through this listener the cancel icon dismisses the stored popup without calling
            // click; every other wired view is forwarded to click.
            if (v.getId() == R.id.iv_popup_window_cancel) {
                basePopupWindow.dismiss();
            } else {
                click(v);
            }
        }
    };

    /**
     * 点击事件
     *
     * @param v
     */
    protected abstract void click(View v);

    private int mLeftDrawable;
    private int mRightDrawable;

    protected void setLeftDrawable(int ResrCode) {
        // The id is stored even when the view is not ready. A zero resource leaves the current
        // image, and before initClick the icon view is null, so only the field changes.
        this.mLeftDrawable = ResrCode;
        if (iv_popup_window_title_left != null) {
            if (ResrCode != 0) {
                iv_popup_window_title_left.setImageResource(ResrCode);
            }
        }
    }

    protected void setPopupTitle(String title) {
        // A null title, or a call made before initClick has found the view, leaves the text as it
        // is.
        if (tv_popup_window_title != null) {
            if (title != null) {
                tv_popup_window_title.setText(title);
            }
        }
    }


    protected void setRightDrawable(int ResrCode) {
        this.mRightDrawable = ResrCode;
        if (iv_popup_window_title_right != null) {
            if (ResrCode != 0) {
                iv_popup_window_title_right.setImageResource(ResrCode);
            }
        }
    }

    protected void startActivity(Class clazz) {
        this.mContext.startActivity(new Intent(this.mContext, clazz));
    }

    /**
     * 开启一个activity并传递数据
     *
     * @param clazz 目标activity
     * @param id
     */
    protected void startActivity(Class clazz, int id) {
        Intent intent = new Intent(mContext, clazz);
        // Maps the clicked view's id to the type extra: the privacy-policy text gives
        // type=privacy_policy and the user-agreement text gives type=user_agreement. Any other id
        // starts the activity with no extra.
        if (id == R.id.tv_privacy_policy) {
            intent.putExtra("type", "privacy_policy");
        }else if(id == R.id.tv_user_agreement){
            intent.putExtra("type", "user_agreement");
        }
        mContext.startActivity(intent);
    }


    /**
     * 启动一个activity并传递数据
     *
     * @param intent
     */
    protected void startActivity(Intent intent) {
        this.mContext.startActivity(intent);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbind and unregister only if setPopup ran and they have not already been released.
        if (mUnBind != null) {
            mUnBind.unbind();
            mUnBind = null;
            BusFactory.getBus().unregister(this);
        }

    }
}
