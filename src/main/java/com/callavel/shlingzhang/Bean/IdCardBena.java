/*
 * Holds one OCR result as strings, type, name, num, birt, issue and imgPath, all read-only through
 * getters.
 */
package com.callavel.shlingzhang.Bean;

/**
 * ID-card OCR result (JSON): type "1" is the front side.
 */
public class IdCardBena {

    /**
     * A String, so test it with "1".equals(type), which also handles null, rather than ==, which
     * compares references.
     */
    private String type;
    private String name;
    private String num;
    private String birt;
    private String issue;
    private String imgPath;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getBirt() {
        return birt;
    }

    public String getIssue() {
        return issue;
    }

    public String getImgPath() {
        return imgPath;
    }
}
