// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.plugin;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/** The host's proxy Application calls these. */
public interface IApplicationListener {
    void onProxyCreate(Application app);

    void onProxyAttachBaseContext(Application app, Context base);

    void onProxyConfigurationChanged(Configuration newConfig);
}
