/*
 * Test screen for an LED controller. init() prepares the controller library's environment and
 * data() starts ThreadPoolUtil. click() either opens HomeActivity or queues a job on that pool.
 * The job connects to a controller and builds a program holding one 128 by 32 date-time area that
 * shows the English weekday. It then writes the program with writeProgramQuickly and disconnects.
 */
package com.ralmezo.ledapp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledapp.util.Hosts;
import com.ralmezo.ledapp.util.ThreadPoolUtil;
import com.ralmezo.ledshow.R;

import java.awt.Color;
import java.awt.Font;
import java.io.InputStream;

import milato.bx06.Bx6GEnv;
import milato.bx06.Bx6GScreenClient;
import milato.bx06.area.DateTimeBxArea;
import milato.bx06.area.WeekStyle;
import milato.bx06.file.ProgramBxFile;
import milato.bx06.series.Bx6M;

public class TestActivity extends MyBaseActivity {

    @BindView(R.id.btn_test)
    Button btn_test;

    @Override
    protected void init() {
        //设置环境
        try {
            Bx6GEnv.initial();
            Bx6GEnv.CONFIG_READY = false;
            System.out.println("0.6.221011A");
        } catch (Exception e) {
            // Any setup failure is only logged, so the screen still opens even when the
            // environment is not ready.
            Log.i(TAG, e.getMessage());
        }
    }

    @Override
    protected void data() {
        ThreadPoolUtil.init();
    }

    @Override
    @OnClick({R.id.btn_test, R.id.btn2})
    protected void click(View view) {
        if (view.getId() == R.id.btn_test) {
            Log.i(TAG, "click: testBtn");
            //写节目，并立即播放
            ThreadPoolUtil.excute(() -> {
                try {
                    Bx6GScreenClient client = new Bx6GScreenClient("MyScreen", new Bx6M());
                    client.connect(Hosts.of("192.168.100.1"), 5005);
                    // The inner finally disconnects whether building or writing the program
                    // succeeds or throws; the outer catch then logs any failure.
                    try {

                    //创建节目
                    ProgramBxFile file = new ProgramBxFile("P000", client.getProfile());
                    //程序不设置停留时间
                    file.setProgramTimeSpan(0);

                    //创建区域，并设置区域内容
                    DateTimeBxArea area = new DateTimeBxArea(0, 0, 128, 32, client.getProfile());

                    area.setBackgroundFlag(false);
                    area.setForeground(Color.red);
                    //这里采用arial字体
                    try (InputStream in = getAssets().open("types/arial.ttf")) {
                        // try-with-resources closes the asset stream once the TrueType font is
                        // loaded and scaled to 16 points.
                        area.setFont(Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(16f));
                    }
                    // All three styles are cleared first, so the week style set next is the only
                    // one configured on the area.
                    area.clearDateStyle();
                    area.clearTimeStyle();
                    area.clearWeekStyle();
                    //显示英文星期
                    area.setWeekStyle(WeekStyle.ENG);

                    //添加区域
                    file.addArea(area);

                    //快速播放
                    Boolean b = client.writeProgramQuickly(file);
                    System.out.println(b);

                    } finally {
                        client.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, e.getMessage());
                }
            });
            // Logged as soon as the job is queued, before the background write has finished.
            Log.i(TAG, "test end");
        }else if (view.getId() == R.id.btn2){
            startActivity(new Intent(TestActivity.this,HomeActivity.class));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.test_activity;
    }
}
