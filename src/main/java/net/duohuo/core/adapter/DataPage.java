package net.duohuo.core.adapter;

import net.duohuo.core.net.Task;

/**
 * Data that comes a page at a time.
 */
public interface DataPage {

    /**
     * Loads the page after the last one loaded.
     */
    void next();

    /**
     * The task is the request's own, so its getResult tells success from failure.
     */
    interface OnLoadSuccessCallBack {
        /**
         * Called with every reply to a page, a failed one too.
         */
        void onLoadSuccess(Task task, int page);
    }
}
