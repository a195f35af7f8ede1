// Build step, run by exec-maven-plugin as `java build/Prepare.java` before kotlinc:
// stages src/main/java less the files listed in not-built.txt, unpacks the AARs' classes into
// target/classes, links src/main/res with the AARs' resources through Debian's aapt (R.java and an
// apk) and writes Robolectric's test_config.properties.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prepare {
    static final Path TARGET = Path.of("target");

    public static void main(String[] args) throws Exception {
        stageSources();
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        String aars = Files.readString(TARGET.resolve("aars.txt")).trim();
        int n = 0;
        for (String aar : aars.split(File.pathSeparator)) {
            Path res = TARGET.resolve("aar-res/" + n++);
            if (unpackAar(Path.of(aar), res, packages)) resDirs.add(res);
        }
        link(resDirs, packages);
    }

    static void stageSources() throws IOException {
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(Path.of("not-built.txt"))) {
            String path = line.split("#", 2)[0].trim();
            if (!path.isEmpty()) excluded.add(path);
        }
        Path src = Path.of("src/main/java"), out = TARGET.resolve("generated-sources/app");
        deleteTree(out);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                String rel = src.relativize(file).toString();
                if (excluded.stream().anyMatch(e -> rel.equals(e) || (e.endsWith("/") && rel.startsWith(e)))) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(file, dest);
            }
        }
    }

    static boolean unpackAar(Path aar, Path res, List<String> packages) throws IOException {
        boolean hasRes = false;
        deleteTree(res);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unpackJar(in, TARGET.resolve("classes")); }
                } else if (name.startsWith("res/")) {
                    Path dest = res.resolve(name.substring(4));
                    Files.createDirectories(dest.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    if (name.endsWith(".xml")) data = fixXml(new String(data, "UTF-8")).getBytes("UTF-8");
                    Files.write(dest, data);
                    hasRes = true;
                } else if (name.equals("AndroidManifest.xml")) {
                    String manifest = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                }
            }
        }
        return hasRes;
    }

    // aapt v1 doesn't know <id name=".."/> in values, and Debian's framework-res lacks android:lStar.
    static String fixXml(String xml) {
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
        return xml.replaceAll("<item name=\"android:lStar\">[^<]*</item>", "");
    }

    static void unpackJar(InputStream in, Path out) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            String name = e.getName();
            if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.startsWith("META-INF/versions/")) continue;
            Path dest = out.resolve(name);
            Files.createDirectories(dest.getParent());
            Files.copy(zip, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void link(List<Path> resDirs, List<String> packages) throws Exception {
        Path r = TARGET.resolve("generated-sources/r"), apk = TARGET.resolve("resources.apk");
        deleteTree(r);
        Files.createDirectories(r);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-m", "-J", r.toString(), "-F", apk.toString()));
        for (Path dir : resDirs) { cmd.add("-S"); cmd.add(dir.toString()); }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path config = TARGET.resolve("classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_merged_manifest=" + Path.of("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_merged_assets=" + TARGET.resolve("assets").toAbsolutePath() + "\n"
                + "android_custom_package=com.quarivan.android\n");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
