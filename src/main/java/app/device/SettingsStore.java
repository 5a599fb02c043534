/*
 * Encrypts a string value and writes it under settingKey to up to three stores chosen by bit
 * flags: Settings.System, SettingsWriter and a private SharedPreferences file. store moves the
 * work to a new thread when called on the main looper and runs it inline otherwise. StoreHandler
 * holds a weak reference to its owner and forwards each message's obj and what to store.
 * settingKey is read when the write runs, not when store is called.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * 设置存储管理类
 */
public final class SettingsStore {

    /**
     * The application context is kept instead of the caller's context, so the store does not hold
     * on to an activity.
     */
    public final Context appContext;
    public String settingKey;
    /**
     * Name of the SharedPreferences file used for flag 0x100, computed once at class load.
     */
    public static final String prefsName = Crypto.decryptString("SU2hhcmVkUHJlZmVyZW5jZUFkaXU");
    public static SettingsStore instance;

    public SettingsStore(Context context) {
        this.appContext = context.getApplicationContext();
        // A thread without a looper gets a handler on the main looper; otherwise the handler binds
        // to the current thread's looper. The handler is not kept here.
        if (Looper.myLooper() == null) {
            new StoreHandler(Looper.getMainLooper(), this);
        } else {
            new StoreHandler(this);
        }
    }

    /**
     * 设置值
     */
    public final synchronized void store(final String value, final int flag) {
        // On the main thread the lock covers only starting the thread, and the encryption and
        // writes happen later on that thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread t = new Thread() {
                @Override
                public final void run() {
                    String result = null;
                    try {
                        // The value is encoded as UTF-8, encrypted by ByteCodec and turned into
                        // text by BytesToText; any failure, including a null value, leaves result
                        // null, so nothing is written.
                        byte[] bytes = ByteCodec.encrypt(value.getBytes("UTF-8"));
                        result = BytesToText.encode(bytes, bytes.length);
                    } catch (Throwable th) {
                        // ignore
                    }

                    if (!TextUtils.isEmpty(result)) {
                        // Flag bits are independent: 1 selects Settings.System, 0x10
                        // SettingsWriter and 0x100 SharedPreferences, so a flag of 0x101 writes
                        // only to the first and the last.
                        if ((flag & 1) > 0) {
                            try {
                                // This path writes only when canWrite reports permission;
                                // exceptions from either call are swallowed.
                                if (Settings.System.canWrite(appContext)) {
                                    Settings.System.putString(appContext.getContentResolver(), settingKey, result);
                                }
                            } catch (Exception e) {
                                // ignore
                            }
                        }

                        if ((flag & 0x10) > 0) {
                            SettingsWriter.write(appContext, settingKey, result);
                        }

                        if ((flag & 0x100) > 0) {
                            SharedPreferences prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString(settingKey, result);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // asynchronously.
                            editor.apply();
                        }
                    }
                }
            };
            t.start();
        } else {
            String result = null;
            try {
                byte[] bytes = ByteCodec.encrypt(value.getBytes("UTF-8"));
                result = BytesToText.encode(bytes, bytes.length);
            } catch (Throwable th) {
                // ignore
            }

            if (!TextUtils.isEmpty(result)) {
                if ((flag & 1) > 0) {
                    try {
                        // The inline path calls putString without a canWrite check and relies on
                        // the catch when writing fails.
                        Settings.System.putString(appContext.getContentResolver(), settingKey, result);
                    } catch (Exception e) {
                        // ignore
                    }
                }

                if ((flag & 0x10) > 0) {
                    SettingsWriter.write(appContext, settingKey, result);
                }

                if ((flag & 0x100) > 0) {
                    SharedPreferences prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(settingKey, result);
                    editor.apply();
                }
            }
        }
    }

    /**
     * 内部Handler类
     */
    public static final class StoreHandler extends Handler {
        public final WeakReference<SettingsStore> ownerRef;

        public StoreHandler(Looper looper, SettingsStore owner) {
            super(looper);
            ownerRef = new WeakReference<SettingsStore>(owner);
        }

        public StoreHandler(SettingsStore owner) {
            ownerRef = new WeakReference<SettingsStore>(owner);
        }

        @Override
        public final void handleMessage(Message msg) {
            // If the store has been garbage-collected, the message is dropped.
            SettingsStore owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            if (msg != null && msg.obj != null) {
                // msg.obj is cast to String, and msg.what carries the flag bits.
                owner.store((String) msg.obj, msg.what);
            }
        }
    }
}
