/*
 * Shows the paged member list of one chat group, with the member count in the title. onCreate
 * builds a DataPageAdapter against the group-member endpoint, sending group_id as the "groupid"
 * parameter. Each GroupMemberBean is drawn through AnTeGroupMemberListDataView. It then requests
 * the first page and attaches the adapter to the list view. A load callback rewrites the title
 * from the member total in the first page's result.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.AnTeGroupMemberListDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 群成员
 */
@SchemeName("groupMemberListActivity")
public class AnTeGroupMemberListActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView groupMemberLv;

    @Extra(def = "")
    String group_id;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_list_activity);

        // The title reads zero until a successful first page replaces it. Failed loads leave it
        // unchanged.
        setTitle("成员(0)");

        adapter = new DataPageAdapter(this, "https://forum.example/mag/easemob/ChatGroups/pageChatGroupUser", GroupMemberBean.class, AnTeGroupMemberListDataView.class);
        adapter.param("groupid", group_id);
        adapter.cache();
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if(task.getResult().success()){
                    // Only page one is read for the total, so loading later pages never changes
                    // the title.
                    if(page == 1){
                        int number = (int)task.getResult().get("members_number");
                        setTitle("成员(" + number+")");
                    }

                }

            }
        });
        // next() starts loading the first page, and the list view gets the adapter right after.
        adapter.next();
        groupMemberLv.setAdapter(adapter);
    }
}
