package holders;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;

/** Binds a page title to the title view of the OAuth page. */
public final class TitleBinding {
    /**
     * The page whose title view gets the title; set once at construction.
     */
    public final WebViewActivity owner;

    public TitleBinding(WebViewActivity owner) {
        this.owner = owner;
    }
}
