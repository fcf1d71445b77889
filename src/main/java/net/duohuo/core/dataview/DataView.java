package net.duohuo.core.dataview;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Shows one bean in a view: the subclass inflates its view, hands it to setView, and fills it in
 * bindView each time setData is called.
 */
public abstract class DataView<T> {

    protected Context context;
    private View rootView;
    private T data;

    public DataView(Context context) {
        this.context = context;
    }

    /**
     * Binds the subclass's @BindView fields and click handlers to the view.
     */
    public void setView(View view) {
        rootView = view;
        // The subclass must call this in its Context constructor, because DataPageAdapter reads
        // getRootView right after constructing it.
        ButterKnife.bind(this, view);
    }

    public View getRootView() {
        return rootView;
    }

    public void setData(T data) {
        this.data = data;
        bindView(data);
    }

    public T getData() {
        return data;
    }

    public abstract void bindView(T data);
}
