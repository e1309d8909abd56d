/*
 * A popup built on MyBasePopupWindow that shows a title and a content string over the
 * pop_least_program layout. The constructor stores the content, then calls initClick,
 * setPopupTitle and setPopup. init writes the content into tv_content, and click closes the popup
 * only for the cancel button.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class LeastProgramPopup extends MyBasePopupWindow {

    @BindView(R.id.tv_content)
    TextView tv_content;
    String content;

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;

    public LeastProgramPopup(Context context, String title, String content) {
        super(context);
        this.content = content;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }


    @Override
    protected void init() {
        tv_content.setText(content);
    }

    //点击事件不要忘了初始化
    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    protected void click(View v) {
        // The confirm button reaches this method too, but it takes no action here.
        if (v.getId() == R.id.mtv_popup_window_cancle) {
            dismiss();
        }
    }

    @Override
    protected void data() {
    }

    //方法同实例化，初始化内容
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_least_program);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
