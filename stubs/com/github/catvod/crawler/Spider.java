// Stand-in for the CatVod spider API: a site plug-in that answers with JSON text.
package com.github.catvod.crawler;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class Spider {

    public void init(Context context, String extend) throws Exception {
    }

    public String detailContent(List<String> ids) throws Exception {
        return "";
    }

    public String searchContent(String key, boolean quick, String pg) throws Exception {
        return "";
    }

    public Object[] proxyLocal(Map<String, String> params) throws Exception {
        return null;
    }
}
