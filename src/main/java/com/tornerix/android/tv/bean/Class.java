/*
 * Gson-mapped category entry read from the "class" array of a result: type_id and type_name fill
 * the two String fields, while filters and activated can only be set, since they have no getters.
 */
package com.tornerix.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Class {
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("type_name")
    private String typeName;
    private List filters;
    private boolean activated;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setFilters(List filters) {
        this.filters = filters;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
