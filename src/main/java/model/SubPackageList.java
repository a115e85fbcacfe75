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
    public final void parseSubPackages(JSONObject jSONObject) throws JSONException {
        JSONArray optJSONArray;
        if (jSONObject != null && (optJSONArray = jSONObject.optJSONArray("sub_packages")) != null && optJSONArray.length() != 0) {
            this.subPackages = new ArrayList();
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element must be an object with package_name and package_url; a bad element
                // throws mid-loop and leaves the list partly filled.
                JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                SubPackageInfo subPackageInfo = new SubPackageInfo();
                subPackageInfo.packageName = jSONObject2.getString("package_name");
                subPackageInfo.packageUrl = jSONObject2.getString("package_url");
                
                this.subPackages.add(subPackageInfo);
            }
         }
     }
}
