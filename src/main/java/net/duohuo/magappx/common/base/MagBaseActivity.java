package net.duohuo.magappx.common.base;

import android.app.Activity;

import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;

/**
 * Once the layout is set, its views are bound and the extras injected, so a subclass can use both
 * right after setContentView.
 */
public class MagBaseActivity extends Activity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding comes first because the proxies use the bound views, e.g. faceV.
        ButterKnife.bind(this);
        ProxyTool.inject(this);
    }
}
