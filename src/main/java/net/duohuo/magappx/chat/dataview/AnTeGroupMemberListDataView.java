/*
 * Renders one group member row, with avatar, HTML-formatted name and level image, and makes the
 * row a picker. Tapping a row returns that member's name as the "name" result extra and finishes
 * the hosting activity. The constructor inflates the row layout,
 * AnTeGroupMemberListDataView_ViewBinding attaches the fields and the click handler, and bindView
 * fills the fields for each bean.
 */
package net.duohuo.magappx.chat.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class AnTeGroupMemberListDataView extends DataView<GroupMemberBean> {
    @BindView(R.id.friend_fans_avatar)
    SimpleDraweeView friendFansAvatar;
    @BindView(R.id.friend_fans_name)
    TextView friendFansName;
    @BindView(R.id.fans_item)
    LinearLayout fansItem;
    @BindView(R.id.level)
    SimpleDraweeView levelV;

    private onClickListener onClickListener;
    Activity activity;

    @OnClick(R.id.fans_item)
    void onclick() {
        // A row with no bound bean ignores taps.
        if(getData() != null){
            Intent it = new Intent();
            it.putExtra("name",getData().getName());
            activity.setResult(Activity.RESULT_OK,it);
            activity.finish();
        }
    }


    public AnTeGroupMemberListDataView(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException. The activity is
        // kept so a tap can set the result and finish it.
        this.activity = (Activity)context;
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, null);
        setView(view);
    }

    @Override
    public void bindView(GroupMemberBean bean) {
        friendFansAvatar.setImageURI(bean.getHead());
        // Html.fromHtml interprets markup inside the name, so tags appear as formatting rather
        // than as literal text.
        friendFansName.setText(Html.fromHtml(bean.getName()));
        FrescoResizeUtil.loadPic(levelV,bean.getLevel());

    }

    public void addListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface onClickListener {
        void clickListener(String name);
    }
}
