/*
 * Fills AnTeGroupMemberListActivity's group_id from its launching Intent and defines no event
 * hooks. The "group_id" extra is read when present. Otherwise the key returned by
 * StrUtil.camel2Underline("group_id") is read instead, which gives null when that key is absent
 * too.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AnTeGroupMemberListActivity$$Proxy implements IProxy<AnTeGroupMemberListActivity> {

    @Override
    public void inject(Context context, AnTeGroupMemberListActivity obj) {
          if(obj.getIntent().hasExtra("group_id")){
              obj.group_id = obj.getIntent().getStringExtra("group_id");
          }else{
              obj.group_id = obj.getIntent().getStringExtra(StrUtil.camel2Underline("group_id"));
          }
    }

    /**
     * No event subscriptions are made for this activity, so injectEvent and unInjectEvent do
     * nothing.
     */
    @Override
    public void injectEvent(AnTeGroupMemberListActivity obj) {
        
    }

    @Override
    public void unInjectEvent(AnTeGroupMemberListActivity obj) {

    }
}
