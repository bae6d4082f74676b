/*
 * Static helpers used across the app sit beside a set of instance hooks that subclasses of this
 * abstract class implement. The helpers cover several unrelated areas: resolving drawables, colors
 * and dimensions from themes and TypedArrays; parsing SVG-style path strings into PathNode arrays
 * and Paths; byte-order packing, color math, and small collection and coroutine helpers; reading
 * settings through CatUtils; and building the startup notice, upgrade, download and install flows
 * around AlertDialogBuilder. showUpgradeDialog consults shouldUpgrade and hands the positive click
 * to DialogActionListener. downloadApk takes the check dialog and the same UpgradeInfo, swaps in a
 * progress dialog and starts a DownloadTask2, and installApk opens the package installer. Static
 * fields cache reflective PopupWindow lookups and whether the first drawable path still works, and
 * every caller shares them.
 */
package com.bumptech.glide;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.biometric.KeyguardUtilsApi16Impl;
import androidx.biometric.KeyguardUtilsApi23Impl;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import alert.AlertDialogBuilder;

import auth.CancelRunnableListener;
import app.auth.DialogActionListener;
import app.auth.ActionClickListener;
import app.auth.Notice;
import app.auth.NoticeDismissListener;
import app.auth.NoticeLinkListener;

import cast.CastAction;

import checks.KotlinUtils;

import collections.CollectionBuilder;

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.tornerix.android.tv.App;
import com.github.catvod.utils.CatUtils;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import compat.ContextResources;

import coroutines.EmptyExecutionContext;
import coroutines.ExecutionContext;
import coroutines.ResumeCallback;

import dialog.DialogParams;
import dialog.ProgressDialog;

import functions.BinaryFunction;
import functions.UnaryFunction;

import graphics.ColorMath;
import graphics.PathNode;

import app.holder2.DelegateHolder;

import items.Item;

import app.util.Messages;

import app.view.ChannelView;

import popup.PopupWindowHelper;

import receiver.CastTarget;
import receiver.LocalCastTarget;

import res.ResourceValues;
import res.ThemedResources;

import suspension.BaseTask;

import task.DownloadTask2;

import tasks.ContextTask;
import tasks.RestrictedTask;

import app.dispatch.Strings;

import theme.ThemedContext;

import tint.DrawableTint;

import update.UpgradeInfo;

import app.ui.DownloadProgressRunnable;
import app.ui.LiveUtil;

import views.ViewTracking;

import widget.AnchoredPopupWindow;

