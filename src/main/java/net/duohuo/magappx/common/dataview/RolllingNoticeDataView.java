/*
 * Shows a rolling notice strip: an optional picture beside a ViewFlipper that cycles rows of
 * notice titles, with one or two titles per row. bindView takes a RollingNoticeItem. When its
 * source is zero or below, it builds rows from the item's embedded notices. Otherwise it treats
 * the source as a category id, fetches that category's notice list, and builds rows when the reply
 * arrives. Both builders refill the flipper from the shared itemViews cache, so row views are
 * reused across binds. catId, recorded on each bind, later decides whether a tap opens the item's
 * link or the category's rolling-notice page.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.NoticeItem;
import net.duohuo.magappx.common.dataview.model.RollingNoticeItem;

public class RolllingNoticeDataView extends DataView<Object> implements View.OnClickListener {


    @BindView(R.id.adimg) FrescoImageView adImgV;
    @BindView(R.id.adline) ViewFlipper adline;
    @BindView(R.id.rolling_notice_layout) View rollingLayoutV;

    /**
     * Category id from the latest bind, -1 before the first one. A value of 0 or below makes
     * onClick open the bound item's link instead of the category page.
     */
    private int catId = -1;
    private LayoutInflater inflater;

    /**
     * Row views kept across binds, indexed by the row position that first inflated them, so
     * rebinding updates existing views instead of inflating new ones. Entries are only ever
     * appended, never removed from this list.
     */
    List<View> itemViews = new ArrayList<>();
    TopBlankDataView topBlankDataView;

    public RolllingNoticeDataView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        setView(inflater.inflate(R.layout.rolling_layout, null));
        View view = getRootView();
        // The top spacer has its own data view, fed with the item's top-blank data on each bind.
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));

    }

    @Override
    public void bindView(Object object) {
        // Any object that is not a RollingNoticeItem is ignored and leaves the previous content on
        // screen.
        if(object instanceof RollingNoticeItem) {
            final RollingNoticeItem rollItem = (RollingNoticeItem) object;

            // catId is stored before the request starts, so a tap made while the fetch is still
            // running already uses the new source.
            catId = rollItem.getSource();
            boolean isRollItemEmpty;
            if(rollItem == null) {
                isRollItemEmpty = true;
            } else {
                isRollItemEmpty = false;
            }

            rollingLayoutV.setVisibility(isRollItemEmpty ? View.GONE : View.VISIBLE);
            if(isRollItemEmpty){
                return;
            }

            topBlankDataView.setData(rollItem.getTopBlank());

            boolean isPicEmpty = TextUtils.isEmpty(rollItem.getPicTburl());
            adImgV.setVisibility(isPicEmpty ? View.GONE: View.VISIBLE);
            adImgV.loadView(rollItem.getPicTburl(), R.color.image_def);

            // A source of 0 or below means the notices come embedded in the item, and every
            // embedded notice is shown. Example: count 2 with three items builds pairs, count 2
            // with one item falls back to single rows, and any count other than 1 or 2 gives
            // single rows.
            if(rollItem.getSource() <= 0) {

                if(rollItem.getItems() != null && rollItem.getItems().size() > 0) {
                    if(rollItem.getCount() == 1) {
                        toOneConstruct(rollItem.getItems(), rollItem.getItems().size());
                    } else {
                        if(rollItem.getCount() == 2 && rollItem.getItems().size() > 1){
                            toTwoConstruct(rollItem.getItems(), rollItem.getItems().size());
                        } else {
                            toOneConstruct(rollItem.getItems(), rollItem.getItems().size());
                        }
                    }
                }
            } else {
                // A limit of 0 is turned into 1 on the item itself, so a fetched list always
                // yields at least one row.
                if(rollItem.getLimit() == 0) {
                    rollItem.setLimit(1);
                }
                Net net = Net.url("https://app.forum.example/mag/info/v1/info/infoListByCatId");
                net.param("cat_id", rollItem.getSource());
                net.showProgress(false);
                net.cache();
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // A reply for an item bound before the current one is dropped.
                        if(getData() != rollItem) {
                            return;
                        }
                        if(result.success()){
                            // The reply list is written back to JSON text and parsed again as
                            // NoticeItem objects.
                            List<NoticeItem> noticeItems = JSON.parseArray(result.getList().toJSONString(), NoticeItem.class);
                            // An empty list hides the whole strip, the same as a failed request
                            // does below.
                            if(noticeItems == null || noticeItems.size() == 0) {
                                rollingLayoutV.setVisibility(View.GONE);
                                return;
                            }
                            rollingLayoutV.setVisibility(View.VISIBLE);
                            if(rollItem.getCount() == 1) {
                                toOneConstruct(noticeItems, rollItem.getLimit());
                            } else {
                                // A limit of 1 falls back to single rows, since one paired row
                                // would leave nothing to flip between. A single notice cannot
                                // fill a pair, so it falls back too.
                                if(rollItem.getCount() == 2 && rollItem.getLimit() != 1 && noticeItems.size() > 1){
                                    toTwoConstruct(noticeItems, rollItem.getLimit());
                                } else {
                                    toOneConstruct(noticeItems, rollItem.getLimit());
                                }
                            }

                        } else {
                            rollingLayoutV.setVisibility(View.GONE);
                        }
                    }
                });
            }

        }
    }


    /**
     * Rebuilds the flipper with one title per row for the first min(limit, list size) notices; for
     * example, limit 5 with 3 notices gives 3 rows. Each title carries its notice as a tag for
     * onClick, and cached rows are reused before new ones are inflated.
     */
    private void toOneConstruct (List<NoticeItem> noticeItems, int limit) {
        adline.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        adline.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
        adline.removeAllViews();
        if(limit > noticeItems.size()) {
            limit = noticeItems.size();
        }
        for (int i = 0; i < limit; i++) {
            View itemV;
            if (itemViews.size() > i) {
                itemV = itemViews.get(i);
            } else {
                itemV = inflater.inflate(R.layout.info_ad_line_item, null);
                itemViews.add(itemV);
            }

            final TextView adTextFirst = itemV.findViewById(R.id.adtext_first);
            adTextFirst.setText(noticeItems.get(i).getTitle());
            // A row reused from paired mode hides its second title.
            itemV.findViewById(R.id.adtext_second).setVisibility(View.GONE);

            // The picture is set to 30dp tall and twice as wide to fit a single-line row; for
            // example, a height of 90px gives a width of 180. The same values are applied on every
            // pass of the loop.
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adImgV.getLayoutParams();
            layoutParams.height  = IUtil.dip2px(context, 30);
            layoutParams.width = layoutParams.height * 64/32;
            adImgV.setLayoutParams(layoutParams);

            adTextFirst.setOnClickListener(this);
            adTextFirst.setTag(noticeItems.get(i));
            adline.addView(itemV);
        }

        // Flipping depends on the size of the list passed in, not on the number of rows that were
        // added.
        if (noticeItems.size() > 1) {
            adline.startFlipping();
        } else{
            adline.stopFlipping();
        }
        // Cached rows from the list size upward are taken off the flipper.
        for(int i = noticeItems.size(); i < itemViews.size(); i++) {
            adline.removeView(itemViews.get(i));
        }
    }


    /**
     * Fills the flipper with rows of two consecutive titles, each prefixed with a middle dot. It
     * uses min(list size, limit*2) notices, paired from the start. Example: 5 notices with limit 2
     * gives 4, so rows (0,1) and (2,3). Example: 5 notices with limit 3 gives 5, the loop runs for
     * i=0 and i=2 because i<4, and notice 4 is not shown.
     */
    private void toTwoConstruct(List<NoticeItem> noticeItems, int limit) {

        adline.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        adline.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
        adline.removeAllViews();
        int min = Math.min(noticeItems.size(), limit * 2);
        for (int i = 0; i < min - 1; i += 2) {

            View itemV;
            // The cache is looked up by the position of the pair's first notice, so pairs use
            // slots 0, 2, 4 and so on.
            if (itemViews.size() > i) {
                itemV = itemViews.get(i);
            } else {
                itemV = inflater.inflate(R.layout.info_ad_line_item, null);
                itemViews.add(itemV);
            }

            final TextView adTextFirst = itemV.findViewById(R.id.adtext_first);
            TextView adTextSecond = itemV.findViewById(R.id.adtext_second);
            // The second title is made visible again because single-row mode hides it.
            adTextSecond.setVisibility(View.VISIBLE);
            adTextFirst.setText(" · " + noticeItems.get(i).getTitle());
            adTextSecond.setText(" · " + noticeItems.get(i + 1).getTitle());

            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adImgV.getLayoutParams();
            // The picture grows to 50dp tall for two-line rows, with width height*64/52 and a
            // tenth of the height as margin above and below. Example: a height of 100px gives a
            // width of 123 and margins of 10.
            layoutParams.height  = IUtil.dip2px(context, 50);
            layoutParams.width = layoutParams.height * 64/52;
            layoutParams.topMargin = layoutParams.height/10;
            layoutParams.bottomMargin = layoutParams.height/10;
            adImgV.setLayoutParams(layoutParams);

            adTextFirst.setOnClickListener(this);
            adTextFirst.setTag(noticeItems.get(i));
            adTextSecond.setOnClickListener(this);
            adTextSecond.setTag(noticeItems.get(i + 1));
            adline.addView(itemV);
        }
        if (noticeItems.size() > 1) {
            adline.startFlipping();
        } else{
            adline.stopFlipping();
        }
        for(int i = noticeItems.size(); i < itemViews.size(); i++) {
            adline.removeView(itemViews.get(i));
        }
    }

    @Override
    public void onClick(View view) {
        // Every title routes its taps here. The tag only decides whether anything happens, so the
        // destination is the same whichever title was tapped.
        IUtil.touchAlpha(view);
        NoticeItem noticeItem = (NoticeItem) view.getTag();
        if(noticeItem != null) {
            // Without a category, the link of the currently bound item is opened. Otherwise the
            // rolling-notice page for catId is opened.
            if(catId <= 0){
                UrlScheme.toUrl(context, ((RollingNoticeItem) getData()).link);
            } else {
                UrlSchemeProxy.rollingNotice(context).catId(catId).go();
            }
        }



    }
}
