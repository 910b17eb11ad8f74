/*
 * A multi-role worker whose kind decides which job an instance does, with payload, extra and
 * handler meaning different things per role. Kind 3 queries an advertising id through a provider
 * class loaded by name. Kinds 8 and 9 sniff image headers and decode bitmaps from a stream or a
 * file descriptor. Kind 7 picks an allocator for constructor-free object creation. Kind 2 handles
 * the startup switch HTTP response for the welcome screen. Each method casts the slots to the
 * types its role expects, so callers must build the instance with the matching constructor.
 */
package app.startup;

import app.toast.TaskRunnable;

import app.check.Preconditions;

import app.launch.AdFailTask;
import app.launch.UpgradeDialogTask2;
import app.launch.VersionMarketTask;
import app.launch.WelcomeFinishTask;

import app.ads.AdCallbackHandler;
import ads.bidding.AdBase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;

import app.anim.AnimatedDrawable;
import app.bitmap.BitmapResource;
import app.bitmap.RecyclableInputStream;
import app.codec.BitmapTranscoder;
import app.decode.DecodeOptions;
import app.decode.HeaderParser;
import app.oaid.InvoiceNavigator;
import device.OaidException;
import app.oaid.OaidProvider;
import app.transcode.AnimatedTranscoder;
import app.transcode.Transcoder;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.i_2;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ralbenix.qyxyxxmfc.manage.MyApplication;
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;

import app.load.ExitTask;
import app.load.LoadEngine;
import app.load.ModeErrorTask;

import app.pool.ArrayPool;
import app.pool.BitmapPool;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.reflect.Allocator;
import app.reflect.ConstructorIdAllocator;
import app.reflect.FallbackAllocator;
import app.reflect.ObjectFactory;
import app.reflect.StreamAllocator;
import app.reflect.UnsafeAllocator;

import ui.helpers.LoadCallback;

