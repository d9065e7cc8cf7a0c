/*
 * Lists 31 one-character province-level abbreviations, which callers read in the order written
 * here.
 */
package com.lorrirex.honda.config;

public class ProvinceAbbreviations {
    public static String[] abbreviations = {"京","沪","浙","苏","粤","鲁","晋","冀",
            "豫","川","渝","辽","吉","黑","皖","鄂","湘","赣","闽","陕","甘",
            "宁","蒙","津","贵","云","桂","琼","青","新","藏"};
}
