package net.duohuo.magappx.common.util;

/**
 * Request codes of the user picker: code_select_name after a typed "@", code_select_name_click
 * after the @ button.
 */
public class IntentUtils {

    /**
     * The two codes must differ so a result can be told apart by its request code.
     */
    public static final int code_select_name = 101;
    public static final int code_select_name_click = 102;
}
