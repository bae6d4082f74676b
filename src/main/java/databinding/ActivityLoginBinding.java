/*
 * Typed references to one layout's views: a ScrollView root, an info LinearLayout, two EditTexts
 * and ten TextViews. getRoot hands the ScrollView to Callback users.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import viewbinding.Callback;

public final class ActivityLoginBinding implements Callback {

    public final ScrollView rootView;
    public final TextView account;
    public final TextView expire;
    public final TextView group;
    public final TextView login;
    public final LinearLayout info;
    public final TextView logout;
    public final EditText tokenLabel;
    public final TextView points;
    public final TextView skip;
    public final TextView status;
    public final TextView unbind;
    public final EditText token;
    public final TextView uuid;

    /**
     * Arguments are matched by position only, so swapping two TextViews or the two EditTexts still
     * compiles but binds the wrong views.
     */
    public ActivityLoginBinding(ScrollView rootView, TextView account, TextView expire, TextView group, TextView login,
            LinearLayout info, TextView logout, EditText tokenLabel, TextView points, TextView skip, TextView status,
            TextView unbind, EditText token, TextView uuid) {
        this.rootView = rootView;
        this.account = account;
        this.expire = expire;
        this.group = group;
        this.login = login;
        this.info = info;
        this.logout = logout;
        this.tokenLabel = tokenLabel;
        this.points = points;
        this.skip = skip;
        this.status = status;
        this.unbind = unbind;
        this.token = token;
        this.uuid = uuid;
    }

    @Override
    public View getRoot() {
        // The root is the ScrollView, not the info layout.
        return rootView;
    }
}
