/*
 * Shows a switch and a grid of twelve animated assets for choosing a dazzle effect on a text or
 * voice unit. The constructor reads the current type and on/off flag from the unit, and init shows
 * them. Each switch toggle or grid pick updates the local copy and reports both values through
 * DazzleChangeListener; the fragment itself never writes back to the unit. The back icon removes
 * the fragment through the manager it was given and posts a ScrollToTopEvent.
 */
package com.ralmezo.ledapp.fragment;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledapp.adapter.SingleSelectAdapter;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;
import com.ralmezo.ledapp.event.ScrollToTopEvent;
import com.ralmezo.ledapp.view.item.ProgramItemSwitchView;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DazzleFragment extends MyBaseFragment {
    @BindView(R.id.rv_dazzle)
    RecyclerView rv_dazzle;
    @BindView(R.id.pis_dazzle)
    ProgramItemSwitchView pis_dazzle;
    private FragmentManager mChildFragmentManager;
    private Cloneable mAreaUnit;
    DazzleChangeListener mDazzleChangeListener;
    Activity mContext;
    private int mDazzleType;
    private boolean mIsDazzleOpen;
    int unitType;

    /**
     * A BxVoiceUnit gives unitType 1; anything else is treated as a BxTextUnit, so any other unit
     * class fails the cast below.
     */
    public DazzleFragment(Activity context, Cloneable areaUnit, FragmentManager childFragmentManager, DazzleChangeListener dazzleChangeListener) {
        mContext = context;
        mDazzleChangeListener = dazzleChangeListener;
        if(areaUnit instanceof BxVoiceUnit){
            unitType = 1;
        }else {
            unitType = 0;
        }
        mAreaUnit = areaUnit;
        mChildFragmentManager = childFragmentManager;
        if (unitType == 0) {
            mDazzleType = ((BxTextUnit) mAreaUnit).getMDazzleType();
            mIsDazzleOpen = ((BxTextUnit) mAreaUnit).getMIsDazzleOpen();
        }else{
            mDazzleType = ((BxVoiceUnit) mAreaUnit).getMDazzleType();
            mIsDazzleOpen = ((BxVoiceUnit) mAreaUnit).getMIsDazzleOpen();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_dazzle;
    }

    @Override
    protected void init() {
        // A toggle reports the current mDazzleType with the new state, so each report carries both
        // values.
        pis_dazzle.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> {
            mIsDazzleOpen = isChecked;
            mDazzleChangeListener.onChanged(mDazzleType, isChecked);
        });
        pis_dazzle.setCheckable(mIsDazzleOpen);
        List<String> temp = new ArrayList<>();
        // Asset paths run from 1.gif to 12.gif, so list index i shows file i + 1; for example, a
        // stored mDazzleType of 0 selects 1.gif.
        for (int i = 1; i < 13; i++) {
            temp.add("file:///android_asset/dazzle/" + i + ".gif");
        }
        List<String> list = new ArrayList<>();
        list.add("file:///android_asset/dazzle/" + (mDazzleType + 1) + ".gif");
        Log.i(TAG, "init: mDazzleType = " + mDazzleType);
        // The adapter starts with mDazzleType selected; a pick stores its position and reports it
        // with the current on/off state.
        SingleSelectAdapter adapter = new SingleSelectAdapter(mContext, temp, mDazzleType, pos -> {
            mDazzleType = pos;
            mDazzleChangeListener.onChanged(mDazzleType, mIsDazzleOpen);
        });
        rv_dazzle.setAdapter(adapter);
        // Five columns lay the twelve items out in rows of 5, 5 and 2.
        rv_dazzle.setLayoutManager(new GridLayoutManager(mContext, 5));

    }


    @Override
    protected void data() {

    }

    @OnClick({R.id.iv_bg_color_back})
    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_bg_color_back:
                // Removal goes through the fragment manager passed to the constructor, not through
                // this fragment's own manager.
                mChildFragmentManager.beginTransaction().remove(this).commit();
                EventBus.getDefault().post(new ScrollToTopEvent());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private View getSimpleBackground() {
        return mContext.getLayoutInflater().inflate(R.layout.view_bg_cool_background, null);
    }

    /**
     * Receives the dazzle type, a zero-based index into the twelve assets, together with whether
     * dazzle is on.
     */
    public interface DazzleChangeListener {
        void onChanged(int dazzleType, boolean isOpen);
    }
}
