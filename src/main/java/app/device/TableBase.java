package app.device;

import com.google.flatbuffers.Table;

/**
 * A flatbuffers table; reading its slots is flatbuffers' own Table.
 */
public class TableBase extends Table {
}
