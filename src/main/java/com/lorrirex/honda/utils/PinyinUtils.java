package com.lorrirex.honda.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese text to pinyin (pinyin4j) for sorting and filtering contacts and cities by letter:
 * "张三" gives "zhangsan". Chinese characters give their reading in lower case without tone
 * marks (ü as v); other characters are kept, letters in lower case.
 */
public class PinyinUtils {
    private static volatile PinyinUtils instance;
    private final HanyuPinyinOutputFormat format;

    private PinyinUtils() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static PinyinUtils getInstance() {
        if (instance == null) {
            synchronized (PinyinUtils.class) {
                if (instance == null) {
                    instance = new PinyinUtils();
                }
            }
        }
        return instance;
    }

    public String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        try {
            // Whole-string conversion reads word readings first, so 重庆 gives "chongqing".
            return PinyinHelper.toHanYuPinyinString(text.trim(), format, "", true).toLowerCase();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // the format above is a valid combination
            return text.trim().toLowerCase();
        }
    }
}
