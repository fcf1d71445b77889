/*
 * Builds spannables from plain text: parseFaceLink finds each bracketed token and, when it is a
 * known face code, lays that face's drawable over it. parseTopicLink starts from that result and
 * colours each #...# run with the link colour. Both take their context from Ioc, so one must be
 * registered before either is called.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

/**
 * Face codes such as [微笑] shown as their pictures, and #topic# text marked.
 */
public class TextFaceUtil {

    /**
     * Each face's code and picture, in the order the face panel shows them.
     */
    public static final Map<String, Integer> faces = new LinkedHashMap<>();

    static {
        faces.put("[微笑]", R.drawable.face_smile);
        faces.put("[大笑]", R.drawable.face_laugh);
        faces.put("[流泪]", R.drawable.face_cry);
        faces.put("[发怒]", R.drawable.face_angry);
    }

    /**
     * Matches one bracket pair with no bracket inside, so "[[微笑]" yields "[微笑]"; tokens not in
     * faces stay plain text.
     */
    private static final Pattern FACE = Pattern.compile("\\[[^\\[\\]]+\\]");
    /**
     * Pairs hashes left to right: "#a#b#" marks only "#a#", leaving "b#" unmarked.
     */
    private static final Pattern TOPIC = Pattern.compile("#[^#]+#");

    public static SpannableString parseFaceLink(String text) {
        Context context = Ioc.get(Context.class);
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = FACE.matcher(text);
        while (matcher.find()) {
            Integer face = faces.get(matcher.group());
            if (face != null) {
                spannable.setSpan(new ImageSpan(context, face), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static SpannableString parseTopicLink(String text) {
        SpannableString spannable = parseFaceLink(text);
        int color = Ioc.get(Context.class).getResources().getColor(R.color.link, null);
        Matcher matcher = TOPIC.matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
