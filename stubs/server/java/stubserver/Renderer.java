// Stand-in for the app's backend: the files it hands out by URL (result PDFs, placeholder images) and HTML escaping.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Renderer {

    private Renderer() {
    }

    /** A one-page A4 PDF (Helvetica 11 pt) with the given lines; text outside Latin-1 printable ASCII becomes '?'. */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT\n/F1 11 Tf\n14 TL\n50 790 Td\n");
        int count = 0;
        for (String line : lines) {
            if (++count > 52) {
                content.append("(...) Tj T*\n");
                break;
            }
            content.append('(').append(pdfText(line)).append(") Tj T*\n");
        }
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(StandardCharsets.US_ASCII);

        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            null
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] offsets = new int[objects.length];
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n");
            if (objects[i] != null) {
                write(out, objects[i] + "\n");
            } else {
                write(out, "<< /Length " + stream.length + " >>\nstream\n");
                out.write(stream, 0, stream.length);
                write(out, "endstream\n");
            }
            write(out, "endobj\n");
        }
        int xref = out.size();
        write(out, "xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) write(out, String.format("%010d 00000 n \n", offset));
        write(out, "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static String pdfText(String line) {
        StringBuilder b = new StringBuilder();
        for (char c : line.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else if (c >= 32 && c < 127) b.append(c);
            else if (c == '\u2013' || c == '\u2014') b.append('-');
            else b.append('?');
        }
        return b.toString();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }

    /** Splits text into lines of at most width characters at spaces. */
    static List<String> wrap(String text, int width) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ")) {
            if (line.length() > 0 && line.length() + 1 + word.length() > width) {
                lines.add(line.toString());
                line.setLength(0);
                line.append("    ");
            }
            if (line.length() > 0 && !line.toString().trim().isEmpty()) line.append(' ');
            line.append(word);
        }
        if (line.length() > 0) lines.add(line.toString());
        return lines;
    }

    /** A 320x180 PNG filled with the colour RRGGBB (grey when absent or malformed), with a lighter band. */
    static StubServer.Res png(String hex) {
        Color color;
        try {
            color = new Color(Integer.parseInt(hex, 16));
        } catch (RuntimeException e) {
            color = new Color(0x9E9E9E);
        }
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 320, 180);
        g.setColor(color.brighter());
        g.fillRect(0, 120, 320, 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new StubServer.Res(200, "image/png", out.toByteArray());
    }

    static String escapeHtml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
