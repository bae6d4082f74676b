/*
 * Packs many unrelated roles into one class: the constructor picks a role, records it in kind, and
 * fills the untyped slots j, k and l with that role's collaborators. Roles include a MediaCodec
 * adapter, a notification assembler, a factory-backed object pool, a media session setup, a
 * ViewModel lookup, a byte-buffer cache with trie search, spider loading across jar, Python and
 * JavaScript loaders, a line reader, an HTTP event wrapper, image header probing and a segment URI
 * template. Each method casts the slots to the types its own constructor stored. Calling a method
 * on an instance built for another role fails with ClassCastException. A few methods
 * (getImageType, decodeBitmap, getImageOrientation, getRoot, toString) branch on kind, so one
 * method can serve two layouts.
 */
package android.support.v4.media.session

import android.animation.ValueAnimator
import android.app.Notification
import android.app.PendingIntent
import android.content.ClipDescription
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import anim.StateAnimatorListener
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.NewInstanceFactory
import androidx.lifecycle.ViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media.session.MediaButtonReceiver
import arraypool.ArrayPool
import back.Api33Callback
import back.Api34Callback
import back.BackHandler
import com.tornerix.android.tv.R
import viewbinding.Callback as RootBinding
import buffer.ArrayBytes
import buffer.BaseBytes
import buffer.ByteView
import buffer.CachedBytes
import buffer.CaseInsensitiveBytes
import codec.CodecAdapter
import codec.FrameCallback
import collection.SmallSet
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.tornerix.android.tv.App
import com.tornerix.android.tv.bean.Live
import com.tornerix.android.tv.bean.Site
import com.github.catvod.crawler.Spider
import com.github.catvod.crawler.SpiderNull
import com.google.android.material.button.MaterialButton
import compat.TwilightState
import app.config.ConfigConstants as Configs
import app.util.Messages
import dalvik.system.DexClassLoader
import decoder.CryptoData
import alert.AlertDialogBuilder
import engine.ActiveResource
import engine.Engine
import engine.EngineThreadFactory
import engine.ResourceListener
import engine.ResourceRef
import extras.Extras
import extras.MutableExtras
import extras.NoExtras
import factorypool.ObjectFactory
import factorypool.PoolItem
import imagereader.BufferedImageStream
import imagereader.ImageSource
import imageutil.BufferInputStream
import imageutil.BufferUtils
import imageutil.Require
import inputcontent.ContentInfo
import jarloader.JarLoader
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.NoSuchElementException
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.regex.Matcher
import jsloader.JsLoader
import listeners.DialogClick
import load.CacheKey
import load.HeaderParser
import matching.RegexGroups
import matching.RegexMatch
import mediautil.Node
import util.Platform
import notification.Api20
import notification.Api21
import notification.Api23
import notification.Api24
import notification.Api26
import notification.Api28
import notification.Api29
import notification.Api31
import notification.NotificationAction
import notification.NotificationBuilder
import pool.GuardedPool
import pool.Pool
import proxy.ProxyHolder
import pyloader.PyLoader
import reset.Resetter
import slots.ViewSlots
import statelist.Entry
import support.Failure
import tasks.Job
import util.CharTrieMap
import util.CharTrieNode
import util.HeaderParsers
import video.FrameListener
import viewutil.ViewBinder

class q : CodecAdapter, Pool, ContentInfo, RootBinding, RegexMatch, org.eclipse.jetty.client.HttpEventListener, ImageSource {
    companion object {
        /**
         * Shared by all instances and computed only by the media session constructor, where 0
         * means not yet computed; after that the first value is kept.
         */
        @JvmField
        var maxBitmapSize: Int = 0

        @JvmField
        var n: q? = null

        /**
         * Makes parcelables from this class's package readable when the bundle is unparcelled
         * later; a null bundle is left as is.
         */
        @JvmStatic
        fun ensureClassLoader(b: Bundle?) {
            b?.classLoader = q::class.java.classLoader
        }

        /**
         * Returns SpiderNull when the map has no siteKey. Otherwise a non-empty vod site for that
         * key wins over a non-empty live entry, and SpiderNull is returned when both are empty.
         */
        @JvmStatic
        fun spiderForSite(map: Map<String, String>): Spider {
            if (!map.containsKey("siteKey")) {
                return SpiderNull()
            }
            val liveConfig = Configs.live
            val siteKey = map["siteKey"]
            // indexOf compares by equality, so a key with no matching live entry gives -1 and
            // falls back to an empty Live, which later counts as empty.
            val index = (liveConfig.items() as List<Any?>).indexOf(Live.get(siteKey))
            val live: Live = if (index == -1) {
                Live()
            } else {
                liveConfig.items()[index] as Live
            }
            val site: Site = Configs.vod.getSite(map["siteKey"])
            if (!site.isEmpty()) {
                return site.spider()
            }
            if (!live.isEmpty()) {
                return live.spider()
            }
            return SpiderNull()
        }

        /**
         * Sets the class loader before touching the bundle, so a bad parcel fails here, is logged
         * and yields null instead of throwing later in the caller.
         */
        @JvmStatic
        fun unparcelWithClassLoader(bundle: Bundle?): Bundle? {
            ensureClassLoader(bundle)
            bundle ?: return null
            return try {
                // Reading isEmpty forces the lazy unparcel, which is what surfaces
                // BadParcelableException inside this try block.
                bundle.isEmpty
                bundle
            } catch (ex: BadParcelableException) {
                Log.e("MediaSessionCompat", "Could not unparcel the data.")
                null
            }
        }
    }

    /**
     * Selects which role the slots hold. For example, 4 is the codec adapter, 7 the byte cache and
     * 27 or 28 an image source. A plain instance defaults to 0.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First role slot; its type depends on kind: MediaCodec for 4, HashMap for 7 and 23,
     * ViewModelStore for 18, JarLoader in the default branch of the Int constructor.
     */
    @JvmField
    var j: Any? = null

    /**
     * Second role slot, for example the CharTrieMap for kind 7, the header parser list for 27 and
     * 28, or the saved HTTP listener for 25.
     */
    @JvmField
    var k: Any? = null

    /**
     * Third role slot, for example the ordinal index list for kind 7, the file descriptor rewinder
     * for 28 or the lookahead line for the reader.
     */
    @JvmField
    var l: Any? = null

