/*
 * Checks several storage and encoding helpers, each test on its own. SettingsStore sends encrypted
 * values to system settings, a properties file or shared preferences according to flag bits.
 * SchemaTask creates its table once. JsonLogWriter batches entries. A table-packet encoder is read
 * back slot by slot. Corrupted sealed bytes decrypt to nothing, and errors are forwarded only
 * while a reporter is set. Stored values are Base64 of encrypted bytes, which plain() reverses.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.provider.Settings;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class StorageMiscTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String plain(String text) throws Exception {
        // Undoes the stored form: Base64 without line breaks, then decryption, then text. A
        // missing value stays null so absent keys compare directly.
        return text == null ? null : Crypto.toText(Crypto.decrypt(Base64.decode(text, Base64.NO_WRAP)));
    }

    // Off the main thread store writes at once.
    private static void store(SettingsStore store, String key, String value, int flag) throws Exception {
        // The key travels as a field on the store, so it is set before each write.
        store.settingKey = key;
        Thread t = new Thread(() -> store.store(value, flag));
        t.start();
        t.join();
    }

    @Test
    public void storeWritesEachFlagToItsTarget() throws Exception {
        SettingsStore store = new SettingsStore(context);
        // 0x1 goes to system settings, 0x10 to the properties file and 0x100 to shared
        // preferences.
        store(store, "a", "one", 0x1);
        store(store, "b", "two", 0x10);
        store(store, "c", "three", 0x100);
        store(store, "d", null, 0x111);
        ContentResolver resolver = context.getContentResolver();
        SharedPreferences prefs = context.getSharedPreferences(SettingsStore.prefsName, 0);
        Properties file = new Properties();
        try (FileInputStream in = new FileInputStream(new File(context.getFilesDir(), SettingsWriter.FILE_NAME))) {
            file.load(in);
        }
        assertEquals("one", plain(Settings.System.getString(resolver, "a")));
        assertEquals("two", plain(file.getProperty("b")));
        assertEquals("three", plain(prefs.getString("c", null)));
        // Each key lands only in its own target. d, with a null value and all three flags set,
        // lands nowhere.
        assertEquals(Arrays.asList(null, null, null, null, null, null),
                Arrays.asList(Settings.System.getString(resolver, "b"), file.getProperty("a"), prefs.getString("a", null),
                        Settings.System.getString(resolver, "d"), file.getProperty("d"), prefs.getString("d", null)));
    }

    @Test
    public void createTaskRunsOnceAcrossTwoOpens() {
        // Opening the same database twice runs the create and insert only the first time, so the
        // table holds 1 row, not 2.
        long rows = 0;
        for (int i = 0; i < 2; i++) {
            SchemaTask task = new SchemaTask(context, "cache.db",
                    "CREATE TABLE entry (id INTEGER PRIMARY KEY)", "INSERT INTO entry DEFAULT VALUES");
            task.execute();
            rows = DatabaseUtils.queryNumEntries(task.helper.getReadableDatabase(), "entry");
            task.helper.close();
        }
        assertEquals(1, rows);
    }

    @Test
    public void logEntriesJoinedAndBufferReset() throws Exception {
        List<String> batches = new ArrayList<>();
        JsonLogWriter writer = new JsonLogWriter(batch -> batches.add(Crypto.toText(batch)));
        writer.write(Crypto.toBytes("a"));
        writer.write(Crypto.toBytes("b"));
        writer.flush();
        writer.write(Crypto.toBytes("c"));
        writer.flush();
        // Each flush emits the entries as {"log":...} objects joined by commas, then empties the
        // buffer, so the second batch holds only c.
        assertEquals(Arrays.asList("{\"log\":\"a\"},{\"log\":\"b\"}", "{\"log\":\"c\"}"), batches);
        writer.write(Crypto.toBytes("say \"hi\"\\\n"));
        writer.flush();
        // Quotes, backslashes and newlines are escaped, so the batch parses as JSON and returns
        // the exact text.
        assertEquals("say \"hi\"\\\n", new JSONObject(batches.get(2)).getString("log"));
    }

    /**
     * Reads the finished buffer directly. The root table's offset is the int at the buffer
     * position, and slot n's entry sits in the vtable at 4 + 2n.
     */
    static final class Reader extends TableBase {
        Reader(ByteBuffer bb) {
            __reset(bb.getInt(bb.position()) + bb.position(), bb);
        }

        long slot(int slot, int size) {
            int o = __offset(4 + 2 * slot);
            // A zero vtable entry means the field was not written, and it reads as 0.
            if (o == 0) {
                return 0;
            }
            o += bb_pos;
            // The size picks the read width. Single bytes are sign-extended, so the first field,
            // -1, stays -1.
            return size == 8 ? bb.getLong(o) : size == 4 ? bb.getInt(o) : bb.get(o);
        }
    }

    @Test
    public void packetDecodedFieldByFieldFromSlots() {
        TableBuilder builder = new TableBuilder();
        // Thirteen fields with widths 1,4,4,1,4,4,4,4,8,4,4,4,4. The sixth is 0, which reads back
        // as 0 whether or not it was written.
        builder.finish(PacketWriter.encode(builder, (byte) -1, 2, 3, (byte) 4, 5, 0, 7, 8, 9L << 40, 10, 11, -12, 13));
        Reader reader = new Reader(builder.dataBuffer());
        long[] expected = {-1, 2, 3, 4, 5, 0, 7, 8, 9L << 40, 10, 11, -12, 13};
        int[] sizes = {1, 4, 4, 1, 4, 4, 4, 4, 8, 4, 4, 4, 4};
        for (int i = 0; i < 13; i++) {
            assertEquals(expected[i], reader.slot(i, sizes[i]));
        }
    }

    @Test
    public void encryptedBytesDecryptedAndCorruptGivesEmpty() throws Exception {
        byte[] sealed = ByteCodec.encrypt(Crypto.toBytes("secret"));
        assertEquals("secret", Crypto.toText(new DecryptingTransform(new TransformConfig()).process(sealed)));
        sealed[sealed.length - 1] ^= 1;
        // Flipping one bit of the last byte makes decryption fail, and the transform returns an
        // empty array instead of throwing.
        assertEquals(0, new DecryptingTransform().process(sealed).length);
    }

    @Test
    public void errorForwardedOnlyWithReporter() {
        ErrorReporter reporter = new ErrorReporter();
        ExceptionLogger.errorLogger = reporter;
        ExceptionLogger.logError("tag", "msg", new IllegalStateException("x"));
        ExceptionLogger.errorLogger = null;
        ExceptionLogger.logError("tag", "later", null);
        // The call made with errorLogger null is not recorded. The one record joins 1, the tag,
        // the message and the exception text with |.
        assertEquals(1, reporter.records.size());
        assertTrue(reporter.records.get(0).startsWith("1|tag|msg|java.lang.IllegalStateException: x"));
    }
}
