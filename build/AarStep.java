import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;
import org.xml.sax.InputSource;

/**
 * Build step (no Gradle here): unpacks the AARs in OUT/aars (classes into OUT/classes, res/ rewritten for
 * aapt v1), runs aapt over the app's and the libraries' res/, then writes each library's R class from its
 * R.txt with the app's final ids. Args: OUT MANIFEST APP_RES.
 */
public class AarStep {
    static final String AAPT = "http://schemas.android.com/aapt", ANDROID = "http://schemas.android.com/apk/res/android";

    public static void main(String[] a) throws Exception {
        Path out = Paths.get(a[0]), gen = out.resolve("generated-sources/r"), libRes = out.resolve("aar-res");
        delete(gen);
        delete(libRes);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", a[1],
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(),
                "--output-text-symbols", out.toString(), "-F", out.resolve("resources.ap_").toString()));
        if (Files.isDirectory(Paths.get(a[2]))) cmd.addAll(List.of("-S", a[2]));
        Map<String, Set<String>> symbols = new TreeMap<>();
        File[] aars = out.resolve("aars").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        Arrays.sort(aars);
        for (File aar : aars) {
            Path res = libRes.resolve(aar.getName().replace(".aar", ""));
            Map<String, byte[]> files = new TreeMap<>();
            String pkg = null;
            List<String> rtxt = List.of();
            try (ZipFile z = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    byte[] b = z.getInputStream(e).readAllBytes();
                    if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) unjar(b, out.resolve("classes"));
                    else if (n.equals("R.txt")) rtxt = new String(b).lines().toList();
                    else if (n.equals("AndroidManifest.xml")) pkg = find("package=\"([^\"]+)\"", new String(b));
                    else if (n.startsWith("res/") && !e.isDirectory() && !newApi(n)) files.put(n, b);
                }
            }
            if (pkg != null && !rtxt.isEmpty()) symbols.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).addAll(rtxt);
            if (files.isEmpty()) continue;
            Map<String, String> macros = new HashMap<>();
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher("");
            for (byte[] b : files.values()) for (m.reset(new String(b)); m.find(); ) macros.put(m.group(1), m.group(2));
            for (Map.Entry<String, byte[]> f : new ArrayList<>(files.entrySet()))
                if (f.getKey().endsWith(".xml")) f.setValue(fix(f.getKey(), new String(f.getValue(), "UTF-8"), macros, files).getBytes("UTF-8"));
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                Path p = res.resolve(f.getKey());
                Files.createDirectories(p.getParent());
                Files.write(p, f.getValue());
            }
            cmd.addAll(List.of("-S", res.resolve("res").toString()));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(out.resolve("R.txt"))) {
            String[] t = l.split(" ", 4);
            ids.put(t[1] + " " + t[2], t[3]);
        }
        for (Map.Entry<String, Set<String>> e : symbols.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String l : e.getValue()) {
                String[] t = l.split(" ", 4);
                String v = ids.getOrDefault(t[1] + " " + t[2], t[0].equals("int") ? "0" : "{ }");
                types.computeIfAbsent(t[1], k -> new StringBuilder())
                        .append("public static final ").append(t[0]).append(' ').append(t[2]).append(" = ").append(v).append(";\n");
            }
            StringBuilder s = new StringBuilder("package " + e.getKey() + ";\npublic final class R {\n");
            types.forEach((t, b) -> s.append("public static final class ").append(t).append(" {\n").append(b).append("}\n"));
            Path r = gen.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(r.getParent());
            Files.writeString(r, s.append("}\n"));
        }
    }

    /** aapt v1 knows the framework of API 29: resources for API 30+ are left out. */
    static boolean newApi(String n) {
        String v = find("^res/[^/]*-v(\\d+)/", n);
        return v != null && Integer.parseInt(v) >= 30;
    }

    static String fix(String path, String s, Map<String, String> macros, Map<String, byte[]> files) throws Exception {
        while (s.contains("@macro/"))
            s = Pattern.compile("@macro/(\\w+)").matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.get(m.group(1))));
        if (path.startsWith("res/values")) {
            s = s.replaceAll("<macro name=[^>]*>[^<]*</macro>", "")
                    .replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<dimen name=\"([^\"]*)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>")
                    .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                    .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            return s;
        }
        s = s.replace("\"@id/", "\"@+id/");
        return s.contains("aapt:attr") ? inline(path, s, files) : s;
    }

    /** Moves each inline aapt:attr resource into a file of its own. */
    static String inline(String path, String s, Map<String, byte[]> files) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document d = f.newDocumentBuilder().parse(new InputSource(new StringReader(s)));
        extract(d.getDocumentElement(), path.replaceAll(".*/|\\.xml$", ""), new int[1], files);
        return xml(d);
    }

    static void extract(Element e, String base, int[] n, Map<String, byte[]> files) throws Exception {
        for (Node c = e.getFirstChild(), next; c != null; c = next) {
            next = c.getNextSibling();
            if (!(c instanceof Element)) continue;
            Element ce = (Element) c;
            extract(ce, base, n, files);
            if (!AAPT.equals(ce.getNamespaceURI())) continue;
            Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Node inner = ce.getFirstChild();
            while (!(inner instanceof Element)) inner = inner.getNextSibling();
            d.appendChild(d.importNode(inner, true));
            String name = base + "__" + n[0]++, attr = ce.getAttribute("name");
            files.put("res/drawable/" + name + ".xml", xml(d).getBytes("UTF-8"));
            e.setAttributeNS(attr.startsWith("android:") ? ANDROID : null, attr, "@drawable/" + name);
            e.removeChild(ce);
        }
    }

    static String xml(Document d) throws Exception {
        StringWriter w = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(d), new StreamResult(w));
        return w.toString();
    }

    static void unjar(byte[] jar, Path dir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().endsWith("module-info.class")) continue;
                Path p = dir.resolve(e.getName());
                Files.createDirectories(p.getParent());
                Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String find(String re, String s) {
        Matcher m = Pattern.compile(re).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static void delete(Path p) throws IOException {
        if (Files.exists(p)) try (var w = Files.walk(p)) {
            w.sorted(Comparator.reverseOrder()).forEach(q -> q.toFile().delete());
        }
    }
}
