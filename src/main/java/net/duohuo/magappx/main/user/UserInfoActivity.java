/*
 * On each resume, if someone is logged in, fetches the user's record by id, and bindUser fills the
 * header views from its data object. Click handlers turn a screen name into a scheme link and hand
 * it to UrlScheme.toUrl.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The user's own centre: the profile fetched from the server at the top, and rows that open
 * their screens through the app's scheme links.
 */
public class UserInfoActivity extends MagBaseActivity {

    View userLayoutV;
    FrescoImageView headV;
    TextView levelNameV;
    TextView nameV;
    SimpleDraweeView levelV;
    SimpleDraweeView sexV;
    TextView signatureV;
    View levelLayoutV;
    View taskLayoutV;
    View shopLayoutV;
    View inviteLayoutV;
    TextView topicNumberV;
    View settingLayoutV;
    View topicLayoutV;
    View scoreLayoutV;
    View signLayoutV;
    TextView coinNumberV;
    View coinLayoutV;
    TextView coinNameV;
    TextView scoreV;
    View detailArrowV;
    View merchantServiceLayoutV;
    View merchantListLineV;
    View draftlayoutV;
    TextView draftNumV;
    View box1V;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a login nothing is fetched, so the header keeps whatever it showed before.
        if (!UserApi.checkLogin()) {
            return;
        }
        // Running in onResume rather than onCreate refetches after returning from any other
        // screen.
        Net.url("https://app.forum.example/mag/user/v1/user/userInfo")
                .param("user_id", Ioc.get(UserPreference.class).getUserId())
                .showProgress(false)
                .get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Only a successful reply is bound; errors are dropped without a message.
                        if (result.success()) {
                            bindUser((JSONObject) result.get("data"));
                        }
                    }
                });
    }

    void bindUser(JSONObject user) {
        headV.loadView(user.getString("head"), R.color.image_def);
        nameV.setText(user.getString("name"));
        levelNameV.setText(user.getString("level_name"));
        levelV.setImageURI(user.getString("level"));
        // getIntValue gives 0 when sex is absent, which hides the icon; 1 picks the male drawable
        // and any other value the female one, though only 1 and 2 show it.
        int sex = user.getIntValue("sex");
        sexV.setVisibility(sex == 1 || sex == 2 ? View.VISIBLE : View.GONE);
        sexV.setActualImageResource(sex == 1 ? R.drawable.icon_male : R.drawable.icon_female);
        signatureV.setText(user.getString("signature"));
        topicNumberV.setText(user.getString("topic_number"));
        coinNumberV.setText(user.getString("coin_number"));
        coinNameV.setText(user.getString("coin_name"));
        scoreV.setText(user.getString("score"));
        draftNumV.setText(user.getString("draft_num"));
        // The merchant row and its divider share one visibility, a missing flag reading as false.
        int merchant = user.getBooleanValue("is_merchant") ? View.VISIBLE : View.GONE;
        merchantServiceLayoutV.setVisibility(merchant);
        merchantListLineV.setVisibility(merchant);
    }

    private void open(String name) {
        UrlScheme.toUrl(this, UrlSchemeProxy.SCHEME + "://" + name);
    }

    /**
     * A logged-in user goes to their own home page, the id as the user_id query value; otherwise
     * the login screen opens instead.
     */
    void avatarLayoutClick(View view) {
        if (UserApi.checkLogin()) {
            open("userHome?user_id=" + Ioc.get(UserPreference.class).getUserId());
        } else {
            UrlSchemeProxy.login(this).go();
        }
    }

    void levelLayoutClick() {
        open("userLevel");
    }

    void taskLayoutClick() {
        open("userTask");
    }

    void shopLayoutClick() {
        open("shop");
    }

    void inviteLayoutClick() {
        open("invite");
    }

    void settingLayoutClick(View view) {
        open("setting");
    }

    void topicLayoutClick(View view) {
        open("userTopic");
    }

    /**
     * Score and coin rows both lead here.
     */
    void scoreLayoutClick(View view) {
        open("userScore");
    }

    void signLayoutClick() {
        open("sign");
    }

    void merchantServiceLayoutClick() {
        open("merchantService");
    }

    void toDraft() {
        open("draftBox");
    }

    void replyLayoutClick() {
        open("userReply");
    }

    void wallet(View view) {
        open("wallet");
    }

    void dynamicClick() {
        open("userDynamic");
    }

    void collectClick() {
        open("userCollect");
    }

    void toMycardPackage() {
        open("cardPackage");
    }
}
