/*
 * Turns the sub_packages array of a response into a list of SubPackageInfo entries.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应模型 / DTO
 */
public final class SubPackageList {
    public ArrayList subPackages;

    /**
     * subPackages stays null, not empty, when the object is null, the key is absent or the array
     * has no elements, so callers must null-check it.
     */
    public final void parseSubPackages(JSONObject json) throws JSONException {
        JSONArray array;
        if (json != null && (array = json.optJSONArray("sub_packages")) != null && array.length() != 0) {
            this.subPackages = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                // Each element must be an object with package_name and package_url; a bad element
                // throws mid-loop and leaves the list partly filled.
                JSONObject item = array.getJSONObject(i);
                SubPackageInfo subPackageInfo = new SubPackageInfo();
                subPackageInfo.packageName = item.getString("package_name");
                subPackageInfo.packageUrl = item.getString("package_url");
                
                this.subPackages.add(subPackageInfo);
            }
         }
     }
}