import wrap.Preconditions;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public abstract class d {
    /**
     * Cached result of the reflective lookup of PopupWindow.setWindowLayoutType used below API 23;
     * it stays null if the lookup failed.
     */
    public static Method setWindowLayoutTypeMethod;
    /**
     * Set after the first lookup whether or not it succeeded, so a missing method is not searched
     * for again on every call.
     */
    public static boolean setWindowLayoutTypeMethodAttempted;
    /**
     * Reflective handle to PopupWindow's private mOverlapAnchor field for devices below API 23;
     * null when the field could not be found.
     */
    public static Field overlapAnchorField;
    /**
     * Marks that the mOverlapAnchor lookup has been tried; nothing resets it, so a failed lookup
     * stays failed for the life of the process.
     */
    public static boolean overlapAnchorFieldAttempted;
    public static Context e;
    /**
     * Starts true and is cleared for good once loadDrawableV7 throws NoClassDefFoundError, after
     * which getDrawable goes straight to ThemedResources; volatile so other threads see the
     * change.
     */
    public static volatile boolean shouldCallAppCompatResources = true;

    /**
     * Builds a new array with one new PathNode per entry, each made by PathNode's copy
     * constructor, keeping order and length; a null array throws NullPointerException on length.
     */
    public static PathNode[] deepCopyNodes(PathNode[] paths) {
        PathNode[] paths_copy = new PathNode[paths.length];
        for (int i = 0; i < paths.length; i++) {
            paths_copy[i] = new PathNode(paths[i]);
        }
        return paths_copy;
    }
    /**
     * Behaves like Arrays.copyOf: the result always has exactly length slots, with the first
     * min(length, array.length) copied and the rest left at 0f. For example {1,2,3} with length 5
     * gives {1,2,3,0,0}, and with length 2 gives {1,2}; a negative length throws
     * IllegalArgumentException.
     */
    public static float[] copyOf(float[] array, int length) {
        if (length < 0) {
            throw new IllegalArgumentException();
        }
        int arrayLen = array.length;
        if (arrayLen < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int copyLen = Math.min(length, arrayLen);
        float[] result = new float[length];
        System.arraycopy(array, 0, result, 0, copyLen);
        return result;
    }
    /**
     * When a theme is given, the context is wrapped in a ThemedContext carrying that theme and the
     * configuration of the theme's resources before loading, so the lookup sees that theme rather
     * than the context's own; with a null theme the context is used as is.
     */
    public static Drawable loadDrawableV7(Context context, int resId, Resources.Theme theme) {
        if (theme != null) {
            ThemedContext themeContext = new ThemedContext(context);
            themeContext.theme = theme;
            themeContext.applyConfiguration(theme.getResources().getConfiguration());
            context = themeContext;
        }
        return c_2.z(context, resId);
    }
    /**
     * Reads the "background" setting through CatUtils.getInt, passing 2 along with the key.
     */
    public static int getBackground() {
        return CatUtils.getInt(2, "background");
    }
    /**
     * Reads the marker int written by writeTypedObject: 0 means a null was written and nothing
     * more is read, and any other value makes the creator read the object from the bytes that
     * follow. Reads must follow the same order as the writes.
     */
    public static Object readTypedObject(Parcel source, Parcelable.Creator c) {
        return source.readInt() == 0 ? null : c.createFromParcel(source);
    }
    /**
     * Writes 1 followed by the object's own data, or only 0 for null, so readTypedObject can tell
     * the two cases apart.
     */
    public static void writeTypedObject(Parcel dest, Parcelable parcelable, int flags) {
        if (parcelable != null) {
            dest.writeInt(1);
            parcelable.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
    }
    /**
     * Wraps the view in a ScrollView with 4dp padding on each side; the child is MATCH_PARENT wide
     * (-1) and WRAP_CONTENT tall (-2), so long content scrolls vertically. The notice and upgrade
     * dialog bodies use it.
     */
    public static ScrollView wrapInScrollView(View view) {
        ScrollView scrollView = new ScrollView(view.getContext());
        int padding = LiveUtil.dp(4);
        scrollView.setPadding(padding, padding, padding, padding);
        scrollView.addView(view, new FrameLayout.LayoutParams(-1, -2));
        return scrollView;
    }
    /**
     * Two node arrays can be morphed only when they line up one to one: same length, and at each
     * index the same command type and the same number of parameters. Either array being null gives
     * false, and the parameter values themselves are not compared.
     */
    public static boolean canMorph(PathNode[] p1, PathNode[] p2) {
        if (p1 == null || p2 == null) return false;
        if (p1.length != p2.length) return false;
        for (int i = 0; i < p1.length; i++) {
            if (p1[i].type != p2[i].type
                    || p1[i].params.length != p2[i].params.length) {
                return false;
            }
        }
        return true;
    }
    /**
     * The target must be a LocalCastTarget, otherwise the cast throws ClassCastException. A
     * CastAction is created and handed to action so the caller can fill it in, then sent as the
     * "extra.castAction" extra of an intent whose action is the package name plus ".cast".
     */
    public static void startCast(CastTarget target, UnaryFunction action) {
        LocalCastTarget localTarget = (LocalCastTarget) target;
        Context context = localTarget.context;
        final Intent intent = new Intent(localTarget.context.getPackageName() + ".cast");
        final CastAction castAction = new CastAction(null, null, null, null, 31);
        action.invoke(castAction);
        intent.putExtra("extra.castAction", castAction);
        // NEW_TASK is needed because startActivity is called on a plain Context, which Android
        // requires when that context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * context identifies the caller's package and context2 supplies the resources. While
     * shouldCallAppCompatResources is true, the first attempt goes through loadDrawableV7;
     * otherwise, or after certain failures, the drawable is loaded from ThemedResources.
     */
    public static Drawable getDrawable(Context context, Context context2, int id, Resources.Theme theme) {
        try {
            if (shouldCallAppCompatResources) {
                return loadDrawableV7(context2, id, theme);
            }
        } catch (NoClassDefFoundError ignore) {
            // A NoClassDefFoundError turns the first path off for every later call, and this call
            // then falls through to ThemedResources.
            shouldCallAppCompatResources = false;
        } catch (IllegalStateException e) {
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e;
            }
            return c_2.z(context2, id);
        } catch (Resources.NotFoundException ignore) {
        }
        // Reached when the first path is off, has just thrown NoClassDefFoundError, or could not
        // find the resource; a null theme is replaced by context2's own theme.
        if (theme == null) {
            theme = context2.getTheme();
        }
        Resources resources = context2.getResources();
        ThreadLocal threadLocal = ResourceValues.TEMP_VALUE;
        return ThemedResources.getDrawable(resources, id, theme);
    }

    /**
     * Prefers the attribute's resource id, loaded with c_2.z, and falls back to
     * TypedArray.getDrawable when the attribute is absent, its resource id is 0, or that load
     * returns null.
     */
    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = c_2.z(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Same precedence for color state lists: a non-zero resource id goes through
     * ContextResources.getColorStateList, and otherwise, or when that returns null, the
     * TypedArray's own value is used, which is null when the attribute is unset.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Same as the TypedArray overload, but the array comes from task.array, which must be a
     * TypedArray, and the fallback goes through task.getColorStateList.
     */
    public static ColorStateList getColorStateList(Context context, DownloadTask2 task, int index) {
        TypedArray typedArray = (TypedArray) task.array;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return task.getColorStateList(index);
    }

    /**
     * Resolves attr with the view's canonical class name as the third argument. A value that
     * points at a resource (resourceId != 0) is loaded through ContextResources, so color
     * resources work; otherwise value.data holds the color itself.
     */
    public static int getColor(View view, int attr) {
        Context context = view.getContext();
        TypedValue value = c_2.Y(attr, view.getContext(), view.getClass().getCanonicalName());
        int resourceId = value.resourceId;
        return resourceId != 0 ? ContextResources.getColor(context, resourceId) : value.data;
    }

    /**
     * Same resource-or-data rule as the View overload, with an explicit context and name.
     */
    public static int getColor(int attr, Context context, String errorName) {
        TypedValue value = c_2.Y(attr, context, errorName);
        int resourceId = value.resourceId;
        return resourceId != 0 ? ContextResources.getColor(context, resourceId) : value.data;
    }

    /**
     * Unlike the overloads above, a null TypedValue returns defaultColor instead of failing;
     * otherwise the same resourceId-or-data rule picks the color.
     */
    public static int getColor(Context context, int attr, int defaultColor) {
        TypedValue value = c_2.W(context, attr);
        Integer color;
        if (value != null) {
            int resourceId = value.resourceId;
            color = resourceId != 0 ? ContextResources.getColor(context, resourceId) : value.data;
        } else {
            color = null;
        }
        return color != null ? color.intValue() : defaultColor;
    }

    /**
     * Always throws a RuntimeException whose message names the class and wraps the reflective
     * failure as its cause; it never returns.
     */
    public static void throwInstantiateGlideModuleException(Class clazz, ReflectiveOperationException cause) {
        throw new RuntimeException(Strings.withClassName(clazz, "Unable to instantiate GlideModule implementation for "), cause);
    }

    /**
     * Loads the class by name and creates it with its no-argument constructor. A missing class
     * gives IllegalArgumentException, any constructor failure goes through
     * throwInstantiateGlideModuleException, and an instance of any other type gives a
     * RuntimeException naming the object.
     */
    public static OkHttpGlideModule parseModule(String cls) {
        Object obj;
        try {
            Class<?> clazz = Class.forName(cls);
            try {
                obj = clazz.getDeclaredConstructor().newInstance();
            } catch (InstantiationException e) {
                throwInstantiateGlideModuleException(clazz, e);
                // Never reached, because the helper always throws; the throw lets the code after
                // the try treat obj as assigned.
                throw null;
            } catch (IllegalAccessException e) {
                throwInstantiateGlideModuleException(clazz, e);
                throw null;
            } catch (NoSuchMethodException e) {
                throwInstantiateGlideModuleException(clazz, e);
                throw null;
            } catch (InvocationTargetException e) {
                throwInstantiateGlideModuleException(clazz, e);
                throw null;
            }
        } catch (ClassNotFoundException e2) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e2);
        }

        if (obj instanceof OkHttpGlideModule) {
            return (OkHttpGlideModule) obj;
        }
        throw new RuntimeException("Expected instanceof GlideModule, but found: " +  obj);
    }

    /**
     * Every call logs the notice fields and the stored read id under the AuthStartup tag before
     * any check, so skipped notices still leave a log line.
     */
    public static void showNotice(Notice notice, Activity activity) {
        StringBuilder m = new StringBuilder("notice check enabled=");
        m.append(notice.enabled);
        m.append(" id=");
        m.append((notice.id == null ? "" : notice.id));
        m.append(" type=");
        m.append(notice.getType());
        m.append(" once=");
        m.append(notice.once);
        m.append(" force=");
        m.append(notice.forceShow);
        m.append(" read=");
        m.append((CatUtils.getString("auth_notice_read_id", "")));
        Log.i("AuthStartup", m.toString());
        // A disabled notice, or one with a null or empty id, is never shown.
        if (!notice.enabled) return;
        if ((notice.id == null ? "" : notice.id).isEmpty()) return;
        // A once-only notice is skipped when its id equals the stored "auth_notice_read_id";
        // forceShow bypasses this even for a notice already read. Null fields are treated as ""
        // throughout.
        if (!notice.forceShow && notice.once && (notice.id == null ? "" : notice.id).equals(CatUtils.getString("auth_notice_read_id", ""))) {
            Log.i("AuthStartup", "notice skipped by read id");
            return;
        }
        // An empty or null title falls back to "公告" (announcement).
        AlertDialogBuilder titled = new AlertDialogBuilder(activity)
                .setTitle((notice.title == null ? "" : notice.title).isEmpty() ? "公告" : notice.title);
        View content;
        // Image notices need a non-empty imageUrl, and without one they fall back to the text view
        // below. The image is fitted to the view, keeps its proportions and is at least 180dp
        // tall.
        if ("image".equalsIgnoreCase(notice.getType()) && !(notice.imageUrl == null ? "" : notice.imageUrl).isEmpty()) {
            ImageView imageView = new ImageView(activity);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setMinimumHeight(LiveUtil.dp(180));
            LiveUtil.loadImage(notice.title == null ? "" : notice.title, notice.imageUrl == null ? "" : notice.imageUrl, imageView,
                    ImageView.ScaleType.FIT_CENTER, true);
            content = imageView;
        } else {
            String text;
            if ("url".equalsIgnoreCase(notice.getType())) {
                // first non-empty of url, link url and content
                text = "";
                String[] candidates = {
                        notice.url == null ? "" : notice.url,
                        notice.linkUrl == null ? "" : notice.linkUrl,
                        notice.content == null ? "" : notice.content};
                for (String candidate : candidates) {
                    if (!TextUtils.isEmpty(candidate)) {
                        text = candidate;
                        break;
                    }
                }
            } else {
                // Every type other than url and image shows the content text directly.
                text = notice.content == null ? "" : notice.content;
            }
            content = createMessageView(activity, text);
        }
        AlertDialogBuilder builder = titled.setView(wrapInScrollView(content));
        // The positive button reads "打开" (open) when the type is url or a link URL is present, and
        // "知道了" (got it) otherwise; in both cases the click goes to NoticeLinkListener.
        String positiveText = ("url".equalsIgnoreCase(notice.getType())
                || !(notice.linkUrl == null ? "" : notice.linkUrl).isEmpty())
                ? "打开" : "知道了";
        NoticeLinkListener openListener = new NoticeLinkListener(notice, activity);
        DialogParams params = builder.params;
        params.positiveText = positiveText;
        params.positiveListener = openListener;
        // Dismissal is reported to NoticeDismissListener along with the notice.
        params.dismissListener = new NoticeDismissListener(notice);
        params.cancelable = true;
        // Forced notices get no close button.
        if (!notice.forceShow) {
            builder.setCloseButton(new ActionClickListener(notice, 0));
        }

        // Any exception from showing the dialog is logged and not propagated to the caller.
        try {
            builder.show();
            Log.i("AuthStartup", "notice dialog shown");
        } catch (Exception e) {
            Log.e("AuthStartup", "show notice failed", e);
        }
    }
    /**
     * Builds the plain message body: 16sp text, start-aligned (8388611 is Gravity.START's value),
     * with lines spaced at 1.15 times; null or empty content shows as blank.
     */
    public static TextView createMessageView(Activity activity, String content) {
        TextView textView = new TextView(activity);
        textView.setText(TextUtils.isEmpty(content) ? "" : content);
        textView.setTextSize(16);
        textView.setGravity(8388611);
        textView.setLineSpacing(0, 1.15f);
        return textView;
    }
    /**
     * 版本更新：非强制升级时可取消。
     * @param activity 当前页面
     * @param version 最新版本信息
     * @param runnable 取消对话框或弹出失败时的回调
     * @return true=需要升级；false=无需升级
     */
    public static boolean showUpgradeDialog(Activity activity, UpgradeInfo version, Runnable runnable) {
        // Returns false without any UI when shouldUpgrade rejects the version.
        if (!shouldUpgrade(version)) return false;
        Log.i("AuthStartup", "show upgrade force=" + version.force + " versionCode=" + version.versionCode);
        String changelog = version.message;
        TextView messageView = createMessageView(activity, changelog == null ? "" : changelog);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity)
                .setTitle(version.getVersionName().isEmpty() ? "发现新版本" : "发现新版本 " + version.getVersionName())
                .setView(wrapInScrollView(messageView));
        DialogParams params = builder.params;
        params.positiveText = "升级";
        params.positiveListener = null;
        // Cancelling runs runnable through CancelRunnableListener, and the cancel button, added
        // only when the upgrade is not forced, is also wired with runnable; a forced upgrade
        // cannot be cancelled.
        params.cancelListener = new CancelRunnableListener(runnable, 0);
        boolean force = version.force;
        params.cancelable = !force;
        if (!force) {
            builder.setCancelButton(new ActionClickListener(runnable, 1));
        }
        ProgressDialog dialog = builder.create();
        try {
            dialog.show();
            // The positive listener is attached after show(), directly on the controller's
            // positive button, in place of params.positiveListener, which stays null;
            // DialogActionListener receives the activity, this dialog and the version.
            dialog.controller.positiveButton.setOnClickListener(new DialogActionListener(activity, dialog, version, 0));
        } catch (Exception e) {
            // If showing fails, the failure is logged and runnable runs as it would for a cancel,
            // but the method still returns true.
            Log.e("AuthStartup", "show upgrade failed", e);
            runnable.run();
        }
        return true;
    }
    /**
     * Decides whether the remote version is newer. It requires a non-null, enabled version with a
     * non-empty apkUrl. A positive versionCode is compared numerically against 108; otherwise the
     * version name is compared part by part against "1.0.8", and an empty name counts as newer.
     */
    public static boolean shouldUpgrade(UpgradeInfo version) {
        if (version == null || !version.enabled) {
            return false;
        }
        String url = version.apkUrl;
        if ((url == null ? "" : url).isEmpty()) {
            return false;
        }
        if (version.versionCode > 0) {
            return version.versionCode > 108;
        }
        String remote = version.getVersionName();
        if (TextUtils.isEmpty(remote)) return true;
        if (TextUtils.equals(remote, "1.0.8")) return false;
        try {
            String[] r = remote.split("\\.");
            String[] c = "1.0.8".split("\\.");
            int len = Math.max(r.length, c.length);
            for (int i = 0; i < len; i++) {
                int a = i < r.length ? Integer.parseInt(r[i].replaceAll("[^0-9]", "")) : 0;
                int b = i < c.length ? Integer.parseInt(c[i].replaceAll("[^0-9]", "")) : 0;
                if (a != b) return a > b;
            }
            return false;
        } catch (Exception e) {
            // A part with no digits leaves "" and makes parseInt throw, and then any name other
            // than exactly "1.0.8" counts as newer; for example "1.x.8" returns true.
            return !TextUtils.equals(remote, "1.0.8");
        }
    }

    /**
     * The stored scale is clamped to [0.6, 2]: 0.4 reads as 0.6, 3.0 reads as 2.0, and the default
     * 1.0 passes unchanged.
     */
    public static float getDanmuSize() {
        float danmuSize = CatUtils.getFloat("danmu_size", 1.0F);
        return Math.min(Math.max(danmuSize, 0.6f), 2f);
    }

    /**
     * Reads a per-index key, for example "decode_0" for index 0, passing 1 along with the key.
     */
    public static int getDecode(int index) {
        return CatUtils.getInt(1, "decode_" + index);
    }

    /**
     * The value passed with "language" depends on the default locale: 0 for any non-Chinese
     * language, 1 for zh-CN, and 2 for other Chinese locales such as zh-TW.
     */
    public static int getLanguage() {
        return CatUtils.getInt(!Locale.getDefault().getLanguage().equals("zh") ? 0
                : Locale.getDefault().getCountry().equals("CN") ? 1 : 2, "language");
    }

    /**
     * Reads the "player" setting, passing 2 along with the key.
     */
    public static int getPlayer() {
        return CatUtils.getInt(2, "player");
    }

    public static boolean isHomeDisplayName() {
        return CatUtils.getBoolean("home_display_name", false);
    }

    public static boolean isDisplaySpeed() {
        return CatUtils.getBoolean("display_speed", false);
    }

    public static boolean isTunnel() {
        return CatUtils.getBoolean("exo_tunnel", false);
    }
    public static boolean isCaption() {
        return CatUtils.getBoolean("caption", false);
    }
    // true when the relative luminance (Y of sRGB -> XYZ) is above one half
    public static boolean isColorLight(int color) {
        // Color 0 (fully transparent black) returns false without any work; alpha is ignored for
        // every other color.
        if (color != 0) {
            // The per-thread array from ColorMath.TEMP_ARRAY is reused across calls and created on
            // first use in each thread.
            ThreadLocal threadLocal = ColorMath.TEMP_ARRAY;
            double[] xyz = (double[]) threadLocal.get();
            if (xyz == null) {
                xyz = new double[3];
                threadLocal.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            // Each 0..255 channel is linearized with the sRGB curve: below 0.04045 it is divided
            // by 12.92, and above that it goes through the 2.4 power.
            double sr = red / 255.0;
            double linearRed;
            if (sr < 0.04045) {
                linearRed = sr / 12.92;
            } else {
                linearRed = Math.pow((sr + 0.055) / 1.055, 2.4);
            }
            double sg = green / 255.0;
            double linearGreen;
            if (sg < 0.04045) {
                linearGreen = sg / 12.92;
            } else {
                linearGreen = Math.pow((sg + 0.055) / 1.055, 2.4);
            }
            double sb = blue / 255.0;
            double linearBlue;
            if (sb < 0.04045) {
                linearBlue = sb / 12.92;
            } else {
                linearBlue = Math.pow((sb + 0.055) / 1.055, 2.4);
            }
            xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
            double y = xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
            xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
            // Only Y decides the result. White gives Y=100 and returns true, pure green gives
            // 71.52 and returns true, pure red gives 21.26 and returns false, and gray 128 gives
            // about 21.6 and returns false.
            if (y / 100.0 > 0.5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Folds the high 32 bits into the low 32 by XOR, like Long.hashCode; for example
     * 0x0000000100000001L gives 1 ^ 1 = 0.
     */
    public static int hashCode(long l) {
        return (int) (l ^ (l >>> 32));
    }

    /**
     * Stores i most significant byte first at offset..offset+3, so 0x12345678 becomes 12 34 56 78;
     * the array needs offset+4 bytes or it throws ArrayIndexOutOfBoundsException. The argument
     * order is (bytes, value, offset), while the read helpers take (offset, bytes).
     */
    public static void writeIntBigEndian(byte[] bytes, int i, int offset) {
        bytes[offset] = (byte) (i >>> 24);
        bytes[offset + 1] = (byte) (i >>> 16);
        bytes[offset + 2] = (byte) (i >>> 8);
        bytes[offset + 3] = (byte) i;
    }
    /**
     * Writes the high int at offset and the low int at offset+4, giving eight big-endian bytes;
     * here the offset comes before the value, unlike writeIntBigEndian.
     */
    public static void writeLongBigEndian(byte[] bytes, int offset, long value) {
        writeIntBigEndian(bytes, (int) (value >>> 32), offset);
        writeIntBigEndian(bytes, (int) (value & 0xFFFFFFFFL), offset + 4);
    }

    /**
     * Masking with 255 undoes the sign extension of each byte; the top byte needs no mask because
     * shifting it by 24 pushes the extended bits out. Bytes 78 56 34 12 read back as 0x12345678.
     */
    public static int readIntLittleEndian(int offset, byte[] byteArray) {
        return (byteArray[offset] & 255) | ((byteArray[offset + 1] & 255) << 8) | ((byteArray[offset + 2] & 255) << 16) | (byteArray[offset + 3] << 24);
    }
    /**
     * Same masking rule with the first byte on top: bytes 12 34 56 78 give 0x12345678, and a first
     * byte of 0xFF gives a negative int.
     */
    public static int readIntBigEndian(int offset, byte[] byteArray) {
        return (byteArray[offset] << 24) | ((byteArray[offset + 1] & 255) << 16) | ((byteArray[offset + 2] & 255) << 8) | (byteArray[offset + 3] & 255);
    }
    /**
     * Least significant byte first, the mirror of readIntLittleEndian: 0x12345678 becomes 78 56 34
     * 12.
     */
    public static void writeIntLittleEndian(byte[] bytes, int i, int offset) {
        bytes[offset]     = (byte) i;
        bytes[offset + 1] = (byte) (i >>> 8);
        bytes[offset + 2] = (byte) (i >>> 16);
        bytes[offset + 3] = (byte) (i >>> 24);
    }
    /**
     * Scales rgb's own alpha by ratio with rounding, then composites the result with blend through
     * ColorMath.composite; for example alpha 200 with ratio 0.5 becomes alpha 100 before
     * compositing.
     */
    public static int layer(int blend, float ratio, int rgb) {
        int alpha = Color.alpha(rgb);
        rgb = ColorMath.withAlpha(rgb, Math.round(alpha * ratio));
        return ColorMath.composite(rgb, blend);
    }
    /**
     * Returns an immutable one-element list after handing it and the expression name to
     * KotlinUtils.checkValue.
     */
    public static List listOf(Object element) {
        List list = Collections.singletonList(element);
        KotlinUtils.checkValue(list, "singletonList(...)");
        return list;
    }

    /**
     * Multiplies before dividing so integer math keeps precision: color alpha 255 with alpha 128
     * gives 128, and color alpha 128 with alpha 128 gives 64 (16384/255, truncated).
     */
    public static int compositeARGBWithAlpha(int color, int alpha) {
        return ColorMath.withAlpha(color, Color.alpha(color) * alpha / 255);
    }

    /**
     * Calls checkIsMutable before marking the builder read-only, and returns the shared EMPTY
     * instance instead of the builder when it holds no elements.
     */
    public static CollectionBuilder build(CollectionBuilder builder) {
        builder.checkIsMutable();
        builder.readOnly = true;
        return builder.size <= 0 ? CollectionBuilder.EMPTY : builder;
    }

    public static CollectionBuilder createListBuilder() {
        return new CollectionBuilder(10);
    }

    /**
     * Both arguments are checked through KotlinUtils first. A block that is a BaseTask creates its
     * own callback from receiver and completion. Any other block is wrapped in RestrictedTask when
     * the completion's context is EmptyExecutionContext.INSTANCE (compared by identity), or in
     * ContextTask carrying that context otherwise.
     */
    public static ResumeCallback createCoroutineUnintercepted(ResumeCallback completion, BinaryFunction block, Object receiver) {
        KotlinUtils.checkParameter(block, "<this>");
        KotlinUtils.checkParameter(completion, "completion");
        ResumeCallback callback;
        if (block instanceof BaseTask) {
            callback = ((BaseTask) block).create(receiver, completion);
        } else {
            ExecutionContext context = completion.getContext();
            callback = context == EmptyExecutionContext.INSTANCE
                    ? new RestrictedTask(completion, block, receiver)
                    : new ContextTask(completion, context, block, receiver);
        }
        return callback;
    }

    /**
     * With a transform, its result is appended and must be a CharSequence, or the cast throws
     * ClassCastException. Without one, CharSequences and null go in as they are (StringBuilder
     * writes null as "null"), a Character is appended as a single char, and anything else goes
     * through String.valueOf.
     */
    public static void appendElement(StringBuilder builder, Object element, UnaryFunction transform) throws IOException {
        CharSequence sequence;
        if (transform != null) {
            element = transform.invoke(element);
            sequence = (CharSequence) element;
        } else if (element != null && !(element instanceof CharSequence)) {
            if (element instanceof Character) {
                ((Appendable) builder).append(((Character) element).charValue());
                return;
            }
            sequence = String.valueOf(element);
        } else {
            sequence = (CharSequence) element;
        }
        ((Appendable) builder).append(sequence);
    }

    /**
     * Maps 0..6 to scale types in this fixed order; 4 and every value outside 0..6, such as 7 or
     * -1, give CENTER.
     */
    public static ImageView.ScaleType toScaleType(int t) {
        switch (t) {
            case 0: return ImageView.ScaleType.FIT_XY;
            case 1: return ImageView.ScaleType.FIT_START;
            case 2: return ImageView.ScaleType.FIT_CENTER;
            case 3: return ImageView.ScaleType.FIT_END;
            case 5: return ImageView.ScaleType.CENTER_CROP;
            case 6: return ImageView.ScaleType.CENTER_INSIDE;

            case 4:
            default: {
                return ImageView.ScaleType.CENTER;
            }
        }
    }

    /**
     * Parses the string into nodes and replays them into a new Path; a RuntimeException during the
     * replay is rethrown with the path string in its message, while parse errors propagate as
     * createNodesFromPathData throws them.
     */
    public static Path createPathFromPathData(String s) {
        Path p = new Path();
        PathNode[] ds = createNodesFromPathData(s);
        try {
            PathNode.toPath(ds, p);
            return p;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing ".concat(s), e);
        }
    }
    /**
     * Splits the string at command letters, and each chunk becomes a PathNode made of its letter
     * and the numbers after it. Tracing "M10,20L30-5z": "M10,20" yields M [10, 20]; "L30-5" yields
     * L [30, -5] because a minus after a digit starts a new number; and the trailing "z" is added
     * after the loop with no values.
     */
    public static PathNode[] createNodesFromPathData(String pathData) {
        int start = 0;
        int end = 1;
        ArrayList<PathNode> list = new ArrayList<>();
        // start marks the current command letter, and end scans ahead from the character after it.
        while (end < pathData.length()) {
            // move on to the next command letter ('e'/'E' belong to numbers)
            for (; end < pathData.length(); end++) {
                char c = pathData.charAt(end);
                if (((c - 'A') * (c - 'Z') <= 0 || (c - 'a') * (c - 'z') <= 0)
                        && c != 'e' && c != 'E') {
                    break;
                }
            }
            // trim drops spaces before the next letter, and a chunk made only of spaces is
            // skipped.
            String s = pathData.substring(start, end).trim();
            if (!s.isEmpty()) {
                float[] val;
                // z and Z close the path and take no numbers.
                if (s.charAt(0) != 'z' && s.charAt(0) != 'Z') {
                    try {
                        // A chunk can never hold more numbers than characters, so s.length() is an
                        // upper bound; copyOf later trims the array to count.
                        float[] results = new float[s.length()];
                        int length = s.length();
                        // startPosition begins at 1 to step past the command letter.
                        int count = 0, startPosition = 1, endPosition;

                        while (startPosition < length) {
                            endPosition = startPosition;
                            boolean isExponential = false, hasDot = false, foundSeparator = false, endWithNegOrDot = false;
                            for (; endPosition < s.length(); endPosition++) {
                                char c = s.charAt(endPosition);
                                if (c == ' ') {
                                    isExponential = false;
                                    foundSeparator = true;
                                } else if (c == 'E' || c == 'e') {
                                    isExponential = true;
                                } else {
                                    switch (c) {
                                        case ',': {
                                            isExponential = false;
                                            foundSeparator = true;
                                            break;
                                        }
                                        case '-': {
                                            // A minus that is neither at the start of a number nor
                                            // after an exponent ends the current number and begins
                                            // the next, as in "30-5".
                                            if (endPosition != startPosition && !isExponential) {
                                                foundSeparator = true;
                                                endWithNegOrDot = true;
                                            }
                                            isExponential = false;
                                            break;
                                        }
                                        case '.': {
                                            // A second dot also begins a new number, so "0.5.5"
                                            // reads as 0.5 and .5.
                                            if (!hasDot) {
                                                hasDot = true;
                                            } else {
                                                foundSeparator = true;
                                                endWithNegOrDot = true;
                                            }
                                            isExponential = false;
                                            break;
                                        }
                                        default: {
                                            isExponential = false;
                                            break;
                                        }
                                    }
                                }
                                if (foundSeparator) {
                                    break;
                                }
                            }
                            if (startPosition < endPosition) {
                                results[count++] = Float.parseFloat(
                                        s.substring(startPosition, endPosition));
                            }
                            // When a minus or dot ended the number, it is kept as the first
                            // character of the next one; a space or comma separator is skipped
                            // instead.
                            if (endWithNegOrDot) {
                                startPosition = endPosition;
                            } else {
                                startPosition = endPosition + 1;
                            }
                        }
                        val = copyOf(results, count);
                    } catch (NumberFormatException e) {
                        throw new RuntimeException(Strings.concat("error in parsing \"", s, "\""), e);
                    }
                } else {
                    val = new float[0];
                }
                char cmd = s.charAt(0);
                list.add(new PathNode(cmd, val));
            }
            // The letter that stopped the scan becomes the start of the next chunk, and scanning
            // resumes one character past it.
            start = end;
            end++;
        }
        // The loop exits before handling a command letter that is the last character, such as the
        // final "z", so it is added here as a node with no values; a one-character input like "z"
        // also ends up here because the loop never runs.
        if ((end - start) == 1 && start < pathData.length()) {
            char cmd = pathData.charAt(start);
            float[] val = new float[0];
            list.add(new PathNode(cmd, val));
        }
        return list.toArray(new PathNode[0]);
    }

    /**
     * When the attribute holds a reference to a theme attribute (TYPE_ATTRIBUTE), value.data is
     * that attribute's id, and it is resolved through the context's theme, with the temporary
     * array recycled before returning; otherwise the TypedArray's own pixel size, or defaultValue,
     * is used.
     */
    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int index, int defaultValue) {
        TypedValue value = new TypedValue();
        if (typedArray.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            int dimension = themeArray.getDimensionPixelSize(0, defaultValue);
            themeArray.recycle();
            return dimension;
        }
        return typedArray.getDimensionPixelSize(index, defaultValue);
    }

    /**
     * The drawable is wrapped and mutated before tinting, and Drawable.mutate keeps the tint from
     * being shared with other drawables loaded from the same resource.
     */
    public static void applyIconTint(TextInputLayout viewWrapper, CheckableImageButton view, ColorStateList tintColor, PorterDuff.Mode tintMode) {
        Drawable icon = view.getDrawable();
        if (icon != null) {
            icon = Preconditions.wrap(icon).mutate();
            // For a stateful list, one color is picked from the wrapper's and the button's
            // drawable states joined together (wrapper first) and set as a single-color list, so a
            // later state change needs refreshIconDrawableState to pick again; a non-stateful or
            // null list is set as it is.
            if (tintColor != null && tintColor.isStateful()) {
                int[] layoutState = viewWrapper.getDrawableState();
                int[] stateSet = view.getDrawableState();
                int combinedLen = layoutState.length + stateSet.length;
                int[] mergedState = Arrays.copyOf(layoutState, combinedLen);
                System.arraycopy(stateSet, 0, mergedState, layoutState.length, stateSet.length);
                int color = tintColor.getColorForState(mergedState, tintColor.getDefaultColor());
                DrawableTint.setTintList(icon, ColorStateList.valueOf(color));
            } else {
                DrawableTint.setTintList(icon, tintColor);
            }
            if (tintMode != null) {
                DrawableTint.setTintMode(icon, tintMode);
            }
        }
        // The image is replaced only when wrapping produced a different drawable object.
        if (view.getDrawable() != icon) {
            view.setImageDrawable(icon);
        }
    }
    /**
     * Re-picks the tint for the current merged state. It does nothing when there is no drawable or
     * the color list is null or not stateful, and unlike applyIconTint it always sets the new
     * drawable.
     */
    public static void refreshIconDrawableState(TextInputLayout viewWrapper, CheckableImageButton view, ColorStateList iconColor) {
        Drawable icon = view.getDrawable();
        if (view.getDrawable() != null && iconColor != null && iconColor.isStateful()) {
            int[] layoutState = viewWrapper.getDrawableState();
            int[] stateSet = view.getDrawableState();
            int combinedLen = layoutState.length + stateSet.length;
            int[] mergedState = Arrays.copyOf(layoutState, combinedLen);
            System.arraycopy(stateSet, 0, mergedState, layoutState.length, stateSet.length);
            int color = iconColor.getColorForState(mergedState, iconColor.getDefaultColor());
            icon = Preconditions.wrap(icon).mutate();
            DrawableTint.setTintList(icon, ColorStateList.valueOf(color));
            view.setImageDrawable(icon);
        }
    }

    public static boolean isFontScaleAtLeast1_3(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * The button is clickable only if it already has a click listener; a non-null controller only
     * sets the long-clickable flag and is not installed here. Focus and accessibility importance
     * (1 for yes, 2 for no) follow whether either flag is true.
     */
    public static void setIconClickable(CheckableImageButton view, View.OnLongClickListener controller) {
        WeakHashMap animators = ViewTracking.animators;
        boolean clickable = view.hasOnClickListeners();
        boolean longClickable = controller != null;
        boolean focusable = clickable || longClickable;
        view.setFocusable(focusable);
        view.setClickable(clickable);
        view.setPressable(clickable);
        view.setLongClickable(longClickable);
        view.setImportantForAccessibility(focusable ? 1 : 2);
    }

    /**
     * Closes the check dialog and shows a download dialog with a message, a 0..100 horizontal
     * progress bar and a percent label. The retry button exists but starts hidden and disabled,
     * and ChannelView receives the dialog, these views and that button. The APK is written to
     * "cms_update.apk" in CatUtils' cache directory.
     */
    public static void downloadApk(Activity activity, ProgressDialog checkDialog,
                         UpgradeInfo version) {
        checkDialog.dismiss();
        final int dp24 = LiveUtil.dp(24);
        final int dp12 = LiveUtil.dp(12);
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(dp24, LiveUtil.dp(8), dp24, 0);
        TextView tvMsg = new TextView(activity);
        tvMsg.setText("准备下载更新包");
        tvMsg.setTextSize(15);
        tvMsg.setGravity(Gravity.START);
        container.addView(tvMsg, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ProgressBar pb = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        pb.setMax(100);
        pb.setProgress(0);
        LinearLayout.LayoutParams pbLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pbLp.topMargin = dp12;
        container.addView(pb, pbLp);

        TextView tvPercent = new TextView(activity);
        tvPercent.setText("0%");
        tvPercent.setTextSize(14);
        tvPercent.setGravity(Gravity.END);
        LinearLayout.LayoutParams pctLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pctLp.topMargin = LiveUtil.dp(6);
        container.addView(tvPercent, pctLp);

        String title = version.getVersionName().isEmpty() ? "正在下载更新" : "正在下载 " + version.getVersionName();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity)
                .setTitle(title)
                .setView(container);
        DialogParams params = builder.params;
        params.positiveText = "重试";
        params.positiveListener = null;
        boolean force = version.force;
        // A forced upgrade makes the dialog non-cancelable and adds no cancel button; otherwise
        // setCancelButton is called with no listener.
        params.cancelable = !force;
        if (!force) {
            builder.setCancelButton(null);
        }
        ProgressDialog downloadDialog = builder.create();
        downloadDialog.show();

        View positiveBtn = downloadDialog.controller.positiveButton;
        positiveBtn.setVisibility(View.GONE);
        positiveBtn.setEnabled(false);

        ChannelView panel = new ChannelView(downloadDialog, tvMsg, pb, tvPercent, positiveBtn, 3);
        String versionUrl = version.apkUrl;
        String url = versionUrl == null ? "" : versionUrl;
        File apk = new File(CatUtils.getCacheDir(), "cms_update.apk");
        DelegateHolder callback = new DelegateHolder(panel, activity, checkDialog, version, 3);
        DownloadTask2 download = new DownloadTask2(url, apk, callback);
        // URLs starting with "file" never start a download, and the callback's onFailed gets an
        // IOException saying "不支持的下载地址" (unsupported download address); any other URL, even an
        // empty one, runs on App.execute through DownloadProgressRunnable.
        if (!url.startsWith("file")) App.execute(new DownloadProgressRunnable(download, 0));
        else callback.onFailed(new IOException("不支持的下载地址：" + url));

    }
    /**
     * Returns false without doing anything for a null or finishing activity.
     */
    public static boolean installApk(Activity activity, File apk) {
        if (activity == null || activity.isFinishing()) return false;
        // Android 8.0+ 需要"安装未知应用"权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !activity.getPackageManager().canRequestPackageInstalls()) {
            // Without the permission, a toast asks the user to allow it and this app's page of
            // that setting is opened, falling back to the general security settings; the method
            // then returns false.
            Messages.showToast("请允许安装未知应用后重试");
            try {
                Uri packageUri = Uri.parse("package:" + activity.getPackageName());
                Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                activity.startActivity(permissionIntent);
            } catch (Exception ignore) {
                try {
                    activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                } catch (Exception ignored) {
                }
            }
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The read grant lets the installer open the URI from LiveUtil.getUri; any failure is
            // logged, and its message, or "安装失败" (install failed), is shown as a toast.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = LiveUtil.getUri(apk);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.e("AuthStartup", "install apk failed", e);
            Messages.showToast(TextUtils.isEmpty(e.getMessage()) ? "安装失败" : e.getMessage());
            return false;
        }
    }

    /**
     * Inserts a 0-to-0 ValueAnimator at index 0 of the caller's list, lasting until the latest
     * child ends (start delay plus duration), then plays them all together. For example, a 300ms
     * child with a 100ms delay and a 250ms child give a 400ms filler; the list passed in is
     * modified.
     */
    public static void playTogether(AnimatorSet set, ArrayList list) {
        int size = list.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) list.get(i);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        // placeholder animator keeps the set running for the longest child
        Animator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(totalDuration);
        list.add(0, animator);
        set.playTogether(list);
    }

    /**
     * Returns false when no KeyguardManager is available; from API 23 it asks isDeviceSecure, and
     * before that isKeyguardSecure.
     */
    public static boolean isDeviceSecuredWithCredential(Context context) {
        KeyguardManager keyguardManager = getKeyguardManager(context);
        if (keyguardManager == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return KeyguardUtilsApi23Impl.isDeviceSecure(keyguardManager);
        } else {
            return KeyguardUtilsApi16Impl.isKeyguardSecure(keyguardManager);
        }
    }

    /**
     * Below API 23 the system service is checked with instanceof, so a null or any other object
     * gives null.
     */
    public static KeyguardManager getKeyguardManager(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return KeyguardUtilsApi23Impl.getKeyguardManager(context);
        } else {
            Object systemService = context.getSystemService(Context.KEYGUARD_SERVICE);
            if (systemService instanceof KeyguardManager) {
                return (KeyguardManager) systemService;
            }
            return null;
        }
    }


    /**
     * From API 23 the helper sets the flag directly. Below that, the private mOverlapAnchor field
     * is looked up once by reflection and cached in the static fields; if the field is missing or
     * cannot be set, the call logs and does nothing.
     */
    public static void setOverlapAnchor(AnchoredPopupWindow popupWindow, boolean overlapAnchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PopupWindowHelper.setOverlapAnchor(
                    popupWindow, overlapAnchor);
        } else {
            if (!overlapAnchorFieldAttempted) {
                try {
                    overlapAnchorField = PopupWindow.class.getDeclaredField("mOverlapAnchor");
                    overlapAnchorField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("PopupWindowCompatApi21",
                            "Could not fetch mOverlapAnchor field from PopupWindow", e);
                }
                overlapAnchorFieldAttempted = true;
            }
            if (overlapAnchorField != null) {
                try {
                    overlapAnchorField.set(popupWindow, overlapAnchor);
                } catch (IllegalAccessException e) {
                    Log.i("PopupWindowCompatApi21",
                            "Could not set overlap anchor field in PopupWindow", e);
                }
            }
        }
    }

    /**
     * Uses the same one-time reflective pattern for the hidden setWindowLayoutType(int) below API
     * 23; lookup and invocation failures are ignored without logging, so the type may not be
     * applied.
     */
    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PopupWindowHelper.setWindowLayoutType(
                    popupWindow, layoutType);
        } else {
            if (!setWindowLayoutTypeMethodAttempted) {
                try {
                    setWindowLayoutTypeMethod = PopupWindow.class.getDeclaredMethod(
                            "setWindowLayoutType", Integer.TYPE);
                    setWindowLayoutTypeMethod.setAccessible(true);
                } catch (Exception exception) {
                    // Ignored.
                }
                setWindowLayoutTypeMethodAttempted = true;
            }
            if (setWindowLayoutTypeMethod != null) {
                try {
                    setWindowLayoutTypeMethod.invoke(popupWindow, layoutType);
                } catch (Exception exception) {
                    // Ignored.
                }
            }
        }
    }

    /**
     * Instance hooks with empty defaults: unless a subclass overrides them, they do nothing or
     * return 0 or false.
     */
    public void A0(boolean enabled) {}

    public int U(View view) {
        return 0;
    }

    public int V() {
        return 0;
    }

    public boolean Z() {
        return false;
    }

    public void d() {}

    public void g() {}

    public void r0(View view, int value) {}

    public void z0(boolean enabled) {}

    /**
     * The abstract members below carry no behavior here, and every concrete subclass must supply
     * them.
     */
    public abstract void B0(boolean enabled);

    public abstract int D(ViewGroup.MarginLayoutParams params);

    public abstract boolean F0(View view, float value);

    public abstract void G0();

    public abstract int J();

    public abstract InputFilter[] K(InputFilter[] filters);

    public abstract int L();

    public abstract boolean M0(View view, int value);

    public abstract void N0(ViewGroup.MarginLayoutParams params, int value);

    public abstract int O();

    public abstract void O0(ViewGroup.MarginLayoutParams params, int first, int second);

    public abstract int P();

    public abstract int Q(View view);

    public abstract TransformationMethod Q0(TransformationMethod method);

    public abstract int R(CoordinatorLayout parent);

    public abstract int T();

    public abstract int b(Item item);

    public abstract boolean e0();

    public abstract boolean f0(float value);

    public abstract boolean i0(View view);

    public abstract int j(ViewGroup.MarginLayoutParams params);

    public abstract boolean j0(float x, float y);

    public abstract float k(int index);

    public abstract int m(View view, int value);

    public abstract int n(View view, int value);

    public abstract void s0(int value);

    public abstract void t0(View view, int first, int second);

    public abstract void u0(View view, float x, float y);

    public abstract void y0(boolean enabled);
}
