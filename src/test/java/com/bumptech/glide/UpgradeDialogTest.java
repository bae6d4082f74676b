/*
 * Tests the upgrade check that AuthResultTask runs: it reads the upgrade entry from the
 * SignInServer data, offers the new version in an AlertDialog, downloads the APK into the cache
 * directory in a second dialog and starts the installer through a content URI. Tests edit
 * server.data before calling check, follow the dialogs with latest and wait for background work
 * with await, which idles the main looper between polls. When no dialog is shown, a toast carries
 * the outcome: already up to date, or an HTTP error.
 */
package com.bumptech.glide;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.bumptech.glide.NoticeDialogTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import app.auth.AuthResponse;
import app.auth.AuthResultTask;
import app.holder.TypedHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import signin.SignInServer;
import update.UpgradeInfo;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogTest {

    private SignInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new SignInServer(0).start().useAsDefault();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // useAsDefault runs again before stop, the same call latestVersionAndFailuresOnlyToast
        // makes after pointing the tornerix.auth URL properties at a missing path.
        server.useAsDefault().stop();
    }

    @Test
    public void offeredUpgradeDownloadsTheApkAndInstallsIt() throws Exception {
        // Version code 109 with a message makes the server offer an upgrade; the title shows the
        // name 1.0.9 and the body shows the message.
        server.data.getJSONObject("upgrade").put("version_code", 109).put("version_name", "1.0.9").put("message", "修复播放");
        AlertDialog offer = check();
        assertEquals("发现新版本 1.0.9", shadowOf(offer).getTitle());
        assertTrue(text(offer.getWindow().getDecorView()).contains("修复播放"));
        offer.getButton(BUTTON_POSITIVE).performClick();
        // The positive button replaces the offer with a download dialog at once; latest picks it
        // up as the newest shown dialog.
        AlertDialog download = latest();
        assertFalse(offer.isShowing());
        assertEquals("正在下载 1.0.9", shadowOf(download).getTitle());
        Button action = download.getButton(BUTTON_POSITIVE);
        // The action button stays hidden while downloading and appears when the download ends,
        // with the progress text at 100%.
        await(() -> action.getVisibility() == View.VISIBLE);
        assertEquals("安装", action.getText());
        assertTrue(text(download.findViewById(android.R.id.custom)).startsWith("下载完成，请安装\n100%"));
        File apk = new File(activity.getCacheDir(), "cms_update.apk");
        // The served entry's text after its first seven characters is Base64; the saved APK must
        // equal its decoded bytes exactly.
        String served = server.data.getJSONObject("files").getString("tornerix.apk").substring(7);
        assertArrayEquals(Base64.getDecoder().decode(served), Files.readAllBytes(apk.toPath()));

        // no permission to install unknown apps yet: ask for it, keep the dialog
        assertEquals("请允许安装未知应用后重试", ShadowToast.getTextOfLatestToast());
        // The settings screen opens for this package's own URI, and the download dialog stays open
        // so install can be pressed again.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
        assertEquals("package:" + activity.getPackageName(), ask.getDataString());
        assertTrue(download.isShowing());

        // Once installs are permitted, pressing install starts ACTION_VIEW with the APK MIME type
        // and closes the dialog.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        action.performClick();
        idle();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer gets a content URI rather than the file path; the size it reports must
        // equal the cached APK's length.
        assertEquals(apk.length(), activity.getContentResolver().openFileDescriptor(install.getData(), "r").getStatSize());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(download.isShowing());
    }

    @Test
    public void latestVersionAndFailuresOnlyToast() throws Exception {
        // With the server's default data no dialog appears, only the up-to-date toast.
        assertNull(check());
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // Both auth URLs now point at a path the server lacks, so the check fails with an HTTP 404
        // toast and no dialog.
        System.setProperty("tornerix.auth.baseUrl", server.root() + "/gone");
        System.setProperty("tornerix.auth.domainUrl", server.root() + "/gone");
        assertNull(check());
        assertEquals("HTTP 404", ShadowToast.getTextOfLatestToast());

        server.data.getJSONObject("upgrade").put("version_code", 109);
        server.useAsDefault();
        activity.finish();
        // An upgrade is on offer again, but the activity is finished, so no dialog appears and the
        // last toast text stays HTTP 404.
        assertNull(check());
        assertEquals("HTTP 404", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionRules() throws Exception {
        assertTrue(d.shouldUpgrade(upgrade("{version_code:109, version_name:'1.0.0', apk_url:'a'}")));
        assertFalse(d.shouldUpgrade(upgrade("{version_code:108, version_name:'9.0', apk_url:'a'}")));
        assertTrue(d.shouldUpgrade(upgrade("{version_name:'1.0.10', apk_url:'a'}")));
        assertTrue(d.shouldUpgrade(upgrade("{version_name:'v1.1', apk_url:'a'}")));
        assertFalse(d.shouldUpgrade(upgrade("{version_name:'1.0.8', apk_url:'a'}")));
        assertFalse(d.shouldUpgrade(upgrade("{version_name:'1.0.7.9', apk_url:'a'}")));
        assertTrue(d.shouldUpgrade(upgrade("{version_name:'1.x', apk_url:'a'}")));
        assertTrue(d.shouldUpgrade(upgrade("{apk_url:'a'}")));
        assertFalse(d.shouldUpgrade(upgrade("{version_code:109, apk_url:'a', enabled:false}")));
        assertFalse(d.shouldUpgrade(upgrade("{version_code:109}")));
        assertFalse(d.shouldUpgrade(null));
    }

    @Test
    public void declinedUpgradeDownloadsNothingAndForcedOneCannotBeDeclined() throws Exception {
        // Only the code changes, so the title still shows the version name already in the server
        // data.
        server.data.getJSONObject("upgrade").put("version_code", 110);
        AlertDialog offer = check();
        assertEquals("发现新版本 1.0.8", shadowOf(offer).getTitle());
        assertEquals("取消", offer.getButton(BUTTON_NEGATIVE).getText());
        offer.getButton(BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(offer.isShowing());
        // The next check offers again and cancelling it also declines; two dialogs in total and no
        // APK request show that neither path downloads.
        check().cancel();
        idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertFalse(server.requests.contains("/files/tornerix.apk"));

        // force makes the offer non-cancelable and hides its cancel button.
        server.data.getJSONObject("upgrade").put("force", true);
        AlertDialog forced = check();
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.getButton(BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void failedDownloadOffersRetry() throws Exception {
        // {host} in apk_url resolves to this server, so the request is recorded there but the file
        // is missing.
        server.data.getJSONObject("upgrade").put("version_code", 109).put("apk_url", "{host}/files/missing.apk");
        check().getButton(BUTTON_POSITIVE).performClick();
        AlertDialog download = latest();
        Button retry = download.getButton(BUTTON_POSITIVE);
        await(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("重试", retry.getText());
        assertTrue(text(download.findViewById(android.R.id.custom)).startsWith("下载失败：HTTP 404"));
        // A failed download leaves no partial APK in the cache.
        assertFalse(new File(activity.getCacheDir(), "cms_update.apk").exists());
        // Retry closes the failed dialog and opens a new download dialog; its failure is the
        // second request for the same path.
        retry.performClick();
        assertFalse(download.isShowing());
        AlertDialog again = latest();
        await(() -> again.getButton(BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        assertEquals(2, server.requests.stream().filter("/files/missing.apk"::equals).count());
    }

    /**
     * Runs one upgrade check for the activity and returns the dialog it opened, or null if none
     * was shown.
     */
    private AlertDialog check() {
        int before = ShadowDialog.getShownDialogs().size();
        new AuthResultTask(new TypedHolder(activity, 22), 1).run();
        idle();
        return ShadowDialog.getShownDialogs().size() > before ? latest() : null;
    }

    private static AlertDialog latest() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return (AlertDialog) shown.get(shown.size() - 1);
    }

    /**
     * Parses a response holding only an upgrade object and returns its UpgradeInfo.
     */
    private static UpgradeInfo upgrade(String json) throws Exception {
        return AuthResponse.parse(new JSONObject().put("upgrade", new JSONObject(json))).upgrade;
    }

    /**
     * Polls up to 1000 times, 10 ms apart, idling the main looper each time so work posted from
     * background threads runs; the last assertion makes a timeout fail the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
