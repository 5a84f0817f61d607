/*
 * Before each load, decides whether the page may come from cache alone, then hands the URL to the
 * fragment. It compares the version numbers stored under keys that CmsUtils builds from the page
 * name. The host is cast to CmsFragment at each step and is cleared by the fragment's
 * onDestroyView.
 */
package app.cms.web;

import android.app.Activity;
import android.content.Context;

import app.base.android.common.helper.util.StorageUtils;

public class CmsPageLoader {
    public Context context;

    public CmsHost host;

    public void load(String url, String newVerKey, String keyName) {
        try {
            if (this.host != null) {
                ((CmsFragment) this.host).showProgress();
            }
            // Serve the page from cache only while the stored version is still current
            boolean purgeCache = false;
            try {
                int newVersion = Integer.parseInt(StorageUtils.getString(this.context, CmsUtils.newVersionKey(keyName)));
                // Cache-only applies when the new version is nonzero and not above the saved one.
                // For example, new 3 with saved 3 gives cache-only, while new 4 with saved 3
                // refreshes. A missing or non-numeric value leaves it false.
                purgeCache = newVersion <= Integer.parseInt(StorageUtils.getString(this.context, CmsUtils.savedVersionKey(keyName))) && newVersion != 0;
            } catch (Exception e) {
                e.getMessage();
            }
            // The else path copies the new version into the saved slot, so the next load of the
            // same page takes the cache-only branch.
            if (purgeCache) {
                ((CmsFragment) this.host).useCacheOnly();
            } else {
                ((CmsFragment) this.host).updateStoredVersion(newVerKey,keyName);
            }
            ((CmsFragment) this.host).loadUrl(url);
            ((CmsFragment) this.host).hideProgress();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public CmsPageLoader(Activity context, CmsHost host) {
        this.context = context;
        this.host = host;
    }
}