public final class StartupWorker implements OnGetOaidListener, Callback, OaidProvider, ObjectFactory, Transcoder {
    // selects which role this instance plays; the three slots hold role-specific objects
    public final int kind;
    /**
     * The slot layout differs by role: for example kind 8 keeps the stream wrapper in payload
     * while kind 9 keeps the descriptor wrapper in handler.
     */
    public Object payload; public Object extra; public Object handler;
    /**
     * Kind 3 loads the provider class and instantiates it. Any exception is swallowed and leaves
     * handler null, and extra too if the class lookup failed, which isSupported and requestOaid
     * read as unsupported.
     */
    public StartupWorker(Context ctx) {
        kind = 3;
        payload = ctx;
        try { extra = Class.forName("com.android.id.impl.IdProviderImpl"); handler = ((Class<?>)extra).newInstance(); } catch (Exception e) { } } public StartupWorker(InputStream in, ArrayList parsers, ArrayPool pool) {
        // Kind 8 null-checks the pool and parser list before storing them, and wraps the stream
        // with the pool so getImageType and decodeBitmap can each reset and reread it.
        kind = 8; Preconditions.checkNotNull(pool, "Argument must not be null"); extra = pool;
        Preconditions.checkNotNull(parsers, "Argument must not be null"); handler = parsers; payload = new i_2(in, pool);
    } public StartupWorker(ParcelFileDescriptor fd, ArrayList parsers, ArrayPool pool) { kind = 9;
        // Kind 9 stores the same inputs in rotated slots: the pool in payload, the parsers in
        // extra, and the descriptor wrapper in handler.
        Preconditions.checkNotNull(pool, "Argument must not be null"); payload = pool;
        Preconditions.checkNotNull(parsers, "Argument must not be null"); extra = parsers; handler = new i_2(fd);
    } public StartupWorker(WelcomeLogoActivity activity, String oaid, String imei) { kind = 2; handler = activity; payload = oaid; extra = imei;
    } public StartupWorker(int i) { kind = i; } public StartupWorker(int i, Object first, Object second, Object third) { kind = i; payload = first; extra = second; handler = third;
    } private final void clearState() { }
    /**
     * Kind 7 keeps only the first route whose reflective lookups all succeed, since each catch
     * falls through to the next. Nothing is allocated here; the resolved allocator goes to payload
     * for create().
     */
    public StartupWorker(Class rawType, Type type) { kind = 7; extra = rawType; handler = type;
        Allocator alloc;
        // try Unsafe, then ObjectStreamClass, then ObjectInputStream before giving up
        try { Class unsafeCls = Class.forName("sun.misc.Unsafe"); Field theUnsafe = unsafeCls.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true); Object unsafe = theUnsafe.get(null); Method allocInst = unsafeCls.getMethod("allocateInstance", Class.class);
            alloc = new UnsafeAllocator(unsafe, allocInst); } catch (Exception e) {
            try { Method getCtorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class); getCtorId.setAccessible(true);
                // The id looked up for Object is stored in the allocator together with the
                // resolved newInstance method.
                int objCtorId = (Integer) getCtorId.invoke(null, Object.class); Method newInst = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                newInst.setAccessible(true); alloc = new ConstructorIdAllocator(objCtorId, newInst); } catch (Exception e2) {
                try { Method newObject = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newObject.setAccessible(true); alloc = new StreamAllocator(newObject); } catch (Exception e3) { alloc = new FallbackAllocator(); } } } payload = alloc;
    } public StartupWorker(LoadEngine engine, LoadCallback callback, ModeErrorTask errorTask) { kind = 6; handler = engine; extra = callback; payload = errorTask;
    }

    /**
     * Bitmap drawables have their bitmap wrapped with the pool from payload and passed to the
     * bitmap transcoder in extra. Animated drawables go whole to the transcoder in handler. Any
     * other drawable type yields null.
     */
    @Override
    public ExitTask transcode(ExitTask toTranscode, DecodeOptions options) {
        Drawable drawable = (Drawable)toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapTranscoder)extra).transcode(BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), (BitmapPool)payload), options);
        }
        if (drawable instanceof AnimatedDrawable) {
            return ((AnimatedTranscoder)handler).transcode(toTranscode, options);
        }
        return null;
    }

    /**
     * Kind 8 rewinds the shared stream wrapper before decoding, because a prior header sniff may
     * have consumed bytes. Every other kind decodes from the descriptor in handler, which assumes
     * the kind 9 layout.
     */
    public Bitmap decodeBitmap(BitmapFactory.Options opts) {
        switch (kind) {
            case 8:
                RecyclableInputStream streamWrapper = (RecyclableInputStream)((i_2)payload).b;
                streamWrapper.reset();
                return BitmapFactory.decodeStream(streamWrapper, null, opts);
            default:
                return BitmapFactory.decodeFileDescriptor(((i_2)handler).e().getFileDescriptor(), null, opts);
        }
    }

    /**
     * Returns the first type other than UNKNOWN that any parser reports. Kind 8 rewinds the stream
     * and delegates the loop to InvoiceNavigator; the descriptor path runs the loop itself.
     */
    public ImageHeaderParser$ImageType getImageType() throws IOException {
        switch (kind) {
            case 8:
                RecyclableInputStream streamWrapper = (RecyclableInputStream)((i_2)payload).b;
                streamWrapper.reset();
                return InvoiceNavigator.getImageType(streamWrapper, (ArrayList)handler, (ArrayPool)extra);
            default:
                i_2 pfdRewinder = (i_2)handler;
                ArrayPool byteArrayPool = (ArrayPool)payload;
                ArrayList headerParsers = (ArrayList)extra;
                int count = headerParsers.size();
                int idx = 0;
                while (idx < count) {
                    HeaderParser headerParser = (HeaderParser)headerParsers.get(idx);
                    RecyclableInputStream fileWrapper = null;
                    ImageHeaderParser$ImageType currentType;
                    try {
                        // Each parser gets a fresh stream over the same descriptor, so one
                        // parser's reads do not shift where the next one starts.
                        fileWrapper = new RecyclableInputStream(new FileInputStream(pfdRewinder.e().getFileDescriptor()), byteArrayPool);
                        currentType = headerParser.getType(fileWrapper);
                    } catch (Throwable t) {
                        if (fileWrapper != null) { try { fileWrapper.close(); } catch (IOException ignored) { } }
                        pfdRewinder.e();
                        throw t;
                    }
                    try {
                        fileWrapper.close();
                    } catch (IOException ignored) { }
                    pfdRewinder.e();
                    // Example: with parsers [A, B], where A reports UNKNOWN and B reports a type,
                    // A's stream is closed, B is tried and its type is returned. If both report
                    // UNKNOWN, or the list is empty, UNKNOWN is returned.
                    if (currentType != ImageHeaderParser$ImageType.UNKNOWN) {
                        return currentType;
                    }
                    idx++;
                }
                return ImageHeaderParser$ImageType.UNKNOWN;
        }
    }

    /**
     * True only when payload holds a non-null ValueSet that is not empty.
     */
    public boolean hasOaid() {
        return (ValueSet)payload != null && !((ValueSet)payload).isEmpty();
    }

    /**
     * Support depends only on the provider instance, so a class that loaded without an instance
     * still reports unsupported.
     */
    @Override
    public boolean isSupported() {
        return handler != null;
    }

    /**
     * Allocates an instance of the raw class in extra through the allocator in payload. Any
     * exception is rethrown as a RuntimeException naming the generic type from handler.
     */
    @Override
    public Object create() {
        try {
            Allocator p = (Allocator)payload;
            return p.allocate((Class)extra);
        } catch (Exception ex) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + (Type)handler
                    + ". Registering an InstanceCreator with Gson for this type may fix this problem.", ex);
        }
    }

    /**
     * With no context in payload it returns without any callback. A missing class or instance, a
     * reflective failure, or a null or empty id each lead to callback.loadDeviceId(), and only a
     * non-empty id reaches handleOaid.
     */
    @Override
    public void requestOaid(AdCallbackHandler callback) {
        Context ctx = (Context)payload;
        if (ctx == null) {
            return;
        }
        if ((Class)extra == null || handler == null) {
            new OaidException("Xiaomi IdProvider not exists");
            callback.loadDeviceId();
            return;
        }
        try {
            String id = (String)((Class)extra).getMethod("getOAID", Context.class).invoke(handler, ctx);
            if (id == null || id.length() == 0) {
                // Throwing here sends an empty result into the same catch as reflective errors, so
                // both fall back the same way.
                throw new OaidException("OAID query failed");
            }
            callback.handleOaid(id);
        } catch (Exception e2) {
            callback.loadDeviceId();
        }
    }

    /**
     * A failed request posts AdFailTask to the activity's handler, so the task runs on that
     * handler's thread rather than on the network callback thread.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        ((WelcomeLogoActivity)handler).handler.post(new AdFailTask(this));
    }

    @Override
    public void onGetOaid(String oaid) {
        String channelId = (String)extra;
        AdBase adBase = (AdBase)payload;
        // Every branch ends with the same call. The branches differ only in what is stored: oaid
        // if non-empty, otherwise the device id if non-empty, otherwise nothing.
        if (oaid != null && !oaid.isEmpty()) {
            MyApplication.adOaid = oaid;
            com.bumptech.glide.c.h(adBase, channelId);
            return;
        }
        // Reached only for a null or empty oaid. The context in handler is used to read a fallback
        // device id.
        String deviceId = device.DeviceIds.readDeviceId((Context)handler);
        if (!deviceId.isEmpty()) {
            MyApplication.adDeviceId = deviceId;
            com.bumptech.glide.c.h(adBase, channelId);
            return;
        }
        com.bumptech.glide.c.h(adBase, channelId);
    }

    /**
     * A status outside 2xx posts UpgradeDialogTask2, reports a reason and stops. Otherwise the
     * body may load risk flags and ad slot ids. A code of 400 with either of two exact messages
     * posts a task and returns early. Every other successful response goes on to the VPN and
     * developer checks, may set adState to 2, then starts either a background task or SDK init.
     */
    @Override
    public void onResponse(Call call, Response httpResponse) {
        String imei = (String)extra;
        WelcomeLogoActivity activity = (WelcomeLogoActivity)handler;
        // both flags stay set unless the risk config was parsed
        int vpnFlag = 1;
        int devFlag = 1;
        try {
            if (!httpResponse.isSuccessful()) {
                httpResponse.close();
                activity.handler.post(new UpgradeDialogTask2(this));
                WelcomeLogoActivity.reportReason("\u5f00\u5173\u63a5\u53e3\u672a\u542f\u52a8");
            } else {
                // Reading the body consumes it. An IOException here goes to the outer catch, which
                // reports it and skips every later step.
                String body = httpResponse.body().string();
                if (!body.isEmpty()) {
                    try {
                        JSONObject resp = new JSONObject(body);
                        int errCode = resp.getInt("code");
                        // A 400 code is acted on only while adState is not 2, and only for two
                        // exact messages. Any other 400, and any code besides 400 and 200, falls
                        // through to the device checks as if parsing had succeeded.
                        if (errCode == 400) {
                            if (MyApplication.adState != 2) {
                                if (resp.getString("message").equals("\u672a\u5339\u914d\u5230\u53d1\u5e03\u7684apk\u5305")) {
                                    activity.handler.post(new VersionMarketTask(this));
                                    WelcomeLogoActivity.reportReason(
                                        "20001\u7684oppo" + MyApplication.appVersionName + "\u7248\u672c\u5f02\u5e38");
                                    return;
                                }
                                if (resp.getString("message").equals(
                                    "One record is expected, but the query result is multiple records")) {
                                    activity.handler.post(new WelcomeFinishTask(this));
                                    WelcomeLogoActivity.reportReason(
                                        "20001\u7684oppo" + MyApplication.appVersionName + "\u914d\u7f6e\u8fc7\u591a");
                                    return;
                                }
                            }
                        } else if (resp.getInt("code") == 200) {
                            // data and riskConfig are JSON strings nested in JSON, so each is
                            // parsed a second time. A missing key aborts the rest of this block
                            // through the JSONException handler and keeps whatever was assigned
                            // before it.
                            String dataStr = resp.getString("data");
                            JSONObject dataObj = new JSONObject(dataStr);
                            activity.riskConfig = dataObj.getString("riskConfig");
                            JSONObject riskObj = new JSONObject(activity.riskConfig);
                            // A config value of 1 keeps the flag at 1 and any other number sets it
                            // to 0. For example, vpnConfig 0 lets an active VPN pass without
                            // changing adState.
                            vpnFlag = riskObj.getInt("vpnConfig") == 1 ? 1 : 0;
                            MyApplication.agreementConfigOn = riskObj.getInt("agreementConfig") == 1;
                            devFlag = riskObj.getInt("developerConfig") == 1 ? 1 : 0;
                            // The value is discarded, but a missing key still throws and stops the
                            // parsing.
                            riskObj.getInt("simCardConfig");
                            MyApplication.minEcpm = riskObj.getInt("lowEcpmConfig");
                            String advStr = dataObj.getString("advertisement");
                            JSONObject advObj = new JSONObject(advStr);
                            JSONArray slotList = advObj.getJSONArray("slotList");
                            int si = 0;
                            while (si < slotList.length()) {
                                JSONObject slot = slotList.getJSONObject(si);
                                // Scanning stops once all four slot ids are filled, and a filled
                                // id is never overwritten, so the first slot of each type wins.
                                // For example, slots of type 4 with id a, then type 10 with id b,
                                // store only a in d_3.
                                boolean needFill = com.bumptech.glide.c.b.isEmpty() || com.bumptech.glide.c.e.isEmpty()
                                    || com.bumptech.glide.c.d_3.isEmpty() || com.bumptech.glide.c.c_3.isEmpty();
                                if (!needFill) break;
                                String slotType = slot.getString("slotType");
                                if (slotType.equals("1") && com.bumptech.glide.c.e.isEmpty()) {
                                    com.bumptech.glide.c.e = slot.getString("slotId");
                                } else if (slotType.equals("3") && com.bumptech.glide.c.b.isEmpty()) {
                                    com.bumptech.glide.c.b = slot.getString("slotId");
                                } else if (slotType.equals("5") && com.bumptech.glide.c.c_3.isEmpty()) {
                                    com.bumptech.glide.c.c_3 = slot.getString("slotId");
                                } else if ((slotType.equals("10") || slotType.equals("4")) && com.bumptech.glide.c.d_3.isEmpty()) {
                                    com.bumptech.glide.c.d_3 = slot.getString("slotId");
                                }
                                si += 1;
                            }
                            MyApplication.adAppName = advObj.getString("appName");
                            MyApplication.serverAppId = dataObj.optString("appid", "");
                            // isNull is true for both a missing key and an explicit null, so
                            // either maps examine to -1.
                            activity.examine = dataObj.isNull("examine") ? -1 : dataObj.getInt("examine");
                        }
                    } catch (JSONException je) {
                        String msg = "\u5f00\u5173\u63a5\u53e3\u56de\u4f20\u4fe1\u606f\u89e3\u6790\u5f02\u5e38:" + body;
                        WelcomeLogoActivity.reportReason(msg);
                        je.printStackTrace();
                    }
                }
                // A null cached IP can trigger two fetches, one here and one more if that result
                // is empty. An empty cached IP triggers one fetch.
                if (MyApplication.publicIp == null) {
                    MyApplication.publicIp = MyApplication.fetchPublicIp();
                }
                if (MyApplication.publicIp.isEmpty()) {
                    MyApplication.publicIp = MyApplication.fetchPublicIp();
                }
                if (!activity.vpnActive) {
                    // Once vpnActive is true it is not rechecked.
                    ConnectivityManager cm = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // With no active network, getNetworkCapabilities returns null, so only a
                    // non-null result carrying the VPN transport counts as a VPN.
                    NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
                    activity.vpnActive = caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
                // VPN takes priority: risk becomes 1 and developer settings are not read on this
                // call. Otherwise risk becomes 2 only when developer mode is on.
                if (activity.vpnActive) {
                    activity.risk = 1;
                } else {
                    if (!activity.developerMode) {
                        // Either ADB or developer options being on sets developerMode. The default of 0
                        // treats a missing setting as off.
                        activity.developerMode = Settings.Global.getInt(activity.getContentResolver(), "adb_enabled", 0) != 0
                            || Settings.Global.getInt(activity.getContentResolver(), "development_settings_enabled", 0) != 0;
                    }
                    if (activity.developerMode) {
                        activity.risk = 2;
                    }
                }
                // adState becomes 2 when an active VPN meets vpnFlag 1, or developer mode meets
                // devFlag 1. Example: VPN on with vpnConfig 0 and developer mode off leaves
                // adState unchanged.
                if ((!activity.vpnActive || vpnFlag == 0) && (!activity.developerMode || devFlag == 0)) {
                } else {
                    MyApplication.adState = 2;
                }
                // risk 3 is applied only if neither VPN nor developer settings already set a
                // status.
                if (MyApplication.userAgreementOpened && MyApplication.privacyPolicyOpened && !MyApplication.riskFlagC) {
                    if (activity.risk == 0) {
                        activity.risk = 3;
                    }
                    // When all three conditions hold and agreementConfig is on, adState is forced
                    // to 2 whatever the VPN and developer checks found.
                    if (MyApplication.agreementConfigOn) {
                        MyApplication.adState = 2;
                    }
                    // The background task gets this worker and runs on a new thread. SDK init is
                    // not called on this path.
                    new Thread(new TaskRunnable(this, 7)).start();
                } else {
                    // An empty imei selects the oaid held in payload as the identifier; imei must
                    // be non-null at this point.
                    if (imei.isEmpty()) {
                        activity.initSdk("oaid", (String)payload);
                    } else {
                        activity.initSdk("imei", imei);
                    }
                }
            }
        } catch (IOException e) {
            // Body read failures land here. JSON errors are handled by the inner catch and never
            // reach this point.
            WelcomeLogoActivity.reportReason("\u5f00\u5173\u63a5\u53e3\u6570\u636e\u4f53\u5f02\u5e38");
            e.printStackTrace();
        }
    }
}
