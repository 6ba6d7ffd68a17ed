// Stand-in for the app's backend (its REST server cannot be had here), written from the app's
// callers (BookContentCache, ContentPaths, BookStoragePaths, ZipExtractor): the downloadable book.
// Its XML comes from stubs/server/data/books/<bid>/content.xml; the two page images (plain
// placeholder art), the audio clip, the (empty) video clip and its subtitles, a read-along (RTA) text, a zipped HTML widget and a zipped SCORM package are made here at start, so no binary sits in the tree.
package server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class BookContent {
    private BookContent() {
    }

    /** A plain page: a solid colour with a darker frame and one bar per page number. */
    static byte[] pagePng(int page, int width, int height) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color base = page % 2 == 1 ? new Color(0xE8F0FE) : new Color(0xFEF3E0);
        g.setColor(base);
        g.fillRect(0, 0, width, height);
        g.setColor(base.darker());
        g.drawRect(0, 0, width - 1, height - 1);
        for (int i = 0; i < page; i++) g.fillRect(8 + i * 12, 8, 8, 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A short 8 kHz mono 8-bit WAV tone; its length follows the given milliseconds. */
    static byte[] toneWav(int millis, double hz) {
        int rate = 8000;
        int samples = rate * millis / 1000;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
        writeAscii(out, "RIFF");
        writeInt(out, 36 + samples);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16);
        writeShort(out, 1);      // PCM
        writeShort(out, 1);      // mono
        writeInt(out, rate);
        writeInt(out, rate);     // byte rate
        writeShort(out, 1);      // block align
        writeShort(out, 8);      // bits
        writeAscii(out, "data");
        writeInt(out, samples);
        for (int i = 0; i < samples; i++) {
            out.write((int) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate)));
        }
        return out.toByteArray();
    }

    /** An MP4 file holding only its file-type box (no tracks): the book's placeholder video clip. */
    static byte[] emptyMp4() {
        ByteArrayOutputStream out = new ByteArrayOutputStream(24);
        for (int shift = 24; shift >= 0; shift -= 8) out.write(24 >> shift);
        writeAscii(out, "ftypisom");
        writeInt(out, 0x00020000);
        writeAscii(out, "isommp41");
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        for (char c : s.toCharArray()) out.write(c);
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
    }

    /**
     * The files of one book, by their path inside the book folder; its page images are width x
     * height (a course book's at the reference size, 768 x 1024, that its content.xml rects use).
     */
    static Map<String, byte[]> files(Path dataDir, String bid, int pages, int width, int height) throws IOException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        Path xml = dataDir.resolve("books").resolve(bid).resolve("content.xml");
        if (!Files.isRegularFile(xml)) xml = dataDir.resolve("books").resolve("default").resolve("content.xml");
        files.put("info/content.xml", Files.readAllBytes(xml));
        for (int p = 1; p <= pages; p++) {
            String n = String.format("%04d", p);
            files.put("img/p_" + n + ".ipf", pagePng(p, width, height));
            files.put("thumbnail/t_" + n + ".ipf", pagePng(p, 30, 40));
        }
        files.put("resource/a_0001.wav", toneWav(500, 440));
        files.put("resource/v_0001.mp4", emptyMp4());
        files.put("resource/r_0001.ipf", "<rta><text>The kite flies.</text></rta>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Map<String, byte[]> widget = new LinkedHashMap<>();
        widget.put("index.html", "<html><body>Kite puzzle</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        files.put("resource/w_0001.zip", zip(widget, null));
        Map<String, byte[]> scorm = new LinkedHashMap<>();
        scorm.put("imsmanifest.xml", "<manifest><resources><resource href=\"start.html\"/></resources></manifest>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        scorm.put("start.html", "<html><body>Kite lesson</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        files.put("resource/s_0001.zip", zip(scorm, null));
        files.put("subtitle/v_0001.srt", ("1\n00:00:00,500 --> 00:00:02,000\nThe kite flies.\n\n"
                + "2\n00:00:02,500 --> 00:00:04,000\nIt goes up the hill.\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return files;
    }

    /**
     * The book as a zip. extraEntry, when set, is added as is: the catalog uses it for a hostile
     * entry name ("../escape.txt") so the app's zip-slip guard can be tried.
     */
    static byte[] zip(Map<String, byte[]> files, String extraEntry) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> e : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
                zip.closeEntry();
            }
            if (extraEntry != null) {
                zip.putNextEntry(new ZipEntry(extraEntry));
                zip.write("this entry points outside the book folder\n".getBytes());
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
