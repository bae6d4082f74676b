/*
 * Gson-mapped spider response in which the JSON "class" array fills types. The list, types and
 * filters getters replace a missing value with a new empty collection stored back in the field, so
 * items added to it persist. getMsg turns null into an empty string, and getUrl wraps the raw url
 * in a new Url on each call.
 */
package com.tornerix.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Result {
    private List<Vod> list;
    @SerializedName("class")
    private List<Class> types;
    private Map<String, List> filters;
    private String msg;
    private String url;
    private int parse;

    public static Result list(List<Vod> list) {
        Result result = new Result();
        result.list = list;
        return result;
    }

    public List<Vod> getList() {
        return list == null ? list = new ArrayList<>() : list;
    }

    public List<Class> getTypes() {
        return types == null ? types = new ArrayList<>() : types;
    }

    public void setTypes(List<Class> types) {
        this.types = types;
    }

    public Map<String, List> getFilters() {
        return filters == null ? filters = new HashMap<>() : filters;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public Url getUrl() {
        return new Url(url);
    }

    public void setParse(int parse) {
        this.parse = parse;
    }
}
