/*
 * Hooks the channel into the host application's lifecycle. Creation is forwarded to the shared
 * QuickActivityListener, whose onAppCreate does nothing, and attach and configuration changes are
 * ignored.
 */
package com.zenrotor.huounion.quick;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrotor.huounion.sdk.plugin.IApplicationListener;

/**
 * 渠道Application
 */
public class ChannelApplication implements IApplicationListener{
    @Override
    public void onProxyCreate(Application app) {
        QuickActivityListener.getInstance().onAppCreate();
    }

    @Override
    public void onProxyAttachBaseContext(Application app, Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }
}
