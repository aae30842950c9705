package zygame.interfaces;

import android.content.Intent;

/** Stand-in for the host game framework (zygame), not its code: the game Activity's lifecycle, forwarded to a module. */
public interface ActivityLifeCycle {

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
