// Stand-in for versionchecklib v2's UIData (not served for androidx): the update dialog's data.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    private String title;
    private String downloadUrl;
    private String content;

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Only the content can be read back here; the library's UIData also returns the title and the
     * download URL.
     */
    public String getContent() {
        return content;
    }
}
