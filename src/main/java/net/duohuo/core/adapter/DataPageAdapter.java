/*
 * Pages through a server list and shows it in a list view. next sends a GET with the fixed params
 * plus page and pagesize. A successful reply appends the parsed beans, or replaces them for page
 * 1, advances page and sets hasMore from the list's length. getView calls next when it draws the
 * last row, so scrolling drives loading. Every reply, failed or not, then goes to the callbacks.
 */
package net.duohuo.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;

/**
 * A list of beans fetched from url a page at a time (params page from 1 and pagesize), each row
 * shown by a new instance of the DataView class. Showing the last row loads the next page; a page
 * shorter than PAGE_SIZE is the last.
 */
public class DataPageAdapter extends BaseAdapter implements DataPage {

    /**
     * A full page means more may follow: 20 rows back asks for another page, 19 ends the list.
     */
    public static final int PAGE_SIZE = 20;

    private final Context context;
    private final String url;
    private final Class<?> beanClass;
    private final Class<? extends DataView> dataViewClass;
    /**
     * Sent with every page request in the order added; a key added twice keeps its latest value.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final List<Object> data = new ArrayList<>();
    private final List<OnLoadSuccessCallBack> callBacks = new ArrayList<>();
    private boolean cache;
    /**
     * True from the request until its reply, so a second next call in between does nothing.
     */
    private boolean loading;
    private boolean hasMore = true;
    /**
     * The last page loaded successfully; 0 before any, so the first request asks for page 1.
     */
    private int page;

    public DataPageAdapter(Context context, String url, Class<?> beanClass, Class<? extends DataView> dataViewClass) {
        this.context = context;
        this.url = url;
        this.beanClass = beanClass;
        this.dataViewClass = dataViewClass;
    }

    public DataPageAdapter param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * The first page's last reply shows at once, before the fresh one replaces it.
     */
    public DataPageAdapter cache() {
        cache = true;
        return this;
    }

    public void addOnLoadSuccessCallBack(OnLoadSuccessCallBack callBack) {
        callBacks.add(callBack);
    }

    @Override
    public void next() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        final int nextPage = page + 1;
        Net net = Net.url(url);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            net.param(param.getKey(), param.getValue());
        }
        net.param("page", nextPage).param("pagesize", PAGE_SIZE).showProgress(false);
        if (cache && nextPage == 1) {
            net.cache();
        }
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                loading = false;
                // A failed reply skips this block: page and rows stay as they were, loading is
                // already cleared, and the next call asks for the same page again.
                if (result.success()) {
                    JSONArray list = result.getList();
                    // Page 1 replaces the rows, so the cached reply and then the fresh one each
                    // leave one copy, not two.
                    if (nextPage == 1) {
                        data.clear();
                    }
                    if (list != null) {
                        data.addAll(JSON.parseArray(list.toJSONString(), beanClass));
                    }
                    page = nextPage;
                    // A missing list also ends paging.
                    hasMore = list != null && list.size() >= PAGE_SIZE;
                    notifyDataSetChanged();
                }
                for (OnLoadSuccessCallBack callBack : callBacks) {
                    // this is the Task, whose getResult already holds the reply when the callbacks
                    // run.
                    callBack.onLoadSuccess(this, nextPage);
                }
            }
        });
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        DataView<Object> dataView;
        if (convertView == null) {
            try {
                dataView = dataViewClass.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            convertView = dataView.getRootView();
            convertView.setTag(dataView);
        } else {
            dataView = (DataView<Object>) convertView.getTag();
        }
        dataView.setData(getItem(position));
        // Drawing the last row asks for the next page; the guards at the top of next turn repeated
        // calls into no-ops.
        if (position == data.size() - 1) {
            next();
        }
        return convertView;
    }
}
