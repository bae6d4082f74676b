/*
 * Shows the login screen and the current account or device authorization state. getBinding fails
 * fast on the first missing view, and initView masks the token field and fills the screen from
 * c_2.D(). initEvent gives the login, logout, unbind and skip buttons one MultiHolder each.
 * bindProfile derives everything shown from three inputs: whether a stored "auth_token" is
 * non-empty, the AuthResponse from c_2.x(), and the skipDevice flag.
 */
package com.tornerix.android.tv.ui.activity;

import app.auth.UserInfo;
import app.auth.DeviceInfo;
import app.auth.AuthResponse;

import com.tornerix.android.tv.R;
import databinding.ActivityLoginBinding;

import viewbinding.Callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.c_2;

import click.MultiHolder;

import base.BaseActivity;

import device.DeviceUtil;

import viewutil.ViewBinder;

public class LoginActivity extends BaseActivity {

    public boolean skipDevice;

    public ActivityLoginBinding binding;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final Callback getBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // id tracks the view being looked up, so the exception at the end names the first one that
        // is missing.
        int id = R.id.login_account;
        TextView view1 = (TextView) ViewBinder.findChildViewById(view, R.id.login_account);
        if (view1 != null) {
            id = R.id.login_expire;
            TextView view2 = (TextView) ViewBinder.findChildViewById(view, R.id.login_expire);
            if (view2 != null) {
                id = R.id.login_group;
                TextView view3 = (TextView) ViewBinder.findChildViewById(view, R.id.login_group);
                if (view3 != null) {
                    id = R.id.login_login;
                    TextView view4 = (TextView) ViewBinder.findChildViewById(view, R.id.login_login);
                    if (view4 != null) {
                        id = R.id.login_info;
                        LinearLayout layout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.login_info);
                        if (layout != null) {
                            id = R.id.login_logout;
                            TextView view5 = (TextView) ViewBinder.findChildViewById(view, R.id.login_logout);
                            if (view5 != null) {
                                id = R.id.login_token_label;
                                EditText text = (EditText) ViewBinder.findChildViewById(view, R.id.login_token_label);
                                if (text != null) {
                                    id = R.id.login_points;
                                    TextView view6 = (TextView) ViewBinder.findChildViewById(view, R.id.login_points);
                                    if (view6 != null) {
                                        id = R.id.login_skip;
                                        TextView view7 = (TextView) ViewBinder.findChildViewById(view, R.id.login_skip);
                                        if (view7 != null) {
                                            id = R.id.login_status;
                                            TextView view8 = (TextView) ViewBinder.findChildViewById(view, R.id.login_status);
                                            if (view8 != null) {
                                                id = R.id.login_unbind;
                                                TextView view9 = (TextView) ViewBinder.findChildViewById(view, R.id.login_unbind);
                                                if (view9 != null) {
                                                    id = R.id.login_token;
                                                    EditText text1 = (EditText) ViewBinder.findChildViewById(view, R.id.login_token);
                                                    if (text1 != null) {
                                                        id = R.id.login_uuid;
                                                        TextView view10 = (TextView) ViewBinder.findChildViewById(view, R.id.login_uuid);
                                                        if (view10 != null) {
                                                            // The root view is cast to ScrollView here, so the
                                                            // layout's root must be one.
                                                            return binding = new ActivityLoginBinding((ScrollView) view, view1, view2,
                                                                    view3, view4, layout, view5, text, view6, view7, view8,
                                                                    view9, text1, view10);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean hasTitleBar() {
        return false;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // The password variation masks the token as it is typed.
        binding.token.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        bindProfile(c_2.D());
    }

    @Override
    public final void initEvent() {
        // The second MultiHolder argument tells the handlers apart: 0 login, 1 logout, 2 unbind, 3
        // skip.
        binding.login.setOnClickListener(new MultiHolder(this, 0));
        binding.logout.setOnClickListener(new MultiHolder(this, 1));
        binding.unbind.setOnClickListener(new MultiHolder(this, 2));
        binding.skip.setOnClickListener(new MultiHolder(this, 3));
    }

    public final void bindProfile(UserInfo profile) {
        // Logged-in state comes only from the stored token being non-empty. The profile is read
        // only in branches where logged is true, while auth and device are always read.
        boolean logged = !com.github.catvod.utils.b_2.m("auth_token", "").isEmpty();
        AuthResponse auth = c_2.x();
        DeviceInfo device = auth.getDevice();
        // A device counts as authorized only when payment is enabled and the auth response marks
        // it authorized.
        boolean deviceAuthorized = auth.isPaymentEnabled() && auth.isAuthorized();
        // The skip button is offered only while the device is authorized and nobody is logged in
        boolean showSkip = deviceAuthorized && !logged && !this.skipDevice;
        // Example: not logged in, device authorized and skipDevice false give showSkip true and
        // hideInput true, so the token fields and login button hide and skip shows. With
        // skipDevice true, both turn false and the token input returns.
        boolean hideInput = logged || showSkip;

        this.binding.info.setVisibility(View.VISIBLE);
        this.binding.tokenLabel.setVisibility(hideInput ? View.GONE : View.VISIBLE);
        this.binding.token.setVisibility(hideInput ? View.GONE : View.VISIBLE);
        this.binding.login.setVisibility(hideInput ? View.GONE : View.VISIBLE);
        this.binding.skip.setVisibility(showSkip ? View.VISIBLE : View.GONE);
        // The logout button shows the unbind label only for an authorized device with nobody
        // logged in. It is disabled and faded to 0.45 alpha when neither holds.
        this.binding.logout.setText(deviceAuthorized && !logged ? "解绑设备" : "退出登录");
        this.binding.logout.setEnabled(logged || deviceAuthorized);
        this.binding.logout.setAlpha(logged || deviceAuthorized ? 1.0F : 0.45F);

        String status;
        if (!logged) {
            status = deviceAuthorized ? "设备已授权" : "未登录";
        } else {
            // For a logged user, VIP with canPlay gives "VIP", VIP alone gives "到期", and anything
            // else gives "已登录".
            status = profile.vip && profile.canPlay ? "VIP" : profile.vip ? "到期" : "已登录";
        }
        this.binding.status.setText(status);

        String account;
        if (logged) {
            String displayName = profile.getDisplayName();
            String userName = profile.userName == null ? "" : profile.userName;
            // The display name wins when it is non-empty; otherwise the user name is used, with
            // null treated as empty.
            account = "账号：" + (TextUtils.isEmpty(displayName) ? userName : displayName);
        } else {
            account = deviceAuthorized ? "账号：本设备已授权" : "账号：未登录";
        }
        this.binding.account.setText(account);

        String group;
        if (logged) {
            // A null or empty group name for a logged user falls back to "普通用户".
            group = profile.groupName == null ? "" : profile.groupName;
            if (TextUtils.isEmpty(group)) {
                group = "普通用户";
            }
        } else if (deviceAuthorized) {
            group = "设备会员";
        } else {
            group = "游客";
        }
        this.binding.group.setText("分组：" + group);

        String expire;
        // A logged user's own expiry text takes precedence, and a logged VIP without one gets a
        // label chosen by canPlay. Everyone else, including logged non-VIP users, sees the
        // device's expiry text, or "未开通" when that is null or empty.
        if (logged && !(profile.expireText == null ? "" : profile.expireText).isEmpty()) {
            expire = profile.expireText;
        } else if (logged && profile.vip) {
            expire = profile.canPlay ? "长期有效" : "已到期";
        } else {
            String deviceExpire = device.expireText == null ? "" : device.expireText;
            expire = deviceExpire.isEmpty() ? "未开通" : deviceExpire;
        }
        this.binding.expire.setText("到期：" + expire);

        // Points show as "0" whenever nobody is logged in.
        this.binding.points.setText("积分：" + (logged ? String.valueOf(profile.points) : "0"));

        String uuid = device.uuid == null ? "" : device.uuid;
        String deviceId = DeviceUtil.getDeviceId();
        // The device UUID from the auth response is preferred, and DeviceUtil.getDeviceId() fills
        // in when it is null or empty.
        this.binding.uuid.setText("设备UUID：" + (TextUtils.isEmpty(uuid) ? deviceId : uuid));
    }
}
