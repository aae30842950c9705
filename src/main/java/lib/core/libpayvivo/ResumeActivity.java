/*
 * An activity that logs once on creation and finishes straight away, so it closes as soon as it
 * opens.
 */
package lib.core.libpayvivo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * 启动后立即结束的空活动类
 */
public class ResumeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("SDL","进入空活动类");
        finish();
    }

}
