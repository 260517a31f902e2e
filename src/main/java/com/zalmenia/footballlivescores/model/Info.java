/*
 * Mutable pair of strings, a label and its detail, with plain getters and setters. Both start null
 * and accept any value, null included.
 */
package com.zalmenia.footballlivescores.model;

public class Info {

    private String label;

    private String detail;

    public String getLabel() {
        return label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(final String detail) {
        this.detail = detail;
    }

}
