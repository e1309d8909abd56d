/*
 * Shows the result of a device search in a popup built on MyBasePopupWindow. The base class
 * inflates pop_seek_result through onCreateContentView and invokes the init, data and click hooks.
 * data chooses between two panels. A non-null BxScreen shows its address, device type name and
 * screen size, and marks the search as a success. A null result shows the seekTip text instead.
 * Callers read the outcome afterwards through isSucess and getSearchResult.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledshow.R;

public class SeekResultPopup extends MyBasePopupWindow {
    BxScreen searchResult;
    /**
     * Stays false until data takes the success branch.
     */
    boolean isSucess = false;
    String seekTip;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.ipAddress)
    TextView ipAddress;
    @BindView(R.id.device)
    TextView device;
    @BindView(R.id.width)
    TextView width;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.li_sucess_result)
    LinearLayout li_sucess_result;
    @BindView(R.id.tv_none_result)
    TextView tv_none_result;
    @BindView(R.id.ll_none_result)
    LinearLayout ll_none_result;

    /**
     * The constructor only stores the result and tip, then registers clicks, sets the title and
     * passes itself to the base class.
     */
    public SeekResultPopup(BxScreen searchResult, String seekTip, Context context, String title) {
        super(context);
        this.searchResult = searchResult;
        this.seekTip = seekTip;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }


    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    @Override
    protected void click(View view) {
        // Only cancel dismisses here; a click on determine is handled by no code in this class.
        if (view.getId() == R.id.mtv_popup_window_cancle) {
            dismiss();
        }

    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_seek_result);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public boolean isSucess() {
        return isSucess;
    }

    public BxScreen getSearchResult() {
        return searchResult;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void data() {
        // Null is the only thing that picks the no-result panel: any non-null screen counts as
        // found, whatever its fields hold.
        if (searchResult != null) {
            li_sucess_result.setVisibility(View.VISIBLE);
            ll_none_result.setVisibility(View.GONE);
            ipAddress.setText(searchResult.getIpAddr());
            device.setText(searchResult.getDeviceType().getName());
            // Width 64 is shown as "64"; the number is formatted in the default locale.
            width.setText(String.format("%d", searchResult.getScreenWidth()));
            height.setText(String.format("%d", searchResult.getScreenHeight()));
            mtv_popup_window_determine.setText(mContext.getString(R.string.determine));
            isSucess = true;
        } else {
            li_sucess_result.setVisibility(View.GONE);
            ll_none_result.setVisibility(View.VISIBLE);
            Log.i(TAG, "data: seekTip = " + seekTip);
            tv_none_result.setText(seekTip);
            // Without a result, the determine button's text changes to the wifi settings label.
            mtv_popup_window_determine.setText(mContext.getString(R.string.wifi_setting));
            isSucess = false;
        }
    }


}
