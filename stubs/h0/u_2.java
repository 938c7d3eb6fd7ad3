// emoji2's TypefaceEmojiRasterizer under its minified name: c = the cached glyph flags, b = its flatbuffer metadata table.
package h0;

import java.nio.ByteBuffer;

public class u_2 {
    /** Glyph check cache: 0 not checked, 1 no glyph, 2 has glyph; bit 4 kept by the caller. */
    public int c;
    public final Table table;

    public u_2(Table table) {
        this.table = table;
    }

    public Table b() {
        return table;
    }

    /** A flatbuffer table: d = its buffer, a = its position; a(field) = the field's offset, 0 when absent. */
    public static class Table {
        public final ByteBuffer d;
        public final int a;

        public Table(ByteBuffer buffer, int position) {
            this.d = buffer;
            this.a = position;
        }

        public int a(int vtableOffset) {
            int vtable = a - d.getInt(a);
            return vtableOffset < d.getShort(vtable) ? d.getShort(vtable + vtableOffset) : 0;
        }
    }
}
