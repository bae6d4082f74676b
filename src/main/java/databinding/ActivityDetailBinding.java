/*
 * Typed references to one layout's views: a LinearLayout root, four TextViews, two RecyclerViews,
 * a ShapeableImageView and a ProgressLayout. getRoot returns the root, which is how Callback users
 * reach the layout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tornerix.android.tv.ui.custom.ProgressLayout;

import viewbinding.Callback;

public final class ActivityDetailBinding implements Callback {

    public final LinearLayout root;
    public final TextView content;
    public final TextView director;
    public final RecyclerView episode;
    public final RecyclerView flag;
    public final TextView name;
    public final ShapeableImageView pic;
    public final ProgressLayout progress;
    public final TextView site;

    /**
     * Arguments are bound by position only, and several of them share a type, so a swapped pair
     * still compiles but binds the wrong view.
     */
    public ActivityDetailBinding(LinearLayout root, TextView content, TextView director, RecyclerView episode,
            RecyclerView flag, TextView name, ShapeableImageView pic, ProgressLayout progress, TextView site) {
        this.root = root;
        this.content = content;
        this.director = director;
        this.episode = episode;
        this.flag = flag;
        this.name = name;
        this.pic = pic;
        this.progress = progress;
        this.site = site;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
