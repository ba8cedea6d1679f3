// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.plugin;

import android.content.Intent;

/** The game activity's callbacks, which the host forwards to the plug-in. */
public interface IActivityListener {
    boolean onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
