package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;

import net.duohuo.core.dataview.DataView;

/**
 * The gap above a feed block: shown when the block's topBlank is set.
 */
public class TopBlankDataView extends DataView<Integer> {

    public TopBlankDataView(Context context, View view) {
        super(context);
        setView(view);
    }

    @Override
    public void bindView(Integer topBlank) {
        // Null, zero and negative values all hide the gap; any positive value shows it.
        getRootView().setVisibility(topBlank != null && topBlank > 0 ? View.VISIBLE : View.GONE);
    }
}
