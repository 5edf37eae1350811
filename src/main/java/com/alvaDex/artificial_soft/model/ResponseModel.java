package com.alvaDex.artificial_soft.model;

import java.util.List;

/**
 * The shape of every answer of the shop's server: error is 0 on success, errorReport is the text
 * shown otherwise, searchResult holds the rows.
 */
public class ResponseModel<T> {

    private int error;
    private String errorReport;
    private List<T> searchResult;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<T> getSearchResult() {
        return searchResult;
    }
}
