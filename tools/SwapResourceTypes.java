// Build step, run on the apk that aapt makes. Debian's aapt (v1) requires the first resource type
// (id 1) to be attr, while the checked-in R classes give anim that id (R.anim.ping = 0x7f010012).
// public.xml therefore pins anim to type 2, and this swaps the type ids 1 and 2, with their names,
// in the apk's resources.arsc, so that anim becomes type 1 and the empty attr type 2.
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class SwapResourceTypes {

    private static final int PACKAGE_CHUNK = 0x0200, TYPE_CHUNK = 0x0201, TYPE_SPEC_CHUNK = 0x0202;

    public static void main(String[] args) throws Exception {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                entries.put(entry.getName(), in.readAllBytes());
            }
        }
        swapFirstTwoTypes(entries.get("resources.arsc"));
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[0]))) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                ZipEntry zipEntry = new ZipEntry(entry.getKey());
                zipEntry.setMethod(ZipEntry.STORED);
                zipEntry.setSize(entry.getValue().length);
                CRC32 crc = new CRC32();
                crc.update(entry.getValue());
                zipEntry.setCrc(crc.getValue());
                out.putNextEntry(zipEntry);
                out.write(entry.getValue());
            }
        }
    }

    private static void swapFirstTwoTypes(byte[] arsc) {
        ByteBuffer table = ByteBuffer.wrap(arsc).order(ByteOrder.LITTLE_ENDIAN);
        for (int chunk = table.getShort(2); chunk < arsc.length; chunk += table.getInt(chunk + 4)) {
            if (table.getShort(chunk) != PACKAGE_CHUNK) {
                continue;
            }
            // The type names: the string pool's offsets of entries 0 and 1 trade places.
            int typeStrings = chunk + table.getInt(chunk + 268);
            int offsets = typeStrings + table.getShort(typeStrings + 2);
            int first = table.getInt(offsets);
            table.putInt(offsets, table.getInt(offsets + 4));
            table.putInt(offsets + 4, first);
            int end = chunk + table.getInt(chunk + 4);
            for (int inner = chunk + table.getShort(chunk + 2); inner < end; inner += table.getInt(inner + 4)) {
                int kind = table.getShort(inner);
                int id = table.get(inner + 8);
                if ((kind == TYPE_CHUNK || kind == TYPE_SPEC_CHUNK) && (id == 1 || id == 2)) {
                    table.put(inner + 8, (byte) (3 - id));
                }
            }
        }
    }
}
