package io.dcloud.H5007F8C6.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 找出html中所有图片的地址
 */
public class FindHtmlAllImg {
    private static final Pattern IMG_PATTERN = Pattern.compile("<img\\b[^>]*?\\ssrc\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * The src of every img tag, in document order; an empty array when there is none.
     */
    public static String[] returnImageUrlsFromHtml(String html) {
        List<String> imageSrcList = new ArrayList<>();
        if (html != null) {
            Matcher matcher = IMG_PATTERN.matcher(html);
            while (matcher.find()) {
                imageSrcList.add(matcher.group(1));
            }
        }
        return imageSrcList.toArray(new String[0]);
    }
}