    /**
     * Kind 7 builds the cache (buffer map, case-insensitive trie, ordinal index). Kind 14 builds
     * the animator list, 17 a single Entry, and 23 the active-resource map with its reference
     * queue. Any other value sets up the jar, Python and JavaScript loaders used by loadSpider,
     * proxyLocal and setRecent.
     */
    constructor(i1: Int) {
        kind = i1
        when (i1) {
            7 -> {
                j = HashMap<Any?, Any?>()
                val trie = CharTrieMap()
                // getBest and getCached depend on this flag to match letters in either case.
                trie.ignoreCase = true
                k = trie
                l = ArrayList<Any?>()
            }
            14 -> {
                l = ArrayList<Any?>()
                j = null
                k = StateAnimatorListener(this, 5)
            }
            17 -> j = Entry(18)
            23 -> {
                // j and k are assigned before execute, so the job, which is handed this instance,
                // already finds the map and the reference queue when it starts on its own thread.
                val executor = Executors.newSingleThreadExecutor(EngineThreadFactory())
                j = HashMap<Any?, Any?>()
                k = ReferenceQueue<Any?>()
                executor.execute(Job(this, 24))
            }
            else -> {
                // Every kind other than 7, 14, 17 and 23 lands here, including values that are
                // reused elsewhere for other roles.
                j = JarLoader(2)
                k = PyLoader(6)
                l = JsLoader(20)
            }
        }
    }

    /**
     * The flag is ignored and all three slots stay null; only kind is set.
     */
    constructor(i1: Int, flag: Boolean) {
        kind = i1
    }

