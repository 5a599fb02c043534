/*
 * Accumulates written log entries as comma-separated JSON objects, each wrapping one entry's
 * decoded text under a "log" key; finish returns the accumulated text as bytes and resets the
 * writer for the next batch.
 */
package app.device;

import org.json.JSONObject;

public final class JsonLogWriter extends BaseLogWriter {
   public final StringBuilder buffer = new StringBuilder();
   public boolean firstEntry = true;

   public JsonLogWriter(LogSink sink) {
      super(sink);
   }

   @Override
   public final byte[] finish(byte[] data) {
      this.result = Crypto.toBytes(this.buffer.toString());
      this.firstEntry = true;
      this.buffer.delete(0, this.buffer.length());
      return this.result;
   }

   // Entries are joined with commas; the first one after a reset gets none.
   @Override
   public final void write(byte[] data) {
      String text = Crypto.toText(data);
      if(this.firstEntry) {
         this.firstEntry = false;
      } else {
         this.buffer.append(",");
      }

      // JSONObject.quote escapes and quotes the text, so two entries give {"log":"a"},{"log":"b"}
      // with no enclosing brackets.
      this.buffer.append("{\"log\":").append(JSONObject.quote(text)).append("}");
   }
}
