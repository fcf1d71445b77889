package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * A feed's rolling notice strip: source above zero names the notice category to fetch, otherwise
 * items are shown; count is titles per row, limit the rows fetched, link the strip's own target.
 */
public class RollingNoticeItem {

    private int source;
    private int topBlank;
    private String picTburl;
    private List<NoticeItem> items;
    /**
     * Stays 0 when never set.
     */
    private int count;
    /**
     * Stays 0 when never set.
     */
    private int limit;
    /**
     * Unlike the other fields, link has no accessors and is read and written directly.
     */
    public String link;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getTopBlank() {
        return topBlank;
    }

    public void setTopBlank(int topBlank) {
        this.topBlank = topBlank;
    }

    public String getPicTburl() {
        return picTburl;
    }

    public void setPicTburl(String picTburl) {
        this.picTburl = picTburl;
    }

    public List<NoticeItem> getItems() {
        return items;
    }

    public void setItems(List<NoticeItem> items) {
        this.items = items;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
