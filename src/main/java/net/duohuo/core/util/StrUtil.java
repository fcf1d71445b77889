package net.duohuo.core.util;

public class StrUtil {

    /**
     * groupId -> group_id: each capital becomes an underscore and its small letter.
     */
    public static String camel2Underline(String name) {
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            // Only capitals change. Names already in underscore form pass through, and a leading
            // capital gives a leading underscore (Abc becomes _abc).
            if (Character.isUpperCase(c)) {
                sb.append('_').append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