    /**
     * Copies the template notification of the support builder onto a platform Notification.Builder
     * kept in j. k keeps the source builder, and l collects extras, including a copy of the car
     * extension bundle.
     */
    constructor(builder: NotificationBuilder) {
        kind = 2
        ArrayList<Any?>()
        l = Bundle()
        k = builder
        val context = builder.context
        val sdk = Build.VERSION.SDK_INT
        val channelId = builder.channelId
        val platformBuilder: Notification.Builder
        // From API 26 the platform builder needs the channel id; older levels only take the
        // context.
        if (sdk >= 26) {
            platformBuilder = Api26.newBuilder(context, channelId)
        } else {
            val builderContext = builder.context
            platformBuilder = Notification.Builder(builderContext)
        }
        j = platformBuilder
        // Flag bits follow the platform constants: 2 ongoing, 8 alert once, 0x10 auto-cancel and
        // 0x80 full-screen high priority. Contents info, number and progress are reset to empty
        // values.
        val notification = builder.notification
        (j as Notification.Builder).setWhen(notification.`when`).setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and 2) != 0).setOnlyAlertOnce((notification.flags and 8) != 0)
            .setAutoCancel((notification.flags and 0x10) != 0).setDefaults(notification.defaults)
            .setContentTitle(builder.contentTitle).setContentText(builder.contentText)
            .setContentInfo(null).setContentIntent(builder.contentIntent).setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, (notification.flags and 0x80) != 0).setNumber(0).setProgress(0, 0, false)
        // Below API 23 the platform only accepts a Bitmap as large icon. Type 1 passes the stored
        // bitmap, type 5 converts an adaptive bitmap, and any other type throws
        // IllegalStateException.
        if (sdk < 23) {
            val target = j as Notification.Builder
            val icon = builder.largeIcon
            val bitmap: Bitmap?
            if (icon != null) {
                val type = icon.type
                if (type == -1 && sdk >= 23) {
                    val data = icon.obj1
                    bitmap = if (data !is Bitmap) null else data
                } else if (type != 1) {
                    if (type != 5) {
                        val message = "called getBitmap() on " + icon
                        throw IllegalStateException(message)
                    }
                    // Adaptive bitmaps are converted to a legacy icon before they can be shown as
                    // a plain bitmap.
                    bitmap = IconCompat.createLegacyIconFromAdaptiveIcon(icon.obj1 as Bitmap?, true)
                } else {
                    bitmap = icon.obj1 as Bitmap?
                }
            } else {
                bitmap = null
            }
            target.setLargeIcon(bitmap)
        } else {
            val target = j as Notification.Builder
            val icon = builder.largeIcon
            // From API 23 the IconCompat is converted to a platform Icon with the builder's
            // context; a null icon clears the large icon.
            Api23.setLargeIcon(target, if (icon == null) null else icon.toIcon(context))
        }
        (j as Notification.Builder).setSubText(null).setUsesChronometer(false).setPriority(0)
        // For each visible action, this resolves its icon, builds a platform action for the API
        // level and mirrors the support flags into a copied extras bundle before adding it.
        for (action in builder.actions as ArrayList<NotificationAction>) {
            val actionSdk = Build.VERSION.SDK_INT
            if (action.icon == null) {
                val iconRes = action.iconRes
                if (iconRes != 0) {
                    // The icon made from the resource id is stored back on the action, so later
                    // passes, including the invisible-action loop, reuse it.
                    action.icon = IconCompat.createWithResource(null, "", iconRes)
                }
            }
            val icon = action.icon
            val actionIntent = action.actionIntent
            val title = action.title
            val actionBuilder: Notification.Action.Builder
            if (actionSdk >= 23) {
                actionBuilder = Api23.newActionBuilder(if (icon != null) icon.toIcon(null) else null, title, actionIntent)
            } else {
                actionBuilder = Api20.newActionBuilder(if (icon != null) icon.getResId() else 0, title, actionIntent)
            }
            val actionExtras = action.extras
            // Copying keeps the support keys written below out of the action's own extras bundle.
            val bundle = if (actionExtras != null) Bundle(actionExtras) else Bundle()
            val allowGeneratedReplies = action.allowGeneratedReplies
            // The flag is always written to extras, and it is also set natively on API 24 and
            // above, so older readers still find it.
            bundle.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies)
            if (actionSdk >= 24) {
                Api24.setAllowGeneratedReplies(actionBuilder, allowGeneratedReplies)
            }
            bundle.putInt("android.support.action.semanticAction", 0)
            if (actionSdk >= 28) {
                Api28.setSemanticAction(actionBuilder, 0)
            }
            if (actionSdk >= 29) {
                Api29.setContextual(actionBuilder, false)
            }
            if (actionSdk >= 31) {
                Api31.setAuthenticationRequired(actionBuilder, false)
            }
            bundle.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface)
            Api20.addExtras(actionBuilder, bundle)
            Api20.addAction(j as Notification.Builder, Api20.build(actionBuilder))
        }
        // l gets its own copy of the builder extras at this point; keys added to builder.extras
        // later are not reflected here except the car bundle written below.
        val builderExtras = builder.extras
        if (builderExtras != null) {
            (l as Bundle).putAll(builderExtras)
        }
        val sdk2 = Build.VERSION.SDK_INT
        (j as Notification.Builder).setShowWhen(builder.showWhen)
        Api20.setLocalOnly(j as Notification.Builder, false)
        Api20.setGroup(j as Notification.Builder, null)
        Api20.setSortKey(j as Notification.Builder, null)
        Api20.setGroupSummary(j as Notification.Builder, false)
        Api21.setCategory(j as Notification.Builder, null)
        Api21.setColor(j as Notification.Builder, builder.color)
        Api21.setVisibility(j as Notification.Builder, builder.visibility)
        Api21.setPublicVersion(j as Notification.Builder, null)
        Api21.setSound(j as Notification.Builder, notification.sound, notification.audioAttributes)
        var people: ArrayList<*>? = builder.people
        val personList = builder.personList
        // Below API 28 persons are merged into the plain people list. When both exist, they pass
        // through a set sized for both lists before becoming an ArrayList again.
        if (sdk2 < 28) {
            val list: ArrayList<Any?>?
            if (personList == null) {
                list = null
            } else {
                val size = personList.size
                list = ArrayList(size)
                val iterator = personList.iterator()
                if (iterator.hasNext()) {
                    Failure.raise(iterator.next())
                    throw NullPointerException()
                }
            }
            if (list != null) {
                if (people == null) {
                    people = list
                } else {
                    val size = list.size
                    val capacity = people.size + size
                    val merged = SmallSet<Any?>(capacity)
                    merged.addAll(list)
                    merged.addAll(people)
                    people = ArrayList(merged)
                }
            }
        }
        // Each entry is passed to the platform as a person string; an empty or null list adds
        // nothing.
        if (people != null && !people.isEmpty()) {
            for (person in people as ArrayList<String>) {
                Api21.addPerson(j as Notification.Builder, person)
            }
        }
        // Invisible actions go into the "android.car.EXTENSIONS" bundle under "invisible_actions",
        // one bundle per action keyed by its index as text ("0", "1", ...). They are written both
        // to builder.extras and to l.
        val invisibleActions = builder.invisibleActions
        if (invisibleActions.size > 0) {
            if (builder.extras == null) {
                builder.extras = Bundle()
            }
            var carExtras = builder.extras.getBundle("android.car.EXTENSIONS")
            if (carExtras == null) {
                carExtras = Bundle()
            }
            // The copy is taken before writing, so l and builder.extras hold separate car bundles
            // that share the same actionsBundle.
            val carCopy = Bundle(carExtras)
            val actionsBundle = Bundle()
            for (index in 0 until invisibleActions.size) {
                val indexKey = index.toString()
                val action = invisibleActions[index] as NotificationAction
                val actionBundle = Bundle()
                if (action.icon == null) {
                    val iconRes = action.iconRes
                    if (iconRes != 0) {
                        action.icon = IconCompat.createWithResource(null, "", iconRes)
                    }
                }
                val icon = action.icon
                // An action with no icon is stored with resource id 0.
                actionBundle.putInt("icon", if (icon != null) icon.getResId() else 0)
                actionBundle.putCharSequence("title", action.title)
                actionBundle.putParcelable("actionIntent", action.actionIntent)
                val actionExtras = action.extras
                val extrasCopy = if (actionExtras != null) Bundle(actionExtras) else Bundle()
                extrasCopy.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies)
                actionBundle.putBundle("extras", extrasCopy)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean("showsUserInterface", action.showsUserInterface)
                actionBundle.putInt("semanticAction", 0)
                actionsBundle.putBundle(indexKey, actionBundle)
            }
            carExtras.putBundle("invisible_actions", actionsBundle)
            carCopy.putBundle("invisible_actions", actionsBundle)
            if (builder.extras == null) {
                builder.extras = Bundle()
            }
            builder.extras.putBundle("android.car.EXTENSIONS", carExtras)
            (l as Bundle).putBundle("android.car.EXTENSIONS", carCopy)
        }
        val sdk3 = Build.VERSION.SDK_INT
        // From API 24 the builder's extras, now including the car bundle, are handed to the
        // platform directly.
        if (sdk3 >= 24) {
            (j as Notification.Builder).setExtras(builder.extras)
            Api24.setRemoteInputHistory(j as Notification.Builder, null)
        }
        if (sdk3 >= 26) {
            Api26.setBadgeIconType(j as Notification.Builder, 0)
            Api26.setSettingsText(j as Notification.Builder, null)
            Api26.setShortcutId(j as Notification.Builder, null)
            Api26.setTimeoutAfter(j as Notification.Builder, 0L)
            Api26.setGroupAlertBehavior(j as Notification.Builder, 0)
            if (builder.colorizedSet) {
                Api26.setColorized(j as Notification.Builder, builder.colorized)
            }
            // With a channel id on API 26+, sound, defaults, lights and vibration are cleared on
            // the builder because the channel's settings govern them there.
            if (!TextUtils.isEmpty(channelId)) {
                (j as Notification.Builder).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
            }
        }
        if (sdk3 >= 28) {
            val iterator = personList.iterator()
            if (iterator.hasNext()) {
                Failure.raise(iterator.next())
                throw NullPointerException()
            }
        }
        if (sdk3 >= 29) {
            Api29.setAllowSystemGeneratedContextualActions(j as Notification.Builder, builder.allowSystemActions)
            Api29.setBubbleMetadata(j as Notification.Builder, null)
        }
    }

    /**
     * Kind 5 pool: l is the backing pool, j creates items when the pool is empty, and k resets
     * items on release; see acquire and release(item).
     */
    constructor(pool: GuardedPool, factory: ObjectFactory, resetter: Resetter) {
        kind = 5
        l = pool
        j = factory
        k = resetter
    }

    /**
     * j holds the platform back callback matching API 34 or 33; below 33 it stays null.
     */
    constructor(handler: BackHandler, view: View) {
        kind = 15
        val sdk = Build.VERSION.SDK_INT
        j = if (sdk >= 34) Api34Callback() else if (sdk >= 33) Api33Callback() else null
        k = handler
        l = view
    }

    /**
     * Finds the one broadcast receiver in this package that handles MEDIA_BUTTON and wraps it in a
     * PendingIntent. It creates the session implementation for the API level, stores it in j and
     * its messages helper in k, and sets the shared maxBitmapSize once.
     */
    constructor(context: Context?) {
        kind = 0
        l = ArrayList<Any?>()
        if (context == null) {
            throw IllegalArgumentException("context must not be null")
        }
        if (TextUtils.isEmpty("TV")) {
            throw IllegalArgumentException("tag must not be null or empty")
        }
        MediaButtonReceiver.TAG
        val buttonReceiverIntent = Intent("android.intent.action.MEDIA_BUTTON")
        buttonReceiverIntent.setPackage(context.packageName)
        val resolveInfos = context.packageManager.queryBroadcastReceivers(buttonReceiverIntent, 0)
        var mediaButtonIntent: PendingIntent? = null
        // Exactly one matching receiver is needed; zero or several give a null component, a
        // warning, and no media button PendingIntent.
        val componentName = if (resolveInfos.size == 1) {
            val ri = resolveInfos[0]
            ComponentName(ri.activityInfo.packageName, ri.activityInfo.name)
        } else {
            if (resolveInfos.size > 1) {
                Log.w("MediaButtonReceiver", "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null.")
            }
            null
        }
        if (componentName == null) {
            Log.w("MediaSessionCompat", "Couldn't find a unique registered media button receiver in the given context.")
        }
        if (componentName != null) {
            val serviceIntent = Intent("android.intent.action.MEDIA_BUTTON")
            serviceIntent.component = componentName
            // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is passed
            // there and no flags below.
            mediaButtonIntent = PendingIntent.getBroadcast(context, 0, serviceIntent, if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
        }
        // The casts to MediaSessionImplApi21 that follow require each newer implementation to be
        // of that type.
        j = when {
            Build.VERSION.SDK_INT >= 29 -> MediaSessionImplApi29(context)
            Build.VERSION.SDK_INT >= 28 -> MediaSessionImplApi28(context)
            Build.VERSION.SDK_INT >= 22 -> MediaSessionImplApi22(context)
            else -> MediaSessionImplApi21(context)
        }
        (j as MediaSessionImplApi21).setCallback(android.support.v4.media.session.MediaSessionCompatCallback(), Handler(Looper.myLooper() ?: Looper.getMainLooper()))
        (j as MediaSessionImplApi21).setMediaButtonReceiver(mediaButtonIntent)
        k = Messages(context, (j as MediaSessionImplApi21).token)
        // 320dp converted to pixels and rounded by adding 0.5 before truncating; for example
        // density 2.0 gives 640.5, stored as 640, and density 1.5 gives 480.
        maxBitmapSize = if (maxBitmapSize == 0) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320f, context.resources.displayMetrics) + 0.5f).toInt() else maxBitmapSize
    }

    /**
     * Kind 19 keeps the context in j, the location manager in k and a fresh TwilightState in l.
     */
    constructor(context: Context, manager: LocationManager) {
        kind = 19
        l = TwilightState()
        j = context
        k = manager
    }

    /**
     * Kind 4 codec adapter. Below API 21 the buffer arrays are cached in k and l for
     * getInputBuffer and getOutputBuffer; from 21 they stay null and buffers are fetched per
     * index.
     */
    constructor(codec: MediaCodec) {
        kind = 4
        j = codec
        if (Platform.SDK_INT < 21) {
            k = codec.inputBuffers
            l = codec.outputBuffers
        }
    }

    /**
     * Kind 28 image source that reads through a rewinder over the descriptor. The pool and parser
     * list must not be null.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, pool: ArrayPool) {
        kind = 28
        Require.notNull(pool, "Argument must not be null")
        j = pool
        Require.notNull(parsers, "Argument must not be null")
        k = parsers
        l = com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(descriptor)
    }

    constructor(prompt: androidx.biometric.BiometricPrompt) {
        kind = 16
        l = prompt
    }

    /**
     * Inflates the four-button action view and checks each button in order, advancing id only
     * after the previous button is found. If a button is missing, id still names it for the
     * exception.
     */
    constructor(fragment: androidx.fragment.app.AttachedFragment) {
        kind = 20
        j = fragment
        val activity = fragment.requireActivity()
        val view = LayoutInflater.from(activity).inflate(R.layout.view_actions, null, false)
        var id = R.id.action_first
        val button = ViewBinder.findChildViewById(view, R.id.action_first) as MaterialButton?
        if (button != null) {
            id = R.id.action_second
            val button1 = ViewBinder.findChildViewById(view, R.id.action_second) as MaterialButton?
            if (button1 != null) {
                id = R.id.action_third
                val button2 = ViewBinder.findChildViewById(view, R.id.action_third) as MaterialButton?
                if (button2 != null) {
                    id = R.id.action_fourth
                    val button3 = ViewBinder.findChildViewById(view, R.id.action_fourth) as MaterialButton?
                    if (button3 != null) {
                        // All four buttons exist, so they are wrapped in ViewSlots and a dialog is
                        // built from its root. Click codes go 0 first, 1 third, 2 fourth, 3
                        // second.
                        k = ViewSlots(view as LinearLayout, button, button1, button2, button3, 10)
                        l = AlertDialogBuilder(activity).setView((k as ViewSlots).root as LinearLayout).create()
                        ((k as ViewSlots).first as MaterialButton).setOnClickListener(DialogClick(this, 0))
                        ((k as ViewSlots).third as MaterialButton).setOnClickListener(DialogClick(this, 1))
                        ((k as ViewSlots).fourth as MaterialButton).setOnClickListener(DialogClick(this, 2))
                        ((k as ViewSlots).second as MaterialButton).setOnClickListener(DialogClick(this, 3))
                        return
                    }
                }
            }
        }
        // For example, when action_third is missing, id is still action_third here, so the message
        // names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Without explicit extras, NoExtras.instance is used as the default creation extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProviderFactory) : this(store, factory, NoExtras.instance)

    /**
     * Kind 18 ViewModel provider: get(modelClass, key) reads j's map, creates through k and seeds
     * extras from l.
     */
    constructor(store: ViewModelStore, factory: ViewModelProviderFactory, defaultCreationExtras: Extras) {
        kind = 18
        j = store
        k = factory
        l = defaultCreationExtras
    }

    /**
     * Uses the owner's default factory and extras when it provides them. Otherwise it uses a
     * shared NewInstanceFactory, created on first use, with empty extras.
     */
    constructor(owner: ViewModelStoreOwner) : this(
        owner.getViewModelStore(),
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.getDefaultViewModelProviderFactory()
        } else {
            if (NewInstanceFactory.instance == null) {
                NewInstanceFactory.instance = NewInstanceFactory()
            }
            NewInstanceFactory.instance!!
        },
        if (owner is HasDefaultViewModelProviderFactory) owner.getDefaultViewModelCreationExtras() else NoExtras.instance
    )

    /**
     * Stores the three values as given under the given kind; used for roles whose slots are filled
     * directly, such as kind 27, whose ByteBuffer, parser list and pool sit in j, k and l.
     */
    constructor(first: Any?, second: Any?, third: Any?, i1: Int) {
        kind = i1
        j = first
        k = second
        l = third
    }

    /**
     * Kind 12 keeps the runnable in j, a copy-on-write list in k and a map in l.
     */
    constructor(runnable: Runnable) {
        kind = 12
        k = CopyOnWriteArrayList<Any?>()
        l = HashMap<Any?, Any?>()
        j = runnable
    }

    /**
     * k and l start at the same head Node, so entries appended through l form the chain that
     * toString later walks from k.next.
     */
    constructor(className: String) {
        kind = 26
        k = Node(12, false)
        l = k
        j = className
    }

    /**
     * Kind 3 reader: lines queued in k are served first, then lines from the reader in j; see
     * hasNext.
     */
    constructor(extraLines: ArrayDeque<*>, reader: BufferedReader) {
        kind = 3
        k = extraLines
        j = reader
    }

    /**
     * The input argument is not stored; groups are read through RegexGroups, which receives this
     * instance.
     */
    constructor(matcher: Matcher, input: CharSequence) {
        kind = 22
        j = matcher
        k = RegexGroups(this)
    }

    /**
     * Saves the exchange's current listener in k. Each callback that finishes the exchange puts
     * that listener back before delegating.
     */
    constructor(destination: org.eclipse.jetty.client.HttpDestination, exchange: org.eclipse.jetty.client.HttpExchange) {
        kind = 25
        l = destination
        j = exchange
        k = exchange.getEventListener()
    }

    private fun c0() {}

    private fun d0() {}

    override fun releaseOutputBuffer(index: Int, renderTimeNs: Long) {
        (j as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    /**
     * A timeout of 0 makes the call non-blocking; MediaCodec returns -1 when no input buffer is
     * free.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (j as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * The listener is wrapped so frame events are delivered with this adapter on the given
     * handler.
     */
    override fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler) {
        val callback = FrameCallback(this, listener, 1)
        (j as MediaCodec).setOnFrameRenderedListener(callback, handler)
    }

    override fun onResponseStatus(version: ByteView?, status: Int, reason: ByteView?) {}

    /**
     * The original listener is restored before the exception is forwarded, so later events skip
     * this wrapper.
     */
    override fun onException(e: Exception?) {
        val exchange = j as org.eclipse.jetty.client.HttpExchange
        val listener = k as org.eclipse.jetty.client.HttpEventListener
        exchange.setEventListener(listener)
        listener.onException(e)
    }

    /**
     * Kind 27 rewinds the ByteBuffer and asks the parsers for the type. Otherwise each parser
     * reads a fresh stream over the rewound descriptor, and the first result other than UNKNOWN
     * wins; an empty list gives UNKNOWN.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageType {
        when (kind) {
            27 -> {
                val buffer = BufferUtils.rewind(j as ByteBuffer)
                return HeaderParsers.typeOf(k as List<*>, buffer)
            }
            else -> {
                val rewinder = l as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
                val pool = j as ArrayPool
                val parsers = k as List<*>
                val size = parsers.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        return ImageType.UNKNOWN
                    }
                    val parser = parsers[index] as HeaderParser
                    var stream: BufferedImageStream? = null
                    val type = try {
                        stream = BufferedImageStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                        parser.typeOf(stream)
                    } finally {
                        stream?.release()
                        // Rewinding after every attempt makes the next parser start at offset 0,
                        // even when this parser threw.
                        rewinder.rewindAndGet()
                    }
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                    index++
                }
            }
        }
    }

    override fun G() {}

    /**
     * Takes an item from the pool or, when it is empty, creates one with the factory and logs it
     * at verbose level. Pool items are marked not released so their verifier can catch misuse.
     */
    override fun acquire(): Any? {
        var item = (l as Pool).acquire()
        if (item == null) {
            item = (j as ObjectFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + item!!.javaClass)
            }
        }
        if (item is PoolItem) {
            item.verifier().released = false
        }
        return item
    }

    /**
     * Under the lock, a new weak reference for the key replaces any previous one. The old
     * reference loses its resource and is cleared, so it no longer keeps that resource reachable.
     */
    @Synchronized
    fun activate(key: CacheKey, resource: ActiveResource) {
        val ref = ResourceRef(key, resource, k as ReferenceQueue<Any?>)
        val removed = (j as HashMap<Any?, Any?>).put(key, ref) as ResourceRef?
        if (removed != null) {
            removed.resource = null
            removed.clear()
        }
    }

    /**
     * Registers value under ordinal in the buffer map, the trie and the index list. The list is
     * padded with nulls until ordinal is a valid index. For example, ordinal 3 on an empty list
     * adds four nulls, then inserts the buffer at 3, shifting the placeholder right.
     */
    fun add(ordinal: Int, value: String): CachedBytes {
        val buffer = CachedBytes(value, ordinal)
        (j as HashMap<Any?, Any?>).put(buffer, buffer)
        (k as CharTrieMap).put(buffer, value)
        var index: ArrayList<Any?>
        while (true) {
            index = l as ArrayList<Any?>
            if (ordinal - index.size < 0) {
                break
            }
            index.add(null)
        }
        if (index[ordinal] == null) {
            index.add(ordinal, buffer)
        }
        return buffer
    }

    /**
     * All entries share the one listener made in the kind 14 constructor.
     */
    fun addState(states: IntArray, animator: ValueAnimator) {
        val entry = Entry(states, animator)
        animator.addListener(k as StateAnimatorListener)
        (l as ArrayList<Any?>).add(entry)
    }

    /**
     * j holds literal parts (one more than substitutions), k the substitution types and l the
     * format strings. Type 1 is the representation id, 2 the segment number, 3 the bandwidth, 4
     * the time. For example, parts ["a/","/seg-",".m4s"], types [1,2] and format "%05d" with id
     * "v1" and segment 7 give "a/v1/seg-00007.m4s".
     */
    fun buildUri(representationId: String, segmentNumber: Long, bandwidth: Int, time: Long): String {
        val builder = StringBuilder()
        var index = 0
        while (true) {
            val types = k as List<*>
            val size = types.size
            val parts = j as List<*>
            if (index >= size) {
                return builder.append(parts[types.size] as String).toString()
            }
            builder.append(parts[index] as String)
            if ((types[index] as Int) == 1) {
                builder.append(representationId)
            } else {
                val type = types[index] as Int
                val formats = l as List<*>
                if (type == 2) {
                    // Locale.US keeps digits ASCII regardless of the device locale.
                    builder.append(String.format(Locale.US, formats[index] as String, segmentNumber))
                } else if ((types[index] as Int) == 3) {
                    builder.append(String.format(Locale.US, formats[index] as String, bandwidth))
                } else if ((types[index] as Int) == 4) {
                    builder.append(String.format(Locale.US, formats[index] as String, time))
                }
            }
            index++
        }
    }

    /**
     * Removes the key under the lock and returns early when the reference is not cacheable or its
     * resource is gone. Otherwise it wraps the resource again and reports it to the Engine outside
     * the lock.
     */
    fun cleanupActiveReference(ref: ResourceRef) {
        val resource = synchronized(this) {
            (j as HashMap<Any?, Any?>).remove(ref.key)
            if (!ref.isCacheable) {
                return
            }
            ref.resource ?: return
        }
        val activeResource = ActiveResource(resource, true, false, ref.key, l as ResourceListener)
        val listener = l as ResourceListener
        val key = ref.key
        (listener as Engine).released(key, activeResource)
    }

    /**
     * Lookup goes through the trie, so with ignoreCase set, "get" finds a buffer added as "GET".
     */
    fun getCached(value: String): CachedBytes? {
        return (k as CharTrieMap).get(value) as CachedBytes?
    }

    /**
     * Local and anonymous classes have no canonical name, so they cannot form the default key and
     * are rejected.
     */
    fun <T : ViewModel> get(modelClass: Class<T>): T {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
    }

    /**
     * Returns the stored model when it is already of the requested class, attaching a saved-state
     * handle if the factory tracks a lifecycle. Otherwise it creates one with extras carrying the
     * key. It falls back to the one-argument create when the factory lacks the two-argument
     * method, then stores the result and clears any replaced model.
     */
    fun <T : ViewModel> get(modelClass: Class<T>, key: String): T {
        val store = j as ViewModelStore
        val map = store.map as LinkedHashMap<String, ViewModel>
        val existing = map[key]
        val factory = k as ViewModelProviderFactory
        if (modelClass.isInstance(existing)) {
            val requery = factory as? SavedStateViewModelFactory
            if (requery != null) {
                val lifecycle = requery.lifecycle
                if (lifecycle != null) {
                    val registry = requery.savedStateRegistry
                    androidx.lifecycle.LegacySavedStateHandleController.attachHandleIfNeeded(existing!!, registry!!, lifecycle)
                }
            }
            return existing as T
        }
        val extras = MutableExtras(l as Extras)
        (extras.map as MutableMap<Any?, Any?>).put(NewInstanceFactory.VIEW_MODEL_KEY, key)
        val model = (try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            factory.create(modelClass)
        }) as T
        // A model of another class stored under the same key is replaced and gets onCleared.
        val previous = map.put(key, model)
        previous?.onCleared()
        return model
    }

    // Walks the trie and returns the cached buffer with the longest matching prefix.
    fun getBest(bytes: ByteArray, offset: Int, length: Int): CachedBytes? {
        // position counts consumed bytes. charIndex is -1 at a node boundary, where the child
        // bucket is picked by character code modulo width, otherwise the offset inside the current
        // node's characters. Siblings in one bucket are chained through next.
        val trie = k as CharTrieMap
        var node: CharTrieNode? = trie.root
        var position = 0
        var charIndex = -1
        search@ while (true) {
            if (position < length) {
                // Bytes are widened as signed values, so bytes above 0x7F become characters near
                // 0xFFFF rather than Latin-1 letters.
                val c = bytes[offset + position].toInt().toChar()
                if (charIndex == -1) {
                    val children = node!!.children
                    val child: CharTrieNode? = if (children == null) null else children[c.code % trie.width]
                    // When no child exists after some input was consumed, the search stops on the
                    // previous node, which gives the longest prefix. For example, "GETX" against a
                    // trie holding "GET" returns the "GET" entry.
                    if (child == null && position > 0) {
                        break@search
                    }
                    node = child
                    charIndex = 0
                }
                while (node != null) {
                    val chars = node.chars
                    if (chars[charIndex] == c || trie.ignoreCase && node.otherCaseChars[charIndex] == c) {
                        charIndex++
                        if (charIndex == chars.size) {
                            charIndex = -1
                        }
                        position++
                        continue@search
                    }
                    // A mismatch after part of a node's characters matched ends the search with no
                    // result; only a mismatch on the first character tries the next sibling.
                    if (charIndex > 0) {
                        break
                    }
                    node = node.next
                }
            } else if (charIndex <= 0 && (node == null || node.key != null)) {
                break
            }
            node = null
            break
        }
        if (node != null) {
            return node.value as CachedBytes?
        }
        return null
    }

    /**
     * Returns the ordinal of a cached buffer, or -1 when the bytes are not registered, because
     * lookup then returns a plain ArrayBytes wrapper.
     */
    fun getOrdinal(buffer: ByteView?): Int {
        if (buffer is CachedBytes) {
            return buffer.ordinal
        }
        val found = lookup(buffer)
        if (found != null && found is CachedBytes) {
            return found.ordinal
        }
        return -1
    }

    /**
     * Unknown strings give -1.
     */
    fun getOrdinal(value: String): Int {
        val cached = (k as CharTrieMap).get(value) as CachedBytes?
        return if (cached == null) -1 else cached.ordinal
    }

    /**
     * The api string chooses the loader: ".py" is checked first, then ".js", then the "csp_"
     * prefix; anything else gives SpiderNull. Python and jar spiders are created once per key and
     * cached. A failure returns SpiderNull without caching it, so the next call tries again.
     */
    fun loadSpider(key: String, api: String, ext: String, jar: String): Spider {
        val isJs = api.contains(".js")
        val isPy = api.contains(".py")
        val isCsp = api.startsWith("csp_")
        if (isPy) {
            val loader = k as PyLoader
            val spiders = loader.spiders as ConcurrentHashMap<String, Spider>
            var spider: Spider
            try {
                if (spiders.containsKey(key)) {
                    spider = spiders[key] as Spider
                } else {
                    // The Python runtime's spider method is called by reflection with the app
                    // context and api, and the result is initialised with ext before caching.
                    spider = loader.runtime!!.javaClass.getMethod("spider", Context::class.java, String::class.java)
                        .invoke(loader.runtime, App.instance, api) as Spider
                    spider.init(App.instance, ext)
                    spiders[key] = spider
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                spider = SpiderNull()
            }
            return spider
        }
        if (isJs) {
            val spiders = (l as JsLoader).spiders as ConcurrentHashMap<String, Spider>
            var spider = spiders[key]
            // When no spider is registered under key, a SpiderNull is stored and returned, so
            // later calls get that same instance.
            if (spider == null) {
                spider = SpiderNull()
                spiders[key] = spider
            }
            return spider
        }
        if (isCsp) {
            val loader = j as JarLoader
            try {
                // The cache key joins the MD5 of the jar with the site key, so the same key in two
                // jars maps to two spiders.
                val jarKey = com.github.catvod.utils.Util.md5(jar)
                val spiderKey = jarKey + key
                val spiders = loader.spiders as ConcurrentHashMap<String, Spider>
                if (spiders.containsKey(spiderKey)) {
                    return spiders[spiderKey] as Spider
                }
                val loaders = loader.loaders as ConcurrentHashMap<String, DexClassLoader>
                // Each jar is loaded at most once per hash; later spiders from that jar reuse its
                // class loader.
                if (!loaders.containsKey(jarKey)) {
                    loader.load(jarKey, jar)
                }
                // The class name is the part after "csp_"; for example "csp_Demo" loads
                // com.github.catvod.spider.Demo.
                val spider = (loaders[jarKey] as DexClassLoader)
                    .loadClass("com.github.catvod.spider." + api.split("csp_")[1]).newInstance() as Spider
                spider.init(App.instance, ext)
                spiders[spiderKey] = spider
                return spider
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return SpiderNull()
        }
        return SpiderNull()
    }

    /**
     * l holds one line of lookahead, so repeated calls do not consume input. Queued lines are
     * returned untrimmed. Lines from the reader are trimmed and blank ones skipped, and at end of
     * stream l is left null and false is returned.
     */
    @Throws(IOException::class)
    fun hasNext(): Boolean {
        if (l as String? != null) {
            return true
        }
        val pending = k as Queue<String>
        if (!pending.isEmpty()) {
            val line = pending.poll()!!
            l = line
            return true
        }
        var line: String
        do {
            val read = (j as BufferedReader).readLine()
            l = read
            if (read == null) {
                return false
            }
            line = read.trim()
            l = line
        } while (line.isEmpty())
        return true
    }

    /**
     * Returns cached buffers as they are, then looks for an equal buffer in the map. If none
     * matches, a case-insensitive view is returned unchanged and any other view must be a
     * BaseBytes, whose bytes are wrapped in a new ArrayBytes.
     */
    fun lookup(buffer: ByteView?): ByteView? {
        if (buffer is CachedBytes) {
            return buffer
        }
        var view: ArrayBytes? = (j as HashMap<Any?, Any?>)[buffer] as CachedBytes?
        if (view == null) {
            if (buffer is CaseInsensitiveBytes) {
                return buffer
            }
            val base = buffer as BaseBytes
            view = ArrayBytes(0, base.asArray(), base.length(), 0)
        }
        return view
    }

    /**
     * Unknown strings get an uncached CachedBytes with ordinal -1; the cache itself is not
     * changed.
     */
    fun lookup(value: String): CachedBytes {
        val cached = getCached(value)
        return if (cached == null) CachedBytes(value, -1) else cached
    }

    /**
     * Consumes the lookahead filled by hasNext and clears it, so the next call reads a new line.
     */
    @Throws(IOException::class)
    fun next(): String? {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val line = l as String?
        l = null
        return line
    }

    /**
     * The cached pre-21 buffer arrays are dropped before the codec itself is released.
     */
    override fun release() {
        l = null
        k = l
        (j as MediaCodec).release()
    }

    /**
     * "js" returns null. "py" asks the most recent Python spider, or the site's spider when a
     * siteKey is given. Anything else calls the proxy method stored for the MD5 of the most recent
     * jar. Failures are logged and give null.
     */
    fun proxyLocal(map: Map<String, String>): Array<Any?>? {
        val isJs = "js" == map["do"]
        var result: Array<Any?>? = null
        if (isJs) {
            l as JsLoader
            return null
        }
        if ("py" == map["do"]) {
            val loader = k as PyLoader
            try {
                if (!map.containsKey("siteKey")) {
                    result = ((loader.spiders as ConcurrentHashMap<Any?, Any?>)[loader.recent as String?] as Spider).proxyLocal(map)
                } else {
                    ProxyHolder.instance!!
                    result = spiderForSite(map).proxyLocal(map)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return result
        }
        val loader = j as JarLoader
        try {
            val method = (loader.methods as ConcurrentHashMap<Any?, Any?>)[com.github.catvod.utils.Util.md5(loader.recent as String?)] as Method?
            if (method != null) {
                result = method.invoke(null, map) as Array<Any?>?
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return result
    }

    override fun queueSecureInputBuffer(index: Int, info: CryptoData, presentationTimeUs: Long, flags: Int) {
        val cryptoInfo = info.cryptoInfo
        (j as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
    }

    /**
     * Records what proxyLocal should use later: the site key for Python, the jar for csp_ apis.
     * JavaScript apis record nothing.
     */
    fun setRecent(key: String?, api: String, jar: String?) {
        val isJs = api.contains(".js")
        val isPy = api.contains(".py")
        val isCsp = api.startsWith("csp_")
        if (isJs) {
            l as JsLoader
        } else if (isPy) {
            (k as PyLoader).recent = key
        } else if (isCsp) {
            (j as JarLoader).recent = jar
        }
    }

    override fun setParameters(params: Bundle) {
        (j as MediaCodec).setParameters(params)
    }

    /**
     * Kind 27 decodes from the rewound ByteBuffer; other kinds decode from the rewound descriptor
     * held in l.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return when (kind) {
            27 -> {
                val buffer = BufferUtils.rewind(j as ByteBuffer)
                BitmapFactory.decodeStream(BufferInputStream(buffer), null, options)
            }
            else -> BitmapFactory.decodeFileDescriptor((l as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor, null, options)
        }
    }

    override fun e() {}

    override fun queueInputBuffer(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (j as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun flush() {
        (j as MediaCodec).flush()
    }

    /**
     * -3 is MediaCodec's output-buffers-changed signal. Below API 21 the cached array is
     * refreshed, and the loop retries so callers never see -3.
     */
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var index: Int
        do {
            val codec = j as MediaCodec
            index = codec.dequeueOutputBuffer(info, 0L)
            if (index == -3 && Platform.SDK_INT < 21) {
                l = codec.outputBuffers
            }
        } while (index == -3)
        return index
    }

    override fun getDescription(): ClipDescription? {
        return k as ClipDescription?
    }

    /**
     * Kinds 8 and 10 hold a RelativeLayout in j; 9 and every other kind a LinearLayout.
     */
    override fun getRoot(): View? {
        return when (kind) {
            0xa -> j as RelativeLayout?
            0x9 -> j as LinearLayout?
            0x8 -> j as RelativeLayout?
            else -> j as LinearLayout?
        }
    }

    /**
     * Restores the original listener and sets the exchange status to 4 before notifying the
     * destination.
     */
    override fun onResponseComplete() {
        val listener = k as org.eclipse.jetty.client.HttpEventListener
        val exchange = j as org.eclipse.jetty.client.HttpExchange
        exchange.setEventListener(listener)
        exchange.setStatus(4)
        (l as org.eclipse.jetty.client.HttpDestination).f.g()
    }

    override fun onResponseHeader(name: ByteView?, value: ByteView?) {
        (k as org.eclipse.jetty.client.HttpEventListener).onResponseHeader(name, value)
    }

    override fun onResponseContent(content: BaseBytes?) {}

    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        (j as MediaCodec).releaseOutputBuffer(index, render)
    }

    override fun setVideoScalingMode(mode: Int) {
        (j as MediaCodec).setVideoScalingMode(mode)
    }

    /**
     * Marks pool items released, resets the item, then reports whether the backing pool accepted
     * it.
     */
    override fun release(item: Any?): Boolean {
        if (item is PoolItem) {
            item.verifier().released = true
        }
        (k as Resetter).reset(item)
        return (l as Pool).release(item)
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    override fun releasePermission() {
        val kind = this.kind
    }

    override fun getContentUri(): Uri? {
        return j as Uri?
    }

    override fun getOutputFormat(): MediaFormat {
        return (j as MediaCodec).outputFormat
    }

    /**
     * Kind 27 tries each parser on the rewound ByteBuffer with the pool from l. Other kinds read a
     * fresh stream over the rewound descriptor with the pool from j. The first result other than
     * -1 wins, and -1 means unknown.
     */
    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        when (kind) {
            27 -> {
                val buffer = BufferUtils.rewind(j as ByteBuffer)
                val pool = l as ArrayPool
                val unknown = -1
                if (buffer != null) {
                    val parsers = k as List<*>
                    val size = parsers.size
                    for (index in 0 until size) {
                        val parser = parsers[index] as HeaderParser
                        val orientation = try {
                            parser.orientationFromBuffer(buffer, pool)
                        } finally {
                            // The buffer is rewound after each parser, so the next one reads from
                            // the start.
                            BufferUtils.rewind(buffer)
                        }
                        if (orientation != -1) {
                            return orientation
                        }
                    }
                    return unknown
                }
                return unknown
            }
            else -> {
                val rewinder = l as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
                val pool = j as ArrayPool
                val parsers = k as ArrayList<*>
                val size = parsers.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        return -1
                    }
                    val parser = parsers[index] as HeaderParser
                    var stream: BufferedImageStream? = null
                    val orientation = try {
                        stream = BufferedImageStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                        parser.orientationFromStream(stream, pool)
                    } finally {
                        stream?.release()
                        rewinder.rewindAndGet()
                    }
                    if (orientation != -1) {
                        return orientation
                    }
                    index++
                }
            }
        }
    }

    /**
     * From API 21 the buffer is fetched from the codec by index; below that it comes from the
     * array cached in k.
     */
    override fun getInputBuffer(index: Int): ByteBuffer? {
        if (Platform.SDK_INT >= 21) {
            return (j as MediaCodec).getInputBuffer(index)
        }
        return (k as Array<ByteBuffer?>)[index]
    }

    override fun t() {}

    /**
     * Kind 7 prints the three cache structures. Kind 26 prints the name followed by the chain
     * after the head node, for example values 1 and int[]{2,3} give "Name{1, [2, 3]}". Arrays are
     * printed through deepToString with the outer brackets trimmed.
     */
    override fun toString(): String {
        when (kind) {
            7 -> return "CACHE[bufferMap=" + (j as HashMap<*, *>?) + ",stringMap=" + (k as CharTrieMap?) + ",index=" + (l as ArrayList<*>?) + "]"
            26 -> {
                val builder = StringBuilder(32)
                builder.append(j as String?)
                builder.append('{')
                var holder = (k as Node).next as Node?
                var separator = ""
                while (holder != null) {
                    val value = holder.value
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.next as Node?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    override fun setOutputSurface(surface: Surface) {
        (j as MediaCodec).setOutputSurface(surface)
    }

    /**
     * Restores the original listener before forwarding the failure, as the other finishing
     * callbacks do.
     */
    override fun onConnectionFailed(e: Throwable?) {
        val exchange = j as org.eclipse.jetty.client.HttpExchange
        val listener = k as org.eclipse.jetty.client.HttpEventListener
        exchange.setEventListener(listener)
        listener.onConnectionFailed(e)
    }

    override fun getLinkUri(): Uri? {
        return l as Uri?
    }

    override fun x() {
        (k as org.eclipse.jetty.client.HttpEventListener).x()
    }

    /**
     * From API 21 the buffer is fetched from the codec; below that it comes from the array cached
     * in l and refreshed by dequeueOutputBufferIndex.
     */
    override fun getOutputBuffer(index: Int): ByteBuffer? {
        if (Platform.SDK_INT >= 21) {
            return (j as MediaCodec).getOutputBuffer(index)
        }
        return (l as Array<ByteBuffer?>)[index]
    }

    /**
     * Restores the original listener before forwarding the expiry.
     */
    override fun onExpire() {
        val exchange = j as org.eclipse.jetty.client.HttpExchange
        val listener = k as org.eclipse.jetty.client.HttpEventListener
        exchange.setEventListener(listener)
        listener.onExpire()
    }
}
